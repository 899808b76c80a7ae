/*
 * Declares three Retrofit POSTs under Rsi, each sending a PROSOFTTMHMLllm body and returning a
 * String. Because the methods share a body type, only the method chosen decides which route
 * receives the body.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Tranmobily {


    @POST("Rsi/set4")
    public Call<String> Transn(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/setpost")
    public Call<String> Transni(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/set4tafNewN")
    public Call<String> Transnta(@Body PROSOFTTMHMLllm filerecord);
 }
