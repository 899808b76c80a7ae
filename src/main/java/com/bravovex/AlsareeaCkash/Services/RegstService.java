/*
 * Declares Retrofit POSTs, mostly under PROGrpd, that send a sert, sertdu or sertby body. All but
 * one decode the reply as an Integer.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.sert;
import com.bravovex.AlsareeaCkash.Models.sertby;
import com.bravovex.AlsareeaCkash.Models.sertdu;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegstService {

    /**
     * The Integer from body() is null on a non-2xx response, so it must be checked before unboxing
     * to int.
     */
    @POST("PROGrpd/set10133")
    public Call<Integer> Regst(@Body sert rgs);

    @POST("PROGrpd/set10133o")
    public Call<Integer> Regstt(@Body sert rgs);

    @POST("PROGrpd/setcardvie")
    public Call<Integer> setcardvie(@Body sertdu rgs);

    @POST("PROGrpd/nnset10133oacc")
    public Call<Integer> Regsttacc(@Body sert rgs);

    @POST("PROGrpd/set10133obu")
    public Call<Integer> Regsttbu(@Body sertdu rgs);

    @POST("PROGrpd/set10133obustart")
    public Call<Integer> Regsttbustrt(@Body sertdu rgs);

    /**
     * This is the only endpoint here on the Login route, and the only one that returns a String
     * instead of an Integer.
     */
    @POST("Login/SeNtrygeru")
    public Call<String> RegsttbustrtM(@Body sertdu rgs);



    @POST("PROGrpd/set10133oby")
    public Call<Integer> Regsttby(@Body sertby rgs);
}
