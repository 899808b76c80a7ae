/*
 * Runs a form screen that gathers a person's name, several numbers, two dates, addresses and three
 * document images, then sends them in one asynchronous request through RegstService.setcardvie
 * after a confirmation dialog. onCreate wires the views and listeners, and the spinner selection
 * sets nmuberw, which decides which input section is visible and whether txtamount2 or the mobile
 * field mbo is required at save time. Barcode scans, contact picks and camera or gallery images
 * come back through onActivityResult, routed by the static pickMode and the request code, while
 * picked dates arrive in onDateSet. Shared fields tie these steps together: tsty is set by the
 * name watcher and gates saving, iop chooses which image view receives the next picture, and
 * dateTarget chooses which date field onDateSet fills.
 */
package com.bravovex.AlsareeaCkash;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.DatePickerFragment;
import com.bravovex.AlsareeaCkash.Models.NewAmo;
import com.bravovex.AlsareeaCkash.Models.OrderModel;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Models.procls2;
import com.bravovex.AlsareeaCkash.Models.sertby;
import com.bravovex.AlsareeaCkash.Models.sertdu;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RegstService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TransnService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing DatePickerDialog.OnDateSetListener makes onDateSet below the date callback for this
 * activity; which of the two date fields it fills depends on dateTarget, set just before the
 * picker is shown.
 */
public class Transcard extends AppCompatActivity  implements DatePickerDialog.OnDateSetListener{

    /**
     * Has the same value, 1, as SELECT_FILE, so onActivityResult cannot tell a contact pick from a
     * gallery pick by requestCode alone and relies on pickMode to separate them.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    /**
     * Set from the returned intent in onActivityResult and read by both retrieveContactName and
     * retrieveContactNumber, so it must be assigned before either is called.
     */
    private Uri uriContact;
    /**
     * Filled from the first row of the contact query in retrieveContactNumber and then used as the
     * selection argument of the phone query.
     */
    private String contactID;     // contacts unique ID
    CurrencyService currencyService;
    TrhilService trhilService;
    TransnService transnService;
    RgasmService rgasmService;
    public static int G=409;
    RegstService regstService;
    OrdService ordService;
    EditText txtmhl;
    LinearLayout laymo;
    /**
     * REQUEST_CAMERA is 0 and SELECT_FILE is 1; onActivityResult compares requestCode against
     * these only while pickMode is 6.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    TextView txtaddrsr;
    /**
     * Index of the image view that receives the next captured or chosen picture: 0 means ivImage,
     * 1 ivImage2, 2 ivImage3; after the third it wraps back to 0.
     */
    public  int iop = 0;
    /**
     * 0 sends the next picked date to fate, 1 to fatet; the two date field click listeners set it
     * before opening the picker.
     */
    int dateTarget=0;
    WordIndexer WordIndexe;
    private String detailText ;
    /**
     * Holds the last scanned barcode text before it is copied into txtamount or txtnum.
     */
    String scand="";
    LinearLayout txtnupro;
    EditText txtaddrs;
    TextView fate;
    /**
     * 1 once the name watcher accepts txtcustomerno, 0 otherwise; the save click refuses to
     * continue while it is 0.
     */
    int tsty=0;
    TextView fatet;
    EditText txtcustomerno;
    Spinner txtdesc;
    /**
     * The code after the ':' of the selected spinner item, for example "221"; it starts as "0" in
     * onCreate and is the last field appended to the request text.
     */
    private String nmuberw;
    EditText txtaddrsnot;
    /**
     * Progress dialog shown at the start of a save or btxtamo click; the exit paths of those
     * clicks dismiss it.
     */
    ProgressDialog dialogg;
    int tstr =0;
    private String userChoosenTask;
    private ImageView ivImage;
    private ImageView ivImage2;
    private ImageView ivImage3;
    List<CurrencyModel> currencylist;
    List<OrderModel> Orderlist;
    List<NewAmo> Rgasmlist;
    List<NewAmo> Rgasmlistn;
    final double[] amountHolder= new double[]{0};
    final String[] codeHolder= new String[]{"0"};
    EditText txtaddr;
    EditText txtnum;
    private static final String TAG = "Transcard";
    EditText txtamount;
    EditText txtamount2;
    private String title;

    /**
     * Wires layout views, REST services and listeners. Everything up to the outer catch runs
     * inside one try; if any step throws, only the progress dialog is dismissed and the code after
     * the catch still runs, so the photo button, spinner adapter and btxtamo listener are set up
     * in either case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_trans_card);

            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                try {

                    String g = null;
                    byte[] zbyte = g.getBytes();

                }catch (Exception ww){}
            }
            fate=(TextView)findViewById(R.id.fate);
            fatet=(TextView)findViewById(R.id.fatet);

            ivImage = (ImageView)findViewById(R.id.ivImage);
            ivImage2 = (ImageView)findViewById(R.id.ivImage2);
            ivImage3 = (ImageView)findViewById(R.id.ivImage3);

            procls1.getDateTime(new Date());
            nmuberw="0";


            WordIndexe= new WordIndexer();
            // Each service interface is turned into a callable client by RestClient.createService;
            // the save path calls regstService.
            currencyService = RestClient.createService(CurrencyService.class);
            regstService = RestClient.createService(RegstService.class);
            ordService= RestClient.createService(OrdService.class);
            laymo= (LinearLayout)findViewById(R.id.laymo);

            txtnupro= (LinearLayout)findViewById(R.id.txtnupro);
            // Created once here and reused for every click, so show and dismiss calls must stay
            // paired across the click handlers.
            dialogg = new ProgressDialog(this);

            dialogg.setMessage("جاري التنفيذ...");

            transnService = RestClient.createService(TransnService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService= RestClient.createService(RgasmService.class);

            txtaddrs=(EditText)findViewById(R.id.txtaddrs);

            txtamount=(EditText)findViewById(R.id.txtamount);

            txtamount2=(EditText)findViewById(R.id.txtamount2);
            txtmhl=(EditText)findViewById(R.id.txtmhl);
            txtaddr=(EditText)findViewById(R.id.txtaddr);
            txtnum=(EditText)findViewById(R.id.txtnum);
            txtaddrsnot=(EditText)findViewById(R.id.txtaddrsnot);
            txtaddrsr=(TextView) findViewById(R.id.txtaddrsr);

            txtcustomerno=(EditText)findViewById(R.id.txtcustomerno);
            txtdesc=(Spinner)findViewById(R.id.txtdesc);
            final EditText mbo=(EditText)findViewById(R.id.mbo);
            Button btnScan = (Button)findViewById(R.id.spinnercurrency);
            Button btnScan2 = (Button)findViewById(R.id.spinnercurrency2);

            // Both sections start hidden and become visible only once the spinner reports a
            // selection.
            txtnupro.setVisibility(View.GONE);
            laymo.setVisibility(View.GONE);

            // Decides which input section is shown for the selected type and stores its code in
            // nmuberw, which the save click reads later to decide which fields are required.
            txtdesc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                    // Every item in R.array.spinnercard must contain ':', since seperated[1]
                    // throws otherwise. For an item "X:221", split gives ["X", "221"] and nmuberw
                    // becomes "221"; with more colons only the second segment is kept.
                    String hoki=txtdesc.getSelectedItem().toString() ;
                    String[] seperated = hoki.split(":");
                    hoki=seperated[1];
                    nmuberw=hoki;
                   // Codes 221, 223 and 227 show txtnupro, hide laymo and clear mbo and txtamount,
                   // so values typed for the other layout are not carried over; at save time these
                   // codes make txtamount2 required and mbo optional.
                   if(hoki.equals("221") || hoki.equals("223") || hoki.equals("227") ){
                       txtnupro.setVisibility(View.VISIBLE);
                       laymo.setVisibility(View.GONE);
                       mbo.setText("");
                       txtamount.setText("");
                   } else if(hoki.equals("220") || hoki.equals("222") || hoki.equals("226") ){
                       txtnupro.setVisibility(View.GONE);
                       laymo.setVisibility(View.VISIBLE);
                       txtamount2.setText("");
                   } else{

                       txtnupro.setVisibility(View.GONE);
                       laymo.setVisibility(View.VISIBLE);

                       txtamount2.setText("");
                   }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });



            // Sets dateTarget to 1 before opening the picker so onDateSet writes the result into
            // fatet.
            fatet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dateTarget=1;
                        new DatePickerFragment().show(getSupportFragmentManager(), "date picker");
                    }catch (Exception ee){

                    }
                }
            });

            // Sets dateTarget to 0 so the picked date lands in fate.
            fate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        dateTarget=0;
                        new DatePickerFragment().show(getSupportFragmentManager(), "date picker");
                    }catch (Exception ee){

                    }
                }
            });
            txtcustomerno.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // setText also fires this watcher, so a name filled in from a contact pick passes
                // through the same check and tsty stays in step with the field.
                public void afterTextChanged(Editable s) {
                    try {
                        // The error is set on every edit and cleared only once the collapsed text
                        // has at least 3 space-separated words. A name with no space after
                        // trimming resets tsty to 0.
                        int idxx = txtcustomerno.getText().toString().trim().indexOf(" ");
                        txtcustomerno.setError("فضلآ يجب ان لا يقل الاسم عن 3 اسماء");
                        // Collapses runs of spaces in a fixed order: four, three, two, then five.
                        // For "a" followed by five spaces and "b", the four-space step leaves two
                        // spaces, the three-space step finds nothing and the two-space step leaves
                        // one, giving "a b".
                        String kay = txtcustomerno.getText().toString().replaceAll("    ", " ").replaceAll("   ", " ").replaceAll("  ", " ").replaceAll("     ", " ");
                        if (idxx == 0 || idxx == -1) {
                            tsty = 0;
                        } else {

                            if (WordIndexe.findWord(kay, " ") >= 3) {
                                tsty = 1;
                                txtcustomerno.setError(null);
                            } else {
                                tsty = 0;
                                txtcustomerno.setError("فضلآ يجب ان لا يقل اسم الاسم عن 3 اسماء");
                            }
                        }
                    }
                    catch (Exception ee){}
                }

            });
            String Id2 =String.valueOf(SessionClass.Current.UName==null?"null":SessionClass.Current.UName.toString());
            final Button btnSave = (Button)findViewById(R.id.btnSave);

            // pickMode is set to 4 before the scan starts so that onActivityResult copies the
            // scanned text into txtamount.
            btnScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pickMode=4;
                        // IntentIntegrator launches the ZXing scanner activity; its result comes
                        // back through onActivityResult, where parseActivityResult decodes it.
                        IntentIntegrator integrator = new IntentIntegrator(Transcard.this);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("فضلآ يجب ان يكون الكود في منتصف القراءة");
                        integrator.setCameraId(0);
                        integrator.setBeepEnabled(true);
                        integrator.setBarcodeImageEnabled(true);
                        integrator.initiateScan();
                    }catch (Exception ex){
                        Toast.makeText(Transcard.this, "لا يوجد لديك صلاحية", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Same scan setup as above, but pickMode 9 makes onActivityResult put the scanned text
            // into txtnum.
            btnScan2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pickMode=9;
                        IntentIntegrator integrator = new IntentIntegrator(Transcard.this);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("فضلآ يجب ان يكون الكود في منتصف القراءة");
                        integrator.setCameraId(0);
                        integrator.setBeepEnabled(true);
                        integrator.setBarcodeImageEnabled(true);
                        integrator.initiateScan();
                    }catch (Exception ex){
                        Toast.makeText(Transcard.this, "لا يوجد لديك صلاحية", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Validates the form, builds the request text, asks for confirmation and, on yes,
            // encodes the three images and sends the request. The listener fields persist between
            // clicks, so obj3 keeps its previous value when the spinner has no selection.
            btnSave.setOnClickListener(new View.OnClickListener() {
                int mo=0;
                double mn=0;
                String tc="0";
                String CurrencyId="-1";
                String obj3="-1";
                String DiscountType="-1";
                @Override
                public void onClick(final View v) {
                    // The progress dialog stays visible behind the confirmation dialog until one
                    // of the outcome paths dismisses it.
                    dialogg.show();
                    final String dcm;
                    final String noma;
                    String dbc;
                    final String ted;

                      try {



                              Snackbar.make(v, "جاري التنفيذ...", Snackbar.LENGTH_INDEFINITE)
                                      .setAction("Action", null).show();
                              // Hiding the button blocks a second tap while a save is in progress;
                              // validation failures, cancel and the request outcomes make it
                              // visible again.
                              btnSave.setVisibility(View.GONE);

                              dcm=txtamount.getText().toString();
                              noma =txtcustomerno.getText().toString();
                              String dca=txtamount2.getText().toString();
                              String dat=fate.getText().toString();
                              String dmh=txtmhl.getText().toString();
                              String sna=txtaddr.getText().toString();
                              String dno=txtnum.getText().toString();
                              String ft=fatet.getText().toString();
                              String ams=txtaddrs.getText().toString();
                              String pln=txtaddrsr.getText().toString();
                              String soo=txtaddrsnot.getText().toString();
                              // A position of -1 means nothing is selected, in which case obj3
                              // keeps the value it had from an earlier click or its initial "-1".
                              try
                              {
                                  if (txtdesc.getSelectedItemPosition() == -1) {
                                  } else {
                                      obj3 = txtdesc.getSelectedItem().toString();
                                  }
                              }
                              catch (Exception ac){
                              }


                              dbc=mbo.getText().toString();

                              // Checks run in a fixed order and stop at the first failure; each
                              // failure dismisses the progress dialog, shows the button again,
                              // shows a message and returns before anything is sent.
                              if(dcm.equals("")){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "اكتب رقم الشريحة", Toast.LENGTH_SHORT).show();
                                  txtamount.requestFocus(); txtamount.setError("اكتب رقم الشريحة");
                                  btnSave.setVisibility(View.VISIBLE);
                                    {Snackbar.make(v, "اكتب رقم الشريحة"  ,Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();}
                                  return;
                              }
                              // An empty txtamount2 fails only for codes 221, 223 and 227; for any
                              // other code it is later replaced by "0".
                              if(dca.equals("")) {
                                  if (nmuberw.equals("221") || nmuberw.equals("223") || nmuberw.equals("227")) {
                                      try {
                                          dialogg.dismiss();
                                          dialogg.cancel();
                                      } catch (Exception ed) {
                                      }
                                      Toast.makeText(Transcard.this, "من فضلك اكتب الرقم البرمجي", Toast.LENGTH_SHORT).show();
                                      btnSave.setVisibility(View.VISIBLE);
                                      {
                                          Snackbar.make(v, "اكتب الرقم البرمجي", Snackbar.LENGTH_SHORT)
                                                  .setAction("Action", null).show();
                                      }
                                      txtamount2.requestFocus();
                                      return;
                                  }
                              }
                              // fate and fatet are filled only through the date picker, so these
                              // two checks fail until a date has been picked.
                              if(dat.equals("")){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "من فضلك اكتب تاريخ الميلاد", Toast.LENGTH_SHORT).show();
                                  btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "اكتب الرقم تاريخ الميلاد"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  fate.requestFocus();
                                 return;
                             }
                            if(ams.equals("")){
                                 try {
                                     dialogg.dismiss();
                                     dialogg.cancel();
                                  } catch (Exception ed) {
                                   }
                                  Toast.makeText(Transcard.this, "من فضلك اكتب عنوان الاصدار", Toast.LENGTH_SHORT).show();
                                  btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "اكتب الرقم عنوان الاصدار"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  txtaddrs.requestFocus();
                                 return;
                              }
                              if(ft.equals("")){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "من فضلك اكتب تاريخ الاصدار", Toast.LENGTH_SHORT).show();
                                  btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "اكتب الرقم تاريخ الاصدار"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  fatet.requestFocus();
                                  return;
                                  }
                              if(dno.equals("")){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "من فضلك اكتب رقم السريع كاش  موبايل", Toast.LENGTH_SHORT).show();
                                  btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "اكتب الرقم رقم السريع كاش  موبايل"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  txtnum.requestFocus();
                                  return;
                              }
                              if(sna.equals("")){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "من فضلك اكتب العنوان", Toast.LENGTH_SHORT).show();
                                  btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "اكتب الرقم العنوان"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  txtaddr.requestFocus();
                                  return;
                              }
                              // All three image views must hold a drawable; pictures fill them in
                              // iop order, so three captures or picks are needed before save can
                              // pass.
                              if(ivImage.getDrawable() == null){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "من فضلك اختار صوره للوثيقة1", Toast.LENGTH_SHORT).show();
                                   btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "من فضلك اختار صوره للوثيقة1"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  return;
                              }
                              if(ivImage2.getDrawable() == null){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "من فضلك اختار صوره للوثيقة2", Toast.LENGTH_SHORT).show();
                                  btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "من فضلك اختار صوره للوثيقة2"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  return;
                              }
                              if(ivImage3.getDrawable() == null){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "من فضلك اختار صوره للوثيقة3", Toast.LENGTH_SHORT).show();
                                  btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "من فضلك اختار صوره للوثيقة3"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  return;
                              }
                              if(dmh.equals("")){
                                  try {
                                      dialogg.dismiss();
                                      dialogg.cancel();
                                  } catch (Exception ed) {
                                  }
                                  Toast.makeText(Transcard.this, "من فضلك اكتب محل الميلاد", Toast.LENGTH_SHORT).show();
                                   btnSave.setVisibility(View.VISIBLE);
                                  {Snackbar.make(v, "اكتب الرقم محل الميلاد"  ,Snackbar.LENGTH_SHORT)
                                          .setAction("Action", null).show();}
                                  txtmhl.requestFocus();
                                  return;
                              }
                              // The mobile field is optional for codes 221, 223 and 227, which
                              // hide its section, and required for every other code.
                              if(dbc.equals("")){
                                  if (nmuberw.equals("221") || nmuberw.equals("223") || nmuberw.equals("227")) {

                                  }else {
                                      try {
                                          dialogg.dismiss();
                                          dialogg.cancel();
                                      } catch (Exception ed) {
                                      }
                                      Toast.makeText(Transcard.this, "من فضلك اكتب رقم الموبايل ", Toast.LENGTH_SHORT).show();
                                      mbo.requestFocus();
                                      btnSave.setVisibility(View.VISIBLE);
                                      {
                                          Snackbar.make(v, " اكتب رقم الموبايل", Snackbar.LENGTH_SHORT)
                                                  .setAction("Action", null).show();
                                      }
                                      return;
                                  }
                              }




                              if(noma.equals("")){   try {


                                  dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}



                                Toast.makeText(Transcard.this, "اكتب الاسم" , Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                { Snackbar.make(v, "اكتب الاسم"  ,Snackbar.LENGTH_SHORT)
                                                .setAction("Action", null).show();
                                        txtcustomerno.setError("اكتب الاسم");
                                        txtcustomerno.requestFocus();}
                                return;
                            }
                            // obj3 is empty only when the selected spinner item text is itself
                            // empty.
                            if(obj3.equals("")){
                                try {

                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ed) {}

                                    Toast.makeText(Transcard.this, "اكتب النوع" , Toast.LENGTH_SHORT).show();
                                    txtdesc.requestFocus();
                                    btnSave.setVisibility(View.VISIBLE);
                                    {Snackbar.make(v, "اكتب النوع"  ,Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();}
                                return;
                            }
                            // tsty comes from the txtcustomerno watcher, so a name that never
                            // passed that check blocks the save even when the field is not empty.
                            if(tsty==0){
                                try {

                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ed) {}


                                    Toast.makeText(Transcard.this, "فضلآ يجب ان يكون الاسم من 4 اسماء" , Toast.LENGTH_SHORT).show();
                                    txtcustomerno.requestFocus();
                                    btnSave.setVisibility(View.VISIBLE);
                                    {
                                    String s8="فضلآ يجب ان يكون الاسم من 4 اسماء";
                                    txtcustomerno.setError(s8);
                                    Snackbar.make(v, s8
                                            , Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();}
                                return;

                            }

                              // Optional fields are sent as "0" rather than as empty text, so
                              // every position in the joined string has a value.
                              if (dbc.equals("")) dbc = "0";
                              if (pln.equals("")) pln = "0";
                              if (soo.equals("")) soo = "0";
                              if (dca.equals("")) dca = "0";
                              // Joins thirteen values with "l:l" in a fixed order that the
                              // receiving side has to split in the same order. For example, with
                              // dcm "5", noma "A B C", an empty mbo and nmuberw "221", the text
                              // starts "5l:lA B Cl:l0l:l" and ends "l:l221".
                              ted= dcm+"l:l"+noma+"l:l"+dbc+"l:l"+dca+"l:l"+dat+"l:l"+dmh+"l:l"+sna+"l:l"+dno+"l:l"+ft+"l:l"+ams+"l:l"+pln+"l:l"+soo+
                                      "l:l"+nmuberw;
                      }

                    catch(Exception e){

                        try {

                            dialogg.dismiss(); dialogg.cancel(); }
                        catch (Exception ed) {

                        }

                        Toast.makeText(Transcard.this, "0", Toast.LENGTH_SHORT).show();
                        btnSave.setVisibility(View.VISIBLE);
                        {Snackbar.make(v, ""  ,Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();}
                        return;
                    }

                    // Both values are captured before the dialog opens, so the request uses the
                    // device value and session user name as they were at click time.
                    final String deviceSerial;
                    final String userName;
                    try {
                        tc = obj3;
                        // Falls back to the literal text "null" when procls1.device returns null;
                        // device is called a second time for the toString.
                        deviceSerial = procls1.device(Transcard.this) == null ? "null" : procls1.device(Transcard.this).toString();
                        userName = SessionClass.Current.UName;
                    } catch (Exception e) {
                        try {
                            dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                        return;
                    }

                    // builder.show returns at once and the rest of the save runs in the button
                    // callbacks below, which is why the return follows it.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Transcard.this);
                        builder.setTitle("يجب تأكيد العملية");
                        builder.setMessage("هل انت متأكد من البيانات");
                        builder.setIcon(R.drawable.mj);
                        // dbc was reassigned above and so cannot be used inside the callback;
                        // these final copies carry the type and mobile values into it.
                        final String finalType = obj3;
                        final String finalMobile = dbc;

                        // Runs on the main thread after the user confirms: encodes the images,
                        // checks connectivity, then enqueues the request.
                        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                                String image1 = "0";
                                String image2 = "0";
                                // holds the last encoding step until the third image is encoded; shown if encoding fails
                                String image3 = "0";
                                // Each image is read from the view's drawing cache, re-encoded as
                                // PNG at quality 100 and then Base64 encoded. Any failure resets
                                // image3 to "0" and the request is not sent.
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    image3 = "1";
                                    // Enabling and building the drawing cache gives a bitmap of
                                    // the view as drawn, so the uploaded image has the view's
                                    // rendered size rather than the source bitmap's size.
                                    ivImage.setDrawingCacheEnabled(true);
                                    ivImage.buildDrawingCache();
                                    image3 = "2";
                                    Toast.makeText(Transcard.this, String.valueOf(ivImage.getWidth()), Toast.LENGTH_SHORT).show();
                                    image3 = "5";
                                    // Scaling to the cache's own width and height yields a
                                    // same-size copy, which is then compressed as PNG; the quality
                                    // value 100 does not change PNG output.
                                    Bitmap bitmap = Bitmap.createScaledBitmap(ivImage.getDrawingCache(),
                                            ivImage.getDrawingCache().getWidth(),
                                            ivImage.getDrawingCache().getHeight(), true);
                                    image3 = "4";
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                    image3 = "6";
                                    byte[] bs = stream.toByteArray();
                                    image3 = "7";
                                    image1 = Base64.encodeToString(bs, Base64.DEFAULT);

                                    image3 = "8";
                                    ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                                    ivImage2.setDrawingCacheEnabled(true);
                                    ivImage2.buildDrawingCache();
                                    Bitmap.createScaledBitmap(ivImage2.getDrawingCache(),
                                            ivImage2.getDrawingCache().getWidth(),
                                            ivImage2.getDrawingCache().getHeight(), true)
                                            .compress(Bitmap.CompressFormat.PNG, 100, stream2);
                                    // Base64.DEFAULT inserts line breaks into the encoded text, so
                                    // each image string spans several lines.
                                    image2 = Base64.encodeToString(stream2.toByteArray(), Base64.DEFAULT);

                                    ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
                                    ivImage3.setDrawingCacheEnabled(true);
                                    ivImage3.buildDrawingCache();
                                    Bitmap.createScaledBitmap(ivImage3.getDrawingCache(),
                                            ivImage3.getDrawingCache().getWidth(),
                                            ivImage3.getDrawingCache().getHeight(), true)
                                            .compress(Bitmap.CompressFormat.PNG, 100, stream3);
                                    image3 = Base64.encodeToString(stream3.toByteArray(), Base64.DEFAULT);
                                } catch (Exception e) {
                                    // Shows the exception and the last step marker held in image3,
                                    // then ends the click without sending, with the button shown
                                    // again.
                                    Toast.makeText(Transcard.this, e.toString() + "::" + image3, Toast.LENGTH_SHORT).show();
                                    image3 = "0";
                                    try {
                                        dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                                    btnSave.setVisibility(View.VISIBLE);
                                    return;
                                }

                                // The request is sent only while a mobile or Wi-Fi network reports
                                // CONNECTED. Otherwise the progress dialog is dismissed and the
                                // button is shown again.
                                ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                                // Only mobile and Wi-Fi networks are checked, so a device
                                // connected another way is treated as offline.
                                NetworkInfo mo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                                if ((mo != null && mo.getState() == NetworkInfo.State.CONNECTED)
                                        || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {

                                    Call<Integer> call;
                                    procls2 orderSend2 = new procls2();
                                    sertby orderSend4 = new sertby();
                                    String op=txtaddrs.getText().toString();
                                    // Maps the collected values into sertdu: a device value, b the
                                    // txtamount text, c the full spinner item, d the mobile
                                    // number, a1 the name, a2 the joined form text, a3 txtaddrs
                                    // and a4 the user name; f and j are fixed at "0".
                                    sertdu orderSend = new sertdu();
                                    orderSend.a = deviceSerial;
                                    orderSend.b = dcm;
                                    orderSend.c = finalType;
                                    orderSend.d = finalMobile.toString();
                                    orderSend.f = "0";
                                    // The three Base64 images are joined with the same "l:l"
                                    // separator used for the form text, in ivImage, ivImage2,
                                    // ivImage3 order.
                                    orderSend.g = image1 + "l:l" + image2 + "l:l" + image3;
                                    orderSend.j ="0";
                                    orderSend.a1 = noma;
                                    orderSend.a2 = ted;
                                    orderSend.a3 = op;
                                    orderSend.a4 = userName;

                                    // Building the call sends nothing; the request goes out only
                                    // when enqueue is called below.
                                    call = regstService.setcardvie(orderSend);

                                    try {
                                        // enqueue runs the request in the background, and Retrofit
                                        // delivers onResponse and onFailure on the main thread on
                                        // Android, so the callbacks can update views directly.
                                        call.enqueue(new retrofit2.Callback<Integer>() {
                                            @Override
                                            public void onResponse(Call<Integer> call, final Response<Integer> response) {
                                                // An unsuccessful HTTP response restores the button
                                                // and shows a snackbar that the operation was not done.
                                                // Only the success path toasts the returned integer.
                                                if (response != null && response.isSuccessful()) {
                                                    // Success dismisses the progress dialog, shows the
                                                    // button again and displays the integer returned in
                                                    // the response body.
                                                    try {
                                                        dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                                                    try {
                                                        btnSave.setVisibility(View.VISIBLE);
                                                        {Snackbar.make(v, "تم"  ,Snackbar.LENGTH_SHORT)
                                                                .setAction("Action", null).show();}
                                                        Toast.makeText(Transcard.this, String.valueOf(response.body()) + "تم ", Toast.LENGTH_SHORT).show();
                                                    }
                                                    catch (Exception e) {
                                                        try {
                                                            dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                                                    }
                                                } else {
                                                    // An unsuccessful HTTP status takes this branch,
                                                    // which shows a failure snackbar without the
                                                    // response body.
                                                    try {
                                                        dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}

                                                    try {

                                                        btnSave.setVisibility(View.VISIBLE);
                                                        {Snackbar.make(v, "لم يتم"  ,Snackbar.LENGTH_SHORT)
                                                                .setAction("Action", null).show();}
                                                    }
                                                    catch (Exception ec) {}
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Integer> call, final Throwable t) {
                                                try {
                                                    dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}

                                                btnSave.setVisibility(View.VISIBLE);
                                                {Snackbar.make(v, "لم يتم"  ,Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();}
                                            }
                                        });

                                    } catch (Exception ee) {
                                        // Reached only if enqueue itself throws; the progress
                                        // dialog is dismissed here.
                                        try {
                                            dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                                    }
                                } else {
                                    // Without a connected mobile or Wi-Fi network nothing is sent;
                                    // the user sees a message and can tap save again.
                                    try {
                                        dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                                    Toast.makeText(Transcard.this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_SHORT).show();
                                    btnSave.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        // Declining the confirmation drops the built form text and images; the
                        // next save click validates and builds everything again.
                        builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                                Toast.makeText(getApplicationContext(), "لم يتم ", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                {Snackbar.make(v, ""  ,Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();}
                            }
                        });
                        // Back-press or a tap outside the confirmation dialog comes here, so the
                        // button is restored even without pressing either button.
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                try {
                                    dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                                btnSave.setVisibility(View.VISIBLE);
                            }
                        });
                        // When the dialog shows, this return skips the fallback blocks below,
                        // which run only if building or showing it threw.
                        builder.show();
                        return;
                    } catch (Exception ex) {
                    }

                    // the confirmation dialog could not be shown
                    try {
                        dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                    try {
                        Toast.makeText(Transcard.this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_SHORT).show();
                        btnSave.setVisibility(View.VISIBLE);
                           {Snackbar.make(v, ""  ,Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();}
                        return;
                    } catch (Exception r7) {
                    }
                    // Each following block repeats the cleanup and runs only if the block above it
                    // threw before reaching its return.
                    try {
                        dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                    try {
                        Toast.makeText(Transcard.this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_SHORT).show();
                        btnSave.setVisibility(View.VISIBLE);
                        {Snackbar.make(v, ""  ,Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();}
                        return;
                    } catch (Exception r8) {
                    }
                    try {
                        dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                }
            });
        }
        catch (Exception e){try{dialogg.dismiss();
            dialogg.cancel();}catch (Exception exx){}}
        // The session user name, or the literal text "null" when there is none, captured for the
        // btxtamo listener.
        String Id =String.valueOf(SessionClass.Current.UName==null?"null":SessionClass.Current.UName.toString());

        // pickMode 6 marks the next activity result as an image, which onActivityResult sends to
        // the gallery or camera handler depending on the request code.
        final Button btnsi =(Button)findViewById(R.id.btnSelectPhoto);
        btnsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickMode=6;
                selectImage();

            }
        });

        // Entries come from R.array.spinnercard; each needs a ':' for the selection listener to
        // split it.
        String[] items = getResources().getStringArray(R.array.spinnercard);
        ArrayAdapter<CharSequence> cartypesAdap = new ArrayAdapter(
                this, android.R.layout.simple_spinner_item, items);
        cartypesAdap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting the adapter after the listener is registered means the spinner's initial
        // selection also goes through onItemSelected and sets nmuberw.
        txtdesc.setAdapter(cartypesAdap);
        final Button btnSave = (Button)findViewById(R.id.btnSave);

        // Shows the progress dialog and dismisses it again in both branches before the click
        // returns.
        final Button btnsz =(Button)findViewById(R.id.btxtamo);

        btnsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogg.show();
                if(!txtamount.getText().toString().equals("")) {
                    Snackbar.make(v, ".......", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    new RSA(0);

                    NewAmo orderSend = new NewAmo();
                    String tc = txtdesc.getSelectedItem().toString();

                    orderSend.a = Id;
                    orderSend.df = 0.0;
                    orderSend.c = ":" + tc;

                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ec) {
                    }
                }
                else{

                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ed) {
                    }

                }
            }
        });


    }

    /**
     * Static, so its value is shared by every instance of this activity and survives between them;
     * it starts at 2, which onActivityResult treats like a contact pick mode.
     */
    static int pickMode=2;


    /**
     * pickMode 0 makes the contact result fill the mobile field mbo and the name field
     * txtcustomerno.
     */
    public void selectNumber(View v){
        try {

            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
            pickMode=0;
        }catch (Exception ex){

            Toast.makeText(Transcard.this," لم يتم السماح بالدخول لجهات الاتصال من مالك الجهاز ", Toast.LENGTH_LONG).show();
            pickMode=0;

        }

    }
    /**
     * pickMode 1 makes the contact result fill mbom and txtmr instead of the main form fields.
     */
    public void onClickSelectContact(View btnSelectContact) {


        try {
            // using native contacts selection
            pickMode=1;
            // Intent.ACTION_PICK = Pick an item from the data, returning what was selected.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
            pickMode=1;

        }catch(Exception ex){
            pickMode=1;

        }
    }
    /**
     * Results arrive here for image picks, barcode scans and contact picks; pickMode, set when
     * each flow starts, decides which branch handles the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // If the superclass handling throws, the result is dropped and none of the branches below
        // run.
        try {super.onActivityResult(requestCode, resultCode, intent);}catch (Exception ff){return;}
        try {
            // Only a successful result with pickMode 6 is treated as an image, which keeps a
            // gallery result apart from a contact result that uses the same request code 1.
            if (resultCode == RESULT_OK && pickMode==6) {
                if (requestCode == SELECT_FILE)
                    onSelectFromGalleryResult(intent);
                else if (requestCode == REQUEST_CAMERA)
                    onCaptureImageResult(intent);
        }}catch (Exception ww){}
        try {
            // parseActivityResult returns null when the result is not from the scanner, in which
            // case the result is passed to the superclass again.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

            // A cancelled scan shows a message; the scanned text is then read from the intent, and
            // any exception here ends the scan handling without touching other fields.
            if (pickMode==4) {
                //retrieve scan result
                if (scanResult != null) {
                    if (scanResult.getContents() == null) {
                        Toast.makeText(this, "You cancelled the scanning", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, intent.getStringExtra("SCAN_RESULT"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, intent);
                }
                // SCAN_RESULT is the extra under which the scanner returns the decoded text.
                scand=intent.getStringExtra("SCAN_RESULT");
                txtamount.setText(scand);
            }

            else if (pickMode==9) {
                //retrieve scan result
                if (scanResult != null) {
                    if (scanResult.getContents() == null) {
                        Toast.makeText(this, "You cancelled the scanning", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, intent.getStringExtra("SCAN_RESULT"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, intent);
                }
                scand=intent.getStringExtra("SCAN_RESULT");
                txtnum.setText(scand);
            }
        } catch (Exception we) {}


        // Contact results are handled only for request code 1 with OK and a pickMode other than 4,
        // 6 or 9, that is 0, 1 or the initial 2.
        if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK && pickMode!=4 && pickMode!=6 && pickMode!=9)  { // check whether the result is ok
            /*
             *  At this point we have the selected contact,
             *  now we need to extract the phone number
             */
            try {

                Log.d(TAG, "Response: " + intent.toString());
                // The contact URI is stored first because both retrieve methods below read it; the
                // name is filled before the number.
                uriContact = intent.getData();
                retrieveContactName();
                retrieveContactNumber();

            } catch (Exception ex) {

            }
        }
    }
    /**
     * Looks up the contact's ID from uriContact, then the first mobile-type phone number for that
     * ID, strips separators and the listed prefixes, and writes it to mbo when pickMode is 0 or to
     * mbom otherwise.
     */
    private void retrieveContactNumber() {
        try {

            EditText txtamo = (EditText) findViewById(R.id.txtamount);
            EditText txtmo = (EditText) findViewById(R.id.txtcustomerno);
            EditText txtmbm = (EditText) findViewById(R.id.mbo);


            String contactNumber = null;
            // getting contacts ID
            Cursor cursorID = getContentResolver().query(uriContact,
                    new String[]{ContactsContract.Contacts._ID},
                    null, null, null);
            // Only the first row is read; an empty cursor leaves contactID at its previous value.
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
            // Only numbers of TYPE_MOBILE match the query. With no such number contactNumber stays
            // null, the replace call below throws and the catch leaves both fields unchanged.
            if (cursorPhone.moveToFirst()) {
                contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursorPhone.close();
            EditText txtmb = (EditText) findViewById(R.id.mbom);

            Log.d(TAG, "Contact Phone Number: " + contactNumber);
            // Removes "-", "/" and spaces first, then the three prefixes. For "+967 77-123",
            // removing "-" gives "+967 77123", removing spaces gives "+96777123" and removing
            // "+967" leaves "77123".
            String cm = contactNumber.replace("-", "").replace("/", "").replace(" ", "").replace("+967", "").replace("+966", "").replace("00967", "");

            // pickMode 0 comes from selectNumber; any other value, such as 1 from
            // onClickSelectContact, fills mbom.
            if (pickMode == 0){
                txtmbm.setText(cm.trim());
            }

            else{
                txtmb.setText(cm.trim());}
        }catch (Exception el){}
    }
    /**
     * Reads DISPLAY_NAME from the first row of uriContact and writes it to txtcustomerno when
     * pickMode is 0 or to txtmr otherwise.
     */
    private void retrieveContactName() {
        try {
            EditText txtmr = (EditText) findViewById(R.id.txtmr);
            EditText txtmo = (EditText) findViewById(R.id.txtcustomerno);

            EditText txtmbm = (EditText) findViewById(R.id.mbo);

            String contactName = null;
            // querying contact data store
            Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);
            // If the cursor is empty contactName stays null, trim throws and the catch leaves both
            // fields unchanged.
            if (cursor.moveToFirst()) {
                // DISPLAY_NAME = The display name for the contact.
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
            cursor.close();
            Log.d(TAG, "Contact Name: " + contactName);



            // Writing into txtcustomerno fires its watcher, which recomputes tsty for the new
            // name.
            if (pickMode == 0){
                txtmo.setText(contactName.trim());
            }

            else{
                txtmr.setText(contactName.trim());}
        }catch (Exception el){}
    }

    /**
     * Offers three choices in a dialog; the camera and gallery choices start their intents only
     * when Utility.checkPermission returns true.
     */
    private void selectImage() {


        try {

            final CharSequence[] items = {"التقاط صورة", "اختيار من الاستديو",
                    "إلغاء"};

            AlertDialog.Builder builder = new AlertDialog.Builder(Transcard.this);
            builder.setTitle("اضافة صورة!");



            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    // The permission result is read on each tap; when it is false, neither intent
                    // starts and the stored choice is only recorded in userChoosenTask.
                    boolean result = Utility.checkPermission(Transcard.this);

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
        }catch(Exception exx){}

    }

    private void galleryIntent() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
        }catch (Exception cc){}
    }

    /**
     * Unlike galleryIntent, this call is not wrapped in a try, so an exception from
     * startActivityForResult reaches the dialog click handler.
     */
    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * This handler and the three below set one radio button of a pair and clear the other: this
     * one checks rbtntsmtn and clears rbtnmtn.
     */
    public void onClickSelectContam(View v) {
        try {
            RadioButton rbtn = (RadioButton) findViewById(R.id.rbtnmtn);
            RadioButton rbtns = (RadioButton) findViewById(R.id.rbtntsmtn);

            rbtn.setChecked(false);
            rbtns.setChecked(true);
        }catch (Exception xz){}
    }


    /**
     * Checks rbtnts and clears rbtn.
     */
    public void onClickSelectConta(View v) {
        try {
            RadioButton rbtn = (RadioButton) findViewById(R.id.rbtn);
            RadioButton rbtns = (RadioButton) findViewById(R.id.rbtnts);

            rbtn.setChecked(false);
            rbtns.setChecked(true);
        }catch (Exception xz){}
    }

    /**
     * Checks rbtnmtn and clears rbtntsmtn, the reverse of onClickSelectContam.
     */
    public void onClickSelectContacm(View v) {
        try {
            RadioButton rbtn = (RadioButton) findViewById(R.id.rbtnmtn);
            RadioButton rbtns = (RadioButton) findViewById(R.id.rbtntsmtn);
            rbtn.setChecked(true);
            rbtns.setChecked(false);
        }catch (Exception e){}
    }

    /**
     * Checks rbtn and clears rbtnts, the reverse of onClickSelectConta.
     */
    public void onClickSelectContac(View v) {
        try {
            RadioButton rbtn = (RadioButton) findViewById(R.id.rbtn);
            RadioButton rbtns = (RadioButton) findViewById(R.id.rbtnts);
            rbtn.setChecked(true);
            rbtns.setChecked(false);
        }catch (Exception xn){}
    }



    /**
     * Puts the camera bitmap into the image view chosen by iop and advances iop, so three captures
     * fill ivImage, ivImage2 and ivImage3 in turn and a fourth replaces the first.
     */
    private void onCaptureImageResult(Intent data) {


        try {
            // The camera result comes only as the small bitmap in the "data" extra. The copy
            // written to the app cache is not used afterwards.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The JPEG bytes at quality 90 feed only the cache file below; the views receive the
            // uncompressed thumbnail.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            File destination = new File(getCacheDir(),
                    System.currentTimeMillis() + ".jpg");

            FileOutputStream fo;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //if first
            if (iop == 0) {
                // Camera and gallery results share iop, so mixing the two still fills the views in
                // the same order.
                ivImage.setImageBitmap(thumbnail);
                iop = 1;
            }
            //if second
            else if (iop == 1) {
                ivImage2.setImageBitmap(thumbnail);
                iop = 2;
            }
            //if third
            else if (iop == 2) {
                ivImage3.setImageBitmap(thumbnail);
                iop = 0;
            }
        }catch (Exception xc){}
    }


    /**
     * Loads the chosen image through MediaStore and places it using the same iop rotation as
     * camera results.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {

        try {
            Bitmap bm = null;
            if (data != null) {
                try {
                    // If loading fails with an IOException, bm stays null and the rotation below
                    // still advances iop.
                    bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //if first
            if (iop == 0) {
                ivImage.setImageBitmap(bm);
                iop = 1;
            }
            //if second
            else if (iop == 1) {
                ivImage2.setImageBitmap(bm);
                iop = 2;
            }
            //if third
            else if (iop == 2) {
                ivImage3.setImageBitmap(bm);
                iop = 0;
            }

        }catch (Exception cc){}

    }



    /**
     * Builds a Calendar from the picked year, month and day, formats it through
     * procls1.getDateTime and writes the first 10 characters into fate or fatet according to
     * dateTarget.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // DatePicker reports the month zero-based, and Calendar.MONTH uses the same numbering, so
        // it is passed through unchanged.
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

            String str = procls1.getDateTime(c.getTime());
            // The formatted text must be at least 10 characters long, or substring throws and the
            // catch leaves both date fields unchanged.
            if (dateTarget == 0) fate.setText(str.substring(0, 10));
            else if (dateTarget == 1) fatet.setText(str.substring(0, 10));
        }catch (Exception ec){}
    }
}
