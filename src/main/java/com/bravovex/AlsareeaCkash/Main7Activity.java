/*
 * Lets the user pick a price entry from a spinner, edit its selling price, and submit the change
 * to a remote service after a confirmation dialog. When the device is online, the entry list is
 * fetched through currencyService, stored in the local SQLite table promtn, and then read back
 * from that table. When it is offline, the list is read straight from the stored table. The list
 * field currencylist and the spinner adapter are filled in the same row order, so a spinner
 * position doubles as an index into currencylist. A contact-picker flow can also fill the two text
 * fields from the phone's contacts.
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
import com.bravovex.AlsareeaCkash.Services.Rsidmtn;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main7Activity extends AppCompatActivity {

    /**
     * Not read anywhere in this class; every database access goes through openOrCreateDatabase and
     * the db field instead.
     */
    DatabaseHelper sqLiteHelper;
    SQLiteDatabase sqLiteDatabase;
    private String contactID;

    /**
     * Element i describes spinner item i, because both are appended in the same loop iteration.
     * This list is only appended to and never cleared, so a second fill in the same activity
     * instance would shift the indexes.
     */
    List<ModlClsr> currencylist;
    ListView LISTVIEW;
    Cursor cursor;
    public static int G = 409;
    ListAdapter listAdapter ;
    SQLiteDatabase sqLiteDatabaseObj;
    String SQLiteDataBaseQueryHolder ;

    private  String DATABASE_NAME = "AlsareeaCkash";
    private String TABLE_NAME = "promtn";
    private String SQL_SELECT_ALL = "iii0o";
    private String SQL_SELECT_ID = "pp0po";
    /**
     * Id is the primary key. If the server returns two entries with the same Id, the second INSERT
     * fails inside execSql and is dropped, so that entry never reaches the spinner.
     */
    private String SQL_CREATE = "CREATE TABLE IF NOT EXISTS promtn(Id INTEGER PRIMARY KEY,bname VARCHAR ,pricym VARCHAR,pricboy VARCHAR, name VARCHAR);";

    EditText editTextName,editTextPhoneNumber;
    private Uri uriContact;
    private String title ;
    private String detailText;
    public String name;
    /**
     * Shared by every method that touches SQLite. Each method reopens it before use and usually
     * closes it afterwards, so no open handle should be assumed to carry over between calls.
     */
    private SQLiteDatabase db;

 IntrCls currencyService ;
 Rsidmtn transnService ;
 RgasmService rgasmService ;
 TrhilService trhilService ;
    String NameHolder, NumberHolder;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private static final String TAG = Main7Activity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Any exception anywhere in the setup lands in the empty catch at the end, so a failure
        // part-way leaves the screen only partly wired, with no message.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main7);

            // التحقق من سلامة التطبيق
            if(getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0){
                // When the package name differs, this dereferences null. The resulting
                // NullPointerException is caught by the outer catch, so none of the setup below
                // runs.
                String f=null;
                f.getBytes();
            }

            currencyService= RestClient.createService(IntrCls.class);
            transnService= RestClient.createService(Rsidmtn.class);
            rgasmService= RestClient.createService(RgasmService.class);
            currencylist = new ArrayList<>();

            final TextView txtcustomerno = (TextView)findViewById(R.id.txtcustomerno);
            final EditText mbo = (EditText)findViewById(R.id.mbo);
            final Spinner DropDownLisr = (Spinner)findViewById(R.id.spinnertype);

            // null when the network state could not be read
            Boolean connected = null;
            // A network type the device does not have counts as not connected. If constructing
            // RSA throws, connected stays null. A toast is shown, and neither the offline nor the
            // online loading branch runs.
            try {
                new RSA(0);

                ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);

                connected = (connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                        (connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
            }
            catch (Exception e){
                Toast.makeText(Main7Activity.this,"لايوجد بيانات", Toast.LENGTH_SHORT).show();
            }

            // Offline branch: fills the spinner only from rows cached by an earlier online load.
            // If the table was never created, rawQuery throws, the empty catch swallows it, and
            // the spinner stays empty.
            if (connected != null && !connected) {
                // بدون اتصال: تحميل القائمة من الجدول المحلي
                try {
                    final List<String> ListElementsArrayList ;

                    ListElementsArrayList = new ArrayList<String>();
                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                    cursor = db.rawQuery("SELECT * FROM promtn", null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // A row whose Id text fails Integer.parseInt is skipped for both lists
                            // together, which keeps currencylist and the spinner items
                            // index-aligned.
                            try {
                                String name = cursor.getString(cursor.getColumnIndex("bname"));
                                ModlClsr currency = new ModlClsr();
                                currency.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                currency.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                currency.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                currency.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                // The name column is ignored when reading back; every entry gets
                                // "0" here.
                                currency.name = "0";

                                currencylist.add(currency);
                                ListElementsArrayList.add(name);
                            } catch (Exception ee) {

                            }
                        }
                        while (cursor.moveToNext());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(Main7Activity.this, android.R.layout.simple_spinner_item, ListElementsArrayList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    DropDownLisr.setAdapter(adapter);
                    cursor.close();
                }
                catch (Exception e){}
                finally {
                    if (cursor != null && !cursor.isClosed()) cursor.close();
                    if (db != null && db.isOpen()) db.close();
                }
            } else if (connected != null) {
                try {
                    // The request runs asynchronously, so the spinner stays empty until onResponse
                    // fills it. The item-selected listener below is attached before the data
                    // arrives.
                    currencyService.getCur().enqueue(new Callback<List<ModlClsr>>() {
                        @Override
                        public void onResponse(Call<List<ModlClsr>> call, Response<List<ModlClsr>> response) {
                            try {
                                if (response != null && response.isSuccessful() ) {

                                    final List<String> ListElementsArrayList ;

                                    ListElementsArrayList = new ArrayList<String>();
                                    try {
                                        // Drops and recreates promtn, so the cache always mirrors
                                        // the latest response and never merges with older rows.
                                        SQLiteDataBaseBuild();
                                    } catch (Exception e) {
                                        Toast.makeText(Main7Activity.this,e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    try {
                                        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                        SQLiteDataBaseQueryHolder ="DELETE FROM promtn";

                                        db.execSQL(SQLiteDataBaseQueryHolder);
                                        db.close();
                                    }
                                    catch(Exception d){
                                        Toast.makeText(Main7Activity.this, d.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    // A null body makes size() throw. The catch at the end of
                                    // onResponse swallows that silently, leaving the spinner
                                    // empty.
                                    for(int i=0;i < response.body().size(); i++) {

                                        try {

                                            // Text values go through sqlEscapeString, which quotes
                                            // them and doubles embedded quotes. Id is concatenated
                                            // as a number. A null bname becomes the text 'null'
                                            // through String.valueOf. The name column receives
                                            // bname as well.
                                            SQLiteDataBaseQueryHolder = "INSERT INTO promtn (Id,bname,pricym,pricboy,name) VALUES(" + response.body().get(i).Id + "," + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).bname)) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).pricym)) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).pricboy)) + ","+DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).bname))+");";
                                            // Each insert opens and closes the database
                                            // separately, and its errors are swallowed, so one bad
                                            // row does not stop the loop.
                                            execSql(SQLiteDataBaseQueryHolder);
                                        }
                                        catch(Exception d){
                                            Toast.makeText(Main7Activity.this, d.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // The spinner is built from what was actually stored rather
                                    // than from the response. Rows rejected by an insert (such as
                                    // duplicate Ids) are therefore absent from both lists.
                                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                    cursor = db.rawQuery("SELECT * FROM promtn", null);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        do {
                                            try {
                                                String name = cursor.getString(cursor.getColumnIndex("bname"));
                                                ModlClsr currency = new ModlClsr();
                                                currency.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                                currency.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                                currency.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                                currency.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                                currency.name = "0";

                                                // The outer-class reference is required because this
                                                // code runs inside the anonymous Callback.
                                                Main7Activity.this.currencylist.add(currency);
                                                ListElementsArrayList.add(name);
                                            } catch (Exception ee) {

                                            } }
                                        while (cursor.moveToNext());
                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(Main7Activity.this, android.R.layout.simple_spinner_item, ListElementsArrayList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    DropDownLisr.setAdapter(adapter);
                                    cursor.close();
                                    db.close();
                                }

                                else {

                                    Toast.makeText(Main7Activity.this,"لايوجد بيانات", Toast.LENGTH_SHORT).show();

                                }



                            }
                            catch(Exception e){

                            }
                        }

                        @Override
                        public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                            Toast.makeText(Main7Activity.this,"لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                catch (Exception e){}
            }

            try {
                // Selecting an item copies the entry's pricym into txtcustomerno and its pricboy
                // into mbo. The position is used directly as the currencylist index, which relies
                // on the alignment kept during loading.
                DropDownLisr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        try {

                            String UserName =SessionClass.Current.UName == null
                                    ? "null"
                                    : SessionClass.Current.UName.toString();

                            String IdProm = DropDownLisr.getSelectedItem().toString();

                            String priceym = Main7Activity.this.currencylist.get(DropDownLisr.getSelectedItemPosition()).pricboy;
                            String pricy = Main7Activity.this.currencylist.get(DropDownLisr.getSelectedItemPosition()).pricym;

                            txtcustomerno.setText(pricy);
                            mbo.setText(priceym);

                        }

                        catch (Exception e){
                            // Reached, for example, when the position has no matching currencylist
                            // element.
                            Toast.makeText(Main7Activity.this,"لايوجد بيانات", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                });

                final Button btnSave = (Button) findViewById(R.id.btnSave);
                btnSave.setOnClickListener(new View.OnClickListener()
                {
                    // These fields belong to the listener instance, so they keep their values
                    // across clicks. mo counts the clicks that pass the empty-text check.
                    int mo=0;
                    double mn=0;
                    String tc="0";
                    String typfd="prepaid";
                    @Override
                    public void onClick(View v)
                    {
                        try {
                            // The button stays hidden while a save is in progress. The empty-input
                            // path, the cancel button, and the call callbacks each make it visible
                            // again.
                            btnSave.setVisibility(View.GONE);

                            final String mob= mbo.getText().toString();

                            final String UserName =SessionClass.Current.UName == null
                                    ? "null"
                                    : SessionClass.Current.UName.toString();

                            // Only an exactly empty string is rejected; whitespace-only text
                            // passes to the confirmation.
                            if(mob.equals(""))
                            {
                                Toast.makeText(Main7Activity.this, "فضلآ اكتب سعر البيع", Toast.LENGTH_SHORT).show();
                                mbo.requestFocus();
                                btnSave.setVisibility(View.VISIBLE);

                            }
                            else
                            {

                                final String tcustomerno= txtcustomerno.getText().toString();
                                final String NoService = mbo.getText().toString();
                                mo= mo + 1;
                                final String typrs= DropDownLisr.getSelectedItem().toString();

                                try
                                {
                                    Random value = new Random();
                                    // Builds a request number by putting 44 in front of a random
                                    // value in 0..8999999. For example, nextInt returning 123456
                                    // gives "44123456", which is 44123456. The largest result,
                                    // 448999999, still fits in an int. The digit count is not
                                    // fixed: a draw of 5 yields 445.
                                    final  int dct = Integer.valueOf("44" + String.valueOf(value.nextInt(9000000)));

                                    AlertDialog.Builder builder = new AlertDialog.Builder(Main7Activity.this);
                                    builder.setTitle("يجب تأكيد العملية");
                                    // The message shows the selected entry's pricboy, the current
                                    // txtcustomerno text, and the newly typed value. The values
                                    // are read when the dialog is built, not when Yes is pressed.
                                    builder.setMessage(" هــل انت متأكد من تعديل  سعر "+currencylist.get(DropDownLisr.getSelectedItemPosition()).pricboy+"   "+tcustomerno+" الى  " + mob);

                                    builder.setIcon(R.drawable.mj);

                                    builder.setPositiveButton("نعم",
                                            new DialogInterface.OnClickListener()
                                            {
                                                public void onClick(DialogInterface dialog, int which)
                                                {

                                                    tc= mob;
                                                    final String custmno=mob;
                                                    // FarId is read when Yes is pressed, so it follows
                                                    // the spinner's selection at that moment.
                                                    final int FarId= currencylist.get(DropDownLisr.getSelectedItemPosition()).Id;
                                                    Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();

                                                    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                                                    // Connectivity is checked again at confirmation
                                                    // time, because the state read in onCreate may be
                                                    // stale. When neither network is connected, nothing
                                                    // is sent.
                                                    if ((connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                                                            (connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
                                                    {

                                                        try {

                                                            // The record's fields are filled from the screen:
                                                            // HSABT with the txtcustomerno text, RGMFATSQ with
                                                            // the random number, TRIHFAQ and MRTC with the
                                                            // spinner label, SCMKZ with the typed price, FARID
                                                            // with the entry Id, and PROZPAINNO with the session
                                                            // user name. The remaining fields take the fixed
                                                            // values shown.
                                                            PROSOFTTMHMLllm lllm = new PROSOFTTMHMLllm();
                                                            lllm.HSABT = tcustomerno;
                                                            lllm.MGHSAB = 0;
                                                            lllm.RGMFATSQ = dct;
                                                            lllm.NFOSRQP = 77;
                                                            lllm.TRIHFAQ = typrs;

                                                            lllm.PIANFSQ = tcustomerno + " تسديد رصيد -  الى الرقم " + custmno;
                                                            lllm.TPSQFA = 1;
                                                            lllm.FATP = 0;
                                                            lllm.SCMKZ = custmno;
                                                            lllm.FARID = FarId;
                                                            lllm.RMZAMLH = "يمني";
                                                            lllm.SARFAMLH = 2;
                                                            lllm.MRTC = typrs;
                                                            lllm.PROZPAINNO = UserName;
                                                            {

                                                                Call<String> call;
                                                                try
                                                                {
                                                                    new RSA(0);
                                                                    // If RSA construction or creating the call throws,
                                                                    // the catch shows a toast, restores the button, and
                                                                    // returns before anything is enqueued.
                                                                    call = transnService.ppset554momtn(lllm); }
                                                                catch (Exception e){
                                                                    Toast.makeText(Main7Activity.this, "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                                                    btnSave.setVisibility(View.VISIBLE);

                                                                    return;}

                                                                call.enqueue(new Callback<String>()
                                                                {
                                                                    @Override
                                                                    public void onResponse(Call<String> call, Response<String> response)
                                                                    {
                                                                        try {
                                                                            // On a successful HTTP response, the server's
                                                                            // returned string is shown to the user as a toast.
                                                                            if (response != null && response.isSuccessful())
                                                                            {
                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                                response.body().equals("تم التعديل");
                                                                                Toast.makeText(Main7Activity.this,""+ response.body(), Toast.LENGTH_SHORT).show();
                                                                            }
                                                                            else
                                                                            {
                                                                                // The button is restored before body() is touched.
                                                                                // An exception from a null body is then swallowed
                                                                                // and does not leave the button hidden.
                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                                Toast.makeText(Main7Activity.this, "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                                                                response.body().equals("تم التعديل");
                                                                            }
                                                                        }
                                                                        catch(Exception e){

                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Call<String> call, Throwable t) {
                                                                        // A transport failure shows a toast and re-enables
                                                                        // the button so the user can try again.
                                                                        Toast.makeText(Main7Activity.this, "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                    }
                                                                });

                                                            }}catch (Exception e){
                                                                btnSave.setVisibility(View.VISIBLE);
                                                            }

                                                    }
                                                    else
                                                    {
                                                        Toast.makeText(Main7Activity.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                                        btnSave.setVisibility(View.VISIBLE);
                                                    }
                                                }







                                            }).setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {

                                            Toast.makeText(getApplicationContext(), "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                            btnSave.setVisibility(View.VISIBLE);

                                        }
                                    });
                                    builder.show();

                                }catch (Exception e){
                                    // Reached if building or showing the dialog throws, such as
                                    // when there is no spinner selection. The button is made
                                    // visible again.
                                    Toast.makeText(Main7Activity.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                    btnSave.setVisibility(View.VISIBLE);
                                }

                            }}catch (Exception e){}

                    }

                });

            }catch (Exception e){}
        }



        catch (Exception e){}



    }

    /**
     * Runs one SQL statement on a freshly opened connection and closes it. Any error, such as a
     * constraint violation, is silently ignored, so callers cannot tell whether the statement
     * succeeded.
     */
    public void execSql(String query) {

        try{
            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

            db.execSQL(query);
            db.close();

        }
        catch(Exception d){
            if (db != null && db.isOpen()) db.close();
        }
    }

    /**
     * Checks rbtn and unchecks rbtnts. It is paired with onClickSelectConta, which does the
     * reverse, so exactly one of the two stays checked.
     */
    public void onClickSelectContac(View view){

        try{

            RadioButton Rbtn = (RadioButton) findViewById(R.id.rbtn);
            RadioButton RbtnNam = (RadioButton) findViewById(R.id.rbtnts);
            Rbtn.setChecked(true);
            RbtnNam.setChecked(false);
        }catch (Exception e){

        }

    }


    /**
     * The reverse of onClickSelectContac: checks rbtnts and unchecks rbtn.
     */
    public void onClickSelectConta(View view){

        try{

            RadioButton Rbtn = (RadioButton) findViewById(R.id.rbtn);
            RadioButton RbtnNam = (RadioButton) findViewById(R.id.rbtnts);
            Rbtn.setChecked(false);
            RbtnNam.setChecked(true);
        }catch (Exception e){

        }

    }


    /**
     * Opens the system contact picker. The chosen contact comes back in onActivityResult under
     * REQUEST_CODE_PICK_CONTACTS.
     */
    public void onClickSelectContact(View btnSelectContact){
        try{
            Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
        }
        catch(Exception e){
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try{
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful contact pick is handled; cancelled picks and other request codes
            // are ignored. The name lookup runs before the number lookup, and both read the
            // uriContact set here.
            if (requestCode == REQUEST_CODE_PICK_CONTACTS &&
                    resultCode == RESULT_OK) {
                Log.d(TAG, "Response: " + data.toString());
                uriContact = data.getData();
                retrieveContactName();
                retrieveContactNumber();
            }
        }
        catch(Exception e){

        }
    }

    /**
     * Looks up the picked contact in two steps: first its _ID from the contact URI, then the first
     * phone row of TYPE_MOBILE for that ID. The normalized number is written into mbo.
     */
    private void retrieveContactNumber() {

        try{
            EditText txtMobileNumber = (EditText) findViewById(R.id.mbo);

            String contactNumber = null;


            Cursor cursorID = getContentResolver().query(uriContact,
                    new String[]{ContactsContract.Contacts._ID},
                    null, null, null);

            if (cursorID.moveToFirst()) {

                // When the query returns no row, contactID keeps whatever value it held from an
                // earlier pick.
                contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
            }

            cursorID.close();

            Log.d(TAG, "Contact ID: " + contactID);

            Cursor cursorPhone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                            ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, new String[]{contactID},
                    null);

            // If the contact has no mobile-type number, contactNumber stays null; the user is
            // told so below and mbo is left unchanged.
            if (cursorPhone.moveToFirst()) {
                contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }

            cursorPhone.close();




            Log.d(TAG, "Contact Phone Number: " + contactNumber);
            if (contactNumber == null) {
                Toast.makeText(this, "لا يوجد رقم موبايل لجهة الاتصال", Toast.LENGTH_SHORT).show();
                return;
            }






            // Spaces are removed before the country prefixes so that a spaced prefix still
            // matches. For example, "+967 77-123 4567" becomes "+967771234567" and then
            // "771234567". Each replace removes every occurrence, not only a leading one. The
            // 00-form of the +966 prefix is not stripped.
            contactNumber = contactNumber.replace("-", "");
            contactNumber = contactNumber.replace("/", "");
            contactNumber = contactNumber.replace(" ", "");
            contactNumber = contactNumber.replace("+967", "");
            contactNumber = contactNumber.replace("+966", "");
            contactNumber = contactNumber.replace("00967", "");

            contactNumber = contactNumber.trim();
            txtMobileNumber.setText(contactNumber);
        }
        catch(Exception e){

        }}

    public void SQLiteDataBaseBuild(){

        try {


            // فتح الاتصال
            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            db.execSQL("DROP TABLE IF EXISTS promtn");
            this.db.execSQL(SQL_CREATE);
            db.close();

        }
        catch (Exception e){
            // A failure here is shown to the user, but the caller still goes on to the DELETE and
            // the inserts, which fail quietly if the table is missing.
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Reads DISPLAY_NAME from the first row of the picked contact's URI and puts it into
     * txtcustomerno. A contact without a name sets the field to null text, and any query error
     * leaves the field unchanged.
     */
    private void retrieveContactName() {

        try{
            EditText txtaName = (EditText) findViewById(R.id.txtcustomerno);
            EditText txtMobileNumber = (EditText) findViewById(R.id.mbo);
            String contactName = null;


            // A null projection returns all columns, so DISPLAY_NAME can be found by name in the
            // result.
            Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);

            if (cursor.moveToFirst()) {

                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }

            cursor.close();

            Log.d(TAG, "Contact Name: " + contactName);
            txtaName.setText(contactName);
        }

        catch(Exception e){

        }
    }
}
