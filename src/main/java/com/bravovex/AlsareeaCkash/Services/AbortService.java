/*
 * Declares one Retrofit endpoint that POSTs a PROSOFTTMHMLllm body to MHML/set11moa and returns
 * the reply as a String.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface  AbortService {
    @POST("MHML/set11moa")
    public Call<String> abort(@Body PROSOFTTMHMLllm filerecord);
}
