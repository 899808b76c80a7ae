/*
 * Declares three Retrofit POSTs under Rsi that send a PROSOFTTMHMLllm body and return the raw
 * reply as a String. Two use set44 paths and one uses ppset554momtn.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Rsidmtn {

    @POST("Rsi/set44")
    public Call<String> Transn(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/set44w")
    public Call<String> Trans(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/ppset554momtn")
    public Call<String> ppset554momtn(@Body PROSOFTTMHMLllm filerecord);
 }
