/*
 * Main screen after login. onCreate loads the stored user from the local database into userId,
 * userPassword, DeviceSerial and SessionClass.Current, hides the optional panels and drawer items,
 * and wires the listeners before getprivandb sends those credentials to the server. getprivandb
 * fires several independent Retrofit requests. One returns permission codes that reveal panels and
 * menu items, and one returns a ":oo:"-separated summary that fills the info views and may chain
 * ruiuooptnbasmh for the insurance button. Another returns notices that become dialogs and
 * notifications, and a fourth returns the currency list, which chains a balance request saved to
 * SharedPreferences. The settings dialogs and Esduisph rewrite four stored flags through
 * DatabaseHelper.insertDatasav and then end the process.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.Login;
import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Models.opraty;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.LoginService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main11Activitym extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    static int rp;
    private ListView mListView;
    /**
     * Body of the last successful getCurrencynbv response; set in that callback before its
     * currency codes are copied into spnLocale.
     */
    List<CurrencyModel> currencylist;
    /**
     * Body of the last successful getCurrencttytamagma response in ruiuooptnbasmh; only element 0
     * is read from it.
     */
    List<NEmbl> currencylit;
    /**
     * Retrofit service built in onCreate through RestClient.createServicem; getprivandb and
     * ruiuooptnbasmh both need it, so it must be created before either runs.
     */
    CurrencyService currencyService;
    LoginService loginService;
    /**
     * Body of the last successful permission response from ordService.vvgpooetff; each element
     * carries a code in a1 and a flag or text in a4.
     */
    List<modelex> Orderlist;
    OrdService ordService;
    /**
     * Filled by procls1.device while stored rows are read, not from the DeviceSerial column. It
     * stays null when the table has no rows, and it is sent as HSABT and as the third encrypted
     * part of every credential string.
     */
    String DeviceSerial;
    /**
     * Starts empty and is overwritten by the UName of every stored row read, so after a multi-row
     * read the last row's value remains; sent to the server both plain and encrypted.
     */
    String userId = "";
    /**
     * Same lifecycle as userId but from the UPsd column; sent as MRTC in the summary request and
     * encrypted inside every credential string.
     */
    String userPassword = "";
    String Devicename;
    /**
     * Drawer view whose menu holds three groups with submenus; onCreate hides most submenu entries
     * and getprivandb makes them visible again per permission code.
     */
    NavigationView NavigationVie;
    public Spinner s;
    /**
     * Its selected position, not its text, is sent as RGMFATSQ in the summary request, and its
     * selected text is mirrored into payButton.
     */
    Spinner spinnercutycy;
    private String title;
    public String[] p;
    public String[] q;
    public String[] r;

    /**
     * Panel views found in onCreate; several start GONE and only become visible when getprivandb
     * receives the matching permission code with flag "1".
     */
    LinearLayout bcardd = null;
    LinearLayout OrderiGrd = null;
    LinearLayout kabinhex = null;
    LinearLayout sndtrans = null;
    LinearLayout krotLayout = null;
    /**
     * Scrolling banner whose text is taken from the a1 of the first permission row.
     */
    TextView marqueeText = null;
    LinearLayout bankTransferLayout = null;
    LinearLayout order = null;
    LinearLayout Orderi = null;
    LinearLayout changePasswordLayout = null;
    LinearLayout logoutLayout = null;
    LinearLayout storeLayout = null;
    /**
     * Shows field 0 of the summary response, except when that field equals the exact zero-balance
     * text.
     */
    TextView amountText = null;
    LinearLayout operationLayout = null;
    LinearLayout whatsd = null;
    /**
     * Posts one system notification per notice returned by Tranuysinnmnonot, keyed by the numeric
     * des value.
     */
    NewMessageNotification mnop = null;
    /**
     * Receives the body of Trayutcznsnkm on success, or the HTTP status code on an unsuccessful
     * reply.
     */
    TextView txtbalace = null;
    /**
     * Fields 1 to 4 of a summary response split on ":oo:", trimmed.
     */
    TextView infoText1,infoText2,infoText3,infoText4;
    /**
     * actionButton1 and actionButton2 take summary fields 5 and 6; insuranceView is filled by
     * ruiuooptnbasmh; payButton echoes the spinnercutycy selection.
     */
    Button actionButton1,actionButton2,insuranceView,payButton;
    /**
     * Retrofit service for the summary request Transnlog and the balance request Trayutcznsnkm.
     */
    tstr transeService;
    /**
     * Kept from onCreateOptionsMenu so the notification action can be reached after inflation.
     */
    MenuItem notifMenuItem;
    /**
     * Currency spinner: first filled from the static array, then replaced by the currency codes
     * from getCurrencynbv, or reset to the static array when offline.
     */
    Spinner spnLocale = null;
    MenuItem nav_main;
    /**
     * Number of permission rows processed in the latest response; reset to 0 at the start of each
     * response.
     */
    public int clio = 0;
    /**
     * Working copies of a1 and a4 for the permission row being read; after every row sl7s is reset
     * to row 0's a1, so after the loop it holds the banner text and sdf holds the last row's a4.
     */
    public String sl7s = "0";
    public String sdf = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nearly the whole setup sits in this one try, so an exception that no inner block catches
        // skips every later step, including the listener wiring, with no message.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main11m);
            // Tapping this view opens a WhatsApp chat through sendwtsop.
            TextView ddt = (TextView)findViewById(R.id.Whats);
            try {
                // Compares the running package name with the fixed one; zero from compareTo means
                // an exact match, and any other value takes the throwing branch.
                if(getPackageName().compareTo("com.bravovex.AlsareeaCkash")!=0) {
                    // deliberate failure on a renamed package; swallowed here
                    try {
                        ((String) null).getBytes();
                    } catch (Exception ignored) {
                    }
                }
            }catch (Exception ex){
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Floating button opening an SMS composer; its click listener is attached after the
            // database read.
            FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
            try {
            // Reads every stored login row. Each row overwrites SessionClass.Current, userId and
            // userPassword, so with two rows the second one's values are the ones later sent to
            // the server.
            DatabaseHelper mDBHELPER = new DatabaseHelper(this);
            Cursor dba = mDBHELPER.getAllData();
            // moveToFirst returns false on an empty table, so the loop is skipped and userId and
            // userPassword keep their empty defaults.
            if(dba !=null&& dba.moveToFirst()){
                try {
                do {
                    try {
                        Login currentUser = new Login();
                        currentUser.UName = dba.getString(dba.getColumnIndex("UName"));
                        currentUser.UPsd = dba.getString(dba.getColumnIndex("UPsd"));
                        currentUser.MobileNo = dba.getString(dba.getColumnIndex("MobileNo"));
                        currentUser.DeviceSerial = dba.getString(dba.getColumnIndex("DeviceSerial"));
                        SessionClass.Current = currentUser;
                        // getString returns null for a NULL column, and toString then throws into
                        // the catch below, leaving userId at its earlier value for this row.
                        userId = dba.getString(dba.getColumnIndex("UName")).toString();
                        userPassword = dba.getString(dba.getColumnIndex("UPsd")).toString();
                        try {
                            // Re-read on each row even though the device value does not come from
                            // the cursor; a failure only shows a toast and leaves DeviceSerial as
                            // it was.
                            DeviceSerial = procls1.device(Main11Activitym.this);
                        }catch (Exception ex){
                            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }catch(Exception s){
                        // Returns "0" and changes nothing, so a failing row is skipped and the
                        // loop goes on to the next one.
                        runbasmh();

                    }
                } while (dba.moveToNext());
                // Closes the cursor inside the loop's try; the null-checked close below runs as
                // well, and closing a cursor twice is allowed.
                dba.close();
                dba.deactivate();
                }
                catch(Exception s){
                    runbasmh();
                    Toast.makeText(Main11Activitym.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            if (dba != null) dba.close();
            // Releases the helper's database connection once the rows are copied into fields.
            mDBHELPER.close();
            }
            catch(Exception s){
            }
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows a long Snackbar with empty text on the tapped view before the SMS
                    // intent is sent.
                    Snackbar.make(view, "", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    try {
                        Intent segc = new Intent(Intent.ACTION_VIEW);
                        // An "sms:" URI with a number makes ACTION_VIEW open a messaging app
                        // addressed to it, and the sms_body extra pre-fills the text; with no
                        // matching app, startActivity throws and the toast shows the message.
                        segc.setData(Uri.parse("sms:" + "700000000"));
                        segc.putExtra("sms_body", "مرحبا بكم  ");
                        startActivity(segc);
                    } catch (Exception h) {
                        Toast.makeText(Main11Activitym.this, h.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                }
            });
            ddt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        sendwtsop();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                   }
            });
            // All view lookups share one try that ignores errors, so a missing id leaves later
            // fields null and their first use in onCreate throws to the outer catch.
            try {
                NavigationVie = (NavigationView) findViewById(R.id.nav_view);
                bcardd = (LinearLayout) findViewById(R.id.bcardd);
                OrderiGrd = (LinearLayout) findViewById(R.id.OrderiGrd);
                kabinhex = (LinearLayout) findViewById(R.id.kabinhex);
                sndtrans = (LinearLayout) findViewById(R.id.sndtrans);
                krotLayout = (LinearLayout) findViewById(R.id.opkrott);
                marqueeText = (TextView) findViewById(R.id.txtmar);
                infoText1 = (TextView) findViewById(R.id.av1);
                infoText2 = (TextView) findViewById(R.id.av2);
                infoText3 = (TextView) findViewById(R.id.av3);
                infoText4 = (TextView) findViewById(R.id.av4);
                actionButton1 = (Button) findViewById(R.id.av5);
                actionButton2 = (Button) findViewById(R.id.av6);
                insuranceView = (Button) findViewById(R.id.av7);
                payButton = (Button) findViewById(R.id.y1);
                bankTransferLayout = (LinearLayout) findViewById(R.id.btntbh);
                order = (LinearLayout) findViewById(R.id.order);
                Orderi = (LinearLayout) findViewById(R.id.Orderi);
                changePasswordLayout = (LinearLayout) findViewById(R.id.snns);
                logoutLayout = (LinearLayout) findViewById(R.id.bchmtsrtymnb6);
                storeLayout = (LinearLayout) findViewById(R.id.btnk);
                amountText = (TextView) findViewById(R.id.txtamount);
                operationLayout = (LinearLayout) findViewById(R.id.oprat);
                whatsd = (LinearLayout) findViewById(R.id.Tewhasd);
                // Created once per activity; each notice in getprivandb goes through this
                // instance.
                mnop = new NewMessageNotification();
                txtbalace = (TextView)findViewById(R.id.txtbalance);
                spnLocale = (Spinner) findViewById(R.id.spinnercurrency);
                spinnercutycy = (Spinner) findViewById(R.id.spinnercutycy);

            }catch(Exception s){

            }

            try {
                // Drawer item taps are routed to onNavigationItemSelected of this activity.
                NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
                navigationView.setNavigationItemSelectedListener(this);

                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                // Links the toolbar's navigation icon to the drawer; syncState sets the icon to
                // match the drawer's current open or closed state.
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                        this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.addDrawerListener(toggle);
                toggle.syncState();
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            try {
                // A TextView marquee only scrolls while selected, so this starts the banner
                // moving.
                marqueeText.setSelected(true);
            }catch(Exception s) {
                Toast.makeText(this, s.getMessage(), Toast.LENGTH_SHORT).show();
            }

            mListView = (ListView) findViewById(R.id.aa4);
            // Creates the four Retrofit services; they must exist before getprivandb runs and
            // before any spinner listener fires.
            ordService = RestClient.createServicem(OrdService.class, this);
            loginService = RestClient.createServicem(LoginService.class, this);
            currencyService = RestClient.createServicem(CurrencyService.class, this);
            transeService = RestClient.createServicem(tstr.class, this);
            // Optional panels start hidden; getprivandb turns each one back on only for the
            // matching permission code with flag "1".
            sndtrans.setVisibility(View.GONE);
            bankTransferLayout.setVisibility(View.GONE);
            order.setVisibility(View.GONE);
            Orderi.setVisibility(View.GONE);
            OrderiGrd.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
            try {
                // Unlike the check at the top, the null dereference here is caught by the outer
                // catch, so on a package-name mismatch a toast with the exception message appears.
                if(getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                    ((String) null).getBytes();
                }
            }catch (Exception ex){
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            try {
                // getprivandb runs here, before the two spinners receive their adapters in the
                // next blocks.
                getprivandb();
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            try {
                // Fills spinnercutycy from the spinerutyp string array; its position is later sent
                // as RGMFATSQ.
                Spinner spinner = (Spinner) findViewById(R.id.spinnercutycy);
                String[] locales = getResources().getStringArray(R.array.spinerutyp);
                // Create and set adapter to the Spinner
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, locales);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            try {
                // Fills the currency spinner from a static array so it has entries before the
                // server list arrives.
                Spinner spinner = (Spinner) findViewById(R.id.spinnercurrency);
                String[] locales = getResources().getStringArray(R.array.spinnercurrencyitems);

                // Create and set adapter to the Spinner
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, locales);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            

            // Opens Main15Activity; any exception from startActivity is dropped.
            operationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent int3 = new Intent(Main11Activitym.this, Main15Activity.class);
                        startActivity(int3);
                    } catch (Exception e) {
                    }
                }
            });

            // Hides entries 1 to 6 of the first drawer group's submenu; entry 0 stays as the menu
            // resource defines it. An index past the submenu's size throws and the toast shows the
            // message.
            try {
                Menu menu = NavigationVie.getMenu();
                MenuItem item = menu.getItem(0);
                SubMenu subMenu = item.getSubMenu();
                subMenu.getItem(1).setVisible(false);
                subMenu.getItem(2).setVisible(false);
                subMenu.getItem(3).setVisible(false);
                subMenu.getItem(4).setVisible(false);
                subMenu.getItem(5).setVisible(false);
                subMenu.getItem(6).setVisible(false);
            }catch (Exception h) {
                Toast.makeText(Main11Activitym.this, h.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Hides entries 1 to 4 of the second group's submenu; permission codes 1011, 1012 and
            // 1013 can reveal some of them again.
            try {
                Menu menuF = NavigationVie.getMenu();
                MenuItem itemF = menuF.getItem(1);
                SubMenu subMenuF = itemF.getSubMenu();
                subMenuF.getItem(1).setVisible(false);
                subMenuF.getItem(2).setVisible(false);
                subMenuF.getItem(3).setVisible(false);
                subMenuF.getItem(4).setVisible(false);
            }catch (Exception err) {
                Toast.makeText(Main11Activitym.this, err.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Hides entries 1 to 4 of the third group's submenu; codes 1015 to 1018 reveal them
            // one each.
            try {
                Menu menuD = NavigationVie.getMenu();
                MenuItem itemD = menuD.getItem(2);
                SubMenu subMenuD = itemD.getSubMenu();
                subMenuD.getItem(1).setVisible(false);
                subMenuD.getItem(2).setVisible(false);
                subMenuD.getItem(3).setVisible(false);
                subMenuD.getItem(4).setVisible(false);
            }catch (Exception rr) {
                Toast.makeText(Main11Activitym.this, rr.getMessage(), Toast.LENGTH_SHORT).show();
            }
            BottomNavigationView bottomBar=(BottomNavigationView)findViewById(R.id.bottomNavView_Bar);
            try {
                MenuItem menuItem = bottomBar.getMenu().getItem(0);
                // Sets a condensed title on the first bottom-bar item; the following calls are
                // inside the same try, so an exception here is dropped.
                menuItem.setTitleCondensed("kkkkkk");

                menuItem.getTitle();


                menuItem.getActionView();
                menuItem.expandActionView();


            } catch (Exception c) {

            }
            // Bottom-bar taps open screens or the store page; returning false tells
            // BottomNavigationView not to mark the tapped item as selected.
            bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    try{
                        switch (item.getItemId()){
                            case R.id.ic_android:
                                Intent int3 = new Intent(Main11Activitym.this,kabinhne.class);
                                startActivity(int3);
                                break;
                            case R.id.ic_backup:
                                Intent settingsIntent = new Intent(Intent.ACTION_VIEW);
                                // Opens this package's store listing; setPackage limits it to the
                                // Play Store app, and without that app startActivity throws and
                                // the toast reports it.
                                String playStoreLinkAddres="https://play.google.com/store/apps/details?id=com.bravovex.AlsareeaCkash";
                                settingsIntent.setData(Uri.parse(playStoreLinkAddres));
                                settingsIntent.setPackage("com.android.vending");
                                startActivity(settingsIntent);
                                break;
                            case R.id.ic_books:
                                Intent int1 = new Intent(Main11Activitym.this,Main15Activity.class);
                                startActivity(int1);
                                break;
                            case R.id.ic_center_focus:
                                Intent int33 = new Intent(Main11Activitym.this, kshtamenol.class);
                                startActivity(int33);
                                break;
                        }
                    }catch(Exception h){
                        Toast.makeText(Main11Activitym.this, h.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            });

            // On each currency choice, requests a fresh summary for the chosen currency and
            // spinnercutycy position.
            spnLocale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                        // getNetworkInfo returns null for a network type the device lacks, which
                        // makes getState throw into the outer catch of this listener.
                        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        // Sends nothing unless Wi-Fi or mobile data is connected.
                        if (mWifi.getState() != NetworkInfo.State.CONNECTED && mMobile.getState() != NetworkInfo.State.CONNECTED) {

                            return;
                        }
                        try {
                            // Reads both spinners through the activity, so the request uses their
                            // current selections rather than the listener's position argument.
                            final int depostit = Main11Activitym.this.spinnercutycy.getSelectedItemPosition();
                            String newRemainb = Main11Activitym.this.spnLocale.getSelectedItem().toString();
                            // Builds the summary request: HSABT from DeviceSerial, RGMFATSQ from
                            // the position, RMZAMLH from the currency text, MRTC and PROZPAINNO
                            // from the stored credentials; the other fields are fixed constants.
                            PROSOFTTMHMLllm model=new PROSOFTTMHMLllm();
                            model.HSABT= DeviceSerial;
                            model.MGHSAB=0.0;
                            model.RGMFATSQ= depostit;
                            model.NFOSRQP =20;
                            model.TRIHFAQ ="2022-12-12";
                            model.PIANFSQ ="0";
                            model.TPSQFA =1;
                            model.FATP =0;
                            model.SCMKZ ="0";
                            model.FARID =1;
                            model.RMZAMLH =newRemainb;
                            model.SARFAMLH =1.0;
                            model.MRTC = userPassword;
                            model.PROZPAINNO =userId;

                            new RSA(0);

                            Call<String> call = transeService.Transnlog(model);

                            try{
                                // enqueue runs the request off the main thread, and Retrofit on
                                // Android delivers the callbacks on the main thread, so the views
                                // can be set directly inside them.
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        try {
                                            if(response!=null&&response.isSuccessful()) {

                                                try {
                                                    // Concatenating with "" turns a null body into the
                                                    // text "null". Example: body
                                                    // "T:oo:a:oo:b:oo:c:oo:d:oo:e:oo:f" gives startdata
                                                    // "T", infoText1 "a" through actionButton2 "f". With
                                                    // fewer than seven parts the index throws midway,
                                                    // leaving the views before it updated.
                                                    String Error = ""+response.body();
                                                    String startdata = Error.split(":oo:")[0].toString();
                                                    infoText1.setText(Error.split(":oo:")[1].toString().trim());
                                                    infoText2.setText(Error.split(":oo:")[2].toString().trim());
                                                    infoText3.setText(Error.split(":oo:")[3].toString().trim());
                                                    infoText4.setText(Error.split(":oo:")[4].toString().trim());
                                                    actionButton1.setText(Error.split(":oo:")[5].toString().trim());
                                                    actionButton2.setText(Error.split(":oo:")[6].toString().trim());

                                                    // When field 0 is exactly the zero-balance text,
                                                    // amountText keeps its old text and no insurance
                                                    // lookup is made; any other text is shown and chains
                                                    // ruiuooptnbasmh.
                                                    if(startdata.equals("  اجمالي الرصيد لكم  0.00 يمني")){}
                                                    else {
                                                        amountText.setText(startdata);
                                                        ruiuooptnbasmh();
                                                    }

                                                }
                                                catch (Exception du){

                                                    runbasmh();

                                                }

                                            }
                                            else{
                                                try {
                                                    String Error = ""+response.body();
                                                    String startdata = Error.split(":oo:")[0].toString();
                                                    infoText1.setText(Error.split(":oo:")[1].toString().trim());
                                                    infoText2.setText(Error.split(":oo:")[2].toString().trim());
                                                    infoText3.setText(Error.split(":oo:")[3].toString().trim());
                                                    infoText4.setText(Error.split(":oo:")[4].toString().trim());
                                                    actionButton1.setText(Error.split(":oo:")[5].toString().trim());
                                                    actionButton2.setText(Error.split(":oo:")[6].toString().trim());

                                                    if(startdata.equals("  اجمالي الرصيد لكم  0.00 يمني")){}
                                                    else {
                                                        amountText.setText(startdata);
                                                        ruiuooptnbasmh();
                                                    }

                                                }
                                                catch (Exception du){

                                                    runbasmh();

                                                }

                                            }
                                        } catch (Exception h) {

                                            runbasmh();
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        // A network failure changes no view; the previous summary
                                        // stays on screen.
                                        runbasmh();
                                    }

                                });
                            } catch (Exception e){
                                runbasmh();
                            }

                        } catch (Exception c) {
                            try {
                                runbasmh();
                            }catch (Exception cs) {

                            } }

                    }catch (Exception x){
                        try {
                            runbasmh();
                        }catch (Exception Sss){
                            runbasmh();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }});

            // Same summary request as the currency listener, fired when the second spinner
            // changes; it also copies the chosen text onto payButton.
            spinnercutycy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        if (mWifi.getState() != NetworkInfo.State.CONNECTED && mMobile.getState() != NetworkInfo.State.CONNECTED) {

                            return;
                        }
                        try {
                            final int depostit = Main11Activitym.this.spinnercutycy.getSelectedItemPosition();
                            // payButton is updated before the connectivity-independent request is
                            // built, so it reflects the choice even if sending fails later.
                            Main11Activitym.this.payButton.setText( Main11Activitym.this.spinnercutycy.getSelectedItem().toString());
                            String newRemainb = Main11Activitym.this.spnLocale.getSelectedItem().toString();
                            // Same field layout as the currency listener's request; only RGMFATSQ
                            // changes with this spinner.
                            PROSOFTTMHMLllm model=new PROSOFTTMHMLllm();
                            model.HSABT= DeviceSerial;
                            model.MGHSAB=0.0;
                            model.RGMFATSQ= depostit;
                            model.NFOSRQP =20;
                            model.TRIHFAQ ="2022-12-12";
                            model.PIANFSQ ="0";
                            model.TPSQFA =1;
                            model.FATP =0;
                            model.SCMKZ ="0";
                            model.FARID =1;
                            model.RMZAMLH =newRemainb;
                            model.SARFAMLH =1.0;
                            model.MRTC = userPassword;
                            model.PROZPAINNO =userId;

                            new RSA(0);

                            Call<String> call = transeService.Transnlog(model);


                            try{
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        try {
                                            if(response!=null&&response.isSuccessful()) {

                                                try {
                                                    String Error = ""+response.body();
                                                    String startdata = Error.split(":oo:")[0].toString();
                                                    infoText1.setText(Error.split(":oo:")[1].toString().trim());
                                                    infoText2.setText(Error.split(":oo:")[2].toString().trim());
                                                    infoText3.setText(Error.split(":oo:")[3].toString().trim());
                                                    infoText4.setText(Error.split(":oo:")[4].toString().trim());
                                                    actionButton1.setText(Error.split(":oo:")[5].toString().trim());
                                                    actionButton2.setText(Error.split(":oo:")[6].toString().trim());

                                                    if(startdata.equals("  اجمالي الرصيد لكم  0.00 يمني")){}
                                                    else {
                                                        amountText.setText(startdata);
                                                        ruiuooptnbasmh();
                                                    }

                                                }
                                                catch (Exception du){

                                                    runbasmh();

                                                }

                                            }
                                            else{
                                                try {
                                                    String Error = ""+response.body();
                                                    String startdata = Error.split(":oo:")[0].toString();
                                                    infoText1.setText(Error.split(":oo:")[1].toString().trim());
                                                    infoText2.setText(Error.split(":oo:")[2].toString().trim());
                                                    infoText3.setText(Error.split(":oo:")[3].toString().trim());
                                                    infoText4.setText(Error.split(":oo:")[4].toString().trim());
                                                    actionButton1.setText(Error.split(":oo:")[5].toString().trim());
                                                    actionButton2.setText(Error.split(":oo:")[6].toString().trim());

                                                    if(startdata.equals("  اجمالي الرصيد لكم  0.00 يمني")){}
                                                    else {
                                                        amountText.setText(startdata);
                                                        ruiuooptnbasmh();
                                                    }

                                                }
                                                catch (Exception du){

                                                    runbasmh();

                                                }

                                            }
                                        } catch (Exception h) {

                                            runbasmh();
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        runbasmh();
                                    }

                                });
                            } catch (Exception e){
                                runbasmh();
                            }

                        } catch (Exception c) {
                            try {
                                runbasmh();
                            }catch (Exception cs) {

                            } }

                    }catch (Exception x){
                        try {
                            runbasmh();
                        }catch (Exception Sss){
                            runbasmh();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }});


            whatsd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a WhatsApp chat through sendwtsopIO.
                    sendwtsopIO();
                }
            });
            kabinhex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent int4 = new Intent(Main11Activitym.this,kabinhne.class);
                    startActivity(int4);
                }
            });
            Orderi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startActivity returns before the new screen appears, so the disable lasts
                    // only for the duration of this handler.
                    Orderi.setEnabled(false);
                    Intent int4 = new Intent(Main11Activitym.this, Order.class);
                    startActivity(int4);
                        Orderi.setEnabled(true);
                }
            });
            // Shown only when the permission response carries code 1009 with flag "1".
            changePasswordLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent int4 = new Intent(Main11Activitym.this,changpasharen.class);
                    startActivity(int4);
                }
            });

            // Opens kshtamenol, the same screen as the last bottom-bar item.
            storeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storeLayout.setEnabled(false);
                    Intent int6 = new Intent(Main11Activitym.this,kshtamenol.class);
                    startActivity(int6);
                    storeLayout.setEnabled(true);

                 }
            });
            krotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    krotLayout.setEnabled(false);
                    Intent int6 = new Intent(Main11Activitym.this,krot.class);

                 startActivity(int6);
                    krotLayout.setEnabled(true);

                }
            });
            // Shown only for permission code 1001 with flag "1"; opens transferactivity.
            sndtrans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sndtrans.setEnabled(false);
                    Intent int7 = new Intent(Main11Activitym.this,transferactivity.class);

                    startActivity(int7);
                    sndtrans.setEnabled(true);

                }
            });
            // Opens Transcard; this panel is never hidden in onCreate.
            bcardd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent int7 = new Intent(Main11Activitym.this,Transcard.class);

                    startActivity(int7);
                }
            });
            logoutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Asks before logging out; only the positive button calls Esduisph, which
                        // rewrites the stored flags and ends the process.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Main11Activitym.this);
                        builder.setTitle("تسجيل الخروج");
                        builder.setMessage("هل تريد تسجيل الخروج من التطبيق");

                        builder.setPositiveButton("نعم اريد تسجيل الخروج!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Esduisph();
                            }
                        });

                        builder.setNegativeButton("ليس الان", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        AlertDialog alert1 = builder.create();
                        alert1.show();
                    }catch (Exception dssa){
                        runbasmh();
                    }
                }
            });
            // Shown for permission code 1004; opens TransBha.
            bankTransferLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order.setEnabled(false);
                    Intent int7 = new Intent(Main11Activitym.this,TransBha.class);
                    startActivity(int7);
                        order.setEnabled(true);
                }
            });
            // Shown for permission code 1002; opens TransAsm, with exceptions from startActivity
            // dropped.
            order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        order.setEnabled(false);
                        Intent int7 = new Intent(Main11Activitym.this, TransAsm.class);
                        startActivity(int7);
                        order.setEnabled(true);
                    } catch (Exception ff) {

                    }

                }
            });
        }catch(Exception h) {

        }

    }

    /**
     * Public with a View argument, the form a layout onClick attribute needs; opens
     * transferactivity.
     */
    public void onClickSelec1(View v){
        try {
            Intent it = new Intent(Main11Activitym.this, transferactivity.class);
            startActivity(it);
        }catch (Exception h){

        }

    }
    /**
     * Layout click handler opening TransAsm.
     */
    public void onClickSelec2(View v){
        try {
            Intent it = new Intent(Main11Activitym.this, TransAsm.class);
            startActivity(it);
        }catch (Exception h){

        }

    }

    /**
     * Layout click handler opening Order.
     */
    public void onClickSelec3(View v){
        try {
            Intent intent=new Intent(Main11Activitym.this,Order.class);
            startActivity(intent);
        }catch (Exception w){

        }

    }
    /**
     * Layout click handler opening krot.
     */
    public void onClickSelec4(View v){
        try{
            Intent intent=new Intent(Main11Activitym.this,krot.class);
            startActivity(intent);
        }catch (Exception w){

        }

    }
    /**
     * Layout click handler opening kshtamenol; it has no try, so a failure to start propagates.
     */
    public void onClickSelec5(View v){
        Intent int33=new Intent(Main11Activitym.this, kshtamenol.class);
        startActivity(int33);
    }
    /**
     * Layout click handler opening kabinhne; like the one above, it has no try.
     */
    public void onClickSelec6(View v){
        Intent int77=new Intent(Main11Activitym.this,kabinhne.class);
        startActivity(int77);
    }
    @Override
    public void onBackPressed() {
        try {
             // Replaces the default back action with a non-cancelable confirmation; only "yes"
             // leaves.
             new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage("هل تريد الخروج من التطبيق?")
                    .setCancelable(false)
                    .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Brings the home screen forward, finishes this activity, then
                            // System.exit(0) ends the whole process so no other activity of the
                            // app stays alive.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("لا", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
        }catch (Exception ds){}
    }

    /**
     * Checks rbtn and unchecks rbtnts in this activity's layout; if either id is absent,
     * findViewById returns null and the catch drops the error.
     */
    public void onClickSelectContac(View v) {

        try {
            CheckBox rbtct1 = (CheckBox) findViewById(R.id.rbtn);
            CheckBox cbtct2 = (CheckBox) findViewById(R.id.rbtnts);
            rbtct1.setChecked(true);
            cbtct2.setChecked(false);

        }catch(Exception vss){

        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main11m, menu);
            notifMenuItem = menu.findItem(R.id.notif);
        }catch (Exception sss){

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

           // Each branch is chosen by the item's resource id; unmatched ids fall through to the
           // superclass at the end.
           if(id == R.id.notif){
                Intent n = new Intent(Main11Activitym.this, activitynotif.class);
                startActivity(n);
            }
            else if(id == R.id.action_settings){
                try {
                    // Settings dialog: four checkboxes are pre-set from the stored flags, and "OK"
                    // writes them back and then ends the process.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Main11Activitym.this, R.style.AlertDialogTheme);
                    View viewNotification = LayoutInflater.from(Main11Activitym.this)
                            .inflate(
                                    R.layout.layouts_dialogu,
                                    (ConstraintLayout) findViewById(R.id.layoutdialogn)
                            );
                    builder.setView(viewNotification);
                    ((TextView) viewNotification.findViewById(R.id.tetttital)).setText("الاعدادات");
                    final CheckBox rp=((CheckBox) viewNotification.findViewById(R.id.rbtn));
                    rp.setText("حفظ تسجيل الدخول");

                    final CheckBox rdo1=((CheckBox) viewNotification.findViewById(R.id.rbtnts));
                    rdo1.setText("سداد السلفة تلقائي");

                    final CheckBox rp12=((CheckBox) viewNotification.findViewById(R.id.rbtn12));
                    rp12.setText("السداد الافتراضي جنوب");

                    final CheckBox rdo112=((CheckBox) viewNotification.findViewById(R.id.rbtnts12));
                    rdo112.setText("عرض اسم صاحب الرقم");

                    ((Button) viewNotification.findViewById(R.id.btnaction)).setText("موافق");
                    ((Button) viewNotification.findViewById(R.id.btnactionm)).setText("الغاء");

                    ((ImageView) viewNotification.findViewById(R.id.imgresu)).setImageResource(R.drawable.ic_menu_settings_holo_light);

                    // Created before the flags are read so the click handlers can close it.
                    final AlertDialog alretre = builder.create();

                 // Defaults used when the stored values can't be read; they only matter if parsing
                 // is reached.
                 String bsmh= "0";
                 String savd= "0";
                 String savtime= "0";
                 String set3= "0";



                    try {
                    DatabaseHelper mDBHELPER = new DatabaseHelper(this);

                    // getAllDatasa returns the login columns plus the four flag columns bsmh,
                    // savd, savtime and set3.
                    Cursor dba = mDBHELPER.getAllDatasa();
                    if(dba !=null&& dba.moveToFirst()){
                        try {
                        do {
                            try {
                                Login currentUser = new Login();
                                currentUser.UName = dba.getString(dba.getColumnIndex("UName"));
                                currentUser.UPsd = dba.getString(dba.getColumnIndex("UPsd"));
                                currentUser.MobileNo = dba.getString(dba.getColumnIndex("MobileNo"));
                                currentUser.DeviceSerial = dba.getString(dba.getColumnIndex("DeviceSerial"));
                                // Reading settings also refreshes the session user and credential
                                // fields, as onCreate does.
                                SessionClass.Current = currentUser;
                                userId = dba.getString(dba.getColumnIndex("UName")).toString();
                                userPassword = dba.getString(dba.getColumnIndex("UPsd")).toString();
                                try {
                                    DeviceSerial = procls1.device(Main11Activitym.this);
                                }catch (Exception ex){
                                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            try {
                                bsmh= dba.getString(dba.getColumnIndex("bsmh"));
                                savd= dba.getString(dba.getColumnIndex("savd"));
                                savtime= dba.getString(dba.getColumnIndex("savtime"));
                                set3= dba.getString(dba.getColumnIndex("set3"));

                                // Integer.valueOf throws NumberFormatException on a null or
                                // non-numeric column, and the catch leaves all four boxes
                                // unchecked for that row.
                                int a=Integer.valueOf(bsmh);
                                int a2=Integer.valueOf(savd);
                                int a3=Integer.valueOf(savtime);
                                int a4=Integer.valueOf(set3);


                                // A box is checked when its flag holds the checked value: bsmh 0
                                // for rp, savtime 100 for rdo1, savd 0 for rp12, set3 0 for
                                // rdo112. Any other number leaves it as inflated.
                                if(a==0){rp.setChecked(true);}
                                if(a3==100){rdo1.setChecked(true);}
                                if(a2==0){rp12.setChecked(true);}
                                if(a4==0){rdo112.setChecked(true);}

                            } catch (Exception ssd) {
                                runbasmh();
                            }

                            }catch(Exception s) {
                                runbasmh();
                            }


                        } while (dba.moveToNext());
                        dba.close();
                        dba.deactivate();
                        }catch (Exception s) {
                            runbasmh();
                            Toast.makeText(this, s.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    }catch (Exception s) {
                    }
                // Maps each box back to its stored number, the inverse of the read above. Example:
                // only rdo1 checked gives ko=1, ko2=100, ko3=1, ko4=1.
                viewNotification.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int ko=1;
                            int ko2=1;
                            int ko3=1;
                            int ko4=1;

                            if(rp.isChecked()){ko=0;}
                            else{ko=1;}
                            if(rdo1.isChecked()){ko2=100;}
                            else{ko2=1;}
                            if(rp12.isChecked()){ko3=0;}
                            else{ko3=1;}
                            if(rdo112.isChecked()){ko4=0;}
                            else{ko4=1;}
                            String bsmh= "0";
                            String savd= "0";
                            String savtime= "0";
                            try {
                                DatabaseHelper mDBHELPER = new DatabaseHelper(Main11Activitym.this);
                                // Rewrites the flags for every login row; the reused names bsmh,
                                // savd and savtime hold UPsd, MobileNo and DeviceSerial here, not
                                // flag values.
                                Cursor dba = mDBHELPER.getAllData();
                                if(dba !=null&& dba.moveToFirst()){
                                    try {
                                    do {
                                        try {
                                            String uname = dba.getString(dba.getColumnIndex("UName"));
                                             bsmh= dba.getString(dba.getColumnIndex("UPsd"));
                                             savd= dba.getString(dba.getColumnIndex("MobileNo"));
                                             savtime= dba.getString(dba.getColumnIndex("DeviceSerial"));

                                            // Arguments go in the order ko, ko3, ko2, ko4, then
                                            // ko, ko3, ko again. The read side pairs bsmh with rp,
                                            // savd with rp12, savtime with rdo1 and set3 with
                                            // rdo112, so insertDatasav must keep that pairing for
                                            // the dialog to show the saved state next time.
                                            mDBHELPER.insertDatasav(2,uname,bsmh,savd,savtime,ko,ko3,ko2,ko4,ko,ko3,ko);

                                        }catch(Exception s) {}
                                    } while (dba.moveToNext());
                                    try {
                                        dba.close();
                                        dba.deactivate();
                                    }catch(Exception s) {}
                                    }catch(Exception s) {
                                        runbasmh();
                                        Toast.makeText(Main11Activitym.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            catch(Exception s){
                                runbasmh();
                            }
                            try {
                                // The toast announces the restart; finishAffinity closes this
                                // task's activities and System.exit(0) then ends the process.
                                Toast.makeText(Main11Activitym.this, "سيتم الخروج من التطبيق يتم تشغيل التطبيق مرة اخرى", Toast.LENGTH_SHORT).show();
                                finishAffinity();
                                System.exit(0);
                            }
                            catch(Exception s){ }
                        } catch (Exception ex) {
                            runbasmh();
                            Toast.makeText(Main11Activitym.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Reached only when exiting failed, or when saving threw before the exit.
                        alretre.dismiss();

                    }
                });
                    viewNotification.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alretre.dismiss();
                        }
                    });

                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    if (alretre.getWindow() != null) {
                        alretre.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    alretre.show();


                } catch (Exception e) {
                }
            }
            else if(id == R.id.action_settings1){

                try {
                    // Re-runs every getprivandb request, refreshing permissions, summary, notices,
                    // currencies and balance.
                    getprivandb();
                } catch (Exception e) {
                   runbasmh();

                }
            }
            else if(id == R.id.bch){
                try {
                    // Opens changp; errors go to runbasmh, which returns "0" with no other effect.
                    Intent inp = new Intent(Main11Activitym.this, changp.class);
                    startActivity(inp);
                }catch (Exception dd){
                    runbasmh();
                }
            }
        }catch (Exception dso){
            runbasmh();
        }

        return super.onOptionsItemSelected(item);
    }

     @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
     // Every drawer tap ends by closing the drawer and returning true, which marks the item as
     // selected, unless an exception skips the closing.
     try {


         // Handle navigation view item clicks here.
         int id = item.getItemId();

         if (id == R.id.bchmtsrtymnb) {
             Intent inp = new Intent(Main11Activitym.this, Main5Activity.class);
             startActivity(inp);

         }
         else if (id == R.id.bchmtsrtymnb5) {
             Intent inp = new Intent(Main11Activitym.this, Main10Activity.class);
             startActivity(inp);

         }
         else if (id == R.id.bchmtsrty) {
             Intent inp = new Intent(Main11Activitym.this, Main3Activity.class);
             startActivity(inp);

         }
         else if (id == R.id.bchmtsrtyuse) {
             Intent inp = new Intent(Main11Activitym.this, Mainusey.class);
             startActivity(inp);

         }
         else if (id == R.id.butcreaacc) {
             Intent inp = new Intent(Main11Activitym.this, RgistActivityacc.class);
             startActivity(inp);

         }
         else if (id == R.id.bchrpomodt) {
             Intent inp = new Intent(Main11Activitym.this, TransAsmMod.class);
             startActivity(inp);

         }
        else if (id == R.id.bchrpo) {
             Intent inp = new Intent(Main11Activitym.this, ksemupoy.class);
             startActivity(inp);

         }
         else if (id == R.id.hrkhajmails) {
             Intent inp = new Intent(Main11Activitym.this, ksemupoysnd.class);
             startActivity(inp);

         }
         else if (id == R.id.bchmtsrtyoo) {
             Intent inp = new Intent(Main11Activitym.this, Main4Activity.class);
             startActivity(inp);

         } else if (id == R.id.hrkhajmail) {
             Intent inp = new Intent(Main11Activitym.this, kshtamen.class);
             startActivity(inp);

         }
         else if (id == R.id.bchm) {
             Intent inp = new Intent(Main11Activitym.this, changs.class);
             startActivity(inp);

         }
         else if (id == R.id.bchmtsrtymnb411) {

             try {
               // Informational dialog from layout_seccuss_dialogflav with no buttons wired here;
               // it closes by the dialog's default cancel behaviour.
               AlertDialog.Builder builder
                       = new AlertDialog.Builder(
                       Main11Activitym.this,R.style.AlertDialogTheme

               );

               View viewNotification = LayoutInflater.from(Main11Activitym.this)
                       .inflate(
                               R.layout.layout_seccuss_dialogflav,
                               (ConstraintLayout) findViewById(R.id.layoutdialogn)
                       );

               builder.setView(viewNotification);

               final AlertDialog alretre = builder.create();
               alretre.show();
             } catch (Exception e) {
             }

         }
         else if (id == R.id.bchmtsrtymnb11) {

             try {
             // Shows the layout_seccuss_dialogflav2 dialog; the next branch shows the same layout
             // under a different drawer id.
             AlertDialog.Builder builder
                     = new AlertDialog.Builder(
                     Main11Activitym.this,R.style.AlertDialogTheme

             );

             View viewNotification = LayoutInflater.from(Main11Activitym.this)
                     .inflate(
                             R.layout.layout_seccuss_dialogflav2,
                             (ConstraintLayout) findViewById(R.id.layoutdialogn)
                     );

             builder.setView(viewNotification);

             final AlertDialog alretrt = builder.create();
             alretrt.show();
             } catch (Exception e) {
             }

         }
         else if (id == R.id.bchmtsrtymnb41) {

             try {
             AlertDialog.Builder builder
                     = new AlertDialog.Builder(
                     Main11Activitym.this,R.style.AlertDialogTheme

             );

             View viewNotification = LayoutInflater.from(Main11Activitym.this)
                     .inflate(
                             R.layout.layout_seccuss_dialogflav2,
                             (ConstraintLayout) findViewById(R.id.layoutdialogn)
                     );

             builder.setView(viewNotification);

             final AlertDialog alretrt1 = builder.create();
             alretrt1.show();
             } catch (Exception e) {
             }

         }
         else if (id == R.id.bchmtsrtymnb1) {
             Intent inp = new Intent(Main11Activitym.this, Main6Activity.class);
             startActivity(inp);

         } else if (id == R.id.bchmtsrtymnb2) {
             Intent inp = new Intent(Main11Activitym.this, Main7Activity.class);
             startActivity(inp);

         } else if (id == R.id.bchmtsrtymnb3) {
             Intent inp = new Intent(Main11Activitym.this, Main8Activity.class);
             startActivity(inp);

         }
         else if (id == R.id.bchmtsstinm) {
             try {
                 // Same settings dialog as the options menu, but its "OK" saves and dismisses
                 // without ending the process.
                 AlertDialog.Builder builder = new AlertDialog.Builder(Main11Activitym.this, R.style.AlertDialogTheme);
                 View viewNotification = LayoutInflater.from(Main11Activitym.this)
                         .inflate(
                                 R.layout.layouts_dialogu,
                                 (ConstraintLayout) findViewById(R.id.layoutdialogn)
                         );
                 builder.setView(viewNotification);
                 ((TextView) viewNotification.findViewById(R.id.tetttital)).setText("الاعدادات");
                 final CheckBox rp=((CheckBox) viewNotification.findViewById(R.id.rbtn));
                 rp.setText("حفظ تسجيل الدخول");

                 final CheckBox rdo1=((CheckBox) viewNotification.findViewById(R.id.rbtnts));
                 rdo1.setText("سداد السلفة تلقائي");

                 final CheckBox rp12=((CheckBox) viewNotification.findViewById(R.id.rbtn12));
                 rp12.setText("السداد الافتراضي جنوب");

                 final CheckBox rdo112=((CheckBox) viewNotification.findViewById(R.id.rbtnts12));
                 rdo112.setText("عرض اسم صاحب الرقم");

                 // Two further checkboxes of the layout are looked up but neither read nor
                 // written.
                 CheckBox rpsa=((CheckBox) viewNotification.findViewById(R.id.rbtn12sf));

                 CheckBox rpsa1=((CheckBox) viewNotification.findViewById(R.id.rbtnts12gb));


                 ((Button) viewNotification.findViewById(R.id.btnaction)).setText("موافق");
                 ((Button) viewNotification.findViewById(R.id.btnactionm)).setText("الغاء");
                 ((ImageView) viewNotification.findViewById(R.id.imgresu)).setImageResource(R.drawable.ic_menu_settings_holo_light);

                 final AlertDialog alretre = builder.create();

                 String bsmh= "0";
                 String savd= "0";
                 String savtime= "0";
                 String set3= "0";



                 try {
                 DatabaseHelper mDBHELPER = new DatabaseHelper(this);

                 Cursor dba = mDBHELPER.getAllDatasa();
                 if(dba !=null&& dba.moveToFirst()){
                     try {
                     do {
                         try {
                             Login currentUser = new Login();
                             currentUser.UName = dba.getString(dba.getColumnIndex("UName"));
                             currentUser.UPsd = dba.getString(dba.getColumnIndex("UPsd"));
                             currentUser.MobileNo = dba.getString(dba.getColumnIndex("MobileNo"));
                             currentUser.DeviceSerial = dba.getString(dba.getColumnIndex("DeviceSerial"));
                             // Loading the flags also resets the session user and credential
                             // fields from the stored row.
                             SessionClass.Current = currentUser;
                             userId = dba.getString(dba.getColumnIndex("UName")).toString();
                             userPassword = dba.getString(dba.getColumnIndex("UPsd")).toString();
                             try {
                                 DeviceSerial = procls1.device(Main11Activitym.this);
                             }catch (Exception ex){
                                 Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();

                             }

                         try {
                             bsmh= dba.getString(dba.getColumnIndex("bsmh"));
                             savd= dba.getString(dba.getColumnIndex("savd"));
                             savtime= dba.getString(dba.getColumnIndex("savtime"));
                             set3= dba.getString(dba.getColumnIndex("set3"));



                             // As in the options-menu dialog, a non-numeric flag throws and the
                             // boxes keep their inflated state.
                             int a=Integer.valueOf(bsmh);
                             int a2=Integer.valueOf(savd);
                             int a3=Integer.valueOf(savtime);
                             int a4=Integer.valueOf(set3);


                             if(a==0){rp.setChecked(true);}
                             if(a3==100){rdo1.setChecked(true);}
                             if(a2==0){rp12.setChecked(true);}
                             if(a4==0){rdo112.setChecked(true);}



                         } catch (Exception ssd) {
                             runbasmh();
                         }

                         }catch(Exception s) {
                             runbasmh();
                         }


                     } while (dba.moveToNext());
                     dba.close();
                     dba.deactivate();
                     }catch (Exception s) {
                         runbasmh();
                         Toast.makeText(this, s.getMessage(), Toast.LENGTH_SHORT).show();
                     }
                 }
                 }catch (Exception s) {
                 }
                 viewNotification.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         try {
                             int ko=1;
                             int ko2=1;
                             int ko3=1;
                             int ko4=1;

                             // Same mapping as the options dialog: checked rp, rp12 and rdo112
                             // store 0, checked rdo1 stores 100, and unchecked boxes store 1.
                             if(rp.isChecked()){ko=0;}
                             else{ko=1;}
                             if(rdo1.isChecked()){ko2=100;}
                             else{ko2=1;}
                             if(rp12.isChecked()){ko3=0;}
                             else{ko3=1;}
                             if(rdo112.isChecked()){ko4=0;}
                             else{ko4=1;}
                             String bsmh= "0";
                             String savd= "0";
                             String savtime= "0";
                             try {
                                 DatabaseHelper mDBHELPER = new DatabaseHelper(Main11Activitym.this);
                                 Cursor dba = mDBHELPER.getAllData();
                                 if(dba !=null&& dba.moveToFirst()){
                                     try {
                                     do {
                                         try {
                                             String uname = dba.getString(dba.getColumnIndex("UName"));
                                             bsmh= dba.getString(dba.getColumnIndex("UPsd"));
                                             savd= dba.getString(dba.getColumnIndex("MobileNo"));
                                             savtime= dba.getString(dba.getColumnIndex("DeviceSerial"));

                                             // Same argument order as the options dialog, so both
                                             // dialogs write and read the flags identically.
                                             mDBHELPER.insertDatasav(2,uname,bsmh,savd,savtime,ko,ko3,ko2,ko4,ko,ko3,ko);

                                         }catch(Exception s) {}
                                     } while (dba.moveToNext());
                                     try {
                                         dba.close();
                                         dba.deactivate();
                                     }catch(Exception s) {}
                                     }catch(Exception s) {
                                         runbasmh();
                                         Toast.makeText(Main11Activitym.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                                     }
                                 }
                             }
                             catch(Exception s){
                                 runbasmh();
                             }
                         } catch (Exception ex) {
                             runbasmh();
                             Toast.makeText(Main11Activitym.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                         }
                         // Closes the dialog after saving; this path doesn't exit, so the new
                         // flags only matter to code that reads them later.
                         alretre.dismiss();

                     }
                 });
                 viewNotification.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         alretre.dismiss();
                     }
                 });

                 if (alretre.getWindow() != null) {
                     alretre.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                 }
                 alretre.show();


             } catch (Exception e) {
             }

         }

         else if (id == R.id.bchmtsrtymnb31) {
             try {
             // Opens the store listing in the Play Store app only; if that app is missing, the
             // exception is dropped silently.
             Intent settingsIntent = new Intent(Intent.ACTION_VIEW);
             String playStoreLinkAddres="https://play.google.com/store/apps/details?id=com.bravovex.AlsareeaCkash";
             settingsIntent.setData(Uri.parse(playStoreLinkAddres));
             settingsIntent.setPackage("com.android.vending");
             startActivity(settingsIntent);
             } catch (Exception e) {
             }

         }
         else if (id == R.id.bchmtsrtymnb21) {
              try {
              // Shares a plain-text invitation with the store link through the system chooser of
              // ACTION_SEND targets.
              Intent intent = new Intent();
              intent.setAction(Intent.ACTION_SEND);
              intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق وتمتع بالعديد من المميزات " +
                      "https://play.google.com/store/apps/details?id=com.bravovex.AlsareeaCkash");
              intent.setType("text/plain");
              startActivity(intent);
              } catch (Exception e) {
              }
           }
         else if (id == R.id.bchmtsrtymnb4) {
             Intent inp = new Intent(Main11Activitym.this, Main9Activity.class);
             startActivity(inp);

         }
         else if (id == R.id.bchmtsrtymnb4119) {

             try {
                 // Same exit sequence as onBackPressed, but offered from the drawer and
                 // cancelable.
                 AlertDialog.Builder builder = new AlertDialog.Builder(this);
                 builder.setTitle("خروج");
                 builder.setMessage("هل تريد الخروج من التطبيق ??");

                 builder.setPositiveButton("نعم اريد الخروج!", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                         Intent intent = new Intent(Intent.ACTION_MAIN);
                         intent.addCategory(Intent.CATEGORY_HOME);
                         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                         startActivity(intent);
                         finish();
                         System.exit(0);
                     }
                 });

                 builder.setNegativeButton("ليس الان", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                         dialog.dismiss();
                     }
                 });

                 AlertDialog alert1 = builder.create();
                 alert1.show();
             }
             catch (Exception dssa){
                 runbasmh();
             }

         }
         // Closes the drawer from the start edge after any handled or unhandled id.
         DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
         drawer.closeDrawer(GravityCompat.START);
     }catch (Exception s){

     }
        return true;
    }

    /**
     * Opens WhatsApp directly with a greeting; the "jid" extra names the chat target, and without
     * WhatsApp installed startActivity throws and the toast shows the message.
     */
    public void sendwtsopIO(){

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra("jid", "967700000000" + "@s.whatsapp.net");
            intent.putExtra(Intent.EXTRA_TEXT, "مرحبا");
            intent.setPackage("com.whatsapp");
            startActivity(intent);
            intent.setType("text/plain");

        } catch (Exception v) {
            Toast.makeText(this, v.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the first account row from getCurrencttytamagma and shows its PROHSABYR amount on
     * insuranceView. The request is asynchronous, so the method returns "0" before any response
     * arrives.
     */
    public String ruiuooptnbasmh() {
        try {
            new RSA(0);
            // Uses the literal "null" when the session user has no name; if SessionClass.Current
            // itself is null this throws and the outer catch shows a toast.
            String Oracolk = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
            final String[] DataM = {"0", "1"};

            try {
                String dtItem1 = "0";
                String dtItem2 = "0";
                // Every request field is fixed except PROPIAN, which carries the user name; the
                // numbers parse to 0 and 0.0.
                String dtItem3 = "2099/12/31";
                String dtItem4 = Oracolk;
                double dtItem6 = Double.parseDouble(dtItem1);
                String dtItem7 = dtItem3;
                String dtItem8 = "يمني";
                NEmbl OjT = new NEmbl();
                OjT.PROOCRGM = Integer.parseInt(dtItem2);
                OjT.PROTRIH = dtItem3;
                OjT.PROPIAN = dtItem4;
                OjT.PROHSABYR = dtItem6;
                OjT.PROHSABTPP = dtItem7;
                OjT.PRORAMZAMLH = dtItem8;

                Call<List<NEmbl>> getOneMov = currencyService.getCurrencttytamagma(OjT.PROOCRGM,OjT.PROTRIH,OjT.PROPIAN,OjT.PROHSABYR,OjT.PROHSABTPP,OjT.PRORAMZAMLH);
                getOneMov.enqueue(new Callback<List<NEmbl>>() {
                    @Override
                    public void onResponse(Call<List<NEmbl>> call, Response<List<NEmbl>> response) {
                        // An unsuccessful response changes nothing; only a 2xx reply updates
                        // currencylit and the insurance view.
                        if (response != null && response.isSuccessful()) {
                            Double amm1;
                            try {

                                currencylit = response.body();
                                ArrayList<Object> arrayList = new ArrayList<Object>();
                                arrayList.add(response.body().get(0).PROOCRGM);
                                arrayList.add(response.body().get(0).PROTRIH);
                                arrayList.add(response.body().get(0).PROPIAN);
                                arrayList.add(response.body().get(0).PROHSABYR);

                                // substring(0, 10) throws when PROTRIH has fewer than 10
                                // characters, and the catch below then returns without touching
                                // insuranceView.
                                String ala = response.body().get(0).PROTRIH.substring(0, 10);
                                try {
                                    int ttrt = response.body().get(0).PROOCTTP;
                                }catch (Exception e){

                                }
                                Double newRemainb = 0.0;
                                Double newRemainbb = 0.0;
                                String amountText = String.valueOf(response.body().get(0).PROHSABYR);
                                amm1 = response.body().get(0).PROHSABYR;
                                float col = Float.valueOf(amountText);
                                // negative balance goes to the second slot, positive to the first
                                if (amm1 < 0) {
                                    newRemainbb = amm1;
                                }
                                else {
                                    newRemainb = amm1;
                                }
                                try {
                                    String dmm1 = response.body().get(0).PROHSABTPP;
                                }catch (Exception e){}
                                if (newRemainbb < 0) {newRemainbb = newRemainbb * -1.0;}
                                DataM[0] =String.valueOf(String.format("%.0f", newRemainb));
                                DataM[1] =String.valueOf(String.format("%.0f", newRemainbb));
                                String destransf =response.body().get(0).PRORAMZAMLH;
                            } catch (Exception x) {
                                return;
                            }
                            try {
                                int valorD =response.body().get(0).PROOCRGM;
                            }catch (Exception e){}
                            try {
                                double val = Double.valueOf(DataM[0].toString());
                                double val2 = Double.valueOf(DataM[1].toString());
                                double val_str =  Double.valueOf(String.format("%.0f",val));
                                double val2_str =  Double.valueOf(String.format("%.0f",val2));
                                String surrged;

                                if (val_str > val2_str) {surrged =String.valueOf(String.format("%.0f",val_str));}
                                else if (val2_str > val_str) {surrged =String.valueOf(String.format("%.0f",val2_str));}
                                else if (val2_str == val_str) {surrged =String.valueOf(String.format("%.0f",val_str));}


                            }catch (Exception j){}
                            try {
                                insuranceView.setVisibility(View.VISIBLE);
                                // Rounds to two places with Locale.US so the formatted text uses a
                                // dot and ASCII digits that Double.valueOf can read back.
                                try {amm1 = Double.valueOf(String.format(Locale.US, "%.2f", amm1));}catch (Exception e){}
                                // Negative means an amount held for the user: its absolute value
                                // is shown on the backs2 colour. Zero and positive amounts use the
                                // mred colour with their own wording. Example: -12.5 shows
                                // "12.50".
                                if(amm1<0){
                                    insuranceView.setText(" التامين لكم\n(" +String.format(Locale.US, "%.2f", amm1*-1.0) + ")يمني");
                                    insuranceView.setBackgroundColor(insuranceView.getContext().getResources().getColor(R.color.backs2));
                                    insuranceView.setTextColor(insuranceView.getContext().getResources().getColor(R.color.black));
                                }
                                else {
                                    if (amm1==0) {
                                            insuranceView.setText(" التامين \n(" +String.format(Locale.US, "%.2f", amm1) + ")يمني");
                                            insuranceView.setBackgroundColor(insuranceView.getContext().getResources().getColor(R.color.mred));
                                            insuranceView.setTextColor(insuranceView.getContext().getResources().getColor(R.color.black));
                                        }
                                        else {
                                        insuranceView.setText(" التامين  عليكم \n(" +String.format(Locale.US, "%.2f", amm1) + ")يمني");
                                        insuranceView.setTextColor(insuranceView.getContext().getResources().getColor(R.color.black));
                                        insuranceView.setBackgroundColor(insuranceView.getContext().getResources().getColor(R.color.mred));
                                    }
                                }

                            }catch (Exception g){
                                Toast.makeText(Main11Activitym.this, g.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                    @Override
                    public void onFailure(Call<List<NEmbl>> call, Throwable t) {
                        // A network failure shows the Throwable's message in a toast and leaves
                        // insuranceView as it was.
                        Toast.makeText(Main11Activitym.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (Exception h){}

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return "0";
    }

    /**
     * Sends up to five requests that don't wait for each other: permissions, summary, notices,
     * currency list, and the balance chained after the currency list. The credential-based ones
     * need userId, userPassword and DeviceSerial already set. The currency part sits in a separate
     * try after the others, so it still runs when they fail.
     */
    public void getprivandb() {
        try {
            try {
                modelex modelt = new modelex();
                RSA dida = new RSA(0);
                // The credential string is three encryptServerq outputs joined by ":::", in the
                // order user, password, device; the same layout is built for every authenticated
                // request in this method.
                modelt.a1 = dida.encryptServerq(userId) + ":::" + dida.encryptServerq(userPassword) + ":::" + dida.encryptServerq(DeviceSerial);
                modelt.a4 = userId;
                try {
                    final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // This check also accepts a device without a mobile radio, where
                    // getNetworkInfo returns null for TYPE_MOBILE.
                    if (mWifi.getState() != NetworkInfo.State.CONNECTED && (mMobile == null || mMobile.getState() != NetworkInfo.State.CONNECTED)) {
                    } else {
                        // Asks the server for the permission rows of this user; the reply reveals
                        // menus and panels but never hides them again.
                        Call<List<modelex>> getOneMov = ordService.vvgpooetff(modelt);
                        getOneMov.enqueue(new Callback<List<modelex>>() {

                            @Override
                            public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                try {

                                    if (response != null && response.isSuccessful()) {

                                        try {

                                            Orderlist = response.body();
                                            ArrayList<String> arrayList = new ArrayList<String>();
                                            clio=0;
                                            // Row 0 carries the banner text; every later row is a
                                            // code in a1 and a flag in a4, and only flag "1" has
                                            // an effect. Example: row {"1001", "1"} shows
                                            // sndtrans.
                                            for (int j = 0; j < response.body().size(); j++) {
                                                try {
                                                    String uti = response.body().get(j).a1;
                                                    String uut = response.body().get(j).a4;
                                                    arrayList.add(uti);
                                                    arrayList.add(uut);
                                                    sl7s = uti;
                                                    sdf = uut;
                                                    clio=clio+1;
                                                    // the first row carries the marquee text, the others are permission codes
                                                    if(j==0){
                                                        // Compares only lengths: the banner is replaced when
                                                        // the new a1 differs in length from the current
                                                        // text, and new text of equal length leaves it
                                                        // unchanged.
                                                        int lagv=marqueeText.getText().toString().length();
                                                        if(sl7s.length()!=lagv){
                                                            marqueeText.setText(sl7s); }}
                                                    else {
                                                        // Code 1009 reveals entry 0 of the third drawer
                                                        // group and the change-password panel; the drawer
                                                        // groups are indexed 0, 1 and 2 in menu order.
                                                        if (sl7s.equals("1009") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(2);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(0).setVisible(true);
                                                            } catch (Exception mm) { }
                                                            changePasswordLayout.setVisibility(View.VISIBLE);
                                                        } else if (sl7s.equals("1010") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(0);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(3).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1019") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(0);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(6).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1012") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(1);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(4).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1011") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(1);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(3).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(0);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(4).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1018") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(2);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(4).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1017") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(2);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(3).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1016") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(2);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(2).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1015") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(2);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(1).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1014") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(0);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(1).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1013") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(1);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(1).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(0);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(2).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1005") && sdf.equals("1")) {

                                                        } else if (sl7s.equals("1001") && sdf.equals("1")) {
                                                            // 1001 shows the send-transfer panel; 1004 shows the
                                                            // order grid and bank-transfer panels.
                                                            sndtrans.setVisibility(View.VISIBLE);
                                                        } else if (sl7s.equals("1004") && sdf.equals("1")) {
                                                            OrderiGrd.setVisibility(View.VISIBLE);
                                                            bankTransferLayout.setVisibility(View.VISIBLE);
                                                        } else if (sl7s.equals("1002") && sdf.equals("1")) {
                                                            // 1002 shows the order panel plus entry 0 of the
                                                            // second group and entry 5 of the first; 1008
                                                            // reveals only that entry 5.
                                                            order.setVisibility(View.VISIBLE);
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(1);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(0).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(0);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(5).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1008") && sdf.equals("1")) {
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(0);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(5).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        } else if (sl7s.equals("1003") && sdf.equals("1")) {
                                                            // 1003 shows the order grid and the Orderi panel,
                                                            // and reveals entry 0 of the second group.
                                                            OrderiGrd.setVisibility(View.VISIBLE);
                                                            Orderi.setVisibility(View.VISIBLE);
                                                            try {
                                                                Menu menu = NavigationVie.getMenu();
                                                                MenuItem itemb = menu.getItem(1);

                                                                SubMenu subMenuC = itemb.getSubMenu();
                                                                subMenuC.getItem(0).setVisible(true);
                                                            } catch (Exception mm) {
                                                            }
                                                        }
                                                    }
                                                    // Restores sl7s to row 0's text after each row, so
                                                    // after the loop it holds the banner text.
                                                    sl7s = response.body().get(0).a1;
                                                } catch (Exception gg) {
                                                    Toast.makeText(Main11Activitym.this, gg.getMessage(), Toast.LENGTH_SHORT).show();
                                                    runbasmh();
                                                }
                                            }
                                        } catch (Exception mm) {
                                            Toast.makeText(Main11Activitym.this, mm.getMessage(), Toast.LENGTH_SHORT).show();
                                            runbasmh();
                                        }

                                    } else {

                                    }
                                } catch (Exception dsq) {
                                    Toast.makeText(Main11Activitym.this, dsq.getMessage(), Toast.LENGTH_SHORT).show();
                                    runbasmh();
                                }

                            }


                            // A failed permission request leaves menus and panels as onCreate set
                            // them.
                            @Override
                            public void onFailure(Call<List<modelex>> call, Throwable t) {
                            }
                        });
                    }

                } catch (Exception s) {
                    Toast.makeText(this, s.getMessage(), Toast.LENGTH_SHORT).show();
                    runbasmh();

                }



            }catch (Exception x){
                Toast.makeText(this, x.getMessage(), Toast.LENGTH_SHORT).show();
                runbasmh();

            }
            try {
                // Sends the same summary request as the spinner listeners and parses the reply
                // into the same views.
                final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mWifi.getState() != NetworkInfo.State.CONNECTED && mMobile.getState() != NetworkInfo.State.CONNECTED) {

                } else {

                    try{
                        int depostit =spinnercutycy.getSelectedItemPosition();
                        // getSelectedItem returns null when the spinner has no adapter or items,
                        // so toString throws, the catch below takes over, and no summary request
                        // is sent.
                        String newRemainb = spnLocale.getSelectedItem().toString();
                        PROSOFTTMHMLllm model=new PROSOFTTMHMLllm();
                        model.HSABT= DeviceSerial;
                        model.MGHSAB=0.0;
                        model.RGMFATSQ= depostit;
                        model.NFOSRQP =20;
                        model.TRIHFAQ ="2022-12-12";
                        model.PIANFSQ ="0";
                        model.TPSQFA =1;
                        model.FATP =0;
                        model.SCMKZ ="0";
                        model.FARID =1;
                        model.RMZAMLH =newRemainb;
                        model.SARFAMLH =1.0;
                        model.MRTC = userPassword;
                        model.PROZPAINNO =userId;
                        new RSA(0);

                        Call<String> call = transeService.Transnlog(model);

                        try{
                            call.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    try {
                                        if(response!=null&&response.isSuccessful()) {

                                            try {
                                                String Error = ""+response.body();
                                                String startdata = Error.split(":oo:")[0].toString();
                                                infoText1.setText(Error.split(":oo:")[1].toString().trim());
                                                infoText2.setText(Error.split(":oo:")[2].toString().trim());
                                                infoText3.setText(Error.split(":oo:")[3].toString().trim());
                                                infoText4.setText(Error.split(":oo:")[4].toString().trim());
                                                actionButton1.setText(Error.split(":oo:")[5].toString().trim());
                                                actionButton2.setText(Error.split(":oo:")[6].toString().trim());
                                                // Same zero-balance rule as in the spinner
                                                // listeners: an exact match leaves amountText
                                                // unchanged and skips the insurance lookup.
                                                if(startdata.equals("  اجمالي الرصيد لكم  0.00 يمني")){}
                                                else {amountText.setText(startdata);ruiuooptnbasmh();}

                                            }
                                            catch (Exception du){
                                                runbasmh();

                                            }

                                        }
                                        else{
                                            try {
                                                // An unsuccessful reply has a null body, so this
                                                // parse throws at index 1 and the catch returns
                                                // without changing any view.
                                                String Error = ""+response.body();
                                                String startdata = Error.split(":oo:")[0].toString();
                                                infoText1.setText(Error.split(":oo:")[1].toString().trim());
                                                infoText2.setText(Error.split(":oo:")[2].toString().trim());
                                                infoText3.setText(Error.split(":oo:")[3].toString().trim());
                                                infoText4.setText(Error.split(":oo:")[4].toString().trim());
                                                actionButton1.setText(Error.split(":oo:")[5].toString().trim());
                                                actionButton2.setText(Error.split(":oo:")[6].toString().trim());
                                                if(startdata.equals("  اجمالي الرصيد لكم  0.00 يمني")){}
                                                else {amountText.setText(startdata);ruiuooptnbasmh();}

                                            }
                                            catch (Exception du){
                                                runbasmh();

                                            }

                                        }
                                    } catch (Exception h) {

                                        runbasmh();
                                    }
                                }
                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    runbasmh();
                                }

                            });
                        } catch (Exception e){
                            runbasmh();
                        }

                    } catch (Exception c) {
                        try {
                            runbasmh();
                        }catch (Exception cs) {

                        } }

                }
            }catch (Exception s) {
                try {
                    runbasmh();
                }catch (Exception cs) {

                }
            }

            // Notice request: des carries the plain user id, datf the encrypted credential string,
            // and the rest are fixed values.
            opraty vehicle = new opraty();
            vehicle.mobile = "0";
            vehicle.des =userId;
            vehicle.nbv = 0.0F;
            vehicle.tn = "0";
            vehicle.ty = "0";
            vehicle.tyo = "0";
            RSA secure = new RSA(0);
            vehicle.datf =secure.encryptServerq(userId)+":::"+secure.encryptServerq(userPassword)+":::"+secure.encryptServerq(DeviceSerial);
            vehicle.datt="2020-12-12";
            Call<List<opraty>> call = currencyService.Tranuysinnmnonot(vehicle);

            try {
                call.enqueue(new Callback<List<opraty>>() {
                    @Override
                    public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                        // Each notice is handled in its own try, so one bad entry is skipped and
                        // the loop goes on; an unsuccessful reply shows nothing.
                        if(response!=null&&response.isSuccessful()){
                            for(int i=0;i< response.body().size();i++){
                                try {
                                    String newRemainb=response.body().get(i).mobile;
                                    String name=response.body().get(i).des;
                                    String price=response.body().get(i).ty;

                                    // des must be numeric; it becomes the notification id, and a
                                    // non-numeric value throws and skips this notice entirely.
                                    int id=Integer.valueOf(name);
                                    // English month, weekday and AM/PM names become Arabic
                                    newRemainb=(newRemainb.replace("January",	"يناير").
                                            replace("February","فبراير").replace("March","مارس").
                                            replace("April","ابريل").replace("May","مايو").
                                            replace("June","يونيو").replace("July","يوليو").
                                            replace("August","أغسطس").
                                            replace("September","سبتمبر").replace("October","اكتوبر").
                                            replace("November","نوفمبر").replace("December","ديسمبر")
                                    ).replace("Saturday","السبت").replace("Sunday","الاحد")
                                            .replace("Monday","الاثنين").replace("Tuesday","الثلاثاء")
                                            .replace("Wednesday","الاربعاء").replace("Thursday","الخميس")
                                            .replace("Friday","الجمعة").replace("PM","مساء")
                                            .replace("AM","صباحآ");

                                    // A notice whose ty is "1" or equals the user id also gets an
                                    // in-app dialog; every other notice only gets the system
                                    // notification.
                                    boolean f=price.equals("1");
                                    if(f||price.equals(userId)){
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Main11Activitym.this,R.style.AlertDialogTheme);
                                        View viewDialog = LayoutInflater.from(Main11Activitym.this)
                                                .inflate(
                                                        R.layout.layout_seccuss_dialog,
                                                        (ConstraintLayout) findViewById(R.id.layoutdialogon)
                                                );
                                        // Both branches start the slide_down animation and set the
                                        // view visible, so the prior visibility makes no
                                        // difference.
                                        Animation animSlideUp= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);

                                        if(viewDialog.getVisibility()==View.INVISIBLE) {
                                            viewDialog.startAnimation(animSlideUp);
                                            viewDialog.setVisibility(View.VISIBLE);
                                        }else{
                                            viewDialog.startAnimation(animSlideUp);
                                            viewDialog.setVisibility(View.VISIBLE);

                                        }
                                        builder.setView(viewDialog);
                                        ((TextView)viewDialog.findViewById(R.id.tetttital)).setText("اشعار جديد");
                                        ((TextView)viewDialog.findViewById(R.id.tetttital)).setTextSize(26);
                                        ((LinearLayout) viewDialog.findViewById(R.id.saog)).setVisibility(View.GONE);
                                        ((TextView) viewDialog.findViewById(R.id.TextMessgrd)).setVisibility(View.GONE);
                                        TextView tir=((TextView) viewDialog.findViewById(R.id.TextMessg));
                                        ((TextView) viewDialog.findViewById(R.id.TextMessg)).setText(""+newRemainb);
                                        ((TextView)  viewDialog.findViewById(R.id.TextMessg)).setTextSize(18);
                                        ((Button)viewDialog.findViewById(R.id.btnaction)).setText("مواف\u0640ق");
                                        ((Button)viewDialog.findViewById(R.id.btnaction)).setScaleX(2);
                                        ((Button)viewDialog.findViewById(R.id.btnaction)).setScaleY(1);
                                        ((Button)viewDialog.findViewById(R.id.btnactionm)).setVisibility(View.GONE);
                                        ((ImageView) viewDialog.findViewById(R.id.imgresu)).setImageResource(R.drawable.ic_notification);

                                        final AlertDialog alret = builder.create();
                                        Drawable imgk=null;
                                        // getDrawable(int) on Context exists from API 21. Below
                                        // that imgk stays null, the next line throws, and the
                                        // catch skips both the dialog and the notification for
                                        // this notice.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            imgk=getDrawable(R.drawable.mjic);
                                        }
                                        int h = imgk.getIntrinsicHeight();
                                        int w = imgk.getIntrinsicWidth();
                                        // setCompoundDrawables draws with the bounds already set,
                                        // so they must be set first; the top of 10 shifts the icon
                                        // down 10 pixels above the message text.
                                        imgk.setBounds(0, 10, w, h );
                                        tir.setCompoundDrawables(null, imgk, null, null);
                                        viewDialog.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alret.dismiss();
                                            }
                                        });

                                        if (alret.getWindow() != null) {
                                            alret.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        alret.show();
                                        // The dialog path and the plain path post the same
                                        // notification with the same id and text.
                                        mnop.notify(Main11Activitym.this, "API    ",id, newRemainb );
                                    }else{

                                        mnop.notify(Main11Activitym.this, "API    ",id, newRemainb );
                                    }

                                } catch (Exception t) {
                                    runbasmh();

                                }

                            }
                        }
                        else{
                            runbasmh();

                        }
                    }

                    @Override
                    public void onFailure(Call<List<opraty>> call, Throwable t) {
                        runbasmh();
                    }

                });
            } catch (Exception erer) {
                runbasmh();
                }

        } catch (Exception ex) {
            runbasmh();
        }
            // Currency and balance part: it runs after the earlier parts even if they threw, and
            // it has its own connectivity check.
            try {

                try {
                    final RSA secure = new RSA(0);
                    final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                    NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // When offline, the currency spinner is reset to the static array instead of
                    // the server list.
                    if (mWifi.getState() != NetworkInfo.State.CONNECTED && (mMobile == null || mMobile.getState() != NetworkInfo.State.CONNECTED)) {
                        try {
                            String[] locales = getResources().getStringArray(R.array.spinnercurrencyitems);
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, locales);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spnLocale.setAdapter(adapter);
                        } catch (Exception dsad) {
                             runbasmh();
                            Toast.makeText(Main11Activitym.this, dsad.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            // Sends only the encrypted credential string; each returned
                            // CurrencyModel contributes its PRORAMZAMLH code to the spinner list.
                            String dtItem2=secure.encryptServerq(userId)+":::"+secure.encryptServerq(userPassword)+":::"+secure.encryptServerq(DeviceSerial);
                            final Call<List<CurrencyModel>> currencynbv = currencyService.getCurrencynbv(dtItem2);
                            try {
                                currencynbv.enqueue(new Callback<List<CurrencyModel>>() {
                                    @Override
                                    public void onResponse(Call<List<CurrencyModel>> call, final Response<List<CurrencyModel>> response) {
                                        try {


                                            if (response != null && response.isSuccessful()) {
                                                try {

                                                    currencylist = response.body();
                                                    ArrayList<String> arrayList = new ArrayList<String>();
                                                    // A null element throws inside the per-element try
                                                    // and is skipped, so the spinner list can be shorter
                                                    // than the response.
                                                    for (int j = 0; j < response.body().size(); j++) {
                                                        try {
                                                            String uti = response.body().get(j).PRORAMZAMLH;
                                                            arrayList.add(uti);
                                                        } catch (Exception dx) {
                                                        }
                                                    }
                                                    // Chained balance request: the currency is fixed to
                                                    // the local-currency text rather than the spinner
                                                    // choice, TRIHFAQ carries the credential string, and
                                                    // HSABT and MRTC are "0".
                                                    String newRemainb = "يمني";
                                                    PROSOFTTMHMLllm model=new PROSOFTTMHMLllm();
                                                    model.HSABT="0";
                                                    model.MGHSAB=0.0;
                                                    model.RGMFATSQ=0;
                                                    model.NFOSRQP =20;
                                                    model.TRIHFAQ =secure.encryptServerq(userId) + ":::" + secure.encryptServerq(userPassword) + ":::" + secure.encryptServerq(DeviceSerial);
                                                    model.PIANFSQ ="0";
                                                    model.TPSQFA =1;
                                                    model.FATP =0;
                                                    model.SCMKZ ="0";
                                                    model.FARID =1;
                                                    model.RMZAMLH =newRemainb;
                                                    model.SARFAMLH =1.0;
                                                    model.MRTC ="0";
                                                    model.PROZPAINNO =userId;

                                                    try {
                                                    new RSA(0);

                                                    Call<String> call0 = transeService.Trayutcznsnkm(model);
                                                    call0.enqueue(new Callback<String>() {
                                                        @Override
                                                        public void onResponse(Call<String> call, Response<String> response) {
                                                            try {
                                                            // On an unsuccessful reply the balance view shows
                                                            // the status code. If response itself is null,
                                                            // response.code() throws and the outer catch returns
                                                            // without storing anything.
                                                            if (response == null || !response.isSuccessful()) {
                                                                txtbalace.setText("" + response.code());
                                                                try {
                                                                    LinearLayout header = (LinearLayout) NavigationVie.getHeaderView(0);

                                                                    TextView tddax2 = (TextView) header.findViewById(R.id.subtxc);
                                                                    tddax2.setText("" + String.valueOf("" + response.body()));
                                                                }catch (Exception j){
                                                                    Toast.makeText(Main11Activitym.this, j.getMessage(), Toast.LENGTH_SHORT).show();

                                                                }

                                                                // Stores the raw body as Namei even on failure; the
                                                                // parse below then usually fails, so only Namei is
                                                                // written before commit.
                                                                SharedPreferences dd = PreferenceManager.getDefaultSharedPreferences(Main11Activitym.this);
                                                                SharedPreferences.Editor editor = dd.edit();

                                                                editor.putString("Namei", ""+String.valueOf(""+response.body()));
                                                                String temp=""+String.valueOf(""+response.body());

                                                                try{
                                                                    // Takes the third ':'-separated part and splits it
                                                                    // on '-'. Example: body "a:b:N-C-M" stores Nameacc
                                                                    // "N" and Namemobil "M", ignoring "C"; fewer parts
                                                                    // throw and both keys are skipped.
                                                                    temp=temp.split(":")[2];
                                                                    String username = temp.split("-")[0];
                                                                    String mobile=temp.split("-")[2];
                                                                    editor.putString("Nameacc", username);
                                                                    editor.putString("Namemobil", mobile);
                                                                }catch (Exception e){ }
                                                                // commit writes synchronously before the early
                                                                // return, so Namei is saved even on this path.
                                                                editor.commit();
                                                                return;
                                                            }

                                                                try {
                                                                    // On success the balance view shows the whole body;
                                                                    // a failure here returns before the header and
                                                                    // preferences are updated.
                                                                    txtbalace.setText(""+String.valueOf(""+response.body()));
                                                                }catch (Exception r){
                                                                    Toast.makeText(Main11Activitym.this, r.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    runbasmh();
                                                                    return;
                                                                }
                                                            } catch (Exception e) {
                                                                return;
                                                            }
                                                                try {
                                                                    LinearLayout header = (LinearLayout) NavigationVie.getHeaderView(0);

                                                                    TextView tddax = (TextView) header.findViewById(R.id.maintxc);

                                                                    TextView tddax2 = (TextView) header.findViewById(R.id.subtxc);
                                                                    // The drawer header's subtitle mirrors the same
                                                                    // balance text.
                                                                    tddax2.setText("" + String.valueOf("" + response.body()));
                                                                }catch (Exception j){
                                                                    Toast.makeText(Main11Activitym.this, j.getMessage(), Toast.LENGTH_SHORT).show();

                                                                }

                                                                try {

                                                                    // Same preference layout as the failure path: Namei
                                                                    // gets the full body, Nameacc and Namemobil the
                                                                    // parsed parts when present.
                                                                    SharedPreferences dd = PreferenceManager.getDefaultSharedPreferences(Main11Activitym.this);
                                                                    SharedPreferences.Editor editor = dd.edit();

                                                                    editor.putString("Namei", ""+String.valueOf(""+response.body()));
                                                                    String temp=""+String.valueOf(""+response.body());

                                                                    try{
                                                                        temp=temp.split(":")[2];
                                                                        String username = temp.split("-")[0];
                                                                        String mobile=temp.split("-")[2];
                                                                        editor.putString("Nameacc", username);
                                                                        editor.putString("Namemobil", mobile);
                                                                    }catch (Exception e){ }
                                                                    editor.commit();
                                                                }catch (Exception x){
                                                                    Toast.makeText(Main11Activitym.this, x.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    runbasmh();
                                                                }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<String> call, Throwable t) {
                                                            Toast.makeText(Main11Activitym.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                                                            runbasmh();
                                                        }
                                                    });
                                                    } catch (Exception x) {
                                                    }

                                                    try {
                                                        // Runs right after the balance request is queued,
                                                        // without waiting for it, replacing the static
                                                        // currencies with the server's codes.
                                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Main11Activitym.this, android.R.layout.simple_spinner_item, arrayList);
                                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        spnLocale.setAdapter(adapter);
                                                    } catch (Exception x) {
                                                        runbasmh();
                                                        Toast.makeText(Main11Activitym.this, x.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }

                                                } catch (Exception cxx) {
                                                    runbasmh();
                                                    Toast.makeText(Main11Activitym.this, cxx.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                            } else {
                                                // An unsuccessful currency reply shows its body in a
                                                // toast, which reads "null" because Retrofit leaves
                                                // the body empty for error statuses.
                                                Toast.makeText(Main11Activitym.this, ""+String.valueOf(response.body()), Toast.LENGTH_SHORT).show();

                                                runbasmh();
                                            }
                                        } catch (Exception e) {
                                            runbasmh();

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                                        runbasmh();
                                    }
                                });
                            } catch (Exception ddd) {
                                runbasmh();
                            }
                        } catch (Exception ssd) {
                            runbasmh();
                            Toast.makeText(Main11Activitym.this, ssd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception dsad) {
                    runbasmh();
                    Toast.makeText(Main11Activitym.this, dsad.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }catch (Exception sexx){
                 runbasmh();
                Toast.makeText(this, sexx.getMessage(), Toast.LENGTH_SHORT).show();
            }

    }


    /**
     * Same WhatsApp intent as sendwtsopIO with a different greeting; it is used by the Whats view.
     */
    public void sendwtsop(){
        try{
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra("jid", "967700000000" + "@s.whatsapp.net");
        intent.putExtra(Intent.EXTRA_TEXT, "السلام عليكم ورحمة الله وبركاته  ");
        intent.setPackage("com.whatsapp");
        startActivity(intent);}
        catch(Exception d){
            Toast.makeText(this, d.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Logout: reads the current flags, keeps the rdo1, rp12 and rdo112 settings, writes the
     * rp-related positions back as 1 (unchecked) for every login row, then ends the process. It
     * returns "0" only if the exit fails.
     */
    public String Esduisph(){
        String bsmh= "0";
        String savd= "0";
        String savtime= "0";
        String set3= "0";
        // Start from 1, the unchecked value, so a flag that can't be read is stored as unchecked.
        int ko2 = 1;
        int ko3 = 1;
        int ko4 = 1;
        try {
            DatabaseHelper mDBHELPERwa = new DatabaseHelper(this);
            Cursor dba = mDBHELPERwa.getAllDatasa();
            if (dba != null && dba.moveToFirst()) {
                try {
                do {
                    try {

                        Login currentUser = new Login();
                        currentUser.UName = dba.getString(dba.getColumnIndex("UName"));
                        currentUser.UPsd = dba.getString(dba.getColumnIndex("UPsd"));
                        currentUser.MobileNo = dba.getString(dba.getColumnIndex("MobileNo"));
                        currentUser.DeviceSerial = dba.getString(dba.getColumnIndex("DeviceSerial"));
                        SessionClass.Current = currentUser;



                        bsmh = dba.getString(dba.getColumnIndex("bsmh"));
                        savd = dba.getString(dba.getColumnIndex("savd"));
                        savtime = dba.getString(dba.getColumnIndex("savtime"));
                        set3 = dba.getString(dba.getColumnIndex("set3"));

                        // A null or non-numeric flag throws into the empty catch, leaving the
                        // defaults for that row; the bsmh value is parsed but not carried over.
                        int a = Integer.valueOf(bsmh);
                        int a2 = Integer.valueOf(savd);
                        int a3 = Integer.valueOf(savtime);
                        int a4 = Integer.valueOf(set3);

                        // the saved-login flag is reset; the other settings are carried over
                        if (a3 == 100) {
                            // Only the exact checked values carry over: savtime 100, savd 0 and
                            // set3 0; anything else stays 1.
                            ko2 = 100;
                        }
                        if (a2 == 0) {
                            ko3 = 0;
                        }
                        if (a4 == 0) {
                            ko4 = 0;
                        }

                    } catch (Exception s) {
                    }


                } while (dba.moveToNext());
                dba.close();
                dba.deactivate();
                } catch (Exception x) {
                    Toast.makeText(Main11Activitym.this, x.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception x) {
        }

        try {
            DatabaseHelper mDBHELPER = new DatabaseHelper(this);

            // Rewrites every login row, like the settings dialogs, but with the fixed 1 in each
            // position where the dialogs pass ko.
            Cursor dba2 = mDBHELPER.getAllData();
            if (dba2 != null && dba2.moveToFirst()) {
                try {
                do {
                    try {

                        String uname = dba2.getString(dba2.getColumnIndex("UName"));
                        String upsd = dba2.getString(dba2.getColumnIndex("UPsd"));
                        String mobileNo = dba2.getString(dba2.getColumnIndex("MobileNo"));
                        String deviceSerial = dba2.getString(dba2.getColumnIndex("DeviceSerial"));

                        // Same argument order as the dialogs' insertDatasav call, so the settings
                        // dialog will show the save-login box unchecked after this.
                        mDBHELPER.insertDatasav(2, uname, upsd, mobileNo, deviceSerial, 1, ko3, ko2, ko4, 1, ko3, 1);
                    } catch (Exception s) {
                    }
                } while (dba2.moveToNext());
                try {
                    dba2.close();
                    dba2.deactivate();
                } catch (Exception s) {
                }
                } catch (Exception s) {
                    Toast.makeText(Main11Activitym.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // Second close of the cursor and the helper before exiting; closing an already closed
            // cursor is allowed.
            if (dba2 != null) dba2.close();
            mDBHELPER.close();
        }
        catch(Exception s){   }
        try {
            Toast.makeText(Main11Activitym.this, "سيتم الخروج من التطبيق يتم تشغيل التطبيق مرة اخرى", Toast.LENGTH_SHORT).show();
            // Closes all activities of this task, then ends the process so the next launch starts
            // from the beginning.
            finishAffinity();
            System.exit(0);
        }
        catch(Exception s){   }
        return  "0";
    }

    /**
     * Returns "0" and changes no state; every error path that calls it ignores the result, so the
     * call adds no behaviour of its own.
     */
    public String runbasmh() {
        return  "0";
    }
    }
