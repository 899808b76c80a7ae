package com.bravovex.AlsareeaCkash.Models;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;

/**
 * Static helpers matching procls1, with the same API-level branching for resources and
 * permissions.
 */
public class procls3 {

    private static final Object resourceLock = new Object();
    private static TypedValue cachedTypedValue;

    /**
     * Static form of the same case-sensitive substring replacement. AM and PM go last, after every
     * English name is gone. For example, "Friday AM" becomes "الجمعة صباحآ".
     */
    public static String Art(String str){
        str =   str.replace("January","يناير").replace("February","فبراير")
        .replace("March","مارس").replace("April","ابريل")
        .replace("May","مايو").replace("June","يونيو")
        .replace("July","يوليو").replace("August","أغسطس")
        .replace("September","سبتمبر").replace("October","اكتوبر")
        .replace("November","نوفمبر").replace("December","ديسمبر")
        .replace("Saturday","السبت").replace("Sunday","الاحد")
        .replace("Monday","الاثنين").replace("Tuesday","الثلاثاء")
        .replace("Wednesday","الاربعاء").replace("Thursday","الخميس")
        .replace("Friday","الجمعة").replace("PM","مساء")
        .replace("AM","صباحآ");
        return str;

    }

    /**
     * Throws IllegalArgumentException for a null name. Otherwise it returns PERMISSION_GRANTED or
     * PERMISSION_DENIED for this process's pid and uid.
     */
    public static int hasPermission(Context context, String permName) {
        if (permName == null) {
            throw new IllegalArgumentException("permission is null");
        }

        return context.checkPermission(permName, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Retrieves a drawable resource.
     *
     * @param id the drawable resource id.
     * @param context to access resources.
     * @return Drawable.
     */
    public static Drawable getDrawable3(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return context.getResources().getDrawable(id);
        } else {
            // Below API 16 references are resolved into the shared TypedValue. The lock stops
            // concurrent callers from overwriting it between getValue and the read of resourceId.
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
        // Before API 24 the answer is always false.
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
        // Options are ignored below API 16, and the result is always true.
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

    public static ColorStateList getColorStateList3(Context context, int id) {
        // Uses the theme-aware Context call from API 23 and the Resources call before that.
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

    public static int getColor3(Context context, int id) {
        // Uses the theme-aware Context call from API 23 and the Resources call before that.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(id)
                : context.getResources().getColor(id);
    }

}
