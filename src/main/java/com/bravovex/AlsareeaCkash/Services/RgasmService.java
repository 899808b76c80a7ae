/*
 * Declares two Retrofit POSTs under Login that send an RgmasModel body and decode a list of
 * RgmasModel. They differ only by path.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.RgmasModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RgasmService {

    @POST("Login/set22")
    public Call<List<RgmasModel>> Rgasm (@Body RgmasModel rgs);

    @POST("Login/set2222")
    public Call<List<RgmasModel>> Rgasm22 (@Body RgmasModel rgs);
}
