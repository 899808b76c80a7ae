package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

/**
 * One name of the list that kroot returns.
 */
public class kkkkkk {

    @SerializedName("name")
    public String name;
}
