/*
 * Drives the app's login screen: on creation it requests missing permissions, reads a device
 * identifier and asks the server, through RestClientM, for the current base URL and required
 * version, prompting a store update when the version differs. It then loads stored credentials
 * from the local database into SessionClass.Current and may forward straight to Main11Activitym.
 * It starts a loop that polls for server notifications every 80 seconds and rotates the banner
 * image. The login button encrypts the credentials with RSA and posts them through LoginService,
 * or offers an SMS fallback when offline. DeviceSerial, MobileNo, the static RestClient.BASE_URL
 * and the banner index i are shared between these paths.
 */
package com.bravovex.AlsareeaCkash;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.AApo;
import com.bravovex.AlsareeaCkash.Models.Login;
import com.bravovex.AlsareeaCkash.Models.SessSav;
import com.bravovex.AlsareeaCkash.Models.WeLogin;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.opraty;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Models.procls2;
import com.bravovex.AlsareeaCkash.Models.sertdu;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.LoginService;
import com.bravovex.AlsareeaCkash.Services.RegstService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener{
    /**
     * Built in onCreate through RestClient.createServicem and used only by the login button's
     * network path.
     */
    LoginService loginService=null;
    /**
     * Device identifier from procls1.device; it is re-read on each login tap and overwritten with
     * the cached value on every poll tick.
     */
    String DeviceSerial=null;
    Thread mThread;
    /**
     * Self-rescheduling poll task; kept in a field so onDestroy can remove its pending posts from
     * pollHandler.
     */
    Runnable refresh;
    /**
     * The Handler that refresh is posted on, saved so onDestroy can cancel the loop.
     */
    Handler pollHandler;
    String Devicename=null;
    /**
     * Used by the poll task to fetch pending notifications for this device.
     */
    CurrencyService currencyService=null;
   tstr transeService=null;
   RegstService regstService;
   /**
    * Built from RestClientM instead of RestClient, so the startup call that may replace
    * RestClient.BASE_URL does not go through that URL itself.
    */
   RegstService regstServiceM;
    Cursor cursor = null;
    public String DATABASE_NAME = "AlsareeaCkash";
    /**
     * Request code handed to procls2.requestPermissionsCompat when missing permissions are
     * requested.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS =1;
    ImageView img;
    /**
     * Set to the whole raw startup reply, separators included, when that reply passes the checks;
     * later used as the mobile number for the session and for login.
     */
    public String MobileNo="";
    /**
     * Compared with the third ":::" field of the startup reply; any difference, higher or lower,
     * triggers the update prompt.
     */
    public String Numver="1";
    public String name = null;
    private static final String KEY_NAME = "androidHive";
    private KeyStore keyStore=null;
    private Cipher cipher=null;
    /**
     * i indexes the banner image array and cycles 0 to 3; r holds the random animation choice from
     * 1 to 4. Both are shared by the timer and the image click handler.
     */
    int i = 0,r=0;
    /**
     * Posts the system notifications for each message the poll task receives.
     */
    NewMessageNotification mnop=new NewMessageNotification();

    private TextView textView;


    /**
     * No navigation item is handled; returning false leaves the tapped item unselected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything in onCreate is wrapped so that any exception not caught by an inner block
        // shows its message in a toast at the end instead of closing the activity.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
        try {
            // The permission request is asynchronous and its boolean result is ignored, so the
            // rest of onCreate runs whether or not the user has answered yet.
            ptoppro();
            try {
                DeviceSerial=procls1.device(MainActivity.this).toString();
            } catch (Exception ww) {
            }
        } catch (Exception ww) {
            Toast.makeText(this, ww.getMessage(), Toast.LENGTH_SHORT).show();
        }
        TextView Wha = (TextView)findViewById(R.id.Whats);
        LinearLayout le = (LinearLayout)findViewById(R.id.Tewhasd);
        TextView tel=(TextView) findViewById(R.id.Te03);
          Button basmh = (Button) findViewById(R.id.basmh);
        try {

            // If DeviceSerial is still null, length() throws and the catch just skips the retry; a
            // non-null value shorter than 3 characters is fetched again.
            if (DeviceSerial.length()<3)
                DeviceSerial=procls1.device(this).toString();
            tel.setSelected(true);
        } catch (Exception ww) {
        }
        try {
            if (!getPackageName().equals("com.bravovex.AlsareeaCkash")) {
                // Deliberate failure when the package name was changed; the exception is swallowed
                try {
                    ((String) null).getBytes();
                } catch (Exception ww) {
                }
            }
        } catch (Exception ww) {
            Toast.makeText(this, ww.getMessage(), Toast.LENGTH_SHORT).show();
        }
        TextView tebn = (TextView) findViewById(R.id.forgp);
        try {
            regstServiceM = RestClientM.createService(RegstService.class);
            try {
            // Startup payload: a carries the device identifier and a2 the current base URL; the
            // remaining fields are fixed filler values.
            sertdu s22 = new sertdu();
            s22.a = DeviceSerial;
            s22.b = "0";
            s22.c = "0";
            s22.d = "0";
            s22.f = "0";
            s22.g = "0";
            s22.j = "0";
            s22.a1 = "123456";
            s22.a2 = RestClient.BASE_URL;
            s22.a3 = "0";
            s22.a4 = "0";
            Call<String> Todx = regstServiceM.RegsttbustrtM(s22);
            try {
                Todx.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // A null or non-2xx reply returns quietly, keeping the built-in base
                            // URL and an empty MobileNo.
                            if (response == null|| !response.isSuccessful())
                                return;
                            try {
                                String s = response.body();

                                // The reply holds the base URL at index 0 and the required version at index 2, separated by ":::"
                                if (s != "" && s.length() > 10 && s.contains(":::")) {

                                    // MobileNo is assigned before the split, so it is set even
                                    // when the reply has fewer than three parts and index 2
                                    // throws; that exception is shown as a toast by the catch
                                    // below. Example: a reply "X:::Y:::1" gives parts [X, Y, 1],
                                    // the base URL becomes X, and since "1" equals Numver no
                                    // prompt is shown.
                                    MobileNo = s.toString();
                                    String sss = s.split(":::")[2].toString();
                                    // BASE_URL is a static field of RestClient, so the new value
                                    // is seen by everything that reads it after this point.
                                    RestClient.BASE_URL = s.split(":::")[0].toString();
                                    if (!sss.equals(Numver)) {
                                        try {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                            builder.setTitle("تحديث");
                                            builder.setMessage("فضلآ يجب تحديث التطبيق ??");
                                            // The button has no action of its own; clicking it
                                            // just closes the dialog.
                                            builder.setPositiveButton("نعم اريد التحديث!", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        } catch (Exception w) {
                                        }
                                        // The store is opened right away, without waiting for the
                                        // dialog's button; setPackage limits the intent to the
                                        // store app, and when that app is absent startActivity
                                        // throws and the message is shown as a toast.
                                        try {
                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bravovex.AlsareeaCkash"));
                                            i.setPackage("com.android.vending");
                                            startActivity(i);
                                        } catch (Exception w) {
                                            Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } catch (Exception w) {
                                Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception www) {
                            Toast.makeText(MainActivity.this, www.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Network failures are ignored, so the app carries on with the built-in base
                    // URL.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
            } catch (Exception w) {
            }
            try {
                // Each stored row overwrites SessionClass.Current, so after the loop the session
                // holds the last row read.
                DatabaseHelper sqlHelper = new DatabaseHelper(MainActivity.this);
                Cursor cursor = sqlHelper.getAllDatasa();
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            try {
                                Login Current = new Login();

                                Current.UName = cursor.getString(cursor.getColumnIndex("UName"));
                                Current.UPsd = cursor.getString(cursor.getColumnIndex("UPsd"));
                                // MobileNo is filled only by the asynchronous reply above; while
                                // it is still empty, the number stored with the row is used.
                                if (!MobileNo.equals(""))
                                    Current.MobileNo = MobileNo;
                                else
                                    Current.MobileNo = cursor.getString(cursor.getColumnIndex("MobileNo"));

                                Current.DeviceSerial = cursor.getString(cursor.getColumnIndex("DeviceSerial"));
                                SessionClass.Current = Current;

                            } catch (Exception w) {
                                Toast.makeText(this, w.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            try {
                                String Devicename = cursor.getString(cursor.getColumnIndex("DeviceSerial"));
                                String tw = cursor.getString(cursor.getColumnIndex("bsmh"));
                                // t stays 0 when the bsmh column is null or not a number, because
                                // Integer.valueOf throws and only a toast follows, so such a row
                                // still qualifies for the auto-forward below.
                                int t = 0;
                                try {
                                    t = Integer.valueOf(tw);
                                } catch (Exception www) {
                                    Toast.makeText(this, www.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                // Forwards to the main screen when the row was saved on this same
                                // device and its bsmh flag is 0. This activity is not finished, so
                                // Back returns here, and each matching row starts the activity
                                // again. A null DeviceSerial throws here and is reported by the
                                // catch.
                                if (DeviceSerial.equals(Devicename) && t == 0) {
                                    startActivity(new Intent(MainActivity.this, Main11Activitym.class));

                                }
                            } catch (Exception www) {
                                Toast.makeText(this, www.getMessage(), Toast.LENGTH_SHORT).show();
                            }


                        } while (cursor.moveToNext());
                    }
                    try {
                        // The cursor is closed once all rows are read, also when moveToFirst found
                        // none.
                        cursor.close();

                        cursor.deactivate();

                    } catch (Exception w) {
                        Toast.makeText(this, w.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (Exception www) {
                Toast.makeText(this, www.getMessage(), Toast.LENGTH_SHORT).show();
            }
            } catch (Exception ww) {
                Toast.makeText(this, ww.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // These clients are created after the startup request is only queued, not after its
            // reply.
            transeService = RestClient.createServicem(tstr.class, MainActivity.this);
            currencyService = RestClient.createServicem(CurrencyService.class, MainActivity.this);
            regstService = RestClient.createService(RegstService.class);
        } catch (Exception ww) {
            // Fallback when anything above failed: the device identifier is read again so the rest
            // of the screen still has one.
            DeviceSerial=procls1.device(MainActivity.this).toString();
            Toast.makeText(this, ww.getMessage(), Toast.LENGTH_SHORT).show();
        }


        try {
                Animation slide_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
           Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abc_slide_in_top);
         Animation slide_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
        Animation slidt_to_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abc_slide_in_bottom);
        // Five entries, but only indices 0 to 3 are ever used because i wraps back to 0 after 3.
        int img_ID[] = new int[]{
                R.drawable.mj,
                R.drawable.mj,
                R.drawable.mj,
                R.drawable.mj,
                R.drawable.mj,

        };

        img = (ImageView) findViewById(R.id.imageView2);

        // Cached once for the poll loop; a null device object becomes the literal text "null",
        // which is then sent as the device identifier.
        String iuot = procls1.device(MainActivity.this)==null?"null": procls1.device(MainActivity.this).toString();
            Handler handler = new Handler();
            pollHandler = handler;

            // Polls the server for new notifications every 80 seconds and rotates the banner image
            refresh = new Runnable() {
                public void run() {
                    try {
                        // The next tick is scheduled before any work, so an exception later in
                        // this run does not stop the loop; if scheduling itself throws, this run
                        // ends and no further ticks are posted.
                        handler.postDelayed(refresh, 80000);
                    } catch (Exception w) {
                        Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {

                        // Only mobile carries real data, the device identifier; the other fields
                        // are fixed filler values for the notification query.
                        opraty apoppmonno = new opraty();
                        // Each tick puts the cached identifier back into DeviceSerial, replacing
                        // any value read by a login tap in the meantime.
                        DeviceSerial = iuot;
                        apoppmonno.mobile = DeviceSerial;
                        apoppmonno.des = "0";
                        apoppmonno.nbv = 0.0f;
                        apoppmonno.tn = "0";
                        apoppmonno.ty = "0";
                        apoppmonno.tyo = "0";
                        apoppmonno.datf = "2020-12-12";
                        apoppmonno.datt = "2020-12-12";

                        Call<List<opraty>> lop = currencyService.Transinnmnonot(apoppmonno);
                        lop.enqueue(new Callback<List<opraty>>() {
                            @Override
                            public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                                try {

                                    if (response != null) {
                                        if (response.isSuccessful()) {
                                            // Each returned item is read as: mobile holds the
                                            // message text, des a numeric id and ty the display
                                            // type.
                                            for (int i = 0; i < response.body().size(); i++) {
                                                try {
                                                    String write55g = response.body().get(i).mobile;
                                                    String write55gs = response.body().get(i).des;
                                                    String type = response.body().get(i).ty;

                                                    // Plain, case-sensitive substring replacement turns
                                                    // English month names, weekday names and AM/PM in
                                                    // the message into Arabic; for example "Monday 5
                                                    // March 10 AM" becomes the Arabic weekday, day
                                                    // number, month and morning marker in the same
                                                    // positions.
                                                    write55g = write55g.replace("January", "يناير");
                                                    write55g = write55g.replace("February", "فبراير");
                                                    write55g = write55g.replace("March", "مارس");
                                                    write55g = write55g.replace("April", "ابريل");
                                                    write55g = write55g.replace("May", "مايو");
                                                    write55g = write55g.replace("June", "يونيو");
                                                    write55g = write55g.replace("July", "يوليو");
                                                    write55g = write55g.replace("August", "أغسطس");
                                                    write55g = write55g.replace("September", "سبتمبر");
                                                    write55g = write55g.replace("October", "اكتوبر");
                                                    write55g = write55g.replace("November", "نوفمبر");
                                                    write55g = write55g.replace("December", "ديسمبر");
                                                    write55g = write55g.replace("Saturday", "السبت");
                                                    write55g = write55g.replace("Sunday", "الاحد");
                                                    write55g = write55g.replace("Monday", "الاثنين");
                                                    write55g = write55g.replace("Tuesday", "الثلاثاء");
                                                    write55g = write55g.replace("Wednesday", "الاربعاء");
                                                    write55g = write55g.replace("Thursday", "الخميس");
                                                    write55g = write55g.replace("Friday", "الجمعة");
                                                    write55g = write55g.replace("PM", "مساء");
                                                    write55g = write55g.replace("AM", "صباحآ");


                                                    // des must parse as an int; when it does not, the
                                                    // exception skips just this item through the catch
                                                    // at the end of the loop body, and the remaining
                                                    // items are still processed.
                                                    int apoptra = Integer.valueOf(write55gs);
                                                    write55g = String.valueOf(write55g);
                                                    try {
                                                        NotificationCompat.Builder builder  = new NotificationCompat.Builder(MainActivity.this)

                                                                .setSmallIcon(R.drawable.mjic)

                                                                .setContentTitle("محفظة  النجمة      ")

                                                                .setContentText(write55g)
                                                                .setAutoCancel(true)
                                                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                                                .setStyle(new NotificationCompat.BigTextStyle().bigText(write55g))
                                                                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

                                                    } catch (Exception ww) {

                                                    }
                                                    // Type "1" also shows an in-app dialog before the
                                                    // system notification; any other type only notifies.
                                                    // A null type throws here and the item is skipped.
                                                    if (type.equals("1")) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogTheme);
                                                        final AlertDialog alret;
                                                        View view2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_seccuss_dialog,
                                                                (ConstraintLayout) findViewById(R.id.layoutdialogon));
                                                        Animation startAnimation = AnimationUtils.loadAnimation(MainActivity.this.getApplicationContext(), R.anim.slide_down);
                                                        if (view2.getVisibility() == View.INVISIBLE) {
                                                            view2.startAnimation(startAnimation);
                                                            view2.setVisibility(View.VISIBLE);
                                                        } else {
                                                            view2.startAnimation(startAnimation);
                                                            view2.setVisibility(View.VISIBLE);
                                                        }

                                                        // The shared success-dialog layout is reused as a
                                                        // notice: its title and message are set, the
                                                        // secondary text, the extra button and the saog
                                                        // block are hidden, and the main button is stretched
                                                        // to twice its width.
                                                        builder.setView(view2);
                                                        ((TextView) view2.findViewById(R.id.tetttital)).setText("اشعار جديد");
                                                        ((TextView) view2.findViewById(R.id.tetttital)).setTextSize(26);
                                                        ((LinearLayout) view2.findViewById(R.id.saog)).setVisibility(View.GONE);
                                                        ((TextView) view2.findViewById(R.id.TextMessgrd)).setVisibility(View.GONE);
                                                        TextView te = (TextView) view2.findViewById(R.id.TextMessg);
                                                        ((TextView) view2.findViewById(R.id.TextMessg)).setText(write55g);
                                                        ((TextView) view2.findViewById(R.id.TextMessg)).setTextSize(18);
                                                        ((Button) view2.findViewById(R.id.btnaction)).setText("موافــق");
                                                        ((Button) view2.findViewById(R.id.btnaction)).setScaleX(2.0f);
                                                        ((Button) view2.findViewById(R.id.btnaction)).setScaleY(1.0f);
                                                        ((Button) view2.findViewById(R.id.btnactionm)).setVisibility(View.GONE);
                                                        ((ImageView) view2.findViewById(R.id.imgresu)).setImageResource(R.drawable.ic_notification);
                                                        alret = builder.create();

                                                        Drawable top;
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            top = getDrawable(R.drawable.mjic);
                                                        } else {
                                                            top = null;
                                                        }

                                                        // The top bound is moved down by 10, so for an icon
                                                        // 48 pixels tall the bounds are 0,10 to width,48 and
                                                        // it is drawn 38 pixels tall.
                                                        top.setBounds(0, 0 + 10, top.getIntrinsicWidth(), top.getIntrinsicHeight());

                                                        // Places the app icon above the message text inside
                                                        // the dialog.
                                                        te.setCompoundDrawables(null, top, null, null);
                                                        view2.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                alret.dismiss();


                                                            }
                                                        });
                                                        if (alret.getWindow() != null) {
                                                            // A fully transparent window background lets the
                                                            // custom layout's own shape show without the default
                                                            // dialog frame.
                                                            alret.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                                                        }
                                                        alret.show();
                                                        // Type "1" messages get the system notification as
                                                        // well as the dialog; the parsed des value is passed
                                                        // as the numeric argument.
                                                        mnop.notify(MainActivity.this, "محفظة  النجمة      ", apoptra, write55g);
                                                    } else {
                                                        mnop.notify(MainActivity.this, "محفظة  النجمة      ", apoptra, write55g);
                                                    }

                                                } catch (Exception w) {
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception w) {

                                }
                            }

                            @Override
                            public void onFailure(Call<List<opraty>> call, Throwable t) {

                            }
                        });
                    } catch (Exception w) {
                    }
                    try {
                        // Math.random() lies in [0, 1), so times 4 plus 1 lies in [1, 5) and the
                        // cast gives 1, 2, 3 or 4; the default branch is not reached.
                        r = (int)(Math.random()*4 + 1);
                        switch (r){
                            case  1:  img.startAnimation(slide_left);break;
                            case  2:  img.startAnimation(slide_right);break;
                            case  3: img.startAnimation(slide_up); break;
                            case  4: img.startAnimation(slidt_to_up);break;
                            default:
                                break;
                        }
                        // The image for the current index is shown, then the index moves on; the
                        // sequence is 0, 1, 2, 3, 0 and so on.
                        img.setImageResource(img_ID[i]);
                    } catch (Exception w) {
                        Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    if (i == 3) {
                        i = 0;
                    } else {
                        i++;
                    }
                }
            };

            // The first tick runs as soon as the main thread is free; later ticks follow every
            // 80000 ms through the postDelayed call at the top of run.
            handler.post(refresh);

        } catch (Exception w) {
            Toast.makeText(this, w.getMessage(), Toast.LENGTH_SHORT).show();
        }



     // Opens a chat through sendwtsopIO.
     le.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             try {
                 sendwtsopIO();
             } catch (Exception w) {

             }
         }
     });
     // Opens the app's store page in the store app; if that app is missing, startActivity throws
     // and the message is shown as a toast.
     tel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             try {
                 Intent i = new Intent(Intent.ACTION_VIEW);
                 i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bravovex.AlsareeaCkash"));
                 i.setPackage("com.android.vending");
                 startActivity(i);
             } catch (Exception w) {
                 Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
             }
         }
     });
     // Opens a chat through sendwtsop; failures are only printed to the log.
     Wha.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             try {
                 sendwtsop();
             } catch (Exception ww) {
                 ww.printStackTrace();
             }
         }
});
    // A tap runs the same animation and image step as the timer, using the same i and r fields, so
    // taps move the shared image cycle forward.
    img.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Animation slide_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
                Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abc_slide_in_top);
                Animation slide_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
                Animation slidt_to_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abc_slide_in_bottom);
                int img_ID[] = new int[]{
                        R.drawable.mj,
                        R.drawable.mj,
                        R.drawable.mj,
                        R.drawable.mj,
                        R.drawable.mj,

                };
                try {
                    r = (int)(Math.random()*4 + 1);
                    switch (r){
                        case  1:  img.startAnimation(slide_left);break;
                        case  2:  img.startAnimation(slide_right);break;
                        case  3: img.startAnimation(slide_up); break;
                        case  4: img.startAnimation(slidt_to_up);break;
                        default:
                            break;
                    }
                    img.setImageResource(img_ID[i]);
                } catch (Exception w) {
                    Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
                }
                if (i == 3) {
                    i = 0;
                } else {
                    i++;
                }
            }
            catch (Exception w){}
        }
    });

try {

    // Built here, after the startup request was queued; a failure leaves loginService null, and
    // the login tap then throws inside its own try block.
    loginService = RestClient.createServicem(LoginService.class, MainActivity.this);
} catch (Exception w) {
    Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
}

            final Button btnLogin = (Button)findViewById(R.id.btnlogin);
            Button btw = (Button) findViewById(R.id.btwm);
            Button regist = (Button) findViewById(R.id.regist);
            Button bh = (Button) findViewById(R.id.bh);
            Button bnm = (Button) findViewById(R.id.bmt);
            final EditText txtuname =(EditText) findViewById(R.id.txtusername);
            final EditText txtpassword =(EditText)findViewById(R.id.txtpassword);


            // Each navigation button is disabled and re-enabled around startActivity on the same
            // thread; startActivity returns at once, so the button is off only for the length of
            // that call.
            bh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bh.setEnabled(false);
                    Intent intent = new Intent(MainActivity.this, shrot.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    bh.setEnabled(true);
                }
            });
            btw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btw.setEnabled(false);
                    Intent intent = new Intent(MainActivity.this, connec.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    btw.setEnabled(true);
                }
            });
            basmh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btw.setEnabled(false);
                    Intent intent = new Intent(MainActivity.this, Main12Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    btw.setEnabled(true);
                }
            });
            bnm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  try {
                      bnm.setEnabled(false);
                      Intent intent = new Intent(MainActivity.this, Erth.class);
                      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      startActivity(intent);
                      bnm.setEnabled(true);
                  }
                  catch (Exception w){
                      Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
                  }
                }
            });
            regist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    regist.setEnabled(false);
                    Intent intent = new Intent(MainActivity.this, RgistActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    regist.setEnabled(true);
                }
            });
            // Login flow: validate input, convert and encrypt the fields, then either offer the
            // SMS fallback when there is no connection or post to the server and store the session
            // on success.
            btnLogin.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    // The progress dialog and the hidden button are set up before validation, so
                    // every early return below has to dismiss the dialog and show the button
                    // again.
                    final ProgressDialog dialogg = new ProgressDialog(MainActivity.this);
                    dialogg.setMessage("جاري التنفيذ...");
                    dialogg.show();
                    btnLogin.setVisibility(View.GONE);

                    // trim() rejects input made only of whitespace, but the untrimmed text is what
                    // gets sent further on.
                    if(txtuname.getText().toString().trim().length() == 0){
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.msgenterusername), Toast.LENGTH_SHORT).show();
                        txtuname.requestFocus();
                        btnLogin.setVisibility(View.VISIBLE);
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception fs2) {
                        }
                        return;
                    }
                    if(txtpassword.getText().toString().trim().length() == 0){
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.msgenterpassword), Toast.LENGTH_SHORT).show();
                        txtpassword.requestFocus();
                        btnLogin.setVisibility(View.VISIBLE);
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception fs2) {
                        }
                        return;
                    }
                    String UName = txtuname.getText().toString();
                    String UPsd = txtpassword.getText().toString();
                    WordIndexer wordIndexer =new WordIndexer();

                    // Read again on every tap so the request carries the current device
                    // identifier.
                    DeviceSerial=procls1.device(MainActivity.this).toString();
                    final WeLogin Current = new WeLogin();
                    RSA rsa=new RSA(0);
                    try {
                        // Both values pass through wordIndexer.arabicToDecimal; if it throws, the
                        // original text is kept and only a toast is shown.
                        UName = wordIndexer.arabicToDecimal(UName);
                        UPsd = wordIndexer.arabicToDecimal(UPsd);
                    } catch (Exception we) {
                        Toast.makeText(MainActivity.this, we.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    final String finalUName1 = UName;
                    final String finalUPsd1 = UPsd;
                    try {
                        // Each field is encrypted separately with rsa.encryptServerq. If one call
                        // throws, that field and the ones after it stay unset, and the request is
                        // still sent.
                        Current.UName = rsa.encryptServerq(finalUName1);
                        Current.UPsd = rsa.encryptServerq(finalUPsd1);
                        Current.MobileNo =rsa.encryptServerq (MobileNo);
                        Current.DeviceSerial = rsa.encryptServerq(DeviceSerial);
                    } catch (Exception we) {
                        Toast.makeText(MainActivity.this, we.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }


                        try {

                            // The SMS path is taken only when the mobile connection is absent or
                            // not connected and Wi-Fi is not connected either; a null Wi-Fi entry
                            // throws and is absorbed by the outer catch.
                            ConnectivityManager conMgr =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo dataConn = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                            NetworkInfo wifiConn = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                            // No connection: offer to send the login by SMS instead
                            if ((dataConn == null || dataConn.getState() != NetworkInfo.State.CONNECTED) && wifiConn.getState() != NetworkInfo.State.CONNECTED) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception www) {
                                }
                                try {

                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                                    // Setting Dialog Title
                                    alertDialog.setTitle("يجب تأكيد العملية");
                                    // Setting Dialog Message
                                    alertDialog.setMessage("لا يوجد اتصال بالانترنت هل تريد الدخول في وضع الرسائل ");
                                    alertDialog.setIcon(R.drawable.mj);
                                    // Setting Positive "Yes" Button
                                    alertDialog.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {



                                            String tecst;
                                            try {
                                                // Thirteen colon-separated fields: user name,
                                                // password and device identifier (not encrypted),
                                                // the app label, "1", then eight "0" fillers.
                                                tecst = finalUName1 + ":" + finalUPsd1 + ":" + DeviceSerial + ":" + "AlsareeaCkash" + ":" + "1" + ":" + "0" + ":" + "0" + ":" + "0" + ":" + "0" + ":" + "0" + ":" + "0" + ":" + "0" + ":" + "0";

                                                // The same values go into the static
                                                // SessSav.Currents so other screens can read the
                                                // offline-mode session.
                                                AApo seds = new AApo();
                                                seds.b1 = finalUName1;
                                                seds.b2 = finalUPsd1;
                                                seds.b3 = DeviceSerial;
                                                seds.b4 = "AlsareeaCkash";
                                                seds.b5 = "1";
                                                seds.a1 = "0";
                                                seds.a2 = "0";
                                                seds.a3 = "0";
                                                seds.a4 = "0";
                                                seds.a5 = "0";
                                                seds.a6 = "0";
                                                seds.a7 = "0";
                                                seds.a8 = "0";
                                                SessSav.Currents = seds;
                                            } catch (Exception www) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception www2) {
                                                }

                                                Toast.makeText(MainActivity.this, "فشل في استخدام نظام الرسائل", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                                try {
                                                    // getPreferences is private to this activity, so
                                                    // "ID" here lives in a preferences file separate
                                                    // from other activities'.
                                                    SharedPreferences pref = MainActivity.this.getPreferences(MODE_PRIVATE);
                                                    SharedPreferences.Editor edit = pref.edit();
                                                    edit.putString("ID", finalUName1);
                                                    edit.commit();
                                                    // The text is Base64-encoded twice, and
                                                    // Base64.DEFAULT appends a newline that is itself
                                                    // encoded the second time. Example: "ab" becomes
                                                    // "YWI=\n" and then "WVdJPQo=\n".
                                                    String s1 = Base64.encodeToString(tecst.getBytes("UTF-8"), Base64.DEFAULT);
                                                    String s2 = Base64.encodeToString(s1.getBytes("UTF-8"), Base64.DEFAULT);

                                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                                    // ACTION_VIEW on an sms: URI only opens the composer
                                                    // with the body filled in; the user still has to
                                                    // send it.
                                                    sendIntent.setData(Uri.parse("sms:" + "700000001"));
                                                    sendIntent.putExtra("sms_body", s2);
                                                    startActivity(sendIntent);
                                                    Toast.makeText(MainActivity.this, "تم  استخدام نظام الرسائل العملية قيد التنفيذ" , Toast.LENGTH_SHORT).show();
                                                } catch (Exception www) {

                                                }
                                        }
                                    });

                                    // Setting Neutral "Cancel" Button
                                    alertDialog.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(getApplicationContext(), "تم إلغاء", Toast.LENGTH_SHORT).show();
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception www) {
                                            }
                                        }
                                    });

                                    // Showing Alert Message
                                    alertDialog.show();
                                } catch (Exception www) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception www2) {
                                    }
                                    Toast.makeText(MainActivity.this, "فشل في استخدام نظام الرسائل", Toast.LENGTH_SHORT).show();
                                }
                                // Runs right after the choice dialog is shown, without waiting for
                                // its answer, so the login button is back on screen while the
                                // dialog is open.
                                btnLogin.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Only the RSA-encrypted WeLogin is sent on this path, unlike the
                            // plain text used in the SMS body.
                            Call<List<WeLogin>> lop = loginService.LoginMobileE(Current);

                            try {
                                // The mobile number is captured at tap time, so a later change to
                                // MobileNo does not affect what is stored after this request.
                                final String finalMobileNo = MobileNo;
                                lop.enqueue(new Callback<List<WeLogin>>() {
                                    @Override
                                    public void onResponse(Call<List<WeLogin>> call, Response<List<WeLogin>> response) {
                                        try {
                                                // Success requires a 2xx reply whose list has
                                                // exactly one element; an empty or longer list goes
                                                // to the failure branch. A null body throws and is
                                                // reported as a toast ending in "8".
                                                if (response != null && response.isSuccessful() && response.body().size() == 1) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception w) {

                                                    }

                                                    DatabaseHelper sqlHelper;
                                                    try {
                                                        sqlHelper = new DatabaseHelper(MainActivity.this);
                                                        // Stores the converted but unencrypted credentials;
                                                        // the digit suffixes on the toasts ("1", "5", "6",
                                                        // "8") tell which step failed.
                                                        sqlHelper.insertData(2, finalUName1, finalUPsd1, finalMobileNo, DeviceSerial);
                                                    } catch (Exception ww) {
                                                        Toast.makeText(MainActivity.this, ww.getMessage() + "1", Toast.LENGTH_SHORT).show();
                                                    }
                                                    try {
                                                        sqlHelper = new DatabaseHelper(MainActivity.this);
                                                        // Reloads all stored rows; as at startup, the last
                                                        // row decides SessionClass.Current and the "ID"
                                                        // preference.
                                                        Cursor cursor = sqlHelper.getAllData();
                                                        if (cursor != null) {
                                                            if (cursor.moveToFirst()) {
                                                                do {
                                                                    try {
                                                                        Login Current = new Login();

                                                                        Current.UName = cursor.getString(cursor.getColumnIndex("UName"));
                                                                        Current.UPsd = cursor.getString(cursor.getColumnIndex("UPsd"));
                                                                        Current.MobileNo = cursor.getString(cursor.getColumnIndex("MobileNo"));

                                                                        Current.DeviceSerial = cursor.getString(cursor.getColumnIndex("DeviceSerial"));
                                                                        SessionClass.Current = Current;

                                                                        SharedPreferences pref = MainActivity.this.getPreferences(MODE_PRIVATE);
                                                                        SharedPreferences.Editor edit = pref.edit();
                                                                        edit.putString("ID", cursor.getString(cursor.getColumnIndex("UName")));
                                                                        edit.commit();
                                                                    } catch (Exception www) {
                                                                    }

                                                                } while (cursor.moveToNext());
                                                            }
                                                                try {
                                                                    cursor.close();

                                                                    cursor.deactivate();

                                                                } catch (Exception w) {
                                                                    Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
                                                                }

                                                        }
                                                    } catch (Exception ww) {
                                                        Toast.makeText(MainActivity.this, ww.getMessage() + "5", Toast.LENGTH_SHORT).show();
                                                    }
                                                    try {
                                                        btnLogin.setVisibility(View.VISIBLE);
                                                        // The main screen is started without finishing this
                                                        // one, so Back returns to the login form.
                                                        Intent i = new Intent(MainActivity.this, Main11Activitym.class);
                                                        startActivity(i);


                                                    } catch (Exception ww) {
                                                        Toast.makeText(MainActivity.this, ww.getMessage() + "6", Toast.LENGTH_SHORT).show();
                                                    }

                                                } else {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception w) {

                                                    }
                                                    // response.message() is the HTTP reason text, which
                                                    // for a 2xx reply with a wrong list size can be a
                                                    // plain success phrase.
                                                    Toast.makeText(MainActivity.this, response.message().toString(), Toast.LENGTH_LONG).show();
                                                    btnLogin.setVisibility(View.VISIBLE);
                                                }

                                        } catch (Exception www) {
                                            Toast.makeText(MainActivity.this, www.getMessage() + "8", Toast.LENGTH_SHORT).show();

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<WeLogin>> call, Throwable t) {
                                        try {
                                            Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception w) {

                                        }
                                        btnLogin.setVisibility(View.VISIBLE);
                                    }
                                });
                            } catch (Exception w) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception www) {
                                }
                                Toast.makeText(MainActivity.this, w.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception w) {
                        }
                }
            });

            // The forgot-password link opens the SMS composer with a fixed request text for the
            // support number.
            tebn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        sendIntent.setData(Uri.parse("sms:" + "700000001"));
                        sendIntent.putExtra("sms_body", "مرحبا بكم نسيت كلمة المرور الرجاء اعادة ارسالها ");
                        startActivity(sendIntent);
                    } catch (Exception ss) {

                    }
                }
            });



        }
        catch (Exception ee){
            Toast.makeText(this, ee.getMessage(),Toast.LENGTH_LONG).show();;
        }
    }
    /**
     * Shares a fixed greeting as plain text with the WhatsApp package; the "jid" extra names the
     * target chat. When that app is not installed, startActivity throws and the message is shown
     * as a toast.
     */
    public void sendwtsop(){
        try{

            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");

            sendIntent.putExtra("jid", "967" + "700000001" +"@s.whatsapp.net"); //phone number without "+" prefix

            sendIntent.putExtra(Intent.EXTRA_TEXT, "السلام عليكم ورحمة الله وبركاته ..مرحبا" );
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        }
        catch (Exception  e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same as sendwtsop, but with a different target number and a shorter greeting.
     */
    public void sendwtsopIO(){
        try{

            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");

            sendIntent.putExtra("jid", "967" + "700000002" +"@s.whatsapp.net"); //phone number without "+" prefix

            sendIntent.putExtra(Intent.EXTRA_TEXT, "مرحبا"  );
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        }
        catch (Exception  e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Removing refresh from pollHandler stops further poll ticks once the activity goes away; a
     * request already queued still delivers its callback.
     */
    @Override
    protected void onDestroy() {
        if (pollHandler != null && refresh != null)
            pollHandler.removeCallbacks(refresh);
        super.onDestroy();
    }
    /**
     * Checks eight permissions through procls1.ptop, collects the ones not granted and requests
     * them together in one call. It returns true only when none are missing. For example, if only
     * camera and contacts are missing, the request array is [CAMERA, READ_CONTACTS] and the result
     * is false. The order in the list follows the if-blocks below, not the order of the checks.
     */
    private boolean ptoppro() {
        int cc = procls1.ptop(MainActivity.this, Manifest.permission.CAMERA);
        int wr = procls1.ptop(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int ph = procls1.ptop(MainActivity.this, Manifest.permission.READ_PHONE_STATE);
        int int_ = procls1.ptop(MainActivity.this, Manifest.permission.INTERNET);

        int wist = procls1.ptop(MainActivity.this, Manifest.permission.ACCESS_WIFI_STATE);
        int netStat = procls1.ptop(MainActivity.this, Manifest.permission.ACCESS_NETWORK_STATE);
        int rcontact = procls1.ptop(MainActivity.this, Manifest.permission.READ_CONTACTS);
        int rcord = procls1.ptop(MainActivity.this, Manifest.permission.RECORD_AUDIO);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cc != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (rcord != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (wr != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (int_ != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }

        if (ph != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (wist != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (netStat != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (rcontact != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            procls2.requestPermissionsCompat(MainActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;

    }

}
