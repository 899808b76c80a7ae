/*
 * Declares two Retrofit POSTs under Currency that send a PROSOFTTMHMLllm body and return the reply
 * as a String. They differ only by path.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface nbbbm {
    @POST("Currency/setmp")
    public Call<String> Transn(@Body PROSOFTTMHMLllm filerecord);
    @POST("Currency/setmpasharat")
    public Call<String> Transnashart(@Body PROSOFTTMHMLllm filerecord);

}
