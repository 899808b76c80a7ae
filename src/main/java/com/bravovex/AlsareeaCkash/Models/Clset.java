/*
 * Activity subclass that turns a numeric code into one runtime permission request, and also offers
 * a Base64 decode-then-re-encode helper. Code 1 maps to phone state, 4 to camera, 5 to storage
 * writes, 6 and 7 to reading and writing contacts, 8 to fine location and 9 to extra location
 * commands. The request always uses code 1, so results for all of them arrive under
 * REQUEST_ID_MULTIPLE_PERMISSIONS.
 */
package com.bravovex.AlsareeaCkash.Models;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public class Clset extends Activity {
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    public boolean checkAndRequestPermissions(int CodePermision) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (CodePermision == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);

        }
        if (CodePermision == 4) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);

        }
        if (CodePermision == 5) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        if (CodePermision == 6) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);

        }
        if (CodePermision == 7) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);

        }
        if (CodePermision == 8) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);

        }
        if (CodePermision == 9) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);

        }
        // Returns false as soon as a request is sent, because the answer comes later through the
        // activity's permission callback; only a code outside 1 and 4–9 returns true.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
    /**
     * Returns the input re-encoded with DEFAULT flags, or null when decoding throws, for example
     * on bad padding.
     */
    public String Strinttoimmm(String sData) {

        String result = null;
        try {
            // decode the BASE64 input and encode it again
            byte[] bytesEncoded = Base64.decode(sData,Base64.DEFAULT);
            result = android.util.Base64.encodeToString(bytesEncoded,android.util.Base64.DEFAULT);

        }   catch (Exception e){
            String s= e.getMessage();
        }
        return result ;
    }

}
