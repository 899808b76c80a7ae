/*
 * Shows rows fetched through OrdService and lets the user filter them, open a re-authorization
 * dialog for a row, or confirm approval or rejection of a row's number. Most requests carry the
 * session username, password and device serial, each passed through encryptServerq on an RSA(0)
 * instance and joined with ":::"; the approve and reject calls send only the plain username.
 * Responses become Dessert items, numbered from each row's a1 and named from its a4, and are shown
 * through a DesertAdapter in listview_dessert. The shared ProgressDialog dialogg is opened when an
 * action starts and closed from the response, failure and catch blocks. When a re-authorization
 * names the logged-in user, runbasmh rewrites the stored accounts' flags and ends the process.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.Login;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TranseService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The handler methods below use ordService and dialogg directly, so they rely on onCreate having
 * reached the point where both are assigned.
 */
public class Main3Activity extends AppCompatActivity {
    CurrencyService currencyService;
    List<CurrencyModel> currencylist;
    /**
     * Both list loads (ppgetff), the re-authorization lookup and submit (ppgeuddtff), approval
     * (ioooppgetff) and rejection (ppspirf) all go through this one service.
     */
    OrdService ordService;
    TranseService transeService;
    TrhilService trhilService;
    RgasmService rgasmService;
    /**
     * Replaced with the body of the most recent successful list response, whichever handler
     * produced it.
     */
    List<modelex> Orderlist;
    /**
     * Row number that Decrement or Increment stores before opening the confirmation dialog; the
     * dialog's positive button reads it only when pressed, so it holds whichever row was clicked
     * last.
     */
    int desertNumber;
    List<RgmasModel> Rgasmlist;
    public int iop=0;
    DatePicker fat;
    DatePicker tat;
    /**
     * One progress dialog shared by all actions; handlers show it when work starts and close it
     * from their callbacks, so a response from one action can close a dialog opened by another.
     */
    ProgressDialog dialogg;
    private Button btnSelect;
    /**
     * Hidden in onCreate; the filtered search and the approve response attach a plain text adapter
     * to it whose entries alternate between each row's a1 and a4.
     */
    private ListView mListView;
    private ImageView ivImage;
    private ImageView ivImage2;
    private String userChoosenTask;
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;
    private WebView webView;
    /**
     * Sets up the screen, starts an unfiltered first load and wires btnSave to a filtered reload.
     * The whole body sits in one try with an empty catch, so any exception ends setup at that
     * point and the activity stays open with only what was set up before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {  try{

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // crash on purpose when running under another package name
        if(getPackageName().compareTo("com.bravovex.AlsareeaCkash")!=0){
            // Calling getBytes on the null string throws NullPointerException, which the empty
            // catch around the whole of onCreate absorbs; under another package name the activity
            // therefore stays open after setContentView, with no services, progress dialog or
            // btnSave listener created.
            String fileContnts = null;
            fileContnts.getBytes();
        }

mListView = (ListView) findViewById(R.id.aa4);

        // The instances created here are the ones every handler below uses; a handler that runs
        // before these assignments would hit a null service.
        transeService= RestClient.createService(TranseService.class);
        currencyService= RestClient.createService(CurrencyService.class);
        ordService= RestClient.createService(OrdService.class);
        trhilService= RestClient.createService(TrhilService.class);
        rgasmService= RestClient.createService(RgasmService.class);
        Button btnSave = (Button) findViewById(R.id.btnSave);
        final AutoCompleteTextView actvop = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);

        fat=(DatePicker)findViewById(R.id.fdat);
        fat.setVisibility(View.GONE);
        // Only listview_dessert is visible; the text list stays hidden even after adapters are
        // attached to it later.
        mListView.setVisibility(View.GONE);
        // Failures while building or enqueuing the first request are caught here rather than by
        // the outer catch, so btnSave still gets its listener afterwards.
        try {
        RSA ctu=new RSA(0);
        // A missing session value is sent as the literal text "null", so the credential string
        // always keeps three segments.
        String Encusername = String.valueOf(SessionClass.Current.UName==null?"null": SessionClass.Current.UName.toString());
        String Encpassword =String.valueOf(SessionClass.Current.UPsd==null?"null": SessionClass.Current.UPsd.toString()) ;
        String EncDeviceSerial = String.valueOf(SessionClass.Current.DeviceSerial==null ?"null": SessionClass.Current.DeviceSerial.toString());
        modelex ll=new modelex();
        // btnSave sends the same "%" when its filter box is empty, so this first load matches a
        // search with no text typed.
        ll.a1="%";

        // Created here but not shown for this first load; it is shown by btnSave and the row
        // handlers.
        dialogg = new ProgressDialog(this);
        dialogg.setMessage("جاري التنفيذ...");
        // With encrypted parts U, P and S the credential string becomes "U:::P:::S"; the server
        // side splits on ":::".
        ll.a4=ctu.encryptServerq(Encusername)+":::"+ctu.encryptServerq(Encpassword)+":::"+ctu.encryptServerq(EncDeviceSerial);
        // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, which is why the callbacks update views directly.
        Call<List<modelex>> calll = ordService.ppgetff(ll);
        try {
            calll.enqueue(new Callback<List<modelex>>() {
                // Handles the first load; unlike the filtered search, all rows are built inside a
                // single try.
                @Override
                public void onResponse(Call<List<modelex>> call, final Response<List<modelex>> response) {


                    try {
                        if (response != null && response.isSuccessful()) {
                            try {
                                // Kept even if building the list below fails.
                                Orderlist=response.body();
                                ArrayList<Dessert> ordersList = new ArrayList<Dessert>();

                                // Two entries per row, a1 then a4: rows (5, "A") and (7, "B") give
                                // ["5", "A", "7", "B"].
                                List<String> lables = new ArrayList<String>();
                                for (int i = 0; i < response.body().size(); i++) {
                                    lables.add(response.body().get(i).a1);
                                    lables.add(response.body().get(i).a4);
                                    // Integer.valueOf throws NumberFormatException for a
                                    // non-numeric or null a1; on this path that leaves the whole
                                    // try, so one bad row means no adapter is set and only the
                                    // no-data toast appears.
                                    ordersList.add(new Dessert("" + response.body().get(i).a4,Integer.valueOf(response.body().get(i).a1),R.drawable.mj));
                                }

                                // A new adapter replaces whatever listview_dessert was showing
                                // before.
                                DesertAdapter adapter = new DesertAdapter(Main3Activity.this, ordersList);
                                ListView listView = (ListView) findViewById(R.id.listview_dessert);

                                listView.setAdapter(adapter);
                                ArrayAdapter<String> adapterr = new ArrayAdapter<String>(Main3Activity.this,
                                        android.R.layout.simple_list_item_1, lables);



                            } catch (Exception e) {
                                // Reached when the body is null or a row's a1 is not a number.
                                Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Non-2xx responses land here with the same no-data toast as an empty
                            // or unreadable body.
                            Toast.makeText(Main3Activity.this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<modelex>> call, Throwable t) {
                    // Network and conversion errors also show the no-data toast, so they look like
                    // an empty result to the user.
                    Toast.makeText(Main3Activity.this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception eeee) {
            Toast.makeText(this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
        }
        } catch (Exception exr) {
            Toast.makeText(this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
        }

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {btnSave.setVisibility(View.GONE);
                dialogg.show();String ordername="";
                try
                {
                    // The filter text goes out in a1 as typed, not through encryptServerq, while
                    // a4 carries the encrypted credentials.
                    ordername=actvop.getText().toString();
                    // An empty box is replaced with "%", the value the first load uses; text made
                    // only of spaces is sent unchanged.
                    if(ordername.equals(""))
                    { ordername="%";}
                    RSA ctu=new RSA(0);
                    String Encusername = String.valueOf(SessionClass.Current.UName==null ?"null": SessionClass.Current.UName.toString());
                    String Encpassword  = String.valueOf(SessionClass.Current.UPsd==null?"null": SessionClass.Current.UPsd.toString());
                    String EncDeviceSerial = String.valueOf(SessionClass.Current.DeviceSerial==null?"null": SessionClass.Current.DeviceSerial.toString());
                    modelex ll=new modelex();
                    ll.a1=ordername;
                    ll.a4=ctu.encryptServerq(Encusername)+":::"+ctu.encryptServerq(Encpassword)+":::"+ctu.encryptServerq(EncDeviceSerial);
                    // Same endpoint and request shape as the first load; only a1 differs.
                    Call<List<modelex>> calll = ordService.ppgetff(ll);
                    try {
                        calll.enqueue(new Callback<List<modelex>>() {
                            @Override
                            public void onResponse(Call<List<modelex>> call, final Response<List<modelex>> response) {
                                try {
                                    if (response != null && response.isSuccessful()) {
                                        // Each row gets its own try here, unlike the first load,
                                        // so a row whose a1 is not a number is skipped with a
                                        // toast while the other rows are still listed.
                                        try {Orderlist=response.body();
                                            ArrayList<Dessert> ordersList = new ArrayList<Dessert>();

                                            List<String> lables = new ArrayList<String>();

                                            try {
                                                // The progress dialog is closed before the rows are
                                                // processed, so it is already gone when a bad row's
                                                // toast shows.
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            }catch (Exception exm){}

                                            // A bad row's two label entries are still added,
                                            // because they come before the parse that throws.
                                            for (int i = 0; i < response.body().size(); i++) {  try {
                                                lables.add(response.body().get(i).a1);
                                                lables.add(response.body().get(i).a4);

                                                ordersList.add(new Dessert("" + response.body().get(i).a4,Integer.valueOf(response.body().get(i).a1),R.drawable.mj));
                                            }catch (Exception Ess){
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                }catch (Exception exm){}
                                                Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }

                                            }

                                            // listview_dessert gets only the rows whose a1 parsed;
                                            // the hidden text list gets the labels of all rows.
                                            DesertAdapter adapter = new DesertAdapter( Main3Activity.this, ordersList);
                                            ListView listView = (ListView) findViewById(R.id.listview_dessert);

                                            listView.setAdapter(adapter);
                                            ArrayAdapter<String> adapterr = new ArrayAdapter<String>( Main3Activity.this,
                                                    android.R.layout.simple_list_item_1, lables);
                                            mListView.setAdapter(adapterr);
                                            btnSave.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {


                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            }catch (Exception exm){}
                                            Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                        }


                                    } else {
                                        // Unsuccessful HTTP status: the dialog is closed and
                                        // btnSave is restored so the user can search again.
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}
                                        Toast.makeText(Main3Activity.this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                        btnSave.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception ex)
                                {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception exm){}
                                    Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onFailure(Call<List<modelex>> call, Throwable t) {try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception exm){}
                                Toast.makeText(Main3Activity.this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception eeee) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception exm){}
                        Toast.makeText(Main3Activity.this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();


                    }


                }catch (Exception ex){
                    // Failures before the request is enqueued, such as in encryptServerq, end
                    // here; if even the no-data toast throws, the session-ended toast is tried and
                    // btnSave is made visible.
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }catch (Exception exm){}
                    try {
                        Toast.makeText(Main3Activity.this,"لايوجد بيانات",Toast.LENGTH_SHORT).show();
                    }catch (Exception ssc){    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }catch (Exception exm){}
                        Toast.makeText(Main3Activity.this,
                                " تم انتهاء الجلسة يرجى الخروج والدخول مرة اخرى..",
                                Toast.LENGTH_SHORT).show();
                        btnSave.setVisibility(View.VISIBLE);}
                }
            }

        });


    }catch (Exception exa){}}


    /**
     * Row click handler: the clicked view's parent must be a LinearLayout that holds
     * dessert_number and dessert_name, otherwise the cast or a null TextView throws and the catch
     * toasts the exception message.
     */
    public void showytdibuussg(final View v) {
        try {AlertDialog.Builder alertDialog = new AlertDialog.Builder(Main3Activity.this, R.style.AlertDialogTheme);
            LinearLayout clickli = (LinearLayout) v.getParent();
            TextView txtDessertNo = (TextView) clickli.findViewById(R.id.dessert_number);
            String Dessertnumber = txtDessertNo.getText().toString();

            TextView texpaydut = (TextView) clickli.findViewById(R.id.dessert_name);
            String paydutname = texpaydut.getText().toString();

            try {

                // Opens the re-authorization dialog for this row with no prefilled text and the
                // re-authorization title.
                shotywdiuubgmo(v,Dessertnumber,paydutname,"","اعادة تصريح","اعادة تصريح");
            }catch (Exception ee)
            {
                Toast.makeText(Main3Activity.this,ee.getMessage(),Toast.LENGTH_SHORT).show();
            }



        }catch (Exception exa)
        {
            Toast.makeText(Main3Activity.this,exa.getMessage(),Toast.LENGTH_SHORT).show();
        }}
    /**
     * Builds and shows the re-authorization dialog for one row. number identifies the row and goes
     * into both the live suggestion lookups and the final submit; procc is shown as a label,
     * procc2 prefills sarbagsdglog, and mssg becomes the single-line title. Typing in
     * autoCompleteTextViewDialg fetches suggestions, btnaction submits the text, and btnactionm
     * closes the dialog.
     */
    public void shotywdiuubgmo(final View v, String number, String procc, String procc2,String mssg,String esmmssg) {    try {


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Main3Activity.this, R.style.AlertDialogTheme);
        View view = LayoutInflater.from(Main3Activity.this).inflate(
                R.layout.layout_seccuss_ustrdss,
                (ConstraintLayout)findViewById(R.id.layoutseussss)
        );
        // Both branches start fed_out and make the view visible, so the result does not depend on
        // its current visibility.
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fed_out);
        if (view.getVisibility() == View.INVISIBLE) {
            view.startAnimation(startAnimation);
            view.setVisibility(View.VISIBLE);
        } else {
            view.startAnimation(startAnimation);
            view.setVisibility(View.VISIBLE);
        }
        // TextMessgrd shows the row number and TextMessgrd1 the name passed as procc; tlinei is
        // set to "0" first and then overwritten with number, so it ends up showing the number.
        alertDialog.setView(view);
        ((TextView)view.findViewById(R.id.tetttital)).setText(mssg);

        ((TextView)view.findViewById(R.id.tetttital)).setLines(1);
        ((TextView)view.findViewById(R.id.tlinei)).setText("0");
        ((TextView)view.findViewById(R.id.TextMessgrd)).setText(number);
        ((TextView)view.findViewById(R.id.TextMessgrd1)).setText(procc);

        final AutoCompleteTextView actv = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTextViewDialg);
        final EditText tr=(EditText)view.findViewById(R.id.sarbagsdglog);
        final TextView tlone=(TextView)view.findViewById(R.id.tlinei);
        tlone.setVisibility(View.VISIBLE);
        tlone.setText(number);
        try {
            // Wrapped separately so a failure here shows the message with the row number and
            // dialog setup goes on.
            tr.setText(procc2);
        }catch (Exception ex){
            Toast.makeText(Main3Activity.this,ex.getMessage()+" :"+number,Toast.LENGTH_SHORT).show();
        }
        ((TextView)view.findViewById(R.id.TextMessgrd)).setText(number);
        ((AutoCompleteTextView)view.findViewById(R.id.autoCompleteTextViewDialg)).setText("");
        ((Button)view.findViewById(R.id.btnaction)).setText("موافق");
        ((Button)view.findViewById(R.id.btnactionm)).setText("الغاء");


        // Created before the listeners are attached so the cancel button can dismiss it through
        // the final reference alret.
        final AlertDialog alret = alertDialog.create();

        // Attached only after the box was cleared above, so that setText("") sends no request.
        actv.addTextChangedListener(new TextWatcher() {

            // Runs on every edit, including a suggestion picked from the dropdown; each non-empty
            // value enqueues its own request, and whichever response arrives last sets the
            // adapter.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String val = s.toString();

                if(!val.equals("")) {

                    try {


                        RSA ctu=new RSA(0);
                        String Encusername = String.valueOf(SessionClass.Current.UName==null?"null": SessionClass.Current.UName.toString());
                        String Encpassword  = String.valueOf(SessionClass.Current.UPsd==null?"null": SessionClass.Current.UPsd.toString());
                        String EncDeviceSerial = String.valueOf(SessionClass.Current.DeviceSerial==null?"null": SessionClass.Current.DeviceSerial.toString());
                        modelex ll=new modelex();
                        // Unlike the btnSave filter, the typed text itself is passed through
                        // encryptServerq before it goes into a1.
                        ll.a1=ctu.encryptServerq(val);
                        // Seven ":::"-separated segments: the three credentials, "503", the row
                        // number, then "0" twice. The submit button sends the same layout with its
                        // status code in the fourth segment and its payload in the seventh.
                        ll.a4=ctu.encryptServerq(Encusername)+":::"+ctu.encryptServerq(Encpassword)+":::"+ctu.encryptServerq(EncDeviceSerial)+":::"
                                +ctu.encryptServerq("503")+":::"+ctu.encryptServerq(number)+":::"+ctu.encryptServerq("0")+":::"+ctu.encryptServerq("0");
                        Call<List<modelex>> calll = ordService.ppgeuddtff(ll);
                        try {
                            calll.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, final Response<List<modelex>> response) {
                                    // This watcher never shows dialogg itself, but its callbacks
                                    // still close it, which also closes one opened by btnaction if
                                    // a suggestion response comes back first.
                                    if (response != null && response.isSuccessful() ) {
                                        try { try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}
                                            try {Orderlist=response.body();
                                                List<String> suggestions = new ArrayList<String>();

                                                // A null body throws NullPointerException here,
                                                // which the surrounding catch absorbs without a
                                                // toast.
                                                for (int i = 0; i < response.body().size(); i++) {
                                                    try {
                                                        // Suggestions are each row's a4 as returned, without
                                                        // decryptClientq; submit sends status "541" only
                                                        // when the chosen text contains "::".
                                                        suggestions.add(response.body().get(i).a4);
                                                    }catch (Exception ess){
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        }catch (Exception exm){}
                                                        Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                final ArrayAdapter<String> adpOdernumber = new ArrayAdapter<String>(Main3Activity.this, android.R.layout.simple_spinner_dropdown_item, suggestions);
                                                // A threshold of 1 lets the dropdown open after a
                                                // single character, which matches the watcher
                                                // querying from the first character.
                                                actv.setThreshold(1);
                                                actv.setAdapter(adpOdernumber);
                                                // The typed text turns red once any successful
                                                // response has been read, even one with no rows.
                                                actv.setTextColor(Color.RED);
                                            } catch (Exception js) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                }catch (Exception exm){}

                                            }


                                        } catch (Exception suucc) { try {
                                            dialogg.dismiss();
                                            dialogg.cancel();}
                                        catch (Exception exm){}
                                        }
                                    }
                                    else {

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception exm){}
                                }
                            });
                        } catch (Exception bnvib) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception exm){}

                        }
                    } catch (Exception ex)
                    {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception exm){}
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

        });
        // Submits the chosen text for the row passed in as number; the alert stays open
        // afterwards, so the user can submit again.
        view.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogg.show();
                // Read at click time, so this is whatever is in the box now, whether typed or
                // picked from the suggestions.
                final String dataord = actv.getText().toString();
                String payload;
                String status;

                // The text is used only when its trimmed length exceeds 1 and it contains "::":
                // "12::ali" becomes payload "12&&ali" with status "541". "ab", or any single
                // character, falls back to the placeholder payload with status "500".
                if (dataord.toString().trim().length() > 1) {
                    if (dataord.toString().contains("::")) {
                        payload = dataord.replace("::", "&&");
                        status = "541";
                    } else {
                        payload = "لا يوجد";
                        status = "500";
                    }
                } else {
                    payload = "لا يوجد";
                    status = "500";
                }
                // Shown before the connectivity check, so it also appears when the no-internet
                // toast follows.
                Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                ConnectivityManager cmgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Only the mobile and Wi-Fi transports are checked; when neither reports
                // CONNECTED, the else branch closes dialogg and asks for a connection.
                if ((cmgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cmgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                        (cmgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cmgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {


                    try {
                        // Declared final because the callback uses it to run decryptClientq on the
                        // response rows.
                        final RSA rsaOperation = new RSA(0);
                        // Declared final because the callback compares it with the user part of
                        // payload.
                        final String usernamestring = String.valueOf(SessionClass.Current.UName==null?"null": SessionClass.Current.UName.toString());
                        String pswdstring = String.valueOf(SessionClass.Current.UPsd==null?"null": SessionClass.Current.UPsd.toString());
                        String MobileNodstring = String.valueOf(SessionClass.Current.DeviceSerial==null?"null": SessionClass.Current.DeviceSerial.toString());
                        modelex us = new modelex();
                        // The row number goes into a1 through encryptServerq, and again as the
                        // fifth segment of a4.
                        us.a1 = rsaOperation.encryptServerq(number);
                        // Same seven-segment layout as the suggestion lookup, with the chosen
                        // status in the fourth segment and the payload in the seventh.
                        us.a4 = rsaOperation.encryptServerq(usernamestring) + ":::" + rsaOperation.encryptServerq(pswdstring) + ":::" + rsaOperation.encryptServerq(MobileNodstring) + ":::" + rsaOperation.encryptServerq(status) + ":::" + rsaOperation.encryptServerq(number)
                                + ":::" + rsaOperation.encryptServerq("0") + ":::" + rsaOperation.encryptServerq(payload);
                        List<modelex> list = new ArrayList<>();
                        Call<List<modelex>> stCall = ordService.ppgeuddtff(us);
                        try {
                            stCall.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, final Response<List<modelex>> response) {
                                    try {
                                        if (response != null && response.isSuccessful()) {
                                            try {
                                                // Unlike the suggestion response, each row's a4 is
                                                // run through decryptClientq, and the decrypted text
                                                // becomes both the Dessert name and the second label
                                                // entry for that row.
                                                Orderlist=response.body();
                                                ArrayList<Dessert> ordersList = new ArrayList<Dessert>();

                                                List<String> lables = new ArrayList<String>();
                                                for (int i = 0; i < response.body().size(); i++) {
                                                    // A null body makes size() throw here, which goes to
                                                    // the catch that toasts the exception message.
                                                    final  String sdwsd=rsaOperation.decryptClientq(response.body().get(i).a4);
                                                    lables.add(response.body().get(i).a1);
                                                    // The progress dialog is closed while the first row
                                                    // is handled.
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    }catch (Exception exm){}
                                                    lables.add(sdwsd);
                                                    try {
                                                        // A non-numeric a1 skips only this row's Dessert;
                                                        // its two labels are already added.
                                                        ordersList.add(new Dessert("" + sdwsd,Integer.valueOf(response.body().get(i).a1),R.drawable.mj));
                                                    }catch (Exception ext){
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        }catch (Exception exm){}
                                                        Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                                                    }
                                                }

                                                DesertAdapter adapter = new DesertAdapter(Main3Activity.this, ordersList);
                                                ListView listView = (ListView) findViewById(R.id.listview_dessert);

                                                // The list is updated before the username check
                                                // below. For payload "12&&ali", split gives ["12",
                                                // "ali"], so index 1 is "ali", and a match with the
                                                // session username calls runbasmh. The placeholder
                                                // payload, or one like "12&&" whose trailing empty
                                                // part split drops, has no index 1; the resulting
                                                // ArrayIndexOutOfBoundsException reaches the catch,
                                                // which toasts its message after the list has been
                                                // refreshed.
                                                listView.setAdapter(adapter);

                                                // restart the app when the selected entry belongs to the current user
                                                if (usernamestring.equals(payload.split("&&")[1].toString().trim())) {
                                                    runbasmh();
                                                }
                                            } catch (Exception exx) {Toast.makeText(Main3Activity.this, String.valueOf(exx.getMessage()),Toast.LENGTH_SHORT).show();}

                                        }
                                        else {try {
                                            // Unsuccessful HTTP status: the dialog is closed and a
                                            // short English "No Found" toast is shown.
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}
                                        Toast.makeText(Main3Activity.this, "No Found",Toast.LENGTH_SHORT).show();}
                                    }  catch (Exception exs) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}
                                        Toast.makeText(Main3Activity.this, String.valueOf(exs.getMessage()),Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }catch (Exception exm){}
                                    // Shows the failure's own message rather than the fixed
                                    // no-data text used elsewhere.
                                    Toast.makeText(Main3Activity.this, String.valueOf(t.getMessage()),Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception exs) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception exm){}
                            Toast.makeText(Main3Activity.this, String.valueOf(exs.getMessage()),Toast.LENGTH_SHORT).show();                   }
                    } catch (Exception exs) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception exm){}
                        Toast.makeText(Main3Activity.this, String.valueOf(exs.getMessage()),Toast.LENGTH_SHORT).show();                   }
                } else {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }catch (Exception exm){}
                    // The alert stays open, so the user can submit again once connected.
                    Toast.makeText(Main3Activity.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        view.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Closes the alert and any progress dialog still showing; requests already
                // enqueued still finish and may update the list.
                alret.dismiss();
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                }catch (Exception exa)
                {
                }
            }
        });
        view.findViewById(R.id.btnactionop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        if (alret.getWindow() != null) {
            // ColorDrawable(0) is a fully transparent colour, so only the inflated layout is drawn
            // and no default window background shows behind it.
            alret.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }



        alret.show();
    }
    catch (Exception exa)
    {
        try {
            dialogg.dismiss();
            dialogg.cancel();
        }catch (Exception exm){}
        Toast.makeText(Main3Activity.this,String.valueOf(exa.getMessage()),Toast.LENGTH_SHORT).show();
    }
    }


    /**
     * Asks the user to confirm approving the clicked row's authorization. On yes it sends the row
     * number and the plain session username through ioooppgetff and rebuilds both lists from the
     * response.
     */
    public void Decrement(View v) {
        try{
            // Shown before the confirmation dialog and stays behind it until a button, a response
            // or a catch block closes it.
            dialogg.show();


            LinearLayout clickedRow = (LinearLayout) v.getParent();
            TextView txtDessertName = (TextView) clickedRow.findViewById(R.id.dessert_number);

            // A non-numeric dessert_number throws NumberFormatException here, which the outermost
            // catch turns into a toast after closing dialogg.
            desertNumber = Integer.parseInt((String) txtDessertName.getText().toString());
            boolean ccci=false;String pp="0";
            try{

                // pp is the parsed number as text again, so "007" in the row becomes 7 and the
                // message shows "7".
                pp = String.valueOf(desertNumber);
                int number22 = Integer.valueOf(pp);

                ccci=true;}catch (Exception sm){
                Toast.makeText(Main3Activity.this,sm.getMessage(),Toast.LENGTH_SHORT).show();
            }

            if(ccci==true) {
                try {
                AlertDialog.Builder ald = new AlertDialog.Builder(this);
                ald.setTitle("يجب تأكيد العملية");
                ald.setMessage(" هــل انت متأكد من  الموافقة على تصريح جهاز المحدد "+pp.toString());
                ald.setIcon(R.drawable.mj);
                ald.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only the username is sent, as plain text with no password or serial; if
                        // the session has none it is the literal "null".
                        String userNamelobel=String.valueOf(SessionClass.Current.UName==null?"null": SessionClass.Current.UName.toString());
                        modelex modelexq=new modelex();
                        // Read when the button is pressed, not when the row was clicked, so it
                        // uses the row stored most recently.
                        modelexq.a1=String.valueOf(desertNumber);
                        modelexq.a4=userNamelobel.toString();
                        RSA ctu=new RSA(0);


                        try {
                            Call<List<modelex>> calll = ordService.ioooppgetff(modelexq);
                            calll.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, final Response<List<modelex>> response) {


                                    try {
                                        // The dialog is closed as soon as a successful response
                                        // arrives, before the rows are parsed.
                                        if (response != null && response.isSuccessful()) {  try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}
                                            try {
                                                Orderlist=response.body();
                                                ArrayList<Dessert> ordersList = new ArrayList<Dessert>();

                                                List<String> lables = new ArrayList<String>();
                                                for (int i = 0; i < response.body().size(); i++) {
                                                    try {
                                                        lables.add(response.body().get(i).a1);
                                                        lables.add(response.body().get(i).a4);
                                                        try {

                                                            // Parsed once on its own so that a non-numeric a1 is
                                                            // reported with its exception message before any
                                                            // Dessert is built; the row's two labels are already
                                                            // in place.
                                                            Integer.valueOf(response.body().get(i).a1);
                                                            // The third argument is 0 here, while the other list
                                                            // builders pass R.drawable.mj.
                                                            ordersList.add(new Dessert(response.body().get(i).a4,Integer.valueOf(response.body().get(i).a1),0));
                                                        }catch (Exception frere)
                                                        {   try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        }catch (Exception exm){}
                                                            Toast.makeText(Main3Activity.this,frere.getMessage(),Toast.LENGTH_SHORT).show();
                                                        }
                                                    }catch (Exception gggg)
                                                    {try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    }catch (Exception exm){}
                                                        Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                                DesertAdapter adapter = new DesertAdapter(Main3Activity.this, ordersList);
                                                ListView listView = (ListView) findViewById(R.id.listview_dessert);

                                                listView.setAdapter(adapter);
                                                ArrayAdapter<String> adapterr2 = new ArrayAdapter<String>(Main3Activity.this,
                                                        android.R.layout.simple_list_item_1, lables);

                                                // The hidden text list is refreshed here too, with
                                                // the labels of all rows, including rows that failed
                                                // to parse.
                                                mListView.setAdapter(adapterr2);

                                            } catch (Exception e) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                }catch (Exception exm){}
                                                Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            }catch (Exception exm){}
                                            Toast.makeText(Main3Activity.this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception ex)
                                    {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}
                                        Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception exm){}
                                    Toast.makeText(Main3Activity.this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception ex)
                        {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception exm){}
                            Toast.makeText(Main3Activity.this , "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                ald.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling closes the progress dialog and shows a "0" toast; nothing is
                        // sent.
                        Toast.makeText(getApplicationContext(), "0", Toast.LENGTH_SHORT).show();
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception exm){}
                    }
                });


                ald.show();
                } catch (Exception exb) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }catch (Exception exm){}
                    try {
                        Toast.makeText(Main3Activity.this , "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                    } catch (Exception ssc) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception exm){}
                        Toast.makeText(Main3Activity.this, ssc.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }


        }
    catch (Exception exx){
        // Also reached when dialogg is null, because the show() call at the top throws; the
        // dismiss below then throws as well and is absorbed, so the message toast still appears.
        try {
            dialogg.dismiss();
            dialogg.cancel();
        }catch (Exception exm){}

        Toast.makeText(Main3Activity.this,exx.getMessage(),Toast.LENGTH_SHORT).show();}
    }

    /**
     * Asks the user to confirm rejecting the clicked row's authorization and, on yes, sends the
     * row number with the plain session username through ppspirf. On success it only shows a done
     * toast; the list is not rebuilt, so the row stays visible until the next search.
     */
    public void Increment(View v) {
        try {
            dialogg.show();

            LinearLayout clickedRow = (LinearLayout) v.getParent();
            TextView txtDessertName = (TextView) clickedRow.findViewById(R.id.dessert_number);

            // Same parsing as Decrement: a non-numeric dessert_number goes to the outer catch, and
            // the stored number is what the positive button reads later.
            desertNumber = Integer.parseInt((String) txtDessertName.getText().toString());
            boolean ccci = false;
            String pp = "0";
            try {

                pp = String.valueOf(desertNumber);
                int number22 = Integer.valueOf(pp);

                ccci = true;
            } catch (Exception sm) {
                Toast.makeText(Main3Activity.this, sm.getMessage(), Toast.LENGTH_SHORT).show();
            }


            if (ccci == true) {
                try {
                AlertDialog.Builder ald = new AlertDialog.Builder(this);
                ald.setTitle("يجب تأكيد العملية");
                ald.setMessage(" هــل انت متأكد من  رفض   تصريح جهاز المحدد " + pp.toString());
                ald.setIcon(R.drawable.mj);
                ald.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same request shape as the approve call: the row number in a1 and the
                        // plain username in a4.
                        String userNamelobel=String.valueOf(SessionClass.Current.UName==null?"null": SessionClass.Current.UName.toString());
                        modelex modelexq=new modelex();
                        modelexq.a1=String.valueOf(desertNumber);
                        modelexq.a4=userNamelobel.toString();
                        RSA ctu=new RSA(0);
                        Call<List<modelex>> calll = ordService.ppspirf(modelexq);
                        try {
                            calll.enqueue(new retrofit2.Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, final Response<List<modelex>> response) {


                                    // The response body is not read; only the HTTP status decides
                                    // between the done and failed toasts.
                                    if (response != null && response.isSuccessful()) {

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}
                                        Toast.makeText(Main3Activity.this, "تم", Toast.LENGTH_SHORT).show();

                                    } else {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }catch (Exception exm){}

                                        Toast.makeText(Main3Activity.this, "لم تنجح العملية", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception exm){}
                                    // Any failure, including a conversion error, is reported as a
                                    // request to connect to the internet.
                                    Toast.makeText(Main3Activity.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception ex)
                        {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception exm){}
                            Toast.makeText(Main3Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                ald.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception exm){}
                        // Cancelling closes the progress dialog and confirms the cancellation with
                        // a toast; nothing is sent.
                        Toast.makeText(getApplicationContext(), "تم الالغاء", Toast.LENGTH_SHORT).show();
                    }
                });


                ald.show();
                } catch (Exception exb) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }catch (Exception exm){}
                    try {
                        Toast.makeText(Main3Activity.this, "تم", Toast.LENGTH_SHORT).show();
                    } catch (Exception ssc) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }catch (Exception exm){}
                        Toast.makeText(Main3Activity.this, ssc.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        catch (Exception ess)
        {try {
            dialogg.dismiss();
            dialogg.cancel();
        }catch (Exception exm){}
            Toast.makeText(Main3Activity.this, ess.getMessage(), Toast.LENGTH_SHORT).show();}
    }
    /**
     * Runs after a re-authorization names the logged-in user. It reads every row from
     * getAllDatasa, loading each one into SessionClass.Current and folding its savd, set3 and
     * savtime values into three flags. It then calls insertDatasav once for each row of getAllData
     * with those flags, and finally shows a toast and ends the process.
     */
    public String runbasmh()  {
        // setchiolos3 and setchiolos4 stay 1 unless some row has savd or set3 equal to 0;
        // setchiolos100 stays 1 unless some row has savtime 100.
        int setchiolos3 =1;
        int setchiolos4 =1;
        int setchiolos100 =1;
        // read the saved flags and restore the session
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            Cursor cur = databaseHelper.getAllDatasa();
            if (cur != null && cur.moveToFirst()) {
                try {
                    do {
                        try {
                            // SessionClass.Current is replaced for each row before its numbers are
                            // parsed, so after the loop it holds the last row's login even if that
                            // row's parsing failed.
                            Login mc = new Login();
                            mc.UName = cur.getString(cur.getColumnIndex("UName"));
                            mc.UPsd = cur.getString(cur.getColumnIndex("UPsd"));
                            mc.MobileNo = cur.getString(cur.getColumnIndex("MobileNo"));
                            mc.DeviceSerial = cur.getString(cur.getColumnIndex("DeviceSerial"));

                            SessionClass.Current = mc;
                            String setchiolos1 = cur.getString(cur.getColumnIndex("bsmh"));
                            String setchiolos2 = cur.getString(cur.getColumnIndex("savd"));
                            // A non-numeric or null bsmh, savtime, set3 or savd throws here, and
                            // the row's catch skips the rest, so that row leaves the flags
                            // unchanged.
                            int intdeactive = Integer.valueOf(setchiolos1);


                            int savtime=Integer.valueOf(cur.getString(cur.getColumnIndex("savtime")));
                            int set3=Integer.valueOf(cur.getString(cur.getColumnIndex("set3")));

                            int savids = Integer.valueOf(setchiolos2);

                            // Rows (savd 1, set3 1, savtime 5) and (savd 0, set3 1, savtime 100)
                            // give setchiolos3 0, setchiolos4 1 and setchiolos100 100.
                            if (savtime == 100) {
                                setchiolos100 = 100;
                            }


                            if (savids == 0) {
                                setchiolos3 = 0;
                            }
                            if (set3 == 0) {
                                setchiolos4 = 0;
                            }

                        } catch (Exception fgmm) {
                        }
                    } while (cur.moveToNext());
                    cur.close();
                    cur.deactivate();
                } catch (Exception ioppo) {
                    try {
                        Toast.makeText(this, ioppo.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ess) {
                    }
                }
            }
        } catch (Exception ioppo) {
        }

        // write the flags back for every stored account
        try {
            // The write-back walks getAllData, a different query from the getAllDatasa one read
            // above, so the two passes need not cover the same rows.
            DatabaseHelper databaseHelper2 = new DatabaseHelper(this);
            Cursor cur2 = databaseHelper2.getAllData();
            if (cur2 != null && cur2.moveToFirst()) {
                // moveToFirst already placed the cursor on the first row, so the body runs once
                // before the first moveToNext. The loop ends when moveToNext returns false, which
                // also closes the cursor, or when it throws.
                while (true) {
                    try {
                        String uName = cur2.getString(cur2.getColumnIndex("UName"));
                        String uPsd = cur2.getString(cur2.getColumnIndex("UPsd"));
                        String mobileNo = cur2.getString(cur2.getColumnIndex("MobileNo"));
                        String deviceSerial = cur2.getString(cur2.getColumnIndex("DeviceSerial"));

                        // Each account is written again with its own credentials and the flags
                        // from the first pass; setchiolos3 is passed in two positions, and the
                        // constants 2 and 1 are passed unchanged.
                        databaseHelper2.insertDatasav(2, uName, uPsd, mobileNo, deviceSerial, 1, setchiolos3, setchiolos100, setchiolos4, 1, setchiolos3, 1);

                    } catch (Exception fgm) {
                    }
                    boolean hasNext;
                    try {
                        // A failure in one row's insert is absorbed above and the loop still
                        // advances; only a failing moveToNext stops it early, leaving the cursor
                        // open.
                        hasNext = cur2.moveToNext();
                    } catch (Exception ioppo) {
                        Toast.makeText(this, ioppo.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!hasNext) {
                        cur2.close();
                        cur2.deactivate();
                        break;
                    }
                }
            }
        } catch (Exception ioppo) {
        }

        try {
            Toast.makeText(Main3Activity.this,"سيتم الخروج من التطبيق يتم تشغيل التطبيق مرة اخرى",Toast.LENGTH_SHORT).show();
            // finishAffinity closes the activities in this task, and System.exit(0) then ends the
            // process, so in the normal case nothing after it runs.
            finishAffinity();
            System.exit(0);
        } catch (Exception ess) {
        }
        // Reached only if System.exit throws and its catch absorbs the exception; the caller in
        // this class ignores the returned value.
        return "0";
    }

}
