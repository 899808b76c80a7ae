/*
 * Declares HTTP endpoints, each sending a PROSOFTTMHMLllm request as the POST body and returning
 * the response as a String wrapped in a Retrofit Call. No request is sent until the caller runs
 * execute() or enqueue() on the returned Call.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, so these methods must
 * stay abstract.
 */
public interface tstr {
    /**
     * Paths lack a leading slash, so Retrofit resolves them relative to the base URL's path
     * instead of replacing it.
     */
    @POST("Aff/bbnsetam")
    Call<String> NNTransn(@Body PROSOFTTMHMLllm request);

    @POST("Currency/WNtryyutr")
    Call<String> TransWNtryyutrnlog(@Body PROSOFTTMHMLllm request);

    @POST("MHML/setam")
    Call<String> Transn(@Body PROSOFTTMHMLllm request);

    @POST("MHML/getkrt")
    Call<String> Transnk(@Body PROSOFTTMHMLllm request);

    @POST("Sau/setakm")
    Call<String> Transnkm(@Body PROSOFTTMHMLllm request);

    @POST("Login/setamntr")
    Call<String> Transnlog(@Body PROSOFTTMHMLllm request);

    @POST("Currency/setamuu")
    Call<String> Transnm(@Body PROSOFTTMHMLllm request);

    @POST("Rsi/mmmm")
    Call<String> Transnu(@Body PROSOFTTMHMLllm request);

    @POST("Rsi/oooo")
    Call<String> Transnuo(@Body PROSOFTTMHMLllm request);

    @POST("Sau/etakmynew")
    Call<String> Trayutcznsnkm(@Body PROSOFTTMHMLllm request);

    @POST("Rsi/nbmjimmmm")
    Call<String> bmjimmmTransnu(@Body PROSOFTTMHMLllm request);

    @POST("MHML/nrwseoptam")
    Call<String> nrwseoptamTransn(@Body PROSOFTTMHMLllm request);

    @POST("MHML/ppklmsetamjj")
    Call<String> ppklmsetamjj(@Body PROSOFTTMHMLllm request);
}
