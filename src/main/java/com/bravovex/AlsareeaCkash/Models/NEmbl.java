/*
 * Gson holder sharing six JSON keys with Ajnk; it carries a double under PROHSABYR where Ajnk has
 * PROHSABOT, and absent keys leave fields at default values.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class NEmbl {
    @SerializedName("PROPIAN")
    public String PROPIAN;

    @SerializedName("PROHSABTPP")
    public String PROHSABTPP;

    @SerializedName("PRORAMZAMLH")
    public String PRORAMZAMLH;

    @SerializedName("PROHSABYR")
    public double PROHSABYR;

    @SerializedName("PROTRIH")
    public String PROTRIH;

    @SerializedName("PROOCTTP")
    public int PROOCTTP;

    @SerializedName("PROOCRGM")
    public int PROOCRGM;



}
