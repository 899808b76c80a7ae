/*
 * Runs a screen for filing a transfer order. It loads order types and currencies from the server,
 * or from string-array resources when neither mobile nor Wi-Fi is connected, then builds a
 * PROSOFTTMHMLllm from the form and posts it through TranseService. btnSave asks for confirmation,
 * calls Transe and opens Ret on success. btnser sends at once through Transese and may refill the
 * form from a ':ll:'-separated reply. Three text fields store typed text in the local SQLite table
 * prosearch and offer up to eight matches as suggestions, while up to two photos travel
 * Base64-encoded with the order.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.OrderModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TranseService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit delivers onResponse and onFailure on the Android main thread, which is why every
 * callback below can touch views directly. The ProgressDialog, the db and cursor fields and the
 * two image views are shared by all the paths in this activity.
 */
public class Order extends AppCompatActivity {
    /**
     * Request codes handed to startActivityForResult; onActivityResult tells a camera result (0)
     * from a gallery result (1) by comparing against these two fields.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;

    private ImageView ivImage;
    private ImageView ivImage2;

    /**
     * Holds "Take Photo" or "Choose from Library" so that onRequestPermissionsResult can resume
     * the chosen action after a permission prompt; it is null until selectImage records a choice.
     */
    private String userChoosenTask;
    TranseService transeService;
    TrhilService trhilService;
    RgasmService rgasmService;
    CurrencyService currencyService;
    OrdService ordService;
    private Button btnSelect;
    List<CurrencyModel> currencylistt;
    /**
     * Filled with the server's currency list when it arrives; the currency spinner shows each
     * entry's PRORAMZAMLH, and that text later becomes CurrencyId.
     */
    List<CurrencyModel> currencylist;
    List<RgmasModel> Rgasmlist;
    /**
     * Server's order-type entries; their name values fill spnLocale, the same spinner that later
     * supplies DiscountType.
     */
    List<OrderModel>  Orderlist;
    /**
     * One handle field reused by execSql and by the three suggestion watchers; each of them opens
     * the database again and reassigns this field rather than keeping a handle between events.
     */
    private SQLiteDatabase db;
    TextView TextMessgrd;
    Cursor cursor;
    /**
     * Name of the private SQLite database that holds the prosearch suggestion table.
     */
    private String DATABASE_NAME = "AlsareeaCkash";

    /**
     * Label that shows the amount in words plus a currency; readd and the amount watcher write it,
     * and btnser clears it before sending.
     */
    TextView oppo;
    TextView txtamo;
    private String title;
    private String detailText;
    /**
     * One progress dialog shared by the startup loads and both submit paths; each success and
     * failure branch dismisses it inside its own try so an error while dismissing cannot escape.
     */
    ProgressDialog dialogg;
    /**
     * Instance used only for findWord in the name checks; ConvertToArabicAlpha is called
     * statically on the class.
     */
    WordIndexer WordIndexe;
    /**
     * Of these, only SQLiteDataBaseQueryHolder is written: it carries the INSERT that each watcher
     * builds just before execSql runs it.
     */
    String NameHolder, NumberHolder,SQLiteDataBaseQueryHolder;
    /**
     * Wires the whole screen inside one try, so an exception at any step silently skips everything
     * after it and leaves later listeners unattached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try
        {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_order);
            // Deliberately crashes when running under a different package name.
            if(( getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) ){
                String str= null;
                // Dereferencing the null string throws NullPointerException, which the catch at
                // the end of onCreate swallows; the layout stays on screen but none of the
                // listeners or data loads below are set up.
                str.getBytes();
            }
            // Created once and reused; because its message is set only here, every later show()
            // displays the same text.
            dialogg = new ProgressDialog(Order.this);
            dialogg.setMessage("جاري التنفيذ...");
            btnSelect = (Button) findViewById(R.id.btnSelectPhoto);
            btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                }
            });

            ivImage = (ImageView) findViewById(R.id.ivImage);
            WordIndexe = new WordIndexer();
            // Creates the suggestion table on first launch. bname is the primary key, so storing
            // the same text twice fails inside execSql, which swallows that error.
            execSql("CREATE TABLE IF NOT EXISTS prosearch(bname VARCHAR PRIMARY KEY);");

            ivImage2 = (ImageView) findViewById(R.id.ivImage2);
            // RestClient builds a Retrofit proxy for each service interface; the calls made later
            // go through these fields.
            transeService = RestClient.createService(TranseService.class);
            currencyService = RestClient.createService(CurrencyService.class);
            ordService = RestClient.createService(OrdService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);

            // Declared final so the anonymous listeners below can read these views.
            final EditText txtamount = (EditText) findViewById(R.id.txtamount);
            final AutoCompleteTextView txtcustomerno = (AutoCompleteTextView) findViewById(R.id.txtcustomerno);
            final  AutoCompleteTextView txtdescpian = (AutoCompleteTextView) findViewById(R.id.txtdescpian);

            final AutoCompleteTextView mst = (AutoCompleteTextView) findViewById(R.id.mst);
            oppo = (TextView) findViewById(R.id.TextMessgrd);
            final EditText txtdesc = (EditText) findViewById(R.id.txtdesc);
            final Button btnser = (Button) findViewById(R.id.btnser);
            // txtamo and txtamount are looked up by the same id, so both names refer to one view.
            txtamo = (TextView) findViewById(R.id.txtamount);
            // spinnercommitiontype, looked up further down, uses the same id, so spnLocale and it
            // are one spinner.
            final Spinner spnLocale = (Spinner) findViewById(R.id.spinnercommitiontype);
            final Spinner spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);

            txtcustomerno.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    // Works only while btnser is visible. btnser is hidden during its request, so
                    // the fields it clears then do not trigger storing or querying.
                    if (btnser.getVisibility() == View.VISIBLE) {
                        String txtName = txtcustomerno.getText().toString();
                        if (!txtName.equals("")) {
                            try {
                                final int mm = 5;
                                // Text of five or more characters is stored, and this runs on
                                // every keystroke. Typing "abcde" stores "abcde", and one more
                                // letter stores "abcdef" as a separate row, so each longer prefix
                                // becomes its own entry.
                                if (txtName.length() >= mm) {

                                    // sqlEscapeString wraps the text in single quotes and doubles
                                    // any quote inside it, so an apostrophe in a name stays within
                                    // the literal.
                                    SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES(" + DatabaseUtils.sqlEscapeString(txtName) + ");";

                                    // Executing query.
                                    execSql(SQLiteDataBaseQueryHolder);
                                }

                            } catch (Exception e) {
                                // A failed store only shows a toast and the lookup still runs;
                                // only if that toast itself throws does the watcher return early.
                                try{

                                Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();}catch (Exception d){
                                    Toast.makeText(Order.this, d.getMessage(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        /****** end of insert word ********/
                            /***** show word list ******/
                            List<String> listt = new ArrayList<String>();
                            boolean hasRows;
                            try {
                                // Opening database instance.
                                db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

                                // The typed text is bound as a parameter and wrapped in %, so any
                                // stored row containing it matches, capped at eight rows; a typed
                                // % or _ still acts as a LIKE wildcard.
                                cursor = db.rawQuery("SELECT *  FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + txtName + "%"});
                                if (cursor == null) {
                                    return;
                                }
                                // moveToFirst returns false when nothing matches; the list then
                                // stays empty and the new adapter offers no suggestions.
                                hasRows = cursor.moveToFirst();
                            } catch (Exception e) {

                                Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (hasRows) {
                                try {
                                    // Reads bname from each row; a row that throws is skipped and
                                    // the loop moves on.
                                    do {
                                        try {
                                            String wordName = cursor.getString(cursor.getColumnIndex("bname"));
                                            listt.add(wordName);

                                        } catch (Exception e) {

                                        }
                                    } while (cursor.moveToNext());

                                    cursor.close();
                                    cursor.deactivate();


                                } catch (Exception e) {
                                    try{

                                    Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();}
                                    catch (Exception d){
                                        Toast.makeText(Order.this, d.getMessage(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }

                            // Reached whether or not rows were found, so the handle is closed in
                            // the no-match case too; an error from closing an already closed
                            // cursor is ignored.
                            try {
                                cursor.close();
                                db.close();
                            } catch (Exception e) {
                            }

                            try {
                                // A fresh adapter replaces the previous one on every keystroke.
                                // Threshold 1 lets the dropdown open after one character, and the
                                // field's text colour is set to red.
                                ArrayAdapter<String> adapterr = new ArrayAdapter<String>(Order.this, android.R.layout.simple_spinner_dropdown_item, listt);
                                txtcustomerno.setThreshold(1);
                                txtcustomerno.setAdapter(adapterr);
                                txtcustomerno.setTextColor(Color.RED);
                            } catch (Exception e) {
                                Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (btnser.getVisibility() == View.VISIBLE) {
                            // ffiiii is the index of the first space in the raw text. The error is
                            // set first and cleared only when the checks below pass.
                            int ffiiii = txtcustomerno.getText().toString().indexOf(" ");
                            txtcustomerno.setError("فضلآ يجب ان لا يقل اسم المرسل عن 3 اسماء");

                            String txtName = txtcustomerno.getText().toString();


                            // Collapses runs of spaces before counting. For example, a run of five
                            // spaces drops to two after the four-space replacement, and the
                            // two-space pass then leaves one.
                            txtName = txtName.replaceAll("    ", " ");
                            txtName = txtName.replaceAll("   ", " ");
                            txtName = txtName.replaceAll("  ", " ");
                            txtName = txtName.replaceAll("     ", " ");

                            // Text with no space (-1) or starting with a space (0) skips the count
                            // and keeps the error shown.
                            if (ffiiii != 0 && ffiiii != -1) {
                                // The count returned by findWord on the cleaned text must be at
                                // least 3 to clear the error.
                                int ggfff = WordIndexe.findWord(txtName, " ");
                                if (ggfff >= 3) {
                                    txtcustomerno.setError(null);

                                } else {
                                    txtcustomerno.setError("فضلآ يجب ان لا يقل اسم المرسل عن 3 اسماء");
                                }
                            }
                        }
                    }catch (Exception e){

                    }
                }
            });

            // Same store-and-suggest flow as the txtcustomerno watcher, applied to the mst field
            // and writing to the same prosearch table, so suggestions are shared across fields.
            mst.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (btnser.getVisibility() == View.VISIBLE) {
                    String txtName = mst.getText().toString();
                    if (!txtName.equals("")) {

                        try {
                            final int mm = 5;
                            if (txtName.length() >= mm) {


                                SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES(" + DatabaseUtils.sqlEscapeString(txtName) + ");";

                                // Executing query.
                                execSql(SQLiteDataBaseQueryHolder);
                            }
                        } catch (Exception e) {
                            try{


                            Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();}catch (Exception d){
                                Toast.makeText(Order.this, d.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        /****** end of insert word ********/

                        /***** show word list ******/
                        List<String> listt = new ArrayList<String>();
                        boolean hasRows;
                        try {
                            // Opening database instance.
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

                            // Queries the shared table, so text first typed in txtcustomerno or
                            // txtdescpian can also be suggested here.
                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + txtName + "%"});
                            if (cursor == null) {
                                return;
                            }
                            hasRows = cursor.moveToFirst();
                        } catch (Exception e) {
                            Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (hasRows) {
                            try {
                                do {
                                    try {
                                        String wordName = cursor.getString(cursor.getColumnIndex("bname"));
                                        listt.add(wordName);

                                    } catch (Exception e) {

                                    }
                                } while (cursor.moveToNext());

                                cursor.close();
                                cursor.deactivate();


                            } catch (Exception e) {
                                try{


                                Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();}catch (Exception d){
                                    Toast.makeText(Order.this, d.getMessage(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }

                        try {
                            cursor.close();
                            db.close();
                        } catch (Exception e) {
                        }

                        try {
                            ArrayAdapter<String> adapterr = new ArrayAdapter<String>(Order.this, android.R.layout.simple_spinner_dropdown_item, listt);
                            mst.setThreshold(1);
                            mst.setAdapter(adapterr);
                            mst.setTextColor(Color.RED);
                        } catch (Exception e) {
                            Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                     }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                   try {

                        if (btnser.getVisibility() == View.VISIBLE) {
                            // Same space and findWord check as for txtcustomerno, with its own
                            // error text.
                            int ffiiii = mst.getText().toString().indexOf(" ");
                            mst.setError("فضلآ يجب ان لا يقل اسم المستلم عن 3 اسماء");

                            String txtName = mst.getText().toString();


                            txtName = txtName.replaceAll("    ", " ");
                            txtName = txtName.replaceAll("   ", " ");
                            txtName = txtName.replaceAll("  ", " ");
                            txtName = txtName.replaceAll("     ", " ");

                            if (ffiiii != 0 && ffiiii != -1) {
                                int ggfff = WordIndexe.findWord(txtName, " ");
                                if (ggfff >= 3) {
                                    mst.setError(null);

                                } else {
                                    mst.setError("فضلآ يجب ان لا يقل اسم المستلم عن 3 اسماء");
                                }
                            }
                        }
                   }catch (Exception e){

                   }

                }
            });

            // Same store-and-suggest flow for txtdescpian; unlike the two name fields, it has no
            // check after the text changes.
            txtdescpian.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                        if (btnser.getVisibility() == View.VISIBLE) {
                            String txtName = txtdescpian.getText().toString();
                            if (!txtName.equals("")) {
                                try {
                                    final int mm = 5;
                                    if (txtName.length() >= mm) {

                                        SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES(" + DatabaseUtils.sqlEscapeString(txtName) + ");";

                                        // Executing query.
                                        execSql(SQLiteDataBaseQueryHolder);
                                    }
                                } catch (Exception e) {
                                    try{

                                        Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();}
                                    catch (Exception d){
                                        Toast.makeText(Order.this, d.getMessage(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            /****** end of insert word ********/

                            /***** show word list ******/
                                List<String> listt = new ArrayList<String>();
                                boolean hasRows;
                                try {
                                    // Opening database instance.
                                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

                                    cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + txtName + "%"});
                                    if (cursor == null) {
                                        return;
                                    }
                                    hasRows = cursor.moveToFirst();
                                } catch (Exception e) {
                                    Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (hasRows) {
                                    try {
                                        do {
                                            try {
                                                String wordName = cursor.getString(cursor.getColumnIndex("bname"));
                                                listt.add(wordName);

                                            } catch (Exception e) {

                                            }
                                        } while (cursor.moveToNext());

                                        cursor.close();
                                        cursor.deactivate();


                                    } catch (Exception e) {
                                        try{

                                            Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();}catch (Exception d){
                                            Toast.makeText(Order.this, d.getMessage(), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }

                                try {
                                    cursor.close();
                                    db.close();
                                } catch (Exception e) {
                                }

                                try {
                                    ArrayAdapter<String> adapterr = new ArrayAdapter<String>(Order.this, android.R.layout.simple_spinner_dropdown_item, listt);
                                    txtdescpian.setThreshold(1);
                                    txtdescpian.setAdapter(adapterr);
                                    txtdescpian.setTextColor(Color.RED);
                                } catch (Exception e) {
                                    Toast.makeText(Order.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }



                            }
                        }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });





            // Each currency change rewrites the amount-in-words label through readd, using the
            // newly selected currency and the current amount text.
            spinnercurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    readd(spinnercurrency.getSelectedItem().toString(),txtamount.getText().toString());
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Counts the device online only when the mobile or Wi-Fi network reports CONNECTED;
            // any other state takes the else branch with the bundled lists.
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                    (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
            {
                try {
                    // Shows the shared dialog and starts the order-type request; the currency
                    // request follows immediately without waiting for this one.
                    dialogg.show();
                    new RSA(0);
                    // Despite the method name, this call yields OrderModel entries, and their name
                    // values fill spnLocale.
                    Call<List<OrderModel>> orderCall = ordService.getCurrency();
                    try {
                    orderCall.enqueue(new Callback<List<OrderModel>>() {
                        @Override
                        public void onResponse(Call<List<OrderModel>> call, Response<List<OrderModel>> response) {


                            try
                            {

                                // A null or non-2xx response dismisses the dialog and shows the
                                // failure toast; the spinner keeps whatever adapter it already
                                // had.
                                if (response == null || !response.isSuccessful()) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {
                                    }
                                    Toast.makeText(Order.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    return;
                                }


                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }

                                // Kept for later use; the loop then reads body() again, and an
                                // element that throws (such as a null entry) is skipped.
                                Orderlist = response.body();
                                List<String> listt = new ArrayList<>();
                                for (int i = 0; i < response.body().size(); i++) {

                                    try {
                                        listt.add(response.body().get(i).name);
                                    } catch (Exception e) {
                                    }

                                }

                                Random rand = new Random();
                                ArrayAdapter<String> adapterrr = new ArrayAdapter<String>(Order.this, android.R.layout.simple_spinner_item, listt);
                                adapterrr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                                try {
                                    spnLocale.setAdapter(adapterrr);
                                } catch (Exception ex) {

                                }

                            }catch (Exception fgf){
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }
                            }

                        }

                        // Network or conversion failure: the dialog goes and the same failure
                        // toast shows, leaving the spinner unchanged.
                        @Override
                        public void onFailure(Call<List<OrderModel>> call, Throwable t) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e) {
                            }
                            Toast.makeText(Order.this,
                                    "لايوجد بيانات",Toast.LENGTH_SHORT).show();

                        }
                    });
                    } catch (Exception ex) {
                        // enqueue itself threw; only the dialog is dismissed here.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception igv) {
                        }
                    }
                } catch (Exception ex) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception igv) {
                    }
                    Toast.makeText(Order.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }
                // Second request sharing dialogg with the first. Whichever response arrives first
                // dismisses the dialog while the other may still be pending.
                try {
                    dialogg.show();
                    new RSA(0);
                    Call<List<CurrencyModel>> currencyCall = currencyService.getCurrency();
                    try {
                    currencyCall.enqueue(new Callback<List<CurrencyModel>>() {
                        @Override
                        public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {


                            try
                            {

                                // Same failure handling as the order-type call, affecting only the
                                // currency spinner.
                                if (response == null || !response.isSuccessful()) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {
                                    }
                                    Toast.makeText(Order.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    return;
                                }


                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }

                                // The spinner shows PRORAMZAMLH, and the selected text later
                                // becomes CurrencyId in the order payload.
                                currencylist = response.body();
                                List<String> listt = new ArrayList<>();
                                for (int i = 0; i < response.body().size(); i++) {

                                    try {
                                        listt.add(response.body().get(i).PRORAMZAMLH);
                                    } catch (Exception e) {
                                    }

                                }

                                Random rand = new Random();
                                ArrayAdapter<String> adapterrr = new ArrayAdapter<String>(Order.this, android.R.layout.simple_spinner_item, listt);
                                adapterrr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                                try {
                                    // Setting this adapter can change the selection, which then
                                    // runs readd through the listener above.
                                    spinnercurrency.setAdapter(adapterrr);
                                } catch (Exception ex) {

                                }

                            }catch (Exception fgf){
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e) {
                            }
                            Toast.makeText(Order.this,
                                    "لايوجد بيانات",Toast.LENGTH_SHORT).show();

                        }
                    });
                    } catch (Exception ex) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception igv) {
                        }
                    }
                } catch (Exception ex) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception igv) {
                    }
                    Toast.makeText(Order.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }


            }else{
                // Offline fallback: both spinners are filled from string-array resources, so
                // CurrencyId and DiscountType later carry those resource strings.
                try {
                    String[] countries = getResources().getStringArray(R.array.spinnercurrencyitems);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countries);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnercurrency.setAdapter(adapter);
                    String[] countriess = getResources().getStringArray(R.array.spinnertypeor);
                    ArrayAdapter<String> adapterr = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countriess);
                    adapterr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnLocale.setAdapter(adapterr);
                } catch (Exception ex) {
                }
            }


            String textTosned = String.valueOf((SessionClass.Current.UName == null) ? "null" : SessionClass.Current.UName.toString());
            final Spinner spinnercommitiontype = (Spinner) findViewById(R.id.spinnercommitiontype);
            final Button btnSave = (Button) findViewById(R.id.btnSave);


            // Built once at setup from procls1.device and the session's UName and UPsd, joined by
            // ":ll:", with the literal text "null" for any missing part. For example, D, u and p
            // give "D:ll:u:ll:p"; session changes after setup are not seen.
            final String ppp = String.valueOf((String.valueOf(((procls1.device(this) == null) ? "null" : String.valueOf(procls1.device(this)))) + ":ll:" + String.valueOf(((SessionClass.Current.UName == null) ? "null" : String.valueOf(SessionClass.Current.UName)))) +
                    ":ll:" + String.valueOf(((SessionClass.Current.UPsd == null) ? "null" : String.valueOf(SessionClass.Current.UPsd))));
            // The fields below live in this listener instance, so clickCount and the last amount
            // and customer persist across clicks for as long as the activity lives.
            btnSave.setOnClickListener(new View.OnClickListener() {

                // Both start at "-1" and keep their previous value when the matching spinner has
                // no selection.
                String DiscountType  = "-1";
                String CurrencyId  = "-1";
                int clickCount = 0;
                double lastAmount = 0;
                String lastCustomer = "0";
                @Override
                public void onClick(final View v) {
                    try
                    {

                        // The progress dialog, an indefinite snackbar and hiding btnSave mark a
                        // request in flight; the failure branches below bring the button back and
                        // replace the snackbar with an empty short one.
                        dialogg.show();



                        Snackbar.make(v, "جاري التنفيذ....", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                        btnSave.setVisibility(View.GONE);
                        final String txtamounnt = txtamount.getText().toString();
                        final String txtauccno = txtcustomerno.getText().toString();
                        final String txtdescc = txtdesc.getText().toString();
                        final String aa = mst.getText().toString();

                    // The description is the only required field; the other fields are defaulted
                    // below instead of rejected.
                    if (txtdescc.equals("")) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e) {
                        }
                        Toast.makeText(Order.this, getString(R.string.x8), Toast.LENGTH_SHORT).show();
                        txtdesc.requestFocus();
                        btnSave.setVisibility(View.VISIBLE);
                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                .setAction("Action", null).show();
                        return;
                    }

                    // Empty amount, customer and mst fields are filled with "0" in the views
                    // themselves, so the reads that follow see 0 rather than an empty string.
                    if (txtamounnt.equals("")) {
                        txtamount.setText("0");
                    }

                    if (txtauccno.equals("")) {
                        txtcustomerno.setText("0");
                    }

                    if (aa.equals("")) {
                        mst.setText("0");
                    }

                        // Parsing happens after defaulting; non-numeric text such as "12a" throws
                        // NumberFormatException, and the outer catch shows the not-sent toast and
                        // makes the button visible.
                        final double Amount = Double.parseDouble(txtamount.getText().toString());
                        final String ToCustomer = txtcustomerno.getText().toString();

                    // Example: a first click with amount 500 and customer C gives clickCount 1 and
                    // proceeds; a second click with 500 and C stops here; a second click with 600
                    // proceeds and records 600 as the new last amount.
                    clickCount++;
                    // A repeated click with the same amount and customer is treated as a duplicate request.
                    if (clickCount > 1 && lastAmount == Amount && lastCustomer.equals(ToCustomer)) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e) {
                        }
                        // No request is sent in this branch; the button comes back, but the
                        // indefinite snackbar is not replaced.
                        Toast.makeText(Order.this, "لقد تم ارسال طلبك يرجئ الانتظار ", Toast.LENGTH_SHORT).show();
                        btnSave.setVisibility(View.VISIBLE);
                    } else {

                        try
                        {
                            // CurrencyId takes the spinner's display text, either the server's
                            // PRORAMZAMLH or the resource string when offline.
                            if (spinnercurrency.getSelectedItemPosition() != -1) {
                                CurrencyId = "" + spinnercurrency.getSelectedItem().toString();


                            }}catch(Exception e){}
                        // Recorded before the confirmation, so a cancelled attempt still counts as
                        // the last amount and customer for the duplicate check.
                        lastAmount = Amount;
                        lastCustomer = ToCustomer;


                    // mob is the value from the mst field, and it names the recipient in the
                    // confirmation text.
                    final String mob = mst.getText().toString();

                        final String Desc = txtdesc.getText().toString();
                        final String Detxtdescpian = txtdescpian.getText().toString();
                        SharedPreferences settings = getPreferences(0);




                    try {
                        int BankId = new Random().nextInt(9000000);

                        // Disabled while the confirmation is up; the dismiss listener re-enables
                        // it however the dialog closes.
                        btnSave.setEnabled(false);


                        AlertDialog.Builder builder = new AlertDialog.Builder(Order.this);


                        builder.setTitle("يجب تأكيد العملية");
                        // Amount is concatenated as a double, so 500 appears as 500.0 in the
                        // message.
                        builder.setMessage(" هــل انت متأكد من سحب " + Amount + "   بإسم المستلم " + mob);

                        builder.setIcon(R.drawable.mj);


                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    // DiscountType is read only when Yes is pressed, so a spinner
                                    // change made before confirming is included.
                                    if (spinnercommitiontype.getSelectedItemPosition() != -1) {
                                        DiscountType = "" + spinnercommitiontype.getSelectedItem().toString();


                                    }
                                } catch (Exception er) {

                                }

                                Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_LONG).show();

                                // Each image field stays "0" unless its capture below succeeds.
                                String TextImg1 = "0";
                                String TextImg2 = "0";
                                try {
                                    // The view's drawing cache is copied and PNG-encoded (the
                                    // quality value is ignored for PNG), then Base64-encoded with
                                    // flag 0, which is DEFAULT and inserts line breaks.
                                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                                    ivImage.setDrawingCacheEnabled(true);
                                    ivImage.buildDrawingCache();
                                    Bitmap bitmap = Bitmap.createBitmap(ivImage.getDrawingCache());
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
                                    byte[] imgByte=bs.toByteArray();
                                    String encodedImgB = Base64.encodeToString(imgByte,0);
                                    TextImg1 = encodedImgB;

                                    // The second capture runs in the same try. If it throws,
                                    // TextImg1 keeps its value and TRIHFAQ becomes "<first>:0"; if
                                    // the first throws, both stay "0", giving "0:0".
                                    ByteArrayOutputStream bs2 = new ByteArrayOutputStream();
                                    ivImage2.setDrawingCacheEnabled(true);
                                    ivImage2.buildDrawingCache();
                                    Bitmap bitmap2 = Bitmap.createBitmap(ivImage2.getDrawingCache());
                                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, bs2);
                                    byte[] imgB=bs2.toByteArray();
                                    String encodedImgB2 = Base64.encodeToString(imgB,0);
                                    TextImg2 = encodedImgB2;


                                }catch (Exception fgffg){

                                }

                                // For example, Desc "rent" with ppp "D:ll:u:ll:p" gives
                                // "rent:ll:D:ll:u:ll:p".
                                String body = Desc + ":ll:" + ppp;
                                // Order payload. RGMFATSQ, NFOSRQP, TPSQFA, FATP, FARID and
                                // SARFAMLH are fixed here, while the other fields come from the
                                // form, the spinners, the images and body.
                                PROSOFTTMHMLllm x = new PROSOFTTMHMLllm();
                                x.HSABT = ToCustomer;
                                x.MGHSAB = Amount;
                                x.RGMFATSQ = 100020;
                                x.NFOSRQP = 20;
                                x.TRIHFAQ = TextImg1 +":"+TextImg2;
                                // Combines the description, fixed Arabic text, mob and the
                                // txtdescpian text into one string.
                                x.PIANFSQ = Desc + " سحب      بإسم المستلم " + mob+ " "+ Detxtdescpian;
                                x.TPSQFA = 1;
                                x.FATP = 0;
                                x.SCMKZ = mob;
                                x.FARID = 1;
                                x.RMZAMLH =CurrencyId;
                                x.SARFAMLH=1.0;
                                x.MRTC = DiscountType;
                                x.PROZPAINNO = body;
                                Call<String> resultt;
                                try {

                                RSA rsa = new RSA(0);
                                    // The header value is "Basic " followed by the session token
                                    // passed through rsa.encryptServer. Any exception while
                                    // building the call shows the connection toast, brings the
                                    // button back and stops.
                                    resultt = transeService.Transe("Basic " + rsa.encryptServer(SessionClass.getToken(Order.this)), x);

                                } catch (Exception fger) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }
                                Toast.makeText(Order.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                        .setAction("Action", null).show();

                                return;
                            }

                                try {
                                    // Sent asynchronously; the callback decides between leaving
                                    // the screen and restoring the form.
                                    resultt.enqueue(new Callback<String>() {

                                        @Override
                                        public void onResponse(Call<String> callt, Response<String> responset) {

                                            try {

                                                // A null or non-2xx response counts as not sent: the
                                                // dialog goes, the button returns and the not-sent
                                                // toast shows, and the body is not read.
                                                if (responset == null || !responset.isSuccessful()) {

                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception ee) {
                                                    }

                                                    btnSave.setVisibility(View.VISIBLE);
                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                            .setAction("Action", null).show();

                                                    Toast.makeText(Order.this, "لم يتم ارسال الطلب", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }


                                            }catch (Exception fg){
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ee) {
                                                }
                                                return;
                                            }



                                            // Reached only for a successful response; its body is
                                            // not inspected.
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ee) {
                                            }

                                            try {
                                                Snackbar.make(v, "تم ارسال طلبك بنجاح", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                                btnSave.setVisibility(View.VISIBLE);

                                                Toast.makeText(Order.this, "تم ارسال طلبك بنجاح ", Toast.LENGTH_SHORT).show();
                                                // On success Ret replaces this screen, and finish
                                                // removes this activity from the back stack, so Back
                                                // does not return to the filled form.
                                                Intent m = new Intent(Order.this, Ret.class);
                                                startActivity(m);
                                                finish();
                                                return;
                                            } catch (Exception fg) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ee) {
                                                }
                                            }
                                        }

                                        // Transport failure: the dialog goes, the connection toast
                                        // shows and the button returns.
                                        @Override
                                        public void onFailure(Call<String> call, Throwable t) {

                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ee) {
                                            }

                                            Toast.makeText(Order.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                            btnSave.setVisibility(View.VISIBLE);
                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                                    .setAction("Action", null).show();

                                        }
                                    });
                                } catch (Exception re) {

                                    // enqueue threw; only the dialog is dismissed here.
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        };

                        // Yes runs dialogClickListener, which builds and sends the order.
                        builder.setPositiveButton("نعم",dialogClickListener);

                        // The neutral button aborts: the not-sent toast shows and the button
                        // returns, with no request made.
                        builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception eddr) {
                                }
                                Toast.makeText(getApplicationContext(), "لم يتم ارسال الطلب", Toast.LENGTH_SHORT).show();

                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                        .setAction("Action", null).show();

                            }
                        });
                        // Back or a tap outside cancels the dialog: the progress dialog goes and
                        // the button returns, without a toast.
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception eddr) {
                                }
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                            }
                        });
                        // Dismissal follows every way the dialog closes, including Yes, so btnSave
                        // is re-enabled right away; it stays hidden until a callback makes it
                        // visible again.
                        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                btnSave.setEnabled(true);
                            }
                        });
                        builder.show();
                    } catch (Exception edddr) {
                        // Any failure while preparing the confirmation ends here with the
                        // connection toast and the button made visible.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception eddr) {
                        }

                        Toast.makeText(Order.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                        btnSave.setVisibility(View.VISIBLE);
                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                .setAction("Action", null).show();
                    }

                    }
                    }catch (Exception j){
                            // Catches parse errors and anything else thrown before the
                            // confirmation step.
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception eddr) {
                            }
                            Toast.makeText(Order.this, "لم يتم ارسال الطلب", Toast.LENGTH_SHORT).show();
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                    }

                }

        });


            // Unlike btnSave, this sends at once, has no duplicate-click check and posts through
            // Transese; its reply may refill the form.
            btnser.setOnClickListener(new View.OnClickListener() {

                // Per-listener state like btnSave's; here the currency and discount values persist
                // across clicks.
                String DiscountType  = "-1";
                String CurrencyId  = "-1";
                int clickCount = 0;
                double lastAmount = 0;
                String lastCustomer = "0";

                @Override
                public void onClick(final View v) {
                    try
                    {

                        dialogg.show();



                        Snackbar.make(v, "جاري التنفيذ....", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                        // Hiding btnser also disables the suggestion watchers until a callback
                        // shows it again.
                        btnser.setVisibility(View.GONE);
                        final String txtamounnt = txtamount.getText().toString();
                        final String txtauccno = txtcustomerno.getText().toString();
                        final String txtdescc = txtdesc.getText().toString();
                        final String aa = mst.getText().toString();



                        if (txtdescc.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e) {
                            }
                            Toast.makeText(Order.this, getString(R.string.x8), Toast.LENGTH_SHORT).show();
                            txtdesc.requestFocus();
                            btnser.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                    .setAction("Action", null).show();
                            return;
                        }

                        if (txtamounnt.equals("")) {
                            txtamount.setText("0");
                        }

                        if (txtauccno.equals("")) {
                            txtcustomerno.setText("0");
                        }

                        if (aa.equals("")) {
                            mst.setText("0");
                        }

                        // A non-numeric amount throws here and lands in the outermost catch, which
                        // only dismisses the dialog and leaves btnser hidden.
                        double Amount = Double.parseDouble(txtamount.getText().toString());
                        String ToCustomer = txtcustomerno.getText().toString();



                        try
                        {
                            if (spinnercurrency.getSelectedItemPosition() != -1) {
                                CurrencyId = "" + spinnercurrency.getSelectedItem().toString();


                            }}catch(Exception e){}
                        lastAmount = Amount;
                        lastCustomer = ToCustomer;


                        String mob = mst.getText().toString();

                        final String Desc = txtdesc.getText().toString();
                        String Detxtdescpian = txtdescpian.getText().toString();




                        // Builds the same payload shape as btnSave without a confirmation dialog;
                        // DiscountType is read immediately.
                        try {
                            try {
                                if (spinnercommitiontype.getSelectedItemPosition() != -1) {
                                    DiscountType = "" + spinnercommitiontype.getSelectedItem().toString();


                                }
                            } catch (Exception er) {

                            }

                            Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_LONG).show();

                            String TextImg1 = "0";
                            String TextImg2 = "0";
                            try {
                                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                                ivImage.setDrawingCacheEnabled(true);
                                ivImage.buildDrawingCache();
                                Bitmap bitmap = Bitmap.createBitmap(ivImage.getDrawingCache());
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
                                byte[] imgByte=bs.toByteArray();
                                String encodedImgB = Base64.encodeToString(imgByte,0);
                                TextImg1 = encodedImgB;

                                ByteArrayOutputStream bs2 = new ByteArrayOutputStream();
                                ivImage2.setDrawingCacheEnabled(true);
                                ivImage2.buildDrawingCache();
                                Bitmap bitmap2 = Bitmap.createBitmap(ivImage2.getDrawingCache());
                                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, bs2);
                                byte[] imgB=bs2.toByteArray();
                                String encodedImgB2 = Base64.encodeToString(imgB,0);
                                TextImg2 = encodedImgB2;


                            }catch (Exception fgffg){

                            }

                            String body = Desc + ":ll:" + ppp;
                            PROSOFTTMHMLllm x = new PROSOFTTMHMLllm();
                            x.HSABT = ToCustomer;
                            x.MGHSAB = Amount;
                            x.RGMFATSQ = 100020;
                            x.NFOSRQP = 20;
                            x.TRIHFAQ = TextImg1 +":"+TextImg2;
                            // Unlike btnSave, the description text names ToCustomer rather than
                            // mob.
                            x.PIANFSQ = Desc + "  المستلم " + ToCustomer+ " "+ Detxtdescpian;
                            x.TPSQFA = 1;
                            x.FATP = 0;
                            x.SCMKZ = mob;
                            x.FARID = 1;
                            x.RMZAMLH =CurrencyId;
                            x.SARFAMLH=1.0;
                            x.MRTC = DiscountType;
                            x.PROZPAINNO = body;

                            Call<String> resultt;
                            try {
                                // The form is cleared before the call is built. The hidden btnser
                                // keeps the suggestion watchers idle, while the amount watcher
                                // still blanks oppo.
                                txtamount.setText("");
                                txtcustomerno.setText("");
                                mst.setText("");
                                txtdescpian.setText("");
                                oppo.setText("");
                                RSA rsa = new RSA(0);
                                // Same header scheme as btnSave, sent through Transese.
                                resultt = transeService.Transese("Basic " + rsa.encryptServer(SessionClass.getToken(Order.this)), x);
                            } catch (Exception fger) {


                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }
                                Toast.makeText(Order.this, "  ", Toast.LENGTH_LONG).show();
                                btnser.setVisibility(View.VISIBLE);
                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                        .setAction("Action", null).show();

                                return;
                            }

                            try {
                                resultt.enqueue(new Callback<String>() {

                                    @Override
                                    public void onResponse(Call<String> callt, Response<String> responset) {

                                        try {

                                            if (responset == null || !responset.isSuccessful()) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ee) {
                                                }

                                                btnser.setVisibility(View.VISIBLE);

                                                // Retrofit returns a null body() for non-2xx
                                                // responses, so xt becomes the text "null". It
                                                // splits into one element, so reading index 1 throws
                                                // and the catch below restores the button and
                                                // snackbar.
                                                String xt = responset.body()+"";

                                                if(xt.split(":ll:")[0].equals("publicNumber") )
                                                {
                                                    txtamount.setText(xt.split(":ll:")[3]);
                                                    txtcustomerno.setText(xt.split(":ll:")[6]);
                                                    mst.setText(xt.split(":ll:")[5]);
                                                    txtdescpian.setText((String) xt.split(":ll:")[8] + " " + xt.split(":ll:")[3] + " " + xt.split(":ll:")[4]);

                                                    spinnercurrency.setSelection(Integer.parseInt(xt.split(":ll:")[9]));
                                                    readd(xt.split(":ll:")[4] , xt.split(":ll:")[3]);

                                                    return;
                                                }else {
                                                    String rett = xt.split(":ll:")[1];

                                                    Snackbar.make(v, rett, Snackbar.LENGTH_SHORT)

                                                            .setAction("Action", null).show();

                                                    btnser.setVisibility(View.VISIBLE);

                                                    Toast.makeText(Order.this, "" + xt.split(":ll:")[1], Toast.LENGTH_SHORT).show();
                                                    return;

                                                }
                                            }

                                            // Reached on a successful response; the dialog goes
                                            // before the body is parsed.
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ee) {
                                            }

                                            btnser.setVisibility(View.VISIBLE);
                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                                    .setAction("Action", null).show();

                                        }catch (Exception fgdf){
                                            // Any exception in the status check restores the
                                            // button, shows an empty snackbar and dismisses the
                                            // dialog.
                                            btnser.setVisibility(View.VISIBLE);
                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ee) {
                                            }

                                            return;
                                        }



                                        try {
                                            // Reply format: fields are separated by ":ll:". When
                                            // field 0 is "publicNumber", index 3 holds the amount,
                                            // 4 a currency label, 5 the mst text, 6 the customer,
                                            // 8 a text prefix and 9 the spinnercurrency position.
                                            // At least ten fields are needed, or the index throws.
                                            String xt = responset.body()+"";
                                            if(xt.split(":ll:")[0].equals("publicNumber") )
                                            {
                                                txtamount.setText(xt.split(":ll:")[3]);
                                                txtcustomerno.setText(xt.split(":ll:")[6]);
                                                mst.setText(xt.split(":ll:")[5]);
                                                txtdescpian.setText((String) xt.split(":ll:")[8] + " " + xt.split(":ll:")[3] + " " + xt.split(":ll:")[4]);

                                                spinnercurrency.setSelection(Integer.parseInt(xt.split(":ll:")[9]));
                                                readd(xt.split(":ll:")[4] , xt.split(":ll:")[3]);
                                                // Made visible only after the fields are filled, so
                                                // the suggestion watchers ignore those setText
                                                // calls.
                                                btnser.setVisibility(View.VISIBLE);
                                            }else {
                                                // For any other first field, field 1 is shown in
                                                // both a snackbar and a toast; a reply without
                                                // ":ll:" has no field 1 and goes to the catch.
                                                String rett = xt.split(":ll:")[1];

                                                Snackbar.make(v, rett, Snackbar.LENGTH_SHORT)

                                                        .setAction("Action", null).show();
                                                btnser.setVisibility(View.VISIBLE);
                                                Toast.makeText(Order.this, "" + xt.split(":ll:")[1], Toast.LENGTH_SHORT).show();

                                            }

                                        }catch(Exception fgd){
                                            // Parse failures restore the button and dismiss the
                                            // dialog, with no message.
                                            try {
                                                btnser.setVisibility(View.VISIBLE);
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ee) {
                                            }
                                        }

                                    }
                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {

                                        // Transport failure: the dialog goes, an empty toast and
                                        // snackbar show and btnser returns.
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ee) {
                                        }

                                        Toast.makeText(Order.this, "", Toast.LENGTH_LONG).show();
                                        btnser.setVisibility(View.VISIBLE);
                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                                .setAction("Action", null).show();


                                    }
                                });
                            } catch (Exception re) {

                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception edddr) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception eddr) {
                            }

                            Toast.makeText(Order.this, "  ", Toast.LENGTH_LONG).show();
                            btnser.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)

                                    .setAction("Action", null).show();
                        }

                    }catch (Exception j){
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception eddr) {
                        }
                    }

                }

            });





            // Runs on every amount change whatever btnser's state. It writes the amount in words
            // with the currently selected currency.
            txtamount.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    try {





                        String amo = txtamount.getText().toString();

                        if(amo.equals("")){ oppo.setText("");}else {

                            String refg="";
                            // With no selection getSelectedItem returns null, so toString throws
                            // and the currency part falls back to an empty string.
                            try{   refg = spinnercurrency.getSelectedItem().toString();}
                            catch (Exception n){
                                refg="";
                            }
                            // The raw amount text is passed as typed, and the label is fixed text,
                            // the converted words, a space and the currency.
                            String s1 = WordIndexer.ConvertToArabicAlpha(amo);


                            oppo.setText("المبلغ كتابة:" + s1 +" "+  refg);
                        }
                    }catch (Exception nn){

                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        }catch (Exception o){
        }
}
    /**
     * Handles only request code 123. When the first permission is granted, it resumes the action
     * that selectImage recorded; a denial does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final  int[] grantResults) {
        try{
        switch (requestCode) {
            case 123:
                // grantResults can be empty when the request is interrupted; the length check
                // keeps that case from indexing the array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If userChoosenTask is still null, equals throws and the catch ignores it.
                    if (userChoosenTask.equals("Take Photo"))
                        cameraIntent();
                    else if (userChoosenTask.equals("Choose from Library"))
                        galleryIntent();
                }
                break;
        }}catch (Exception ex){

        }
    }

    /**
     * Offers camera, gallery or cancel in a list; the choice is matched by label text, so each
     * label in items must match its equals test exactly.
     */
    private void selectImage() {
        try{
        final CharSequence[] items = {"التقاط صورة", "اختيار من الاستديو",
                "إلغاء"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("اضافة صورة!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The permission check runs before the branch, even for cancel. When it returns
                // false nothing starts here, and only onRequestPermissionsResult can start the
                // action later using userChoosenTask.
                boolean result = Utility.checkPermission(Order.this);
                if (items[item].equals("التقاط صورة")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();

                } else if (items[item].equals("اختيار من الاستديو")) {
                    userChoosenTask = "Choose from Library";
                    if (result)
                        galleryIntent();

                } else if (items[item].equals("إلغاء")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
        }catch (Exception ex){

        }
    }

    private void galleryIntent() {
        try{
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"),
                SELECT_FILE);}catch (Exception ex){

        }
    }

    /**
     * Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the "data" extra,
     * which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the image views keep their current content.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }}catch (Exception ex){

        }
    }

    // 0 until the first image view is filled; later images go to the second view.
    public int iop = 0;
    /**
     * Saves the camera thumbnail to the cache and shows it in the next image slot; any exception,
     * such as a missing "data" extra, is swallowed.
     */
    private void onCaptureImageResult(Intent data) {
        try{
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG at quality 90 is only the saved file copy; the view shows the original
        // thumbnail Bitmap.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // The file name is the current time in milliseconds, so each capture gets its own file in
        // the app cache.
        File destination = new File(getCacheDir(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo = null;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                }
            }
        }

        // The first image goes to ivImage and every later one overwrites ivImage2; nothing in this
        // class resets iop, so ivImage is filled only once.
        if(iop == 0)
        {
            ivImage.setImageBitmap(thumbnail);
            iop = 1;
        }
        else
        {
            ivImage2.setImageBitmap(thumbnail);
        }

        }catch (Exception ex){

        }

    }

    /**
     * Decodes the chosen gallery image; bm stays null when data is null or reading fails, which
     * clears the target view while iop still advances.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        try{
            Bitmap bm = null;
            if (data != null) {
                try {
                    bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(iop == 0)
            {
                ivImage.setImageBitmap(bm);
                iop = 1;
            }
            else
            {
                ivImage2.setImageBitmap(bm);
            }


        }catch (Exception ex){

        }

    }

    /**
     * Opens the database, runs one statement and closes it on each call, so callers need no
     * handle. An SQL error such as a duplicate prosearch key is swallowed after the handle is
     * closed.
     */
    public void execSql(String sql) {
        try {
            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

            String query = sql;

            db.execSQL(query);

            db.close();
        } catch (Exception r) {
            // Closes only a handle that was opened; a failure inside openOrCreateDatabase leaves
            // db as it was.
            if (db != null && db.isOpen()) db.close();
        }

    }

    /**
     * Writes the amount in words for a given currency and amount text. The currency spinner and
     * btnser's reply call it; the amount watcher does the same work inline but reads the spinner
     * itself.
     */
    public void readd(String currency, String amount) {
        try {

            String amo = amount;

            // An empty amount clears the label. Otherwise the label is fixed text, the converted
            // words, a space and the currency, for example "<prefix><words> " followed by the
            // currency string.
            if(amo.equals("")){ oppo.setText("");}else {

                String refg= currency;

                String s1 = WordIndexer.ConvertToArabicAlpha(amo);


                oppo.setText("المبلغ كتابة:" + s1 +" "+  refg);
            }
        } catch (Exception e) {
        }

    }

}
