package com.bravovex.AlsareeaCkash.Models;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Helpers for zlib compression, and for routing activity results and runtime permission requests
 * across API levels.
 */
public class procls2 {

    /**
     * Inverse of deflaterCompress, so it expects zlib-wrapped input. It prints the stack trace and
     * returns null when the input is malformed or truncated.
     */
    public byte[] inflaterDecompress(byte[] data) {
        try {

            // Create an expandable byte array to hold the decompressed data
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Decompress the data
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            InflaterInputStream iis = new InflaterInputStream(bis);

            try {
                int b;
                // Reads one byte per call until -1 marks the end of the inflated stream.
                while ((b = iis.read()) != -1) {
                    bos.write(b);
                }
            } finally {
                iis.close();
            }

            // Get the decompressed data
            byte[] decompressedData = bos.toByteArray();

            return decompressedData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * The output is zlib-wrapped, so even empty input gives a non-empty array. It returns null on
     * any exception.
     */
    public byte[] deflaterCompress(byte[] bytes) {
        try {


            // Create an expandable byte array to hold the compressed data.
            // It is not necessary that the compressed data will be smaller than
            // the uncompressed data.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Compress the data
            DeflaterOutputStream dos = new DeflaterOutputStream(bos);
            dos.write(bytes, 0, bytes.length);
            // close() finishes the deflater and writes the remaining data and the checksum.
            // Reading bos before this would give a truncated stream; toByteArray still works after
            // the close.
            dos.close();

            // Get the compressed data
            byte[] compressedData = bos.toByteArray();

            return compressedData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Lets one object intercept activity results and permission requests ahead of the default
     * handling.
     */
    public interface ActivityPermissionHandler {
        /**
         * For {@link Activity#onActivityResult}.
         *
         * @param activity the Activity receiving the result.
         * @param requestCode the request code.
         * @param resultCode return result code.
         * @param data return data.
         * @return true if handled.
         */

        boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        /**
         * For {@link Activity#requestPermissions}.
         *
         * @param activity the Activity requesting the permissions.
         * @param needPermissions permissions to request.
         * @param requestCode the request code.
         * @return true if handled.
         */
        boolean handleRequestPermissions(Activity activity, String[] needPermissions, int requestCode);
    }



    /**
     * Stays null unless assigned. Callers here check it before use.
     */
    private static ActivityPermissionHandler permissionHandler;
    /**
     * <p>Returns the handler which handles activity's result and permissions.
     *
     * @return the handler, null if no handler is set
     */
    public static ActivityPermissionHandler getPermissionHandler() {
        return permissionHandler;
    }

    /**
     * Finish the task affinity.
     *
     * @param activity to finish self and related activities.
     */
    public static void finishTask(Activity activity) {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity. Below API 16 only this activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }

    /**
     * Same as {@link Activity#startActivityForResult(Intent, int)} but with an explicit
     * options Bundle for the api 16 support.
     *
     * @param activity to launch other app.
     * @param intent Intent to launch.
     * @param requestCode the request code.
     * @param options additional options for how the Activity should be started.
     */
    public static void startActivityForResultCompat(Activity activity, Intent intent, int requestCode, Bundle options) {
        // The options Bundle is ignored below API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivityForResult(intent, requestCode, options);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Same as {@link Activity#requestPermissions(String[], int)}.
     *
     * @param activity to auto check if the permissions are granted.
     * @param permissions an array of Strings to request.
     * @param requestCode that delivered to the Activity's callback.
     */
    public static void requestPermissionsCompat(final Activity activity, final String[] permissions, final int requestCode) {
        // A handler that returns true takes over the request, and nothing else runs.
        if (permissionHandler != null && permissionHandler.handleRequestPermissions(activity, permissions, requestCode)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The listener is told before the system request, so it can record requestCode first.
            if (activity instanceof PermissionRequestListener) {
                ((PermissionRequestListener) activity).notifyPermissionRequest(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else {
            // Below API 23 permissions are fixed at install, so the results come from
            // checkPermission. Activities that do not implement PermissionResultCallback receive
            // no result.
            if (activity instanceof PermissionResultCallback) {
                // Posted to the main looper so that the callback runs after this method returns,
                // as it would after the system dialog.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        int[] result = new int[permissions.length];
                        PackageManager packageManager = activity.getPackageManager();
                        String packageName = activity.getPackageName();
                        final int permissionCount = permissions.length;
                        for (int i = 0; i < permissionCount; i++) {
                            // A check that throws leaves result[i] at 0, which equals
                            // PERMISSION_GRANTED.
                            try {
                                result[i] = packageManager.checkPermission(
                                        permissions[i], packageName);
                            } catch (Exception ignore) {}
                        }
                        ((PermissionResultCallback) activity).onRequestPermissionsResult(
                                requestCode, permissions, result);
                    }
                });
            }
        }
    }

    /**
     * For callback to {@link Activity#onRequestPermissionsResult}.
     *
     */
    public interface PermissionResultCallback {
        /**
         * override from {@link Activity#onRequestPermissionsResult}.
         *
         * @see Activity#onRequestPermissionsResult(int, String[], int[])
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Notified before {@link Activity#requestPermissions} is called on API 23 and above.
     *
     */
    public interface PermissionRequestListener {
        /**
         * notify permission request.
         *
         * @param requestCode is the same value that call {@link Activity#requestPermissions}
         */
        void notifyPermissionRequest(int requestCode);
    }


}
