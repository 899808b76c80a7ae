/*
 * Declares one Retrofit GET to Customer/get3 that takes no input and decodes a list of
 * BalanceModel.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.BalanceModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CustomerService {
    @GET("Customer/get3")
    public Call<List<BalanceModel>> getBalance();
}
