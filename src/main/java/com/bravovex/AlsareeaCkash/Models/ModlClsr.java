/*
 * Gson holder keyed by Id, name, bname, pricboy and pricym; the two pric fields are Strings, so
 * any numeric use needs parsing first.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class ModlClsr {
    @SerializedName("Id")
    public int Id;

    @SerializedName("name")
    public String name;

    @SerializedName("bname")
    public String bname;

    @SerializedName("pricboy")
    public String pricboy;

    @SerializedName("pricym")
    public String pricym;
}
