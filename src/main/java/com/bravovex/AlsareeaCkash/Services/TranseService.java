/*
 * Declares two Retrofit POSTs under MHML that send a caller-supplied Authorization header with a
 * PROSOFTTMHMLllm body and return a String.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TranseService {
    @POST("MHML/set3monewwnwe")
    public Call<String> Transe(@Header("Authorization") String Authorization,
                               @Body PROSOFTTMHMLllm filerecord);


    @POST("MHML/sewsonewwnwe")
    public Call<String> Transese(@Header("Authorization") String Authorization,
                           @Body PROSOFTTMHMLllm filerecord);
}
