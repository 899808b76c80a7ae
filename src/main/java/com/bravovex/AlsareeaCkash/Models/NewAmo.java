/*
 * Gson holder mapping the short JSON keys a, df and c onto same-named fields.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class NewAmo {
    @SerializedName("a")
    public String a;

    @SerializedName("df")
    public double df;

    @SerializedName("c")
    public String c;
}
