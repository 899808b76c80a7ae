/*
 * Gson data holder whose public fields are filled from the JSON keys named in each
 * @SerializedName; a key missing from the JSON leaves its field at null, 0 or 0.0.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class Ajnk {

    @SerializedName("PROPIAN")
    public String PROPIAN;

    @SerializedName("PROHSABTPP")
    public String PROHSABTPP;

    @SerializedName("PRORAMZAMLH")
    public String PRORAMZAMLH;

    @SerializedName("PROTRIH")
    public String PROTRIH;

    @SerializedName("PROOCTTP")
    public int PROOCTTP;

    @SerializedName("PROHSABOT")
    public double PROHSABOT;

    @SerializedName("PROOCRGM")
    public int PROOCRGM;
}
