/*
 * Groups three Retrofit POSTs under Rsi that each send a PROSOFTTMHMLllm body and return the reply
 * as a String. A returned Call sends nothing until it is executed or enqueued.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BagSevice {
    @POST("Rsi/set55")
    public Call<String> Tranc(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/ppset554mo")
    public Call<String> ppset554mo(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/set55wsl")
    public Call<String> Trancs(@Body PROSOFTTMHMLllm filerecord);
}
