/*
 * Lets a user pick a package from a spinner, see its two stored prices, edit the price and send
 * the change to a remote service after a confirmation dialog. On startup it checks connectivity:
 * when online it downloads the package list, rebuilds the local "protable" table from it and reads
 * the rows back; when offline it reads whatever that table already holds. Either way each row
 * becomes one entry in currencylist and one spinner label, appended in the same step, so a spinner
 * position is also an index into currencylist. The save handler and the spinner listener depend on
 * that alignment. A contact picker can also fill the form fields from the device contacts.
 */
package com.bravovex.AlsareeaCkash;

import android.Manifest;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.Tstrsidm;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.BagSevice;
import com.bravovex.AlsareeaCkash.Services.IntrCls;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.ServicSlfh;
import com.bravovex.AlsareeaCkash.Services.Tranmobily;
import com.bravovex.AlsareeaCkash.Services.TrhilService;
import com.bravovex.AlsareeaCkash.Services.comprsid;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main6Activity extends AppCompatActivity {


    String SQLiteDataBaseQueryHolder ;
     Tranmobily transnService1;
    public String statusCode="0" ;
     public String pendingDescription, pendingDescriptionLabel,pendingCustomer,pendingAmount,pendingAmountLabel,pendingMobile,pendingMobileLabel;
    RgasmService rgasmService;
    BagSevice  transnService ;
    public String  name ;
    ServicSlfh servicSlfh;
    comprsid Comprsid;
    tstr transeService;
    TrhilService trhilService;
    List<Tstrsidm> currencylitj;
    IntrCls currencyService;
    /**
     * Rows shown in the spinner, in the same order as its labels; it is filled only in onCreate
     * and never cleared, so every lookup by selected position depends on both being appended
     * together.
     */
    List<ModlClsr> currencylist;
    /**** Resolve Contact Variables ****/
    private Uri uriContact;
    Cursor cursor;
    private String contactID;
    private String title, detailText;
    /**
     * Shared handle that every open call overwrites; each helper opens the same named database,
     * runs its statement and closes it, so no method relies on a handle left open by another.
     */
    private SQLiteDatabase db;
    SQLiteDatabase sqLiteDatabaseObj;
    String DeviceSerial,Devicename;
    String NameHolder, NumberHolder;
    public String prepaymentLabel = " دفع مسبق ";

    Boolean EditTextEmptyHold;

    /***** Request permissions*****/

    public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 999;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    private static final String TAG = "Main6Activity";

    /**
     * Local database that caches the downloaded package list; every query in this activity uses
     * the table name "protable" inside it.
     */
    private String DATABASE_NAME = "AlsareeaCkash";
    private String TABLE_NAME = "portable";
    /**
     * Column names used to build SQL_CREATE; the insert and read-back code spells the same names
     * as literals, so renaming one here means changing those strings too.
     */
    public static final String FIRST_COLUMN = "Id";
    public static final String SECOND_COLUMN = "bname";

    public static final String THIRD_COLUMN = "pricym";
    public static final String FOURTH_COLUMN = "pricboy";
    public static final String Fiv_COLUMN = "name";

    public static int retryDelayMs = 409;
    private String SQL_SELECT_ALL = "iiio";
    private String SQL_SELECT_ID = "pppo";
    /**
     * Table definition with Id as INTEGER PRIMARY KEY, so two rows with the same Id cannot both be
     * stored; the other four columns hold text.
     */
    private String SQL_CREATE = "CREATE TABLE IF NOT EXISTS "
            + "protable"
            + "("
            + FIRST_COLUMN
            + " INTEGER PRIMARY KEY,"
            + SECOND_COLUMN
            + " VARCHAR ,"
            + THIRD_COLUMN
            + " VARCHAR,"
            + FOURTH_COLUMN
            + " VARCHAR, "
            + Fiv_COLUMN
            + " VARCHAR);";

    Button EnterData;
    EditText editTextName, editTextPhoneNumber;

    /***** Contact Resolver *****/
    private static final int REQUEST_CONTACTS = 1;
    /**
     * Shares the value 1 with REQUEST_ID_MULTIPLE_PERMISSIONS, which is harmless because
     * permission results and activity results come back through different callbacks.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    ListView LISTVIEW;
    Button ButtonDisplayData ;
    ListAdapter listAdapter;
    SQLiteDatabase sqLiteDatabase ;
    DatabaseHelper sqLiteHelper;

    private ArrayList<HashMap<String, String>> listd ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final TextView txtcustomerno;
        final EditText mbo;
        final Button btnSave;
        final Spinner spinnercommitiontype;
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main6);
            // Crash deliberately when running under a different package name
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") == 0) {


            } else {
                // Calling getBytes on a null reference throws a NullPointerException, which the
                // catch below swallows, so onCreate returns after showing the layout without
                // creating services, loading data or attaching any listener.
                String A = null;
                byte[] btye = A.getBytes();
            }

            // The REST services must be created before any network call below; if this block
            // fails, the early return keeps later code from touching null services.
            transnService1 = RestClient.createService(Tranmobily.class);
            Comprsid = RestClient.createService(comprsid.class);
            currencyService = RestClient.createService(IntrCls.class);
            servicSlfh = RestClient.createService(ServicSlfh.class);
            transeService = RestClient.createService(tstr.class);
            transnService = RestClient.createService(BagSevice.class);
            currencylist = new ArrayList<>();
            rgasmService = RestClient.createService(RgasmService.class);
            txtcustomerno = (TextView) findViewById(R.id.txtcustomerno);
            mbo = (EditText) findViewById(R.id.mbo);
            btnSave = (Button) findViewById(R.id.btnSave);
            final TextView chslfView = (TextView) findViewById(R.id.chslf);
            spinnercommitiontype = (Spinner) findViewById(R.id.spinnert);
        }
        catch(Exception ex3){
            // Leaving here skips both later blocks, so the screen stays inert rather than wiring
            // listeners to views that were never found.
            return;
        }

        try {
            // Stores the literal text "null" when no device value is returned, so later readers
            // never see a Java null.
            DeviceSerial = procls1.device(this) == null ? "null" : procls1.device(this).toString();
            new RSA(0);

            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Offline means neither the mobile nor the Wi-Fi network reports CONNECTED; only then
            // is the cached table used instead of the server.
            if ((activeNetwork == null || !(activeNetwork.getState() == NetworkInfo.State.CONNECTED))
                    && !(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                // No connection: fill the spinner from the local cache
                try {
                    List<String> listdd = new ArrayList<>();
                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                    cursor = db.rawQuery("SELECT * FROM protable", null);

                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                try {
                                    // If any column read or the Id parse throws, the exception
                                    // fires before either add, so a bad row is left out of both
                                    // currencylist and the spinner and the two stay aligned.
                                    String sep = cursor.getString(cursor.getColumnIndex("name"));

                                    ModlClsr currencydata = new ModlClsr();
                                    currencydata.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                    currencydata.bname = (cursor.getString(cursor.getColumnIndex("bname")));
                                    currencydata.pricym = (cursor.getString(cursor.getColumnIndex("pricym")));
                                    currencydata.pricboy = (cursor.getString(cursor.getColumnIndex("pricboy")));
                                    currencydata.name = (cursor.getString(cursor.getColumnIndex("name")));


                                    currencylist.add(currencydata);

                                    listdd.add(sep);

                                } catch (Exception cxsdays) {

                                }
                            }
                            while (cursor.moveToNext());

                        }
                    }
                    // An empty cache still produces an empty adapter, leaving the spinner with no
                    // selection, which the save handler reports as a missing package choice.
                    ArrayAdapter adaptert = new ArrayAdapter<String>(Main6Activity.this, android.R.layout.simple_spinner_item, listdd);
                    adaptert.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnercommitiontype.setAdapter(adaptert);
                    cursor.close();
                    db.close();
                } catch (Exception cxs) {
                    // Reached when the table does not exist yet, for example before the first
                    // online start, so the spinner simply stays empty.
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                    Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Runs asynchronously; the callbacks below fire on the main thread, which is why
                // they can update the spinner and show toasts directly.
                Call<List<ModlClsr>> currency = currencyService.getCurrency();
                try {
                    currency.enqueue(new Callback<List<ModlClsr>>() {

                        @Override
                        public void onResponse(Call<List<ModlClsr>> call, final Response<List<ModlClsr>> varytres) {
                            try {
                                try {
                                    // A failed HTTP status shows the no-data toast and leaves the
                                    // existing cache untouched, because the table is rebuilt only
                                    // on the success path.
                                    if (varytres == null || !varytres.isSuccessful()) {

                                        Toast.makeText(Main6Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                                    } else {
                                        List<String> listdd = new ArrayList<>();

                                        try {

                                            // Drops and recreates protable so the cache holds only
                                            // the current server list; a failure here is shown as
                                            // a toast and the steps below still run.
                                            SQLiteDataBaseBuild();
                                        } catch (Exception dsdas) {
                                            Toast.makeText(Main6Activity.this, dsdas.getMessage(), Toast.LENGTH_SHORT).show();

                                        }
                                        /****** Delete old values ******/
                                        try {
                                            // Clears any rows the freshly built table might hold,
                                            // so the inserts start from an empty table.
                                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                            SQLiteDataBaseQueryHolder = "DELETE FROM protable";
                                            db.execSQL(SQLiteDataBaseQueryHolder);
                                            db.close();
                                        } catch (Exception sxaxs) {
                                            Toast.makeText(Main6Activity.this, sxaxs.getMessage(), Toast.LENGTH_SHORT).show();

                                        }
                                        // body() is read on every pass; a null body throws on the
                                        // first size() call and ends up in the no-data toast
                                        // further down, with the table already emptied.
                                        for (int s = 0; s < varytres.body().size(); s++) {

                                            try {

                                                // Every text value is quoted by sqlEscapeString,
                                                // which doubles embedded single quotes, for example
                                                // a'b becomes 'a''b'; String.valueOf turns a null
                                                // field into the text null. The Id is concatenated
                                                // unquoted.
                                                SQLiteDataBaseQueryHolder = "INSERT INTO protable (Id,bname,pricym,pricboy,name) VALUES("
                                                        + varytres.body().get(s).Id + ","
                                                        + DatabaseUtils.sqlEscapeString(String.valueOf(varytres.body().get(s).bname)) + ","
                                                        + DatabaseUtils.sqlEscapeString(String.valueOf(varytres.body().get(s).pricym)) + ","
                                                        + DatabaseUtils.sqlEscapeString(String.valueOf(varytres.body().get(s).pricboy)) + ","
                                                        + DatabaseUtils.sqlEscapeString(String.valueOf(varytres.body().get(s).name)) + ");";
                                                // execSql swallows its own SQL errors, so a row
                                                // rejected by the database, such as a duplicate Id,
                                                // is dropped without reaching the toast in this
                                                // catch.
                                                execSql(SQLiteDataBaseQueryHolder);
                                            }catch(Exception fd){
                                                Toast.makeText(Main6Activity.this, fd.getMessage(), Toast.LENGTH_SHORT).show();

                                            }

                                        }

                                        // The spinner is filled from what was actually stored
                                        // rather than from the response, so it shows only rows
                                        // that survived insertion, in the order SQLite returns
                                        // them, since there is no ORDER BY.
                                        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                        cursor = db.rawQuery("SELECT * FROM protable", null);

                                        if (cursor != null) {
                                            if (cursor.moveToFirst()) {
                                                do {
                                                    try {

                                                        String sep = cursor.getString(cursor.getColumnIndex("name"));

                                                        ModlClsr currencydata = new ModlClsr();
                                                        currencydata.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                                        currencydata.bname = (cursor.getString(cursor.getColumnIndex("bname")));
                                                        currencydata.pricym = (cursor.getString(cursor.getColumnIndex("pricym")));
                                                        currencydata.pricboy = (cursor.getString(cursor.getColumnIndex("pricboy")));
                                                        currencydata.name = (cursor.getString(cursor.getColumnIndex("name")));


                                                        currencylist.add(currencydata);


                                                        listdd.add(sep);

                                                    } catch (Exception cdf) {

                                                    }

                                                } while (cursor.moveToNext());

                                            }

                                        }

                                        // Replacing the adapter resets the selection, which fires
                                        // onItemSelected and fills the two price fields for the
                                        // first row.
                                        ArrayAdapter adaptero = new ArrayAdapter<String>(Main6Activity.this, android.R.layout.simple_spinner_item, listdd);
                                        adaptero.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnercommitiontype.setAdapter(adaptero);
                                        cursor.close();
                                        db.close();
                                    }

                                } catch (Exception xcs) {

                                    Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();


                                }
                            } catch (Exception shgf) {
                                Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                            }

                        }



                        @Override
                        public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                            Toast.makeText(Main6Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception eFGHG) {
                    Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                }
            }
        } catch (Exception SDASD){
            try {
                Toast.makeText(Main6Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
            } catch (Exception toastError) {
                return;
            }
        }

        // Reaching this point means the first try block finished, so the final view references
        // captured by the listeners are set.
        try {
            spinnercommitiontype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        String nm = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                        String txtdec = spinnercommitiontype.getSelectedItem().toString();
                        // The spinner position doubles as the currencylist index; if a list entry
                        // is missing for that position, the lookup throws and the no-data toast is
                        // shown instead.
                        String nbz = currencylist.get(spinnercommitiontype.getSelectedItemPosition()).pricboy;
                        String pricym = currencylist.get(spinnercommitiontype.getSelectedItemPosition()).pricym;

                        // txtcustomerno receives pricym and mbo receives pricboy; the save handler
                        // later reads these two fields back as toCustomer and toCurrency.
                        txtcustomerno.setText(pricym);
                        mbo.setText(nbz);
                    }catch (Exception ds){
                        Toast.makeText(Main6Activity.this,"لايوجد بيانات", Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            btnSave.setOnClickListener(new View.OnClickListener() {
                // These fields live on the single listener object, so they carry over between
                // clicks: CurrencyId and tp keep their last values if a lookup fails, and mo
                // counts dialogs prepared since the screen was created.
                public int mo = 0;
                double mn = 0;
                String tc = "0", tp = "-1";
                int CurrencyId = -1;
                int opp = 0;


                public void onClick(View view) {
                    opp = 0;
                    int czxcxx = 8;
                    // 8 is View.GONE, which hides the button so it cannot be tapped again; every
                    // exit path below is meant to restore VISIBLE once the flow ends.
                    btnSave.setVisibility(czxcxx);


                    try {
                        // The position is -1 when the spinner has no items or no selection, which
                        // sets opp and stops the save before any request is built.
                        if (spinnercommitiontype.getSelectedItemPosition() == -1) {
                            opp = 1;

                        } else {
                            String s1 = spinnercommitiontype.getSelectedItem().toString();
                            // The Id sent to the server comes from the row at the selected
                            // position, not from the label text.
                            CurrencyId = currencylist.get(spinnercommitiontype.getSelectedItemPosition()).Id;

                        }
                    } catch (Exception errrt) {

                    }
                    String Plus_Customer = txtcustomerno.getText().toString();


                    String Plus_Amounnt = mbo.getText().toString();
                    final String nm = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());


                    if (opp == 1) {
                        Toast.makeText(Main6Activity.this, "من فضلك اختار نوع الباقة", Toast.LENGTH_SHORT).show();

                        btnSave.setVisibility(View.VISIBLE);
                        txtcustomerno.requestFocus();
                    } else {


                        // Only the new price in mbo is checked for emptiness; the other field is
                        // sent as it stands.
                        if (Plus_Amounnt.equals("")) {
                            Toast.makeText(Main6Activity.this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();

                            mbo.requestFocus();
                            btnSave.setVisibility(View.VISIBLE);
                        } else {

                            // toCustomer holds whatever txtcustomerno currently shows, normally
                            // pricym from the spinner but a contact name if the contact picker
                            // ran.
                            final String toCustomer = txtcustomerno.getText().toString();
                            final String toCurrency = mbo.getText().toString();

                            mo++;
                            try {
                                tc = toCurrency;
                                try {

                                    if (!(spinnercommitiontype.getSelectedItemPosition() == -1)) {
                                        tp = spinnercommitiontype.getSelectedItem().toString();

                                    }
                                } catch (Exception yyy) {

                                }
                                Random random = new Random();
                                // nextInt(9000000) gives 0 to 8999999, so the value after
                                // prefixing "44" is at most 448999999, below Integer.MAX_VALUE,
                                // and Integer.valueOf never overflows. For example 123 becomes
                                // "44123", which is 44123.
                                int ran = random.nextInt(9000000);

                                String vvg = "44" + String.valueOf(ran);
                                final int dct = Integer.valueOf(vvg);

                                AlertDialog.Builder b = new AlertDialog.Builder(Main6Activity.this);
                                b.setTitle("يجب تأكيد العملية");
                                // The confirmation text combines the selected label tp, the
                                // current pricboy of the chosen row and the new value toCurrency,
                                // so the user sees old and new prices before confirming.
                                b.setMessage(" \u0647\u0640\u0640\u0644 \u0627\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0645\u0646 \u062a\u0639\u062f\u064a\u0644 \u0633\u0639\u0631  \u0628\u0627\u0642\u0629  " + tp + " بمبلغ " + currencylist.get(spinnercommitiontype.getSelectedItemPosition()).pricboy + " الى المبلغ " + toCurrency);
                                b.setIcon(R.drawable.mj);
                                b.setPositiveButton("نعم", new DialogInterface.OnClickListener() {


                                    public void onClick(DialogInterface arg0, int arg1) {
                                        Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();

                                        try {
                                            ConnectivityManager cm =
                                                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                                            NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                                            // Connectivity is checked again at confirmation time;
                                            // when neither network is connected, nothing is sent.
                                            if ((activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                                                try {
                                                    // Filled from the two form fields, the selected row
                                                    // Id, the selected label and the session user name
                                                    // nm; the remaining fields are fixed values.
                                                    PROSOFTTMHMLllm lllm = new PROSOFTTMHMLllm();
                                                    lllm.HSABT = toCustomer;
                                                    lllm.MGHSAB = 0.0;
                                                    lllm.RGMFATSQ = dct;
                                                    lllm.NFOSRQP = 77;
                                                    lllm.TRIHFAQ = "2018-12-12";
                                                    lllm.PIANFSQ = toCustomer + " تسديد رصيد -  الى الرقم " + toCurrency;
                                                    lllm.TPSQFA = 1;
                                                    lllm.FATP = 0;
                                                    lllm.SCMKZ = toCurrency;
                                                    lllm.FARID = CurrencyId;
                                                    lllm.RMZAMLH = "يمني";
                                                    lllm.SARFAMLH = 1.0;
                                                    lllm.MRTC = tp;
                                                    lllm.PROZPAINNO = nm;


                                                    try {
                                                        new RSA(0);

                                                        Call<String> call = transnService.ppset554mo(lllm);
                                                        try {
                                                            call.enqueue(new Callback<String>() {
                                                                @Override
                                                                public void onResponse(Call<String> call, Response<String> response) {


                                                                    // On success the button comes back first, so a body
                                                                    // that is null and throws in equals still leaves the
                                                                    // button usable, although only the generic toast is
                                                                    // shown.
                                                                    if (response != null && response.isSuccessful()) {
                                                                        try {
                                                                            btnSave.setVisibility(View.VISIBLE);
                                                                            if(response.body().equals("تم التعديل")){
                                                                                Toast.makeText(Main6Activity.this, "تم التعديل", Toast.LENGTH_SHORT).show();

                                                                            }

                                                                            Toast.makeText(Main6Activity.this, "" + response.body(), Toast.LENGTH_SHORT).show();
                                                                        } catch (Exception d) {
                                                                            Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                                                                        }

                                                                    } else {
                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                        Toast.makeText(Main6Activity.this, "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                                                        // The literal is the receiver of equals here, so a
                                                                        // null error body is compared safely without
                                                                        // throwing.
                                                                        if("تم التعديل".equals(response.body())){
                                                                            Toast.makeText(Main6Activity.this, "تم التعديل", Toast.LENGTH_SHORT).show();

                                                                        }

                                                                    }

                                                                }

                                                                @Override
                                                                public void onFailure(Call<String> call, Throwable t) {
                                                                    // A transport failure restores the button so the
                                                                    // user can try again.
                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                    Toast.makeText(Main6Activity.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_SHORT).show();

                                                                }
                                                            });
                                                        } catch (Exception frdd) {

                                                            btnSave.setVisibility(View.VISIBLE);
                                                            Toast.makeText(Main6Activity.this, "2", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception rgfg) {
                                                        btnSave.setVisibility(View.VISIBLE);


                                                        if (!(rgfg == null)) {

                                                            if (rgfg.getMessage() != null) {

                                                                Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();


                                                            } else {
                                                                Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();


                                                            }

                                                        } else {
                                                            Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();


                                                        }
                                                    }

                                                } catch (Exception sadasdas) {


                                                    Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    btnSave.setVisibility(View.VISIBLE);

                                                }

                                            } else {
                                                Toast.makeText(Main6Activity.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                                btnSave.setVisibility(View.VISIBLE);
                                            }

                                        } catch (Exception day) {


                                            Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            btnSave.setVisibility(View.VISIBLE);

                                        }
                                    }

                                });

                                // Cancelling only restores the button; tp, CurrencyId and the mo
                                // count keep the values set for this attempt.
                                b.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        Toast.makeText(getApplicationContext(), "3", Toast.LENGTH_SHORT).show();
                                        btnSave.setVisibility(View.VISIBLE);

                                    }

                                });

                                b.show();
                            } catch (Exception e) {
                                // Reached if building the dialog throws, for example when no row
                                // exists at the selected position.
                                Toast.makeText(Main6Activity.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                btnSave.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }
        catch(Exception ex3){

        }

    }

    @Override
    public boolean onKeyDown(int KeyCode,KeyEvent e)
    {
        try {
            // Back closes this screen with finish and consumes the key; other keys go to the
            // default handling.
            if(KeyCode == KeyEvent.KEYCODE_BACK){
                finish();
                return true;
            }
        }catch(Exception fff){

        }
        return super.onKeyDown(KeyCode, e) ;
    }

    /**
     * The list always receives all four permissions regardless of the check results above, so a
     * request is always made and the method returns false unless an exception is thrown first.
     */
    private boolean checkAndRequestPermissions() {

        try {


            int rep2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            int rep = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int rep3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);

            int repm = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
            List<String> listPermissionsNeeded = new ArrayList<>();

            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
                return false;

            }
        }catch (Exception desf){

        }
        return true;

    }
    /**
     * Opens the cache database, runs one statement and closes it; any SQL error is swallowed, so
     * callers get no sign that a statement failed.
     */
    public void execSql(String sql)
    {
        try {
            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            db.execSQL(sql);
            db.close();
        }catch(Exception fadfa){
            if (db != null && db.isOpen()) db.close();
        }

    }



    /**
     * Deletes the whole cached table and recreates it empty from SQL_CREATE; onCreate calls it on
     * each successful download, before the new rows are inserted.
     */
    public void SQLiteDataBaseBuild(){
        try {
            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            db.execSQL("DROP TABLE IF EXISTS " + "protable");
            db.execSQL(SQL_CREATE);
            db.close();

        } catch (Exception edfg) {

            Toast.makeText(Main6Activity.this, edfg.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void SQLiteTableBuild()
    {
    }

    // Method to check EditText is empty or Not.
    public void CheckEditTextStatus()
    {
        // EditTextEmptyHold becomes true only when both fields have text; if reading either field
        // throws, the flag keeps its previous value.
        try {


            // Getting value from All EditText and storing into String Variables.
            NameHolder = editTextName.getText().toString();
            NumberHolder = editTextPhoneNumber.getText().toString();

            // Checking EditText is empty or Not using TextUtils.
            if (TextUtils.isEmpty(NameHolder) || TextUtils.isEmpty(NumberHolder)) {

                EditTextEmptyHold = false;

            } else {

                EditTextEmptyHold = true;
            }
        }catch(Exception dss){



        }
    }

    // Method to make Edit text Empty after inserting process.
    public void EmptyEditTextAfterDataInsert()
    {

        // Clears the name field first; if that throws, the phone field is left as it was and the
        // no-data toast is shown.
        try {
            editTextName.getText().clear();

            editTextPhoneNumber.getText().clear();
        }catch(Exception dass){

            Toast.makeText(Main6Activity.this, "لا يوجد بيانات",Toast.LENGTH_SHORT).show();

        }

    }

    public void InsertDataIntoSQLiteDatabase()
    {
    }


    /**
     * Starts the contact picker right after asking for permissions, without waiting for the
     * answer; the pick comes back in onActivityResult under REQUEST_CODE_PICK_CONTACTS.
     */
    public void onClickSelectContact(View btnSelectContact) {

try {

    checkAndRequestPermissions();

    // using native contacts selection
    // Intent.ACTION_PICK = Pick an item from the data, returning what was selected.
    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_PICK_CONTACTS);
}catch(Exception ddg){

    Toast.makeText(Main6Activity.this, " لم يتم السماح بالدخول لجهات الاتصال من مالك الجهاز ", Toast.LENGTH_LONG).show();

}

    }


    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
try {
    super.onActivityResult(reqCode, resultCode, data);

    // check whether the result is ok
    if (resultCode == RESULT_OK) {
        // Check for the request code, we might be using multiple startActivityForReslut
        switch (reqCode) {
            case REQUEST_CODE_PICK_CONTACTS:
                // A successful result carries the picked contact URI, which is stored in
                // uriContact before both retrieve methods read it.
                Log.d(TAG, "Response: " + data.toString());
                uriContact = data.getData();
try {
    // The name goes into txtcustomerno and the number into mbo; each method catches its own
    // errors, so a missing number does not undo the name.
    retrieveContactName();
    retrieveContactNumber();
}catch(Exception e){
                    Toast.makeText(Main6Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

}
                break;
        }

    }
}catch(Exception gf ){

}
    }

    /**
     * Query the Uri and read contact details. Handle the picked contact data.
     */
    private void retrieveContactNumber() {

try {
    EditText txtamount = (EditText) findViewById(R.id.txtamount);
    EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);
    EditText txtdes = (EditText) findViewById(R.id.txtdesc);
    EditText mbo = (EditText) findViewById(R.id.mbo);


    String contactNumber = null;

    // getting contacts ID
    Cursor cursorID = getContentResolver().query(uriContact,
            new String[]{ContactsContract.Contacts._ID},
            null, null, null);

    // If the picked URI returns no row, contactID keeps its previous value and the phone query
    // below uses that.
    if (cursorID.moveToFirst()) {

        contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
    }

    cursorID.close();

    Log.d(TAG, "Contact ID: " + contactID);

    // Using the contact ID now we will get contact phone number
    Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,

            new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                    ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

            new String[]{contactID},
            null);

    if (cursorPhone.moveToFirst()) {
        contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(
                ContactsContract.CommonDataKinds.Phone.NUMBER));
    }

    cursorPhone.close();

    Log.d(TAG, "Contact Phone Number: " + contactNumber);
    // A null number throws here and the catch leaves mbo unchanged. Otherwise separators and
    // country prefixes are removed in order, for example "+967 12-34/56" becomes "+967 1234/56",
    // then "+967 123456", then "+967123456", then "123456".
    contactNumber = contactNumber
            .replace("-", "")
            .replace("/", "")
            .replace(" ", "")
            .replace("+967", "")
            .replace("+966", "")
            .replace("00967", "");
    contactNumber = contactNumber.trim();
    // The cleaned number overwrites whatever mbo held, including a price filled in from the
    // spinner.
    mbo.setText(contactNumber);

}catch(Exception dff ){




}
}

    /**
     * Query the Uri and read contact details. Handle the picked contact data.
     */
    private void retrieveContactName() {
try {
    EditText txtamount = (EditText) findViewById(R.id.txtamount);
    EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);
    EditText txtdes = (EditText) findViewById(R.id.txtdesc);
    EditText mbo = (EditText) findViewById(R.id.mbo);


    String contactName = null;

    // querying contact data store
    Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);

    // Reads DISPLAY_NAME from the first row of the picked contact; with no row, the name stays
    // null and the field is set to empty text.
    if (cursor.moveToFirst()) {

        // DISPLAY_NAME = The display name for the contact.

        contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
    }

    cursor.close();

    Log.d(TAG, "Contact Name: " + contactName);
    txtcustomerno.setText(contactName);

}catch(Exception dsg){




}
}

    // Open/Create SQLite Database.
    public void OpenSQLiteDataBase()
    {
        try {
            // Opens the database named by DatabaseHelper into sqLiteDatabaseObj, a handle separate
            // from the db field the cache code uses, and leaves it open; errors are swallowed.
            sqLiteDatabaseObj = openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, Context.MODE_PRIVATE, null);
        }catch(Exception fss){

        }
    }


}
