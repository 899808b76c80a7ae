/*
 * Sharing screen for the app's store link. onCreate at once launches a plain-text ACTION_SEND with
 * a promotional message and the link. It then wires three buttons: one opens the facebook
 * activity, one sends the same message to a fixed WhatsApp contact through shareToOneWhatsAppUser,
 * and one sends a greeting to another fixed contact through sendwts. The other private helpers
 * build WhatsApp intents or query the package manager and secure settings.
 */
package com.bravovex.AlsareeaCkash;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

public class connec extends AppCompatActivity {
    private InputMethodManager mInputMethodManager;
    static final boolean PROCESS_HARD_KEYS = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connec);
        // deliberately crash when running under a different package name
        if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
            String s = null;
            s.getBytes();
        }
        final Button btn = (Button) findViewById(R.id.btwm);

        // Fires as soon as the screen is created, before any button is pressed. No chooser is
        // wrapped around it, so the system picks the handling app or asks for one.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق وتمتع بالعديد من المميزات"+" "+"https://play.google.com/store/apps/details?id=com.bravovex.AlsareeaCkash");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

        final Button bhh = (Button) findViewById(R.id.bh);
        final Button bn = (Button) findViewById(R.id.bmt);


                            bhh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // startActivity returns without waiting for the new screen, so
                                    // the button is enabled again within the same click.
                                    bhh.setEnabled(false);


                                    Intent is = new Intent(connec.this, facebook.class);
                                    startActivity(is);
                                    bhh.setEnabled(true);
                                }
                            });
                            btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.setEnabled(false);
                // Sends the same text as the share fired in onCreate.
                shareToOneWhatsAppUser("حمل التطبيق وتمتع بالعديد من المميزات"+" "+"https://play.google.com/store/apps/details?id=com.bravovex.AlsareeaCkash");



                btn.setEnabled(true);
            }
        });

                            bn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bn.setEnabled(false);

                                    // The catch covers sendwts throwing, for example when no
                                    // WhatsApp activity exists. The stack trace is printed and the
                                    // button is still re-enabled.
                                    try {
                                        sendwts();
                                    }
                                    catch (Exception ex)
                                    {
                                        ex.printStackTrace();
                                    }
                                    bn.setEnabled(true);
                                }
                            });


    }
    private void shareToOneWhatsAppUser(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.setPackage("com.whatsapp");
        String number = "700000001" ;

        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra("jid", number + "@s.whatsapp.net");
        if (intent.resolveActivity(getPackageManager()) == null) {

            Toast.makeText(this, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }


    /**
     * Starts two activities back to back. The first is an ACTION_SENDTO to an smsto: URI. Because
     * setData clears the type set just before it, that intent carries the URI and text extra but
     * no type. The second is an ACTION_SEND with the given message and jid.
     */
    private void sendWhatsAppNow(String number, String message) {


        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "\u0645\u0645\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646 \u062a\u062a");
        intent.setData(Uri.parse("smsto:967700000001"));
        intent.setPackage("com.whatsapp");
        startActivity(intent);

        // The MAIN action given to the constructor is replaced by ACTION_SEND on the next line.
        Intent sendIntent = new Intent("android.intent.action.MAIN");
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_TEXT, message);


        sendIntent.putExtra("jid", number + "@s.whatsapp.net"); //phone number without "+" prefix


        sendIntent.setPackage("com.whatsapp");



        startActivity(sendIntent);




    }
    /**
     * When WhatsApp is installed, opens its Conversation component directly with a jid extra.
     * Otherwise it shows a toast and opens the store page through a market: URI.
     */
    private  void openWhatsApp(){
        if (whatsappInstalledOrNot("com.whatsapp")) {

            Intent sendIntent = new Intent("android.intent.action.MAIN");

            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));

            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("967700000002")+"@s.whatsapp.net");
            startActivity(sendIntent);

        } else {

            Uri uri = Uri.parse("market://details?id=com.whatsapp");

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

            startActivity(goToMarket);
        }
    }
    /**
     * Returns true only when getPackageInfo finds the given package; NameNotFoundException means
     * it is absent.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        return app_installed ;
    }

    /**
     * Unlike shareToOneWhatsAppUser, there is no resolve check, so startActivity throws when
     * WhatsApp is missing and the caller's catch handles it.
     */
    protected void sendwts( ) {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("jid", "967700000002" + "@s.whatsapp.net");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "مرحبا");
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);

    }

    /**
     * Builds the id "package/CanonicalClassName" and, only when ACCESSIBILITY_ENABLED is 1,
     * compares it case-insensitively to each colon-separated entry of
     * ENABLED_ACCESSIBILITY_SERVICES. For example, "a/b.C:x/y.Z" yields two entries. A missing
     * setting leaves the flag at 0, and a null list gives false.
     */
    private boolean isAccessibilityOn (Context context, Class<? extends AccessibilityService> clazz) {
        int accessibilityEnabled = 0;
        final String service = context.getPackageName() + "/" + clazz.getCanonicalName();
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException ignored) {  }

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                colonSplitter.setString(settingValue);
                while (colonSplitter.hasNext()) {
                    String accessibilityService = colonSplitter.next();

                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

}
