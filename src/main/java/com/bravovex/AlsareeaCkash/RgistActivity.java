/*
 * Runs the sign-up screen: a user fills in name, password, mobile, two more text fields and an
 * optional email, attaches up to two photos, picks a branch from a spinner, and submits. onCreate
 * wires everything. A branch list is fetched through CurrencyService when a network is up, and the
 * register button validates, asks for confirmation, then either posts a sertdu object through
 * RegstService.Regsttbu or, when offline, opens the SMS app with an encoded text. Photo picking
 * goes through selectImage, then onActivityResult, then one of two result handlers. The iop field
 * decides which ImageView a new picture fills. The shared ProgressDialog dialogg is shown on
 * submit and dismissed on every exit path.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Models.procls2;
import com.bravovex.AlsareeaCkash.Models.sertby;
import com.bravovex.AlsareeaCkash.Models.sertdu;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.RegstService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose state is only the views, the two Retrofit services, the fetched branch list and
 * the iop image slot flag. Everything else is local to the listeners created in onCreate.
 */
public class RgistActivity extends AppCompatActivity {
    private Button btnSelect;
    private String userChoosenTask;

    /**
     * Request codes passed to startActivityForResult. onActivityResult compares against them to
     * route the returned Intent, so the two values must stay different.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    private String detailText;
    private ImageView ivImage;
    private ImageView ivImage2;


    /**
     * Progress dialog shown when the register button is pressed. Each validation failure, cancel,
     * network reply and caught exception calls dismiss and cancel on it so it never stays on
     * screen.
     */
    ProgressDialog dialogg;

    InputStream inputstream;
    byte[] Byte;
    ByteArrayOutputStream bytearrayoutputstream;
    /**
     * Retrofit proxy created in onCreate and used only by the confirmation dialog's online path to
     * post the sertdu payload.
     */
    RegstService regstService;
    ImageView imageview;
    Bitmap bitmap1;
    Bitmap bitmap2;
    String DeviceSerial;
    /**
     * currencyService fetches the branch names. currencylist keeps the last successful response
     * body, which the spinner labels are built from.
     */
    CurrencyService currencyService;
    List<CurrencyModel> currencylist;

    String Devicename;
    /**
     * Image slot switch: 0 means the next picture goes to ivImage, then it becomes 1 and every
     * later picture replaces ivImage2. For example, three picks give ivImage the first and
     * ivImage2 the third.
     */
    public int iop =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // One try wraps all of setup, so an exception anywhere here silently stops the remaining
        // findViewById calls and listener wiring.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_rgist);
            // deliberately throws when running under a different package name
            String com = null;
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                byte[] com2 = com.getBytes();
            }


            // Declared final because the network callback and the registration dialog read it
            // after onCreate has returned.
            final Spinner spinnertwkill = (Spinner) findViewById(R.id.spinnertwkill);
            bytearrayoutputstream = new ByteArrayOutputStream();
            dialogg = new ProgressDialog(this);
            dialogg.setMessage("جاري التنفيذ...");
            btnSelect = (Button) findViewById(R.id.btnSelectPhoto);
            currencyService = RestClient.createService(CurrencyService.class);

            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both branches first load the spinner from the spinnewkil string-array resource. Only
            // when mobile or Wi-Fi reports CONNECTED is the server asked for a list to replace it.
            if (!(conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) && !(conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                try {
                    String[] blood22 = getResources().getStringArray(R.array.spinnewkil);
                    ArrayAdapter<String> areaadapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, blood22);
                    // set adapter
                    areaadapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnertwkill.setAdapter(areaadapter2);
                } catch (Exception ex) {
                }
            }else{
                try {
                    String[] blood22 = getResources().getStringArray(R.array.spinnewkil);
                    ArrayAdapter<String> areaadapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, blood22);
                    // set adapter
                    areaadapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnertwkill.setAdapter(areaadapter2);
                }catch (Exception ex){}

                // Request body for getCurrencyregis: PRORAMZAMLH carries the device string from
                // procls1.device, and every other field is zeroed.
                CurrencyModel mr = new CurrencyModel();
                // If procls1.device returns null, the literal text "null" is sent instead, so the
                // field is never a null reference.
                mr.PRORAMZAMLH=(procls1.device(RgistActivity.this)==null? "null" :procls1. device(RgistActivity.this).toString());
                mr.PRORAMZASM="0";
                mr.PRORAMZACTION="0";
                mr.PRORMZNSBH=(float) 0.0;
                mr.PRORMZNSBO=(float) 0.0;
                mr.id=0;
                Call<List<CurrencyModel>> how3 = currencyService.getCurrencyregis(mr);

                try {
                    // Retrofit runs the call in the background and delivers onResponse or
                    // onFailure on the main thread, which is why the callback can set the spinner
                    // adapter directly.
                    how3.enqueue(new retrofit2.Callback<List<CurrencyModel>>() {

                        @Override
                        public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {


                            try {
                                if (response != null && response.isSuccessful()) {
                                    currencylist = response.body();
                                    // The fixed head-office label always comes first, followed by
                                    // one PRORAMZAMLH per returned item. A body with two items
                                    // gives three spinner entries.
                                    List<String> brandName = new ArrayList<String>();


                                    try{
                                        brandName.add("المركز الرئيسي");
                                    }catch (Exception ex){}

                                    // Each item is added in its own try, so one bad entry is
                                    // skipped without losing the rest of the list.
                                    for (int io = 0; io < response.body().size(); io++) {
                                        try {
                                            brandName.add(response.body().get(io).PRORAMZAMLH);

                                        } catch (Exception ex) {
                                        }
                                    }

                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(RgistActivity.this, android.R.layout.simple_spinner_item, brandName);

                                    // set adapter
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnertwkill.setAdapter(adapter);
                                } else {
                                    Toast.makeText(RgistActivity.this, "", Toast.LENGTH_SHORT).show();
                                }

                            }catch (Exception ex){}
                        }

                        @Override
                        public void onFailure(Call<List<CurrencyModel>> call, Throwable e) {
                            // On failure the spinner keeps the resource list loaded earlier, and
                            // only the error message is shown.
                            Toast.makeText(RgistActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception ex){}

            }

            // Opens the photo source chooser. Any exception from selectImage is swallowed so a tap
            // never crashes the screen.
            btnSelect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        selectImage();
                    } catch (Exception ex) {
                    }
                }
            });

            ivImage = (ImageView) findViewById(R.id.ivImage);
            ivImage2 = (ImageView) findViewById(R.id.ivImage2);

            final Button btnloginr = (Button) findViewById(R.id.btnloginr);

            final EditText txtunamer = (EditText) findViewById(R.id.txtusernamer);
            final EditText email = (EditText) findViewById(R.id.email);
            final EditText txtpass = (EditText) findViewById(R.id.txtpass);
            final EditText txtmobil = (EditText) findViewById(R.id.txtmobil);
            final EditText txtmhl = (EditText) findViewById(R.id.txtmhl);

            Button assaltdrhot = (Button) findViewById(R.id.shriot);


            regstService = RestClient.createService(RegstService.class);

            final EditText txtadd = (EditText) findViewById(R.id.txtadd);


            // The listener's own fields mn and tc receive the user name and mobile after
            // validation. They persist across taps because the listener object lives as long as
            // the button.
            btnloginr.setOnClickListener(new View.OnClickListener() {

                int mo = 0;
                String mn = "0";
                String tc = "0";

                @Override
                public void onClick(final View v) {

                    // The progress dialog is shown before validation. Each early return below must
                    // dismiss it again, which every check does.
                    dialogg.show();
                    try {
                        // Device string read once here for the SMS and online payloads. It is read
                        // again after validation so both paths use the value current at submit
                        // time.
                        DeviceSerial = (procls1.device(RgistActivity.this) == null ? "null" : procls1. device(RgistActivity.this).toString());


                        Snackbar.make(v, "جاري التنفيذ...", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();

                        // Hiding the button blocks a second submit while this one is in flight.
                        // Every path that ends without leaving the screen sets it VISIBLE again.
                        btnloginr.setVisibility(View.GONE);
                        getPreferences(0).edit();

                        final String userName = txtunamer.getText().toString();
                        String password = txtpass.getText().toString();
                        String mobile = txtmobil.getText().toString();
                        String mhl = txtmhl.getText().toString();
                        String address = txtadd.getText().toString();


                        // Fields are checked in a fixed order: name, password, mobile, mhl,
                        // address. The first empty one gets a toast, a snackbar and focus, then
                        // the method returns. Only an exact empty string fails, so spaces alone
                        // pass.
                        if (userName.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception ex) {
                            }
                            Toast.makeText(RgistActivity.this, getString(R.string.txtdh), Toast.LENGTH_SHORT).show();
                            btnloginr.setVisibility(View.VISIBLE);
                            txtunamer.requestFocus();

                            Snackbar.make(v, "اكتب اسم العميل", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();


                            return;
                        }


                        if (password.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception ex){}
                            Toast.makeText(RgistActivity.this, getString(R.string.txtpase), Toast.LENGTH_SHORT).show();
                            btnloginr.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "من فضلك اكتب  كلمة المرور", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                            txtpass.requestFocus();
                            return;
                        }


                        if (mobile.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception ex) {
                            }
                            Toast.makeText(RgistActivity.this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();

                            txtmobil.requestFocus();
                            btnloginr.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "اكتب رقم الموبايل", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                            return;
                        }


                        if (mhl.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception ex) {
                            }
                            Toast.makeText(RgistActivity.this, getString(R.string.txtmh), Toast.LENGTH_SHORT).show();

                            txtmhl.requestFocus();
                            btnloginr.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                            return;
                        }


                        // Address is the last required field. The email box is never checked and
                        // may be sent empty.
                        if (address.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }catch (Exception ex) {
                            }
                            Toast.makeText(RgistActivity.this, getString(R.string.txtad), Toast.LENGTH_SHORT).show();
                            btnloginr.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();

                            txtadd.requestFocus();

                            return;
                        }



                        try {
                            // Password and mobile are run through WordIndexer.arabicToDecimal
                            // before use. If the mobile conversion throws, the password has
                            // already been replaced, while the mobile keeps its typed text.
                            WordIndexer wi = new WordIndexer();
                            password = wi.arabicToDecimal(password);
                            mobile = wi.arabicToDecimal(mobile);

                        }catch (Exception ex){}

                        // Final copies let the dialog and callback classes below capture the
                        // converted values.
                        final String passwordd = password;
                        final   String mobileNo=mobile;

                        try {
                            tc = mobileNo;
                            mn = userName;

                            DeviceSerial = (procls1.device(RgistActivity.this) == null ? "null" : procls1. device(RgistActivity.this).toString());
                        } catch (Exception ex) {
                            try {
                                dialogg.dismiss();

                                dialogg.cancel();
                            } catch (Exception ex1) {

                            }
                            return;
                        }

                        // Nothing is sent until the user confirms in this dialog. Any exception
                        // while building it falls to the catch below, which shows the
                        // no-connection message and restores the button.
                        try {
                            //Building dialog
                            AlertDialog.Builder builder = new AlertDialog.Builder(RgistActivity.this);
                            builder.setTitle("يجب تأكيد العملية");
                            ;
                            builder.setMessage("هل تريد التسجيل");
                            builder.setIcon(R.drawable.mj);


                            // Positive-button handler that does the actual submit. It encodes the
                            // two images, rechecks connectivity, then takes either the SMS path or
                            // the Retrofit path.
                            DialogInterface.OnClickListener d = new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();

                              
                                    // "0" is the value sent for an image that could not be
                                    // encoded. Because both encodings share one try, a failure on
                                    // the second image leaves the first encoded and the second at
                                    // "0".
                                    String encodeimage = "0";
                                    String encodeimage2 = "0";
                                          try{


                                           ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                                            // The bitmap is taken from the view's drawing cache,
                                            // so what is sent is the view as rendered at its
                                            // current size, not the original photo file.
                                            ivImage.setDrawingCacheEnabled(true);
                                            ivImage.buildDrawingCache();
                                            Bitmap bitmap = Bitmap.createScaledBitmap(ivImage.getDrawingCache(),
                                                    ivImage.getDrawingCache().getWidth(),
                                                    ivImage.getDrawingCache().getHeight(), true);
                                            // PNG is lossless, so the quality argument of 100 has
                                            // no effect here.
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                                            byte[] byte_arr = byteArrayOutputStream.toByteArray();


                                             // Flag 0 is Base64.DEFAULT, whose output contains
                                             // line breaks. The server receives the string exactly
                                             // as produced.
                                             encodeimage = Base64.encodeToString(byte_arr, 0);

                                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                                                 ivImage2.setDrawingCacheEnabled(true);
                                                 ivImage2.buildDrawingCache();
                                                 Bitmap bitmap2 = Bitmap.createScaledBitmap(ivImage2.getDrawingCache(),
                                                         ivImage2.getDrawingCache().getWidth(),
                                                         ivImage2.getDrawingCache().getHeight(), true);
                                                 bitmap2.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream2);
                                                 byte[] byte_arr2 = byteArrayOutputStream2.toByteArray();


                                                 encodeimage2 = Base64.encodeToString(byte_arr2, 0);

                                        }catch (Exception ex){}

                                    // Connectivity is checked again at confirmation time, because
                                    // it may have changed since onCreate. Both mobile and Wi-Fi
                                    // must be not CONNECTED for the SMS fallback to be offered.
                                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                    if(!(conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()== NetworkInfo.State.CONNECTED) && !(conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()== NetworkInfo.State.CONNECTED)) {
                                        try {

                                            dialogg.dismiss();

                                            dialogg.cancel();
                                        } catch (Exception ex) {

                                        }

                                        btnloginr.setVisibility(View.VISIBLE);
                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                .setAction("Action", null).show();
                                        try {
                                            //Building dialog
                                            AlertDialog.Builder builder = new AlertDialog.Builder(RgistActivity.this);
                                            builder.setTitle("يجب تأكيد العملية");
                                            ;
                                            builder.setMessage("لا يوجد اتصال بالانترنت هل تريد التسجيل عن طريق الرسائل ");
                                            builder.setIcon(R.drawable.mj);



                                            // Builds the SMS text and hands it to the messaging
                                            // app. The message is only prefilled; the user still
                                            // sends it there.
                                            builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    String smsbody = "";
                                                    try {
                                                        // Colon-separated record with fixed leading fields,
                                                        // the device string, a fixed token and marker
                                                        // fields, then name, mobile, mhl and address. The
                                                        // password and images are not included, and a colon
                                                        // inside any value adds extra separators.
                                                        smsbody = "0:0:" + DeviceSerial + ":AlsareeaCkash:10:0:0:0:0:" + userName + ":" + mobileNo + ":" + mhl + ":" + address ;

                                                    } catch (Exception ex) {
                                                        try {

                                                            dialogg.dismiss();

                                                            dialogg.cancel();

                                                        } catch (Exception ex1) {

                                                        }
                                                        Toast.makeText(RgistActivity.this, "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();

                                                        return;
                                                    }

                                                    try {
                                                        // the SMS body is Base64-encoded twice
                                                        smsbody = Base64.encodeToString(Base64.encodeToString(smsbody.getBytes("UTF-8"), 0).getBytes("UTF-8"), 0);
                                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                                        // An sms: URI with ACTION_VIEW opens the default
                                                        // messaging app addressed to
                                                        // SessionClass.Current.MobileNo. An exception here,
                                                        // such as no app to handle it, dismisses the dialog
                                                        // and returns quietly.
                                                        intent.setData(Uri.parse("sms:" + SessionClass.Current.MobileNo.toString()));
                                                        intent.putExtra("sms_body", smsbody);
                                                        RgistActivity.this.startActivity(intent);

                                                        Toast.makeText(RgistActivity.this, "تم استخدام نظام الرسائل لهذه العملية", Toast.LENGTH_SHORT).show();
                                                    } catch (Exception ex) {
                                                        try {

                                                            dialogg.dismiss();

                                                            dialogg.cancel();
                                                        } catch (Exception ex1) {

                                                        }
                                                        return;
                                                    }

                                                    // Reached only after the intent was started, so the
                                                    // progress dialog closes once the messaging app
                                                    // takes over.
                                                    try {

                                                        dialogg.dismiss();

                                                        dialogg.cancel();
                                                    } catch (Exception ex) {

                                                    }

                                                }
                                            });

                                            // Declining the SMS fallback closes the progress
                                            // dialog. The register button was already made visible
                                            // above, so another try is possible.
                                            builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    try {
                                                        dialogg.dismiss();

                                                        dialogg.cancel();

                                                    } catch (Exception ex) {

                                                    }

                                                    Toast.makeText(getApplicationContext(), "تم إلغاء", Toast.LENGTH_SHORT).show();
                                                }
                                            });


                                            //Creating dialog box
                                            AlertDialog dialog2 = builder.create();

                                            dialog2.show();
                                        }catch (Exception ex)
                                        {

                                            try {

                                                dialogg.dismiss();

                                                dialogg.cancel();

                                            } catch (Exception ex1) {

                                            }
                                            Toast.makeText(RgistActivity.this, "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                    else{


                                        sertby ser = new sertby();

                                        procls2 procls = new procls2();

                                        try {
                                            ser.a1 = procls.deflaterCompress(DeviceSerial.getBytes("UTF-8"));
                                            ser.a2 = procls.deflaterCompress(userName.getBytes("UTF-8"));
                                            ser.a3 = procls.deflaterCompress(mobileNo.getBytes("UTF-8"));
                                            ser.a4 = procls.deflaterCompress(mhl.getBytes("UTF-8"));
                                            ser.a5 = procls.deflaterCompress(address.getBytes("UTF-8"));
                                            ser.a6 = procls.deflaterCompress(encodeimage.getBytes("UTF-8"));
                                            ser.a7 = procls.deflaterCompress(encodeimage2.getBytes("UTF-8"));
                                            ser.a8 = procls.deflaterCompress(passwordd.getBytes("UTF-8"));
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }

                                        // Default branch label, used when nothing is selected or
                                        // reading the selection throws.
                                        String spainone = "المركز الرئيسي";

                                        try {
                                                        // -1 is the spinner's "no selection" position.
                                                        // Otherwise the visible label text itself is sent,
                                                        // not an id.
                                                        if (spinnertwkill.getSelectedItemPosition() == -1) {
                                                            spainone = "المركز الرئيسي";
                                                        } else {
                                                              spainone = spinnertwkill.getSelectedItem().toString();

                                                        }

                                        }catch (Exception ex){}



                                        // Email is read only here and is sent as typed, including
                                        // empty.
                                        String emailaddress =email.getText().toString();


                                        // Payload for Regsttbu. It carries the device string,
                                        // name, mobile, mhl, address, both Base64 images, the
                                        // converted password, the branch label and the email, with
                                        // a4 fixed to "0".
                                        sertdu serr = new sertdu();

                                        serr.a = DeviceSerial;
                                        serr.b = userName;
                                        serr.c = mobileNo;
                                        serr.d = mhl;
                                        serr.f = address;
                                        serr.g = encodeimage;
                                        serr.j = encodeimage2;
                                        serr.a1 = passwordd;
                                        serr.a2 = spainone;
                                        serr.a3 = emailaddress;
                                        serr.a4 = "0";
                                        // The server answers with an Integer.
                                        Call<Integer> call = regstService.Regsttbu(serr);


                                        try {

                                            call.enqueue(new Callback<Integer>() {
                                                @Override
                                                public void onResponse(Call<Integer> call, Response<Integer> response) {
                                                    // Successful HTTP reply: close the dialog, show the
                                                    // returned number before the confirmation text, then
                                                    // replace this screen with rmztak.
                                                    if (response != null && response.isSuccessful()) {

                                                        try {                                 dialogg.dismiss();

                                                            dialogg.cancel();
                                                        } catch (Exception ex) {

                                                        }

                                                        try {

                                                            btnloginr.setVisibility(View.VISIBLE);
                                                            Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT)
                                                                    .setAction("Action", null).show();

                                                            // String.valueOf renders the body, so a reply of 42
                                                            // shows "42" directly followed by the registered
                                                            // message, and a null body shows "null".
                                                            Toast.makeText(RgistActivity.this, String.valueOf(response.body()) + "تم التسجيل", Toast.LENGTH_SHORT).show();

                                                            Intent i = new Intent(RgistActivity.this, rmztak.class);
                                                            startActivity(i);
                                                            RgistActivity.this.finish();
                                                        }
                                                        catch (Exception ex){
                                                            try {

                                                                dialogg.dismiss();

                                                                dialogg.cancel();
                                                            } catch (Exception ex1) {

                                                            }
                                                        }
                                                    } else {

                                                        // Non-success HTTP status shows a not-registered
                                                        // message and keeps this screen open, so the user
                                                        // can submit again.
                                                        ;
                                                        try {                                 dialogg.dismiss();

                                                            dialogg.cancel();
                                                        } catch (Exception ex) {

                                                        }

                                                        try {

                                                            btnloginr.setVisibility(View.VISIBLE);
                                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                    .setAction("Action", null).show();

                                                            Toast.makeText(RgistActivity.this, "لم يتم التسجيل", Toast.LENGTH_SHORT).show();
                                                        }
                                                        catch (Exception ex){

                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<Integer> call, Throwable e) {


                                                    try {                                 dialogg.dismiss();

                                                        dialogg.cancel();
                                                    } catch (Exception ex) {

                                                    }

                                                    Toast.makeText(RgistActivity.this, "لم يتم التسجيل", Toast.LENGTH_SHORT).show();
                                                    btnloginr.setVisibility(View.VISIBLE);

                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                            .setAction("Action", null).show();

                                                }
                                            });
                                        } catch (Exception ex) {
                                            try {
                                                dialogg.dismiss();

                                                dialogg.cancel();
                                            } catch (Exception ex1) {

                                            }
                                        }



                                    }
                                }


                            } ;
                            builder.setPositiveButton("نعم", d);


                            // Cancelling the confirmation sends nothing: it closes the progress
                            // dialog, restores the button and shows a not-registered toast.
                            builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        dialogg.dismiss();

                                        dialogg.cancel();
                                    } catch (Exception ex) {

                                    }
                                    Toast.makeText(getApplicationContext(), "لم يتم التسجيل", Toast.LENGTH_SHORT).show();
                                    btnloginr.setVisibility(View.VISIBLE);
                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();

                                }
                            });


                            //Creating dialog box
                            AlertDialog dialog2 = builder.create();

                            dialog2.show();

                        } catch (Exception ex) {
                            try {
                                dialogg.dismiss();

                                dialogg.cancel();
                            } catch (Exception ex1) {

                            }
                            try {


                                Toast.makeText(RgistActivity.this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_SHORT).show();
                                btnloginr.setVisibility(View.VISIBLE);
                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                            } catch (Exception exhy) {
                                try {
                                    dialogg.dismiss();

                                    dialogg.cancel();
                                } catch (Exception ex2exhy) {

                                }
                                try {

                                    Toast.makeText(RgistActivity.this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_SHORT).show();
                                    btnloginr.setVisibility(View.VISIBLE);
                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                } catch (Exception ex2exh) {
                                    try {
                                        dialogg.dismiss();

                                        dialogg.cancel();
                                    } catch (Exception ex3) {

                                    }
                                }
                            }

                        }
                    } catch (Exception ex) {
                        try {
                            dialogg.dismiss();

                            dialogg.cancel();
                        } catch (Exception ex1) {

                        }
                    }
                }

            });



            // Opens the shrot activity without finishing this one, so back returns to the filled
            // form.
            assaltdrhot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent start = new Intent(RgistActivity.this, shrot.class);
                        startActivity(start);
                    } catch (Exception ex) {

                    }
                }
            });



        }catch (Exception ex){}
    }



    /**
     * Shows a three-item chooser: camera, gallery, cancel. The tapped label is compared by text to
     * decide the action, so the array entries and the comparisons must stay identical.
     */
    private void selectImage() {
        try {
            try {
                final CharSequence[] items = {"التقاط صورة", "اختيار من الاستديو", "إلغاء"};

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("اضافة صورة!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        // Permission is checked on every choice. If Utility.checkPermission
                        // returns false, the choice is stored in userChoosenTask but no intent is
                        // started.
                        boolean result = Utility.checkPermission(RgistActivity.this);
                        if (items[item].equals("التقاط صورة")) {
                            userChoosenTask = "Take Photo";
                            if (result)
                                cameraIntent();

                        } else if (items[item].equals("اختيار من الاستديو")) {
                            userChoosenTask = "Choose from Library";
                            if (result)
                                galleryIntent();

                        }
                        else if (items[item].equals("إلغاء")) {

                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            } catch (Exception ex) {

            }

        } catch (Exception ex) {
        }
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Camera capture without EXTRA_OUTPUT, so the camera app returns only a small bitmap in the
     * "data" extra, handled by onCaptureImageResult.
     */
    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    /**
     * Results other than RESULT_OK, such as the user backing out, are ignored and leave iop and
     * both images unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == SELECT_FILE)
                    onSelectFromGalleryResult(data);
                else if (requestCode == REQUEST_CAMERA)
                    onCaptureImageResult(data);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Saves the captured thumbnail as a JPEG file, then shows it in the slot chosen by iop.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            // getExtras returns null if the camera app sent nothing. The resulting exception is
            // caught below and no image is set.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            // File named by the current time in milliseconds at the root of external storage.
            // Write errors are only printed, and the image is still displayed.
            File destination = new File(Environment.
                    getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

            FileOutputStream fo = null;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fo != null) {
                    try {
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The first picture fills ivImage and flips iop to 1. Every later one overwrites
            // ivImage2.
            if (iop == 0) {
                ivImage.setImageBitmap(thumbnail);
                iop = 1;
            }else{
                ivImage2.setImageBitmap(thumbnail);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Loads the picked image through the content resolver and puts it in the slot chosen by iop.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        try {
            Bitmap bm = null;
            if (data != null) {
                try {
                    // Loads the full-size image. On IOException, or when data is null, bm stays
                    // null.
                    bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A null bm still goes through this step, which clears the view and sets iop to 1, so
            // the next picture goes to ivImage2.
            if (iop == 0) {
                ivImage.setImageBitmap(bm);
                iop = 1;
            }else{
                ivImage2.setImageBitmap(bm);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Decodes an image file, re-encodes it as JPEG at quality 100 and returns the Base64 text with
     * DEFAULT flags. If decoding yields null, the compress call throws inside the try and the
     * method returns null.
     */
    public static  String  getFileToByte(String filePath) {
        Bitmap bmp = null;
        ByteArrayOutputStream bos = null;
        String bt = null;
        try {
            bmp = BitmapFactory.decodeFile(filePath);
            bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bt = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bt;
    }





}
