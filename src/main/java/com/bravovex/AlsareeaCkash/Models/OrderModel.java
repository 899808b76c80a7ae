/*
 * Gson holder where id is a String, so nonnumeric ids are kept as text.
 */
package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

public class OrderModel {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;
}
