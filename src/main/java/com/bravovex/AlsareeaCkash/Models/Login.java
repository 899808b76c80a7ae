/*
 * Gson holder for a login record; its JSON keys match WeLogin exactly, so one response body parses
 * into either class, and a missing Estate key leaves the flag false.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class Login {


    @SerializedName("Id")
    public int Id;

    @SerializedName("Name")
    public String Name;

    @SerializedName("UName")
    public String UName;

    @SerializedName("UPsd")
    public String UPsd;

    @SerializedName("MobileNo")
    public String MobileNo;

    @SerializedName("GroupId")
    public int GroupId;


    @SerializedName("Estate")
    public boolean Estate;


    @SerializedName("DeviceSerial")
    public String DeviceSerial;

    @SerializedName("CustomerId")
    public int CustomerId;
}
