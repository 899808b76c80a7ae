/*
 * Gson holder for a currency entry; the two float fields hold single-precision values, and any key
 * absent from the JSON leaves its field at 0 or null.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class CurrencyModel {

    @SerializedName("id")
    public int id;

    @SerializedName("PRORAMZAMLH")
    public String PRORAMZAMLH;

    @SerializedName("PRORAMZACTION")
    public String PRORAMZACTION;

    @SerializedName("PRORAMZASM")
    public String PRORAMZASM;

    @SerializedName("PRORMZNSBH")
    public float PRORMZNSBH;


    @SerializedName("PRORMZNSBO")
    public float PRORMZNSBO;

}
