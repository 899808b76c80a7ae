/*
 * Declares Retrofit GETs under Currency that each decode a list of ModlClsr. Three take no input
 * and differ only by path.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IntrCls {

    @GET("Currency/get17")
    public Call<List<ModlClsr>>getCurrency();
    @GET("Currency/get18")
    public Call<List<ModlClsr>>getCur();
    @GET("Currency/get18sbp")
    public Call<List<ModlClsr>>getsba();

    /**
     * The five arguments become the query parameters bname, pricym, pricboy, name and Id. Null
     * strings are omitted, while the int Id is always sent, so 7 gives Id=7.
     */
    @GET("Currency/newsetymnmogr")
    public Call<List<ModlClsr>>getCurrenctty4(@Query("bname") String y,
                                            @Query("pricym") String pricym,
                                              @Query("pricboy") String pricb,
                                              @Query("name") String name,
                                              @Query("Id") int id);

}
