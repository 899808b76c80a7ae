/*
 * Lets the user look up server records for a date range, list them, open a print screen for one,
 * and print a view. The four type buttons each call runinh, which builds an opraty request from
 * the mobile field, the session user name, the button's type and both dates, and sends it
 * asynchronously through CurrencyService.TraiopnnmRp. runinh then fills a ListView with
 * DessertYMnewtRp rows split out of each returned record. runinhuu takes a view from inside a list
 * row and sends that row's dessert_number as the type, with selectedType as the second type, so a
 * type button should be pressed first. It then opens ksemupoyprin once per returned record. The
 * two date fields share dateTarget with onDateSet, which tells the picker result which field to
 * fill.
 */
package com.bravovex.AlsareeaCkash;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.DatePickerFragment;
import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.clssprinted;
import com.bravovex.AlsareeaCkash.Models.opraty;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Models.procls3;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ksemupoysnd extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Read as the mobile value by runinh, where an empty entry is sent as "0".
     */
    EditText mobileInput;

    /**
     * Start date of the range, shown as the first ten characters of procls1.getDateTime; a click
     * sets dateTarget to 0.
     */
    TextView fate;

    /**
     * End date of the range; a click sets dateTarget to 1 so the picker result lands here.
     */
    TextView fatet;
    TextView todat;

    /**
     * Created in onCreate through RestClient, and used by both runinh and runinhuu to send the
     * same TraiopnnmRp request with different fields.
     */
    CurrencyService currencyService;


    tstr transeService;
    List<CurrencyModel> currencylist;
    List<Ajnk> currencylitj;
    List<NEmbl> currencylit;
    Button typeButton1;
    Button typeButton2;
    Button typeButton3;
    Button typeButton4;
    /**
     * Holds the row number that runinhuu last parsed from a list row's dessert_number text.
     */
    int desertNumber;



    private String stringFile = Environment.getExternalStorageDirectory().getPath() + File.separator;


    /**
     * Tells onDateSet which field receives the picked date: 0 is the start field, 1 is the end
     * field, and any other value leaves both unchanged.
     */
    int dateTarget = 0;

    Button printdf;
    /**
     * Looks up the views, fills both date fields with today, creates the REST services and
     * attaches the click listeners. Every listener swallows its own exceptions, so a failed click
     * does nothing visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksemupoysnd);

        // Crash deliberately when running under a different package name
        if(getPackageName().compareTo("com.bravovex.AlsareeaCkash")!=0){
            String tmp=null;
            tmp.getBytes();
        }
        mobileInput = findViewById(R.id.mbo);

         fate = findViewById(R.id.fate);

         fatet= findViewById(R.id.fatet);

        String dtx=procls1.getDateTime(new Date());

        // substring(0,10) keeps only the first ten characters of the formatted date, so
        // procls1.getDateTime must return at least ten characters or this line throws and onCreate
        // stops here.
        fate.setText(dtx.substring(0,10));
        currencyService = RestClient.createService(CurrencyService.class);


        transeService = RestClient.createService(tstr.class);

        fatet.setText(dtx.substring(0,10));

         typeButton1 = findViewById(R.id.y1);
         typeButton2 = findViewById(R.id.y2);
         typeButton3 = findViewById(R.id.y3);
         typeButton4 = findViewById(R.id.y4);

       printdf = findViewById(R.id.printdf);

        // The print button prints the printd view; below KitKat the press does nothing, and a
        // print failure shows a toast.
        printdf.setOnClickListener( (View pVD)-> {
                    try{
                        printPDF(findViewById(R.id.printd));

                    }catch (Exception ex){

                    }

                }
        );

        // dateTarget is set before the picker is shown, so onDateSet, which this activity
        // implements, knows that the start field was the one tapped.
        fate.setOnClickListener( (View pVD)-> {

                    try{
                        dateTarget = 0;
                        DatePickerFragment datePicker = new DatePickerFragment();
                        datePicker.show(getSupportFragmentManager(), "date picker");

                    }catch (Exception ex){

                    }

                }
        );
        fatet.setOnClickListener( (View pVD)-> {

            try{
                dateTarget = 1;
                DatePickerFragment datePicker = new DatePickerFragment();
                datePicker.show(getSupportFragmentManager(), "date picker");

            }catch (Exception ex){

            }

        }
        );

        // Each type button stores its type in selectedType before calling runinh. That way a later
        // runinhuu call sends the last pressed type as tyo and picks the matching notice title.
        typeButton1.setOnClickListener((View pVIew) -> {
            try{
            selectedType = "1";
            runinh(pVIew,"1");
            }catch(Exception ex){

            }
        });

        typeButton2.setOnClickListener((View pVIew) -> {
            try{
            selectedType = "2";
            runinh(pVIew,"2");
            }catch(Exception ex){

            }
        });

        typeButton3.setOnClickListener((View pVIew) -> {
            try{
            selectedType = "3";
            runinh(pVIew,"3");
            }catch(Exception ex){

            }
        });

        typeButton4.setOnClickListener((View pVIew) -> {
            try{
            selectedType = "4";
            runinh(pVIew,"4");
            }catch(Exception ex){

            }
        });


    }
/**
 * Stays "0" until a type button is pressed; with "0", runinhuu sends "0" as tyo and adds no notif
 * extra to the print screen intent.
 */
String selectedType="0";

    /**
     * Shows a progress dialog, reads the form and enqueues the request, then returns at once while
     * the callback fills the list. mProgressDialog is assigned exactly once so the anonymous
     * callback can capture it and dismiss it later.
     */
    public void runinh(View view, String ty2) {
        ProgressDialog mProgressDialog;
        try {
            mProgressDialog= new ProgressDialog(ksemupoysnd.this);
            mProgressDialog.setMessage("جاري التنفيذ...");
            mProgressDialog.show();
            Snackbar.make(view, " جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();
        } catch (Exception ex) {
            // If the dialog or snackbar cannot be shown, no request is sent at all.
            return;
        }

        String mobile;
        String datf;
        String datt;
        String fullName;
        try {

            mobile = mobileInput.getText().toString();


            datf = fate.getText().toString();
            datt = fatet.getText().toString();

            // A missing session user name is sent as the literal text "null" in the description
            // field.
            fullName = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();

            if (mobile.equals("")) {
                mobile = "0";
            }
        } catch (Exception ex) {
            try {
                // The snackbar text "2" marks a failure while reading the form; the outer handler
                // below uses "3" for a failure while building or sending the request.
                Snackbar.make(view,""+2, Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

            } catch (Exception exodd) {

            }
            return;
        }

        try {
            // The amount is fixed at 0 and the transaction number at "0"; the button's type is
            // sent as both ty and tyo.
            float amountD = 0;
            String TransactionNumber = "0";
            String description = fullName;

            String type2 = ty2;
            String type = ty2;


            opraty CurrencyO = new opraty();
            CurrencyO.mobile = mobile;
            CurrencyO.des = description;
            CurrencyO.nbv = amountD;
            CurrencyO.tn = TransactionNumber;
            CurrencyO.ty = type;
            CurrencyO.tyo = type2;
            CurrencyO.datf = datf;
            CurrencyO.datt = datt;

            new RSA(0);

            Call<List<opraty>> call = currencyService.TraiopnnmRp(CurrencyO);

            try {
                // enqueue runs the request in the background and calls onResponse or onFailure on
                // completion, so the dialog is dismissed in those callbacks and not in runinh
                // itself.
                call.enqueue(new Callback<List<opraty>>() {

                    @Override
                    public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                        // A null or unsuccessful response skips this block and reaches the dismiss
                        // and "no data" toast at the end. A successful one never gets there,
                        // because the loop below can only leave through return.
                        if (response != null) {

                            boolean successful;
                            try {
                                successful = response.isSuccessful();
                            } catch (Exception ex) {
                                return;
                            }

                            if (successful) {
                                try {
                                    mProgressDialog.dismiss();
                                    mProgressDialog.cancel();
                                } catch (Exception ex) {
                                }

                                ArrayList<DessertYMnewtRp> dessertList = new ArrayList<>();

                                List<String> elephantList = new ArrayList<>();
                                // The loop has no condition. It ends only when i reaches the body
                                // size, which binds the collected rows to the list, or when body()
                                // is null and the size check throws, which shows "no data". For
                                // example, a body of two records processes i = 0 and 1, and at i =
                                // 2 it sets the adapter with every row gathered.
                                for (int i = 0; ; i++) {
                                    try {
                                        if (i >= response.body().size()) {
                                            DesertAdapterYmnewtRp adapter = new DesertAdapterYmnewtRp(ksemupoysnd.this, dessertList);
                                            ListView listView = findViewById(R.id.listview_dessertp);
                                            listView.setAdapter(adapter);
                                            return;
                                        }
                                    } catch (Exception ex) {
                                        try {
                                            Snackbar.make(view, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                                            mProgressDialog.dismiss();
                                            mProgressDialog.cancel();
                                        } catch (Exception exodd) {
                                        }
                                        return;
                                    }

                                    String b2s;
                                    String[] tops;
                                    try {
                                        // The record's mobile field carries the row text and its
                                        // des field carries a value shared by every row cut from
                                        // that record. A record whose fields throw is skipped with
                                        // continue.
                                        String des = response.body().get(i).mobile;
                                        b2s = response.body().get(i).des;

                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                                        String top = response.body().toString();
                                        // "splitingss" contains no regex metacharacters, so this
                                        // splits on that literal text. String.split drops trailing
                                        // empty pieces, so "x^1splitingssy^2splitingss z" gives
                                        // "x^1", "y^2" and " z".
                                        tops = des.split("splitingss");
                                    } catch (Exception ex) {
                                        continue;
                                    }

                                    try {
                                        // String.split takes a regular expression, so the caret is
                                        // escaped to split on the literal character; Arrays[1]
                                        // throws when tops[0] holds no caret, which sends control
                                        // to the "no data" snackbar while the loop goes on.
                                        String[] Arrays = tops[0].toString().split("\\^");
                                        String U = Arrays[1].toString();
                                    } catch (Exception ex) {
                                        try {
                                            Snackbar.make(view, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();
                                        } catch (Exception exodd) {
                                            continue;
                                        }
                                    }

                                    String con = "";
                                    // Each piece is trimmed and kept only if longer than one
                                    // character. In the example above, "x^1" and "y^2" become
                                    // rows, while " z" trims to "z" and is dropped.
                                    for (int l = 0; l < tops.length; l++) {
                                        try {
                                            con = tops[l].toString().trim();
                                            if (con.length() > 1) {
                                                dessertList.add(new DessertYMnewtRp("" + con, b2s, R.drawable.ic_nott, 1, "0"));
                                            }
                                        } catch (Exception ex) {

                                        }
                                    }

                                    try {
                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }

                        // Reached only for a null or unsuccessful response, because the successful
                        // branch always returns from inside its loop.
                        try {
                            mProgressDialog.dismiss();
                            mProgressDialog.cancel();
                        } catch (Exception exodd) {

                        }
                        try {
                            Toast.makeText(ksemupoysnd.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        } catch (Exception exodd) {

                        }
                    }

                    // A network or conversion failure shows the "no data" toast and closes the
                    // progress dialog.
                    @Override
                    public void onFailure(Call<List<opraty>> call, Throwable t) {

                        Toast.makeText(ksemupoysnd.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                        try {
                            mProgressDialog.dismiss();
                            mProgressDialog.cancel();
                        } catch (Exception exodd) {

                        }

                    }
                });
            } catch (Exception ex) {

            }


            // Showing a new snackbar replaces the indefinite progress snackbar, so this blank one
            // clears it right after the request is enqueued.
            Snackbar.make(view, " ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        } catch (Exception ex) {
            try {
                Snackbar.make(view, "" + 3, Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

            } catch (Exception exodd) {
                try {
                    Snackbar.make(view,""+2, Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                } catch (Exception exodd2) {

                }
            }
        }
    }

    /**
     * Builds a Calendar from the picker values. The month is zero based, as DatePicker supplies
     * it. Only year, month and day are set, so the time of day stays at the current time, but it
     * is cut off by keeping only the first ten characters of the procls1.getDateTime output.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        try{
            Calendar calandar = Calendar.getInstance();
            calandar.set(Calendar.YEAR, year);
            calandar.set(Calendar.MONTH, month);
            calandar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


            String currentDateString = procls1.getDateTime(calandar.getTime());

            if(dateTarget==0){
                fate.setText(currentDateString.substring(0,10));
            }else if(dateTarget==1){
                fatet.setText(currentDateString.substring(0,10));
            }

        }catch(Exception ex){

        }

    }

    /**
     * Sends plain text with ACTION_SEND, limited to the package set on the intent, with a jid
     * extra naming the recipient. If no activity can handle the intent, resolveActivity returns
     * null, so it shows a toast instead of letting startActivity throw.
     */
    private void shareToOneWhatsAppUser(String body) {
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        String txt = body;

        waIntent.setPackage("com.whatsapp");

        waIntent.putExtra(Intent.EXTRA_TEXT, txt);
        waIntent.putExtra("jid", "700000000" + "@s.whatsapp.net");

        // Check whether WhatsApp is installed
        if (waIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(waIntent);
    }


    public void runinhuushar(View view) {
    }


    /**
     * Works like runinh but is driven from a list row. The row's number becomes the type and the
     * last pressed type button gives tyo. Each returned record opens ksemupoyprin instead of
     * filling the list.
     */
    public void runinhuu(View view) {

        ProgressDialog mProgressDialog;
        String type;
        try {


            mProgressDialog= new ProgressDialog(ksemupoysnd.this);
            mProgressDialog.setMessage("جاري التنفيذ...");
            mProgressDialog.show();
            Snackbar.make(view, " جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();


            // The clicked view must sit two LinearLayout levels below a layout holding
            // dessert_number. A different parent type fails the cast, and text that is not a
            // number fails parseInt; both land in the outer catch, which shows the exception
            // message and returns before any request is built.
            int itemNumber = Integer.parseInt(
                    ((TextView) ((LinearLayout) ((LinearLayout) view.getParent()).getParent()).findViewById(R.id.dessert_number))
                            .getText().toString());
            desertNumber = itemNumber;

            // Converting the int to a string and back leaves the value unchanged, so row number 7
            // gives type "7".
            String ydp =  ""+ itemNumber;
            int uportsn = 0;
            try {
                uportsn = Integer.valueOf(ydp);
            }catch (Exception ex){
                Toast.makeText(ksemupoysnd.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            type = ""+uportsn;
        }catch (Exception ex){
            Toast.makeText(ksemupoysnd.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        String datf;
        String datt;
        String description;
        try {
            String mobile = mobileInput.getText().toString();

            datf = fate.getText().toString();
            datt = fatet.getText().toString();

            description = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();

            if (mobile.equals("")) {
                mobile = "0";
            }
        } catch (Exception ex) {
            try {
                Snackbar.make(view,""+2, Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

            } catch (Exception exodd) {
                Toast.makeText(ksemupoysnd.this, exodd.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        try {
            float amountD = (float) 20.000 ;
            String TransactionNumber = "0";

            // tyo comes from selectedType, while ty holds the row number read above.
            String type2 = selectedType;


            opraty CurrencyO = new opraty();
            // The request sends a fixed mobile value of "1" and a fixed amount of 20, whatever the
            // input field holds.
            CurrencyO.mobile = "1";
            CurrencyO.des = description;
            CurrencyO.nbv = amountD;
            CurrencyO.tn = TransactionNumber;
            CurrencyO.ty = type;
            CurrencyO.tyo = type2;
            CurrencyO.datf = datf;
            CurrencyO.datt = datt;

            new RSA(0);

            Call<List<opraty>> call = currencyService.TraiopnnmRp(CurrencyO);

            try {
                call.enqueue(new Callback<List<opraty>>() {

                    @Override
                    public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {

                        // A null or unsuccessful response closes the dialog, shows "no data" and
                        // ends the callback before any screen is opened.
                        try {
                            if (response == null || !response.isSuccessful()) {
                                try {
                                    mProgressDialog.dismiss();
                                    mProgressDialog.cancel();
                                } catch (Exception ex) {
                                }
                                Toast.makeText(ksemupoysnd.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            try {
                                mProgressDialog.dismiss();
                                mProgressDialog.cancel();
                            } catch (Exception ex) {
                            }
                            List<String> elephantList = new ArrayList<>();
                        }catch (Exception ex){
                            return;
                        }

                        // As in runinh, the loop ends only through return, either when i reaches
                        // the body size or when a null body makes the size check throw. Each
                        // record starts its own ksemupoyprin, so three records open three screens
                        // one above the other.
                        for (int i = 0; ; i++) {
                            try {
                                if (i >= response.body().size()) {
                                    return;
                                }
                            } catch (Exception ex) {
                                try {
                                    Snackbar.make(view, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                                    mProgressDialog.dismiss();
                                    mProgressDialog.cancel();
                                } catch (Exception exodd) {
                                }
                                return;
                            }

                            Intent openTopView;
                            try {
                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                                // procls3.Art turns the record's mobile text into the
                                // "hallostring" extra, and the des field is passed unchanged as
                                // "hallo".
                                String des = response.body().get(i).mobile;
                                String result = procls3.Art(des);
                                String b2s = response.body().get(i).des;

                                openTopView = new Intent(ksemupoysnd.this, ksemupoyprin.class);
                                openTopView.putExtra("hallostring", result);
                                openTopView.putExtra("hallo", b2s);
                            } catch (Exception ex) {
                                continue;
                            }

                            try {
                                // The notice title follows the last pressed type button: 1 through
                                // 4 each give a different title, while "0" adds no notif extra but
                                // still starts the screen.
                                if (selectedType.equals("1")) {
                                    openTopView.putExtra("notif", "اشعار قيد");
                                }
                                if (selectedType.equals("2")) {
                                    openTopView.putExtra("notif", "اشعار سند قبض");
                                }

                                if (selectedType.equals("3")) {
                                    openTopView.putExtra("notif", "اشعار  سند صرف");
                                }
                                if (selectedType.equals("4")) {
                                    openTopView.putExtra("notif", "اشعار مصارفة عملة");
                                }

                                startActivity(openTopView);

                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                            }catch (Exception ex){

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<opraty>> call, Throwable t) {

                        try {
                            mProgressDialog.dismiss();
                            mProgressDialog.cancel();
                        } catch (Exception exodd) {

                        }

                        Toast.makeText(ksemupoysnd.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                    }
                });
            } catch (Exception ex) {

            }
            Snackbar.make(view, " ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        } catch (Exception ex) {
            // mProgressDialog is always assigned by this point, because a failure before it was
            // created returned early. This handler therefore closes the dialog before showing the
            // "3" snackbar, or "2" if that fails.
            try {
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
            } catch (Exception exodd) {

            }
            try {
            Snackbar.make(view, ""+3, Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

            } catch (Exception exodd) {
                try {
                    Snackbar.make(view,""+2, Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                } catch (Exception exodd2) {
                    Toast.makeText(ksemupoysnd.this, exodd2.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }



    //---------------------------------------------
    private void createWebPrintJob(WebView webView) {

        // Prints a WebView by using its own print adapter under a job name built from app_name
        // plus " Print Test". Each step is guarded by a KitKat check because PrintManager and
        // createPrintDocumentAdapter first appear at that API level. On older devices nothing is
        // printed, and any exception is swallowed.
        try {
            PrintManager printManager = null;

            // Get a print manager instance
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                printManager = (PrintManager) this.getSystemService(this.PRINT_SERVICE);
            }

            // Create a print job with name and adapter instance
            String jobName = getString(R.string.app_name) + " Print Test";
            PrintDocumentAdapter printAdapter = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                printAdapter = webView.createPrintDocumentAdapter();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
            }
        }catch (Exception ex){

        }


    }
    //---------------------------------------------

    public void printPDF(View view) {
        // Hands the given view to clssprinted, along with the arguments 1 and "100", under the job
        // name "pro". Passing null attributes leaves page settings to the print system. Below
        // KitKat nothing happens, and a failure shows an "operation failed" toast.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);

                String jobName = "pro";

                printManager.print(jobName, new clssprinted(this, view, 1, "100"), null);
            }
        }catch (Exception ex){
            Toast.makeText(this, "لم تنجح العملية", Toast.LENGTH_LONG).show();

        }

    }
    //---------------------------------------------

    public void runinhuuquir(View view) {
    }

    //----------------------------------------------------------------------------------------------
}
