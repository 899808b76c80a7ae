/*
 * Declares Retrofit GETs under Currency. Two decode lists of kkkkkk and one decodes a list of
 * CurrencyModel. Two take a PRORAMZAMLH query value, which is left out of the URL when null.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.kkkkkk;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface kroot {
    @GET("Currency/selectaddrefat")
    public Call<List<kkkkkk>> getkro();

    @GET("Currency/slytuotyiouo")
    public Call<List<kkkkkk>> gerynbrtev(@Query("PRORAMZAMLH") String rm);

    @GET("Currency/slmutyiouo")
    public Call<List<CurrencyModel>> getCurrynbv(@Query("PRORAMZAMLH") String rm);
}
