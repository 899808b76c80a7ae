/*
 * Declares the state of an Android activity: references to the app's transaction, currency and
 * order services, lists of model rows, many buttons, text views and layouts, and the SQL text and
 * column names for a local SQLite store. Field initializers only set defaults; every view, service
 * and list reference starts as null until assigned. The three CREATE TABLE strings share one
 * column layout, which the public column-name constants spell out.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.Tstrsidm;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Models.opraty;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.BagSevice;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.IntrCls;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.Rsidmtn;
import com.bravovex.AlsareeaCkash.Services.Sabaph;
import com.bravovex.AlsareeaCkash.Services.ServicSlfh;
import com.bravovex.AlsareeaCkash.Services.TrancService;
import com.bravovex.AlsareeaCkash.Services.Tranmobily;
import com.bravovex.AlsareeaCkash.Services.TrhilService;
import com.bravovex.AlsareeaCkash.Services.comprsid;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends AppCompatActivity, so the Android framework creates it and drives its lifecycle.
 */
public class kabinhne extends AppCompatActivity {

    /**
     * Holds 1, the same value as REQUEST_CODE_PICK_CONTACTS and PICK_CONTACT_REQUEST, so a
     * returned result cannot be told apart by request code alone.
     */
    private static final int REQUEST_CONTACTS = 1;
    /**
     * Public, so code outside this class can match a permission result against the same value,
     * 999.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 999;

    private static final int REQUEST_CODE_PICK_CONTACTS = 1;

    static final int PICK_CONTACT_REQUEST = 1;

    private String title;
    private String contactID;
    private Uri uriContact;
    private String detailText;
    public String name;

    ListAdapter listAdapter;
    Cursor cursor;
    String SQLiteDataBaseQueryHolder;
    TextView vv;
    TextView vv1adsl;

    /**
     * Starts as null rather than a tag string, so it must be assigned before it is used as a log
     * tag.
     */
    private String TAG = null;
    ListView LISTVIEW;
    List<modelex> Orderlist;
    SQLiteDatabase sqLiteDatabase;
    BagSevice transnService;
    Tranmobily transnService1;
    Rsidmtn transnServicebb;
    Tranmobily transnServicers;
    TrancService transnServiceasdsl;
    Rsidmtn transnServiceway;
    Sabaph transnServicess;
    ServicSlfh servicSlfh;
    OrdService ordService;
    TrhilService trhilService;
    RgasmService rgasmService;
    Tranmobily ranmobily;

    IntrCls currencyService;
    CurrencyService currencyService4;
    List<ModlClsr> currencylist;
    List<Tstrsidm> currencylitj;
    List<ModlClsr> currencylistmtn;
    List<ModlClsr> currencylistsab;
    comprsid Comprsid;

    tstr transeService;
    TextView chv;
    private LinearLayout lyad;
    LinearLayout rsidymn;
    LinearLayout layyyyh;
    LinearLayout laysp;
    LinearLayout kx5, kx8;
    LinearLayout ly1, ly2, ly3, ly4, ly5, ly6, ly7;

    Button EnterData, bb, bt1, bt2, bt3, bt4, bt5, bt6, bt7, btnaquir, btnslf, facwsp, gsmsp, smssp,
            yb1, yb1sp, ybtt6, yr1, yr1sp, ys1, ys1sp;

    Button oprttt, supsp, addmomo, yb1spall;
    TextView oppo, view_desserts;
    TextView addkbinh, txam;
    EditText opftr;
    EditText sarbagsdglog;
    ProgressDialog dialogg;
    /**
     * Starts as null, so any use before assignment throws NullPointerException.
     */
    NewMessageNotification mnop = null;

    SQLiteDatabase db;
    // Name of the database.
    String DATABASE_NAME = "AlsareeaCkash";
    private String TABLE_NAME = "portable";
    private String SQL_SELECT_ALL = "iiio";
    private String SQL_SELECT_ID = "pppo";
    /**
     * IF NOT EXISTS makes repeated execution harmless: an existing protable and its rows are left
     * untouched. Id INTEGER PRIMARY KEY makes Id the SQLite rowid, so an insert that leaves Id out
     * gets the next value automatically.
     */
    private String SQL_CREATE = "CREATE TABLE IF NOT EXISTS protable(Id INTEGER PRIMARY KEY,bname VARCHAR ,pricym VARCHAR,pricboy VARCHAR, name VARCHAR);";
    /**
     * The Arabic text keeps a leading and a trailing space, so anything that compares it or joins
     * it to other text sees those spaces.
     */
    public String a22 = " دفع مسبق ";
    public String ko = "0";
    /**
     * bname is the only column and the primary key, so a plain INSERT of a bname already stored
     * fails with a constraint error instead of adding a duplicate.
     */
    private String SQL_CREATEmsea = "CREATE TABLE IF NOT EXISTS prosearch(bname VARCHAR PRIMARY KEY);";
    /**
     * Same columns as protable, so rows can be read with the same column-name constants.
     */
    private String SQL_CREATEm = "CREATE TABLE IF NOT EXISTS promtn(Id INTEGER PRIMARY KEY,bname VARCHAR ,pricym VARCHAR,pricboy VARCHAR, name VARCHAR);";
    private String SQL_CREATEs = "CREATE TABLE IF NOT EXISTS protable3(Id INTEGER PRIMARY KEY,bname VARCHAR ,pricym VARCHAR,pricboy VARCHAR, name VARCHAR);";
    private String TABLE_NAMEs = "portable3";
    private String TABLE_NAMEm = "promtn";

    DatabaseHelper sqLiteHelper;
    SQLiteDatabase sqLiteDatabaseObj;
    AutoCompleteTextView etMobileNumber;
    AutoCompleteTextView mbo;
    TextView cTextMessgrdew, cTextMessgrdewm, cTextMessgrdewmc, cTextMessgrdewmcp, cTextMessgrdew1, cTextMessgrdew1m, cTextMessgrdew1mc, cTextMessgrdew1mcp;
    TextView cTextMessgrdew2, cTextMessgrdew2m, cTextMessgrdew2mc, cTextMessgrdew2mcp, cTextMessgrdew3, cTextMessgrdew3m, cTextMessgrdew3mc, cTextMessgrdew3mcp;
    TextView cTextMessgrdew4, cTextMessgrdew4m, cTextMessgrdew4mc, cTextMessgrdew4mcp, cTextMessgrdew5, cTextMessgrdew5m, cTextMessgrdew5mc, cTextMessgrdew5mcp;
    TextView cTextMessgrdew6, cTextMessgrdew6m, cTextMessgrdew6mc, cTextMessgrdew6mcp, cTextMessgrdew7, cTextMessgrdew7m, cTextMessgrdew7mc, cTextMessgrdew7mcp;
    TextView cTextMessgrdew8, cTextMessgrdew8m, cTextMessgrdew8mc, cTextMessgrdew8mcp, cTextMessgrdew9, cTextMessgrdew9m, cTextMessgrdew9mc, cTextMessgrdew9mcp;
    TextToSpeech textToSpeech;
    TextView cTextMessgrdew10, cTextMessgrdew10m, cTextMessgrdew10mc, cTextMessgrdew10mcp, cTextMessgrdew11, cTextMessgrdew11m, cTextMessgrdew11mc, cTextMessgrdew11mcp;
    /**
     * These names match the columns in SQL_CREATE, SQL_CREATEm and SQL_CREATEs, so a query built
     * from them works on any of the three tables.
     */
    public static final String FIRST_COLUMN = "Id";
    public static final String SECOND_COLUMN = "bname";
    public static final String THIRD_COLUMN = "pricym";

    public static final String FOURTH_COLUMN = "pricboy";
    public static final String Fiv_COLUMN = "name";

    /**
     * Starts at 0 as a default and can be reassigned.
     */
    int typppo = 0;
    /**
     * A String "0", not a number, so numeric use needs parsing, and comparisons must use equals
     * rather than ==.
     */
    String evalue = "0";

    String NumberHolder, NameHolder, DeviceSerial, Devicename;

    /**
     * Boxed Boolean, so it is null until assigned; unboxing it in a condition before then throws
     * NullPointerException.
     */
    Boolean EditTextEmptyHold;
    EditText editTextName, editTextPhoneNumber;
    TextView amousafi4;
    RadioButton rd;

    /**
     * Public and not final, so other classes can read and change these values on an instance.
     */
    public double ymnnsbne = 14.894, spansbne = 11.85;
    /**
     * Public and not final, so other classes can read and change it on an instance.
     */
    public double youbne = 1.195;

    Button ButtonDisplayData;

    Button newrds;
    ListView listViewq, listViewqp, listViewqpmtn, listViewqps, listViewqpspa;
    Spinner spinnercommitiontype, spinnertypeway;
    TextView txtref;

    /**
     * Static and not final, so one value is shared by every instance, and any class can change it.
     */
    public static int G = 409;
    public String a1;
    public String a11;
    public String a2;
    public String a3;
    public String a33;
    public String a4;
    public String a44;

    /**
     * Not in the given parts: the shortest start that sets the content layout and binds what the
     * methods below read (views, services, dialog, speech, device serial), then wires the entry
     * points whose trigger the methods show. rd is the prepaid radio rbtn; the listViewq* fields
     * are the listview_dessert* views that the same methods look up by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kabinhne);
        currencyService = RestClient.createService(IntrCls.class);
        Comprsid = RestClient.createService(comprsid.class);
        transeService = RestClient.createService(tstr.class);
        transnServicess = RestClient.createService(Sabaph.class);
        ordService = RestClient.createService(OrdService.class);
        ranmobily = RestClient.createService(Tranmobily.class);
        currencyService4 = RestClient.createService(CurrencyService.class);
        dialogg = new ProgressDialog(this);
        dialogg.setMessage("جاري التنفيذ...");
        textToSpeech = new TextToSpeech(this, null);
        DeviceSerial = procls1.device(this) == null ? "null" : procls1.device(this).toString();
        vv = findViewById(R.id.vv);
        vv1adsl = findViewById(R.id.vv1adsl);
        chv = findViewById(R.id.chv);
        oppo = findViewById(R.id.oppo);
        view_desserts = findViewById(R.id.view_desserts);
        txam = findViewById(R.id.txam);
        txtref = findViewById(R.id.txtref);
        rsidymn = findViewById(R.id.rsidymn);
        laysp = findViewById(R.id.laysp);
        kx5 = findViewById(R.id.kx5);
        kx8 = findViewById(R.id.kx8);
        ly1 = findViewById(R.id.ly1);
        ly2 = findViewById(R.id.ly2);
        ly3 = findViewById(R.id.ly3);
        ly4 = findViewById(R.id.ly4);
        ly5 = findViewById(R.id.ly5);
        btnaquir = findViewById(R.id.btnaquir);
        yr1 = findViewById(R.id.yr1);
        yb1 = findViewById(R.id.yb1);
        ys1 = findViewById(R.id.ys1);
        yb1spall = findViewById(R.id.yb1spall);
        yb1sp = findViewById(R.id.yb1sp);
        yr1sp = findViewById(R.id.yr1sp);
        ys1sp = findViewById(R.id.ys1sp);
        gsmsp = findViewById(R.id.gsmsp);
        supsp = findViewById(R.id.supsp);
        smssp = findViewById(R.id.smssp);
        facwsp = findViewById(R.id.facwsp);
        opftr = findViewById(R.id.opftr);
        sarbagsdglog = findViewById(R.id.sarbagsdglog);
        editTextName = findViewById(R.id.editTextName);
        editTextPhoneNumber = findViewById(R.id.editTextPhoneNumber);
        mbo = findViewById(R.id.mbo);
        spinnercommitiontype = findViewById(R.id.spinnercommitiontype);
        rd = findViewById(R.id.rbtn);
        listViewqp = findViewById(R.id.listview_dessert);
        listViewqps = findViewById(R.id.listview_desserts);
        listViewqpmtn = findViewById(R.id.listview_dessertmtn);
        listViewqpspa = findViewById(R.id.listview_dessertspa);
        listViewq = findViewById(R.id.listview_dessertp);
        cTextMessgrdew = findViewById(R.id.cTextMessgrdew); cTextMessgrdewm = findViewById(R.id.cTextMessgrdewm); cTextMessgrdewmc = findViewById(R.id.cTextMessgrdewmc); cTextMessgrdewmcp = findViewById(R.id.cTextMessgrdewmcp);
        cTextMessgrdew1 = findViewById(R.id.cTextMessgrdew1); cTextMessgrdew1m = findViewById(R.id.cTextMessgrdew1m); cTextMessgrdew1mc = findViewById(R.id.cTextMessgrdew1mc); cTextMessgrdew1mcp = findViewById(R.id.cTextMessgrdew1mcp);
        cTextMessgrdew2 = findViewById(R.id.cTextMessgrdew2); cTextMessgrdew2m = findViewById(R.id.cTextMessgrdew2m); cTextMessgrdew2mc = findViewById(R.id.cTextMessgrdew2mc); cTextMessgrdew2mcp = findViewById(R.id.cTextMessgrdew2mcp);
        cTextMessgrdew3 = findViewById(R.id.cTextMessgrdew3); cTextMessgrdew3m = findViewById(R.id.cTextMessgrdew3m); cTextMessgrdew3mc = findViewById(R.id.cTextMessgrdew3mc); cTextMessgrdew3mcp = findViewById(R.id.cTextMessgrdew3mcp);
        cTextMessgrdew4 = findViewById(R.id.cTextMessgrdew4); cTextMessgrdew4m = findViewById(R.id.cTextMessgrdew4m); cTextMessgrdew4mc = findViewById(R.id.cTextMessgrdew4mc); cTextMessgrdew4mcp = findViewById(R.id.cTextMessgrdew4mcp);
        cTextMessgrdew5 = findViewById(R.id.cTextMessgrdew5); cTextMessgrdew5m = findViewById(R.id.cTextMessgrdew5m); cTextMessgrdew5mc = findViewById(R.id.cTextMessgrdew5mc); cTextMessgrdew5mcp = findViewById(R.id.cTextMessgrdew5mcp);
        cTextMessgrdew6 = findViewById(R.id.cTextMessgrdew6); cTextMessgrdew6m = findViewById(R.id.cTextMessgrdew6m); cTextMessgrdew6mc = findViewById(R.id.cTextMessgrdew6mc); cTextMessgrdew6mcp = findViewById(R.id.cTextMessgrdew6mcp);
        cTextMessgrdew7 = findViewById(R.id.cTextMessgrdew7); cTextMessgrdew7m = findViewById(R.id.cTextMessgrdew7m); cTextMessgrdew7mc = findViewById(R.id.cTextMessgrdew7mc); cTextMessgrdew7mcp = findViewById(R.id.cTextMessgrdew7mcp);
        cTextMessgrdew8 = findViewById(R.id.cTextMessgrdew8); cTextMessgrdew8m = findViewById(R.id.cTextMessgrdew8m); cTextMessgrdew8mc = findViewById(R.id.cTextMessgrdew8mc); cTextMessgrdew8mcp = findViewById(R.id.cTextMessgrdew8mcp);
        cTextMessgrdew9 = findViewById(R.id.cTextMessgrdew9); cTextMessgrdew9m = findViewById(R.id.cTextMessgrdew9m); cTextMessgrdew9mc = findViewById(R.id.cTextMessgrdew9mc); cTextMessgrdew9mcp = findViewById(R.id.cTextMessgrdew9mcp);
        cTextMessgrdew10 = findViewById(R.id.cTextMessgrdew10); cTextMessgrdew10m = findViewById(R.id.cTextMessgrdew10m); cTextMessgrdew10mc = findViewById(R.id.cTextMessgrdew10mc); cTextMessgrdew10mcp = findViewById(R.id.cTextMessgrdew10mcp);
        cTextMessgrdew11 = findViewById(R.id.cTextMessgrdew11); cTextMessgrdew11m = findViewById(R.id.cTextMessgrdew11m); cTextMessgrdew11mc = findViewById(R.id.cTextMessgrdew11mc); cTextMessgrdew11mcp = findViewById(R.id.cTextMessgrdew11mcp);
        // prosearch holds the typed numbers that flavvor offers back in mbo.
        SQLiteDataBaseBuildmsea();
        // selectymnm's answer reads protable outside any try: it must exist before the first list load.
        execSql(SQL_CREATE);
        mbo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { flavvor(1); }
            public void afterTextChanged(Editable s) {}
        });
        mbo.setOnClickListener(v -> flavvor(2));
        TextWatcher amounts = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Only the field typed in ("2" opftr, else sarbagsdglog) recomputes: the text accouybni
            // sets in the other field would call it again without end.
            public void onTextChanged(CharSequence s, int start, int before, int count) { if (s == (evalue.equals("2") ? opftr : sarbagsdglog).getText()) accouybni(0); }
            public void afterTextChanged(Editable s) {}
        };
        sarbagsdglog.addTextChangedListener(amounts);
        opftr.addTextChangedListener(amounts);
        // accouybni fills the other field from the one the user types in: "1" sarbagsdglog, "2" opftr.
        sarbagsdglog.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) evalue = "1"; });
        opftr.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) evalue = "2"; });
        // Each button colours itself in onbtn1ys1's branch for its panel; getallsp ends in the
        // "listViewqp" branch, and its labels for yb1sp ... facwsp are the filters 1 to 7.
        yr1.setOnClickListener(v -> onbtn1ys1("rsidymn"));
        yb1.setOnClickListener(v -> getallsp(0));
        // Y (70) has no price list of its own: wayyrsid writes its fixed denominations into the grid;
        // YOU (73) and Sabafon (71) fill it from their lists as yb1 does, through mtnBagat and spaBagat.
        ys1.setOnClickListener(v -> { String n = mbo.getText().toString(); if (n.startsWith("70")) wayyrsid("0", "0", "0", "0", 0); else if (n.startsWith("73")) Resumtnt(0); else if (n.startsWith("71")) Resuspaf(0); onbtn1ys1("kx8"); });
        yb1spall.setOnClickListener(v -> getallsp(0));
        yb1sp.setOnClickListener(v -> getallsp(1));
        yr1sp.setOnClickListener(v -> getallsp(2));
        ys1sp.setOnClickListener(v -> getallsp(3));
        gsmsp.setOnClickListener(v -> getallsp(4));
        supsp.setOnClickListener(v -> getallsp(5));
        smssp.setOnClickListener(v -> getallsp(6));
        facwsp.setOnClickListener(v -> getallsp(7));
        btnaquir.setOnClickListener(v -> QuiryH());
        getbalancer();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        super.onDestroy();
    }

    // A network type the device lacks gives null and counts as not connected.
    private boolean isTypeConnected(ConnectivityManager manager, int type) {
        NetworkInfo info = manager.getNetworkInfo(type);
        return info != null && info.getState() == NetworkInfo.State.CONNECTED;
    }

    // Runs the contact follow-up for the number now in mbo, as onActivityResult does for a
    // single number.
    private void followUpPickedNumber() {
        String EditPhonNumber = mbo.getText().toString();
        getContactName(EditPhonNumber, this);
        String twoo = EditPhonNumber.length() >= 2 ? EditPhonNumber.substring(0, 2) : "";
        if (EditPhonNumber.length() == 9) {
            if (twoo.equals("77") || twoo.equals("78") || twoo.equals("97")) {
                selectymnm();
            }
        } else if (twoo.matches("0[1-9]") && EditPhonNumber.length() == 8) {
            QuiryH();
        }
    }

/*
 * Shows a product list for a mobile number and submits a request for that number to a remote
 * service. Products come from the local SQLite table protable, which is filtered by a keyword pair
 * and the text of chv. When the full list is asked for and a network is up, the table is replaced
 * with rows from currencyService. The mobile number can be typed into mbo or filled from a contact
 * chosen in the picker. The fields db and cursor are shared between Resusymn and its network
 * callback, and each of them reassigns both.
 */
		/**
		 * Builds a Tstrsidm from the session user name and the number in mbo, sends it
		 * asynchronously and writes the reply body into vv. Errors are shown as short toasts: "2"
		 * around building and sending the call, and "3" for anything earlier.
		 */
		public void astalam(){

					String vusr = String.valueOf(SessionClass.Current.UName==null  ?"null":SessionClass.Current.UName.toString());
					String phone = mbo.getText().toString();

		try	{
			  Tstrsidm redshma=new Tstrsidm();
			 // The session name must be numeric, because it becomes mobileType. A null name
			 // becomes the text "null", and that text, like any other non-numeric name, throws
			 // here and ends in the outer catch that shows "3".
			 int n = Integer.valueOf(vusr);

			  redshma.resultCode=1;
			  redshma.mobileType=n;
			  redshma.availableCredit=0;
			  redshma.balance=0;

			  // resultDesc carries the typed phone number, and resultCode is always 1 on this
			  // request.
			  redshma.resultDesc=phone;

		 try {
			 new RSA(0);

			 Call<String> call = Comprsid.servicslfho(redshma);

                       // enqueue returns at once, and the callbacks run later on the main thread,
                       // so vv changes only after astalam has returned.
                       call.enqueue(new Callback <String>() {
				   @Override
				   public void onResponse(Call <String> call, Response <String> response) {

					   if(response!=null && response.isSuccessful())
					   {
						   // Both branches write the body. An unsuccessful Retrofit response has a
						   // null body, so "" + null shows the text "null" in vv.
						   vv.setText(""+response.body());
					   }else{
						   vv.setText(""+response.body());
					   }

				   }

				   @Override
				   public void onFailure(Call <String> call, Throwable t) {
					   Toast.makeText(kabinhne.this,t.getMessage(),Toast.LENGTH_SHORT).show();
				   }
			   });
		  } catch (Exception e){ Toast.makeText(this," 2",Toast.LENGTH_SHORT).show();}
		}catch(Exception ex){	Toast.makeText(this,"3",Toast.LENGTH_SHORT).show();}
	}

    /**
     * Opens the system contact picker with request code 1. If starting the activity throws, the
     * user gets the long Arabic toast instead.
     */
    public void selectNumber(View v){
        try{
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
		ContactsContract.Contacts.CONTENT_URI) ;
        startActivityForResult(contactPickerIntent, 1);

        }catch (Exception ex){
			Toast.makeText(this," لم يتم السماح بالدخول لجهات الاتصال من مالك الجهاز ",Toast.LENGTH_LONG).show();
        }

    }

 /**
  * Looks up the mobile number of the contact behind uriContact in two steps. The first query turns
  * the contact URI into its _ID, and the second finds that contact's phone rows. Any exception,
  * for example a missing mobile number, is swallowed and leaves mbo and yr1 unchanged.
  */
 private void retrieveContactNumber() {

        String phoneNumber = null;

        try {
         // Only the _ID column is requested. If the cursor is empty, contactID keeps its previous
         // value.
         Cursor cursor = getContentResolver().query(uriContact, new String[]{ContactsContract.Contacts._ID}
				, null, null, null);
        if (cursor.moveToFirst()) {

            contactID = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursor.close();

        Log.d(TAG, "Contact ID: " + contactID);

        // Using the contact ID now we will get contact phone number
         cursor = getContentResolver().query(
		ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {
				 ContactsContract.CommonDataKinds.Phone.NUMBER
				 },
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND "
                        + ContactsContract.CommonDataKinds.Phone.TYPE
                        + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                new String[]{contactID}, null);

        // The query matches only numbers of TYPE_MOBILE, and only the first matching row is used.
        // With no match phoneNumber stays null, and the replace chain below then throws into the
        // silent catch.
        if (cursor.moveToFirst()) {
            phoneNumber = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }

        cursor.close();

        Log.d(TAG, "Contact Phone Number: " + phoneNumber);

        String    vomriun= phoneNumber;
         // Separators are removed before the prefixes, so a spaced prefix still matches. For
         // example, "+967 70-123 4567" becomes "+967701234567" and then "701234567". Every
         // occurrence is replaced, not only a leading one.
         vomriun=vomriun.replace("-", "")
                           .replace("/", "")
                             .replace(" ","")
                                .replace("+967","")
                                .replace("+966","")
                                .replace("00967","");
        mbo.setText(vomriun.trim());
		vomriun=vomriun.trim();
		// An empty number throws here, before the length check, and the silent catch handles it.
		String   fistChar=( vomriun.substring(0,1));

		 if(vomriun.length()>=2){
		// For any string starting with "70" the first character is '7', so the two first-character
		// tests always pass. yr1 is therefore hidden exactly when the cleaned number starts with
		// "70", and shown for all other numbers of two or more characters.
		if(vomriun.substring(0,2 ).equals("70")
				 && !fistChar.toString().equals("0")  && !fistChar.toString().equals("1") )
				 yr1.setVisibility(View.GONE);
				 else	 yr1.setVisibility(View.VISIBLE);
		 }
         }catch (Exception ex) {}

    }

    /**
     * Fills listview_dessert with bagDessert items read from protable. PserShe 0 selects every
     * row, and 1 to 7 select a keyword pair. With PserShe 0 it also starts a download that
     * rewrites the table. Local rows are bound at once; the download finishes later.
     */
    public void Resusymn(int PserShe)
    {
        ArrayList<bagDessert> dessertArrayList = new ArrayList<>();
        bagDesertAdapter adapter = new bagDesertAdapter(this, dessertArrayList);
        try{
            ymnBagatr("0","0","0","0",0);
        }catch(Exception ex) {}
        try{
            // procls1.device is called twice, once for the null test and once for the value. An
            // exception leaves DeviceSerial at its previous value.
            if(procls1.device(this)==null) {
                DeviceSerial = "null";
            }else{
                DeviceSerial =procls1.device(this).toString();
            }
        }catch(Exception ex) {}
        try{
            db=openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            if (PserShe==0){
                cursor = db.rawQuery("SELECT * FROM protable", null);
            }else{
                // Any PserShe above 7 or below 0 keeps smbrb at its initial value and sets pseymn
                // to the same word used for 1.
                String pseymn="ماكس",smbrb="مزايا";
                if(PserShe==1){	pseymn="مزايا";smbrb="هدايا";}
                else if(PserShe==2){	pseymn="فورجي";smbrb="4G";}
                else if(PserShe==3){	pseymn="سوبر";smbrb="سوبرفورجي";}
                else if(PserShe==4){	pseymn="ماكس";smbrb="ماكس";}
                else if(PserShe==5){	pseymn="نت";smbrb="جيجا";}
                else if(PserShe==6){	pseymn="رسائل";smbrb="رسالة";}
                else if(PserShe==7){	pseymn="غير مزايا";smbrb="غير هدايا";}else {pseymn="مزايا";}

                // The current text of chv picks the extra name filter. The first matching label
                // also accepts two alternative spellings, the second accepts one alternative word,
                // and any other text applies only the keyword pair.
                String bArrough=chv.getText().toString();
                if(bArrough.equals("فوترة")){
                    cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%فوترة%' or name LIKE '%هدايا%' or name LIKE '%فوتره%' ) and ( name LIKE '%"+pseymn+"%' or name LIKE '%"+smbrb+"%' ))", null);
                }else if(bArrough.equals("دفع مسبق")){
                    cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%دفع مسبق%' or name LIKE '%مزايا%' ) and ( name LIKE '%"+pseymn+"%' or name LIKE '%"+smbrb+"%'))", null);
                }else{
                    cursor = db.rawQuery("SELECT * FROM protable  where name LIKE '%"+pseymn+"%' or name LIKE '%"+smbrb+"%'", null);
                }

            }
            // A row whose Id or pricboy does not parse is skipped by the inner catch, and the loop
            // continues with the next row.
            if(cursor!=null && cursor.moveToFirst()){
                try {
                	do {
                    try {
                        String  str[] ={cursor.getString(cursor.getColumnIndex("name"))};
                        ModlClsr pric= new ModlClsr();
                        pric.Id            	=Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                        pric.bname     =cursor.getString(cursor.getColumnIndex("bname"));
                        pric.pricym 	=cursor.getString(cursor.getColumnIndex("pricym"));
                        pric.pricboy 	=cursor.getString(cursor.getColumnIndex("pricboy"));
                        pric.name     =cursor.getString(cursor.getColumnIndex("name"));
                        // the row with Id 9999985 carries the value of ymnnsbne instead of a list item
                        if(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))) ==9999985) {
                            ymnnsbne=Double.valueOf(cursor.getString(cursor.getColumnIndex("pricboy")));
                        }else{
                            dessertArrayList.add (new bagDessert(""+cursor.getString(cursor.getColumnIndex("name")),
                            					Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))),
                            					cursor.getString(cursor.getColumnIndex("pricboy")),
                                                "1"
                        					));
                        }
        			}catch (Exception e){}

        			} while (cursor.moveToNext());
        					// The cursor is closed only when the loop finishes without an
        					// exception reaching the outer catch; db stays open.
        					cursor.close();
            					cursor.deactivate();
                }catch (Exception ex){	Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show(); }
        	}
		} catch (Exception ex) {}
        try {
            // Only the unfiltered view triggers a server refresh.
            if (PserShe==0){
                ConnectivityManager cmgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // Network types 0 and 1 are the ConnectivityManager mobile and Wi-Fi types. A
                // lookup that returns null counts as not connected.
                NetworkInfo netinfo = cmgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if((netinfo != null && netinfo.getState() == NetworkInfo.State.CONNECTED) ||
                        isTypeConnected(cmgr, 1)){
                    ModlClsr pric= new ModlClsr();
                    // The session device serial, user name and password are sent as bname, pricym
                    // and pricboy, with name "0" and Id 1. Each null value is sent as the text
                    // "null".
                    pric.bname =String.valueOf(SessionClass.Current.DeviceSerial ==null ?"null":SessionClass.Current.DeviceSerial.toString());
                    pric.pricym=String.valueOf(SessionClass.Current.UName        ==null ?"null":SessionClass.Current.UName.toString());
                    pric.pricboy=String.valueOf(SessionClass.Current.UPsd        ==null ?"null":SessionClass.Current.UPsd.toString());
                    pric.name  ="0";
                    pric.Id  =1;
                    Call<List<ModlClsr>> currenctty4  = currencyService.getCurrenctty4(pric.bname, pric.pricym, pric.pricboy ,pric.name  ,pric.Id  );
                    try {
                    	currenctty4.enqueue(new Callback<List<ModlClsr>>() {
                        @Override
                        public void onResponse(Call<List<ModlClsr>> call, Response<List<ModlClsr>> response) {
                           if (response != null && response.isSuccessful()) {
                               // SQLiteDataBaseBuild runs before the delete, and a failure there
                               // is toasted without stopping the refresh.
                               try{SQLiteDataBaseBuild();
                                 }catch (Exception ex) {Toast.makeText(kabinhne.this,ex.getMessage(),Toast.LENGTH_SHORT).show();}

                               try{
                                try{
                                    	db=openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                        // Clears every cached row before the insert loop, so the
                                        // table ends up holding only what this response returned.
                                        SQLiteDataBaseQueryHolder = "DELETE FROM protable";
                                        db.execSQL(SQLiteDataBaseQueryHolder);
                                    	db.close();}catch (Exception ex) {Toast.makeText(kabinhne.this,ex.getMessage(),Toast.LENGTH_SHORT).show(); }
                               for (int i = 0; i < response.body().size(); i++) {

                                    try {
                                    // Id is inserted unquoted, and the other four fields are
                                    // quoted with each single quote doubled. A null field becomes
                                    // the text "null" through String.valueOf.
                                    SQLiteDataBaseQueryHolder="INSERT INTO protable" +
                                    		" (Id" +
                                    		",bname"+
                                    		",pricym"+
                                    		",pricboy"+
                                    		",name)"+
                                    		" VALUES(" +
                                    		 response.body().get(i).Id  +
                                    		",'"+ String.valueOf(response.body().get(i).bname).replace("'", "''") +"'" +
                                    		",'"+ String.valueOf(response.body().get(i).pricym).replace("'", "''") +"'" +
                                    		",'"+ String.valueOf(response.body().get(i).pricboy).replace("'", "''") +"'" +
                                    		",'"+ String.valueOf(response.body().get(i).name).replace("'", "''") +"'" +
                                    		");";

                    						execSql(SQLiteDataBaseQueryHolder);
                    					}catch (Exception ex) {Toast.makeText(kabinhne.this,ex.getMessage(),Toast.LENGTH_SHORT).show(); }

                                  }
                                                // Re-reads the refreshed table into the list of this
                                                // call's adapter, emptied first. The same marker-row
                                                // rule updates ymnnsbne from the new data.
                                                dessertArrayList.clear();
                                                   db=openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                                   cursor = db.rawQuery("SELECT * FROM protable", null);
                                                    if(cursor!=null && cursor.moveToFirst()){

                                                    try {do {
                                                    try {
                                                            String str[] = {cursor.getString(cursor.getColumnIndex("name"))};
                                                            ModlClsr pric = new ModlClsr();
                                                         pric.Id =Integer.parseInt( cursor.getString(cursor.getColumnIndex("Id")));
                             pric.bname = cursor.getString(cursor.getColumnIndex("bname"));
                             pric.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                             pric.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                             pric.name = cursor.getString(cursor.getColumnIndex("name"));
                                                            try {
                                        if(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))) ==9999985) {

                                        ymnnsbne=Double.valueOf(cursor.getString(cursor.getColumnIndex("pricboy")));
                                        }else{
                                                        dessertArrayList.add(new bagDessert(""+cursor.getString(cursor.getColumnIndex("name")),
                                                        Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))),
                                                        cursor.getString(cursor.getColumnIndex("pricboy")),
                                                        "1"));
                                     }
                                                            } catch (Exception e) {
                                                            Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                        } while (cursor.moveToNext());
                                                    cursor.close();
                                                    cursor.deactivate();
                                                    }catch (Exception e) {Toast.makeText(kabinhne.this,e.getMessage(),Toast.LENGTH_SHORT).show();     }
                                             }
                                                adapter.notifyDataSetChanged();
                                    } catch (Exception ex) {
                                    }
                           }else{
                           Toast.makeText(kabinhne.this,response.message(),Toast.LENGTH_SHORT).show();
                           }
                        }

                      @Override
                      public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                       Toast.makeText(kabinhne.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                       }
                       });

				} catch (Exception ex){
    		Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();
    	}
                }
            }
        try	{
            	// Runs before the enqueued callback can fire, so the list shown is built from
            	// protable as it was before any refresh; the callback then refills it.
            	ListView ResDatabase = (ListView) findViewById(R.id.listview_dessert);
                ResDatabase.setAdapter(adapter);

    	} catch (Exception ex){ Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();   }
        } catch (Exception ex) {
            Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }

	}

/*
 * Builds the list shown in the ListView listview_dessertspa from rows of the local SQLite table
 * protable3, picked by a numeric filter and by the state of the radio button rd. Rows whose names
 * hold either spelling of the first tested marker go to spaBagat, other matching rows become
 * bagDessert items, and a row with Id 9999985 sets spansbne. For filter 0 it also asks
 * currencyService for fresh rows when mobile or Wi-Fi is connected. The callback then empties
 * protable3, refills it through execSql and reads it again with the same rules. The db and cursor
 * fields are reused by the synchronous read and by that callback.
 */
  /**
   * p picks the filter: 0 reads every row and may refresh from the server, while 1 to 7 each pick
   * a pair of search terms for bname; the list is built in arrayofUsers and handed to the adapter
   * at the end.
   */
  public void  Resuspaf(final int p)
  {
      final ArrayList<bagDessert> arrayofUsers = new ArrayList<bagDessert>();
      final bagDesertAdapter adapter = new bagDesertAdapter(this, arrayofUsers);
      try {
        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        if (p == 0) {
          String searchQuery = "SELECT * FROM protable3";
          cursor = db.rawQuery(searchQuery, null);
        } else {
          // each package kind is matched by two spellings of its name
          String n1= "يابلاش";
          // Any p other than 0 to 7 keeps these defaults, so both LIKE clauses use the same term
          // as the first term for p 1.
          String n2="يابلاش";
          if (p==1)
          {
            n1= "يابلاش";
            n2="يا بلاش";
          }
          else   if (p==2)
          {
            n1= "فور جي";
            n2="أنتر";
          }
          else   if (p==3)
          {
            n1= "تواصل";
            n2="نت";
          }
          else   if (p==4)
          {
            n1= "جي إس إم";
            n2="هايبرد";
          }
          else   if (p==5)
          {
            n1= "سوبر";
            n2="واحد";
          }
          else   if (p==6)
          {
            n1= "رساله";
            n2="رسالة";
          }
          else   if (p==7)
          {
            n1= "واتساب";
            n2="فيس";
          }

          // Rows match if bname contains either term anywhere; for p 2 the query becomes bname
          // LIKE '%n1%' or bname LIKE '%n2%' with the p 2 strings in place of n1 and n2.
          String searchQuery ="SELECT * FROM protable3  where bname LIKE '%" +
                  n1 + "%' or bname LIKE '%"+
                  n2 + "%'";
          cursor = db.rawQuery(searchQuery, null);
        }

        if (cursor != null) {
          if (cursor.moveToFirst()) {
            // Counts every row read, including skipped and Id 9999985 rows, so the value passed to
            // spaBagat is the row's 1-based place in the cursor: the third row gets 3.
            int iddesserts = 0;
            do {
              iddesserts++;
              try {
                String bnamea = cursor.getString(cursor.getColumnIndex("bname"));
                ModlClsr modelsa = new ModlClsr();
                // A non-numeric Id throws here, and the per-row catch below drops the whole row.
                modelsa.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                modelsa.bname = cursor.getString(cursor.getColumnIndex("bname"));
                modelsa.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                modelsa.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                modelsa.name = "0";
                // the row with Id 9999985 carries the spansbne value in pricboy
                if (Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))) == 9999985) {
                  // If pricboy does not parse as a double, the exception drops this row and
                  // spansbne keeps its earlier value.
                  spansbne = Double.valueOf(cursor.getString(cursor.getColumnIndex("pricboy")));
                } else {

                  // Names with either spelling of this marker are never added to arrayofUsers
                  // here; they go only to spaBagat together with their Id, prices and position.
                  int i = bnamea.indexOf("فئة");
                  int i2 = bnamea.indexOf("فئه");
                  if ((i != -1) || (i2 != -1)) {
                    try {
                      spaBagat
                              (

                                      cursor.getString(cursor.getColumnIndex("bname")),
                                      cursor.getString(cursor.getColumnIndex("Id"))
                                      , cursor.getString(cursor.getColumnIndex("pricym"))
                                      , cursor.getString(cursor.getColumnIndex("pricboy")),
                                      iddesserts
                              );
                    } catch (Exception e) {
                      Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                  } else {
                    try {

                      // rd must refer to a radio button before this runs; if it is null, isChecked
                      // throws and the inner catch silently drops every row that reaches this
                      // branch.
                      if (rd.isChecked() ) {
                        i = bnamea.indexOf("دفع مسبق");
                        if (i != -1) {
                          // Each item carries the name, the Id as an int, the pricboy price and
                          // the fixed text "3"; pricym is not passed.
                          bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "3");
                          arrayofUsers.add(item);
                        }
                      }
                      else
                      {
                        i = bnamea.indexOf("فوترة");
                        i2 = bnamea.indexOf("فوتره");
                        if ((i != -1) || (i2 != -1)) {
                          bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "3");
                          arrayofUsers.add(item);
                        }
                      }

                    } catch (Exception e) {
                      // a row that cannot be added is skipped
                    }
                  }

                }
              } catch (Exception e) {
                // a row that cannot be read is skipped
              }

            } while (cursor.moveToNext());
            // The cursor is closed only on this path, which runs when the query returned at least
            // one row.
            cursor.close();
            cursor.deactivate();
          }
        }
      }
      catch(Exception e)
      {
        // the local table could not be read; go on without it
      }

      // The refresh runs only for filter 0, and the rows read from the cache above are already in
      // arrayofUsers when it starts.
      if (p == 0) {
        try {
          ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
          // A network type the device lacks gives null from getNetworkInfo and counts as not
          // connected, so the cached list is still given to the ListView below.
          if (isTypeConnected(conManager, ConnectivityManager.TYPE_MOBILE)
                  || isTypeConnected(conManager, ConnectivityManager.TYPE_WIFI)) {
            ModlClsr models = new ModlClsr();
            // A missing session value is sent as the literal text "null" rather than as a null
            // argument.
            models.bname = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
            models.pricym = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
            models.pricboy = String.valueOf(SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString());
            models.name = "0";
            // The request always sends Id 3 and name "0" alongside the session values.
            models.Id = 3;
            Call<List<ModlClsr>> currencyCall =
                    currencyService.getCurrenctty4(models.bname.toString(), models.pricym.toString(), models.pricboy.toString(), models.name, models.Id);
            try {
              // enqueue returns at once, so the adapter set at the end of Resuspaf is shown before
              // this callback runs; the callback refills that adapter's list and notifies it.
              currencyCall.enqueue(new Callback<List<ModlClsr>>() {
                @Override
                public void onResponse(Call<List<ModlClsr>> call, Response<List<ModlClsr>> response) {
                  if (response != null && response.isSuccessful()) {

                    try {
                      // Runs before the DELETE; a failure here only shows a toast, and the refresh
                      // goes on.
                      SQLiteDataBaseBuilds();
                    } catch (Exception e) {
                      Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    try {
                      db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                      // The table is emptied before inserting so it holds only the rows of this
                      // response; an empty response body leaves it empty.
                      SQLiteDataBaseQueryHolder = "DELETE FROM protable3";
                      db.execSQL(SQLiteDataBaseQueryHolder);
                      db.close();
                    } catch (Exception e) {
                      Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    for (int i = 0; i < response.body().size(); i++) {
                      try {
                        // Single quotes are doubled to keep the SQL literal valid: a name A'B is
                        // written as 'A''B'. The name is stored in both bname and name, Id is
                        // unquoted, and String.valueOf turns a null field into the text "null".
                        SQLiteDataBaseQueryHolder = "INSERT INTO protable3 (Id,bname,pricym,pricboy,name) VALUES("
                                + response.body().get(i).Id + ",'"
                                + String.valueOf(response.body().get(i).bname).replace("'", "''") + "','"
                                + String.valueOf(response.body().get(i).pricym).replace("'", "''") + "','"
                                + String.valueOf(response.body().get(i).pricboy).replace("'", "''") + "','"
                                + String.valueOf(response.body().get(i).bname).replace("'", "''") + "');";
                        execSql(SQLiteDataBaseQueryHolder);
                      } catch (Exception e) {
                        Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                      }
                    }
                    // Re-reads the refreshed table into arrayofUsers, emptied first so the cached
                    // rows added before the request are not listed twice.
                    arrayofUsers.clear();
                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                    String searchQuery = "SELECT * FROM protable3";
                    cursor = db.rawQuery(searchQuery, null);
                    if (cursor != null) {
                      if (cursor.moveToFirst()) {
                        int iddesserts = 0;
                        try {
                          do {
                            iddesserts++;
                            try {
                              String bname = cursor.getString(cursor.getColumnIndex("bname"));
                              ModlClsr models = new ModlClsr();
                              models.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                              models.bname = cursor.getString(cursor.getColumnIndex("bname"));
                              models.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                              models.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                              models.name = "0";
                              // Same rules as the cached read: the Id 9999985 row sets spansbne,
                              // the two marker spellings route rows to spaBagat, and rd chooses
                              // which other rows become items, but errors here show a toast
                              // instead of being silent.
                              if (Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))) == 9999985) {
                                spansbne = Double.valueOf(cursor.getString(cursor.getColumnIndex("pricboy")));
                              } else {
                                int i2 = bname.indexOf("فئة");
                                int i3 = bname.indexOf("فئه");
                                if ((i2 != -1) || (i3 != -1)) {
                                  try {
                                    spaBagat
                                            (cursor.getString(cursor.getColumnIndex("bname")),
                                                    cursor.getString(cursor.getColumnIndex("Id"))
                                                    , cursor.getString(cursor.getColumnIndex("pricym"))
                                                    , cursor.getString(cursor.getColumnIndex("pricboy")),
                                                    iddesserts
                                            );
                                  } catch (Exception e) {
                                    Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                  }
                                } else {
                                  try {

                                    if (rd.isChecked() ) {
                                      i2 = bname.indexOf("دفع مسبق");
                                      if (i2 != -1) {
                                        bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "3");
                                        arrayofUsers.add(item);
                                      }
                                    }

                                    else {
                                      i2 = bname.indexOf("فوترة");
                                      i3 = bname.indexOf("فوتره");
                                      if ((i2 != -1) || (i3 != -1)) {
                                        bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "3");
                                        arrayofUsers.add(item);
                                      }
                                    }

                                  } catch (Exception e2) {
                                    try {
                                      Toast.makeText(kabinhne.this, e2.getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                      Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                  }

                                }
                              }
                            } catch (Exception e) {
                              Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                          }
                          while (cursor.moveToNext());
                          // The cursor was already checked before the loop, so this test always
                          // passes at this point.
                          if (cursor != null) {
                            cursor.close();
                            cursor.deactivate();
                          }
                        } catch (Exception e) {
                          Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                      }
                    }
                    adapter.notifyDataSetChanged();
                  }
                  else
                  {
                    // An unsuccessful response only shows a fixed message; protable3 and
                    // arrayofUsers stay as they were.
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                  }
                }

                @Override
                public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                  // On network failure the cached rows loaded earlier remain the only content of
                  // the list.
                  Toast.makeText(kabinhne.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
              });
            } catch (Exception e) {
              Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
          }
        }
        catch (Exception e)
        {
          Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
          // Leaving here skips the adapter setup below, so a connectivity error leaves the
          // ListView without this list.
          return;
        }
      }

      try {
        // The adapter gets arrayofUsers as filled so far; for filter 0 with a refresh in flight
        // this holds only the cached rows at this moment.
        ListView listView = (ListView) findViewById(R.id.listview_dessertspa);
        listView.setAdapter(adapter);
      }
      catch (Exception e)
      {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
      }
  }

/*
 * Keeps a local SQLite table, promtn, of rows that each hold a name and two price texts, and lists
 * a filtered subset of them in a ListView through bagDesertAdapter. Resumtnt is the entry point.
 * It reads the stored rows and routes each one, by marker text in bname and by the radio button
 * rd, either to mtnBagat or to the adapter list. When d is 0 it also asks the server through
 * currencyService for a fresh copy, and a successful reply drops, rebuilds, refills and rereads
 * the table with the same routing. Most database steps open the file by name, run and close, and
 * the db and cursor fields hold whichever were opened last. The contact helpers look up a display
 * name through the contacts provider and show it in a styled toast.
 */
    /**
     * d selects the rows read: 0 reads the whole table and also starts the server refresh, 1 to 7
     * pick a pair of search terms, and any other nonzero value takes the final else pair. A row
     * matches if bname contains either term, so when both terms are equal, as for d = 2, the two
     * LIKE clauses repeat each other.
     */
    public void Resumtnt(int d) {
        // Any exception escaping the inner blocks lands in the empty catch at the end and skips
        // setting the adapter, leaving the list view as it was.
        try
        {
            List<bagDessert> bagDessert = new ArrayList<>();
            // Only the local read below fills this list, which goes to the adapter; the response
            // callback builds a separate list, so a refresh does not change what this call
            // displays.
            ArrayList bnames = new ArrayList();
            try {
                db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
                if (d==0)
                    cursor = db.rawQuery("SELECT * FROM promtn", null);
                else {
                    // Starting values: only the d = 3 branch keeps this aname and copies it into
                    // vname, every other branch overwrites both.
                    String aname = "سمارت";
                    String vname = "مكس";
                    if (d == 1) {
                        aname = "سواء";
                        vname = "سوا";
                    } else if (d == 2) {
                        aname = "مكس";
                        vname = aname;
                    } else if (d == 3) {
                        vname = aname;
                    } else if (d == 4) {
                        aname = "فورجي";
                        vname = "4G";
                    } else if (d == 5) {
                        aname = "جي اس ام";
                        vname = "جي أس ام";
                    } else if (d == 6) {
                        aname = "رسائل";
                        vname = "رسالة";
                    } else if (d == 7) {
                        aname = "واتساب";
                        vname = "إجتماعي";
                    } else {
                        aname = "سواء";
                        vname = aname;
                    }
                    // The terms are pasted between % signs, so they match anywhere in bname; for d
                    // = 4 the condition becomes bname LIKE '%فورجي%' or bname LIKE '%4G%'.
                    cursor = db.rawQuery("SELECT * FROM promtn  where bname LIKE '%" + aname + "%' or bname LIKE '%" + vname + "%'", null);
                }
                if (cursor != null) {

                    // moveToFirst is false for an empty result, so nothing is listed or routed.
                    if (cursor.moveToFirst()) {

                        // Looping through all rows and adding to list
                        int irow = 0;
                        // irow counts every visited row from 1, skipped rows included, so mtnBagat
                        // receives the row's position in the cursor: the third row returned gets
                        // 3.
                        do {
                            irow += 1;
                            // Each row has its own try; an exception such as a non-numeric Id in
                            // parseInt or a null bname falls into the empty handler below, and
                            // only that row is lost.
                            try {
                                String pName = cursor.getString(cursor.getColumnIndex("bname"));
                                ModlClsr nvsch = new ModlClsr();
                                nvsch.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                nvsch.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                nvsch.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                nvsch.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                nvsch.name = "0";
                                int nextIndex = pName.indexOf("فئة");
                                int nextIndex1 = pName.indexOf("فئه");
                                // indexOf gives -1 when a marker is absent, so either marker is
                                // enough to send the row's four columns and row number to mtnBagat
                                // and keep it out of the adapter list.
                                if (nextIndex != -1 || nextIndex1 != -1) {
                                    try {
                                        String vnames = cursor.getString(cursor.getColumnIndex("bname"));
                                        String noty = cursor.getString(cursor.getColumnIndex("Id"));
                                        String note = cursor.getString(cursor.getColumnIndex("pricym"));
                                        String pric = cursor.getString(cursor.getColumnIndex("pricboy"));
                                        mtnBagat(vnames,noty,note,pric,irow);
                                    } catch (Exception ere) {
                                        Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    // continue inside a do-while jumps to the moveToNext test, so
                                    // the cursor still advances.
                                    continue;
                                }

                                try
                                {
                                    // When rd is checked, only rows whose bname contains this
                                    // third marker are listed and every other row is skipped,
                                    // whatever it contains.
                                    boolean mdfa=rd.isChecked();
                                    if(mdfa){

                                        int nextIndex2 = pName.indexOf("دفع مسبق");
                                        if (nextIndex2 != -1 ) {
                                            // Each item carries bname, the Id as an int, the
                                            // pricboy text and the fixed tag "2"; pricym is not
                                            // passed to the list.
                                            bnames.add(new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname"))
                                                    , Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))).intValue()
                                                    , cursor.getString(cursor.getColumnIndex("pricboy"))
                                                    , "2"));
                                        }
                                        continue;
                                    }

                                    // When rd is unchecked, a row is listed only if bname contains
                                    // either of these two markers; all other rows are skipped.
                                    int nextIndex2 = pName.indexOf("فوترة");
                                    int nextIndex12 = pName.indexOf("فوتره");
                                    if (nextIndex2 != -1 || nextIndex12 != -1) {
                                        bnames.add(new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname"))
                                                , Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))).intValue()
                                                , cursor.getString(cursor.getColumnIndex("pricboy"))
                                                ,"2"));
                                    }
                                    else{
                                        continue;
                                    }
                                }
                                catch(Exception idf)
                                {
                                    Toast.makeText(this, idf.getMessage(), Toast.LENGTH_SHORT).show();
                                }


                            } catch (Exception ere) {
                            }



                        } while (cursor.moveToNext());
                        cursor.close();
                        cursor.deactivate();
                    }
                }
            } catch (Exception ere) {
                Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();

            }
            // The refresh runs only for d = 0 and only when the mobile or Wi-Fi network reports
            // CONNECTED; otherwise the stored rows are all that is read.
            if (d==0) {
                ConnectivityManager connManger = (ConnectivityManager) kabinhne.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                if(isTypeConnected(connManger, ConnectivityManager.TYPE_MOBILE) || isTypeConnected(connManger, ConnectivityManager.TYPE_WIFI))
                {
                    final ModlClsr nvsch = new ModlClsr();
                    // An unset session field is sent as the four-letter text null, not as a
                    // missing value.
                    nvsch.bname = String.valueOf(SessionClass.Current.DeviceSerial==null?"null":SessionClass.Current.DeviceSerial.toString());
                    nvsch.pricym = String.valueOf(SessionClass.Current.UName==null?"null":SessionClass.Current.UName.toString());
                    nvsch.pricboy = String.valueOf(SessionClass.Current.UPsd==null?"null":SessionClass.Current.UPsd.toString());
                    nvsch.name = "0";
                    nvsch.Id = 2;
                    // Arguments go in the order bname, pricym, pricboy, name, Id, so DeviceSerial,
                    // UName and UPsd travel in the first three, then "0" and 2.
                    Call<List<ModlClsr>> currenctty4=currencyService.getCurrenctty4(nvsch.bname,nvsch.pricym,nvsch.pricboy,nvsch.name,nvsch.Id);
                    try {
                        // enqueue returns at once and the callbacks run later on the main thread,
                        // so the adapter below is set before any response arrives.
                        currenctty4.enqueue(new retrofit2.Callback<List<ModlClsr>>() {
                            @Override
                            public void onResponse(Call<List<ModlClsr>> call, Response<List<ModlClsr>> response) {
                                // A missing or non-2xx response only shows a toast, and the stored
                                // table is left untouched.
                                if (response == null || !response.isSuccessful()) {
                                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                                } else {
                                    final List<bagDessert> bagDessert = new ArrayList<>();
                                    try {
                                        // Drops and recreates promtn, then makes sure prosearch
                                        // exists; a failure is shown in a toast and the refill
                                        // still goes on.
                                        SQLiteDataBaseBuildm();
                                        SQLiteDataBaseBuildmsea();
                                    } catch (Exception ere) {
                                        Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    try {
                                        db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
                                        // Emptying the table here means the inserts start from no
                                        // rows even if the rebuild above failed.
                                        SQLiteDataBaseQueryHolder = "DELETE FROM promtn";
                                        db.execSQL(SQLiteDataBaseQueryHolder);
                                        db.close();
                                    } catch (Exception ere) {
                                        Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                    }


                                    // Each element gets its own open, execSQL and close; a failing
                                    // insert, such as a second element with the same Id, is
                                    // swallowed and the loop goes on with the next.
                                    for (int l = 0; l < response.body().size(); l += 1) {
                                        try {
                                            // server values are bound as arguments, not written into the statement
                                            SQLiteDataBaseQueryHolder = "INSERT INTO promtn (Id,bname,pricym,pricboy,name) VALUES(?,?,?,?,?);";
                                            // The name column receives bname again, so stored rows
                                            // have name equal to bname.
                                            Object[] values = new Object[]{response.body().get(l).Id, response.body().get(l).bname, response.body().get(l).pricym, response.body().get(l).pricboy, response.body().get(l).bname};
                                            try {
                                                db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
                                                db.execSQL(SQLiteDataBaseQueryHolder, values);
                                                db.close();
                                            } catch (Exception ignored) {
                                            }
                                        } catch (Exception ere) {
                                            Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                    ArrayList bnames = new ArrayList();
                                    // Reading back from the table instead of the response means
                                    // only rows that were actually inserted get routed.
                                    db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
                                    cursor = db.rawQuery("SELECT * FROM promtn", null);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        try {

                                            // Looping through all rows and adding to list
                                            int irow = 0;
                                            // Same routing as the local read: marker rows go to
                                            // mtnBagat, and the rest are filtered by rd into this
                                            // callback's own bnames list.
                                            do {
                                                irow += 1;
                                                try {
                                                    String pName = cursor.getString(cursor.getColumnIndex("bname"));
                                                    ModlClsr nvsch = new ModlClsr();
                                                    nvsch.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                                    nvsch.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                                    nvsch.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                                    nvsch.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                                    nvsch.name = "0";
                                                    int nextIndex = pName.indexOf("فئة");
                                                    int nextIndex1 = pName.indexOf("فئه");
                                                    if (nextIndex != -1 || nextIndex1 != -1) {
                                                        try {
                                                            mtnBagat(cursor.getString(cursor.getColumnIndex("bname"))
                                                                    ,cursor.getString(cursor.getColumnIndex("Id"))
                                                                    ,cursor.getString(cursor.getColumnIndex("pricym"))
                                                                    ,cursor.getString(cursor.getColumnIndex("pricboy")),irow);

                                                        } catch (Exception ere) {
                                                            Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                        continue;
                                                    }


                                                    try
                                                    {
                                                        boolean mdfa=rd.isChecked();
                                                        if(mdfa){

                                                            int nextIndex2 = pName.indexOf("دفع مسبق");
                                                            if (nextIndex2 != -1 ) {
                                                                bnames.add(new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname"))
                                                                        , Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))).intValue()
                                                                        , cursor.getString(cursor.getColumnIndex("pricboy"))
                                                                        , "2"));
                                                            }
                                                            continue;
                                                        }

                                                        int nextIndex2 = pName.indexOf("فوترة");
                                                        int nextIndex12 = pName.indexOf("فوتره");
                                                        if (nextIndex2 != -1 || nextIndex12 != -1) {
                                                            bnames.add(new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname"))
                                                                    , Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))).intValue()
                                                                    , cursor.getString(cursor.getColumnIndex("pricboy"))
                                                                    ,"2"));
                                                        }
                                                        else{
                                                            continue;
                                                        }
                                                    }
                                                    catch(Exception idf)
                                                    {
                                                        Toast.makeText(kabinhne.this, idf.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }


                                                } catch (Exception ere) {
                                                }



                                            } while (cursor.moveToNext());
                                            cursor.close();
                                            cursor.deactivate();
                                        } catch (Exception ere) {
                                            Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }
                            }
                            @Override
                            public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                                // Network or parsing failures only show the throwable's message;
                                // the table is unchanged.
                                Toast.makeText(kabinhne.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch(Exception ere)
                    {
                    }
                }
            }
            // With no listed rows the adapter is empty, so the list view shows nothing.
            bagDesertAdapter adapter = new bagDesertAdapter(this, bnames);
            // Attach the adapter to a ListView
            ListView listv_bagdessertem = (ListView) findViewById(R.id.listview_dessertmtn);
            listv_bagdessertem.setAdapter(adapter);

        }
        catch(Exception ere)
        {

        }
    }

    /**
     * Shows the display name of the first row at uriContact in a bottom toast; with no row
     * contactName stays null. Everything sits in one try, so a failing query is ignored silently.
     */
    private void retrieveContactName() {
        try
        {
            String contactName = null;
            // querying contact data store
            Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);
            if (cursor.moveToFirst()) {
                // DISPLAY_NAME = The display name for the contact.
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
            Log.d(TAG, "Contact Name: " + contactName);
            try {
                Toast toast = Toast.makeText(this, contactName, Toast.LENGTH_LONG);
                View toastView = toast.getView();
                // The toast view gets the drawable background, 70 by 40 pixels of padding and an
                // offset of 5,5 from the bottom.
                toastView.setBackgroundResource(R.drawable.bttyccvu);
                toastView.setPadding(70,40,70,40);
                toast.setGravity(Gravity.BOTTOM,5,5);
                toast.show();
            } catch (Exception ere) {
                Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
            }
            cursor.close();
            cursor.deactivate();

        }
        catch(Exception ere)
        {

        }
    }

    /**
     * Resolves a phone number to a contact display name through the PhoneLookup filter URI.
     * Uri.encode keeps characters such as + or spaces inside one path segment. Returns an empty
     * string when no contact matches or the query fails.
     */
    public String getContactName(String phoneNumber, Context context)
    {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        // Only DISPLAY_NAME is projected, which is why the name is read from column 0.
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};
        String contactName="";
        try {
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    contactName = cursor.getString(0);
                }
            }
            cursor.close();
            cursor.deactivate();

            // The name is also shown at the top of the screen; a styling failure is reported, and
            // the name found is still returned.
            try
            {
                Toast toast = Toast.makeText(this, contactName, Toast.LENGTH_LONG);
                View toastView = toast.getView();
                toastView.setBackgroundResource(R.drawable.bttyccvu);
                toastView.setPadding(70,40,70,40);
                toast.setGravity(Gravity.TOP,0,0);
                toast.show();
            }
            catch(Exception ere)
            {
                Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
            }


        }
        catch(Exception ere)
        {
            Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return contactName;
    }

    /**
     * Runs any single SQL statement passed in against the local database and discards errors, so
     * the caller gets no sign of failure; execSQL returns no rows.
     */
    public void execSql(String sql) {
        try {
            db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
            db.execSQL(sql);
            db.close();
        } catch (Exception ere) {
        }
    }

    /**
     * Creates prosearch only if missing, so calling it on every refresh keeps its contents.
     */
    public void SQLiteDataBaseBuildmsea() {
        try {

            db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
            db.execSQL(SQL_CREATEmsea);
            db.close();
        } catch (Exception ere) {
            Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds promtn empty, so every stored row is lost and the caller must refill it, as the
     * response callback does.
     */
    public void SQLiteDataBaseBuildm() {
        try {

            db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
            // Dropping first means a change to SQL_CREATEm takes effect on the next rebuild,
            // because CREATE TABLE IF NOT EXISTS alone would keep the old layout.
            db.execSQL("DROP TABLE IF EXISTS promtn");
            db.execSQL(SQL_CREATEm);

            db.close();
        } catch (Exception ere) {
            Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

/*
 * Activity logic that keeps two SQLite tables, protable and protable3, in the private database
 * named by DATABASE_NAME, and drives a selection screen. Each of the two build methods drops and
 * recreates one table, so any call empties that table. CheckEditTextStatus copies the name and
 * number fields into NameHolder and NumberHolder and records in EditTextEmptyHold whether both
 * hold text. The click handlers flip paired radio buttons and repaint the button row.
 * onClickSelectContac also reads the number typed in the mbo field and, based on its two-digit
 * prefix and the mode in typppo, shows laysp and calls the matching helper.
 */
	/**
	 * Opens or creates the database, drops protable3, creates it again with the same columns, then
	 * closes the connection, so db is closed on return and every row of protable3 is gone. A
	 * failure is shown as a short Toast instead of propagating; if the drop or create throws,
	 * close is skipped.
	 */
	public void SQLiteDataBaseBuilds() {

		try {
			{
				db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE,
						null);


				db.execSQL("DROP TABLE IF EXISTS " + "protable3");
				db.execSQL(SQL_CREATEs);

				db.close();
			}
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Same sequence as SQLiteDataBaseBuilds but for protable: drop, recreate from SQL_CREATE,
	 * close, with errors reported only through a Toast.
	 */
	public void SQLiteDataBaseBuild() {

		try {
			{
				db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE,
						null);


				db.execSQL("DROP TABLE IF EXISTS " + "protable");
				db.execSQL(SQL_CREATE);

				db.close();
			}
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Precondition: editTextName and editTextPhoneNumber must be assigned first, because nothing
	 * here catches a null view.
	 */
	public void CheckEditTextStatus() {

		// Getting value from All EditText and storing into String Variables.

		NameHolder = editTextName.getText().toString();
		NumberHolder = editTextPhoneNumber.getText().toString();

		// Checking EditText is empty or Not.
		if (!TextUtils.isEmpty(NameHolder) && !TextUtils.isEmpty(NumberHolder)) {

			EditTextEmptyHold = true;
		} else {
			EditTextEmptyHold = false;
		}

	}

	/**
	 * Checks rbtntsmtn and unchecks rbtnmtn, then highlights yb1spall and resets the other seven
	 * buttons to white.
	 */
	public void onClickSelectContam(View v) {
		try {
			RadioButton tv = (RadioButton) findViewById(R.id.rbtnmtn);
			RadioButton blinkingText = (RadioButton) findViewById(R.id.rbtntsmtn);
			tv.setChecked(false);
			blinkingText.setChecked(true);
			yb1spall.setBackgroundColor(yb1spall.getContext().getResources().getColor(R.color.highlighted_text_material_dark));
			yb1sp.setBackgroundColor(yb1sp.getContext().getResources().getColor(R.color.white));
			yr1sp.setBackgroundColor(yr1sp.getContext().getResources().getColor(R.color.white));
			ys1sp.setBackgroundColor(ys1sp.getContext().getResources().getColor(R.color.white));
			gsmsp.setBackgroundColor(gsmsp.getContext().getResources().getColor(R.color.white));
			supsp.setBackgroundColor(supsp.getContext().getResources().getColor(R.color.white));
			smssp.setBackgroundColor(smssp.getContext().getResources().getColor(R.color.white));
			facwsp.setBackgroundColor(facwsp.getContext().getResources().getColor(R.color.white));
		} catch (Exception e) {
			// Repeats the recoloring so the button row still updates when a radio lookup fails,
			// for example when findViewById returns null for a view not in the current layout.
			yb1spall.setBackgroundColor(yb1spall.getContext().getResources().getColor(R.color.highlighted_text_material_dark));
			yb1sp.setBackgroundColor(yb1sp.getContext().getResources().getColor(R.color.white));
			yr1sp.setBackgroundColor(yr1sp.getContext().getResources().getColor(R.color.white));
			ys1sp.setBackgroundColor(ys1sp.getContext().getResources().getColor(R.color.white));
			gsmsp.setBackgroundColor(gsmsp.getContext().getResources().getColor(R.color.white));
			supsp.setBackgroundColor(supsp.getContext().getResources().getColor(R.color.white));

			smssp.setBackgroundColor(smssp.getContext().getResources().getColor(R.color.white));
			facwsp.setBackgroundColor(facwsp.getContext().getResources().getColor(R.color.white));
		}
	}

	/**
	 * Mirror of onClickSelectContam: checks rbtnmtn, unchecks rbtntsmtn, and applies the same
	 * highlight with the same fallback in the catch.
	 */
	public void onClickSelectContacm(View v) {

		try {
			RadioButton tv = (RadioButton) findViewById(R.id.rbtnmtn);
			RadioButton blinkingText = (RadioButton) findViewById(R.id.rbtntsmtn);
			tv.setChecked(true);
			blinkingText.setChecked(false);
			yb1spall.setBackgroundColor(yb1spall.getContext().getResources().getColor(R.color.highlighted_text_material_dark));
			yb1sp.setBackgroundColor(yb1sp.getContext().getResources().getColor(R.color.white));
			yr1sp.setBackgroundColor(yr1sp.getContext().getResources().getColor(R.color.white));
			ys1sp.setBackgroundColor(ys1sp.getContext().getResources().getColor(R.color.white));
			gsmsp.setBackgroundColor(gsmsp.getContext().getResources().getColor(R.color.white));
			supsp.setBackgroundColor(supsp.getContext().getResources().getColor(R.color.white));
			smssp.setBackgroundColor(smssp.getContext().getResources().getColor(R.color.white));
			facwsp.setBackgroundColor(facwsp.getContext().getResources().getColor(R.color.white));
		} catch (Exception e1) {
			yb1spall.setBackgroundColor(yb1spall.getContext().getResources().getColor(R.color.highlighted_text_material_dark));
			yb1sp.setBackgroundColor(yb1sp.getContext().getResources().getColor(R.color.white));
			yr1sp.setBackgroundColor(yr1sp.getContext().getResources().getColor(R.color.white));
			ys1sp.setBackgroundColor(ys1sp.getContext().getResources().getColor(R.color.white));
			gsmsp.setBackgroundColor(gsmsp.getContext().getResources().getColor(R.color.white));
			supsp.setBackgroundColor(supsp.getContext().getResources().getColor(R.color.white));
			smssp.setBackgroundColor(smssp.getContext().getResources().getColor(R.color.white));
			facwsp.setBackgroundColor(facwsp.getContext().getResources().getColor(R.color.white));
		}

	}

	public void onClickSelectContac(View v) {
		try {

		try {
			// Hidden first, so it becomes visible again only when a prefix branch below matches.
			laysp.setVisibility(View.GONE);
			RadioButton tv = (RadioButton) findViewById(R.id.rbtn);
			RadioButton blinkingText = (RadioButton) findViewById(R.id.rbtnts);
			tv.setChecked(true);
			blinkingText.setChecked(false);
			// This local variable shadows the NumberHolder field, so the field set by
			// CheckEditTextStatus is neither read nor changed here.
			String NumberHolder = ((AutoCompleteTextView) this.findViewById(R.id.mbo)).getText().toString();
			// The first two digits of the number select the operator's list
			if (NumberHolder.length() >= 2) {
				// Example: typppo 1 with "7312345" takes this branch, while "7712345" falls to the
				// third branch, which also matches "78" and "97".
				if ((typppo == 1) && (NumberHolder.substring(0, 2).equals("73"))) {
					try {
						laysp.setVisibility(View.VISIBLE);
						Resumtnt(0);
						onbtn1ys1("listViewqp");
					} catch (Exception e33) {
					}
				} else if ((typppo == 1) && (NumberHolder.substring(0, 2).equals("71"))) {
					try {
						laysp.setVisibility(View.VISIBLE);
						Resuspaf(0);
						onbtn1ys1("listViewqp");
					} catch (Exception e33) {
					}
				} else if ((typppo == 1) && ((NumberHolder.substring(0, 2).equals("77")) ||
					(NumberHolder.substring(0, 2).equals("78")) ||
					(NumberHolder.substring(0, 2).equals("97")))) {
					try {
						laysp.setVisibility(View.VISIBLE);
						Resusymn(0);
						onbtn1ys1("listViewqp");
					} catch (Exception e33) {
					}
				} else if ((typppo == 3) && ((NumberHolder.substring(0, 2).equals("77")) ||
					(NumberHolder.substring(0, 2).equals("78")) ||
					(NumberHolder.substring(0, 2).equals("97")))) {
					// Example: typppo 3 with "9712345" calls Resusymn(0) and onbtn1ys1("kx8")
					// here, then onbtn1ys1("kx8") again in the check after the prefix block.
					try {
						laysp.setVisibility(View.VISIBLE);
						Resusymn(0);
						onbtn1ys1("kx8");
					} catch (Exception e33) {
					}
				}

			}
			// Runs for typppo 3 whatever the number is, including empty input or a prefix such as
			// "73" that no branch above handles for that mode.
			if (typppo == 3) {
				onbtn1ys1("kx8");
			}
		} catch (Exception e22) {
		}
		}catch (Exception e){}
	}

/*
 * Switches one screen between four panel layouts and restyles its widgets from the first one or
 * two characters typed into mbo. onbtn1ys1 takes a panel key. "rsidymn", "kx8" and "listViewqp"
 * each show their own container and hide the others, and any other string shows ly1 alone. All
 * state lives in the view fields and in views fetched by id; the method only reads mbo's text and
 * writes visibility, colours, backgrounds and one radio button check. In each named branch one of
 * yr1, yb1 and ys1 gets prefix-based colours and the other two are reset to black text on white,
 * so whichever call ran last decides how the three buttons look.
 */
    // Shows the selected panel and styles it after the operator prefix of the number typed in mbo.
    public void onbtn1ys1(String selectedPanel) {

        // Any exception below is caught here and ends the call with no message, including the
        // NullPointerException from a null selectedPanel; views already changed before the throw
        // stay in their new state.
        try {
        // Keys are matched with equals, so spelling and case must be exact; "RSIDYMN" falls
        // through to the final else and shows ly1.
        if (selectedPanel.equals("rsidymn")){
            // Shows rsidymn and hides every other panel and list field, so this is the only
            // container left visible.
            rsidymn.setVisibility(View.VISIBLE);
            ly3.setVisibility(View.GONE);
            ly1.setVisibility(View.GONE);
            ly4.setVisibility(View.GONE);
            listViewq.setVisibility(View.GONE);
            ly5.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);
            kx8.setVisibility(View.GONE);

            listViewqpmtn.setVisibility(View.GONE);
            listViewqp.setVisibility(View.GONE);
            listViewqps.setVisibility(View.GONE);
            view_desserts.setVisibility(View.GONE);
            listViewqpspa.setVisibility(View.GONE);

            // An empty entry skips all prefix styling, so yr1 and n1 keep whatever visibility and
            // colours an earlier call left them.
            String str1 = mbo.getText().toString();
            if(!str1.equals("")) {

                try {

                    // Cannot throw, because str1 is known to be non-empty here; str is the first
                    // character, used only for the "0"/"1" test.
                    String str = str1.substring(0, 1);
                    // A one-character entry such as "7" skips the prefix block completely in this
                    // branch, leaving yr1 as it was.
                    if(str1.length()>=2) {
                        String str2 = str1.substring(0, 2);

                        // This check runs first, so any entry starting with 0, 1 or 70 hides yr1
                        // and never reaches the colouring. For example, "0771" hides yr1 because
                        // its first character is 0.
                        if (str2.equals("70") || str.equals("0") || str.equals("1")) {
                            yr1.setVisibility(View.GONE);
                        } else if (str2.equals("77") || str2.equals("78") || str2.equals("71") || str2.equals("73") || str2.equals("97")) {
                            // Only these five prefixes show yr1. Any other two-character start,
                            // such as "55", leaves yr1's visibility and colours untouched.
                            yr1.setVisibility(View.VISIBLE);
                            // n1 is looked up by id on every call. It always gets the same
                            // background as yr1, but its text is white in every case.
                            Button n1 = (Button) findViewById(R.id.tsdidrsid);

                            // Prefix 71 uses the backs2 colour, with black text on yr1.
                            if (str2.equals("71")) {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.backs2));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.backs2));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
                            } else if (str2.equals("73")) {
                                // Prefix 73 uses a drawable instead of a flat colour;
                                // setBackground replaces any colour an earlier call set on these
                                // buttons.
                                n1.setBackground(n1.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackground(yr1.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
                            } else {
                                // 77, 78 and 97 share one flat colour resource with white text on
                                // both buttons.
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.ymnmobil));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.ymnmobil));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.white));
                            }


                        }
                    }
                }catch (Exception e){
                    // Only this branch reports a failure, as a short toast with the exception
                    // text; the kx8 and listViewqp branches drop the exception silently.
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                }

            }


            // Runs after the prefix block, even for empty input, so yb1 and ys1 always end black
            // on white when rsidymn is chosen, while yr1 keeps its prefix colours.
            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.black));
            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.black));
            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.white));
            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.white));


        }else if(selectedPanel.equals("kx8")){
            // This branch hides the other lists and panels but never touches ly4 or kx8 at this
            // point, so both keep their previous visibility until the prefix logic below runs.
            listViewqpspa.setVisibility(View.GONE);
            listViewqpmtn.setVisibility(View.GONE);
            listViewqp.setVisibility(View.GONE);
            listViewqps.setVisibility(View.GONE);
            view_desserts.setVisibility(View.GONE);
            rsidymn.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
            ly1.setVisibility(View.GONE);

            // With empty input kx8 is never set here, so it stays as an earlier call left it, and
            // only the hides at the end of this branch still apply.
            String str1 = mbo.getText().toString();

            if(!str1.equals("")) {

                try {

                String str = str1.substring(0, 1);
                    // kx8 is shown before any prefix is checked; the unknown-prefix path and the
                    // one-character path below hide it again.
                    kx8.setVisibility(View.VISIBLE);

                    // Entries of a single character go to the else at the end of this block, which
                    // reacts only to a leading 0 or 1.
                    if(str1.length()>=2) {
                        String str2 = str1.substring(0, 2);


                        // Same yr1 rule as in the rsidymn branch. The colours set on yr1 here are
                        // overwritten by the reset near the end of this branch, so only yr1's
                        // visibility and n1's colours take effect.
                        if (str2.equals("70") || str.equals("0") || str.equals("1")) {
                            yr1.setVisibility(View.GONE);
                        } else if (str2.equals("73") || str2.equals("77") || str2.equals("78") || str2.equals("71") || str2.equals("97")) {
                            // n1 keeps the colours set below because the later reset touches only
                            // yr1 and yb1.
                            yr1.setVisibility(View.VISIBLE);
                            Button n1 = (Button) findViewById(R.id.tsdidrsid);

                            if (str2.equals("71")) {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.backs2));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.backs2));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
                            } else if (str2.equals("73")) {
                                n1.setBackground(n1.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackground(yr1.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
                            } else {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.ymnmobil));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.ymnmobil));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.white));
                            }

                        }

                        // This second pass over the same prefix picks the layouts and drawables,
                        // independent of the yr1 check above. A "70" entry therefore hides yr1
                        // there and also gets its own layout here.
                        if (str2.equals("73")) {


                            ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);

                            // iomrgm and txtref get per-prefix images. The twelve text views below
                            // all take one shared drawable, and each other prefix sets its own
                            // drawable on the same twelve ids.
                            ImageView imgVipl = (ImageView) findViewById(R.id.iomrgm);
                            imgVipl.setBackground(imgVipl.getContext().getResources().getDrawable(R.drawable.ic_contactmtnnnnt));


                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmtn));

                            // ys1 is the button this branch highlights; for 73 it gets a flat
                            // colour with black text, while n1 and yr1 got a drawable above.
                            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.mtn));
                            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.black));


                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl4c = (TextView) findViewById(R.id.kabine79);
                            txtVipl4c.setBackground(txtVipl4c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl5c = (TextView) findViewById(R.id.kabine49);
                            txtVipl5c.setBackground(txtVipl5c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl6c = (TextView) findViewById(R.id.kabine19);
                            txtVipl6c.setBackground(txtVipl6c.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                        }else if (str2.equals("71")) {
                            ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                            // For 71, chslflin is hidden while layyyyh and layyyyhcc are shown,
                            // whereas 73 shows all three.
                            ImageView imgVip1q2 = (ImageView) findViewById(R.id.iomrgm);
                            imgVip1q2.setBackground(imgVip1q2.getContext().getResources().getDrawable(R.drawable.ic_contactspppppn));
                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);
                            // Same backs2 colour that prefix 71 gives n1 above.
                            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.backs2));
                            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.black));
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logsabafon));
                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl4c = (TextView) findViewById(R.id.kabine79);
                            txtVipl4c.setBackground(txtVipl4c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl5c = (TextView) findViewById(R.id.kabine49);
                            txtVipl5c.setBackground(txtVipl5c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl6c = (TextView) findViewById(R.id.kabine19);
                            txtVipl6c.setBackground(txtVipl6c.getContext().getResources().getDrawable(R.drawable.bttyccvs));


                        } else if (str2.equals("70")) {

                            ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                            // For 70, layyyyh is hidden as well, leaving layyyyhcc as the only one
                            // of these layouts shown. ys1 is not set in this case, so it keeps the
                            // colours from the previous call.
                            ImageView imgVipl = (ImageView) findViewById(R.id.iomrgm);
                            imgVipl.setBackground(imgVipl.getContext().getResources().getDrawable(R.drawable.ic_contact_thapt));

                            ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logway));


                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl4c = (TextView) findViewById(R.id.kabine79);
                            txtVipl4c.setBackground(txtVipl4c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl5c = (TextView) findViewById(R.id.kabine49);
                            txtVipl5c.setBackground(txtVipl5c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl6c = (TextView) findViewById(R.id.kabine19);
                            txtVipl6c.setBackground(txtVipl6c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                        }else if (str2.equals("77") || str2.equals("97")||str2.equals("78")) {
                            ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);
                            // 77, 97 and 78 show layyyyh and chslflin but hide layyyyhcc, the
                            // opposite choice from 71 for chslflin and layyyyhcc.
                            ImageView imgVipl = (ImageView) findViewById(R.id.iomrgm);
                            imgVipl.setBackground(imgVipl.getContext().getResources().getDrawable(R.drawable.ic_contactymn));
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmobile));


                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);


                            // Same colour resource and white text that these prefixes give n1
                            // above.
                            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.ymnmobil));
                            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.white));


                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl4c = (TextView) findViewById(R.id.kabine79);
                            txtVipl4c.setBackground(txtVipl4c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl5c = (TextView) findViewById(R.id.kabine49);
                            txtVipl5c.setBackground(txtVipl5c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl6c = (TextView) findViewById(R.id.kabine19);
                            txtVipl6c.setBackground(txtVipl6c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                        } else {

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                            // Any other two-character prefix hides kx8 again although it was shown
                            // above. For example, "55" ends with kx8, layyyyhcc and chslflin
                            // hidden and nothing else changed.
                            kx8.setVisibility(View.GONE);
                            // Only entries starting with 0 or 1 get further changes. For example,
                            // "0123" hides yr1 earlier, then here checks yb1intrnt, hides layyyyh,
                            // shows laythadsl and sets m15 on txtref.
                            if (str.equals("0") || str.equals("1")) {


                                RadioButton myButton = (RadioButton) findViewById(R.id.yb1intrnt);
                                myButton.setChecked(true);
                                ImageView imgVip1q22 = (ImageView) findViewById(R.id.iomrgm);
                                imgVip1q22.setBackground(imgVip1q22.getContext().getResources().getDrawable(R.drawable.ic_contact_thapt));

                                ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.GONE);
                                ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.VISIBLE);
                                // txtref gets m15 only on this path and its one-character twin
                                // below; every other path sets a prefix-specific image.
                                txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.m15));

                            }

                        }

                    }else {
                        ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);
                        ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                        // Same handling as the unknown-prefix case above: "1" checks yb1intrnt and
                        // shows laythadsl, while "7" only hides kx8, layyyyhcc and chslflin.
                        kx8.setVisibility(View.GONE);
                        if (str.equals("0") || str.equals("1")) {
                        RadioButton myButton = (RadioButton) findViewById(R.id.yb1intrnt);
                        myButton.setChecked(true);
                        ImageView imgVip1q22 = (ImageView) findViewById(R.id.iomrgm);
                        imgVip1q22.setBackground(imgVip1q22.getContext().getResources().getDrawable(R.drawable.ic_contact_thapt));

                        ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.GONE);
                        ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.VISIBLE);
                        txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.m15));

                        }
                    }
                }catch (Exception e){

                }

            }

            // These hides run on every kx8 call after the prefix work, whether the input was empty
            // or the try failed partway.
            listViewq.setVisibility(View.GONE);
            ly5.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);


            // Resets yr1 and yb1 to black on white. Because this comes after the prefix block,
            // yr1's prefix colours never survive in this branch, leaving ys1 as the only coloured
            // button.
            yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.black));
            yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.white));
            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.white));

            listViewqp.setVisibility(View.GONE);
            listViewqps.setVisibility(View.GONE);
            view_desserts.setVisibility(View.GONE);

        }else if(selectedPanel.equals("listViewqp")) {
            // Hides the same set as the rsidymn branch plus rsidymn itself. listViewqpmtn and
            // listViewqpspa are not hidden here, so they stay as an earlier call left them unless
            // a prefix below sets them.
            rsidymn.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
            ly1.setVisibility(View.GONE);
            ly4.setVisibility(View.GONE);
            listViewq.setVisibility(View.GONE);
            ly5.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);
            kx8.setVisibility(View.GONE);

            // The default list group is shown first; prefix 73 or 71 below swaps it for one
            // alternate list.
            view_desserts.setVisibility(View.VISIBLE);
            listViewqps.setVisibility(View.VISIBLE);
            listViewqp.setVisibility(View.VISIBLE);

            // Empty input leaves the default group visible and applies no prefix styling at all.
            String str1 = mbo.getText().toString();

            if(!str1.equals("")) {

                try {
                    String str = str1.substring(0, 1);

                    // In this branch a one-character entry does nothing further, unlike kx8, which
                    // still handles a lone 0 or 1.
                    if(str1.length()>=2) {
                        String str2 = str1.substring(0, 2);
                        // Same yr1 visibility rule as the other branches. Here, though, 73 falls
                        // into the else and gets the flat colour used for 77, 78 and 97 instead of
                        // a drawable; the reset at the end of the branch overwrites yr1's colours
                        // anyway.
                        if (str2.equals("70") || str.equals("0") || str.equals("1")) {
                            yr1.setVisibility(View.GONE);
                        } else if (str2.equals("73") || str2.equals("77") || str2.equals("78") || str2.equals("97") || str2.equals("71")) {
                            yr1.setVisibility(View.VISIBLE);
                            // n1's colours set here persist, because the end-of-branch reset
                            // touches only yr1 and ys1.
                            Button n1 = (Button) findViewById(R.id.tsdidrsid);
                            if (str2.equals("71")) {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.backs2));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));
                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.backs2));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));

                            } else {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.ymnmobil));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.ymnmobil));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.white));

                            }

                        }


                        if (str2.equals("73")) {

                            // 73 hides all three default group views and shows listViewqpmtn in
                            // their place.
                            listViewqp.setVisibility(View.GONE);
                            view_desserts.setVisibility(View.GONE);
                            listViewqps.setVisibility(View.GONE);
                            listViewqpmtn.setVisibility(View.VISIBLE);
                            listViewqpspa.setVisibility(View.GONE);

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);
                            // Same txtref and iomrgm images as the kx8 branch uses for 73.
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmtn));
                            ImageView imgVip = (ImageView) findViewById(R.id.iomrgm);
                            imgVip.setBackground(imgVip.getContext().getResources().getDrawable(R.drawable.ic_contactmtnnnnt));

                            // yb1 is the button this branch highlights, coloured per prefix with
                            // the same resources kx8 uses on ys1.
                            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.mtn));
                            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.black));
                            // Only nine text views are restyled in this branch; kabine79, kabine49
                            // and kabine19 keep the background from whichever kx8 call last set
                            // them.
                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                        } else
                            if (str2.equals("71")) {

                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                            // 71 swaps the default group for listViewqpspa and hides
                            // listViewqpmtn, so a 73 view left by an earlier call is replaced.
                            listViewqp.setVisibility(View.GONE);
                            view_desserts.setVisibility(View.GONE);
                            listViewqps.setVisibility(View.GONE);
                            listViewqpmtn.setVisibility(View.GONE);
                            listViewqpspa.setVisibility(View.VISIBLE);

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);
                            // Same txtref and iomrgm images as the kx8 branch uses for 71.
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logsabafon));
                            ImageView imgVip = (ImageView) findViewById(R.id.iomrgm);
                            imgVip.setBackground(imgVip.getContext().getResources().getDrawable(R.drawable.ic_contactspppppn));
                            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.backs2));
                            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.black));
                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvs));
                        } else

                                if (str2.equals("77") || str2.equals("97") || str2.equals("78")) {

                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);

                            // Same txtref image as the kx8 branch uses for these prefixes.
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmobile));

                            // Hiding both alternate lists and re-showing the default group undoes
                            // a 73 or 71 state left by an earlier call.
                            listViewqpspa.setVisibility(View.GONE);

                            ImageView imgVipgg = (ImageView) findViewById(R.id.iomrgm);
                            imgVipgg.setBackground(imgVipgg.getContext().getResources().getDrawable(R.drawable.ic_contactymn));

                            listViewqpmtn.setVisibility(View.GONE);
                            view_desserts.setVisibility(View.VISIBLE);
                            listViewqps.setVisibility(View.VISIBLE);
                            listViewqp.setVisibility(View.VISIBLE);

                            // Same colour resource and white text these prefixes give n1 above.
                            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.ymnmobil));
                            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.white));
                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                        } else {

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);

                            // Any other prefix shows chslflin, hides layyyyhcc and keeps the
                            // default group from the start of the branch. Only a leading 0 or 1
                            // goes further. For example, "7055" hides yr1 and changes nothing else
                            // here, while "0123" also checks yb1intrnt.
                            if (str.equals("0") || str.equals("1")) {
                                RadioButton myButton2 = (RadioButton) findViewById(R.id.yb1intrnt);
                                myButton2.setChecked(true);
                                // Unlike kx8, this path does not swap laythadsl or layyyyh or
                                // touch iomrgm.
                                txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.m15));

                            }

                        }


                    }
                }catch (Exception e){

                }

            }

            // Resets yr1 and ys1 after the prefix block, leaving yb1 as the only coloured button
            // and discarding the prefix colours set on yr1 above.
            yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.black));


            yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.white));
            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.white));


        }else{
            // Fallback for every other key, including misspelled ones. It shows ly1 and hides the
            // fields listed. listViewqpmtn, listViewqpspa, the layouts found by id and the three
            // buttons are left exactly as the previous call set them.
            listViewqp.setVisibility(View.GONE);
            listViewqps.setVisibility(View.GONE);
            view_desserts.setVisibility(View.GONE);
            rsidymn.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
            // ly1 is made visible only by this fallback; each named branch hides it.
            ly1.setVisibility(View.VISIBLE);
            ly4.setVisibility(View.GONE);
            listViewq.setVisibility(View.GONE);
            ly5.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);
            kx8.setVisibility(View.GONE);

        }

    } catch (Exception e) {

        }
 }

/*
 * Drives one screen that shows a table of up to twelve rows, each made of four text views. Two
 * pairs of radio buttons switch which choice is checked and highlighted. One handler reads the
 * first two digits of a number field and, depending on typppo, reveals laysp and calls one of
 * three loaders. Three fillers choose which list view and row layouts are visible and write either
 * fixed strings (wayyrsid, ymnBagatr) or caller-supplied strings (spaBagat, one row per call) into
 * the rows. Row layouts are looked up by id on every call, while the text views, list views, laysp
 * and kx5 are fields that must already be assigned before any handler runs. Every failure is
 * caught: all methods drop it silently except spaBagat, which shows it in a toast.
 */
    /**
     * Checks yb1intrnt and unchecks yr1hatf. It also sets the colours by hand: the chosen button
     * gets the wayyy background with white text and the other gets white with black, so exactly
     * one of the pair looks selected. If a lookup, colour change or QuiryH throws, the exception
     * is dropped with no message.
     */
    public void onClickSelectContaarth(View v) {
        try {
            RadioButton buser = (RadioButton) findViewById(R.id.yb1intrnt);
            RadioButton buserr = (RadioButton) findViewById(R.id.yr1hatf);
            buser.setChecked(true);
            buserr.setChecked(false);
            buser.setBackgroundColor(buser.getContext().getResources().getColor(R.color.wayyy));
            buser.setTextColor(buser.getContext().getResources().getColor(R.color.white));
            buserr.setBackgroundColor(buser.getContext().getResources().getColor(R.color.white));
            buserr.setTextColor(buser.getContext().getResources().getColor(R.color.black));
            // Called only after both buttons have their new checked state and colours, so any
            // state QuiryH reads from them reflects this tap.
            QuiryH();
        }catch (Exception e1) {
        }
    }

    /**
     * Mirror of onClickSelectContaarth: yr1hatf becomes checked and highlighted, and yb1intrnt is
     * unchecked and shown white with black text, before QuiryH runs.
     */
    public void onClickSelectContaarthh(View v) {
        try {
            RadioButton buser = (RadioButton) findViewById(R.id.yb1intrnt);
            RadioButton buserr = (RadioButton) findViewById(R.id.yr1hatf);
            buser.setChecked(false);
            buserr.setChecked(true);
            buserr.setBackgroundColor(buser.getContext().getResources().getColor(R.color.wayyy));
            buserr.setTextColor(buser.getContext().getResources().getColor(R.color.white));
            buser.setBackgroundColor(buser.getContext().getResources().getColor(R.color.white));
            buser.setTextColor(buser.getContext().getResources().getColor(R.color.black));
            QuiryH();
        }catch (Exception e1) {
        }
    }

    /**
     * Handler for the rbtn/rbtnts pair. It always checks rbtnts and unchecks rbtn, then decides
     * from typppo and the number's prefix which loader to call.
     */
    public void onClickSelectConta(View v) {
        try {
            laysp.setVisibility(View.GONE);

            RadioButton buser = (RadioButton) findViewById(R.id.rbtn);
            RadioButton buserr = (RadioButton) findViewById(R.id.rbtnts);
            buser.setChecked(false);
            buserr.setChecked(true);

          // The first two digits of the number pick the operator's package list
          String caseens = ((AutoCompleteTextView)findViewById(R.id.mbo)).getText().toString();
          // Keeps substring(0, 2) from throwing on empty or one-character input; such input skips
          // every prefix branch, though the typppo 3 call below still runs.
          if (caseens.length()>=2) {
              // Example: typppo 1 and "731234567" give prefix "73", so laysp is shown, Resumtnt(0)
              // runs, then onbtn1ys1("listViewqp"). Prefix "71" takes the next branch with
              // Resuspaf(0) instead.
              if (typppo == 1 && caseens.substring(0, 2).equals("73")) {
                  // Each branch has its own try, so a failure inside a loader is dropped there and
                  // the typppo 3 check below still runs.
                  try {
                      laysp.setVisibility(View.VISIBLE);
                      Resumtnt(0);
                      onbtn1ys1("listViewqp");
                  } catch (Exception e1) {
                  }
              } else if (typppo == 1 && caseens.substring(0, 2).equals("71")) {
                  try {
                      laysp.setVisibility(View.VISIBLE);
                      Resuspaf(0);
                      onbtn1ys1("listViewqp");
                  } catch (Exception e1) {
                  }
              } else if (typppo == 1 && (caseens.substring(0, 2).equals("77") || caseens.substring(0, 2).equals("78") || caseens.substring(0, 2).equals("97"))) {
                  try {
                      laysp.setVisibility(View.VISIBLE);
                      Resusymn(0);
                      onbtn1ys1("listViewqp");
                  } catch (Exception e1) {
                  }

              } else if (typppo == 3 && (caseens.substring(0, 2).equals("77") || caseens.substring(0, 2).equals("78") || caseens.substring(0, 2).equals("97"))) {
                  try {
                      laysp.setVisibility(View.VISIBLE);
                      Resusymn(0);
                      onbtn1ys1("kx8");
                  } catch (Exception e1) {
                  }
              }
          }
          // Runs whatever the number holds. With typppo 3 and "771234567", the branch above
          // already called onbtn1ys1("kx8"), so this makes a second call with the same argument.
          if (typppo == 3) {
              onbtn1ys1("kx8");
          }


        } catch (Exception e1) {
        }
    }

    /**
     * Hides all three list views, shows layyyyhcc and chslflin, and swaps the iomrgm and txtref
     * backgrounds. It then shows the first six row layouts, hides the other ten, and writes fixed
     * text into rows 0 to 3. The body never reads the parameters, so the result is the same on
     * every call.
     */
    public void wayyrsid(String cc,String cc1,String cc2,String cc3,int indx) {
        try {
            ((ListView) findViewById(R.id.listview_dessertmtn)).setVisibility(View.GONE);
            ((ListView) findViewById(R.id.listview_dessertspa)).setVisibility(View.GONE);
            ((ListView) findViewById(R.id.listview_dessert)).setVisibility(View.GONE);
            LinearLayout linearLayoutt = (LinearLayout)findViewById(R.id.layyyyhcc);
            linearLayoutt.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout)findViewById(R.id.chslflin);
            linearLayout.setVisibility(View.VISIBLE);
            ImageView op=(ImageView)findViewById(R.id.iomrgm);
            op.setBackground(op.getContext().getResources().getDrawable(R.drawable.ic_contact_thapt));
            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logway));


            // Sixteen layouts are looked up on every call. This method shows the first six (kx7
            // through kabinhe) and hides the rest.
            LinearLayout layout = (LinearLayout) findViewById(R.id.kx7);
            LinearLayout layout1 = (LinearLayout) findViewById(R.id.kainhex);
            LinearLayout layout2 = (LinearLayout) findViewById(R.id.kabinhex3);
            LinearLayout layout3 = (LinearLayout) findViewById(R.id.kabinhex6);
            LinearLayout layout4 = (LinearLayout) findViewById(R.id.kx6);
            LinearLayout layout5 = (LinearLayout) findViewById(R.id.kabinhe);
            LinearLayout layout6 = (LinearLayout) findViewById(R.id.kabinhe3);
            LinearLayout layout7 = (LinearLayout) findViewById(R.id.kabinhe6);
            LinearLayout layout8 = (LinearLayout) findViewById(R.id.kx5);
            LinearLayout layout9 = (LinearLayout) findViewById(R.id.kabine);
            LinearLayout layout10 = (LinearLayout) findViewById(R.id.kabine3);
            LinearLayout layout11 = (LinearLayout) findViewById(R.id.kabine6);
            LinearLayout layout12 = (LinearLayout) findViewById(R.id.kx9);
            LinearLayout layout13 = (LinearLayout) findViewById(R.id.kabine9);
            LinearLayout layout14 = (LinearLayout) findViewById(R.id.kabine39);
            LinearLayout layout15 = (LinearLayout) findViewById(R.id.kabine69);
            layout.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            // Hiding everything from kabinhe3 on also hides layouts that an earlier ymnBagatr or
            // spaBagat call left visible.
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);
            layout9.setVisibility(View.GONE);
            layout10.setVisibility(View.GONE);
            layout11.setVisibility(View.GONE);
            layout12.setVisibility(View.GONE);
            layout13.setVisibility(View.GONE);
            layout14.setVisibility(View.GONE);
            layout15.setVisibility(View.GONE);


            // Each of rows 0 to 3 gets two different numbers and mc "4". For example, row 1 gets
            // 500 and 610.
            cTextMessgrdew.setText("180");
            cTextMessgrdewm.setText("250");
            cTextMessgrdewmc.setText("4");
            cTextMessgrdew1.setText("500");
            cTextMessgrdew1m.setText("610");
            cTextMessgrdew1mc.setText("4");
            cTextMessgrdew2.setText("900");
            cTextMessgrdew2m.setText("1200");
            cTextMessgrdew2mc.setText("4");
            cTextMessgrdew3.setText("2000");
            cTextMessgrdew3m.setText("2400");
            cTextMessgrdew3mc.setText("4");


            // For rows 0 to 3, mcp repeats the row's m value: row 2 has m "1200" and mcp "1200".
            // Text views in rows 4 to 11 are not written and keep whatever text they held before.
            cTextMessgrdewmcp.setText("250");
            cTextMessgrdew1mcp.setText("610");
            cTextMessgrdew2mcp.setText("1200");
            cTextMessgrdew3mcp.setText("2400");

        } catch (Exception e1) {
        }
    }

    /**
     * Shows only listview_dessert, hides layyyyhcc, keeps chslflin visible and sets txtref to the
     * ic_logmobile drawable. It then makes the first twelve row layouts visible, hides the last
     * four, and fills all twelve rows with fixed values. As in wayyrsid, the parameters are not
     * read.
     */
    public void ymnBagatr( String cc,String cc1,String cc2,String cc3,int indx) {
        try{
            ((ListView)findViewById(R.id.listview_dessertmtn)).setVisibility(View.GONE);
            ((ListView)findViewById(R.id.listview_dessertspa)).setVisibility(View.GONE);
            ((ListView)findViewById(R.id.listview_dessert)).setVisibility(View.VISIBLE);
            LinearLayout linearLayoutt = (LinearLayout)findViewById(R.id.layyyyhcc);
            linearLayoutt.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout)findViewById(R.id.chslflin);
            linearLayout.setVisibility(View.VISIBLE);
            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmobile));


            LinearLayout layout = (LinearLayout) findViewById(R.id.kx7);
            LinearLayout layout1 = (LinearLayout) findViewById(R.id.kainhex);
            LinearLayout layout2 = (LinearLayout) findViewById(R.id.kabinhex3);
            LinearLayout layout3 = (LinearLayout) findViewById(R.id.kabinhex6);
            LinearLayout layout4 = (LinearLayout) findViewById(R.id.kx6);
            LinearLayout layout5 = (LinearLayout) findViewById(R.id.kabinhe);
            LinearLayout layout6 = (LinearLayout) findViewById(R.id.kabinhe3);
            LinearLayout layout7 = (LinearLayout) findViewById(R.id.kabinhe6);
            LinearLayout layout8 = (LinearLayout) findViewById(R.id.kx5);
            LinearLayout layout9 = (LinearLayout) findViewById(R.id.kabine);
            LinearLayout layout10 = (LinearLayout) findViewById(R.id.kabine3);
            LinearLayout layout11 = (LinearLayout) findViewById(R.id.kabine6);
            LinearLayout layout12 = (LinearLayout) findViewById(R.id.kx9);
            LinearLayout layout13 = (LinearLayout) findViewById(R.id.kabine9);
            LinearLayout layout14 = (LinearLayout) findViewById(R.id.kabine39);
            LinearLayout layout15 = (LinearLayout) findViewById(R.id.kabine69);
            // kx7 through kabine6 are shown and kx9 with its three kabine*9 layouts are hidden;
            // this is a wider set than the six layouts wayyrsid leaves visible.
            layout.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
            layout7.setVisibility(View.VISIBLE);
            layout8.setVisibility(View.VISIBLE);
            layout9.setVisibility(View.VISIBLE);
            layout10.setVisibility(View.VISIBLE);
            layout11.setVisibility(View.VISIBLE);
            layout12.setVisibility(View.GONE);
            layout13.setVisibility(View.GONE);
            layout14.setVisibility(View.GONE);
            layout15.setVisibility(View.GONE);


            // In this filler each row's bare, m and mcp columns hold the same number and mc is
            // "1". For example, row 0 is 200, 200, 1, 200.
            cTextMessgrdew.setText("200");
            cTextMessgrdewm.setText("200");
            cTextMessgrdewmc.setText("1");
            cTextMessgrdew1.setText("500");
            cTextMessgrdew1m.setText("500");
            cTextMessgrdew1mc.setText("1");


            // The mcp column is written for all twelve rows before the other columns of rows 2 to
            // 11. Each setText targets a separate view, so reordering these lines changes nothing
            // on screen.
            cTextMessgrdewmcp.setText("200");
            cTextMessgrdew1mcp.setText("500");
            cTextMessgrdew2mcp.setText("1000");
            cTextMessgrdew3mcp.setText("800");
            cTextMessgrdew4mcp.setText("1200");
            cTextMessgrdew5mcp.setText("1500");
            cTextMessgrdew6mcp.setText("2600");
            cTextMessgrdew7mcp.setText("3000");
            cTextMessgrdew8mcp.setText("5000");
            cTextMessgrdew9mcp.setText("6000");
            cTextMessgrdew10mcp.setText("7500");
            cTextMessgrdew11mcp.setText("10000");
            // Values are set row by row as listed, not sorted: row 2 gets 1000 and row 3 gets 800.
            cTextMessgrdew2.setText("1000");
            cTextMessgrdew2m.setText("1000");
            cTextMessgrdew2mc.setText("1");
            cTextMessgrdew3.setText("800");
            cTextMessgrdew3m.setText("800");
            cTextMessgrdew3mc.setText("1");
            cTextMessgrdew4.setText("1200");
            cTextMessgrdew4m.setText("1200");
            cTextMessgrdew4mc.setText("1");
            cTextMessgrdew5.setText("1500");
            cTextMessgrdew5m.setText("1500");
            cTextMessgrdew5mc.setText("1");
            cTextMessgrdew6.setText("2600");
            cTextMessgrdew6m.setText("2600");
            cTextMessgrdew6mc.setText("1");
            cTextMessgrdew7.setText("3000");
            cTextMessgrdew7m.setText("3000");
            cTextMessgrdew7mc.setText("1");
            cTextMessgrdew8.setText("5000");
            cTextMessgrdew8m.setText("5000");
            cTextMessgrdew8mc.setText("1");
            cTextMessgrdew9.setText("6000");
            cTextMessgrdew9m.setText("6000");
            cTextMessgrdew9mc.setText("1");
            cTextMessgrdew10.setText("7500");
            cTextMessgrdew10m.setText("7500");
            cTextMessgrdew10mc.setText("1");
            cTextMessgrdew11.setText("10000");
            cTextMessgrdew11m.setText("10000");
            cTextMessgrdew11mc.setText("1");
        } catch (Exception e1) {
        }
    }

    // Fills the row at position indx (1 to 12) and shows the rows that belong to it
    public void spaBagat( String cc,String cc1,String cc2,String cc3,int indx) {
        // The local names here do not match those in the other two fillers. layout8 is kabine, not
        // kx5; the kx5 field is used for indx 7 instead; and layout15 and layout16 are layyyyhcc
        // and chslflin.
        try{
            LinearLayout layout15 = (LinearLayout) findViewById(R.id.layyyyhcc);
            LinearLayout layout16 = (LinearLayout) findViewById(R.id.chslflin);
            LinearLayout layout = (LinearLayout) findViewById(R.id.kx7);
            LinearLayout layout1 = (LinearLayout) findViewById(R.id.kainhex);
            LinearLayout layout2 = (LinearLayout) findViewById(R.id.kabinhex3);
            LinearLayout layout3 = (LinearLayout) findViewById(R.id.kabinhex6);
            LinearLayout layout4 = (LinearLayout) findViewById(R.id.kx6);
            LinearLayout layout5 = (LinearLayout) findViewById(R.id.kabinhe);
            LinearLayout layout6 = (LinearLayout) findViewById(R.id.kabinhe3);
            LinearLayout layout7 = (LinearLayout) findViewById(R.id.kabinhe6);
            LinearLayout layout8 = (LinearLayout) findViewById(R.id.kabine);
            LinearLayout layout9 = (LinearLayout) findViewById(R.id.kabine3);
            LinearLayout layout10 = (LinearLayout) findViewById(R.id.kabine6);
            LinearLayout layout11 = (LinearLayout) findViewById(R.id.kx9);
            LinearLayout layout12 = (LinearLayout) findViewById(R.id.kabine9);
            LinearLayout layout13 = (LinearLayout) findViewById(R.id.kabine39);
            LinearLayout layout14 = (LinearLayout) findViewById(R.id.kabine69);
            // Each asterisk, and each of the two spellings of an Arabic word, is replaced by two
            // spaces and nothing is trimmed. Example: cc = "فئة*100" becomes "    100", which is
            // four spaces and then 100. The same cleaned text is used for whichever row indx
            // picks.
            String abt1 =cc.replace("*","  ").replace("فئة","  ").replace("فئه","  ");
            // Only indx 1 switches the screen into this mode. It leaves listViewqpspa as the only
            // visible list, hides view_desserts, shows layyyyhcc, hides chslflin, and sets the
            // txtref drawable. Later indices only fill their row and reveal its layout, so they
            // depend on an indx 1 call to have set up the screen.
            if (indx==1) {
                listViewqpmtn.setVisibility(View.GONE);
                listViewqpspa.setVisibility(View.VISIBLE);
                listViewqp.setVisibility(View.GONE);
                listViewqps.setVisibility(View.GONE);
                view_desserts.setVisibility(View.GONE);
                layout15.setVisibility(View.VISIBLE);
                layout16.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                cTextMessgrdew.setText(abt1);
                cTextMessgrdewm.setText(cc1);
                // Every row written by this method gets mc "3". The bare column takes the cleaned
                // cc, m takes cc1 unchanged and mcp takes cc3 unchanged.
                cTextMessgrdewmc.setText("3");
                cTextMessgrdewmcp.setText(cc3);

                txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logsabafon));

            }else if (indx==2) {
                cTextMessgrdew1.setText(abt1);
                cTextMessgrdew1m.setText(cc1);
                cTextMessgrdew1mc.setText("3");
                cTextMessgrdew1mcp.setText(cc3);
                layout2.setVisibility(View.VISIBLE);
            }else if (indx==3) {
                cTextMessgrdew2.setText(abt1);
                cTextMessgrdew2m.setText(cc1);
                cTextMessgrdew2mc.setText("3");
                cTextMessgrdew2mcp.setText(cc3);
                layout3.setVisibility(View.VISIBLE);
            }else if (indx==4) {
                cTextMessgrdew3.setText(abt1);
                cTextMessgrdew3m.setText(cc1);
                cTextMessgrdew3mc.setText("3");
                cTextMessgrdew3mcp.setText(cc3);
                // indx 4 and indx 10 each reveal two layouts (kx6 with kabinhe, and kx9 with
                // kabine9), and indx 7 reveals the kx5 field together with kabine. Every other
                // index reveals one layout.
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
            }else if (indx==5) {
                // Branches 2 to 11 only make layouts visible and never hide any, so layouts left
                // visible by an earlier wayyrsid or ymnBagatr call stay on screen. An indx outside
                // 1 to 12 matches no branch, so nothing is written or shown.
                cTextMessgrdew4.setText(abt1);
                cTextMessgrdew4m.setText(cc1);
                cTextMessgrdew4mc.setText("3");
                cTextMessgrdew4mcp.setText(cc3);
                layout6.setVisibility(View.VISIBLE);
            }else if (indx==6) {
                cTextMessgrdew5.setText(abt1);
                cTextMessgrdew5m.setText(cc1);
                cTextMessgrdew5mc.setText("3");
                cTextMessgrdew5mcp.setText(cc3);
                layout7.setVisibility(View.VISIBLE);
            }else if (indx==7) {
                cTextMessgrdew6.setText(abt1);
                cTextMessgrdew6m.setText(cc1);
                cTextMessgrdew6mc.setText("3");
                cTextMessgrdew6mcp.setText(cc3);
                kx5.setVisibility(View.VISIBLE);
                layout8.setVisibility(View.VISIBLE);
            }else if (indx==8) {
                cTextMessgrdew7.setText(abt1);
                cTextMessgrdew7m.setText(cc1);
                cTextMessgrdew7mc.setText("3");
                cTextMessgrdew7mcp.setText(cc3);
                layout9.setVisibility(View.VISIBLE);
            }else if (indx==9) {
                cTextMessgrdew8.setText(abt1);
                cTextMessgrdew8m.setText(cc1);
                cTextMessgrdew8mc.setText("3");
                cTextMessgrdew8mcp.setText(cc3);
                layout10.setVisibility(View.VISIBLE);
            }else if (indx==10) {
                cTextMessgrdew9.setText(abt1);
                cTextMessgrdew9m.setText(cc1);
                cTextMessgrdew9mc.setText("3");
                cTextMessgrdew9mcp.setText(cc3);
                layout11.setVisibility(View.VISIBLE);
                layout12.setVisibility(View.VISIBLE);
            }else if (indx==11) {
                cTextMessgrdew10.setText(abt1);
                cTextMessgrdew10m.setText(cc1);
                cTextMessgrdew10mc.setText("3");
                cTextMessgrdew10mcp.setText(cc3);
                layout13.setVisibility(View.VISIBLE);
            }else if (indx==12) {
                cTextMessgrdew11.setText(abt1);
                cTextMessgrdew11m.setText(cc1);
                cTextMessgrdew11mc.setText("3");
                cTextMessgrdew11mcp.setText(cc3);
                layout14.setVisibility(View.VISIBLE);
            }
        } catch (Exception e2) {
            // Unlike every other handler here, this method shows a failure to the user, as the
            // exception's message in a long toast.
            Toast.makeText(this, e2.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

/*
 * Fills one row of a fixed grid of up to twelve on-screen rows from a single message and reveals
 * rows progressively. mtnBagat shows one list view and hides two others, cleans the first message
 * string, and reveals two layouts. It then uses count to choose which row's four TextViews receive
 * the text and how many row layouts stay visible. Each call writes only one row, so filling
 * several rows needs successive calls with count 1, 2, 3 and so on, each in turn. All TextView
 * fields must be bound to views before the method runs.
 */
    /**
     * Shows msg1, msg2 and msg4 in the row numbered count, where 1 is the first row and 12 the
     * last. For every count from 1 to 12 it reveals rows 1 through count and hides the rest. For a
     * count outside 1..12 only the shared steps before the branch take effect, so no row text or
     * row visibility changes. Every step runs inside one try block whose catch is empty. A null
     * field, a missing view id or a null msg1 therefore stops the work at that point without any
     * sign, and changes made before the throw remain.
     */
    public  void mtnBagat(String msg1, String msg2, String msg3, String msg4, int count) {
        try{
            // Of the three list views, only listview_dessertmtn is left visible; the other two are
            // set to GONE so the grid below is not mixed with their content.
            ListView listView_dessertmtn = ((ListView) findViewById(R.id.listview_dessertmtn));
            listView_dessertmtn.setVisibility(View.VISIBLE);
            ListView listView_dessertspa = ((ListView) findViewById(R.id.listview_dessertspa));
            listView_dessertspa.setVisibility(View.GONE);
            ListView listView_dessert = ((ListView) findViewById(R.id.listview_dessert));
            listView_dessert.setVisibility(View.GONE);
            // Each "*" and each of the two Arabic spellings is replaced by two spaces, not
            // removed. For example, "*5*" becomes "  5  ", five characters long, so any leading
            // and trailing spaces stay in the shown text. A null msg1 throws here, and then none
            // of the layout changes below are made.
            String msgx3b = msg1.replace("*", "  ").replace("فئة", "  ").replace("فئه", "  ");
            // The two container layouts layyyyhcc and chslflin are made visible on every call,
            // whatever count is.
            LinearLayout layyyhcc = (LinearLayout) findViewById(R.id.layyyyhcc);
            layyyhcc.setVisibility(View.VISIBLE);
            LinearLayout chslflin = (LinearLayout) findViewById(R.id.chslflin);
            chslflin.setVisibility(View.VISIBLE);
            // The background is reapplied on every call even when it is already set.
            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmtn));
            // The sixteen layouts are looked up again on each call rather than cached in fields.
            // They are listed in the order in which they become visible as count grows.
            LinearLayout kx7 = (LinearLayout) findViewById(R.id.kx7);
            LinearLayout kainhex = (LinearLayout) findViewById(R.id.kainhex);
            LinearLayout kabinhex3 = (LinearLayout) findViewById(R.id.kabinhex3);
            LinearLayout kabinhex6 = (LinearLayout) findViewById(R.id.kabinhex6);
            LinearLayout kx6 = (LinearLayout) findViewById(R.id.kx6);
            LinearLayout kabinhe = (LinearLayout) findViewById(R.id.kabinhe);
            LinearLayout kabinhe3 = (LinearLayout) findViewById(R.id.kabinhe3);
            LinearLayout kabinhe6 = (LinearLayout) findViewById(R.id.kabinhe6);
            LinearLayout kx5 = (LinearLayout) findViewById(R.id.kx5);
            LinearLayout kabine = (LinearLayout) findViewById(R.id.kabine);
            LinearLayout kabine3 = (LinearLayout) findViewById(R.id.kabine3);
            LinearLayout kabine6 = (LinearLayout) findViewById(R.id.kabine6);
            LinearLayout kx9 = (LinearLayout) findViewById(R.id.kx9);
            LinearLayout kabine9 = (LinearLayout) findViewById(R.id.kabine9);
            LinearLayout kabine39 = (LinearLayout) findViewById(R.id.kabine39);
            LinearLayout kabine69 = (LinearLayout) findViewById(R.id.kabine69);
            // Each branch shows the same first two layouts and writes one row. It then sets all
            // fourteen other layouts explicitly to VISIBLE or GONE, so a lower count after a
            // higher one hides rows again. The texts in hidden rows are not cleared, though.
            if (count == 1) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew.setText(msgx3b);
                cTextMessgrdewm.setText(msg2);
                // The mc view of every row gets the constant "2"; msg3 never reaches the screen.
                cTextMessgrdewmc.setText("2" );
                cTextMessgrdewmcp.setText(msg4);

                // With count 1 only kx7 and kainhex stay visible, which is row 1 alone.
                kabinhex3.setVisibility(View.GONE);
                kabinhex6.setVisibility(View.GONE);
                kx6.setVisibility(View.GONE);
                kabinhe.setVisibility(View.GONE);
                kabinhe3.setVisibility(View.GONE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 2) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew1.setText(msgx3b);
                cTextMessgrdew1m.setText(msg2);
                cTextMessgrdew1mc.setText("2" );
                cTextMessgrdew1mcp.setText(msg4);

                // kabinhex3 is row 2; revealing it is the only layout difference from the count 1
                // branch.
                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.GONE);
                kx6.setVisibility(View.GONE);
                kabinhe.setVisibility(View.GONE);
                kabinhe3.setVisibility(View.GONE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 3) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew2.setText(msgx3b);
                cTextMessgrdew2m.setText(msg2);
                cTextMessgrdew2mc.setText("2" );
                cTextMessgrdew2mcp.setText(msg4);

                // Adds kabinhex6 as row 3, which completes the set shown together with kx7.
                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.GONE);
                kabinhe.setVisibility(View.GONE);
                kabinhe3.setVisibility(View.GONE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 4) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew3.setText(msgx3b);
                cTextMessgrdew3m.setText(msg2);
                cTextMessgrdew3mc.setText("2" );
                cTextMessgrdew3mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                // kx6 and kabinhe turn visible together at count 4. The layouts rise in threes,
                // each led by a kx layout: kx6 comes with kabinhe, kx5 with kabine and kx9 with
                // kabine9.
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.GONE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 5) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew4.setText(msgx3b);
                cTextMessgrdew4m.setText(msg2);
                cTextMessgrdew4mc.setText("2" );
                cTextMessgrdew4mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                // Count 5 adds kabinhe3. Layouts down to here are VISIBLE and those below stay
                // GONE.
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 6) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew5.setText(msgx3b);
                cTextMessgrdew5m.setText(msg2);
                cTextMessgrdew5mc.setText("2" );
                cTextMessgrdew5mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                // Count 6 adds kabinhe6, finishing the group that began with kx6 at count 4.
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 7) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew6.setText(msgx3b);
                cTextMessgrdew6m.setText(msg2);
                cTextMessgrdew6mc.setText("2" );
                cTextMessgrdew6mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                // As at count 4, a new kx layout, kx5, appears together with its first row,
                // kabine.
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 8) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew7.setText(msgx3b);
                cTextMessgrdew7m.setText(msg2);
                cTextMessgrdew7mc.setText("2" );
                cTextMessgrdew7mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                // Count 8 adds kabine3, and the last six layouts stay hidden.
                kabine3.setVisibility(View.VISIBLE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 9) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew8.setText(msgx3b);
                cTextMessgrdew8m.setText(msg2);
                cTextMessgrdew8mc.setText("2" );
                cTextMessgrdew8mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.VISIBLE);
                // Count 9 adds kabine6, finishing the kx5 group; kx9 and its rows stay hidden.
                kabine6.setVisibility(View.VISIBLE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 10) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew9.setText(msgx3b);
                cTextMessgrdew9m.setText(msg2);
                cTextMessgrdew9mc.setText("2" );
                cTextMessgrdew9mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.VISIBLE);
                kabine6.setVisibility(View.VISIBLE);
                // Count 10 opens the last group: kx9 and kabine9 both become visible.
                kx9.setVisibility(View.VISIBLE);
                kabine9.setVisibility(View.VISIBLE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 11) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew10.setText(msgx3b);
                cTextMessgrdew10m.setText(msg2);
                cTextMessgrdew10mc.setText("2" );
                cTextMessgrdew10mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.VISIBLE);
                kabine6.setVisibility(View.VISIBLE);
                kx9.setVisibility(View.VISIBLE);
                kabine9.setVisibility(View.VISIBLE);
                // Count 11 reveals kabine39 and leaves only kabine69 hidden.
                kabine39.setVisibility(View.VISIBLE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 12) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                // The last branch writes row 12 through the 11-numbered fields.
                cTextMessgrdew11.setText(msgx3b);
                cTextMessgrdew11m.setText(msg2);
                cTextMessgrdew11mc.setText("2" );
                cTextMessgrdew11mcp.setText(msg4);

                // At count 12 all sixteen layouts are VISIBLE. A count above 12 matches no branch
                // and leaves whatever the previous call set.
                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.VISIBLE);
                kabine6.setVisibility(View.VISIBLE);
                kx9.setVisibility(View.VISIBLE);
                kabine9.setVisibility(View.VISIBLE);
                kabine39.setVisibility(View.VISIBLE);
                kabine69.setVisibility(View.VISIBLE);
            }}
        catch (Exception ex){

        }
    }

/*
 * Looks up a mobile number entered in mbo and shows its balance text and the packages that fit it.
 * selectymnm sends two Retrofit calls one after the other without waiting:
 * transeService.bmjimmmTransnu returns a status string shown (and for two codes spoken) in chv,
 * and Comprsid.servicslfho returns a body cut on "spliting" that feeds three list views and
 * spinnercommitiontype from rows of the local SQLite table protable. Both callbacks share cursor,
 * db, currencylist and dialogg, and each dismisses dialogg on its own exits. All views, both
 * services, textToSpeech and db must be set before selectymnm runs, because the per-package lookup
 * queries db before the callback reopens it.
 */
    // Sends the balance query for the entered number, then asks for the number's
    // packages and fills the package lists and the spinner from the local database.
    public void selectymnm() {
        // Placeholder status shown until the first call's callback overwrites it; on failure or an
        // unusable body it stays on screen.
        chv.setText("جاري الاستعلام........");
        ko = "0";
        // Used only for the empty check; the request reads the field again.
        String g2value = mbo.getText().toString();
        String userName = SessionClass.Current.UName;
        // A null session user name becomes the four-letter text "null", which is sent as
        // PROZPAINNO.
        String lopValue = String.valueOf(
                userName == null ? "null" : SessionClass.Current.UName.toString());
        // An empty number closes the dialog, shows a toast and focuses the field, but there is no
        // return, so the package request below is still built and sent with an empty resultDesc.
        if (g2value.equals("")) {
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception ex) {
            }
            Toast.makeText(kabinhne.this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();
            mbo.requestFocus();

        } else {
            String fiValue = mbo.getText().toString();
            try {
                // Only TRIHFAQ, PROZPAINNO, HSABT and PIANFSQ vary between calls; every other
                // field is a fixed constant.
                PROSOFTTMHMLllm request = new PROSOFTTMHMLllm();
                request.TRIHFAQ = DeviceSerial;
                request.SARFAMLH = 1.0;
                request.TPSQFA = 1;
                request.FARID = 1;
                request.PROZPAINNO = lopValue;
                request.NFOSRQP = 20;
                request.HSABT = fiValue;
                request.MRTC = "0";
                request.RMZAMLH = "يمني";
                request.MGHSAB = 0.0;
                request.FATP = 0;
                // User name, password and device serial each fall back to "null" when unset and
                // are then passed through rsa.encryptServerq before being joined.
                RSA rsa = new RSA(0);
                String loiName = String.valueOf(
                        SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                String loaps = String.valueOf(
                        SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString());
                String lFGD = String.valueOf(
                        SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
                loiName = rsa.encryptServerq(loiName);
                loaps = rsa.encryptServerq(loaps);
                lFGD = rsa.encryptServerq(lFGD);
                // Joins the three values with three colons between each, e.g. "a", "b", "c" give
                // "a:::b:::c"; the order user, password, serial is kept.
                String temtext = "";
                temtext = temtext + loiName + ":" + ":" + ":";
                temtext = temtext + loaps + ":" + ":" + ":";
                temtext = temtext + lFGD;
                request.PIANFSQ = temtext;
                request.RGMFATSQ = 0;
                request.SCMKZ = "0";
                // enqueue returns at once, so selectymnm goes straight on to the second request;
                // both calls are in flight together and their callbacks can arrive in either
                // order.
                Call<String> mCall =
                        transeService.bmjimmmTransnu(request);
                mCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // A null or unsuccessful response leaves chv and the dialog untouched
                            // in this callback.
                            if (response != null && response.isSuccessful()) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex) {
                                }
                                // A null body makes equals throw; the outer catch swallows it and
                                // chv keeps the placeholder text.
                                String tValue = response.body();
                                // The two fixed result codes are the only bodies replaced by a
                                // local message and spoken; QUEUE_FLUSH drops any speech still
                                // queued.
                                if (tValue.equals("80000000")) {
                                    String t0value = "تأكد من رقم الهاتف واعد المحاولة";
                                    chv.setText(t0value);
                                    textToSpeech.speak(chv.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                                } else if (tValue.equals("90000000")) {
                                    String t0value = "لايوجد لديك رصيد كافي في الحساب";
                                    chv.setText(t0value);
                                    textToSpeech.speak(chv.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                                } else {
                                    // Any other body is shown as is and not spoken.
                                    String tValue2 = "" + response.body();
                                    chv.setText(tValue2);
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On network failure chv keeps the placeholder text; only a toast reports
                        // it.
                        Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex) {
                        }
                    }
                });
            } catch (Exception ex) {
                // Catches errors while building or enqueuing the first request; the nested try
                // blocks make sure a failing toast still leads to the dialog being closed.
                try {
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex3) {
                    }
                } catch (Exception ex2) {
                    Toast.makeText(kabinhne.this, "  3", Toast.LENGTH_SHORT).show();
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex3) {
                    }
                }
            }
        }
        // Runs whatever happened to the first request, including the empty-number case.
        String currentUserName = SessionClass.Current.UName;
        String lg3value = String.valueOf(
                currentUserName == null ? "null" : SessionClass.Current.UName.toString());
        String qwno = mbo.getText().toString();
        Call<String> mCall2 = null;
        try {
            Tstrsidm tstrsidm = new Tstrsidm();
            // The session user name must be a decimal integer: "7" gives mobileType 7, while
            // "null" or a non-numeric name throws NumberFormatException, which the outer catch
            // turns into the toast "3" and a return.
            int llnslvale = Integer.valueOf(lg3value);
            tstrsidm.resultCode = 1;
            tstrsidm.mobileType = llnslvale;
            tstrsidm.availableCredit = 0.0F;
            tstrsidm.balance = 0.0F;
            // The entered number travels in resultDesc; the zeroed balance fields are request
            // placeholders.
            tstrsidm.resultDesc = qwno;
            try {
                // The RSA instance is created and discarded; only servicslfho's result is kept.
                new RSA(0);
                // If building the call throws, its message is shown as a toast and the method
                // returns before anything is enqueued.
                mCall2 = Comprsid.servicslfho(tstrsidm);
            } catch (Exception ex) {
                Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception ex2) {
                }
                return;
            }
        } catch (Exception ex) {
            Toast.makeText(kabinhne.this, "3", Toast.LENGTH_SHORT).show();
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception ex2) {
            }
            return;
        }
        try {
            mCall2.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The successful branch always ends in the return after the adapters are set,
                    // so the code after this block runs only for a null or unsuccessful response.
                    if (response != null && response.isSuccessful()) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex) {
                        }
                        ArrayList<DessertYM> data = new ArrayList<>();
                        String[] array = null;
                        try {
                            String xml = response.body();
                            // A null body throws here and is caught, leaving array null so the
                            // segment loop is skipped and only the catalogue query below fills the
                            // lists.
                            array = xml.split("spliting");
                        } catch (Exception ex) {
                        }
                        String t0 = "فوترة الرصيد";
                        try {
                            // Takes the text between the first and second colon of the first
                            // segment, e.g. "x:y:z" gives "y"; without a colon the default value
                            // is kept.
                            t0 = array[0].toString().split(":")[1].toString();
                        } catch (Exception ex) {
                        }
                        ArrayList<bagDessert> listd = new ArrayList<>();
                        // Index of the first SIM or programming keyword found, each in either of
                        // two spellings; -1 means not found.
                        int lquit = -1;
                        int adam = -1;
                        if (array != null) {
                            for (int a = 0; a < array.length; a++) {
                                String lpkpi;
                                try {
                                    lpkpi = array[a].toString();
                                } catch (Exception ex) {
                                    continue;
                                }
                                // Segments of 18 characters or more are listed in data and looked
                                // up as active packages; shorter ones are only scanned for
                                // keywords.
                                if (lpkpi.length() >= 18) {
                                    try {
                                        DessertYM item = new DessertYM("" + lpkpi, a, R.drawable.mj, 1, "0");
                                        data.add(item);
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        // Builds the package code from the text after the first
                                        // "A" up to the next colon, e.g. "xxA12:yy" gives "A12"; a
                                        // segment with no "A" throws, and the outer catch toasts
                                        // the message and the loop continues.
                                        String xe = lpkpi.split("A")[1].toString();
                                        String[] sd = xe.split(":");
                                        xe = sd[0].toString();
                                        xe = "A" + xe;
                                        // active packages of this number, matched by their code
                                        cursor = db.rawQuery("SELECT * FROM protable where bname LIKE ?",
                                                new String[]{"%" + xe + "%"});
                                        try {
                                            if (cursor != null) {
                                                if (cursor.moveToFirst()) {
                                                    try {
                                                        do {
                                                            try {
                                                                bagDessert item = new bagDessert("\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640  <<   \u0627\u0644\u0628\u0627\u0642\u0629 \u0641\u0639\u0627\u0644\u0629   >>  \u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\n" + cursor.getString(cursor.getColumnIndex("name")) + lpkpi, Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "1");
                                                                listd.add(item);
                                                            } catch (Exception ex) {
                                                                Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } while (cursor.moveToNext());
                                                        // Closed only after all matching rows have been
                                                        // read, since the row loop needs the cursor open.
                                                        cursor.close();
                                                        cursor.deactivate();
                                                    } catch (Exception ex) {
                                                        Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                                // Runs once per looked-up segment; repeated dismiss
                                                // calls are wrapped in try like the others.
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ex) {
                                                }
                                            }
                                        } catch (Exception ex) {
                                            Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception ex) {
                                        try {
                                            Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        } catch (Exception ex2) {
                                            continue;
                                        }
                                    }
                                }
                                // The keyword search stops once either index is found, so only the
                                // first segment that contains a keyword decides the filter; later
                                // segments are not searched.
                                try {
                                    if (lquit == -1 && adam == -1) {
                                        lquit = lpkpi.indexOf("شريحة");
                                        if (lquit == -1)
                                            lquit = lpkpi.indexOf("شريحه");
                                        adam = lpkpi.indexOf("برمجة");
                                        if (adam == -1)
                                            adam = lpkpi.indexOf("برمجه");
                                    }
                                } catch (Exception ex) {
                                }
                            }
                            try {
                                // listd is the same list object that the catalogue rows are
                                // appended to below and that is later handed to listview_dessert
                                // as well.
                                bagDesertAdapter adapter = new bagDesertAdapter(kabinhne.this, listd);
                                ListView listView = (ListView) findViewById(R.id.listview_desserts);
                                listView.setAdapter(adapter);
                            } catch (Exception ex) {
                            }
                        }
                        try {
                            // Long segments go to listview_dessertp even when the body was null,
                            // in which case the list is empty.
                            DesertAdapterYm adapter = new DesertAdapterYm(kabinhne.this, data);
                            ListView listView = (ListView) findViewById(R.id.listview_dessertp);
                            listView.setAdapter(adapter);
                        } catch (Exception ex) {
                        }
                        ArrayList<String> currencynamelist = new ArrayList<>();
                        // Reopens the database and replaces db on every response.
                        db = kabinhne.this.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                        // Chooses the two keyword spellings for the filter: a SIM keyword alone
                        // gives both SIM spellings, a programming keyword gives both programming
                        // spellings whatever lquit is, and neither gives two empty strings, so the
                        // keyword LIKE '%%' matches every name.
                        String t02 = "شريحة";
                        String vjvb;
                        if (lquit != -1) {
                            vjvb = "شريحه";
                        } else {
                            vjvb = "";
                            t02 = "";
                        }
                        if (adam != -1) {
                            vjvb = "برمجه";
                            t02 = "برمجة";
                        }
                        // The literal is built from pieces into one string with two spaces and a
                        // tatweel; the default t0 above has one space and no tatweel, so it never
                        // equals this and falls through to the unfiltered query.
                        if (t0.equals("فوتر" + "ة " + " ال" + "رصي" + "ـد")) {
                            // Names need one of the three balance-type words and one keyword
                            // spelling, or match the last word alone through the trailing OR; the
                            // concatenated values come only from the fixed strings chosen above,
                            // never from the response.
                            cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%فوتر" + "ة%' or name LIKE '%هدايا%' or name LIKE '%فوتره%')and (name LIKE '%" + t02 + "%' or name LIKE '%" + vjvb + "%'))or name LIKE '%هدايا%'", null);
                        } else if (t0.equals("دفع مسبق ال" + "رصي" + "ـد")) {
                            cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%دفع مسبق%' or name LIKE '%مزايا%')and (name LIKE '%" + t02 + "%' or name LIKE '%" + vjvb + "%'))or name LIKE '%مزايا%'", null);
                        } else {
                            // Any other balance type lists the whole catalogue.
                            cursor = db.rawQuery("SELECT * FROM protable", null);
                        }
                        boolean hasRows;
                        try {
                            // A missing cursor returns with currencylist, the spinner and
                            // listview_dessert left as before.
                            if (cursor == null) {
                                return;
                            }
                            currencylist = new ArrayList<ModlClsr>();
                            hasRows = cursor.moveToFirst();
                        } catch (Exception ex) {
                            return;
                        }
                        // A row whose Id is not an integer throws before either list is extended,
                        // so currencylist and currencynamelist always grow together and stay
                        // aligned by index.
                        if (hasRows) {
                            while (true) {
                                try {
                                    String itemName = cursor.getString(cursor.getColumnIndex("name"));
                                    ModlClsr modlc = new ModlClsr();
                                    modlc.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                    modlc.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                    modlc.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                    modlc.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                    modlc.name = cursor.getString(cursor.getColumnIndex("name"));
                                    try {
                                        // Catalogue rows are appended after any active-package
                                        // items already in listd; a failure here only skips the
                                        // list-view item, not the spinner entry.
                                        bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("name")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "1");
                                        listd.add(item);
                                    } catch (Exception ex) {
                                        Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    currencylist.add(modlc);
                                    currencynamelist.add(itemName);
                                } catch (Exception ex) {
                                }
                                try {
                                    // The cursor is closed only at the end of the rows; an error
                                    // while moving shows a toast and stops the loop with the rows
                                    // read so far.
                                    if (!cursor.moveToNext()) {
                                        cursor.close();
                                        cursor.deactivate();
                                        break;
                                    }
                                } catch (Exception ex) {
                                    try {
                                        Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception ex2) {
                                        return;
                                    }
                                    break;
                                }
                            }
                        }
                        try {
                            // The spinner shows names in query order, matching currencylist.
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(kabinhne.this, android.R.layout.simple_spinner_item, currencynamelist);
                            arrayAdapter.setDropDownViewResource(R.layout.custom_dropdowny);
                            arrayAdapter.setNotifyOnChange(true);
                            spinnercommitiontype.setAdapter(arrayAdapter);
                        } catch (Exception ex) {
                        }
                        try {
                            // Shows listd, active packages first and then catalogue rows, in
                            // listview_dessert.
                            bagDesertAdapter adapter = new bagDesertAdapter(kabinhne.this, listd);
                            ListView listView = (ListView) findViewById(R.id.listview_dessert);
                            listView.setAdapter(adapter);  //setting the BagAdapter to ListView
                        } catch (Exception ex) {
                        }
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex) {
                        }

                        return;
                    }
                    // Reached only when the response is null or unsuccessful; Retrofit gives no
                    // body for an unsuccessful response, so the split below fails and matraE stays
                    // null.
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex) {
                    }
                    ArrayList<DessertYM> ympmad = new ArrayList<DessertYM>();
                    String[] matraE = null;
                    try {
                        String xml = response.body();
                        matraE = xml.split("spliting");
                    } catch (Exception ex) {
                    }
                    String t02 = "";
                    try {
                        // Any failure, including a null matraE, falls back to the default text,
                        // which does not equal the billing literal, so this path usually ends in
                        // the unfiltered query.
                        t02 = matraE[0].toString();
                        String[] drfr = t02.split(":");
                        t02 = drfr[1].toString();
                    } catch (Exception ex) {
                        t02 = "فوترة الرصيد";
                    }
                    int lquit = -1;
                    int adam = -1;
                    if (matraE != null) {
                        for (int a = 0; a < matraE.length; a++) {

                            try {
                                String lkm = matraE[a].toString();
                                // This path uses a 30-character threshold and does no
                                // active-package lookup; segments are only listed and scanned for
                                // keywords.
                                if (lkm.length() >= 30) {
                                    DessertYM command = new DessertYM("" + lkm, a, R.drawable.mj, 1, "0");
                                    ympmad.add(command);
                                }
                                if (lquit == -1 && adam == -1) {
                                    lquit = lkm.indexOf("شريحة");
                                    if (lquit == -1)
                                        lquit = lkm.indexOf("شريحه");
                                    adam = lkm.indexOf("برمجة");
                                    if (adam == -1)
                                        adam = lkm.indexOf("برمجه");
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }
                    try {
                        DesertAdapterYm adapter = new DesertAdapterYm(kabinhne.this, ympmad);
                        ListView listView = (ListView) findViewById(R.id.listview_dessertp);

                        listView.setAdapter(adapter);
                    } catch (Exception ex) {
                    }
                    ArrayList<String> currencynamelist = new ArrayList<String>();
                    db = kabinhne.this.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                    // Keyword choice on this path: a SIM keyword alone gives both SIM spellings, a
                    // programming keyword gives both programming spellings, and neither gives two
                    // empty strings, so the keyword filter matches any name.
                    String vjvBar = "شريحة";
                    String vjvBey = "برمجه";
                    String simName = "شريحه";
                    if (lquit == -1) {
                        vjvBar = "";
                        simName = "";
                    }
                    if (adam != -1) {
                        vjvBar = "برمجة";
                    } else {
                        vjvBey = simName;
                    }
                    if (t02.equals("فوتر" + "ة " + " ال" + "رصي" + "ـد")) {
                        cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%فوتر" + "ة%' or name LIKE '%هدايا%' or name LIKE '%فوتره%')and (name LIKE '%" + vjvBar + "%' or name LIKE '%" + vjvBey + "%'))or name LIKE '%هدايا%'", null);
                    } else if (t02.equals("دفع مسبق ال" + "رصي" + "ـد")) {
                        cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%دفع مسبق%' or name LIKE '%مزايا%')and (name LIKE '%" + vjvBar + "%' or name LIKE '%" + vjvBey + "%'))or name LIKE '%مزايا%'", null);
                    } else {
                        cursor = db.rawQuery("SELECT * FROM protable", null);
                    }
                    // A new list holding only catalogue rows, unlike the success path that adds
                    // them to the active-package list.
                    ArrayList<bagDessert> bagItemstmp = new ArrayList<>();
                    boolean hasRows;
                    try {
                        if (cursor == null) {
                            return;
                        }
                        // currencylist is replaced only once a cursor exists; a null cursor keeps
                        // the previous list.
                        currencylist = new ArrayList<ModlClsr>();
                        hasRows = cursor.moveToFirst();
                    } catch (Exception ex) {
                        return;
                    }
                    if (hasRows) {
                        // Same row loop as the success path: a row with a non-integer Id is left
                        // out of both lists, keeping them aligned for the spinner.
                        while (true) {
                            try {
                                String itemName = cursor.getString(cursor.getColumnIndex("name"));
                                ModlClsr modlc = new ModlClsr();
                                modlc.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                modlc.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                modlc.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                modlc.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                modlc.name = cursor.getString(cursor.getColumnIndex("name"));
                                try {

                                    bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("name")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "1");
                                    bagItemstmp.add(item);        // adding object to ArrayList
                                } catch (Exception ex) {
                                    Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                currencylist.add(modlc);
                                currencynamelist.add(itemName);
                            } catch (Exception ex) {
                            }
                            try {
                                if (!cursor.moveToNext()) {
                                    cursor.close();
                                    cursor.deactivate();
                                    break;
                                }
                            } catch (Exception ex) {
                                try {
                                    Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (Exception ex2) {
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    try {
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(kabinhne.this, android.R.layout.simple_spinner_item, currencynamelist);
                        arrayAdapter.setDropDownViewResource(R.layout.custom_dropdowny);
                        arrayAdapter.setNotifyOnChange(true);
                        spinnercommitiontype.setAdapter(arrayAdapter);
                    } catch (Exception ex) {
                    }
                    try {
                        // Replaces listview_dessert's adapter with the catalogue-only list.
                        bagDesertAdapter adapter = new bagDesertAdapter(kabinhne.this, bagItemstmp);
                        ListView listView = (ListView) findViewById(R.id.listview_dessert);

                        listView.setAdapter(adapter);  //setting the BagAdapter to ListView
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On network failure the lists and spinner keep their previous contents; only
                    // a toast and the dialog dismissal happen.
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();

                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    public void showdibgmo(View view, String no, String namt, String amonu, String tittrk, String Typsd) {
        try {
            String[] trnsfertypel = new String[1];
            trnsfertypel[0] = "0";
            String[] nouaml = new String[1];
            nouaml[0] = no;
            String tittl = tittrk;
            if (tittrk.equals("1")) {
                tittl = "تسديد رصيد يمن موبايل";
                trnsfertypel[0] = "2";
            } else if (tittrk.equals("2")) {
                tittl = "تسديد رصيد يو";
                trnsfertypel[0] = "7";
            } else if (tittrk.equals("3")) {
                tittl = "تسديد رصيد سبافون";
                trnsfertypel[0] = "8";
            } else if (tittrk.equals("4")) {
                tittl = "تسديد رصيد واي";
                trnsfertypel[0] = "9";

            } else if (tittrk.equals("5") && Typsd.equals("2")) {
                tittl = "تسديد الهاتف الثابت";
                trnsfertypel[0] = "6";
                nouaml[0] = "1";
            } else if (tittrk.equals("5") && Typsd.equals("1")) {
                tittl = "تسديد الانترنت الارضي ADSL";
                trnsfertypel[0] = "6";
                nouaml[0] = "0";
            }

            if (Typsd.equals("bgtf")) {
                tittl = tittl.replace("تسديد رصيد", "تفعيل باقة من رصيد");
                trnsfertypel[0] = "5";
            } else if (Typsd.equals("bgt")) {
                tittl = tittl.replace("تسديد رصيد", " تسديد وتفعيل باقة ");
                trnsfertypel[0] = "4";
            } else if (Typsd.equals("bg")) {
                tittl = tittl.replace("تسديد رصيد", " تسديد وتفعيل باقة ");
            }
            String tittrk1 = tittl.toString();

            String phone = mbo.getText().toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(kabinhne.this, R.style.AlertDialogTheme);
            if (phone.length() < 8) {
                Toast.makeText(kabinhne.this, "رقم الهاتف غير صحيح", Toast.LENGTH_SHORT).show();
                return;
            }
            View views = LayoutInflater.from(kabinhne.this).inflate(
                    R.layout.layout_seccuss_dialogne,
                    (ConstraintLayout) findViewById(R.id.layoutdialogonmne)
            );

            Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fed_out);
            if (views.getVisibility() == View.INVISIBLE) {
                views.startAnimation(fadeout);
                views.setVisibility(View.VISIBLE);
            } else {
                views.startAnimation(fadeout);
                views.setVisibility(View.VISIBLE);
            }

            builder.setView(views);
            ((TextView) views.findViewById(R.id.tetttital)).setText(tittl.toString());
            ((TextView) views.findViewById(R.id.tetttital)).setLines(1);
            ((TextView) views.findViewById(R.id.tlinei)).setText(chv.getText());
            CheckBox checkBox = views.findViewById(R.id.ymnfahss);
            AutoCompleteTextView post = views.findViewById(R.id.autoCompleteTextView);
            int m = R.id.sarbagsdglog;
            EditText amm = views.findViewById(m);
            amousafi4 = views.findViewById(R.id.amousafi);
            TextView tlinei = views.findViewById(R.id.tlinei);
            tlinei.setVisibility(View.GONE);

            String nometo = String.valueOf(mbo.getText().toString());
            try {
                amm.setText(amonu);
            } catch (Exception ex) {
                try {
                    Toast.makeText(kabinhne.this, ex.getMessage() + " :" + no, Toast.LENGTH_SHORT).show();
                } catch (Exception ex1) {
                    return;
                }
            }
            TextView textMessage = (TextView) views.findViewById(R.id.TextMessgrd);
            try {
                if (namt.equals("0") || namt.equals("1") || (!Typsd.equals("bg")
                        && !Typsd.equals("bgt") && !Typsd.equals("bgtf"))) {
                    checkBox.setVisibility(View.GONE);
                    if (tittrk.equals("5") && (Typsd.equals("2") || Typsd.equals("1"))) {
                        ((TextView) views.findViewById(R.id.TextMessgrd1)).setText("المبلغ:    " + amonu);
                    } else {
                        ((TextView) views.findViewById(R.id.TextMessgrd1)).setText("الشحن:    " + namt);
                    }
                } else {
                    if (Typsd.equals("bgt")) {
                        checkBox.setVisibility(View.VISIBLE);
                        tlinei.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                    }
                    ((TextView) views.findViewById(R.id.TextMessgrd1)).setText("الباقة:    " + namt);
                }

                String Amounnt = String.valueOf(amm.getText().toString());

                try {
                    amousafi4.setVisibility(View.GONE);
                    try {
                        if (Amounnt.equals("")) {
                            textMessage.setText("");
                            amousafi4.setText("");
                        } else {
                            try {
                                if (phone.length() >= 2) {
                                    String substring = phone.substring(0, 2);
                                    try {
                                        if (substring.equals("77") || substring.equals("78") || substring.equals("97")) {
                                            try {
                                                if (Amounnt.equals("")) {
                                                    oppo.setText("");
                                                    opftr.setText("");
                                                } else {
                                                    try {
                                                        double amountValue = Double.parseDouble(sarbagsdglog.getText().toString());
                                                        double calculatedAmount = amountValue - ((ymnnsbne * amountValue) / 100.00);
                                                        String convertedValue = String.format("%.0f", calculatedAmount);
                                                        amousafi4.setText(convertedValue.toString());
                                                    } catch (Exception ec) {
                                                    }

                                                    try {
                                                        String convertedText = WordIndexer.ConvertToArabicAlpha(Amounnt);
                                                        textMessage.setText("المبلغ كتابة:" + convertedText + " يمني");
                                                    } catch (Exception es) {
                                                    }
                                                }
                                            } catch (
                                                    Exception e) {
                                            }
                                        } else if (substring.equals("71")) {
                                            if (Amounnt.equals("")) {
                                                oppo.setText("");
                                                opftr.setText("");
                                            } else {
                                                try {
                                                    double amountValue = Double.parseDouble(sarbagsdglog.getText().toString());
                                                    double calculatedAmount = amountValue * spansbne;
                                                    String convertedValue = String.format("%.0f", calculatedAmount);
                                                    amousafi4.setText(convertedValue.toString());
                                                } catch (Exception ec) {
                                                }
                                                try {
                                                    String convertedText = WordIndexer.ConvertToArabicAlpha(amousafi4.getText().toString());
                                                    textMessage.setText("المبلغ كتابة:" + convertedText + " يمني" + " سعر الوحدة" + String.valueOf(spansbne));
                                                } catch (Exception es) {
                                                }
                                            }

                                        } else if (substring.equals("73")) {
                                            if (Amounnt.equals("")) {
                                                oppo.setText("");
                                                opftr.setText("");
                                            } else {
                                                try {
                                                    double amountValue = Double.parseDouble(sarbagsdglog.getText().toString());
                                                    double calculatedAmount = amountValue * youbne;
                                                    String convertedValue = String.format("%.0f", calculatedAmount);
                                                    amousafi4.setText(convertedValue.toString());
                                                } catch (Exception ec) {
                                                }

                                                try {
                                                    String convertedText = WordIndexer.ConvertToArabicAlpha(amousafi4.getText().toString());
                                                    textMessage.setText("المبلغ كتابة:" + convertedText + " يمني" + " سعر الوحدة" + String.valueOf(youbne));
                                                } catch (Exception es) {
                                                }
                                            }

                                        }

                                    } catch (Exception ss) {
                                    }

                                }
                            } catch (Exception ef) {
                            }
                        }

                    } catch (Exception ex) {
                    }

                } catch (Exception ex) {
                }

                String nome = "رقم الموبايل:            " + phone;
                ((TextView) views.findViewById(R.id.TextMessg)).setText(nome);
                ((AutoCompleteTextView) views.findViewById(R.id.autoCompleteTextView)).setText("");

                EditText amoun = amm;
                ((Button) views.findViewById(R.id.btnaction)).setText("موافق");
                ((Button) views.findViewById(R.id.btnactionm)).setText("الغاء");
                ((Button) views.findViewById(R.id.btnactionop)).setText("تنفيذ عبر الرسائل SMS");
                final CheckBox chshgnob = (CheckBox) views.findViewById(R.id.chshgnob);

                final AlertDialog alret = builder.create();

                // Apply the options saved for this device
                final Cursor cursor;
                try {
                    DeviceSerial = procls1.device(kabinhne.this) == null ? "null" : procls1.device(kabinhne.this).toString();
                    cursor = new DatabaseHelper(kabinhne.this).getAllDatasa();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {

                                String savd;
                                String savdtime;
                                String deviceserial = "";
                                try {
                                    deviceserial = cursor.getString(cursor.getColumnIndex("DeviceSerial"));

                                    try {
                                        savdtime = cursor.getString(cursor.getColumnIndex("savtime"));
                                        int v = 1;
                                        try {
                                            v = (Integer.valueOf(savdtime));
                                        } catch (Exception ex) {
                                            Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        if (DeviceSerial.equals(deviceserial) && v == 100 && v == 100) {
                                            try {
                                                if (tlinei.getText().toString().indexOf("غير") == -1 && (tlinei.getText().toString().contains("متسلف") && tlinei.getVisibility() == View.VISIBLE)) {
                                                    String moiledd = phone;
                                                    if (moiledd.substring(0, 2).equals("77") || moiledd.substring(0, 2).equals("78") || moiledd.substring(0, 2).equals("97")) {
                                                        checkBox.setChecked(true);

                                                        String amonnt = amm.getText().toString();
                                                        if (!amonnt.equals("")) {
                                                            double rrt = Double.valueOf(amonnt.toString());
                                                            rrt = rrt + 120.00;
                                                            amm.setText(String.valueOf(rrt));
                                                        }
                                                    }
                                                }
                                            } catch (Exception ecx) {
                                                try {
                                                    Toast.makeText(kabinhne.this, ecx.getMessage(), Toast.LENGTH_SHORT).show();
                                                } catch (Exception ek) {
                                                }
                                            }
                                        }
                                    } catch (Exception es) {
                                    }

                                    try {
                                        savd = cursor.getString(cursor.getColumnIndex("savd"));
                                        int h = 1;
                                        try {
                                            h = (Integer.valueOf(savd));
                                        } catch (Exception ex) {
                                            Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        if (DeviceSerial.equals(deviceserial)) {
                                            if (h == 0) {
                                                try {
                                                    chshgnob.setChecked(true);
                                                } catch (Exception ex) {
                                                    Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        }
                                    } catch (Exception ea) {
                                        Toast.makeText(kabinhne.this, ea.getMessage(), Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception ecex) {
                                    Toast.makeText(kabinhne.this, ecex.getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            } while (cursor.moveToNext());
                            cursor.close();
                            cursor.deactivate();

                        } else {
                            cursor.close();
                            cursor.deactivate();

                        }


                    }
                } catch (Exception exd) {

                    try {
                        Toast.makeText(kabinhne.this, exd.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ec) {
                        try {
                            Toast.makeText(kabinhne.this, ec.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception eex) {
                            try {
                                Toast.makeText(kabinhne.this, eex.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception evvex) {
                            }
                        }
                    }

                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            boolean isChecked = ((android.widget.CheckBox) view).isChecked();
                            String amonnt = amoun.getText().toString();
                            if (isChecked) {
                                if (!amonnt.equals("")) {

                                    double rrt = Double.valueOf(amonnt.toString());
                                    rrt = rrt + 120.00;
                                    amoun.setText(String.valueOf(rrt));
                                }
                            } else {
                                double rrt = Double.valueOf(amonnt.toString());
                                rrt = rrt - 120.00;
                                amoun.setText(String.valueOf(rrt));
                            }
                        } catch (Exception ecdd) {
                        }


                    }
                });
                post.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        String searchText = post.getText().toString();
                        if (!searchText.equals("")) {
                            try {
                                String UName = (SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString()).toString();

                                modelex opp = new modelex();
                                opp.a1 = searchText;
                                opp.a4 = UName;

                                new RSA(0);
                                Call<List<modelex>> call = ordService.ppsettytatsrtuopp(opp);
                                call.enqueue(new Callback<List<modelex>>() {
                                    @Override
                                    public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                        if (response != null && response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ex) {

                                            }
                                            try {

                                                Orderlist = response.body();
                                                ArrayList<String> results = new ArrayList<>();
                                                for (int b = 0; b < response.body().size(); b++) {
                                                    try {
                                                        results.add(response.body().get(b).a4);
                                                    } catch (Exception ex) {
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception ecev) {
                                                        }
                                                        Toast.makeText(kabinhne.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                                ArrayAdapter adapterqq = new ArrayAdapter(kabinhne.this, android.R.layout.simple_spinner_dropdown_item, results);
                                                post.setThreshold(1);
                                                post.setAdapter(adapterqq);
                                                post.setTextColor(Color.RED);


                                            } catch (Exception ex) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ev) {
                                                }
                                            }

                                        } else {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ecxc) {
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<modelex>> call, Throwable t) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ex) {

                                        }
                                    }
                                });
                            } catch (Exception ecx) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex) {

                                }
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                try {
                    views.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String Session = "";
                            rd.isChecked();
                            boolean sv = checkBox.isChecked();
                            boolean st = chshgnob.isChecked();
                            double transinfofee = sv && (mbo.getText().toString().substring(0, 2).equals("77")
                                    || mbo.getText().toString().substring(0, 2).equals("78") || mbo.getText().toString().substring(0, 2).equals("97")) ? 120.00 : 0.00;

                            Session = Session + (st ? "G" : "S") + "l:l";
                            String PhoneNo = post.getText().toString();

                            if (PhoneNo.toString().trim().length() <= 1) {
                                PhoneNo = "سداد";
                            }
                            Session = Session + PhoneNo + "l:l";
                            String DeviceSerial = SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString();
                            Session = Session + DeviceSerial + "l:l";
                            String LUName = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                            Session = Session + LUName + "l:l";
                            String UPsd = SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString();
                            Session = Session + UPsd + "l:l";
                            Session = Session + no + "l:l";
                            Session = Session + namt + "l:l";
                            Session = Session + amonu + "l:l";
                            Session = Session + tittrk + "l:l";
                            Session = Session + Typsd + "l:l";
                            Session = Session + nometo + "l:l";
                            Session = Session + Amounnt;
                            try {
                                String.valueOf(Session);
                            } catch (Exception s) {
                                Toast.makeText(kabinhne.this, "" + s.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();

                            ConnectivityManager con_manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                            if (isTypeConnected(con_manager, ConnectivityManager.TYPE_MOBILE) ||
                                    isTypeConnected(con_manager, ConnectivityManager.TYPE_WIFI)) {
                                try {
                                    dialogg.show();
                                    String reguser = post.getText().toString();
                                    PROSOFTTMHMLllm iao = new PROSOFTTMHMLllm();
                                    iao.HSABT = "0";
                                    iao.MGHSAB = transinfofee;
                                    iao.RGMFATSQ = 0;
                                    iao.NFOSRQP = 77;
                                    iao.TRIHFAQ = kabinhne.this.DeviceSerial;
                                    iao.PIANFSQ = Session;
                                    iao.TPSQFA = 1;
                                    iao.FATP = 0;
                                    iao.SCMKZ = nometo;
                                    iao.FARID = 1;
                                    iao.RMZAMLH = "يمني";
                                    iao.SARFAMLH = 2.0;
                                    iao.MRTC = reguser;
                                    iao.PROZPAINNO = "0";
                                    alret.dismiss();

                                    try {
                                        new RSA(0);
                                        Call<String> call = transnServicess.TransnSdd(iao);
                                        call.enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response) {
                                                if (response != null && response.isSuccessful()) {
                                                    try {
                                                        dialogg.dismiss();
                                                        getbalancer();

                                                    } catch (Exception ecx) {
                                                    }
                                                    try {
                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                .setAction("Action", null).show();
                                                        String result = response.body();
                                                        String status = response.body();
                                                        String detail = response.body();
                                                        try {
                                                            String[] kn = result.split(":");
                                                            status = kn[0].toString();
                                                            detail = kn[1].toString();
                                                        } catch (Exception ex) {

                                                        }
                                                        if (status.equals("تم")) {
                                                            textToSpeech.speak("تمت العملية بنجاح", TextToSpeech.QUEUE_FLUSH, null);
                                                            Snackbar.make(view, "تمت العملية بنجاح", Snackbar.LENGTH_INDEFINITE)
                                                                    .setAction("Action", null).show();
                                                        }
                                                        if (response.body().equals("فضلآ العملية مكررة")) {
                                                            Snackbar.make(view, "جاري التنفيذ...", Snackbar.LENGTH_INDEFINITE)
                                                                    .setAction("Action", null).show();

                                                            AlertDialog.Builder builderx = new AlertDialog.Builder(kabinhne.this);

                                                            builderx.setTitle("يجب التأكيد  العملية مكررة");
                                                            builderx.setMessage(" هــل انت متأكد من تسديد  مبلغ ");
                                                            builderx.setIcon(R.drawable.mj);
                                                            builderx.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface arg0, int arg1) {
                                                                    dialogg.show();
                                                                    iao.FATP = 1;
                                                                    try {
                                                                        new RSA(0);
                                                                        Call<String> recallssx = transnServicess.TransnSdd(iao);
                                                                        recallssx.enqueue(new Callback<String>() {
                                                                            @Override
                                                                            public void onResponse(Call<String> call, Response<String> response1) {
                                                                                if (response1 != null && response1.isSuccessful()) {
                                                                                    try {
                                                                                        getbalancer();

                                                                                    } catch (Exception ex) {

                                                                                    }
                                                                                    try {
                                                                                        dialogg.dismiss();

                                                                                    } catch (Exception ecx) {

                                                                                    }
                                                                                    try {
                                                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                                                .setAction("Action", null).show();
                                                                                        String result = response1.body();
                                                                                        String status = response1.body();
                                                                                        String detail = response1.body();
                                                                                        try {
                                                                                            String[] kn = result.split(":");
                                                                                            status = kn[0].toString();
                                                                                            detail = kn[1].toString();
                                                                                        } catch (Exception es) {

                                                                                        }
                                                                                        if (status.equals("تم")) {
                                                                                            Snackbar.make(view, "تمت العملية بنجاح", Snackbar.LENGTH_INDEFINITE)
                                                                                                    .setAction("Action", null).show();
                                                                                        }
                                                                                        showdibgmotm(view, no, namt, amonu, tittrk1, Typsd, detail, status);
                                                                                        Toast.makeText(kabinhne.this, "" + response1.body(), Toast.LENGTH_SHORT).show();
                                                                                    } catch (Exception ex) {
                                                                                    }

                                                                                } else {
                                                                                    try {
                                                                                        getbalancer();
                                                                                    } catch (Exception ex) {

                                                                                    }
                                                                                    try {
                                                                                        dialogg.dismiss();

                                                                                    } catch (Exception ecx) {

                                                                                    }
                                                                                    try {
                                                                                        String result = response1.body();
                                                                                        String status = response1.body();
                                                                                        String detail = response1.body();
                                                                                        try {
                                                                                            String[] kn = result.split(":");
                                                                                            status = kn[0].toString();
                                                                                            detail = kn[1].toString();

                                                                                        } catch (Exception es) {

                                                                                        }
                                                                                        if (status.equals("تم")) {
                                                                                            Snackbar.make(view, "تمت العملية بنجاح", Snackbar.LENGTH_INDEFINITE)
                                                                                                    .setAction("Action", null).show();

                                                                                        }
                                                                                        showdibgmotm(view, no, namt, amonu, tittrk1, Typsd, detail, status);
                                                                                    } catch (Exception ex) {
                                                                                    }
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onFailure(Call<String> recallss, Throwable t) {
                                                                                Snackbar.make(view, "قيد التنفيذ", Snackbar.LENGTH_INDEFINITE)
                                                                                        .setAction("Action", null).show();
                                                                                Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                                                                                try {
                                                                                    dialogg.dismiss();

                                                                                } catch (Exception ex) {

                                                                                }
                                                                            }
                                                                        });
                                                                    } catch (Exception ex) {
                                                                        try {
                                                                            dialogg.dismiss();

                                                                        } catch (Exception av) {

                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            builderx.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface arg0, int arg1) {
                                                                    try {
                                                                        dialogg.dismiss();
                                                                    } catch (Exception ez) {

                                                                    }

                                                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                            .setAction("Action", null).show();
                                                                    Toast.makeText(getApplicationContext(), "تم التراجع", Toast.LENGTH_SHORT).show();

                                                                }
                                                            });
                                                            builderx.show();
                                                        } else {
                                                            try {
                                                                textToSpeech.speak("فضلآ العملية مكررة", TextToSpeech.QUEUE_FLUSH, null);
                                                                dialogg.dismiss();
                                                            } catch (Exception ecd) {
                                                            }
                                                            showdibgmotm(view, no, namt, amonu, tittrk1, Typsd, detail, status);
                                                        }
                                                        Toast.makeText(kabinhne.this, "" + response.body(), Toast.LENGTH_SHORT).show();
                                                    } catch (Exception ex) {
                                                        try {
                                                            dialogg.dismiss();
                                                        } catch (Exception ecx) {
                                                        }
                                                    }

                                                } else {
                                                    try {
                                                        getbalancer();

                                                    } catch (Exception ex) {

                                                    }
                                                    try {
                                                        dialogg.dismiss();
                                                    } catch (Exception ecx) {
                                                    }
                                                    String result = response.body();
                                                    String status = response.body();
                                                    String detail = response.body();
                                                    try {
                                                        String[] kn = result.split(":");
                                                        status = kn[0].toString();
                                                        detail = kn[1].toString();

                                                    } catch (Exception es) {

                                                    }
                                                    if ("تم".equals(status)) {
                                                        Snackbar.make(view, "تمت العملية بنجاح", Snackbar.LENGTH_INDEFINITE)
                                                                .setAction("Action", null).show();
                                                    }
                                                    showdibgmotm(view, no, namt, amonu, tittrk1, Typsd, detail, status);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {
                                                try {
                                                    dialogg.dismiss();

                                                } catch (Exception ex) {

                                                }
                                                Snackbar.make(view, "قيد التنفيذ", Snackbar.LENGTH_INDEFINITE)
                                                        .setAction("Action", null).show();
                                                Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } catch (Exception ex) {
                                        try {
                                            dialogg.dismiss();
                                        } catch (Exception tt) {

                                        }
                                    }

                                } catch (Exception ex) {
                                    try {
                                        dialogg.dismiss();
                                    } catch (Exception tt) {
                                    }

                                }

                            }

                        }
                    });

                } catch (Exception ed) {
                }
                try {
                    views.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alret.dismiss();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {

                            }

                        }
                    });
                } catch (Exception ed) {
                }
                try {
                    views.findViewById(R.id.btnactionop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alret.dismiss();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {

                            }
                            try {
                                String LUName = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                                String UPsd = SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString();
                                String DeviceSerial = SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString();
                                String RecordedMessage = LUName + ":" + UPsd + ":" + DeviceSerial + ":" + "DemoWallet" + ":" + trnsfertypel[0] + ":" + "0" + ":" + (chshgnob.isChecked() ? "G" : "S") + ":" + 0 + ":" + "0" + ":" + nouaml[0] + ":" + nometo + ":" + amonu + ":" + (chshgnob.isChecked() ? "G" : "S");
                                // The SMS body is Base64-encoded twice
                                RecordedMessage = Base64.encodeToString(RecordedMessage.getBytes("UTF-8"), Base64.DEFAULT);
                                RecordedMessage = Base64.encodeToString(RecordedMessage.getBytes("UTF-8"), Base64.DEFAULT);
                                String PhoneNo = "700000000";
                                try {
                                    String SIMNos = SessionClass.Current.MobileNo.toString();
                                    PhoneNo = SIMNos.split(":::")[1].toString();
                                } catch (Exception ex) {
                                }
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + PhoneNo)).putExtra("sms_body", RecordedMessage));

                                Toast.makeText(kabinhne.this, "تم استخدام نظام الرسائل لهذه العملية", Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                            }
                        }
                    });
                } catch (Exception ed) {
                }
                if (alret.getWindow() != null) {
                    alret.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alret.show();


            } catch (Exception exv) {
            }


        } catch (Exception ex) {
        }

    }

/*
 * An Android activity that sends balance-payment requests and checks the status of earlier
 * operations through two Retrofit services. QuiryH takes the number typed into mbo, builds a
 * PROSOFTTMHMLllm record with fixed codes and a service label chosen by a radio button, and shows
 * the server's text reply in vv1adsl. showdibgmotm opens a detail dialog for one operation; its
 * action button calls runinhuuph, which asks currencyService4 for that operation's records and
 * updates the dialog's status icon and text, then reads the text aloud. The views, services,
 * dialogg, textToSpeech and DeviceSerial are only declared here, so they must be assigned before
 * any of these methods runs.
 */
    /**
     * The outer catch swallows everything, so a failure before enqueue leaves no message unless an
     * inner branch has shown one.
     */
    public void QuiryH(){
        try {
            // Shown first, so every path below, including the empty-input return, dismisses it
            // again.
            dialogg.show();
            btnaquir.setVisibility(View.GONE);

            String speciality="الانترنت الارضي ADSL";
            // mbo is an AutoCompleteTextView, which is an EditText, so this cast always holds
            // while mbo is set.
            EditText editText2ggg = (EditText) this.mbo;
            // If the session has no user name, the literal text "null" is sent as
            // PROSOFTTMHMLllm.PROZPAINNO.
            String numberText = "null";
            if (SessionClass.Current.UName != null) {
                numberText = SessionClass.Current.UName.toString();
            }
            // An empty number aborts before any network call: the user gets a toast and focus in
            // the number field, and the button comes back.
            if (editText2ggg.getText().toString().equals("")) {
                Toast.makeText(this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();
                mbo.requestFocus();
                btnaquir.setVisibility(View.VISIBLE);
                dialogg.dismiss();
                dialogg.cancel();

                return;
            }
            // Assigned only in the try below; every catch returns, so call is definitely set when
            // enqueue runs.
            Call<String> call;
            try {
                PROSOFTTMHMLllm kl = new PROSOFTTMHMLllm();
                String mobile = mbo.getText().toString();
                try {
                    // If yb1intrnt is not checked, the landline label replaces the default ADSL
                    // label. If the lookup throws, the default stays.
                    RadioButton rd = (RadioButton) findViewById(R.id.yb1intrnt);

                    if(!rd.isChecked()){
                        speciality="الهاتف الثابت";
                    }
                } catch (Exception ig) {
                }

                // The typed number fills both HSABT and SCMKZ and also appears in the description
                // text. The numeric fields are fixed values sent with every request.
                kl.HSABT = mobile;
                kl.MGHSAB = 0.0;
                kl.RGMFATSQ = 114;
                kl.NFOSRQP = 77;
                // DeviceSerial is not set in this code, so it goes out as whatever value it holds
                // when QuiryH runs.
                kl.TRIHFAQ = DeviceSerial;
                kl.PIANFSQ = " تسديد رصيد   الى الرقم " + mobile;
                kl.TPSQFA = 1;
                kl.FATP = 0;
                kl.SCMKZ = mobile;
                kl.FARID = 1;
                kl.RMZAMLH = "يمني";
                kl.SARFAMLH = 1.0;
                kl.MRTC = speciality;
                kl.PROZPAINNO = numberText;
                try {
                    new RSA(0);
                    // If building the call throws, the user sees a short toast, the button comes
                    // back and nothing is sent.
                    call = ranmobily.Transni(kl);
                } catch (Exception io) {
                    Toast.makeText(this, " 2", Toast.LENGTH_SHORT).show();

                    btnaquir.setVisibility(View.VISIBLE);
                    dialogg.dismiss();
                    dialogg.cancel();
                    return;
                }
            } catch (Exception v) {
                btnaquir.setVisibility(View.VISIBLE);

                dialogg.dismiss();
                dialogg.cancel();
                return;
            }
            // Both callbacks run on the main thread, so they can touch views directly.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        // Success and failure end the same way: close the progress dialog, show
                        // the button again and put the body text in vv1adsl. Only the branch taken
                        // differs.
                        if (response == null || !response.isSuccessful()) {

                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception tv) {
                            }
                            try {
                                btnaquir.setVisibility(View.VISIBLE);
                                // Adding an empty string turns a null body into the text "null"
                                // instead of throwing.
                                vv1adsl.setText(response.body() + "");
                            } catch (Exception vv) {

                            }
                            return;
                        } else {
                            try {

                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception tv) {
                                }
                                try {
                                    btnaquir.setVisibility(View.VISIBLE);


                                    vv1adsl.setText(response.body() + "");
                                } catch (Exception vv) {

                                }

                                return;
                            } catch (Exception b) {

                                return;
                            }
                        }


                    } catch (Exception bm) {

                    }
                }

                // On a transport failure, the reply view keeps its old text; only a toast and the
                // restored button tell the user.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                    btnaquir.setVisibility(View.VISIBLE);

                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception tv) {
                    }
                }
            });


        }
        catch (Exception mc){


        }

    }

    /**
     * j is the operation id. The two views belong to the dialog built in showdibgmotm, so the
     * result updates that dialog in place. Each call creates its own progress dialog.
     */
    public void runinhuuph(String j, TextView cTextMessgrdewase2, ImageView cTextMessgrdewa) {
        ProgressDialog dialogmm;
        String opid;

        try {
            // If creating or showing the progress dialog throws, the method toasts the error and
            // returns before any request is built.
            dialogmm = new ProgressDialog(this);

            dialogmm.setMessage("جاري التنفيذ...");

            dialogmm.show();
            opid = "0";
            try {


                // opid is assigned before the numeric check, so a non-numeric id still goes into
                // the request; the failed check only shows a toast.
                opid = String.valueOf(j);
                // only checks that the id is numeric
                int tr = Integer.valueOf(opid);


            } catch (Exception dc) {
                Toast.makeText(this, dc.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception kjku) {
            Toast.makeText(this, kjku.getMessage(), Toast.LENGTH_SHORT).show();
            return;

        }

        // The query reuses the opraty type: ty carries the operation id, des carries the session
        // user name ("null" when missing), and the remaining fields are fixed values.
        try {
            EditText editText2ggg = (EditText) this.mbo;
            String numberText = "null";
            if (SessionClass.Current.UName != null) {
                numberText = SessionClass.Current.UName.toString();
            }

            // The text is read, but its value is not used; the request's mobile field is the
            // constant "1".
            editText2ggg.getText().toString();

            opraty kl = new opraty();
            String mobile = "1";


            kl.mobile = mobile;
            kl.des = numberText;
            kl.nbv = 0.0F;
            kl.tn = "0";
            kl.ty = opid;
            kl.tyo = "125";
            kl.datf = "2022/01/01";
            kl.datt = "2022/01/01";

            // currencyService4 must already be assigned; otherwise this throws, and the empty
            // catch at the end leaves the progress dialog showing.
            Call<List<opraty>> listCall = currencyService4.TransnnmRppsd(kl);

            listCall.enqueue(new Callback<List<opraty>>() {
                @Override
                public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                    try {


                        // A non-null, successful response closes the progress dialog and is
                        // parsed; any other response returns here with nothing parsed.
                        if (response != null && response.isSuccessful()) {
                            try {
                                dialogmm.dismiss();
                                dialogmm.cancel();
                            } catch (Exception kwwww) {
                            }
                        } else {
                            try {
                                dialogmm.dismiss();
                            } catch (Exception kwwww) {
                            }
                            Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        List<String> accountData = new ArrayList<String>();
                        List<String> itemsDate = new ArrayList<String>();
                        // Each record's mobile field holds several segments joined by the marker
                        // "splitingss". All records and segments are scanned in order, so the last
                        // qualifying segment decides the final status shown.
                        for (int i = 0; (i < response.body().size()); i++) {
                            try {


                                String ðe = response.body().get(i).mobile;
                                String k = response.body().get(i).des;
                                // A record whose mobile field is null throws here, and the catch
                                // below moves on to the next record.
                                String[] parts = ðe.split("splitingss");

                                try {
                                    k = parts[0].toString().split("^")[1].toString();
                                } catch (Exception ss) {}

                                for (String kjw : parts) {

                                    try {
                                        try {
                                            kjw = kjw.trim();
                                        } catch (Exception v) {
                                            try {
                                                dialogmm.dismiss();
                                                dialogmm.cancel();
                                            } catch (Exception kwwww) {
                                            }
                                            continue;
                                        }
                                        // Segments of seven characters or fewer are ignored. The
                                        // three branches below cover every case, so the text ends
                                        // as one of the three status labels, never the raw
                                        // segment.
                                        if (kjw.length() > 7) {
                                            cTextMessgrdewase2.setText(kjw);

                                            // A segment with neither status word counts as ready.
                                            // The "not ready" word is tested before the "waiting"
                                            // word, so a segment containing both is shown as not
                                            // ready.
                                            if (kjw.indexOf("غير جاهز") == -1 && kjw.indexOf("قيد الانتظار") == -1) {


                                                cTextMessgrdewa.setImageResource(R.drawable.asd);

                                                cTextMessgrdewase2.setText("جاهز?");
                                            } else if (kjw.indexOf("غير جاهز") != -1) {
                                                cTextMessgrdewa.setImageResource(R.drawable.ic_nott);

                                                cTextMessgrdewase2.setText("غير جاهز?");
                                            } else if (kjw.indexOf("قيد الانتظار") != -1) {
                                                cTextMessgrdewa.setImageResource(R.drawable.waiti);
                                                cTextMessgrdewase2.setText("قيد الانتظار?");
                                            }


                                            // QUEUE_FLUSH drops pending speech, so with several
                                            // qualifying segments only the last status keeps being
                                            // spoken.
                                            textToSpeech.speak(cTextMessgrdewase2.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

                                        }


                                    } catch (Exception b) {
                                    }
                                }

                            } catch (Exception b) {
                                try {
                                    dialogmm.dismiss();
                                    dialogmm.cancel();
                                } catch (Exception kwwww) {
                                }
                            }
                        }

                    } catch (Exception kl) {

                    }
                }

                // A network failure closes the progress dialog from this call and shows a toast.
                @Override
                public void onFailure(Call<List<opraty>> call, Throwable t) {
                    try {
                        dialogmm.dismiss();
                    } catch (Exception kwwww) {
                    }
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception vi) {
        }

    }

    /**
     * tx only appears in an error toast. p is the amount or package, averg the raw amount, txt the
     * title, by the operation kind ("bg", "bgt", "bgtf"), ty the operation id, and ty3 the status
     * word.
     */
    public void showdibgmotm(View view, String tx, String p, String averg, String txt, String by, String ty, String ty3) {

        try {
            // Each package kind rewrites the same phrase in the title; any other value of by
            // leaves txt unchanged.
            if (by.equals("bgtf")) {

                txt = txt.replace("تسديد رصيد", "تفعيل باقة من رصيد");

            } else if (by.equals("bgt")) {

                txt = txt.replace("تسديد رصيد", " تسديد وتفعيل باقة ");

            }
            else if (by.equals("bg")) {

                txt = txt.replace("تسديد رصيد", " تسديد وتفعيل باقة ");

            }
            String mobilenum = this.mbo.getText().toString();

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            // The layout is inflated fresh on each call, so every dialog gets its own views and
            // listeners.
            final View qpc = LayoutInflater.from(this).inflate(R.layout.layout_seccuss_dialognet, (ConstraintLayout) findViewById(R.id.layoutdialogonmne));
            Animation m = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fed_out);
            // Both branches run the same fade animation and make the view visible, so its earlier
            // visibility does not matter.
            if (qpc.getVisibility() == View.INVISIBLE) {
                qpc.startAnimation(m);
                qpc.setVisibility(View.VISIBLE);
            } else {
                qpc.startAnimation(m);
                qpc.setVisibility(View.VISIBLE);
            }
            builder.setView(qpc);
            TextView hj = (TextView) qpc.findViewById(R.id.tetttital);
            hj.setText(txt + " " + ty);
            hj.setLines(1);
            TextView tlinei = (TextView) qpc.findViewById(R.id.tlinei);
            // Textlhgh below looks up the same tlinei view, so this copied text stays hidden
            // unless by is "bgt".
            tlinei.setText(chv.getText());

            CheckBox checkBox = (CheckBox) qpc.findViewById(R.id.ymnfahss);

            EditText sarbagsdglog = (EditText) qpc.findViewById(R.id.sarbagsdglog);

            TextView hm = (TextView) qpc.findViewById(R.id.amousafi);
            EditText rl = (EditText) sarbagsdglog;

            TextView Textlhgh = (TextView) qpc.findViewById(R.id.tlinei);
            TextView TextRet = (TextView) qpc.findViewById(R.id.TextRet);
            Textlhgh.setVisibility(View.GONE);
            try {
                // The status word is spoken as soon as the dialog is built. A null ty3 throws
                // here, which is swallowed, but the equals call just below would then abort the
                // whole dialog.
                textToSpeech.speak(ty3.toString(),
                        TextToSpeech.QUEUE_FLUSH,  // Drop all pending entries in the playback queue.
                        null);
            } catch (Exception c) {
            }
            ImageView cTextMessgrdewa = (ImageView) qpc.findViewById(R.id.imageView4);
            // For "تم" (done), the icon from the layout is kept; "ملغي" (cancelled) gets ic_nott,
            // and any other status gets waiti.
            if (!ty3.equals("تم") && !ty3.equals("ملغي")) {
                cTextMessgrdewa.setImageResource(R.drawable.waiti);
            } else if (ty3.equals("ملغي")) {
                cTextMessgrdewa.setImageResource(R.drawable.ic_nott);
            }
            try {
                // rl is the same EditText as sarbagsdglog, so averg becomes the text read back as
                // nfvv below.
                rl.setText(averg);
                rl.setVisibility(View.GONE);
                hm.setVisibility(View.GONE);
            } catch (Exception c) {
                Toast.makeText(this, c.getMessage() + " :" + tx, Toast.LENGTH_SHORT).show();
            }

            TextView txtm = (TextView) qpc.findViewById(R.id.TextMessgrd);

            TextRet.setText(ty3);

            // p values "0" and "1" always use the charge label, even for package kinds. Of the
            // package kinds, only "bgt" shows the checkbox and the copied tlinei text.
            if (!p.equals("0") && !p.equals("1") && (by.equals("bg") || by.equals("bgt") || by.equals("bgtf"))) {
                if (by.equals("bgt")) {
                    checkBox.setVisibility(View.VISIBLE);
                    Textlhgh.setVisibility(View.VISIBLE);
                } else {

                    checkBox.setVisibility(View.GONE);
                }
                ((TextView) qpc.findViewById(R.id.TextMessgrd1)).setText("الباقة:    " + p);
            } else {
                checkBox.setVisibility(View.GONE);

                ((TextView) qpc.findViewById(R.id.TextMessgrd1)).setText("الشحن:    " + p);

            }
            String nfvv = sarbagsdglog.getText().toString();
            sarbagsdglog.setVisibility(View.GONE);
            try {
                hm.setVisibility(View.GONE);


                // An empty amount clears both texts. Otherwise the amount written in words is
                // shown even if parsing below fails.
                if (nfvv.equals("")) {
                    txtm.setText("");
                    hm.setText("");
                } else {

                    try {
                        double mabde = Double.parseDouble(sarbagsdglog.getText().toString());
                        // For example, an amount of 200 gives akh = 14.894 × 200 / 100 = 29.788,
                        // so mabde is 170.212 and "%.0f" shows "170". hm stays hidden.
                        double akh = ymnnsbne * mabde / 100;
                        mabde = mabde - akh;
                        hm.setText((String.format("%.0f", mabde)).toString());
                    } catch (Exception kl) {
                    }
                    txtm.setText("المبلغ كتابة:" + WordIndexer.ConvertToArabicAlpha(nfvv) + " يمني");

                }
            } catch (Exception e) {


            }
            TextView txtme = (TextView) qpc.findViewById(R.id.TextMessg);
            txtme.setText("رقم الموبايل:            " + mobilenum);

            // Created before the listeners are attached so that the cancel button's listener can
            // dismiss it.
            final AlertDialog ayay = builder.create();

            qpc.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each tap sends a new status request for this dialog's id and writes the
                    // result into TextRet and the icon of this same dialog.
                    runinhuuph(ty, TextRet, cTextMessgrdewa);


                }
            });

            // The cancel button closes this dialog and also the shared progress dialog used by
            // QuiryH.
            qpc.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ayay.dismiss();
                    try {

                        dialogg.dismiss();
                        dialogg.cancel();

                    } catch (Exception c) {

                    }

                }
            });

            // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
            // background is visible.
            if (ayay.getWindow() != null) {
                ayay.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }


            ayay.show();
        } catch (Exception i) {

        }


    }

    /**
     * Each row handler passes its four TextViews in the same order (…m, plain, …mcp, …mc) plus the
     * tag "ybs"; a row whose views were never assigned throws, and the throw is swallowed.
     */
    public void kabinhe(View view) {
        try {
            showdibgmo(view, cTextMessgrdew3m.getText().toString(),
                    cTextMessgrdew3.getText().toString(),
                    cTextMessgrdew3mcp.getText().toString(), cTextMessgrdew3mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 2: same argument order as the other row handlers.
     */
    public void kabinhex6(View view) {
        try {
            showdibgmo(view, cTextMessgrdew2m.getText().toString(),
                    cTextMessgrdew2.getText().toString(),
                    cTextMessgrdew2mcp.getText().toString(), cTextMessgrdew2mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 1.
     */
    public void kabinhex3(View view) {
        try {
            showdibgmo(view, cTextMessgrdew1m.getText().toString(),
                    cTextMessgrdew1.getText().toString(),
                    cTextMessgrdew1mcp.getText().toString(), cTextMessgrdew1mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 5.
     */
    public void kabinhe6(View view) {
        try {
            showdibgmo(view, cTextMessgrdew5m.getText().toString(),
                    cTextMessgrdew5.getText().toString(),
                    cTextMessgrdew5mcp.getText().toString(), cTextMessgrdew5mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 4.
     */
    public void kabinhe3(View view) {
        try {
            showdibgmo(view, cTextMessgrdew4m.getText().toString(),
                    cTextMessgrdew4.getText().toString(),
                    cTextMessgrdew4mcp.getText().toString(), cTextMessgrdew4mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 6.
     */
    public void kabine(View view) {
        try {
            showdibgmo(view, cTextMessgrdew6m.getText().toString(),
                    cTextMessgrdew6.getText().toString(),
                    cTextMessgrdew6mcp.getText().toString(), cTextMessgrdew6mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 7.
     */
    public void kabine3(View view) {
        try {
            showdibgmo(view, cTextMessgrdew7m.getText().toString(),
                    cTextMessgrdew7.getText().toString(),
                    cTextMessgrdew7mcp.getText().toString(), cTextMessgrdew7mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 8.
     */
    public void kabine6(View view) {
        try {
            showdibgmo(view, cTextMessgrdew8m.getText().toString(),
                    cTextMessgrdew8.getText().toString(),
                    cTextMessgrdew8mcp.getText().toString(), cTextMessgrdew8mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 9.
     */
    public void kabine9(View view) {
        try {
            showdibgmo(view, cTextMessgrdew9m.getText().toString(),
                    cTextMessgrdew9.getText().toString(),
                    cTextMessgrdew9mcp.getText().toString(), cTextMessgrdew9mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 10.
     */
    public void kabine39(View view) {
        try {
            showdibgmo(view, cTextMessgrdew10m.getText().toString(),
                    cTextMessgrdew10.getText().toString(),
                    cTextMessgrdew10mcp.getText().toString(), cTextMessgrdew10mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 11.
     */
    public void kabine69(View view) {
        try {
            showdibgmo(view, cTextMessgrdew11m.getText().toString(),
                    cTextMessgrdew11.getText().toString(),
                    cTextMessgrdew11mcp.getText().toString(), cTextMessgrdew11mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Unnumbered row, with the same four-view order as the numbered rows.
     */
    public void kainhex(View view) {
        try {
            showdibgmo(view, cTextMessgrdewm.getText().toString(),
                    cTextMessgrdew.getText().toString(),
                    cTextMessgrdewmcp.getText().toString(), cTextMessgrdewmc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

/*
 * Runs a payment screen that reads a phone number from mbo and two amount fields, then works out
 * one amount from the other using a rate or a commission chosen by the number's first two digits.
 * It also builds the arguments that go to showdibgmo. flavvor keeps a local SQLite history of
 * typed numbers and feeds the matches back into mbo's dropdown. getbalancer sends an asynchronous
 * request through transeService and writes the reply into txam. The view fields and evalue are
 * shared state: accouybni and the click handlers read them directly, so they must be bound before
 * any handler runs.
 */
    /**
     * Chooses two type codes from the phone prefix and passes the sarbagsdglog text to showdibgmo;
     * any exception, including a missing view, is silently dropped.
     */
    public void kainhexmn(View V) {
        try {
            // Looked up again by id rather than using the sarbagsdglog field, so it reads whatever
            // view currently carries that id.
            EditText yemnesary = (EditText) findViewById(R.id.sarbagsdglog);
            String phoneNum = mbo.getText().toString();
            String typooconve = "1";
            String typooyb = "ybs";
            // A number shorter than two characters skips the prefix check and keeps the defaults
            // "ybs" and "1".
            if (phoneNum.length() >= 2) {
                String twoDigits = phoneNum.substring(0, 2);

                if (twoDigits.equals("77")) {
                    typooyb = "ybs";
                } else if (twoDigits.equals("78")) {
                    typooyb = "ybs";
                } else if (twoDigits.equals("97")) {
                    typooyb = "ybs";
                } else {
                    typooyb = "ybswh";
                    typooconve = "3";
                }

            }

            // The same amount text goes in as both the third and fourth arguments, with "0" as the
            // second.
            showdibgmo(V, "0", yemnesary.getText().toString(), yemnesary.getText().toString(), typooconve, typooyb);
        } catch (Exception av) {
        }
    }

    /**
     * Sends the sarbagma amount with type "5"; the yb1intrnt radio decides a code that is passed
     * twice, as "1" when checked and "2" otherwise.
     */
    public void tsdiadslll(View V) {
        try {
            RadioButton hPromoRadio = (RadioButton) findViewById(R.id.yb1intrnt);
            String yemmn = "2";
            if (hPromoRadio.isChecked()) {
                yemmn = "1";
            }

            showdibgmo(V, "0", yemmn, ((EditText) findViewById(R.id.sarbagma)).getText().toString(), "5", yemmn);
        } catch (Exception ma) {
        }

    }

    /**
     * Handler for a button inside a list row. It reads the row's number, name, amount and type,
     * then either calls showdibgmo directly or first asks through a custom dialog. All failures
     * end in a toast with the exception message.
     */
    public void showdibg(View v) {
        try {

            String phoneNum = mbo.getText().toString();
            final AlertDialog.Builder builder = new AlertDialog.Builder(kabinhne.this, R.style.AlertDialogTheme);
            // Numbers with fewer than eight characters are rejected with a toast before any row
            // data is read.
            if (phoneNum.length() >= 8) {
                // Assumes the clicked view's direct parent is a LinearLayout holding the row's
                // TextViews; any other parent throws ClassCastException, which the outer catch
                // turns into a toast.
                LinearLayout linvj = (LinearLayout) v.getParent();
                TextView denoms = (TextView) linvj.findViewById(R.id.dessermm);
                String ammmioamo = denoms.getText().toString().trim();
                // Every listed pattern contains ".00", so any text with ".00" is cut at its first
                // dot: "1500.00" becomes "1500". "12.50" keeps its decimals.
                if (denoms.getText().toString().contains(".00") || denoms.getText().toString().contains(".0000") || denoms.getText().toString().contains(".000000") || denoms.getText().toString().contains(".00000000")) {
                    try {
                        // Searches the untrimmed text, so leading spaces stay in the cut value; if
                        // no dot exists the substring throws and the trimmed text is kept.
                        int g = denoms.getText().toString().indexOf(".");
                        ammmioamo = denoms.getText().toString().substring(0, g);
                    } catch (Exception dsd) {
                        ammmioamo = denoms.getText().toString().trim();
                        Toast.makeText(kabinhne.this, "" + dsd.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // Read once and captured as finals so the dialog's click listeners can use them
                // after showdibg returns.
                final String quantityString = ((TextView) linvj.findViewById(R.id.dessert_number)).getText().toString();
                final String quantityString2 = ((TextView) linvj.findViewById(R.id.dessert_name)).getText().toString();
                final String typooorg = ((TextView) linvj.findViewById(R.id.dessertyp)).getText().toString();

                // Only rows whose type text is exactly "1" get the confirmation dialog; every
                // other type goes straight to showdibgmo with "bg".
                if (typooorg.equals("1")) {
                    // The inflated view is given the layoutdialogonbg container as root, so its
                    // layout parameters come from that parent.
                    final View contactPopupView = LayoutInflater.from(kabinhne.this).inflate(R.layout.layout_seccuss_dialogbg, (ConstraintLayout) findViewById(R.id.layoutdialogonbg));
                    Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fed_out);

                    // In either case the popup gets the fed_out animation and is made visible
                    // before being placed in the dialog.
                    if (contactPopupView.getVisibility() == View.INVISIBLE) {
                        contactPopupView.startAnimation(myAnim);
                        contactPopupView.setVisibility(View.VISIBLE);
                    } else {
                        contactPopupView.startAnimation(myAnim);
                        contactPopupView.setVisibility(View.VISIBLE);
                    }
                    builder.setView(contactPopupView);
                    final AlertDialog alret;
                    alret = builder.create();
                    // Final copy needed because ammmioamo is reassigned above and cannot be
                    // captured by the anonymous listeners.
                    final String finalAmmmioamo = ammmioamo;
                    // First action sends with "bgt", then closes only the confirmation dialog,
                    // even if showdibgmo threw.
                    contactPopupView.findViewById(R.id.btnactionkm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                showdibgmo(view, quantityString, quantityString2, finalAmmmioamo, typooorg, "bgt");

                            } catch (Exception bg) {
                                Toast.makeText(kabinhne.this, bg.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            alret.dismiss();
                        }
                    });
                    // Second action sends with "bgtf", then closes the confirmation dialog and
                    // also dialogg.
                    contactPopupView.findViewById(R.id.btnactionmmn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                showdibgmo(view, quantityString, quantityString2, finalAmmmioamo, typooorg, "bgtf");
                            } catch (Exception bg) {
                                Toast.makeText(kabinhne.this, bg.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            // dialogg may be null or already closed; the try keeps that from
                            // crashing the click.
                            try {
                                alret.dismiss();
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception Bg) {

                            }

                        }
                    });
                    // Cancel action: closes both dialogs without calling showdibgmo.
                    contactPopupView.findViewById(R.id.btnactionmmnop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alret.dismiss();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception Bg) {
                            }

                        }
                    });


                    // A transparent window background lets the inflated layout's own shape show
                    // without the default dialog frame.
                    if (alret.getWindow() != null) {
                        alret.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    alret.show();
                } else {
                    try {
                        showdibgmo(v, quantityString, quantityString2, ammmioamo, typooorg, "bg");
                    } catch (Exception fd) {
                        Toast.makeText(kabinhne.this, fd.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                Toast.makeText(this, "رقم الهاتف غير صحيح", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception dg) {
            Toast.makeText(this, dg.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a PROSOFTTMHMLllm with fixed values and session credentials, then enqueues it through
     * transeService. The reply text is shown in txam. Network failures are ignored, so txam keeps
     * its previous text.
     */
    public void getbalancer() {

        try {
            // A null session user name becomes the literal text "null" rather than a null field.
            String nameusr = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());


            PROSOFTTMHMLllm fileRecord = new PROSOFTTMHMLllm();
            fileRecord.HSABT = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
            fileRecord.MGHSAB = 99.0;
            fileRecord.RGMFATSQ = 0;
            fileRecord.NFOSRQP = 20;
            // Uses this activity's DeviceSerial field, not the session's value assigned to HSABT
            // just above.
            fileRecord.TRIHFAQ = DeviceSerial;

            RSA i = new RSA(0);
            String uname = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
            String upass = String.valueOf(SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString());
            String mac = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
            // User name, password and device serial each go through encryptServerq and are joined
            // with ":::" into one string.
            fileRecord.PIANFSQ = i.encryptServerq(uname) + ":::" + i.encryptServerq(upass) + ":::" + i.encryptServerq(mac);
            fileRecord.TPSQFA = 1;
            fileRecord.FATP = 0;
            fileRecord.SCMKZ = "0";
            fileRecord.FARID = 1;
            fileRecord.RMZAMLH = "يمني";
            fileRecord.SARFAMLH = 1.0;
            fileRecord.MRTC = "0";
            fileRecord.PROZPAINNO = nameusr;

            // enqueue returns at once; on Android, Retrofit runs the callbacks on the main thread,
            // so touching txam there is allowed.
            Call<String> call = transeService.nrwseoptamTransn(fileRecord);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        if (response != null && response.isSuccessful()) {
                            // The body is shown unless it equals one fixed reply string exactly;
                            // in that case txam keeps its previous text.
                            if (!("" + response.body()).equals("  اجمالي الرصيد لكم  0 يمني")) {
                                txam.setText("" + response.body());
                            }
                        } else {
                            // Unsuccessful responses also update txam and then read the new text
                            // aloud, flushing anything already queued in textToSpeech.
                            if (!("" + response.body()).equals("  اجمالي الرصيد لكم  0 يمني")) {
                                txam.setText("" + response.body());

                                textToSpeech.speak(txam.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

                            }
                        }
                    } catch (Exception te) {
                    }
                }

                // Failures such as no network are dropped without any message.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (Exception tff) {
        }


    }

    /**
     * Refreshes mbo's suggestion list from the prosearch table. Non-empty text is first saved when
     * its length fits a pattern, then up to eight stored numbers containing it are offered. Empty
     * text shows the first three stored rows, but only when fl is 2.
     */
    public void flavvor(int fl) {

        String name_holder = mbo.getText().toString();
        if (!name_holder.equals("")) {
            String kabun = "";
            try {
                kabun = name_holder.substring(0, 1);
                // Any text of two or more characters makes yr1 visible.
                if (name_holder.length() >= 2) {
                    if (name_holder.substring(0, 2).equals("73") && kabun != "0") {

                    }
                    yr1.setVisibility(View.VISIBLE);
                }
            } catch (Exception kbu) {
            }


            try {
                kabun = name_holder.substring(0, 1);
                // && binds tighter than ||, so three cases are saved: "7" followed by 8 more
                // digits (length 9), "9" with length 10, and any other first character with length
                // 8 or 9. For example, "771234567" is saved and "77123" is not.
                if (kabun.equals("7") && name_holder.length() == 9
                        || !kabun.equals("7") && !kabun.equals("9") && (name_holder.length() == 8 || name_holder.length() == 9)
                        || kabun.equals("9") && name_holder.length() == 10) {
                    try {
                        // Single quotes are doubled so the text stays inside the SQL string
                        // literal. The insert runs on every qualifying call, so an already stored
                        // number is inserted again.
                        SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES('" + name_holder.replace("'", "''") + "');";
                        execSql(SQLiteDataBaseQueryHolder);
                    } catch (Exception adddm) {
                        Toast.makeText(this, adddm.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                }

            } catch (Exception adds) {
                Toast.makeText(this, adds.getMessage(), Toast.LENGTH_SHORT).show();

            }
            try {
                if (db == null || !db.isOpen()) {
                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                }
                // The typed text is matched anywhere in bname, and at most eight rows come back.
                // For example, "123" matches "771234567".
                cursor = db.rawQuery("SELECT *  FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + name_holder + "%"});
                ArrayList<String> berryResults = new ArrayList<String>();
                if (cursor == null) {
                    return;
                }

                try {
                    // Reads each row's bname; a row that fails to read is skipped, not fatal. The
                    // cursor is closed when moveToNext reports no further row.
                    if (cursor.moveToFirst()) {
                        do {
                            try {
                                berryResults.add(cursor.getString(cursor.getColumnIndex("bname")));

                            } catch (Exception sd) {
                            }

                            try {
                                if (!cursor.moveToNext()) {
                                    cursor.close();
                                    cursor.deactivate();
                                    break;
                                }
                            } catch (Exception ced) {
                                Toast.makeText(this, ced.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                            }
                        } while (true);
                    }
                } catch (Exception vb) {
                    Toast.makeText(this, vb.getMessage(), Toast.LENGTH_SHORT).show();

                }
                cursor.close();
                try {
                    // show result of search
                    ArrayAdapter<String> ADA = new ArrayAdapter<String>(kabinhne.this, R.layout.custom_dropdown, berryResults);
                    // Replacing the adapter updates the dropdown immediately; the text colour is
                    // set to red every time results are shown.
                    mbo.setAdapter(ADA);
                    mbo.setTextColor(Color.RED);
                } catch (Exception asd) {
                }
            } catch (Exception ccd) {
            }
        } else {
            // With empty text and any fl other than 2, nothing is queried and the old adapter
            // stays.
            if (fl == 2) {
                try {
                    if (db == null || !db.isOpen()) {
                        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                    }
                    // No ORDER BY, so which three rows appear depends on SQLite's storage order.
                    cursor = db.rawQuery("SELECT *  FROM  prosearch  LIMIT 3", null);
                    ArrayList<String> berryResults = new ArrayList<String>();
                    if (cursor == null) {
                        return;
                    }

                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                try {
                                    berryResults.add(cursor.getString(cursor.getColumnIndex("bname")));

                                } catch (Exception sd) {
                                }

                                try {
                                    if (!cursor.moveToNext()) {
                                        cursor.close();
                                        cursor.deactivate();
                                        break;
                                    }
                                } catch (Exception ced) {
                                    Toast.makeText(this, ced.getMessage(), Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            } while (true);
                        }
                    } catch (Exception vb) {
                        Toast.makeText(this, vb.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                    cursor.close();
                    // show result of search

                    try {
                        ArrayAdapter<String> ADA = new ArrayAdapter<String>(kabinhne.this, R.layout.custom_dropdown, berryResults);
                        // Threshold 1 lets the dropdown open after a single typed character.
                        mbo.setThreshold(1);
                        mbo.setAdapter(ADA);
                        mbo.setTextColor(Color.RED);
                    } catch (Exception esc) {
                        Toast.makeText(this, esc.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ccd) {
                }
            }
        }
    }

    /**
     * Recomputes one amount field from the other, using the phone prefix and evalue, then fills
     * oppo with the amount in words. The val parameter is not read.
     */
    public void accouybni(int val) {
        try {
            String phoneNum = mbo.getText().toString();
            String sarbagsdgs = sarbagsdglog.getText().toString();
            String amountg = opftr.getText().toString();
            // Numbers shorter than two characters leave every field unchanged.
            if (phoneNum.length() >= 2) {
            } else {
                return;
            }
            String twoDigits = phoneNum.substring(0, 2);
            // Prefixes 77, 78 and 97 use the commission formulas with ymnnsbne; 71 and 73 use the
            // fixed rates; any other prefix changes nothing, and oppo is not even cleared.
            if (twoDigits.equals("77")) {
                oppo.setText("");
                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                // Adds the commission so that removing ymnnsbne percent later
                                // gives back the entered amount. For example, 1000 gives 1000 ×
                                // 14.894 / 85.106 ≈ 175.005, and "%.0f" rounds 1175.005 to "1175".
                                double commissionAmount = amount * (ymnnsbne) / (100 - ymnnsbne);//سعر العمولة المراد تقديمها مع المبلغ ليحصلها المستلم
                                String result = String.format("%.0f", amount + commissionAmount);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {

                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                // Inverse of the mode-2 formula: 1175 × 14.894 / 100 ≈ 175.0045,
                                // so 1175 − 175.0045 = 999.9955, which rounds to "1000".
                                double commissionAmount = ymnnsbne * amount / 100;//النسبة المطلوبة
                                String result = String.format("%.0f", amount - commissionAmount);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ccd) {
                    Toast.makeText(this, ccd.getMessage(), Toast.LENGTH_SHORT).show();
                }

                try {
                    // The emptiness check uses sarbagsdgs, captured on entry, while the words come
                    // from the field's current text, which mode "2" may have just rewritten.
                    if (!sarbagsdgs.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(sarbagsdglog.getText().toString());
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني");
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (twoDigits.equals("78")) {
                // Same computation as the 77 branch, with the same ymnnsbne rate.
                oppo.setText("");
                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                double commissionAmount = amount * (ymnnsbne) / (100 - ymnnsbne);//سعر العمولة المراد تقديمها مع المبلغ ليحصلها المستلم
                                String result = String.format("%.0f", amount + commissionAmount);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {

                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                double commissionAmount = ymnnsbne * amount / 100;//النسبة المطلوبة
                                String result = String.format("%.0f", amount - commissionAmount);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ccd) {
                    Toast.makeText(this, ccd.getMessage(), Toast.LENGTH_SHORT).show();
                }


                try {
                    if (!sarbagsdgs.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(sarbagsdglog.getText().toString());
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني");
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else if (twoDigits.equals("97")) {
                // Same computation as the 77 branch, with the same ymnnsbne rate.
                oppo.setText("");
                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                double commissionAmount = amount * (ymnnsbne) / (100 - ymnnsbne);//سعر العمولة المراد تقديمها مع المبلغ ليحصلها المستلم
                                String result = String.format("%.0f", amount + commissionAmount);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {

                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                double commissionAmount = ymnnsbne * amount / 100;//النسبة المطلوبة
                                String result = String.format("%.0f", amount - commissionAmount);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ccd) {
                    Toast.makeText(this, ccd.getMessage(), Toast.LENGTH_SHORT).show();
                }

                try {
                    if (!sarbagsdgs.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(sarbagsdglog.getText().toString());
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني");
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else if (twoDigits.equals("71")) {
                // Plain unit conversion with spansbne instead of a commission; the words line
                // describes opftr here, not sarbagsdglog.
                oppo.setText("");
                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                // For example, 1185 divided by 11.850 gives 100, shown as "100";
                                // non-integer results are rounded by "%.0f".
                                String result = String.format("%.0f", amount / spansbne);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                // Reverse direction: 100 × 11.850 = 1185.
                                String result = String.format("%.0f", amount * spansbne);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ccd) {
                }

                try {
                    // Shown only when opftr was non-empty on entry. The line appends the
                    // sarbagsdglog count and the spansbne unit price after the words.
                    if (!amountg.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(opftr.getText().toString());
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني" + " عدد" + String.valueOf(sarbagsdglog.getText().toString()) + " سعر الوحدة" + String.valueOf(spansbne));
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (twoDigits.equals("73")) {
                // Same shape as the 71 branch but with youbne: 1195 / 1.195 gives 1000, and 1000 ×
                // 1.195 gives 1195.
                oppo.setText("");

                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                String result = String.format("%.0f", amount / youbne);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                String result = String.format("%.0f", amount * youbne);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception k) {
                }

                try {
                    if (!amountg.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(opftr.getText().toString());
                        // Appends the sarbagsdglog count and the youbne unit price, using the
                        // field text as it stands after any recomputation above.
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني" + " عدد" + String.valueOf(sarbagsdglog.getText().toString()) + " سعر الوحدة" + String.valueOf(youbne));
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        } catch (Exception sdf) {
            // Exceptions outside the inner blocks, such as a null view field, surface only as a
            // toast.
            Toast.makeText(this, sdf.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

/*
 * Handles a contact chosen from a picker and turns it into a phone number in the mbo field. The
 * contact's phone rows are read, repeats are dropped, and a dialog lets the user choose when there
 * is more than one number. The chosen number has its separators and some country prefixes removed,
 * and the yr1 button is hidden or shown based on its first digits. The number's first two digits
 * and its length then decide which follow-up routine runs. getallsp reads the same mbo text and
 * relabels the seven option buttons by prefix.
 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only a successful result for request code 1 is handled; any other result is ignored.
            if (resultCode == RESULT_OK && requestCode == 1) {
                mbo.getText().toString();
                Cursor cursor = null;
                // Numbers keeps the distinct numbers in cursor order for the dialog, and sb joins
                // them for the repeat check.
                List<String> Numbers = new ArrayList<String>();
                StringBuilder sb = new StringBuilder();
                // After the loop this holds the last row read, which is the only row when a single
                // number is used directly.
                String contactNumber = "";
                try {
                    Uri uri = data.getData();
                    // The contact id is the last path segment of the URI the picker returns.
                    String contactId = uri.getLastPathSegment();

                    // Selects every phone row whose CONTACT_ID matches, so a contact with several
                    // numbers gives several rows.
                    cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
                    int indexv = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            contactNumber = cursor.getString(indexv);
                            // A number is skipped if it appears anywhere inside the joined text,
                            // not only if it equals an earlier entry.
                            if (!sb.toString().contains(contactNumber)) {
                                sb.append(contactNumber);
                                Numbers.add(contactNumber);
                            }

                            cursor.moveToNext();
                        }
                    }

                } catch (Exception e) {
                    // numbers read so far are still offered below
                } finally {
                    // Closing in finally releases the cursor even when the query or a read throws.
                    if( cursor != null ) {
                        cursor.close();
                    }
                    CharSequence[] items=Numbers.toArray(new String[Numbers.size()]);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("اختار رقم");

                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes dashes, slashes and spaces, then the +967, +966 and 00967
                            // prefixes. For example, "+967 77-123-4567" becomes "+967771234567"
                            // and then "771234567".
                            String tempString = items[which].toString().replace("-", "");
                            tempString = tempString.replace("-", "");
                            tempString = tempString.replace("/", "");
                            tempString = tempString.replace(" ", "");
                            tempString = tempString.replace("+967", "");
                            tempString = tempString.replace("+966", "");
                            tempString = tempString.replace("00967", "");
                            mbo.setText(tempString.trim());
                            String y = tempString.trim().substring(0,1);
                            try {
                                // yr1 is hidden for a number starting with 70 and shown otherwise.
                                // A number shorter than two characters leaves yr1 unchanged.
                                if(tempString.trim().length() >= 2) {
                                    if(tempString.trim().substring(0, 2).equals("70") && (y != "0" && y != "1")) {
                                        yr1.setVisibility(View.GONE);
                                    }else{
                                        yr1.setVisibility(View.VISIBLE);
                                    }
                                }
                            }catch(Exception ex){

                            }
                            followUpPickedNumber();
                        }
                    });


                    AlertDialog dialog = builder.create();
                    // The dialog appears only for two or more numbers. With no numbers,
                    // contactNumber stays empty, substring below throws, and the outer catch ends
                    // the handler.
                    if (Numbers.size() > 1) {
                        dialog.show();
                    } else {
                        // Applies the same cleaning as the dialog listener to the single number,
                        // so both paths store the same format.
                        contactNumber = contactNumber.toString().replace("-", "");
                        contactNumber = contactNumber.replace("-", "");
                        contactNumber = contactNumber.replace("/", "");
                        contactNumber = contactNumber.replace(" ", "");
                        contactNumber = contactNumber.replace("+967", "");
                        contactNumber = contactNumber.replace("+966", "");
                        contactNumber = contactNumber.replace("00967", "");
                        mbo.setText(contactNumber.trim());
                        String y = contactNumber.trim().substring(0,1);
                        try {
                            if(contactNumber.trim().length() >= 2) {
                                if (contactNumber.trim().substring(0, 2).equals("70") && (y != "0" && y != "1")) {
                                    yr1.setVisibility(View.GONE);
                                }else{
                                    yr1.setVisibility(View.VISIBLE);
                                }
                            }
                        }catch(Exception ex){

                        }
                    }
                    int Seconduserlenth = contactNumber.length();

                    // When the dialog was shown, show() returns before the user chooses, so the
                    // dialog listener runs the follow-up once a number is picked.
                    if (Numbers.size() > 1) {
                        return;
                    }
                    String EditPhonNumber = mbo.getText().toString();
                    String name = getContactName(EditPhonNumber, this);

                    CheckBox ymnfah = (CheckBox) findViewById(R.id.ymnfah);
                    String twoo = "";
                    // twoo stays empty for inputs shorter than two characters, so none of the
                    // prefix checks below match.
                    if (EditPhonNumber.length() >= 2) {
                        twoo = EditPhonNumber.substring(0, 2);                     }

                    // Dispatch by prefix and length. A 9-digit number starting 77, 78 or 97 (for
                    // example "771234567") calls selectymnm. An 8-digit number starting 01 to 09,
                    // or a 9-digit number starting 10, calls QuiryH. Anything else triggers no
                    // follow-up.
                    if (EditPhonNumber.length() == 9) {
                        if (twoo.equals("77") || twoo.equals("78") || twoo.equals("97") ) {
                            selectymnm();
                        }
                    }else if (((twoo.equals("01") || twoo.equals("02") || twoo.equals("03") || twoo.equals("04") || twoo.equals("05") || twoo.equals("06") || twoo.equals("07") || twoo.equals("08") || twoo.equals("09"))) && EditPhonNumber.length() == 8) {

                        QuiryH();
                    }else if ((twoo.equals("10")) && EditPhonNumber.length() == 9) {

                        QuiryH();
                    }
                }
            }
        }catch (Exception e) {

        }//end of catch
    }

//end of onActivityResult

    /**
     * st is passed on to the prefix-specific routine, and for the 77/78/97 group st == 0 also
     * triggers selectymnm. Any exception ends the call silently.
     */
    public void getallsp(int st){
        try{
        // typppo is set to 1 on every call, so the first two digits of mbo decide which branch
        // runs.
        typppo = 1;
        String mobileNumber = mbo.getText().toString();
        // Inputs shorter than two characters skip all relabelling.
        if(mobileNumber.length() >= 2) {
            // Numbers starting 73 show laysp, get their own seven labels and call Resumtnt before
            // onbtn1ys1 with "listViewqp".
            if (typppo == 1 && mobileNumber.substring(0, 2).equals("73")) {
                try {
                    laysp.setVisibility(View.VISIBLE);
                    yb1sp.setText("سواء");
                    yr1sp.setText("مكس");
                    ys1sp.setText("سمارت");
                    gsmsp.setText("فورجي");
                    supsp.setText("جي اس ام");
                    smssp.setText("رسائل");
                    facwsp.setText("تواصل اجتماعي");
                    Resumtnt(st);
                    onbtn1ys1("listViewqp");
                } catch (Exception ex) {

                }

            } else if (typppo == 1 && mobileNumber.substring(0, 2).equals("71")) {
                try {
                    laysp.setVisibility(View.VISIBLE);
                    yb1sp.setText("يابلاش");
                    yr1sp.setText("فورجي");
                    ys1sp.setText("تواصل");
                    gsmsp.setText("جي اس ام");
                    supsp.setText("سوبرنت");
                    smssp.setText("رسائل");
                    facwsp.setText("تواصل اجتماعي");
                    Resuspaf(st);
                    onbtn1ys1("listViewqp");
                } catch (Exception ex) {

                }

            } else if (typppo == 1 && (mobileNumber.substring(0, 2).equals("77") || mobileNumber.substring(0, 2).equals("78") || mobileNumber.substring(0, 2).equals("97") )) {
                try {
                    laysp.setVisibility(View.VISIBLE);
                    yb1sp.setText("مزايا/هدايا");
                    yr1sp.setText("فورجي");
                    ys1sp.setText("سوبر");
                    gsmsp.setText("ماكس");
                    supsp.setText("نت");
                    smssp.setText("رسائل");
                    facwsp.setText("غير مزايا/غير هدايا");
                    Resusymn(st);
                    // Only st == 0 also selects via selectymnm, as onActivityResult does for
                    // 9-digit numbers in this group.
                    if (st == 0) {
                        selectymnm();
                    }
                    onbtn1ys1("listViewqp");
                } catch (Exception ex) {

                }
            } else if (typppo == 3 && (mobileNumber.substring(0, 2).equals("77") || mobileNumber.substring(0, 2).equals("78") || mobileNumber.substring(0, 2).equals("97"))) {
                try {
                    laysp.setVisibility(View.VISIBLE);
                    Resusymn(0);
                    onbtn1ys1("kx8");
                } catch (Exception ex) {

                }

            }
        }
        if(typppo == 3){
            onbtn1ys1("kx8");

        }
    } catch (Exception ex) {

    }

    }

    public void SQLiteTableBuild(){

    }

    public void InsertDataIntoSQLiteDatabase(){

    }
}
