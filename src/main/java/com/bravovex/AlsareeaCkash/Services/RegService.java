/*
 * Declares one Retrofit POST to PROGrpd/set101333 that sends a sert body and returns the reply as
 * a String.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.sert;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegService {
    @POST("PROGrpd/set101333")
    public Call<String> Regst(@Body sert rgs);
}
