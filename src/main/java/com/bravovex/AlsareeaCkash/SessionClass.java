package com.bravovex.AlsareeaCkash;

import android.content.Context;

import com.bravovex.AlsareeaCkash.Models.Login;

/**
 * The logged-in user. Screens set Current from the saved login rows (UName, UPsd, MobileNo,
 * DeviceSerial) and read it for every request.
 */
public class SessionClass {
    public static Login Current;

    /**
     * UName:UPsd:DeviceSerial of Current. Callers encrypt it with RSA.encryptServer and send it as
     * "Basic <token>"; the server decrypts it and checks the three fields. Current must be set.
     */
    public static String getToken(Context context) {
        return Current.UName + ":" + Current.UPsd + ":" + Current.DeviceSerial;
    }
}
