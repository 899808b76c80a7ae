/*
 * Screen for entering and sending a money transfer. It collects the sender and receiver names and
 * mobile numbers, an amount, a currency and a transfer type, asks the server for a fee quote,
 * shows a confirmation dialog and then posts the transfer through one of two TransnService calls.
 * Four name and number fields get suggestions from a local SQLite table, prosearch, which Savvc
 * fills from each confirmed transfer. When a mobile or Wi-Fi network is connected, the currency
 * and type spinners are filled from Retrofit calls; otherwise they come from string-array
 * resources. The fields tsty and SenderNameValid carry the three-name checks from the text
 * watchers to the Save handler, which recomputes them before it reads them. The static
 * contactTarget is set by selectNumber or onClickSelectContact and read after a contact is picked,
 * to choose which pair of fields gets the picked name and number.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.NewAmo;
import com.bravovex.AlsareeaCkash.Models.OrderModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TransnService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity behind the transfer form. All of its network calls go through Retrofit services built
 * once in onCreate, and its database calls each open and close the same named SQLite database.
 */
public class TransAsm  extends AppCompatActivity{
   public static int G=409;
    /**
     * Response list from the last fee quote made by the Save flow. Only element 0 is ever read,
     * and an empty list throws inside the callback, so no confirmation dialog is shown.
     */
    List<NewAmo> Rgasmlist;
   /**
    * Response list from the last quote made by the quote button or by the currency spinner
    * listener. As with Rgasmlist, only element 0 is read.
    */
   List<NewAmo> Rgasmlistn;
   /**
    * Currency list returned by getCurrency. The spinner shows each element's PRORAMZAMLH, and the
    * selected label string is what gets sent as the currency.
    */
   List<CurrencyModel> currencylist;
   TransnService transnService;
   /**
    * Order-type list returned by getCurrenc. Each element's name becomes a label in txtdesc, and
    * the selected label is sent as obj3.
    */
   List<OrderModel> Orderlist;
   CurrencyService currencyService;
   OrdService ordService;
   TrhilService trhilService;
   RgasmService rgasmService;
   /**
    * Instance used only for findWord in the name checks. ConvertToArabicAlpha is called on the
    * WordIndexer class itself.
    */
   WordIndexer WordIndexe;
   /**
    * One progress dialog shared by every request on this screen. It is shown before a request and
    * dismissed on each end path. The two startup requests share it, so whichever finishes first
    * hides it while the other may still be running.
    */
   ProgressDialog dialogg;
    /**
     * Set in onActivityResult from the picker's result, then read by retrieveContactName and
     * retrieveContactNumber, in that order.
     */
    private Uri uriContact;
   String NameHolder ;
   String NumberHolder;
    EditText txtamount ;
    /**
     * Shows the last fee quote as "fee currency". It is cleared whenever the amount text changes
     * and before each new quote, so a shown quote always belongs to the current amount.
     */
    TextView txtamo ;
    /**
     * Shows the amount in words with the currency label. Save copies this text into the
     * confirmation dialog.
     */
    TextView oppo ;
    Spinner spinnercurrency;
 /**
  * A Spinner holding the transfer-type labels, despite its name. Its selection becomes obj3 and
  * the second half of every quote's currency:type string.
  */
 Spinner txtdesc;
 /**
  * Contact row id taken from the last pick. It is a field, so when the contact cursor is empty it
  * keeps the id from the previous pick and the phone query then uses that.
  */
 private String contactID;
    private String title;
    private String detailText ;
 /**
  * One request code serves both contact buttons. contactTarget, not the request code, tells
  * onActivityResult which fields to fill.
  */
 private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private static final String TAG = TransAsm.class.getSimpleName();

    /**
     * Shared by the four suggestion watchers, execSql and SQLiteDataBaseBuildmsea. Each use opens
     * its own handle with openOrCreateDatabase, stores it here and closes it when done.
     */
    private  SQLiteDatabase db;
    private  String DATABASE_NAME="AlsareeaCkash";
    /**
     * A single-column table whose bname is the primary key, so each stored suggestion appears
     * once. IF NOT EXISTS lets the build method run on every online start without error.
     */
    private  String SQL_CREATEmsea="CREATE TABLE IF NOT EXISTS prosearch(bname VARCHAR PRIMARY KEY);";
    /**
     * Static, so the value survives across instances of this activity in the same process. 0
     * routes a picked contact to the receiver fields; any other value, including the starting 2,
     * routes it to the sender fields.
     */
    static int contactTarget = 2;
    /**
     * Holds the last INSERT statement built by Savvc before execSql runs it.
     */
    String SQLiteDataBaseQueryHolder ;
    /**
     * Shared by the four suggestion watchers, each of which reassigns it on every keystroke that
     * leads to a query.
     */
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Nearly all setup sits in this one try. If anything throws before the Save listener is
        // attached, the rest of the block is skipped, the catch hides the progress dialog, and
        // setup carries on with the amount watcher, the quote button and the currency listener
        // after it.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_trans_asm);
            String pkwt=getPackageName();
            int rbbbhg=pkwt.compareTo("com.bravovex.AlsareeaCkash");
            if(rbbbhg!=0){
                // Fails on purpose and is swallowed when the package name differs
                String pkwtm=null;
                try{
                    pkwtm.getBytes();
                }catch (Exception e){

                }
            }

            WordIndexe = new WordIndexer();
            // Each service is built once here and reused for every request the screen makes.
            currencyService = RestClient.createService(CurrencyService.class);
            ordService = RestClient.createService(OrdService.class);
            dialogg = new ProgressDialog(this);
            // This message stays the same for every request that shows the dialog.
            dialogg.setMessage("جاري التنفيذ...");

            transnService = RestClient.createService(TransnService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);
            txtamount = (EditText) findViewById(R.id.txtamount);
            final AutoCompleteTextView txtm = (AutoCompleteTextView) findViewById(R.id.txtmr);
        final AutoCompleteTextView mboo = (AutoCompleteTextView) findViewById(R.id.mbom);
        final AutoCompleteTextView txtcustomerno = (AutoCompleteTextView) findViewById(R.id.txtcustomerno);
        oppo = (TextView) findViewById(R.id.TextMessgrd);
        spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);
        txtamo = (TextView) findViewById(R.id.txtamo);
        txtdesc = (Spinner) findViewById(R.id.txtdesc);
        // One-element arrays, because locals captured by the anonymous callbacks must be
        // effectively final. The fee callback writes element 0 of each, and the confirmation text
        // reads them back later.
        double convertedAmount[] = {0.0};
        String convertedCurrency[] = {"0"};
        final AutoCompleteTextView mbo = (AutoCompleteTextView) findViewById(R.id.mbo);

        final AutoCompleteTextView piann = (AutoCompleteTextView) findViewById(R.id.piann);
        spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);



            // Suggestion lookup for the receiver mobile field. Each non-empty change runs a LIKE
            // %text% query on prosearch. Typing "77", for example, matches any stored value that
            // contains 77. A % or _ typed by the user still acts as a LIKE wildcard, because it
            // lands inside the pattern.
            mbo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                   // Reads the field itself. It holds the same text as s at this point.
                   String query = mbo.getText().toString();
                    // Empty text runs no query, so the previous adapter and its suggestions stay
                    // in place.
                    if (!query.equals("")) {
                        ArrayAdapter adapter2;
                        try {
                            // The database is opened on every keystroke and closed at the end of
                            // this block.
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                            // The value is passed as a bound argument, and the literal LIMIT keeps
                            // the dropdown to at most eight entries.
                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? " + "LIMIT " + 8, new String[]{"%" + query + "%"});
                            ArrayList<String> list = new ArrayList<>();
                            if (cursor != null ) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        try {
                                            // A row whose bname cannot be read is skipped, and the
                                            // loop goes on to the next row.
                                            list.add(cursor.getString(cursor.getColumnIndex("bname")));
                                        } catch (Exception ignored) {


                                        }
                                    } while (cursor.moveToNext());
                                    // The cursor is closed here when it returned rows. It is closed
                                    // again below, with the database, in every case.
                                    cursor.close();
                                    cursor.deactivate();
                                }
                                try {
                               // A new adapter is built on every query, even from an empty list.
                               // An empty list clears the old suggestions.
                               adapter2 = new ArrayAdapter<String>(TransAsm.this, android.R.layout.simple_spinner_dropdown_item, list);
                                // A threshold of 1 opens the dropdown after a single typed
                                // character.
                                mbo.setThreshold(1);
                                mbo.setAdapter(adapter2);
                            } catch (Exception e) {
                                Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                            cursor.close();
                            db.close();




                            }
                        } catch (Exception e) {
                            Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        try {
            // Prefills the sender name and sender mobile from default preferences, with "0" for a
            // missing key. This runs before the watchers on these two fields are attached, so the
            // prefill triggers neither a suggestion query nor the name check.
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String NamemobiLL = sharedpreferences.getString("Namemobil", "0");
            String NameaccLL = sharedpreferences.getString("Nameacc", "0");
            txtm.setText(NameaccLL);
            mboo.setText(NamemobiLL);
        }
        catch (Exception ignore){}
            // Sender mobile suggestions, made the same way as for the receiver mobile.
            // setThreshold is not called here, so AutoCompleteTextView's default threshold of 2
            // applies.
            mboo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String query = mboo.getText().toString();
                    if (!query.equals("")) {
                        ArrayAdapter adapter2;
                        try {
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? " + "LIMIT " + 8, new String[]{"%" + query + "%"});
                            ArrayList<String> list = new ArrayList<>();
                            if (cursor != null ) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        try {
                                            list.add(cursor.getString(cursor.getColumnIndex("bname")));
                                        } catch (Exception ignored) {


                                        }
                                    } while (cursor.moveToNext());
                                    cursor.close();
                                    cursor.deactivate();
                                }
                                try {
                                    adapter2 = new ArrayAdapter<String>(TransAsm.this, android.R.layout.simple_spinner_dropdown_item, list);
                                    mboo.setAdapter(adapter2);
                                } catch (Exception e) {
                                    Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                                cursor.close();
                                db.close();




                            }
                        } catch (Exception e) {
                            Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Suggestions for piann, made the same way. Its text also turns red once an adapter
            // has been set, and no shown code sets it back.
            piann.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String query = piann.getText().toString();
                    if (!query.equals("")) {
                        ArrayAdapter adapter2;
                        try {
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? " + "LIMIT " + 8, new String[]{"%" + query + "%"});
                            ArrayList<String> list = new ArrayList<>();
                            if (cursor != null ) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        try {
                                            list.add(cursor.getString(cursor.getColumnIndex("bname")));
                                        } catch (Exception ignored) {


                                        }
                                    } while (cursor.moveToNext());
                                    cursor.close();
                                    cursor.deactivate();
                                }
                                try {
                                    adapter2 = new ArrayAdapter<String>(TransAsm.this, android.R.layout.simple_spinner_dropdown_item, list);
                                    piann.setThreshold(1);
                                    piann.setAdapter(adapter2);
                                    // The colour is set on every successful lookup, not only the
                                    // first one.
                                    piann.setTextColor(Color.RED);

                                } catch (Exception e) {
                                    Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                                cursor.close();
                                db.close();




                            }
                        } catch (Exception e) {
                            Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        // Receiver name field. onTextChanged gives suggestions as above, and afterTextChanged runs
        // the three-name check that sets tsty.
        txtcustomerno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = txtcustomerno.getText().toString();
                if (!query.equals("")) {
                    ArrayAdapter adapter2;
                    try {
                        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                        cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? " + "LIMIT " + 8, new String[]{"%" + query + "%"});
                        ArrayList<String> list = new ArrayList<>();
                        if (cursor != null ) {
                            if (cursor.moveToFirst()) {
                                do {
                                    try {
                                        list.add(cursor.getString(cursor.getColumnIndex("bname")));
                                    } catch (Exception ignored) {


                                    }
                                } while (cursor.moveToNext());
                                cursor.close();
                                cursor.deactivate();
                            }
                            try {
                                adapter2 = new ArrayAdapter<String>(TransAsm.this, android.R.layout.simple_spinner_dropdown_item, list);
                                txtcustomerno.setThreshold(1);
                               txtcustomerno.setAdapter(adapter2);
                            } catch (Exception e) {
                                Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                            cursor.close();
                            db.close();




                        }
                    } catch (Exception e) {
                        Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error is set first and cleared only when the check passes, so any text that
                // fails the check, or never reaches it, is left marked.
                try {
                    // pos must be above 0: the text needs a space that is not its first character.
                    // "Ali" gives -1 and " Ali" gives 0. Both skip the check, so tsty keeps its
                    // last value while the error stays shown.
                    int pos=txtcustomerno.getText().toString().indexOf(" ");
                    txtcustomerno.setError("فضلآ يجب ان لا يقل اسم المستلم عن 3 اسماء");
                    // Collapses runs of spaces in the order 4, 3, 2, 5. Five spaces first become
                    // two (four replaced by one, plus the leftover one), and the two-space step
                    // then makes them one, so "a     b" becomes "a b".
                    String amoo =txtcustomerno.getText().toString().replaceAll("    ", " ").replaceAll("   ", " ").replaceAll("  ", " ").replaceAll("     ", " ");

                    if((pos != -1) &&(pos != 0)) {

                        // findWord gets the collapsed text and a single space. A result of 3 or
                        // more counts as a pass.
                        if (WordIndexe.findWord(amoo, " ") >= 3) {

                            // Save reads this flag, and it recomputes it first.
                            tsty=1;
                            txtcustomerno.setError(null);
                        }
                        else
                        {
                            tsty=0;
                            txtcustomerno.setError("فضلآ يجب ان لا يقل اسم المستلم عن 3 اسماء");
                        }

                    }
                }catch (Exception ignored){}
            }
        });
        // Sender name field. It gets suggestions like the other fields, and its afterTextChanged
        // runs the same check but writes SenderNameValid.
        txtm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = txtm.getText().toString();
                if (!query.equals("")) {
                    ArrayAdapter adapter2;
                    try {
                        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                        cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? " + "LIMIT " + 8, new String[]{"%" + query + "%"});
                        ArrayList<String> list = new ArrayList<>();
                        if (cursor != null ) {
                            if (cursor.moveToFirst()) {
                                do {
                                    try {
                                        list.add(cursor.getString(cursor.getColumnIndex("bname")));
                                    } catch (Exception ignored) {


                                    }
                                } while (cursor.moveToNext());
                                cursor.close();
                                cursor.deactivate();
                            }
                            try {
                                adapter2 = new ArrayAdapter<String>(TransAsm.this, android.R.layout.simple_spinner_dropdown_item, list);
                                txtm.setThreshold(1);
                                txtm.setAdapter(adapter2);
                            } catch (Exception e) {
                                Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                            cursor.close();
                            db.close();




                        }
                    } catch (Exception e) {
                        Toast.makeText(TransAsm.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Same rule as for the receiver: a space after the first character is needed
                    // before findWord is consulted.
                    int pos=txtm.getText().toString().indexOf(" ");
                    txtm.setError("فضلآ يجب ان لا يقل اسم المرسل عن 3 اسماء");
                    String amoo =txtm.getText().toString().replaceAll("    ", " ").replaceAll("   ", " ").replaceAll("  ", " ").replaceAll("     ", " ");

                    // With no inner space, SenderNameValid keeps its last value here. Save resets
                    // it to 0 before it checks again.
                    if((pos != -1) &&(pos != 0)) {

                        if (WordIndexe.findWord(amoo, " ") >= 3) {

                            // Save reads this flag.
                            SenderNameValid = 1;
                            txtm.setError(null);
                        }
                        else
                        {
                            SenderNameValid = 0;
                            txtm.setError("فضلآ يجب ان لا يقل اسم المرسل عن 4 اسماء");
                        }
                    }
                }catch (Exception ignored){}
            }
        });

        // Only the mobile and Wi-Fi network types are inspected. Any other kind of connection
        // takes the offline branch.
        ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Offline means neither type is reported as CONNECTED, with a null NetworkInfo counted as
        // not connected.
        if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) && (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {
            try {
                // Offline setup fills the currency spinner from spinnercurrencyitems and the type
                // spinner from spinnertypeor. No server call is made and the prosearch table is
                // not created.
                String[] year = getResources().getStringArray(R.array.spinnercurrencyitems);
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, year);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercurrency.setAdapter(spinnerAdapter);

                // The labels from this array are what the Save flow then sends as obj3.
                String[] yearT = getResources().getStringArray(R.array.spinnertypeor);
                ArrayAdapter<String> spinnerAdapterTyp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, yearT);
                spinnerAdapterTyp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                txtdesc.setAdapter(spinnerAdapterTyp);
            } catch (Exception ignored2) {
            }
        } else {
            //تم الاتصال بالانترنت
            Call<List<OrderModel>> orderList = null;
            // Online setup shows progress, makes sure the suggestion table exists, then builds the
            // order-type request.
            try {
                dialogg.show();
                try {
                    // This is the only place the prosearch table is created. After a purely
                    // offline start, a suggestion query can throw, and its catch then shows the
                    // exception message as a toast.
                    SQLiteDataBaseBuildmsea();
                }
                catch (Exception ignored){}
                // An RSA(0) instance is created and dropped here, as before each request below.
                new RSA(0);
                // getCurrenc on OrdService returns the order types that fill txtdesc.
                orderList = ordService.getCurrenc();
            } catch (Exception e) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception ignored24) {
                }
                Toast.makeText(this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
            }

            // orderList stays null only if building the call threw, and in that case the dialog
            // was already dismissed and a toast shown.
            if (orderList != null) {
                try {
                    // Retrofit runs Android callbacks on the main thread, so these handlers update
                    // views directly.
                    orderList.enqueue(new Callback<List<OrderModel>>() {
                        @Override
                        public void onResponse(Call<List<OrderModel>> call, Response<List<OrderModel>> response) {
                                try {
                                    // Only a non-null, successful response fills the spinner. Any
                                    // other response hides progress and shows the no-data toast.
                                    if (response != null && response.isSuccessful()) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ignored) {
                                        }
                                        try {
                                            Orderlist = response.body();
                                            ArrayList<String> year = new ArrayList<String>();
                                            // Each element's name is added in order. An element
                                            // that throws is skipped, and a null body throws into
                                            // the catch, which hides progress.
                                            for (int y = 0; y < response.body().size(); y++) {
                                                try {
                                                    year.add(response.body().get(y).name);
                                                } catch (Exception ignored3) {
                                                }
                                            }
                                            Random rand = new Random();

                                            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(TransAsm.this, android.R.layout.simple_spinner_item, year);
                                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            // The new adapter replaces the one on txtdesc, and its
                                            // first label becomes the selection.
                                            TransAsm.this.txtdesc.setAdapter(spinnerAdapter);
                                        } catch (Exception ignored) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ignored32) {
                                            }
                                        }

                                    } else {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ignored22) {
                                        }

                                        Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ignored22) {


                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {
                                    }

                                }
                        }

                        @Override
                        public void onFailure(Call<List<OrderModel>> call, Throwable t) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ignored23) {
                            }
                            Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                        }
                    });
                }catch (Exception ignored3){

                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ignored24) {
                    }

                }
            }
            // The currency request is made whenever the device is online, whatever happened to the
            // order-type request. It shows the shared dialog again.
            try {
                dialogg.show();
        new RSA(0);
            // Returns the currency list. The label strings it produces are later sent as
            // CurrencyId.
            Call<List<CurrencyModel>> currencyList = currencyService.getCurrency();
            try {
                currencyList.enqueue(new Callback<List<CurrencyModel>>() {
                @Override
                public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                    try {
                            if (response != null && response.isSuccessful()) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ignored) {
                                }
                                // A null body throws at size(), and the outer catch then hides
                                // progress without a toast.
                                currencylist = response.body();
                                ArrayList<String> year = new ArrayList<String>();
                                for (int y = 0; y < response.body().size(); y++) {
                                    try {
                                        // PRORAMZAMLH supplies each spinner label, and an element
                                        // that throws is left out.
                                        year.add(response.body().get(y).PRORAMZAMLH);
                                    } catch (Exception ignored3) {
                                    }
                                }
                                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(TransAsm.this, android.R.layout.simple_spinner_item, year);
                                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Setting a new adapter can make the Spinner select its first
                                // item, which reaches the currency listener attached at the end of
                                // onCreate.
                                spinnercurrency.setAdapter(spinnerAdapter);
                            }else {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ignored21) {}
                                Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                    }
                    catch (Exception ignored){
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ignored10) {}
                    }

                }
                @Override
                public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ignored) {
                    }
                    Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }
            });
            }catch (Exception e){
                // Reached only when enqueue itself throws. The user then sees a session toast
                // instead of the no-data one.
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception e2) {
                }
                Toast.makeText(this," تم انتهاء الجلسة ..", Toast.LENGTH_SHORT).show();

            }
            } catch (Exception ignored) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception e3) {
                }
            }

        }



        // Session user name, or the literal "null" when it is unset. It is sent with each Save
        // quote and as PROZPAINNO in the transfer.
        String Id = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());

            // This is the same view that spinnercommitiontype finds later in onCreate. That later
            // setAdapter replaces this one, so Save reads its DiscountType from the
            // spinnertypeitemsner labels whenever both run.
            final Spinner spinnercommitiontypeb  = (Spinner)findViewById(R.id.spinnercommitiontype);

        String[] yearf = getResources().getStringArray(R.array.spinnertypeitems);
        ArrayAdapter<String> spinnerAdapterf = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, yearf);
        spinnerAdapterf.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnercommitiontypeb.setAdapter(spinnerAdapterf);
        final Button btnSave = (Button) findViewById(R.id.btnSave);
        // The listener's fields persist from click to click for as long as the button keeps this
        // listener. A value picked on an earlier click, such as CurrencyId or obj3, stays when a
        // later click finds no selection.
        btnSave.setOnClickListener(new View.OnClickListener() {

            int mo = 0;


            double mn = 0.0;

            String tc = "0";

            // "-1" stays and is sent when the currency spinner has no selection on the first Save.
            String CurrencyId = "-1";

            // The transfer type label. "-1" is not empty, so it passes the empty check below when
            // no type has been selected.
            String  obj3  = "-1";

            // The label from the commission spinner. It is compared against one exact label when
            // the shown amount is computed.
            String DiscountType = "-1";


            @Override
            public void onClick(final View view) {
                // Progress is shown at once. Each stop path below dismisses it.
                dialogg.show();


                try {

                    // Reset before the check so that a receiver name with no inner space counts as
                    // invalid here. The watcher instead leaves the flag unchanged.
                    tsty=0;
                    int pos=txtcustomerno.getText().toString().indexOf(" ");
                    txtcustomerno.setError("فضلآ يجب ان لا يقل اسم المستلم عن 4 اسماء");
                    // Collapses the spaces as in the watcher: five spaces end as one.
                    String amoo =txtcustomerno.getText().toString().replaceAll("    ", " ").replaceAll("   ", " ").replaceAll("  ", " ").replaceAll("     ", " ");

                    // A first space at index 0 or no space at all skips the findWord check, so
                    // tsty stays 0.
                    if((pos != -1) &&(pos != 0)) {

                        if (WordIndexe.findWord(amoo, " ") >= 3) {

                            tsty=1;
                            txtcustomerno.setError(null);
                        }
                        else
                        {
                            tsty=0;
                            txtcustomerno.setError("فضلآ يجب ان لا يقل اسم المستلم عن 4 اسماء");
                        }

                    }
                }catch (Exception ignored){}

                try {

                    // Same reset-then-check as for the receiver, this time for the sender name.
                    SenderNameValid = 0;
                    int pos=txtm.getText().toString().indexOf(" ");
                    txtm.setError("فضلآ يجب ان لا يقل اسم المرسل عن 4 اسماء");
                    String amoo =txtm.getText().toString().replaceAll("    ", " ").replaceAll("   ", " ").replaceAll("  ", " ").replaceAll("     ", " ");

                    if((pos != -1) &&(pos != 0)) {

                        if (WordIndexe.findWord(amoo, " ") >= 3) {

                            SenderNameValid = 1;
                            txtm.setError(null);
                        }
                        else
                        {
                            SenderNameValid = 0;
                            txtm.setError("فضلآ يجب ان لا يقل اسم المرسل عن 4 اسماء");
                        }

                    }
                }catch (Exception ignored){}


                    // Checks run in this order: amount, sender name, sender mobile, receiver name,
                    // type, receiver mobile, receiver three-name flag, sender three-name flag. The
                    // first failure hides progress, shows Save again and points the user at a
                    // field.
                    try{

                        Snackbar.make(view, "جاري التنفيذ...", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();
                        // Save is hidden while a transfer is being prepared. The stop and failure
                        // paths below make it visible again.
                        btnSave.setVisibility(View.GONE);
                        String amoo = txtamount.getText().toString();
                        String customerno = txtcustomerno.getText().toString();
                        try {
                             // Position -1 means the spinner has no selection, and obj3 then keeps
                             // its earlier value.
                             if (txtdesc.getSelectedItemPosition() != -1)
                            {
                                obj3 =txtdesc.getSelectedItem().toString();
                            }

                        } catch (Exception ignored3) {

                        }

                        String mbound=mbo.getText().toString();
                        final String m=txtm.getText().toString();
                        final String mboom=mboo.getText().toString();
                        // Only emptiness is checked here. Text that is not a number passes and
                        // throws later at parseDouble, which the outer catch turns into the "0"
                        // toast.
                        if (amoo.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ignored) {
                            }

                            Toast.makeText(TransAsm.this, getString(R.string.x1), Toast.LENGTH_SHORT).show();
                            txtamount.requestFocus();
                            txtamount.setError(getString(R.string.x1));
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(view, "اكتب المبلغ", Snackbar.LENGTH_SHORT).setAction("Action", null).show();


                        } else {

                            // An empty sender name stops here before any mobile number is looked
                            // at.
                            if (m.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ignored) {
                                }
                                Toast.makeText(TransAsm.this, "من فضلك اكتب اسم المرسل", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, "اكتب اسم المرسل", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                txtcustomerno.requestFocus();

                            } else {

                                // The sender mobile needs at least nine characters. "77123456" has
                                // eight and is rejected, while "771234567" passes.
                                if (!mboom.equals("")) {
                                    // The check counts characters, not digits, so spaces or dashes
                                    // in the field count toward the nine.
                                    if (mboom.length() >= 9) {


                                        // An empty receiver name stops here, before its three-name
                                        // flag is consulted.
                                        if (customerno.equals("")) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ignored) {
                                            }
                                            Toast.makeText(TransAsm.this, getString(R.string.x2), Toast.LENGTH_SHORT).show();
                                            btnSave.setVisibility(View.VISIBLE);
                                            Snackbar.make(view, "اكتب اسم المستلم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                            txtcustomerno.setError(getString(R.string.x2));

                                            txtcustomerno.requestFocus();

                                        } else {

                                            // Fails only for an empty label, so the default "-1"
                                            // passes.
                                            if (obj3.equals("")) {

                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ignored) {
                                                }

                                                Toast.makeText(TransAsm.this, getString(R.string.x3), Toast.LENGTH_SHORT).show();
                                                txtdesc.requestFocus();
                                                btnSave.setVisibility(View.VISIBLE);
                                                Snackbar.make(view, "اكتب ملاحظات", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                                            } else {
                                                // The receiver mobile gets the same rule as the
                                                // sender mobile: non-empty and at least nine
                                                // characters.
                                                if (!mbound.equals("")) {
                                                    // Eight characters or fewer land in the else branch,
                                                    // which marks the mobile field with the txtmobl
                                                    // string.
                                                    if(mbound.length() >= 9) {

                                                        // Both flags must be 1. tsty was recomputed at the
                                                        // start of this click, and the sender flag is tested
                                                        // in the nested if.
                                                        if (tsty == 1) {
                                                            if (SenderNameValid==1)
                                                        {






                                                        // One-element array so the fee callback can write
                                                        // the amount that the confirmation shows.
                                                        final double[] hnm = {0.0};

                                                        // "1,000" throws here and falls to the outer catch.
                                                        // "1e3" parses as 1000.0.
                                                        final double Amount = Double.parseDouble(txtamount.getText().toString());
                                                        try {
                                                            // With no selection, CurrencyId keeps the value from
                                                            // an earlier click, or "-1" on the first click.
                                                            if (spinnercurrency.getSelectedItemPosition() != -1)
                                                            {
                                                                CurrencyId =spinnercurrency.getSelectedItem().toString();
                                                            }

                                                        } catch (Exception ignored5) {

                                                        }
                                                        final String ToCustomer = txtcustomerno.getText().toString();

                                                        final String mob = mbo.getText().toString();
                                                        // The sender mobile parsed as an int. "0771234567"
                                                        // gives 771234567 because leading zeros are dropped.
                                                        // A value above 2147483647, such as "9671234567",
                                                        // throws into the outer catch.
                                                        int mm = Integer.parseInt(mboo.getText().toString());
                                                        final String namm = txtm.getText().toString();
                                                        mo++;
                                                        // Stays null only when building the quote throws,
                                                        // and that catch returns before enqueue.
                                                        Call<List<NewAmo>> checkFile=null;
                                                        try
                                                        {
                                                            new RSA(0);
                                                            NewAmo ntt=new NewAmo();
                                                            ntt.a=Id;
                                                            ntt.df=Amount;
                                                            // Currency and type joined with a colon, so "X" and
                                                            // "Y" become "X:Y".
                                                            String sfdfds=CurrencyId + ":" + obj3;
                                                            ntt.c=sfdfds;
                                                            // Transnmol returns a list whose first element is
                                                            // the quote used below.
                                                            checkFile = transnService.Transnmol(ntt);

                                                        }
                                                        catch (Exception ex){

                                                            try{
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            }catch(Exception ignored1){}
                                                            try {
                                                                Toast.makeText(TransAsm.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                                                btnSave.setVisibility(View.VISIBLE);
                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                // Leaves onClick after telling the user to connect,
                                                                // with Save visible again.
                                                                return;
                                                            }catch (Exception i2){

                                                                try {
                                                                    dialogg.dismiss();
                                                                    dialogg.cancel();
                                                                } catch (Exception ignored1) {
                                                                }

                                                                Toast.makeText(TransAsm.this, "0", Toast.LENGTH_SHORT).show();
                                                                btnSave.setVisibility(View.VISIBLE);
                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                return;
                                                        }
                                                        }

                                                        try
                                                        {
                                                            // The quote result drives the confirmation dialog.
                                                            // Nothing is sent for the transfer until its OK
                                                            // button is pressed.
                                                            checkFile.enqueue(new Callback<List<NewAmo>>() {
                                                                @Override
                                                                public void onResponse(Call<List<NewAmo>> call, Response<List<NewAmo>> response) {
                                                                    try {
                                                                        // A null response skips every branch, so progress is
                                                                        // not dismissed on that path.
                                                                        if (response != null)
                                                                            if (response.isSuccessful()) {

                                                                                try {
                                                                                    dialogg.dismiss();
                                                                                    dialogg.cancel();
                                                                                } catch (Exception ignored) {
                                                                                }

                                                                                final AlertDialog alret;
                                                                                try {
                                                                                    // Stored in the field as well as read locally.
                                                                                    Rgasmlist = response.body();
                                                                                    List<Integer> year = new ArrayList<Integer>();
                                                                                    // Only the first element is read. Its df is the fee
                                                                                    // and its c is the fee currency. An empty list
                                                                                    // throws, and the confirmation is not shown.
                                                                                    Double cvv=Rgasmlist.get(0).df;
                                                                                    String sacfsa=String.valueOf(cvv);
                                                                                    convertedAmount[0] = Double.valueOf(cvv);
                                                                                    convertedCurrency[0] = Rgasmlist.get(0).c;
                                                                                } catch (Exception ignored) {
                                                                                    try {
                                                                                        dialogg.dismiss();
                                                                                        dialogg.cancel();
                                                                                    } catch (Exception ignored3) {
                                                                                    }

                                                                                    Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                    return;
                                                                                }
                                                                                tc = mob;

                                                                                mn = Amount;
                                                                                try {
                                                                                    // With no selection, DiscountType keeps its earlier
                                                                                    // value, or "-1" on the first click.
                                                                                    if (spinnercommitiontypeb.getSelectedItemPosition() != -1)
                                                                                    {
                                                                                        DiscountType=spinnercommitiontypeb.getSelectedItem().toString();
                                                                                    }

                                                                                } catch (Exception ignored) {

                                                                                }
                                                                                // A new Random per quote, used only for the
                                                                                // reference number below.
                                                                                Random rand = new Random();
                                                                                // nextInt(9000000) gives 0 to 8999999, and the text
                                                                                // is then prefixed with "44". 1234567 becomes
                                                                                // 441234567 and 5 becomes 445, so the largest value,
                                                                                // 448999999, still fits in an int.
                                                                                int randomIndex = rand.nextInt(9000000);
                                                                                String counter22 = String.valueOf(randomIndex);
                                                                                String counter23 = "44"+counter22;
                                                                                int dct=Integer.valueOf(counter23);
                                                                                // The shown amount is reduced by the fee only when
                                                                                // both labels match exactly. For an amount of 10000
                                                                                // with a fee of 500 it shows 9500.0; any other
                                                                                // pairing shows 10000.0.
                                                                                if(DiscountType.equals("خصم العمولة من المبلغ") && CurrencyId.equals("يمني"))
                                                                                    hnm[0] = Double.valueOf(Amount - convertedAmount[0]);
                                                                                else
                                                                                    hnm[0] = Double.valueOf(Amount);
                                                                                // The amount-in-words text from oppo is copied into
                                                                                // the confirmation dialog as it stands when the
                                                                                // quote arrives.
                                                                                final String resa = oppo.getText().toString();

                                                                                // The confirmation uses the custom success-dialog
                                                                                // layout with the AlertDialogTheme style.
                                                                                final AlertDialog.Builder builder = new AlertDialog.Builder(TransAsm.this,R.style.AlertDialogTheme);
                                                                                View view3 = LayoutInflater.from(TransAsm.this).inflate(R.layout.layout_seccuss_dialog, (ConstraintLayout) findViewById(R.id.layoutdialogon));
                                                                                Animation animsa = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);
                                                                                // Either branch starts the slide-down animation and
                                                                                // leaves the view visible.
                                                                                if (view3.getVisibility() == View.INVISIBLE) {
                                                                                    view3.startAnimation(animsa);
                                                                                    view3.setVisibility(View.VISIBLE);
                                                                                } else {
                                                                                    view3.startAnimation(animsa);
                                                                                    view3.setVisibility(View.VISIBLE);
                                                                                }
                                                                                builder.setView(view3);
                                                                                final TextView tv = (TextView) view3.findViewById(R.id.tetttital);

                                                                                tv.setText("تاكيد عملية ارسال الحوالة");



                                                                                final TextView tvm = (TextView) view3.findViewById(R.id.TextMessgrd);
                                                                                tvm.setText(resa);
                                                                                final LinearLayout ll=(LinearLayout) view3.findViewById(R.id.saog);
                                                                                ll.setVisibility(View.GONE);
                                                                                final TextView tvm2 = (TextView) view3.findViewById(R.id.TextMessg);
                                                                                // The shown sum is hnm[0] and the fee is
                                                                                // convertedAmount[0] with its currency. With the
                                                                                // example above the text carries 9500.0 and 500.0.
                                                                                tvm2.setText(" هــل انت متأكد ارسال مبلغ " + hnm[0] + " " + CurrencyId  + " الى      بإسم المستلم " + ToCustomer+" " + DiscountType + "  خدمات التحويل " +convertedAmount[0]+" " +convertedCurrency[0]);
                                                                                final Button btnactionb = (Button) view3.findViewById(R.id.btnaction);
                                                                                btnactionb.setText("موافق");
                                                                                final Button btnactionmb = (Button) view3.findViewById(R.id.btnactionm);
                                                                                btnactionmb.setText("الغاء");
                                                                                final ImageView imgb = (ImageView) view3.findViewById(R.id.imgresu);
                                                                                imgb.setImageResource(R.drawable.ic_error);

                                                                                // alret is final so the two button listeners can
                                                                                // dismiss it.
                                                                                alret = builder.create();
                                                                                view3.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {

                                                                                    @Override

                                                                                    public void onClick(View v) {
                                                                                        // Confirm: closes the dialog and builds the transfer
                                                                                        // request from values captured when the quote
                                                                                        // arrived, not from the fields as they are now.
                                                                                        alret.dismiss();
                                                                                        Toast.makeText(TransAsm.this, " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();

                                                                                        PROSOFTTMHMLllm lggl = new PROSOFTTMHMLllm();
                                                                                        // Each session value becomes the literal "null" when
                                                                                        // unset.
                                                                                        String uname = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                                                                                        String Idm = String.valueOf(SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString());
                                                                                        String deviceserial = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());

                                                                                        // HSABT takes the receiver name and MGHSAB the
                                                                                        // entered Amount. That is the full amount, not the
                                                                                        // reduced hnm[0] shown in the dialog.
                                                                                        lggl.HSABT = ToCustomer;
                                                                                        lggl.MGHSAB = Amount;
                                                                                        lggl.RGMFATSQ = dct;
                                                                                        lggl.NFOSRQP = 20;
                                                                                        lggl.TRIHFAQ = namm;
                                                                                        // Five parts joined by "l:l": discount type, piann
                                                                                        // text, device serial, user name and UPsd. For
                                                                                        // example "T", "N", "S", "U", "P" give
                                                                                        // "Tl:lNl:lSl:lUl:lP".
                                                                                        lggl.PIANFSQ = DiscountType+ "l:l" +piann.getText().toString() + "l:l" +deviceserial+ "l:l" +uname+ "l:l" +Idm;
                                                                                        lggl.TPSQFA = 1;
                                                                                        lggl.FATP = mm;

                                                                                        lggl.SCMKZ = mob;
                                                                                        lggl.FARID = 1;
                                                                                        lggl.RMZAMLH =CurrencyId;
                                                                                        lggl.SARFAMLH = 1.0;
                                                                                        lggl.MRTC =obj3;
                                                                                        lggl.PROZPAINNO =Id;

                                                                                        try {
                                                                                            // Four values are offered to the suggestion table
                                                                                            // before the request is sent, so they are stored
                                                                                            // even if the transfer then fails. Savvc keeps only
                                                                                            // values of five or more characters.
                                                                                            dialogg.show();
                                                                                            Savvc(mob);
                                                                                            Savvc(piann.getText().toString());
                                                                                            Savvc(namm);
                                                                                            Savvc(ToCustomer);

                                                                                        }catch (Exception ignored11){}

                                                                                        // An exact match on this one label sends the request
                                                                                        // through Transnm. Every other type goes through
                                                                                        // Transn.
                                                                                        if (obj3.equals("ارسال444 حوالة مباشرة")) {
                                                                                            try {
                                                                                                new RSA(0);
                                                                                                Call<String> finalAds = transnService.Transnm(lggl);
                                                                                                finalAds.enqueue(new Callback<String>() {
                                                                                                    @Override
                                                                                                    public void onResponse(Call<String> call, Response<String> response) {
                                                                                                            // Success clears the form, closes this screen, opens
                                                                                                            // Ret and toasts the response body.
                                                                                                            if (response != null && response.isSuccessful()) {
                                                                                                                try {
                                                                                                                    dialogg.dismiss();
                                                                                                                    dialogg.cancel();
                                                                                                                } catch (Exception ignored) {
                                                                                                                }

                                                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                                                txtamount.setText("");
                                                                                                                txtcustomerno.setText("");
                                                                                                                mbo.setText("");


                                                                                                                // finish() only schedules destruction, so
                                                                                                                // startActivity and the toast on the following lines
                                                                                                                // still run.
                                                                                                                finish();
                                                                                                                Intent i = new Intent(TransAsm.this, Ret.class);

                                                                                                                startActivity(i);
                                                                                                                Toast.makeText(TransAsm.this, "" + response.body(), Toast.LENGTH_SHORT).show();


                                                                                                            } else {
                                                                                                                try {
                                                                                                                    dialogg.dismiss();
                                                                                                                    dialogg.cancel();
                                                                                                                } catch (Exception ignored) {
                                                                                                                }

                                                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                                                // A non-success response also closes the screen and
                                                                                                                // opens Ret, but shows no message.
                                                                                                                finish();
                                                                                                                Intent i = new Intent(TransAsm.this, Ret.class);

                                                                                                                startActivity(i);
                                                                                                                txtamount.setText("");
                                                                                                                txtcustomerno.setText("");
                                                                                                                mbo.setText("");
                                                                                                            }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onFailure(Call<String> call, Throwable t) {
                                                                                                        try {
                                                                                                            dialogg.dismiss();
                                                                                                            dialogg.cancel();
                                                                                                        } catch (Exception ignored) {
                                                                                                        }
                                                                                                        Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();


                                                                                                    }
                                                                                                });
                                                                                            } catch (Exception ignored10) {
                                                                                                try {
                                                                                                    dialogg.dismiss();
                                                                                                    dialogg.cancel();
                                                                                                } catch (Exception ignored) {
                                                                                                }
                                                                                                Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                                                                                            }

                                                                                        } else {
                                                                                            try {
                                                                                                new RSA(0);

                                                                                                // The Transn route. On success it shows the server's
                                                                                                // reply in a dialog instead of leaving the screen.
                                                                                                Call<String> finalAds = transnService.Transn(lggl);
                                                                                                finalAds.enqueue(new Callback<String>() {
                                                                                                    @Override
                                                                                                    public void onResponse(Call<String> call, Response<String> response) {
                                                                                                            if (response != null && response.isSuccessful()) {
                                                                                                                try {
                                                                                                                    dialogg.dismiss();
                                                                                                                    dialogg.cancel();
                                                                                                                } catch (Exception ignored) {
                                                                                                                }
                                                                                                                // The reply text. A null body becomes "null".
                                                                                                                String resa="" + response.body();
                                                                                                                AlertDialog.Builder builder = new AlertDialog.Builder(TransAsm.this);
                                                                                                                builder.setTitle("إشعار");
                                                                                                                builder.setMessage(""+resa);
                                                                                                                builder.setIcon(R.drawable.mj);
                                                                                                                // OK toasts the reply, clears the amount, receiver
                                                                                                                // name and receiver mobile, and shows Save again.
                                                                                                                builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                                                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                                                        Toast.makeText(TransAsm.this, resa, Toast.LENGTH_SHORT).show();

                                                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                                                        txtamount.setText("");
                                                                                                                        txtcustomerno.setText("");
                                                                                                                        mbo.setText("");


                                                                                                                               // The title and detail are stored in fields. The
                                                                                                                               // shown code does not read them again.
                                                                                                                               title="     السريع كاش  موبايل   ";
                                                                                                                               detailText = resa;
                                                                                                                    }
                                                                                                                });
                                                                                                                // Copies the reply to the clipboard, then opens a
                                                                                                                // plain-text share chooser. Each step has its own
                                                                                                                // try, so a failed copy still lets the share run.
                                                                                                                builder.setNeutralButton("نسخ ومشاركة", new DialogInterface.OnClickListener() {
                                                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                                                        // نسخ الرسالة

                                                                                                                        try {

                                                                                                                            // Fixes the clipboard label for the copied reply.
                                                                                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                                                                                            ClipData clip = ClipData.newPlainText("copyp", resa);
                                                                                                                            clipboard.setPrimaryClip(clip);

                                                                                                                        } catch (Exception ignored32) {

                                                                                                                        }
                                                                                                                        // مشاركة الرسالة الى عدة تطبيقات
                                                                                                                        try {
                                                                                                                            // ACTION_SEND with text/plain lets the user pick any
                                                                                                                            // app that accepts shared text.
                                                                                                                            Intent sendIntent = new Intent();
                                                                                                                            sendIntent.setAction(Intent.ACTION_SEND);
                                                                                                                            sendIntent.putExtra(Intent.EXTRA_TEXT, resa);
                                                                                                                            sendIntent.setType("text/plain");
                                                                                                                            startActivity(sendIntent);
                                                                                                                        } catch (Exception ignored8) {

                                                                                                                        }
                                                                                                                        try {
                                                                                                                            dialogg.dismiss();
                                                                                                                            dialogg.cancel();
                                                                                                                        } catch (Exception ignored2) {
                                                                                                                        }


                                                                                                                    }
                                                                                                                });
                                                                                                                // The reply dialog is shown while this activity
                                                                                                                // stays open.
                                                                                                                builder.show();
                                                                                                            } else {
                                                                                                                // A non-success Transn reply toasts the body and
                                                                                                                // moves to Ret, as the Transnm route does.
                                                                                                                try {
                                                                                                                    dialogg.dismiss();
                                                                                                                    dialogg.cancel();
                                                                                                                } catch (Exception ignored) {
                                                                                                                }

                                                                                                                btnSave.setVisibility(View.VISIBLE);


                                                                                                                Toast.makeText(TransAsm.this, "" + response.body(), Toast.LENGTH_SHORT).show();
                                                                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                                                finish();
                                                                                                                Intent i = new Intent(TransAsm.this, Ret.class);

                                                                                                                startActivity(i);
                                                                                                                txtamount.setText("");
                                                                                                                txtcustomerno.setText("");
                                                                                                                mbo.setText("");
                                                                                                            }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onFailure(Call<String> call, Throwable t) {
                                                                                                        try {
                                                                                                            dialogg.dismiss();
                                                                                                            dialogg.cancel();
                                                                                                        } catch (Exception ignored) {
                                                                                                        }
                                                                                                        Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                                    }
                                                                                                });
                                                                                            } catch (Exception ignored10) {
                                                                                                try {
                                                                                                    dialogg.dismiss();
                                                                                                    dialogg.cancel();
                                                                                                } catch (Exception ignored) {
                                                                                                }
                                                                                                Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();


                                                                                            }


                                                                                        }
                                                                                    }
                                                                                });
                                                                                // Cancel only closes both dialogs. No request is
                                                                                // sent and the form is left as it is.
                                                                                view3.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {

                                                                                    @Override

                                                                                    public void onClick(View v) {
                                                                                        alret.dismiss();
                                                                                        try {
                                                                                            dialogg.dismiss();
                                                                                            dialogg.cancel();
                                                                                        }catch (Exception ignored34){}
                                                                                    }
                                                                                });

                                                                                // This block runs before the confirmation appears.
                                                                                // It makes the window background transparent, then
                                                                                // toasts, hides progress and shows Save, so Save is
                                                                                // already visible while the user decides.
                                                                                if (alret.getWindow() != null) {
                                                                                    alret.getWindow().setBackgroundDrawable(new ColorDrawable(0));


                                                                                    // The toast and the button reset sit in their own
                                                                                    // try, so a failure there still lets the dialog
                                                                                    // show.
                                                                                    try {
                                                                                        Toast.makeText(TransAsm.this.getApplicationContext(), "تم ", Toast.LENGTH_SHORT).show();
                                                                                        try {
                                                                                            dialogg.dismiss();
                                                                                            dialogg.cancel();
                                                                                        } catch (Exception ignored) {
                                                                                        }
                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                    } catch (Exception e) {

                                                                                    }
                                                                                }

                                                                                // Shown only after both buttons have their
                                                                                // listeners.
                                                                                alret.show();
                                                                            } else {
                                                                                // A non-success quote response ends the attempt with
                                                                                // the no-data toast and Save shown again.
                                                                                try {
                                                                                    dialogg.dismiss();
                                                                                    dialogg.cancel();
                                                                                } catch (Exception ignored) {
                                                                                }
                                                                                Toast.makeText(TransAsm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                            }
                                                                    } catch (Exception ignored) {
                                                                        // An exception while building the dialog only hides
                                                                        // progress. Save's visibility is not restored on
                                                                        // this path.
                                                                        try {
                                                                            dialogg.dismiss();
                                                                            dialogg.cancel();
                                                                        } catch (Exception ignored3) {
                                                                        }

                                                                    }

                                                                }

                                                                @Override
                                                                public void onFailure(Call<List<NewAmo>> call, Throwable t) {

                                                                    try {
                                                                        dialogg.dismiss();
                                                                        dialogg.cancel();
                                                                    } catch (Exception ignored) {
                                                                    }
                                                                    Toast.makeText(TransAsm.this, "0", Toast.LENGTH_SHORT).show();
                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                                                                }
                                                            });
                                                        }catch (Exception e){
                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            } catch (Exception ignored3) {
                                                            }

                                                        }

                                                        }else {
                                                            // The sender name failed the three-name check. Focus
                                                            // and an error go to the sender field.
                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            } catch (Exception ignored3212) {
                                                            }

                                                            Toast.makeText(TransAsm.this, "فضلآ يجب  ان لا يقل اسم المرسل عن 3 اسماء", Toast.LENGTH_SHORT).show();
                                                            txtm.requestFocus();
                                                            btnSave.setVisibility(View.VISIBLE);
                                                            txtm.setError("فضلآ يجب  ان لا يقل اسم المرسل عن 3 اسماء");

                                                            Snackbar.make(view, "فضلآ يجب  ان لا يقل اسم المرسل عن 3 اسماء", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                                                        }

                                                        }else {
                                                        // The receiver name failed the three-name check.
                                                        // Focus and an error go to the receiver field.
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception ignored31) {
                                                        }

                                                        Toast.makeText(TransAsm.this, "فضلآ يجب ان يكون اسم المستلم من 4 اسماء", Toast.LENGTH_SHORT).show();
                                                        txtcustomerno.requestFocus();
                                                        btnSave.setVisibility(View.VISIBLE);
                                                        txtcustomerno.setError("فضلآ يجب ان يكون اسم المستلم من 4 اسماء");
                                                        Snackbar.make(view, "فضلآ يجب ان يكون اسم المستلم من 4 اسماء", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                    }

                                                       }else
                                                        {
                                                            // The receiver mobile is non-empty but shorter than
                                                            // nine characters.
                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            } catch (Exception ignored) {
                                                            }

                                                            Toast.makeText(TransAsm.this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();
                                                            mbo.requestFocus();
                                                            mbo.setError(getString(R.string.txtmobl));
                                                            btnSave.setVisibility(View.VISIBLE);
                                                            Snackbar.make(view, "اكتب رقم الموبايل", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                                                        }
                                                }else {
                                                    // The receiver mobile is empty, and the handling
                                                    // matches the too-short case.
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception ignored) {
                                                    }

                                                    Toast.makeText(TransAsm.this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();
                                                    mbo.requestFocus();
                                                    mbo.setError(getString(R.string.txtmobl));
                                                    btnSave.setVisibility(View.VISIBLE);
                                                    Snackbar.make(view, "اكتب رقم الموبايل", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                }

                                            }

                                        }

                                    } else {
                                        // The sender mobile is non-empty but shorter than nine
                                        // characters.
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ignored) {
                                        }

                                        Toast.makeText(TransAsm.this, "من فضلك اكتب رقم الموبايل المرسل", Toast.LENGTH_SHORT).show();

                                        txtdesc.requestFocus();
                                        btnSave.setVisibility(View.VISIBLE);
                                        Snackbar.make(view, " اكتب رقم الموبايل", Snackbar.LENGTH_SHORT).setAction("Action", null).show();


                                    }

                                } else {
                                    // The sender mobile is empty, and the handling matches the
                                    // too-short case.
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ignored) {
                                    }

                                    Toast.makeText(TransAsm.this, "من فضلك اكتب رقم الموبايل المرسل", Toast.LENGTH_SHORT).show();

                                    txtdesc.requestFocus();
                                    btnSave.setVisibility(View.VISIBLE);
                                    Snackbar.make(view, " اكتب رقم الموبايل", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                                }

                            }

                        }
                    }catch (Exception exceptions){
                        // Catches anything thrown in the chain, such as a parseDouble or parseInt
                        // failure, and shows the "0" toast with Save visible again.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ignored) {
                        }
                        Toast.makeText(TransAsm.this, "0", Toast.LENGTH_SHORT).show();
                        btnSave.setVisibility(View.VISIBLE);
                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                    }

            }
        });

        } catch (Exception ignored) {
            // Reached when setup above throws. Only the progress dialog is hidden, and setup goes
            // on below.
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception ignored2) {
            }

        }


        // Runs on every amount change. It drops any old quote from txtamo and rewrites the amount
        // in words in oppo.
        txtamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String amountt = txtamount.getText().toString();
                    String amountm = txtamo.getText().toString();

                    // An empty amount clears both the words and the quote.
                    if (amountt.equals("")) {
                        oppo.setText("");
                        txtamo.setText("");
                    } else {
                        // Cleared so that a quote made for the old amount is never shown next to
                        // the new one.
                        txtamo.setText("");
                        String currtt = "";
                        try {
                            currtt = spinnercurrency.getSelectedItem().toString();
                        } catch (Exception ignored2) {

                        }


                        // The raw field text goes to ConvertToArabicAlpha, and the selected
                        // currency label, or "" if none, is appended after it.
                        String forArabic = WordIndexer.ConvertToArabicAlpha(amountt);
                        oppo.setText("المبلغ كتابة:" + forArabic + " " + currtt);
                    }
                }catch (Exception ignored){}

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //combox box
        String Id = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());

        // This is the same view that Save uses. The adapter set here replaces the one set earlier
        // in onCreate.
        final Spinner spinnercommitiontype  = (Spinner)findViewById(R.id.spinnercommitiontype);

        // The spinnertypeitemsner labels are the ones Save compares against the deduct-fee label.
        String[] year = getResources().getStringArray(R.array.spinnertypeitemsner);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, year);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnercommitiontype.setAdapter(spinnerAdapter);
        // Looked up again so the quote callbacks below can make Save visible.
        final Button btnSave = (Button) findViewById(R.id.btnSave);

        Button btxtamo = (Button) findViewById(R.id.btxtamo);
        // Quote button. It asks Transnmol for the fee on the current amount, currency and type,
        // and shows the result in txtamo.
        btxtamo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Shown before any checks. Each stop path below dismisses it.
                dialogg.show();

                final String amoo = txtamount.getText().toString();
                // The old quote is cleared before the new request, so a failed request leaves
                // txtamo empty.
                txtamo.setText("");
                // The quote is requested only for a non-empty amount. Text that is not a number
                // marks the field and stops at parseDouble.
                if(!amoo.equals("")) {
                    // A long snackbar shown while the quote request runs.
                    Snackbar.make(view, ".......", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                    final double Amount;
                    try {
                        Amount = Double.parseDouble(txtamount.getText().toString());
                    } catch (NumberFormatException e) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ignored) {
                        }
                        txtamount.requestFocus();
                        txtamount.setError(" اكتب المبلغ");
                        return;
                    }

                    // An RSA(0) instance is created and dropped before this request, as elsewhere.
                    new RSA(0);
                    // Unlike Save, this needs a selection in both spinners. An empty
                    // spinner stops the request here.
                    if (spinnercurrency.getSelectedItem() == null || txtdesc.getSelectedItem() == null) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                    // Read fresh on each click, unlike Save, whose listener fields keep earlier
                    // values.
                    String currencyId = spinnercurrency.getSelectedItem().toString();
                    String obj3 = txtdesc.getSelectedItem().toString();
                    // Same request shape as Save uses: Id, the amount, and currency and type
                    // joined with a colon.
                    NewAmo mol = new NewAmo();
                    mol.a=Id;
                    mol.df=Amount;
                    mol.c=currencyId + ":" + obj3;

                    // Built outside the try below, so an exception here falls to the setup code's
                    // caller instead of being caught in this method.
                    Call<List<NewAmo>> checkFile = transnService.Transnmol(mol);

                    try {
                        checkFile.enqueue(new Callback<List<NewAmo>>() {
                            @Override
                            public void onResponse(Call<List<NewAmo>> call, Response<List<NewAmo>> response) {
                                // A null response does nothing, and progress stays shown.
                                if (response != null)
                                    try {
                                        if (response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ignored) {
                                            }
                                            try {
                                                Rgasmlistn = response.body();
                                                // An empty list throws here. The catch hides
                                                // progress and txtamo stays empty.
                                                Double cvv=Rgasmlistn.get(0).df;
                                                String sacfsa=String.valueOf(cvv);
                                                uy[0] = Double.valueOf(cvv);
                                                uyo[0] = Rgasmlistn.get(0).c;
                                                // Shows the fee and its currency, for example "500.0
                                                // X", because Double prints with a decimal point.
                                                txtamo.setText(uy[0] + " " + uyo[0]);
                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                            } catch (Exception ignored) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ignored3) {
                                                }

                                            }

                                        } else {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    } catch (Exception ignored22) {


                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {
                                        }

                                    }

                            }

                            @Override
                            public void onFailure(Call<List<NewAmo>> call, Throwable t) {

                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ignored) {
                                }
                                // A failed quote toasts "0" and makes Save visible, even though
                                // the quote button does not hide it.
                                Toast.makeText(TransAsm.this, "0", Toast.LENGTH_SHORT).show();
                                // Uses the button found just above, which is the same view Save
                                // uses.
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                            }
                        });
                    } catch (Exception ignored) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ignored1) {
                        }

                    }

                }
                else {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ignored) {
                    }
                    Snackbar.make(view, "من فضلك اكتب المبلغ اولآ", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                    txtamount.requestFocus();
                    txtamount.setError(" اكتب المبلغ");

                }

            }
        });
        // The Spinner calls this for user choices and also for the selections it makes itself
        // after an adapter is set, so a quote can be requested with no user action. It then
        // refreshes the amount in words for the new currency.
        spinnercurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                try {
                    try {


                            // Progress is shown even for an empty amount. The else branch hides it
                            // again.
                            dialogg.show();

                            final String amoo = txtamount.getText().toString();
                        txtamo.setText("");
                            // With an empty amount, the else branch marks the amount field instead
                            // of sending a request.
                            if(!amoo.equals("")) {


                                // Text that is not a number throws into the inner catch, which
                                // hides progress. The words update below still runs.
                                final double Amount = Double.parseDouble(txtamount.getText().toString());
                                new RSA(0);
                                Call<List<NewAmo>> checkFile = null;

                                // Building the request is wrapped separately. If it throws,
                                // checkFile stays null and enqueue throws into the inner catch.
                                try {

                                    String currencyId = spinnercurrency.getSelectedItem().toString();
                                    NewAmo em= new NewAmo();
                                    em.a=Id;
                                    em.df=Amount;
                                    // The type half is the fixed text "45", not the txtdesc
                                    // selection, so this quote does not depend on the selected
                                    // type.
                                    em.c=currencyId + ":45";

                                    checkFile = transnService.Transnmol(em);

                                } catch (Exception ex) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ignored) {
                                    }

                                }


                                // Success writes the first element's fee and currency to txtamo,
                                // as the quote button does.
                                checkFile.enqueue(new Callback<List<NewAmo>>() {
                                    @Override
                                    public void onResponse(Call<List<NewAmo>> call, Response<List<NewAmo>> response) {
                                        if (response != null)
                                            try {
                                                if (response.isSuccessful()) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception ignored) {
                                                    }
                                                    try {
                                                        Rgasmlistn = response.body();
                                                        Double cvv=Rgasmlistn.get(0).df;
                                                        String sacfsa=String.valueOf(cvv);
                                                        uy[0] = Double.valueOf(cvv);
                                                        uyo[0] = Rgasmlistn.get(0).c;
                                                        txtamo.setText(uy[0] + " " + uyo[0]);

                                                    } catch (Exception ignored) {
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception ignored3) {
                                                        }

                                                    }

                                                } else {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception ignored) {
                                                    }
                                                }
                                            } catch (Exception ignored22) {


                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception e) {
                                                }

                                            }

                                    }

                                    @Override
                                    public void onFailure(Call<List<NewAmo>> call, Throwable t) {

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ignored) {
                                        }
                                        // The failure path toasts "0" and makes Save visible.
                                        Toast.makeText(TransAsm.this, "0", Toast.LENGTH_SHORT).show();
                                        btnSave.setVisibility(View.VISIBLE);

                                    }
                                });
                            }else {
                                // An empty amount marks the amount field and sends no request.
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ignored) {
                                }
                                txtamount.requestFocus();
                                txtamount.setError(" اكتب المبلغ");

                            }



                    } catch (Exception ignored) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ignored1) {
                        }

                    }

                    // Runs after the quote attempt, whether it succeeded or not, and rewrites oppo
                    // with the newly selected currency label.
                    String amountt = txtamount.getText().toString();
                    if(amountt.equals(""))
                    {
                        oppo.setText("" );
                    }
                    else {
                        String currtt="";
                        try
                        {
                            currtt =spinnercurrency.getSelectedItem().toString();
                        }catch(Exception ignored2){

                        }
                        // Same conversion as the amount watcher, so the text in oppo changes with
                        // the currency.
                        String forArabic = WordIndexer.ConvertToArabicAlpha(amountt);
                        oppo.setText("المبلغ كتابة:" + forArabic + " " +currtt);
                    }
                } catch (Exception e) {
                    // This outer catch only logs the stack trace, and the screen is left as it is.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }


        });

    }

//select contact from activity
    public void selectNumber(View view) {
        // Receiver contact picker. contactTarget is set to 0 before the picker starts, so the
        // result fills the receiver name and receiver mobile.
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            // Set before starting the picker, because onActivityResult reads it when the result
            // comes back.
            contactTarget = 0;

            // Request code 1 is the only code onActivityResult handles.
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
        } catch (Exception e) {
            // Shown when the picker cannot be started. contactTarget is set to 0 here as well.
            Toast.makeText(this, " لم يتم السماح بالدخول لجهات الاتصال من مالك الجهاز ", Toast.LENGTH_LONG).show();
            contactTarget = 0;

        }

    }

    /**
     * Sender contact picker. contactTarget is 1 on every path, so the result fills the sender name
     * and sender mobile.
     */
    public void onClickSelectContact(View btnSelectContact) {

        try {
            // Set before the picker starts so the result is routed to the sender fields.
            contactTarget = 1;
            // using native contacts selection
            // Intent.ACTION_PICK = Pick an item from the data, returning what was selected.
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            contactTarget = 1;
            // Uses the same request code as selectNumber.
            startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);
            contactTarget = 1;

        } catch (Exception ignored) {
            contactTarget = 1;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only request code 1 with RESULT_OK is handled. A null data intent throws and is
            // ignored silently. The name is read before the number, and each lookup has its own
            // try, so a failure in one does not stop the other.
            super.onActivityResult(requestCode, resultCode, data);
            // check whether the result is ok
            if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
                // Logs the returned intent under the class tag.
                Log.d(TAG, "Response: " + data.toString());
                uriContact = data.getData();

                // Must run after uriContact is set. Each of the two lookups reads that URI
                // separately.
                retrieveContactName();
                retrieveContactNumber();

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Finds the picked contact's id, then the first mobile-type phone number for that id. It
     * strips separators and country prefixes from the number and writes it to the field chosen by
     * contactTarget.
     */
    private void retrieveContactNumber() {


        try {
            // These three lookups are not used below, and the mobile field is looked up again
            // later.
            EditText txtamount = (EditText) findViewById(R.id.txtamount);
            EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);
            EditText mbo = (EditText) findViewById(R.id.mbo);
            String contactNumber = null;

            // getting contacts ID
            Cursor cursorID = getContentResolver().query(uriContact,
                    new String[]{ContactsContract.Contacts._ID},
                    null, null, null);

            // An empty cursor leaves contactID at its previous value.
            if (cursorID.moveToFirst()) {

                contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
            }

            // Closed before the phone query opens its own cursor.
            cursorID.close();

            // The phone query that follows matches the contact id as a bound argument and only
            // rows of type TYPE_MOBILE, so a contact with only home or work numbers gives no
            // result.
            Log.d(TAG, "Contact ID: " + contactID);

            // Using the contact ID now we will get contact phone number
            Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,

                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, new String[]{contactID},
                    null);

            // Only the first matching mobile row is used when the contact has several.
            if (cursorPhone.moveToFirst()) {
                contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            }

            cursorPhone.close();
            EditText mbom = (EditText) findViewById(R.id.mbom);
            Log.d(TAG, "Contact Phone Number: " + contactNumber);
            // With no mobile number, the user is told and both fields are left unchanged.
            if (contactNumber == null) {
                Toast.makeText(this, "لا يوجد رقم موبايل لجهة الاتصال", Toast.LENGTH_SHORT).show();
                return;
            }
            // The separators are removed before the prefixes, so "+967 77-123-4567" becomes
            // "+967771234567" and then "771234567", nine digits, which passes Save's length rule.
            // replace removes a match anywhere in the text, not only at the start.
            contactNumber = contactNumber.replace("-", "");
            contactNumber = contactNumber.replace("/", "");
            contactNumber = contactNumber.replace(" ", "");
            contactNumber = contactNumber.replace("+967", "");
            contactNumber = contactNumber.replace("+966", "");
            contactNumber = contactNumber.replace("00967", "");
            // contactTarget 0 fills the receiver mobile. Any other value fills the sender mobile.
            if (contactTarget == 0) {
                mbo.setText(contactNumber.trim());
            } else {
                mbom.setText(contactNumber.trim());
            }
        } catch (Exception ignored) {
        }
    }

    //// Here we are retriving contact Name now
    private void retrieveContactName() {
// Reads DISPLAY_NAME from the picked contact's URI and writes it, trimmed, to the receiver or
// sender name field according to contactTarget.
try
{
    EditText txtm = (EditText) findViewById(R.id.txtmr);
    EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);
    EditText mbo = (EditText) findViewById(R.id.mbo);
    String contactName = null;

    // querying contact data store
    Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);

    // An empty cursor leaves contactName null. The trim below then throws into the silent catch,
    // and neither field changes.
    if (cursor.moveToFirst()) {

        // DISPLAY_NAME = The display name for the contact.

        contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
    }

    cursor.close();

    Log.d(TAG, "Contact Name: " + contactName);
    // The same routing as for the number: 0 fills the receiver name and any other value fills the
    // sender name.
    if (contactTarget == 0) {
        txtcustomerno.setText(contactName.trim());
    } else {
        txtm.setText(contactName.trim());
    }
    }catch (Exception ignore){}
    }


    ///////////////////////////////// تنفيذ الكويري
    public void execSql(String sql)
    {
        // Opens the database, runs one statement and closes it. On failure the statement is
        // dropped silently and the handle is closed if it is still open.
        try {
            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            db.execSQL(sql);
            db.close();
        }
        catch (Exception ignored)
        {
            // Reached, for example, when Savvc inserts a bname that already exists.
            if (db != null && db.isOpen()) db.close();

        }
    }
    // انشاء  الداتابيز
    public void SQLiteDataBaseBuildmsea()
    {
        // Creates the suggestion table if needed, and shows any failure as a toast. It is called
        // only from the online setup in onCreate.
        try {
            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            // Runs the CREATE TABLE IF NOT EXISTS statement held in SQL_CREATEmsea.
            db.execSQL(SQL_CREATEmsea);
            db.close();
        }
        catch (Exception ex)
        {
            // Shows the exception message when the database cannot be opened or the table cannot
            // be created.
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    // احفظ اسم
    public void Savvc(String nameHolder)
    {
        // Adds one value to the suggestion table. A null argument throws at length() and the catch
        // toasts its message.
        try {
            // Only values of five or more characters are stored: "Ali" is skipped, while
            // "771234567" is kept.
            if (nameHolder.length() >= 5) {
                // sqlEscapeString quotes the value. bname is the primary key, so saving a name
                // that already exists fails quietly in execSql.
                SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES(" + DatabaseUtils.sqlEscapeString(nameHolder) + ");";

                // Executing SQLite Query.
                execSql(SQLiteDataBaseQueryHolder);
            }

        }catch (Exception ex){
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Receiver three-name flag: 1 when the last check passed. The watcher writes it and Save
     * resets and rechecks it.
     */
    int tsty = 0;
    /**
     * Sender three-name flag with the same rules, written by the sender watcher and the Save
     * handler.
     */
    int SenderNameValid = 0;
    /**
     * Fee from the last quote made by the quote button or the currency listener. Element 0 is
     * written in the callback and shown in txtamo.
     */
    final double[] uy = {0.0};
    /**
     * Currency text that goes with that quote. It starts as "0" until a quote arrives.
     */
    final String[] uyo = {"0"};

}
