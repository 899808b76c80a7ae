/*
 * Declares five Retrofit POSTs over the MHML, Aff and Rsi prefixes, and each one sends a
 * PROSOFTTMHMLllm body and returns a String. Since they share a signature, only the method chosen
 * decides which route is hit.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrhilService {

    @POST("MHML/set11m")
    public Call<String> Trhil(@Body PROSOFTTMHMLllm filerecord);

    @POST("MHML/nnnszytuuu11mdf")
    public Call<String> nnnszrtuuuumdf(@Body PROSOFTTMHMLllm filerecord);

    @POST("MHML/nnnsrfset11mdf")
    public Call<String> nnnsrfset11mdf(@Body PROSOFTTMHMLllm filerecord);

    @POST("Aff/chaset11m")
    public Call<String> Trhilm(@Body PROSOFTTMHMLllm filerecord);

    @POST("Rsi/set12201m")
    public Call<String> Tranamls(@Body PROSOFTTMHMLllm filerecord);
}
