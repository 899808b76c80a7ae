/*
 * Gson holder with a single String read from key PROASMHSB.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class RgmasModel {
    @SerializedName("PROASMHSB")
    public String PROASMHSB;
}
