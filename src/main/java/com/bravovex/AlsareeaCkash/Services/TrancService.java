/*
 * Declares two Retrofit POSTs under Rsi that send a PROSOFTTMHMLllm body and return the reply as a
 * String rather than a decoded model.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrancService {
    @POST("Rsi/set3")
    public Call<String> Tranc(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/ppset554morsth")
  public  Call<String> ppset554morsth(@Body PROSOFTTMHMLllm filerecord);
}
