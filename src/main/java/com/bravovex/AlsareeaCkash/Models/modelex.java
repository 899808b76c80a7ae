package com.bravovex.AlsareeaCkash.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request and reply row of OrdService and mnuui. a1 carries the key or code (a number string in
 * replies), a4 the user fields joined with ":::" or the text of the reply.
 */
public class modelex {

    @SerializedName("a1")
    public String a1;

    @SerializedName("a4")
    public String a4;
}
