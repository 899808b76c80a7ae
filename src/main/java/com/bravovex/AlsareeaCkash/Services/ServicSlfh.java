/*
 * Declares one Retrofit POST to Rsi/set55slfo that sends a Tstrsidm body and returns the reply as
 * a String.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.Tstrsidm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServicSlfh {


    @POST("Rsi/set55slfo")
    public Call<String> servicslfh(@Body Tstrsidm tstrsidm);
}
