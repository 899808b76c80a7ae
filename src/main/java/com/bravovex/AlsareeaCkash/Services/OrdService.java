/*
 * Declares Retrofit endpoints for modelex and OrderModel data. The NewAll routes post a modelex
 * and decode a list of modelex, while two Currency GETs take no input and return OrderModel lists.
 * Each method only builds a Call, and the request runs when the caller executes or enqueues it.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.OrderModel;
import com.bravovex.AlsareeaCkash.Models.modelex;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OrdService {

    /**
     * This is the only method without the public modifier, but interface methods are implicitly
     * public, so it behaves like the rest.
     */
    @POST("NewAll/Neussdtsrtu")
    Call<List<modelex>> ppgeuddtff(@Body modelex modelex);

    @POST("NewAll/settytat")
    public Call<List<modelex>> getff(@Body modelex modelex);

    @POST("NewAll/ppsettytatsrtuopirf")
    public Call<List<modelex>> ppspirf(@Body modelex modelex);

    @POST("NewAll/Nerwuiatsrtu")
    public Call<List<modelex>> ppgetff(@Body modelex modelex);


    @POST("NewAll/ppsettytatsrtuopi")
    public Call<List<modelex>> ioooppgetff(@Body modelex modelex);

    @POST("NewAll/ppsettytatsrtuopp")
    public Call<List<modelex>> ppsettytatsrtuopp(@Body modelex modelex);


    @GET("Currency/get7")
    public Call<List<OrderModel>> getCurrency();

    @GET("Currency/get9")
    public Call<List<OrderModel>> getCurrenc();


    @POST("NewAll/vvsettytat")
    public Call<List<modelex>> vvgetff(@Body modelex modelex);

    @POST("NewAll/vvuyrisettytat")
    public Call<List<modelex>> vvgpooetff(@Body modelex modelex);

}
