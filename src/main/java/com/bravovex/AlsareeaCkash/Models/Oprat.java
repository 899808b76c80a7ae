/*
 * Gson holder for keys tn, nbv, des and mobile, where nbv is a single-precision float.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class Oprat {

    @SerializedName("tn")
    public String tn;

    @SerializedName("nbv")
    public float nbv;

    @SerializedName("des")
    public String des;

    @SerializedName("mobile")
    public String mobile;
}
