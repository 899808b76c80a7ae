/*
 * Declares one Retrofit POST to MHML/set3mo that sends a PROSOFTTMHMLllm body and decodes the
 * reply as a list of the same type.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface KshfHService {

    @POST("MHML/set3mo")
    public Call<List<PROSOFTTMHMLllm>> getCurrency(@Body PROSOFTTMHMLllm filerecord);
}
