package com.bravovex.AlsareeaCkash.Models;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers for dates, Arabic text, permission checks, the device identifier and resource
 * access that branches on API level.
 */
public class procls1 {
    /**
     * Guards cachedTypedValue, which the pre-JellyBean drawable path shares between threads.
     */
    private static final Object resourceLock = new Object();
    private static TypedValue cachedTypedValue;

    public static String getDateTime(Date date) {
        // A new SimpleDateFormat is built on every call because instances are not thread-safe. The
        // output is year/month/day with a 24-hour clock, in the default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date1 = new Date();

        return dateFormat.format(date);
    }

    /**
     * Determine whether <em>you</em> have been granted a particular permission.
     *
     * @param context to access permissions.
     * @param permName The name of the permission being checked.
     *
     * @return {@link android.content.pm.PackageManager#PERMISSION_GRANTED} if you have the
     * specified permission, {@link android.content.pm.PackageManager#PERMISSION_DENIED} if not.
     */

    public static int ptop(Context context, String permName) {
        // A null name is rejected here, before it reaches checkPermission.
        if (permName == null) {
            throw new IllegalArgumentException("permission is null");
        }

        // Checks against this process's own pid and uid, so the result reflects the app's grants.
        return context.checkPermission(permName, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Replaces English month, weekday and AM/PM names with Arabic ones. Matching is case-sensitive
     * and applies to substrings anywhere in the text. AM and PM run last, after every English name
     * is gone. For example, "Monday, May PM" becomes "الاثنين, مايو مساء".
     */
    public String arbia(String str){
            return str.replace("January","يناير")
           .replace("February","فبراير")
           .replace("March","مارس")
           .replace("April","ابريل")
          .replace("May","مايو")
           .replace("June","يونيو")
           .replace("July","يوليو")
          .replace("August","أغسطس")
          .replace("September","سبتمبر")
          .replace("October","اكتوبر")
          .replace("November","نوفمبر")
          .replace("December","ديسمبر")
          .replace("Saturday","السبت")
          .replace("Sunday","الاحد")
          .replace("Monday","الاثنين")
          .replace("Tuesday","الثلاثاء")
           .replace("Wednesday","الاربعاء")
         .replace("Thursday","الخميس")
         .replace("Friday","الجمعة")
         .replace("PM","مساء")
          .replace("AM","صباحآ");

    }

    // Returns the device id when available, otherwise falls back to ANDROID_ID.
    public  static String device(Context context) {
            // Starts as "0" so that a value exists if no lookup assigns one.
            String devise = "0";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = null;
                // With no telephony service the id stays null, and ANDROID_ID is used instead.
                if (telephonyManager != null) {
                    deviceId = telephonyManager.getDeviceId();
                }

                if(deviceId == null || deviceId.length() == 0)
                    devise = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                else
                    devise = deviceId;

                // Values shorter than 5 characters, such as "" or "0", are treated as unusable and
                // replaced with ANDROID_ID.
                if(devise.length() < 5){
                    devise = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }


            } catch (Exception e) {

                // Reached when the first attempt throws, for example when getDeviceId raises
                // SecurityException without READ_PHONE_STATE. The lookup is then repeated with
                // narrower catches.
                try{
                    TelephonyManager telephonyManager = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);

                    ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);


                    if(telephonyManager.getDeviceId() != null){
                        try{
                            devise = telephonyManager.getDeviceId();
                        }catch(Exception ex){
                            devise = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                        }
                    }else{
                        try{
                            devise = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                        }catch(Exception ex){
                            // If ANDROID_ID cannot be read here, devise is returned with whatever
                            // value it already holds.
                            return devise;
                        }
                    }

                    if(devise.length() < 5){
                        devise = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    }


                }catch(Exception ex){
                    try{
                        devise = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    }catch(Exception err_str){
                        try{
                            devise = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                        }catch(Exception err){
                            devise = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                        }
                    }
                }
            }


        return devise;
    }

    /**
     * Retrieves a drawable resource.
     *
     * @param id the drawable resource id.
     * @param context to access resources.
     * @return Drawable.
     */
    public static Drawable getDrawable2(Context context, int id) {
        // From API 21 the drawable is resolved with the context theme. Older releases use the
        // deprecated Resources call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return context.getResources().getDrawable(id);
        } else {
            // Below API 16 the id is first resolved through getValue with references followed, and
            // then the final resourceId is loaded. The shared TypedValue is mutated, so the read
            // happens inside the lock.
            synchronized (resourceLock) {
                if (cachedTypedValue == null) {
                    cachedTypedValue = new TypedValue();
                }
                context.getResources().getValue(id, cachedTypedValue, true);
                int resourceId = cachedTypedValue.resourceId;
                return context.getResources().getDrawable(resourceId);
            }
        }
    }

    /**
     * Check if the context is for the device-protected storage area.
     *
     * @return true if the context is device-protected storage area
     * or false if the context is credential-protected storage area
     * or the api is lower than 24.
     *
     * @param context to access resources.
     *
     * @see Context#isDeviceProtectedStorage()
     */
    public static boolean isDeviceProtectedStorage(Context context) {
        // Device-protected storage exists from API 24. Earlier releases always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.isDeviceProtectedStorage();
        } else {
            return false;
        }
    }

    /**
     * Same as {@link Context#startActivities(Intent[])} but with an explicit
     * options Bundle for the api 16 support.
     *
     * @param context to access resources.
     * @param options Additional options for how the Activity should be
     * started.  See {@link android.content.Context#startActivity(Intent, Bundle)
     * Context.startActivity(Intent, Bundle)} for more details.
     * @param intents An array of Intent objects to start.
     * @return always true.
     *
     * @see Context#startActivities(Intent[], Bundle)
     */
    @SuppressWarnings("deprecation")
    public static boolean startActivities(Context context, Intent[] intents, Bundle options) {
        // The options Bundle is dropped below API 16. Every path returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivities(intents, options);
        } else {
            context.startActivities(intents);
        }
        return true;
    }

    /**
     * Same as {@link Context#getColorStateList(int)}.
     *
     * @param id the color resource id.
     * @param context to access resources.
     * @return ColorStateList.
     */

    public static ColorStateList getColorStateList2(Context context, int id) {
        // Context.getColorStateList arrived in API 23 and applies the context theme. Older
        // releases use the Resources form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColorStateList(id)
                : context.getResources().getColorStateList(id);
    }

    /**
     * Same as {@link Context#getColor(int)}.
     *
     * @param id the color resource id.
     * @param context to access resources.
     * @return color.
     */

    public static int getColor2(Context context, int id) {
        // Context.getColor arrived in API 23 and applies the context theme. Older releases use the
        // Resources form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(id)
                : context.getResources().getColor(id);
    }



}
