/*
 * Declares Retrofit POSTs that send a PROSOFTTMHMLllm body and return a String. Two use the Rsi
 * prefix and two use RsiDDbnU; TransnSddQ and TransnSdd differ only by the final q in their path.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Sabaph {

    @POST("Rsi/set44sb")
    public Call<String> Transn(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/ppset554mosaba")
    public Call<String> ppset554mosaba(@Body PROSOFTTMHMLllm filerecord);

    @POST("RsiDDbnU/setBbvoipq")
    public Call<String> TransnSddQ(@Body PROSOFTTMHMLllm filerecord);

    @POST("RsiDDbnU/setBbvoip")
    public Call<String> TransnSdd(@Body PROSOFTTMHMLllm filerecord);
 }
