/*
 * Shows a spinner of items, each with a bname and two price strings, pricym and pricboy, and sends
 * a confirmed change for the selected item to a REST service. When mobile or Wi-Fi is connected,
 * onCreate fetches the list through currencyService, rebuilds the SQLite table protable3 with
 * SQLiteDataBaseBuild, writes each row through execSql and then reads the table back. Otherwise it
 * reads whatever the last online load cached. Both paths fill currencylist and the spinner's name
 * list in the same loop step, so a spinner position indexes currencylist directly. The save button
 * confirms in a dialog, builds a PROSOFTTMHMLllm and enqueues it on transnService, while the
 * contact picker fills the two text fields through onActivityResult.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Services.IntrCls;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.Sabaph;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main8Activity extends AppCompatActivity {
    SQLiteDatabase sqLiteDatabase;
    DatabaseHelper sqLiteHelper;
    SQLiteDatabase sqLiteDatabaseObj;
    EditText editTextName, editTextPhoneNumber;

    String SQLiteDataBaseQueryHolder;
    String NameHolder, NumberHolder;
    private Uri uriContact;
    private String contactID;     // contacts unique ID
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private static final String TAG = "Main8Activity";

    private String detailText;
    private String title;
    ListView LISTVIEW;
    Cursor cursor;
    private SQLiteDatabase db;
    public String name;
    /**
     * Every openOrCreateDatabase call in this class opens this database file, while each SQL
     * statement names the table protable3 literally.
     */
    private String DATABASE_NAME = "AlsareeaCkash";
    private String TABLE_NAME = "portable3";
    private String SQL_SELECT_ALL = "iiio";
    private String SQL_SELECT_ID = "pppo";
    /**
     * Id is INTEGER PRIMARY KEY, so inserting a second row with an Id already present fails. The
     * other columns hold text. On insert, name receives the bname value, but it is never read
     * back.
     */
    private String SQL_CREATE = "CREATE TABLE IF NOT EXISTS protable3(Id INTEGER PRIMARY KEY," +
            "bname VARCHAR ,pricym VARCHAR,pricboy VARCHAR, name VARCHAR);";
    IntrCls currencyService;
    /**
     * Runs parallel to the spinner entries: rows are appended here and to the adapter's list in
     * the same step, and onItemSelected and the save dialog index this list with
     * getSelectedItemPosition.
     */
    List<ModlClsr> currencylist;
    ListAdapter listAdapter;
   Sabaph transnService;
    RgasmService rgasmService;TrhilService trhilService;public
    static int G = 409;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An exception that escapes setup is swallowed by the outermost catch at the end of
        // onCreate, and any views not yet wired stay without listeners.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main8);
            // If the running package name differs from this one, dereferencing the null string
            // throws, and the outermost catch then skips every later setup step, including both
            // listeners.
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                String data = null;
                data.getBytes();
            }
            // currencyService supplies the item list, and transnService later receives the save
            // request.
            currencyService = RestClient.createService(IntrCls.class);
            currencylist = new ArrayList<ModlClsr>();

            transnService = RestClient.createService(Sabaph.class);
            rgasmService = RestClient.createService(RgasmService.class);
            // These views are final so the anonymous listeners below can reach them. On selection,
            // txtcustomerno receives pricym and mbo receives pricboy.
            final TextView txtcustomerno = (TextView) findViewById(R.id.txtcustomerno);
            final EditText mbo= (EditText)findViewById(R.id.mbo);
            final Spinner spinnercommitiontype= (Spinner)findViewById(R.id.spinnertype);
            // If constructing RSA or reading connectivity throws, control jumps to the matching
            // catch. Neither the cache nor the network list is then loaded, but the spinner
            // listener and save button are still wired afterwards.
            try {new RSA(0);
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // The cache is read only when neither mobile nor Wi-Fi reports CONNECTED. A network
                // type the device does not have counts as not connected.
                NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) &&
                        (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {

                    // Offline path. If protable3 was never created, rawQuery throws, and the catch
                    // leaves the spinner without an adapter.
                    ArrayList names = new ArrayList();
                    try {
                        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                        cursor = db.rawQuery("SELECT * FROM protable3", null);
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                try {
                                    // Each row is parsed inside its own try, so a row that fails
                                    // is skipped in both currencylist and names, keeping the two
                                    // lists aligned by position.
                                    String name = cursor.getString(cursor.getColumnIndex("bname"));
                                    ModlClsr mlclsr = new ModlClsr();
                                    mlclsr.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                        mlclsr.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                        mlclsr.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                        mlclsr.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                        // name is set to "0" instead of being read from the table.
                                        mlclsr.name = "0";
                                        currencylist.add(mlclsr);
                                        names.add(name);
                                    } catch(Exception ar){
                                }
                            } while (cursor.moveToNext());
                        }
                        // The raw ArrayAdapter shows the bname strings in the order the query
                        // returned them, which is the same order as currencylist.
                        ArrayAdapter adadapter= new ArrayAdapter(this,
                                android.R.layout.simple_spinner_item, names);
                        // Drop down layout style - list view with radio button
                        adadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // attaching data adapter to spinner
                        spinnercommitiontype.setAdapter(adadapter);
                        // cursor and db are fields. The handles closed here are the ones opened
                        // above only because nothing else reassigns them in between.
                        cursor.close();
                        db.close();
                    } catch (Exception arr) {
                    }

                } else {
                    try {
                        // enqueue returns at once, and the callbacks run later on the main thread.
                        // onCreate therefore finishes and installs the listeners before the list
                        // arrives.
                        final Call<List<ModlClsr>> response= currencyService.getsba();
                        response.enqueue(new Callback<List<ModlClsr>>() {
                            @Override
                            public void onResponse(Call<List<ModlClsr>> call, final Response<List<ModlClsr>> response) {
                                // A null or unsuccessful response only shows the "no data" toast
                                // and leaves the cached table untouched.
                                if (response != null && response.isSuccessful()) {
                                    // currencylist is not cleared here. It is still empty at this
                                    // point because onCreate creates it just before, and only one
                                    // of the two load paths runs.
                                    ArrayList names = new ArrayList();
                                    try {
                                        // The rebuild drops and recreates protable3, so the DELETE
                                        // that follows runs on an empty table. A failure in either
                                        // step is shown as a toast, and the inserts still run.
                                        SQLiteDataBaseBuild();
                                    } catch (Exception arr) {
                                        Toast.makeText(Main8Activity.this, arr.getMessage(), Toast.LENGTH_SHORT).show();

                                    }
                                    try {
                                        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                        SQLiteDataBaseQueryHolder = "DELETE FROM protable3";
                                        db.execSQL(SQLiteDataBaseQueryHolder);
                                        db.close();
                                    } catch (Exception arr) {
                                        Toast.makeText(Main8Activity.this, arr.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    // Each row is written by its own execSql call, which opens and
                                    // closes the database and swallows errors. A row that fails to
                                    // insert is simply missing from the cache and from the
                                    // spinner.
                                    for (int i = 0; i < response.body().size(); i++) {
                                        // Example: for a body with Ids 4, 4 and 7, the second
                                        // insert violates the primary key, and execSql discards
                                        // the error. The spinner later shows two entries, and
                                        // currencylist holds the same two.
                                        try {
                                            // text values are escaped and quoted for SQLite
                                            SQLiteDataBaseQueryHolder = "INSERT INTO protable3 (Id,bname,pricym,pricboy,name) VALUES(" +
                                                    response.body().get(i).Id + "," +
                                                    DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).bname)) + "," +
                                                    DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).pricym)) + "," +
                                                    DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).pricboy)) + "," +
                                                    DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).bname)) +
                                                    ");";
                                            // execSql reassigns the shared db field and closes it,
                                            // which is why the table is opened again below instead
                                            // of reusing an earlier handle.
                                            Main8Activity.this.execSql(SQLiteDataBaseQueryHolder);
                                        } catch (Exception arr) {
                                            Toast.makeText(Main8Activity.this, arr.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    // This open and the query sit outside any try inside
                                    // onResponse. An exception here ends the callback before the
                                    // spinner gets an adapter.
                                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                    cursor = db.rawQuery("SELECT * FROM protable3", null);
                                    // The spinner is filled from what was actually stored, not
                                    // from the response body, so it matches the cache row for row.
                                    if (cursor != null && cursor.moveToFirst()) {
                                        do {
                                            try {
                                                String name =
                                                        cursor.getString(cursor.getColumnIndex("bname"));
                                                ModlClsr mlclsr =
                                                        new ModlClsr();
                                                mlclsr.Id =
                                                        Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                                mlclsr.bname =
                                                        cursor.getString(cursor.getColumnIndex("bname"));
                                                mlclsr.pricym =
                                                        cursor.getString(cursor.getColumnIndex("pricym"));
                                                mlclsr.pricboy =
                                                        cursor.getString(cursor.getColumnIndex("pricboy"));
                                                mlclsr.name = "0";
                                                currencylist.add(mlclsr);
                                                names.add(name);
                                            } catch (Exception ar) {
                                            }
                                        } while (cursor.moveToNext());
                                    }
                                    // The context is given as Main8Activity.this because, inside
                                    // the anonymous Callback, this refers to the callback.
                                    ArrayAdapter adadapter = new ArrayAdapter(Main8Activity.this, android.R.layout.simple_spinner_item, names);
                                    adadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnercommitiontype.setAdapter(adadapter);
                                    cursor.close();
                                    db.close();
                                } else {
                                    Toast.makeText(Main8Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                                // Transport errors, and failures to build or convert the call, end
                                // here with the same toast as an empty result. The cache is
                                // unchanged.
                                Toast.makeText(Main8Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception bn) {
                    }
                }
            }
            catch (Exception bn)
            {
                // Reached when RSA, the connectivity lookup or the offline load setup throws.
                // Setup then continues with the listeners below.
                Toast.makeText(Main8Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
            }
                // Runs for each spinner selection. A position with no matching currencylist entry
                // throws, and the "no data" toast replaces the field update.
                spinnercommitiontype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            String currentuser = String.valueOf(((SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString())));

                            final String CurrencyName = spinnercommitiontype.getSelectedItem().toString();
                            // Example: for an item with pricym "530" and pricboy "140",
                            // txtcustomerno shows 530 and mbo shows 140, and the user then edits
                            // mbo.
                            final String currencyvalue = currencylist.get(spinnercommitiontype.getSelectedItemPosition()).pricboy;
                            final String tc = currencylist.get(spinnercommitiontype.getSelectedItemPosition()).pricym;

                            txtcustomerno.setText(tc);
                            mbo.setText(currencyvalue);
                        } catch (Exception bn) {
                            Toast.makeText(Main8Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            // The save flow hides the button, checks mbo, confirms in a dialog, checks
            // connectivity and then sends. The cancel, empty-input, no-connection, call-failure
            // and response branches make the button visible again.
            final Button btnSave = (Button) findViewById(R.id.btnSave);
            btnSave.setOnClickListener(new View.OnClickListener() {
                // These fields belong to the anonymous listener, so they keep their values between
                // clicks. typrsid starts at "-1" and otherwise keeps the last spinner text it
                // read.
                int Tryi = 0;
                double amoumatselected = 0;
                String tc = "0";
                String typrsid = "-1";
                String typfd = "prepaid";
                @Override
                public void onClick(View view) {
                   try {
                       // Hiding the button first stops a second tap from sending another request
                       // while one is pending.
                       btnSave.setVisibility(View.GONE);
                       { String mobText = mbo.getText().toString();
                           String currentuser = String.valueOf(((SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString())));
                           // Only an empty mbo is rejected. Any other text, including non-numeric
                           // text, goes on to the dialog.
                           if(mobText.equals("")) {
                               Toast.makeText(Main8Activity.this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();
                               mbo.requestFocus();
                               btnSave.setVisibility(View.VISIBLE);
                           }
                           else{

                           String toCustomer = txtcustomerno.getText().toString();
                           String mob = mbo.getText().toString();
                           Tryi++;
                           try{
                               // getSelectedItemPosition returns -1 when the spinner has no
                               // selection, for example when the list is empty. typrsid then keeps
                               // its earlier value.
                               int selected= spinnercommitiontype.getSelectedItemPosition();
                               if(selected!=-1)
                               {
                                   typrsid = spinnercommitiontype.getSelectedItem().toString();
                               }
                           }catch (Exception bn){}
                           try {
                               Random gen = new Random();
                               int n = 9000000;
                               // The value is "44" followed by a random number below 9000000 in
                               // decimal. A draw of 123 gives 44123, and the largest draw,
                               // 8999999, gives 448999999, still within int range. It is drawn
                               // once per click and used if the dialog is confirmed.
                               final int GroupFokd = Integer.valueOf("44" + String.valueOf(gen.nextInt(n)));
                               AlertDialog.Builder dialog = new AlertDialog.Builder(Main8Activity.this);
                               dialog.setTitle("يجب تأكيد العملية");
                               // The message shows the selected item's stored pricboy, the
                               // txtcustomerno text and the new mbo value. With no entries, get
                               // throws, and the catch below shows the connect-to-internet toast
                               // and restores the button.
                               dialog.setMessage(" هــل انت متأكد من تعديل  سعر "+currencylist.get(spinnercommitiontype.getSelectedItemPosition()).pricboy+"   "+toCustomer+" الى المبلغ "+mob);
                               dialog.setIcon(R.drawable.mj);
                               dialog.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       // Runs only on "yes". toCustomer and mob were captured when
                                       // the dialog was built, so edits made while it is open are
                                       // not sent.
                                       tc = mob;
                                           // The selected item's Id is looked up on confirmation
                                           // and becomes both cusTransNo and FARID in the request.
                                           final int dn = currencylist.get(spinnercommitiontype.getSelectedItemPosition()).Id;

                                           Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                                           ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                           // The same connectivity test as in onCreate, with the
                                           // opposite outcome: the request is sent only when
                                           // mobile or Wi-Fi reports CONNECTED.
                                           if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                                                   (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

                                               Double sendamount =0.0;
                                               int groupsequence=GroupFokd;
                                               int requestno=77;
                                               String accountno=toCustomer;
                                               // The memo joins the txtcustomerno text and the mbo
                                               // text around fixed Arabic wording.
                                               String memo=toCustomer+" تسديد رصيد "+"  الى الرقم "+mob;
                                               byte aFileTypeDA=1;
                                               int cusTransNo=dn;
                                               String cusName=mob;
                                               int amountTypePay=0;
                                               int sfinanaccountingid=cusTransNo;

                                               String pIdentifyID = typrsid;
                                               String balance ="يمني";
                                       // Field mapping as built here: HSABT takes the
                                       // txtcustomerno text, SCMKZ the mbo text, FARID the item
                                       // Id, TRIHFAQ and MRTC the spinner text, RGMFATSQ the
                                       // random value, PIANFSQ the memo and PROZPAINNO the session
                                       // user name or "null". The other fields are constants.
                                       PROSOFTTMHMLllm lllm = new PROSOFTTMHMLllm();

                                                lllm.HSABT = accountno;
                                                lllm.MGHSAB = sendamount;
                                                lllm.RGMFATSQ = groupsequence;
                                                lllm.NFOSRQP = requestno;
                                                lllm.TRIHFAQ = pIdentifyID;
                                                lllm.PIANFSQ = memo;
                                                lllm.TPSQFA = aFileTypeDA;
                                                lllm.FATP = amountTypePay;
                                                lllm.SCMKZ = cusName;
                                                lllm.FARID = sfinanaccountingid;
                                                lllm.RMZAMLH = balance;
                                                lllm.SARFAMLH = 2.0;
                                                lllm.MRTC = pIdentifyID;
                                               lllm.PROZPAINNO = currentuser;

                                               // tsl stays null if building the call throws. The
                                               // catch then restores the button and returns before
                                               // enqueue.
                                               Call<String> tsl = null;
                                               try {

                                                  try {
                                                       new RSA(0);
                                                    tsl = transnService.ppset554mosaba(lllm);
                                                   } catch (Exception bn) { Toast.makeText(Main8Activity.this, "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                                        btnSave.setVisibility(View.VISIBLE);return;                                                        }
                                                   // From here on, only this callback restores the
                                                   // button, so it stays hidden until a response or
                                                   // failure arrives.
                                                   tsl.enqueue(new Callback<String>() {
                                                       @Override
                                                       public void onResponse(Call<String> call, Response<String> response) {
                                                           try {
                                                               if (response != null && response.isSuccessful()) {
                                                                   // Both the success and the error branches restore
                                                                   // the button; a successful response shows the body
                                                                   // text, an error status "لم يتم التعديل".
                                                                   btnSave.setVisibility(View.VISIBLE);
                                                                   response.body().equals("تم التعديل");
                                                                   // The toast shows the body text exactly as the
                                                                   // server returned it, so the success wording comes
                                                                   // from the server.
                                                                   Toast.makeText(Main8Activity.this, "" + response.body(), Toast.LENGTH_SHORT).show();
                                                               } else {
                                                                   btnSave.setVisibility(View.VISIBLE);
                                                                   Toast.makeText(Main8Activity.this, "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                                                   response.body().equals("تم التعديل");
                                                               }
                                                           } catch (Exception ex) {
                                                           }
                                                       }

                                                       @Override
                                                       public void onFailure(Call<String> call, Throwable t) {
                                                           // On a transport or conversion failure, report "not
                                                           // modified" and re-enable the button.
                                                           Toast.makeText(Main8Activity.this, "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                                           btnSave.setVisibility(View.VISIBLE);
                                                       }
                                                   });

                                               } catch (Exception cf) {

                                               }
                                           } else {
                                               // If there is no connection at confirmation time,
                                               // nothing is sent and the button is restored.
                                               Toast.makeText(Main8Activity.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                               btnSave.setVisibility(View.VISIBLE);
                                           }
                                       }
                                   });
                                        // Cancel sends nothing and makes the button visible again.
                                        dialog.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       Toast.makeText(getApplicationContext(), "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                       btnSave.setVisibility(View.VISIBLE);
                                   }
                                        });dialog.show();
                               }catch (Exception bn){
                                   try {Toast.makeText(Main8Activity.this, " يرجى الاتصال بالأنترنت ",
                                           Toast.LENGTH_LONG).show();
                                       btnSave.setVisibility(View.VISIBLE);
                                   } catch (Exception gn){}
                               }
                       }}}
                        catch (Exception bn){}
                }
            });
        }catch(Exception ar){}

    }




    /**
     * This handler and the next keep rbtn and rbtnts mutually exclusive: each checks one button
     * and clears the other.
     */
    public void onClickSelectContac(View view) {try {
        RadioButton btnssegst = (RadioButton) findViewById(R.id.rbtn);
        RadioButton btnstaggest = (RadioButton) findViewById(R.id.rbtnts);
        btnssegst.setChecked(true);
        btnstaggest.setChecked(false);
    }catch (Exception bn){}
    }
    public void onClickSelectConta(View view) { try {
        RadioButton btnssegst = (RadioButton) findViewById(R.id.rbtn);
        RadioButton btnstaggest = (RadioButton) findViewById(R.id.rbtnts);
        btnssegst.setChecked(false);
        btnstaggest.setChecked(true);
    }catch (Exception bn){}}
    /**
     * Opens the system contact picker. The choice returns to onActivityResult under
     * REQUEST_CODE_PICK_CONTACTS.
     */
    public void onClickSelectContact(View view) { try{

        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
    }catch (Exception bn){}}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
// check whether the result is ok
            if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
                // data is dereferenced only after the request code and RESULT_OK match, so a
                // cancelled pick is ignored.
                Log.d(TAG, "Response: " + data.toString());
                uriContact = data.getData();

                // Both lookups read uriContact on their own. The name goes into txtcustomerno and
                // the number into mbo, replacing values set by spinner selection.
                retrieveContactName();
                retrieveContactNumber();

            }
        }catch (Exception bn){}

    }
    /**
     * Opens the database, executes one statement and closes it again. A failing statement is
     * dropped after the handle is closed, so callers never see the error.
     */
    public void execSql(String sqlnesa) {
        try{
            db = openOrCreateDatabase(
                    DATABASE_NAME, Context.MODE_PRIVATE, null);
            db.execSQL(sqlnesa);
            db.close();
        }catch(Exception ar){
            if (db != null && db.isOpen()) db.close();
        }
    }
    /**
     * Dropping before CREATE discards every cached row and makes the schema match SQL_CREATE.
     * Callers must repopulate the table afterwards.
     */
    public void SQLiteDataBaseBuild() {
        try{
            db = openOrCreateDatabase(
                    DATABASE_NAME, Context.MODE_PRIVATE, null);
            db.execSQL("DROP TABLE IF EXISTS protable3");
            db.execSQL(SQL_CREATE);
            db.close();
        }catch(Exception ar){
            Toast.makeText(this, ar.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Makes two queries: the picked contact's _ID from uriContact, then that contact's phone rows
     * of mobile type.
     */
    private void retrieveContactNumber() {
        try{
            EditText mob= (EditText)findViewById(R.id.mbo);

            String contactNumber = null;
// getting contacts ID
            Cursor cursorID = getContentResolver().query(uriContact,
                    new String[]{ContactsContract.Contacts._ID},
                    null, null, null);
            // If the pick URI yields no row, contactID keeps its previous value, and the phone
            // query uses that value.
            if (cursorID.moveToFirst()) {
                contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
            }
            cursorID.close();

            Log.d(TAG, "Contact ID: " + contactID);
// Using the contact ID now we will get contact phone number
            Cursor cursorPhone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                            ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                    new String[]{contactID},
                    null);
            // Only the first mobile-type number is used. A contact with only other number types
            // leaves contactNumber null, the replace chain throws before setText, and mbo keeps
            // its old text.
            if (cursorPhone.moveToFirst()) {
                contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursorPhone.close();
            Log.d(TAG, "Contact Phone Number: " + contactNumber);
            // Example: "+967 77-123/45" loses "-" and "/" to become "+967 7712345", loses spaces
            // to become "+9677712345", then drops the "+967" prefix, leaving "7712345".
            mob.setText(contactNumber.replace("-","").replace("/","").replace(" ","").replace("+967","").replace("+966","").replace("00967","").trim());

        }catch(Exception ar){}

    }

    /**
     * Reads DISPLAY_NAME of the picked contact into txtcustomerno.
     */
    private void retrieveContactName() {
        try {
            EditText name = (EditText) findViewById(R.id.txtcustomerno);
            EditText mob = (EditText) findViewById(R.id.mbo);
            String contactName = null;

// querying contact data store
            Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);

            if (cursor.moveToFirst()) {

// DISPLAY_NAME = The display name for the contact.

                contactName = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));
            }
            cursor.close();

            Log.d(TAG, "Contact Name: " + contactName);
            // When the URI returns no row, contactName stays null, and setText(null) leaves the
            // field showing empty text.
            name.setText(contactName);

        }catch(Exception ar){}
    }



}
