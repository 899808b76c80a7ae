/*
 * Lets the user search a remote service for transactions and shows the results. The user picks a
 * category and a period from two spinners, optional start and end dates, and an optional mobile
 * number, typed or taken from a contact. Tapping referenceView sends these through
 * CurrencyService.Transnnm and fills the list with one row per qualifying result segment. runinhuu
 * and runinhuuph read a number from the clicked view's row and send it through TransnnmRppsd; the
 * first opens ksemupoyprin per result, the second shows a status dialog per segment. The field iou
 * tells onDateSet which date field a picker result belongs to, and the period spinner decides
 * whether the end date is shown and sent.
 */
package com.bravovex.AlsareeaCkash;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.DatePickerFragment;
import com.bravovex.AlsareeaCkash.Models.opraty;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.comprsid;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is the OnDateSetListener, so both date fields share the one onDateSet
 * callback and are told apart only by iou.
 */
public class Main15Activity extends AppCompatActivity  implements DatePickerDialog.OnDateSetListener{
    /**
     * fate holds the start date and fatet the end date, each as the first 10 characters of
     * procls1.getDateTime; todat is shown and hidden together with fatet, and tapping
     * referenceView starts the search.
     */
    TextView fate,fatet,todat,referenceView;
    EditText mob ;
    /**
     * Set by retrieveContactNumber from the picked contact and then bound as the only argument of
     * the phone-number query.
     */
    private String contactID;

    /**
     * Holds the last row number parsed by runinhuu or runinhuuph.
     */
    int desertNumber;
    /**
     * Passed with the contact picker intent; onActivityResult ignores results carrying any other
     * request code.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private static final String TAG = "Main15Activity";
    /**
     * Content URI of the picked contact, stored by onActivityResult before retrieveContactNumber
     * queries it.
     */
    private Uri uriContact;
    ListView listViewq;
    LinearLayout laympp ;
    /**
     * 0 when the start-date field opened the picker, 1 when the end-date field did; onDateSet
     * writes to fate or fatet accordingly and ignores any other value.
     */
    int iou=0;
    /**
     * Progress dialog for the reference search; runinhuu and runinhuuph declare a local dialog of
     * the same name, which hides this field inside them.
     */
    ProgressDialog dialogg;
    /**
     * The three services are created in onCreate through RestClient; only currencyService is
     * called in this class.
     */
    OrdService ordService;
    CurrencyService currencyService;
    comprsid Comprsid ;
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(final Bundle savedInstanceState) { try{
        // Everything below runs inside one try, so an exception at any step ends setup silently
        // and every listener attached after that step stays unattached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main15);

        // stop when running under a different package name
        if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
            String o = null;

            try {
                o.getBytes();
            } catch (Exception es) {

            }
            return;
        }
        // Built once and reused for every search; each path that ends a search dismisses it.
        dialogg =new ProgressDialog(Main15Activity.this);
        dialogg.setMessage("جاري التنفيذ...");
        fate = (TextView)findViewById(R.id.fate);
        fatet = (TextView)findViewById(R.id.fatet);
        todat = (TextView)findViewById(R.id.todat);
        mob = (EditText)findViewById(R.id.mbo);
        referenceView = (TextView)findViewById(R.id.txtref);
        listViewq = (ListView)findViewById(R.id.listview_dessertp);
        laympp = (LinearLayout)findViewById(R.id.laympp);
        Comprsid = RestClient.createService(comprsid.class);
        final Spinner spinnerttyio = findViewById(R.id.spinnerttyio);
        final Spinner spinnerttyiopo = findViewById(R.id.spinnerttyiopo);
        // The period spinner's entries come from this string array; the click handler and the item
        // listener compare the selected text with fixed labels, so those labels must match the
        // array entries exactly.
        String[] mmmmm = getResources().getStringArray(R.array.spinnerttyiopo);
        currencyService = RestClient.createService(CurrencyService.class);
        ordService = RestClient.createService(OrdService.class);
        ArrayAdapter<String> aLS = new ArrayAdapter<String>(Main15Activity.this, android.R.layout.simple_spinner_item,mmmmm);
        aLS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerttyiopo.setAdapter(aLS);
        // The category spinner's entries; the search handler maps each known label to a one-letter
        // code, so renaming an entry in the array changes what is sent.
        String[] mov = getResources().getStringArray(R.array.spinnerttyio);
        ArrayAdapter<String> Mpou = new ArrayAdapter<String>(Main15Activity.this, android.R.layout.simple_spinner_item,mov);
        Mpou.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerttyio.setAdapter(Mpou);
        Date d = new Date();
        // getDateTime's output must be at least 10 characters long, since its first 10 are taken
        // as the date; a shorter string throws and the rest of setup is skipped.
        String dateandtime = procls1.getDateTime(d);

        fate.setText(dateandtime.substring(0,10));

        // Tapping the start date opens the picker with iou set to 0, so onDateSet fills fate.
        fate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { try{
                iou=0;
                // Each tap shows a new DatePickerFragment under the tag "date picker"; iou must be
                // set before this, because onDateSet reads it only when the user confirms.
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "date picker");
            }catch (Exception es){}}
        });
        // Same as the start date, but iou becomes 1 so the picked date goes to fatet.
        fatet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { try{
                iou=1;
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "date picker");
            }catch (Exception es){}}
        });

        // Search flow: hide the button and show progress, read the inputs, map labels to codes,
        // build an opraty request and enqueue Transnnm; the list is filled later, in the callback.
        referenceView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) { try{
                dialogg.show();
                // Hiding referenceView blocks a second tap while the request is built; it is shown
                // again at the end of this handler, right after enqueue returns and before any
                // response arrives.
                referenceView.setVisibility(View.GONE);Snackbar.make(v, " جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Action", null).show();
                try{
                    String ac = spinnerttyio.getSelectedItem().toString();
                    String ic = spinnerttyiopo.getSelectedItem().toString();
                    String av = mob.getText().toString();
                    String df=fate.getText().toString();
                    // dt starts as the start date, so for any period other than the two range
                    // labels below the request carries the same date in datf and datt.
                    String dt=fate.getText().toString();
                    String of = spinnerttyiopo.getSelectedItem().toString();
                    // ato is true for the first of the two labels; either label makes fatet supply
                    // the end date.
                    boolean ato = of.equals("خلال شهر");

                    if(ato || of.equals("خلال فترة")){
                        try {
                            dt=fatet.getText().toString();
                        }catch (Exception r){
                        }
                    }

                    // ovm is the session user name as text, or the literal string "null" when no
                    // name is set; it is sent as the des field.
                    String ovm = String.valueOf(SessionClass.Current.UName ==null?"null":SessionClass.Current.UName.toString());
                    // fails when the user name is not numeric
                    Integer.valueOf(ovm);
                    // Category labels become single-letter codes A to H or U; two labels share F,
                    // and a label outside this list is sent as its own text.
                    if(ac.equals("الكل"))
                        ac="A";
                    else if(ac.equals("يمن موبايل"))
                        ac="B";
                    else if(ac.equals("يو"))
                        ac="C";
                    else if(ac.equals("سبافون"))
                        ac="D";
                    else if(ac.equals("الثابت والانترنت"))
                        ac="E";
                    else if(ac.equals("واي") || ac.equals("اخرى"))
                        ac="F";
                    else if(ac.equals("قيد الانتظار"))
                        ac="G";
                    else if(ac.equals("العمليات الملغية"))
                        ac="H";
                    else if(ac.equals("العمليات الناجحة"))
                        ac="U";
                    // Period labels become A to D in the same way; an unknown label is sent
                    // unchanged.
                    if(ic.equals("حتى تاريخ"))
                        ic="A";
                    else if(ic.equals("خلال يوم"))
                        ic="B";
                    else if(ic.equals("خلال شهر"))
                        ic="C";
                    else if(ic.equals("خلال فترة"))
                        ic="D";
                    // An empty mobile field is sent as "0", so the service always receives a
                    // value.
                    if(av.equals(""))
                        av="0";
                    try {
                        // nbv and tn are fixed at zero, ty and tyo carry the two codes, and datf
                        // and datt carry the dates read above.
                        opraty ojb = new opraty();
                        ojb.mobile = av;
                        ojb.des = ovm;
                        ojb.nbv = 0;
                        ojb.tn = "0";
                        ojb.ty = ac;
                        ojb.tyo = ic;
                        ojb.datf = df;
                        ojb.datt = dt;
                        new RSA(0);
                        // Transnnm only builds the Retrofit call; nothing is sent until enqueue.
                        Call<List<opraty>> oje = currencyService.Transnnm(ojb);
                        try {
                            // enqueue returns at once; Retrofit on Android runs these callbacks
                            // later on the main thread, after the click handler has finished.
                            oje.enqueue(new Callback<List<opraty>>() {
                                @Override
                                public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) { try{

                                    // Only a successful HTTP response reaches the list-building
                                    // path; anything else falls through to the dismiss-and-toast
                                    // code after this block.
                                    if (response != null && response.isSuccessful()) {

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception es){}

                                        try{
                                            // Rows from every item of the body are gathered before
                                            // one adapter is set, so the list shows all items
                                            // together.
                                            ArrayList<DessertYMnewt> desserts = new ArrayList<>();
                                            // A null body throws here, and the catch below turns
                                            // that into the no-data snackbar.
                                            for (int i = 0; i < response.body().size(); i++) {
                                                try{


                                                    // Each item's mobile text holds several records
                                                    // joined by the literal "splitingss", and its des is
                                                    // copied onto every row built from that item.
                                                    String mobe=response.body().get(i).mobile;
                                                    String m = response.body().get(i).des ;
                                                    // A blank short Snackbar on the same view replaces
                                                    // the indefinite progress one, since only one
                                                    // Snackbar is shown at a time.
                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                            .setAction("Action", null).show();
                                                    String.valueOf(response.body());
                                                    // String.split takes a regex, but "splitingss" has
                                                    // no special characters, so it splits on the plain
                                                    // text.
                                                    String[] tttty=mobe.split("splitingss");


                                                    try {
                                                        // Probes whether the first segment has a part after
                                                        // a caret; if not, index 1 is out of bounds and the
                                                        // no-data snackbar is shown, yet the loop below
                                                        // still adds rows for that item.
                                                        tttty[0].toString().split("\\^")[1].toString();
                                                    }catch (Exception ex){
                                                        Snackbar.make(v, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE)
                                                                .setAction("Action", null).show();
                                                    }
                                                    for(int ij=0 ; ij <tttty.length;ij++){
                                                        try {
                                                            String kl=tttty[ij].toString().trim();
                                                            // Only trimmed segments longer than 7 characters
                                                            // become rows; for example "ab^12345678splitingss x"
                                                            // gives "ab^12345678" (11 characters, kept) and "x"
                                                            // (dropped).
                                                            if(kl.length()>7) {
                                                                try {
                                                                    kl=kl+"";
                                                                    // Each row gets the segment text, the item's des,
                                                                    // the ic_nott drawable and the fixed values 1 and
                                                                    // "0".
                                                                    desserts.add(new DessertYMnewt(kl, m,
                                                                            R.drawable.ic_nott, 1, "0"));
                                                                }catch (Exception es){}}
                                                        }catch (Exception ex){
                                                            // A failure on one segment only closes the progress
                                                            // dialog; the remaining segments are still
                                                            // processed.
                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            }catch (Exception es){}
                                                        }}

                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                            .setAction("Action", null).show();
                                                }catch (Exception ex){
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    }catch (Exception es){}
                                                }
                                            }
                                            // Setting a new adapter replaces earlier results; when
                                            // no segment qualifies, the list becomes empty.
                                            DesertAdapterYmnewt adapter = new DesertAdapterYmnewt(Main15Activity.this, desserts);
                                            // Same ListView as listViewq, looked up again.
                                            ListView listView = (ListView) findViewById(R.id.listview_dessertp);
                                            listView.setAdapter(adapter);

                                        }catch (Exception ex){
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            }catch (Exception dl){}
                                            try {
                                                Snackbar.make(v, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE)
                                                        .setAction("Action", null).show();
                                            }catch (Exception dl){}

                                        }
                                        // Keeps the success path from also running the no-data
                                        // toast below.
                                        return;
                                    } } catch (Exception ex) { }

                                    // Reached for an unsuccessful response, or when an exception
                                    // escapes the block above before its return.
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception es){} try{
                                        Toast omon = Toast.makeText(Main15Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT);
                                        omon.show();
                                    }catch (Exception ex){ }

                                }

                                @Override
                                public void onFailure(Call<List<opraty>> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception es){}
                                    Toast omon = Toast.makeText(Main15Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT);
                                    omon.show();
                                }
                            });
                        }catch (Exception r){
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception e){}
                        }
                        // Runs right after enqueue; this blank long Snackbar replaces the
                        // indefinite progress one while the request is still pending.
                        Snackbar.make(v, " ", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }catch (Exception r){
                        // Reached when building the request or enqueueing it throws; the search
                        // stops with a "3" snackbar.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception e){}
                        try {
                            Snackbar.make(v, "3", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Action", null).show();
                        }catch (Exception e){
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception ex){}
                            Snackbar.make(v, "2", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Action", null).show();
                        }
                    }
                }catch (Exception e){
                    // Reached when reading the inputs or the numeric check on ovm throws; the
                    // search stops with a "2" snackbar and no request is sent.
                    try {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception ex){}
                        Snackbar.make(v, "2", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }catch (Exception es){
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception ex){}
                        return;
                    }
                }
                try {
                    // Runs right after enqueue or after an error above, not after the response, so
                    // the button is usable again while a request may still be in flight.
                    referenceView.setVisibility(View.VISIBLE);
                }catch (Exception es){}}catch (Exception ex){
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }catch (Exception ej){}
                }}
        });
        // Same layout as laympp, held in a final local so the anonymous listener can use it.
        final LinearLayout layoutofd = (LinearLayout)findViewById(R.id.laympp);
        // The period choice controls the end-date row: the two range labels show it and reset
        // fatet to today, every other label hides it.
        spinnerttyiopo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { try{
                    String ic = spinnerttyiopo.getSelectedItem().toString();
                    if(ic.equals("خلال شهر")) {
                        layoutofd.setVisibility(View.VISIBLE);
                        todat.setVisibility(View.VISIBLE);
                        fatet.setVisibility(View.VISIBLE);
                        // Any end date picked earlier is replaced by today whenever one of these
                        // two labels is selected again.
                        String date = procls1.getDateTime(new Date());
                        // The first 10 characters of the formatted date-time are used, matching
                        // the start date.
                        fatet.setText(date.substring(0,10));
                    } else if (ic.equals("خلال فترة")){
                        layoutofd.setVisibility(View.VISIBLE);
                        todat.setVisibility(View.VISIBLE);
                        fatet.setVisibility(View.VISIBLE);
                        String date = procls1.getDateTime(new Date());
                        fatet.setText(date.substring(0,10));
                    } else {
                        layoutofd.setVisibility(View.GONE);
                        todat.setVisibility(View.GONE);
                        fatet.setVisibility(View.GONE);
                    }
            }catch (Exception es){}}

            // Nothing changes when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
         }catch (Exception kl){}}
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) { try{
        // Starts from the current date and time, then overwrites year, month and day; DatePicker
        // and Calendar both count months from 0, so month is passed through unchanged.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Only the first 10 characters are used, so the time of day carried over from getInstance
        // does not reach the fields.
        String currentDateTimeString = procls1.getDateTime(c.getTime());
        // iou chooses the field; any other value leaves both unchanged, and a substring failure is
        // swallowed, leaving the field as it was.
        if(iou==0)
            fate.setText(currentDateTimeString.substring(0,10));
        else if(iou==1)
            fatet.setText(currentDateTimeString.substring(0,10));
    }catch (Exception es){}
    }


    /**
     * Opens the system contact picker; the choice comes back to onActivityResult under
     * REQUEST_CODE_PICK_CONTACTS, and if starting the picker throws, a long toast is shown
     * instead.
     */
    public void selectNumber(View v){ try{
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);}catch (Exception ex){
        Toast t = Toast.makeText(this," لم يتم السماح بالدخول لجهات الاتصال من مالك الجهاز ",Toast.LENGTH_LONG);
        t.show();
    }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) { try{
        // Only a successful pick with this request code is processed; a null data intent throws at
        // toString and the exception is swallowed.
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
            Log.d(TAG, "Response: " + data.toString());
            // Must be stored before retrieveContactNumber runs, because that method queries this
            // URI.
            uriContact = data.getData();

            retrieveContactNumber();
        }}catch (Exception es){}
    }
    /**
     * Looks up the picked contact's ID, then that contact's first phone number of the mobile type.
     * If the contact has no mobile-type number, the user is told so and the field is left
     * unchanged.
     */
    private void retrieveContactNumber() { try{
        // Looked up again by id mbo, the same view as the mob field, and written only after a
        // number has been found.
        EditText mobff = (EditText)findViewById(R.id.mbo);

        String contactNumber  = null;

        // getting contacts ID
        Cursor cursorID = getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);
        // Only the first row of the picked contact is read; its _ID becomes the filter for the
        // phone query.
        if (cursorID.moveToFirst()) {
            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();
        Log.d(TAG, "Contact ID: " + contactID);

        // Using the contact ID now we will get contact phone number
        Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE+ " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                new String[]{contactID},
                null);
        // The query binds contactID as its argument and limits TYPE to mobile inline; only the
        // first matching number is used, so a contact with several mobile numbers gives whichever
        // the provider returns first.
        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        cursorPhone.close();
        Log.d(TAG, "Contact Phone Number: " + contactNumber);
        // A null number means the contact has no mobile-type entry, and the field keeps its
        // current text.
        if (contactNumber == null) {
            Toast.makeText(this, "لا يوجد رقم موبايل لجهة الاتصال", Toast.LENGTH_SHORT).show();
            return;
        }

        // Strips separators and country prefixes; replace removes every occurrence, not only a
        // leading one, and spaces go first, so "+967 77-123 4567" becomes "+967771234567" and then
        // "771234567". Other prefixes such as "00966" are kept.
        String mobnow = contactNumber.replace("-", "").replace("/", "").replace(" ", "").replace("+967", "").replace("+966", "").replace("00967", "");
        mobff.setText(mobnow.trim());
        String mob = mobnow.trim();
    }catch (Exception es){} }

    /**
     * Reads the number shown in the clicked view's row and asks TransnnmRppsd for its details. The
     * clicked view must sit in a LinearLayout whose parent LinearLayout holds a dessert_number
     * text; any other layout throws, and the outer catch shows the message as a toast.
     */
    public void runinhuu(final View v){
        try{
        // Local dialog, separate from the field, so each call shows and dismisses only its own.
        final ProgressDialog dialogg =new ProgressDialog(Main15Activity.this);
        dialogg.setMessage("جاري التنفيذ...");
        dialogg.show();
            Snackbar.make(v, " جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();
        String mnw = "0";
        LinearLayout ll = (LinearLayout) v.getParent();

            // The text must be a plain integer: "42" gives 42, while "" or "4 2" throws
            // NumberFormatException, which reaches the outer catch before any request is built.
            int opy =Integer.parseInt(((TextView) ((LinearLayout) ll.getParent()).findViewById(R.id.dessert_number)).getText().toString());
            desertNumber = opy;
            try{
                // mnw is the row number as text and becomes the request's ty.
                mnw=String.valueOf(opy);
                Integer.valueOf(mnw);
            }catch (Exception es){Toast t = Toast.makeText(Main15Activity.this, es.getMessage(), Toast.LENGTH_SHORT);
                t.show();}

            try{
                String mob = this.mob.getText().toString();
                String df=fate.getText().toString();
                String dt=fatet.getText().toString();


                // Same user-name text as the search, with "null" when no name is set; here it is
                // not checked for being numeric.
                String ovm = String.valueOf(SessionClass.Current.UName ==null?"null":SessionClass.Current.UName.toString());
                if(mob.equals(""))
                    mob="0";

                try {
                    // Only ty (the row number) and des (the user name) vary; mobile, tyo and both
                    // dates are fixed values.
                    opraty ojb = new opraty();
                    ojb.mobile = "1";
                    ojb.des = ovm;
                    ojb.nbv = 0;
                    ojb.tn = "0";
                    ojb.ty = mnw;
                    ojb.tyo = "125";
                    ojb.datf = "2022/01/01";
                    ojb.datt = "2022/01/01";
                    // The same call as in runinhuuph; the two methods differ only in how they
                    // present the reply.
                    Call<List<opraty>> oje = currencyService.TransnnmRppsd(ojb);
                    try {
                        oje.enqueue(new Callback<List<opraty>>() {
                            @Override
                            public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) { try{

                                // Only a successful response reaches the per-item path; anything
                                // else falls through to the fallback messages after this block.
                                if (response != null && response.isSuccessful()) {

                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception ghh){}
                                    try {
                                        for (int i = 0; i < response.body().size(); i++) {
                                            try {
                                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                                // Each item's mobile text passes through
                                                // procls1.arbia before display, and its des travels
                                                // alongside.
                                                String Ah = response.body().get(i).mobile;
                                                procls1 j = new procls1();
                                                String km = j.arbia(Ah);
                                                String to = response.body().get(i).des;
                                                 // One ksemupoyprin activity is started per item,
                                                 // under the extras keys hallostring, hallo and
                                                 // notif, so a body with three items opens three
                                                 // screens.
                                                 Intent aljsaba = new Intent(Main15Activity.this,ksemupoyprin.class);
                                                aljsaba.putExtra("hallostring",km);
                                                aljsaba.putExtra("hallo",to);
                                                aljsaba.putExtra("notif","اشعار سداد");
                                               startActivity(aljsaba);

                                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                            }catch (Exception ex){}

                                        }
                                    }catch (Exception ex){
                                        try {
                                            Snackbar.make(v, ex.getMessage(), Snackbar.LENGTH_INDEFINITE)
                                                    .setAction("Action", null).show();
                                        }catch (Exception es){
                                        Snackbar.make(v, es.getMessage(), Snackbar.LENGTH_INDEFINITE)
                                                .setAction("Action", null).show();}
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception ojo){}
                                    }
                                    // Keeps the success path from also running the fallback
                                    // messages below.
                                    return;
                                } } catch (Exception ex) { }

                                // Fallback for an unsuccessful response or an escaped exception;
                                // Retrofit leaves body() null for unsuccessful responses, so both
                                // messages then read "null".
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }catch (Exception es){}

                                    Snackbar.make(v, ""+response.body(), Snackbar.LENGTH_INDEFINITE)
                                            .setAction("Action", null).show();
                                    Toast omon = Toast.makeText(Main15Activity.this, ""+response.body(), Toast.LENGTH_SHORT);
                                    omon.show();
                                }

                            @Override
                            public void onFailure(Call<List<opraty>> call, Throwable t) {
                                // Called by Retrofit when no response could be obtained or
                                // converted; the throwable's message is shown both as a snackbar
                                // and as a toast.
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }catch (Exception es){}

                                Snackbar.make(v, t.getMessage(), Snackbar.LENGTH_INDEFINITE)
                                        .setAction("Action", null).show();
                                Toast omon = Toast.makeText(Main15Activity.this, t.getMessage(), Toast.LENGTH_SHORT);
                                omon.show();
                            }
                        });
                    }catch (Exception r){}
                    // Runs right after enqueue; the blank long Snackbar replaces the indefinite
                    // progress one while the request is pending.
                    Snackbar.make(v, " ", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }catch (Exception r){
                    // Reached when building or enqueueing the request throws; shows "3", or "2" if
                    // that snackbar itself fails.
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }catch (Exception e){}
                    try {
                        Snackbar.make(v, "3", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }catch (Exception w){
                        Snackbar.make(v, "2", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }
                }
            }catch (Exception e){
                try {
                    // Reached when reading the fields above throws; no request is sent.
                    Snackbar.make(v, "2", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                }catch (Exception es){
                    Toast omon = Toast.makeText(this, es.getMessage(), Toast.LENGTH_SHORT);
                    omon.show();
                }
            }
    }catch (Exception es){
            // Catches failures before the request, such as the row lookup or the integer parse,
            // and shows the exception message.
            Toast omon = Toast.makeText(this, es.getMessage(), Toast.LENGTH_SHORT);
            omon.show();
        }
    }

    /**
     * Sends the same request as runinhuu for the clicked row's number, but shows each qualifying
     * result segment in its own status dialog, with an icon chosen from the segment's text. It has
     * the same layout requirement for the clicked view.
     */
    public void runinhuuph(final View v){
        try{
            // Local dialog; unlike runinhuu, it is dismissed right after the request is queued.
            final ProgressDialog dialogg =new ProgressDialog(Main15Activity.this);
            dialogg.setMessage("جاري التنفيذ...");
            dialogg.show();
            String mnw = "0";
            LinearLayout ll = (LinearLayout) v.getParent();

            // Same row lookup as in runinhuu; a non-integer text reaches the outer catch at the
            // end of this method.
            int opy =Integer.parseInt(((TextView) ((LinearLayout) ll.getParent()).findViewById(R.id.dessert_number)).getText().toString());
            desertNumber = opy;
            try{
                mnw=String.valueOf(opy);
                Integer.valueOf(mnw);
            }catch (Exception es){
                Toast omon = Toast.makeText(this, es.getMessage(), Toast.LENGTH_SHORT);
                omon.show();
            }
            try{
                String mob = this.mob.getText().toString();
                String df=fate.getText().toString();
                String dt=fatet.getText().toString();


                String ovm = String.valueOf(SessionClass.Current.UName ==null?"null":SessionClass.Current.UName.toString());
                if(mob.equals(""))
                    mob="0";

                try {
                    opraty ojb = new opraty();
                    ojb.mobile = "1";
                    ojb.des = ovm;
                    ojb.nbv = 0;
                    ojb.tn = "0";
                    ojb.ty = mnw;
                    ojb.tyo = "125";
                    ojb.datf = "2022/01/01";
                    ojb.datt = "2022/01/01";
                    Call<List<opraty>> oje = currencyService.TransnnmRppsd(ojb);
                    try {
                        // finalVal holds mnw for the anonymous callback, which can only read
                        // effectively final locals.
                        final String finalVal = mnw;
                        oje.enqueue(new Callback<List<opraty>>() {
                            @Override
                            public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) { try{

                                if (response != null && response.isSuccessful()) {

                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception ghh){}
                                    try {

                                        for (int i = 0; i < response.body().size(); i++) {
                                            try {


                                            // Splits each item's mobile text on "splitingss" the
                                            // same way as the search results; des is read but not
                                            // shown in these dialogs.
                                            String mob = response.body().get(i).mobile;
                                            String ov = response.body().get(i).des ;

                                            String.valueOf(response.body());

                                            String[] tttty=mob.split("splitingss");

                                            try {
                                                tttty[0].toString().split("^")[1].toString();
                                            }catch (Exception ex){}



                                            for(int ij=0 ; ij <tttty.length;ij++){
                                                try {
                                                     String kl=tttty[ij].toString().trim();
                                                    // Same rule as the list: only segments longer than 7
                                                    // characters after trimming produce a dialog, one
                                                    // per segment, so several can be stacked at once.
                                                    if(kl.length()>7) {
                                                        try {

                                                            // Each dialog inflates layout_seccuss_dialog into a
                                                            // builder that uses AlertDialogTheme.
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(Main15Activity.this,R.style.AlertDialogTheme);
                                                            View view = LayoutInflater.from(Main15Activity.this).inflate(R.layout.layout_seccuss_dialog,
                                                                    (ConstraintLayout) findViewById(R.id.layoutdialogon)
                                                            );

                                                            // Both branches start slide_down and make the view
                                                            // visible, so the outcome does not depend on the
                                                            // view's earlier visibility.
                                                            Animation animation = AnimationUtils.loadAnimation(
                                                                    getApplicationContext(),
                                                                    R.anim.slide_down
                                                            );
                                                            if (view.getVisibility() == View.INVISIBLE) {
                                                                view.startAnimation(animation);
                                                                view.setVisibility(View.VISIBLE);
                                                            } else {
                                                                view.startAnimation(animation);
                                                                view.setVisibility(View.VISIBLE);

                                                            }
                                                            // The title is the fixed label followed directly by
                                                            // the row number, with no space: row 42 ends in
                                                            // "42".
                                                            builder.setView(view);
                                                            ((TextView)view.findViewById(R.id.tetttital)).setText("فحص عملية سداد رقم"+finalVal);

                                                            ((TextView)view.findViewById(R.id.tetttital)).setTextSize(26);
                                                            ((LinearLayout)view.findViewById(R.id.saog)).setVisibility(View.GONE);
                                                            ((TextView)view.findViewById(R.id.TextMessgrd)).setVisibility(View.GONE);
                                                            final TextView TextMessg = ((TextView) view.findViewById(R.id.TextMessg));

                                                            ((TextView)view.findViewById(R.id.TextMessg)).setText(kl);
                                                            ((TextView)view.findViewById(R.id.TextMessg)).setTextSize(18);

                                                            ((Button)view.findViewById(R.id.btnaction)).setText("موافـق");
                                                            ((Button)view.findViewById(R.id.btnaction)).setScaleX(2);
                                                            ((Button)view.findViewById(R.id.btnaction)).setScaleY(1);
                                                            ((Button)view.findViewById(R.id.btnactionm)).setVisibility(View.GONE);
                                                            ((ImageView)view.findViewById(R.id.imgresu)).setImageResource(R.drawable.ic_notification);
                                                            // The dialog is created before the icon and button
                                                            // are set, but those calls change views inside the
                                                            // already attached layout, so they still show.
                                                            final AlertDialog alret =builder.create();
                                                            Drawable asdu = null;
                                                            // Text containing neither marker phrase gets
                                                            // ic_tmmt, text with the first marker gets ic_nott,
                                                            // otherwise the second marker gets waiti; with both
                                                            // phrases the first wins. Below API 21 no icon is
                                                            // set, because Context.getDrawable(int) needs API
                                                            // 21.
                                                            if( kl.indexOf("غير جاهز") ==-1  &&  kl.indexOf("قيد الانتظار") ==-1 ){
                                                                if(Build.VERSION.SDK_INT >=21){
                                                                    asdu = getDrawable(R.drawable.ic_tmmt);
                                                                    int h = asdu.getIntrinsicHeight();
                                                                    // setCompoundDrawables uses the bounds exactly as
                                                                    // given, so starting at top 10 and ending at the
                                                                    // intrinsic height draws the icon 10 pixels shorter
                                                                    // than its natural size.
                                                                    asdu.setBounds(0, 10, asdu.getIntrinsicWidth(), h);
                                                                    TextMessg.setCompoundDrawables(null,asdu, null, null);}
                                                            }else{
                                                                if( kl.indexOf("غير جاهز") !=-1){
                                                                    if(Build.VERSION.SDK_INT >=21){
                                                                        asdu = getDrawable(R.drawable.ic_nott);
                                                                        int h = asdu.getIntrinsicHeight();
                                                                        asdu.setBounds(0, 10, asdu.getIntrinsicWidth(), h);
                                                                        TextMessg.setCompoundDrawables(null,asdu, null, null);}}
                                                                else if( kl.indexOf("قيد الانتظار") !=-1 ){
                                                                    if(Build.VERSION.SDK_INT >=21){
                                                                        asdu = getDrawable(R.drawable.waiti);
                                                                        int h = asdu.getIntrinsicHeight();
                                                                        asdu.setBounds(0, 10, asdu.getIntrinsicWidth(), h);
                                                                        TextMessg.setCompoundDrawables(null,asdu, null, null);}
                                                                }
                                                            }

                                                            // The single button closes only this dialog; the
                                                            // others stay open.
                                                            view.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    alret.dismiss();
                                                                }
                                                            });
                                                            // A transparent window background lets the inflated
                                                            // layout's own shape show instead of the default
                                                            // dialog frame.
                                                            if(alret.getWindow() !=null){
                                                                alret.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                            }
                                                            alret.show();

                                                        }catch (Exception ex){}

                                                    }
                                                }catch (Exception ex){
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    }catch (Exception wq){}
                                                }}
                                            }catch (Exception ex){
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                }catch (Exception q){}
                                            }
                                        }
                                        // Shown after all items, even when no segment was long
                                        // enough to open a dialog.
                                        Toast omon = Toast.makeText(Main15Activity.this, "تم فحص الجاهزية", Toast.LENGTH_LONG);
                                        omon.show();
                                    }catch (Exception ex){
                                        try {
                                            // A failure over the whole body, such as a null body,
                                            // shows the exception's message as a snackbar.
                                            Snackbar.make(v, ex.getMessage(), Snackbar.LENGTH_INDEFINITE)
                                                    .setAction("Action", null).show();
                                        }catch (Exception es){
                                            Snackbar.make(v, es.getMessage(), Snackbar.LENGTH_INDEFINITE)
                                                    .setAction("Action", null).show();
                                        }
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception wq){}
                                    }
                                    return;
                                }
                                // Unsuccessful responses return here with nothing shown; the
                                // progress dialog was already dismissed after enqueue.
                                return;
                                } catch (Exception ex) { }

                                // Reached only when an exception escapes the block above; shows
                                // the body as text.
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }catch (Exception es){}

                                Snackbar.make(v, ""+response.body(), Snackbar.LENGTH_INDEFINITE)
                                        .setAction("Action", null).show();
                            }

                            @Override
                            public void onFailure(Call<List<opraty>> call, Throwable t) {
                                try {
                                    // Called by Retrofit when no response could be obtained or
                                    // converted; shows the throwable's message.
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }catch (Exception es){}

                                Snackbar.make(v, t.getMessage(), Snackbar.LENGTH_INDEFINITE)
                                        .setAction("Action", null).show();
                                Toast omon = Toast.makeText(Main15Activity.this, t.getMessage(), Toast.LENGTH_SHORT);
                                omon.show();
                            }
                        });
                    }catch (Exception r){}
                    // Runs right after enqueue and leaves a blank long Snackbar while the request
                    // is pending.
                    Snackbar.make(v, " ", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }catch (Exception r){
                    // Reached when building or enqueueing the request throws; shows "3", or "2" if
                    // that snackbar itself fails.
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }catch (Exception e){}
                    try {
                        Snackbar.make(v, "3", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }catch (Exception w){
                        Snackbar.make(v, "2", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }
                }
            }catch (Exception e){
                try {
                    Snackbar.make(v, "2", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                }catch (Exception es){
                    Toast omon = Toast.makeText(this, es.getMessage(), Toast.LENGTH_SHORT);
                    omon.show();
                    // This return also skips the final dismiss below, so the dialog stays open on
                    // this path.
                    return;
                }
            }
            // the progress dialog is closed as soon as the request is queued
            try {
                // Because this runs before any callback, the dismiss calls inside the callbacks
                // act on a dialog that is already closed.
                dialogg.dismiss();
                dialogg.cancel();
            }catch (Exception ou){}
        }catch (Exception es){
            // Catches failures before the request, such as the row lookup or the integer parse,
            // and shows the exception message as a toast.
            Toast omon = Toast.makeText(this, es.getMessage(), Toast.LENGTH_SHORT);
            omon.show();
        }
    }
}
