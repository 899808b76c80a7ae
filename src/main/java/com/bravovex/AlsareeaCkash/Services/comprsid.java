/*
 * Declares two Retrofit POSTs that send a Tstrsidm body and return a String, one under Rsi and one
 * under MHML.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.Tstrsidm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface comprsid {


    @POST("Rsi/set1slfffs")
    public Call<String> servicslfho(@Body Tstrsidm tstrsidm);
    @POST("MHML/nmsetexnmn")
    public Call<String> servicslfhoop(@Body Tstrsidm tstrsidm);
 }
