package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Oprat with the type and the date range of the notification and operation queries.
 */
public class opraty extends Oprat {

    @SerializedName("ty")
    public String ty;

    @SerializedName("tyo")
    public String tyo;

    @SerializedName("datf")
    public String datf;

    @SerializedName("datt")
    public String datt;
}
