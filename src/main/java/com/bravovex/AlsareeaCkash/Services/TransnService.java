/*
 * Declares Retrofit POSTs under the MHML and NEWMHML prefixes that send a PROSOFTTMHMLllm body and
 * return a String. One NewAll route instead posts a NewAmo and decodes a list of NewAmo.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.NewAmo;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransnService {

    @POST("MHML/set3mos")
    public Call<String> Transn(@Body PROSOFTTMHMLllm filerecord);

    @POST("NEWMHML/set1mob")
    public Call<String> Transnm(@Body PROSOFTTMHMLllm filerecord);

    @POST("MHML/set3mosmodr")
    public Call<String> Transnmodr(@Body PROSOFTTMHMLllm filerecord);

    @POST("NewAll/getmmols")
    public Call<List<NewAmo>> Transnmol(@Body NewAmo filerecord);
 }
