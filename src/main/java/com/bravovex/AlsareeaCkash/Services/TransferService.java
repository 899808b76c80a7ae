/*
 * Declares one Retrofit POST to Transaction/set1 that sends a Transaction body and decodes the
 * reply as an Integer.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.Transaction;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransferService {
    @POST("Transaction/set1")
    public Call<Integer> Transfer(@Body Transaction transaction);
}
