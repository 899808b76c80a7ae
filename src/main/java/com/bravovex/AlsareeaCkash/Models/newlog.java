package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of LoginService.LoginMobilelo. Same fields and JSON keys as Login.
 */
public class newlog {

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
