/*
 * Searches the server by operator, period, dates and phone number and lists each number it
 * returns. A row's button confirms a device on the server and lists the reply. onCreate wires the
 * views, fills both spinners from string arrays, sets the start date to today and runs the search
 * once; the search button runs it again with the current filters. Both date fields share one
 * picker, and the iou field records which field opened it so onDateSet writes back to that field.
 * selectNumber and onActivityResult pass the picked contact's URI to retrieveContactNumber, which
 * fills the phone filter. Every catch block here is empty or only shows a toast, so a failure ends
 * that step quietly.
 */
package com.bravovex.AlsareeaCkash;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.DatePickerFragment;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Models.opraty;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.comprsid;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class activitynotif extends AppCompatActivity implements
        DatePickerDialog.OnDateSetListener {
    private final static String TAG = "activitynotif";
    /**
     * Passed by selectNumber to startActivityForResult; onActivityResult acts only on results that
     * carry this code together with RESULT_OK.
     */
    private final static int REQUEST_CODE_PICK_CONTACTS = 1;
    // URI of a selected contact
    private Uri uriContact;
    // ID of a selected contact, used to retrieve number
    private String contactID;
    /**
     * Start date, shown as the first 10 characters of procls1.getDateTime. Tapping it opens the
     * picker with iou set to 0. It is sent as datf, and also as datt unless the period choice
     * needs an end date.
     */
    TextView fate;
    /**
     * End date, made visible only for the two period choices that the spinner listener handles;
     * tapping it opens the picker with iou set to 1.
     */
    TextView fatet;
    TextView todat;
    OrdService ordService;
    CurrencyService currencyService;
    TextView bb;
    /**
     * Row number stored by Decrement. The confirm dialog's positive handler reads this field when
     * pressed, so it sends the number from the last Decrement call.
     */
    int desertNumber;
    ListView listViewq;
    /**
     * Which date field the next onDateSet writes: 0 for fate, 1 for fatet. Any other value makes
     * onDateSet change nothing.
     */
    int iou = 0;
    /**
     * Phone filter; retrieveContactNumber can fill it from a picked contact, and the search sends
     * it empty as "0".
     */
    EditText mob ;
    comprsid Comprsid;
    LinearLayout laympp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activitynotif);

            // Deliberately crash when running under a different package name
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                String version = null;
                byte[] k = version.getBytes();
            }



            fate = (TextView) findViewById(R.id.fate);
            fatet = (TextView) findViewById(R.id.fatet);
            todat= (TextView) findViewById(R.id.todat);
            mob =   (EditText) findViewById(R.id.mbo);
            bb= (TextView) findViewById(R.id.txtref);
            listViewq = ( ListView ) findViewById(R.id.listview_dessertp);
            laympp = (LinearLayout) findViewById(R.id.laympp);
            Comprsid = RestClient.createService(comprsid.class);
            // Operator spinner; its item text is matched below against fixed labels and mapped to
            // the codes A to F.
            Spinner spinner = (Spinner) findViewById(R.id.spinnerttyio);
            // Period spinner; its selection gives the period code and decides whether the end date
            // field is shown and sent.
            Spinner spinnerttyio = (Spinner) findViewById(R.id.spinnerttyiopo);
            String[] sdfttyiopo = this.getResources().getStringArray(R.array.spinnerttyiopo);
            currencyService = RestClient.createService(CurrencyService.class);
            ordService = RestClient.createService(OrdService.class);
            ArrayAdapter<String> adapteropo = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sdfttyiopo);
            adapteropo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerttyio.setAdapter(adapteropo);
            String[] sdfttyp = this.getResources().getStringArray(R.array.spinnerttyio);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sdfttyp);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);


            // The start date defaults to today, cut to its first 10 characters like every date
            // shown here.
            String sss = procls1.getDateTime(new Date());
            fate.setText(sss.substring(0, 10));

            fate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Setting iou before the picker opens tells the shared onDateSet callback
                        // that the start field opened it.
                        iou = 0;

                        new DatePickerFragment().show(getSupportFragmentManager(), "date picker");

                    } catch (Exception ex6es) {
                    }

                }
            });

            fatet.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Same picker as the start field, but iou = 1 sends the chosen date into
                        // fatet.
                        iou = 1;

                        new DatePickerFragment().show(getSupportFragmentManager(), "date picker");

                    } catch (Exception ex6es) {
                    }

                }
            });


            // This request runs once on open, with the spinners' initial selections and the empty
            // phone field, and again on each press of the search button (txtref) with the current
            // filters, as Main15Activity's search button does.
            View.OnClickListener search = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
            try {
                // The selections are read on each click, so the request always uses the filters
                // shown at that moment.
                String stt = spinner.getSelectedItem().toString();
                String sttjio = spinnerttyio.getSelectedItem().toString();

                String numbers = mob.getText().toString();
                String dafrom = fate.getText().toString();
                // Both bounds start as the start date, and only the two period choices checked
                // below swap in fatet. Every other period sends the same day as both bounds.
                String daTo = fate.getText().toString();

                // btn holds the same text as sttjio, since both are read from the same spinner
                // before any mapping.
                String btn = spinnerttyio.getSelectedItem().toString();

                if (btn.equals("خلال شهر") || btn.equals("خلال فترة")) {
                    try {
                        daTo = fatet.getText().toString();
                    } catch (Exception c) {
                    }

                }
                String yy = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                // Throws when the user name is not numeric, skipping the request
                Integer.valueOf(yy);
                // Map the operator names to their request codes
                if (stt.equals("الكل")) {
                    // Labels are compared exactly; a selection that matches none of them is sent
                    // as its own text instead of a code.
                    stt = "A";
                }
                else
                if (stt.equals("يمن موبايل")) {
                    stt = "B";
                }
                else
                if (stt.equals("يو")) {
                    stt = "C";
                }
                else
                if (stt.equals("سبافون")) {
                    stt = "D";
                }
                else
                if (stt.equals("الثابت والانترنت")) {
                    stt = "E";
                }
                else
                if (stt.equals("واي")) {
                    stt = "F";
                }

                    // Map the period names to their request codes
                    if (sttjio.equals("حتى تاريخ")) {
                        // As with the operator, a period label that matches none of these stays as
                        // its raw text in tyo.
                        sttjio = "A";
                    }
                    else
                    if (sttjio.equals("خلال يوم")) {
                        sttjio = "B";
                    }
                    else {
                        if (sttjio.equals("خلال شهر")) {
                            sttjio = "C";
                        }
                        else
                        if (sttjio.equals("خلال فترة")) {
                            sttjio = "D";
                        }
                    }

                // An empty field means no number filter and is sent as "0"; any other text, spaces
                // included, is sent as typed.
                if (numbers.equals("")) {
                    numbers = "0";
                }
                // Request body: mobile filter, operator code ty, period code tyo, the two dates
                // and the user name in des; nbv and tn are always zero.
                opraty opraty = new opraty();
                opraty.mobile = numbers;
                opraty.des = yy;
                opraty.nbv = 0f;
                opraty.tn = "0";
                opraty.ty = stt;
                opraty.tyo = sttjio;
                opraty.datf = dafrom;
                opraty.datt = daTo;
                new RSA(0);
                // enqueue returns at once and the callback runs when the reply arrives; each reply
                // replaces the list, so the last reply to arrive is the one shown.
                currencyService.Transnnmnot(opraty).enqueue(new Callback<List<opraty>>() {
                    @Override
                    public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                        try
                        {
                        // A non-success status shows the no-data toast. A successful but empty
                        // body just sets an empty list.
                        if (response != null && response.isSuccessful()) {

                            ArrayList desserts1 = new ArrayList<>();

                            for (int i = 0; i < response.body().size(); i++) {


                                // A record whose mobile is null throws on split and is skipped,
                                // and the loop goes on with the other records.
                                try {
                                    // A record's mobile field can hold several numbers joined by
                                    // the text splitingss, and all of them share the record's des
                                    // as their second field.
                                    String m1 = response.body().get(i).mobile;
                                    String m2 = response.body().get(i).des;

                                    String.valueOf(response.body());
                                    String[] m3 = m1.split("splitingss");
                                    try {
                                        m3[0].toString().split("")[1].toString();
                                    } catch (Exception w) {
                                    }
                                    // For example, "771234567splitingss12" splits into "771234567"
                                    // and "12". After trimming, only pieces longer than 7
                                    // characters become rows, so only the first is listed.
                                    for (int wwwe2ww = 0; wwwe2ww < m3.length; wwwe2ww++) {
                                        try {
                                            String lm = m3[wwwe2ww].toString().trim();
                                            if (lm.length() > 7) {
                                                // Each row gets the fixed icon ic_nott, the number 1
                                                // and the text "0"; only the phone text and des
                                                // differ between rows.
                                                desserts1.add(new DessertYNot("" + lm, m2, R.drawable.ic_nott,1, "0"));
                                            }
                                        } catch (Exception w) {
                                        }

                                    }


                                } catch (Exception w) {
                                }
                            }
                            // A new adapter is set on each reply, so earlier results are replaced,
                            // not merged.
                            DesertAdapterNot desertAdapterNot = new DesertAdapterNot(activitynotif.this, desserts1);
                            ListView listView = ((ListView) findViewById(R.id.listview_dessertp));
                            listView.setAdapter(desertAdapterNot);

                        } else {
                            Toast.makeText(activitynotif.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                        }
                        }
                        catch (Exception er)
                        {}

                    }

                    @Override
                    public void onFailure(Call<List<opraty>> call, Throwable t) {
                        // Network errors and replies that cannot be read show the same toast as an
                        // empty result and leave the current list as it is.
                        Toast.makeText(activitynotif.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                    }
                });

            } catch (Exception ww) {
            }
                }
            };
            bb.setOnClickListener(search);
            search.onClick(bb);
            spinnerttyio.setOnItemSelectedListener(new AdapterView.
                    OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int pos, long arg3) {
                    try {
                        // Runs each time the period changes. Both choices that need an end date
                        // show the end row and reset fatet to today, which overwrites any date
                        // picked before.
                        String stt = spinnerttyio.getSelectedItem().toString();
                        if (stt.equals("خلال شهر")) {
                            laympp.setVisibility(View.VISIBLE);
                            todat.setVisibility(View.VISIBLE);
                            fatet.setVisibility(View.VISIBLE);
                            String str = procls1.getDateTime(new Date());
                            // The first 10 characters of the formatted date-time are used,
                            // matching the start date.
                            fatet.setText(str.substring(0, 10));

                        } else if (stt.equals("خلال فترة")) {
                            laympp.setVisibility(View.VISIBLE);
                            todat.setVisibility(View.VISIBLE);
                            fatet.setVisibility(View.VISIBLE);
                            String str = procls1.getDateTime(new Date());
                            fatet.setText(str.substring(0, 10));
                        } else {
                            // For the other choices the end row is hidden, and the search then
                            // sends the start date as both bounds.
                            laympp.setVisibility(View.GONE);
                            todat.setVisibility(View.GONE);
                            fatet.setVisibility(View.GONE);
                        }


                    } catch (Exception w) {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception fff7) {
        }
    }

    @Override
    public void onDateSet(DatePicker p, int y, int m, int d) {
        try {
            // getInstance starts from the current moment, so only the date parts change.
            // DatePicker months are zero-based like Calendar.MONTH, so m is set as given.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, y);
            calendar.set(Calendar.MONTH, m);
            calendar.set(Calendar.DAY_OF_MONTH, d);
            Date selectedDate = calendar.getTime();
            // Cut to 10 characters like the default dates, so picked and default dates share one
            // format.
            String sss = procls1.getDateTime(selectedDate);
            if (iou == 0) {
                fate.setText(sss.substring(0, 10));
            } else if (iou == 1) {
                fatet.setText(sss.substring(0, 10));
            }
        } catch (Exception dd) {
        }
    }
    public void selectNumber(View view) {
        try {
            // using native contacts selection
            // Intent.ACTION_PICK = Pick an item from the data, returning what was selected.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // The picked contact comes back through onActivityResult with this request code.
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
        } catch (Exception w) {
            // This toast appears only if the picker cannot be started. Cancelling the picker
            // returns a result other than RESULT_OK, which onActivityResult ignores.
            Toast.makeText(this, " لم يتم السماح بالدخول لجهات الاتصال من مالك الجهاز ", Toast.LENGTH_LONG).show();
        }
    }

        @Override
        protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(reqCode, resultCode, data);

            if (reqCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
                Log.d(TAG, "Response: " + data.toString());
                // The contact URI is kept in uriContact, which retrieveContactNumber reads
                // straight away.
                uriContact = data.getData();

                retrieveContactNumber();
            }
        } catch (Exception wwww) {
        }
        }

        /**
         * Two queries: the picked contact URI gives its _ID, then the phone table is searched for
         * a mobile-type number with that contact ID. Only the first matching row of each query is
         * used.
         */
        private void retrieveContactNumber() {
        try {
            EditText mob = (EditText) findViewById(R.id.mbo);
            String contactNumber = null;

            // getting contacts ID
            Cursor cursorID = getContentResolver().query(uriContact,
                    new String[]{ContactsContract.Contacts._ID},
                    null, null, null);

            if (cursorID.moveToFirst()) {
                contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
            }
            cursorID.close();
            Log.d(TAG, "Contact ID: " + contactID);

            // Using the contact ID now we will get contact phone number
            Cursor cursorPhone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds
                            .Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                    new String[]{contactID},
                    null);

            // If the contact has no mobile-type number, contactNumber stays null, the replace
            // below throws, and the phone field keeps its old text.
            if (cursorPhone.moveToFirst()) {
                contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.NUMBER));
            }

            cursorPhone.close();
            Log.d(TAG, "Contact Phone Number: " + contactNumber);
            // Separators are removed before prefixes, so "+967 77-123-4567" becomes
            // "+967771234567" and then "771234567". replace removes a prefix wherever it appears,
            // not only at the start.
            contactNumber = contactNumber.replace("-", "")
                    .replace("/", "")

                    .replace(" ", "").replace("+967", "").replace("+966", "").replace("00967", "");
            mob.setText(contactNumber.trim());
            contactNumber = contactNumber.trim();
        } catch (Exception kkk) {
        }
    }

    // The rows of listview_dessert (list_item, shared with Main3Activity) also bind these two.
    public void Increment(View v) { }
    public void showytdibuussg(View v) { }

    /**
     * Bound to rows whose direct parent is a LinearLayout holding dessert_number. The number there
     * is parsed, confirmed in a dialog and, on the positive button, sent to the server with the
     * user name.
     */
    public void Decrement(View v)
    {

        try
        {

            String  numberamety="0";
            // v must sit directly in a LinearLayout; any other parent throws ClassCastException,
            // and the outer catch shows its message.
            LinearLayout vwParentRow = (LinearLayout)v.getParent();
            TextView wwds = (TextView) vwParentRow.findViewById(R.id.dessert_number);
            // Non-numeric text throws NumberFormatException here, which also ends in the outer
            // catch's toast, so no dialog is shown.
            int nu= Integer.parseInt(wwds.getText().toString());
            desertNumber=nu;
            boolean bsrs0rmsg=false;
            try
            {
                numberamety= String.valueOf(nu);
                Integer.valueOf(numberamety);
                bsrs0rmsg=true;
            }
            catch (Exception w)
            {
                bsrs0rmsg = false;

                Toast.makeText(activitynotif.this, w.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (bsrs0rmsg==true)
            {


            try {
                // Nothing is sent until the positive button is pressed; the neutral button only
                // shows a toast.
                AlertDialog.Builder alert2 = new AlertDialog.Builder(this);
                alert2.setTitle("يجب تأكيد العملية");
                alert2.setMessage(" هــل انت متأكد من  الموافقة على تصريح جهاز المحدد "+numberamety.toString());
                alert2.setIcon(R.drawable.mj);
                alert2.setPositiveButton("نعم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                    String yy="null";
                                    // yy stays the text "null" when the session holds no user
                                    // name.
                                    yy=SessionClass.Current.UName==null?"null":SessionClass.Current.UName.toString();
                                    modelex modelexx= new modelex();
                                    modelexx.a1 = String.valueOf(desertNumber);
                                    modelexx.a4 = yy;
                                    new RSA(0);
                                    // The reply fills listview_dessert, a separate list from the
                                    // search results in listview_dessertp.
                                    ordService.ioooppgetff(modelexx).enqueue(new Callback<List<modelex>>() {
                                        @Override
                                        public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                            if (response != null && response.isSuccessful()) {
                                                ArrayList<Dessert> desserts1 = new ArrayList<>();
                                                ArrayList desserts11 = new ArrayList<>();
                                                for (int i = 0; i < response.body().size(); i++) {


                                                    desserts11.add(response.body().get(i).a1);
                                                    desserts11.add(response.body().get(i).a4);
                                                    try
                                                    {
                                                        // Entries whose a1 is not an integer are
                                                        // skipped, with the parse error shown as a toast,
                                                        // and the other entries are still listed.
                                                        Integer.valueOf(response.body().get(i).a1);
                                                        // Each valid entry becomes a Dessert with a4 as its
                                                        // text, a1 as its number and 0 as the third value.
                                                        Dessert dessert=new Dessert(response.body().get(i).a4,Integer.valueOf(response.body().get(i).a1),0);
                                                        desserts1.add(dessert);
                                                    }
                                                    catch (Exception ee)
                                                    {
                                                        String rr = ee.getMessage();
                                                        Toast.makeText(activitynotif.this, rr, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                                DesertAdapter desertAdapter = new DesertAdapter(activitynotif.this, desserts1);
                                                ListView listView = ((ListView) findViewById(R.id.listview_dessert));
                                                listView.setAdapter(desertAdapter);
                                                new ArrayAdapter(activitynotif.this, android.R.layout.simple_list_item_1, desserts11);

                                            } else {
                                                Toast.makeText(activitynotif.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<List<modelex>> call, Throwable t) {
                                            Toast.makeText(activitynotif.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                                        }
                                    });



                            }
                        }).setNeutralButton("إلغاء",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface di, int i) {
                                // Cancelling sends nothing and leaves desertNumber as it was set.
                                Toast.makeText(getApplicationContext(), "0", Toast.LENGTH_SHORT).show();

                            }
                        }).show();
            } catch (Exception s4) {
                // Reached only if building or showing the dialog throws.
                Toast.makeText(activitynotif.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

            }

            }
        }
        catch (Exception w)
        {
            String rr=w.getMessage();
            Toast.makeText(activitynotif.this, rr, Toast.LENGTH_SHORT).show();
        }
    }

}
