/*
 * Declares the state of an Android activity: references to the app's transaction, currency and
 * order services, lists of model rows, many buttons, text views and layouts, and the SQL text and
 * column names for a local SQLite store. Field initializers only set defaults; every view, service
 * and list reference starts as null until assigned. The three CREATE TABLE strings share one
 * column layout, which the public column-name constants spell out.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;
import com.bravovex.AlsareeaCkash.Models.Tstrsidm;
import com.bravovex.AlsareeaCkash.Models.modelex;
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
import java.util.List;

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
}
