/*
 * Declares one Retrofit POST to LogUsr/uuprivbon that sends a modelex body and decodes a list of
 * modelex.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.modelex;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface mnuui {
    @POST("LogUsr/uuprivbon")
    public Call<List<modelex>> vbbhhhpriv(@Body modelex object);
}
