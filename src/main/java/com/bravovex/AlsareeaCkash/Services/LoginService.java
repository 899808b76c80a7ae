/*
 * Declares Retrofit POSTs under Login, each sending one request body. Two decode a list of Login
 * or WeLogin, and the rest return the reply as a single String that the caller must interpret
 * itself.
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.Login;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.WeLogin;
import com.bravovex.AlsareeaCkash.Models.newlog;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("Login/set2")
    public Call<List<Login>> LoginMobile(@Body Login objlogin);

    /**
     * Unlike the other methods here, this posts a PROSOFTTMHMLllm rather than a Login, WeLogin or
     * newlog object.
     */
    @POST("Login/set2mmNN")
    public Call<String> LoginMoe(@Body PROSOFTTMHMLllm objlogin);

    @POST("Login/set2Deryu")
    public Call<List<WeLogin>> LoginMobileE(@Body WeLogin objlogin);
    @POST("Login/set2basmhex")
    public Call<String> LoginMobileb(@Body Login objlogin);

    @POST("Login/set2newlog")
    public Call<String> LoginMobilelo(@Body newlog objlogin);

    @POST("Login/Nvbset2basmh4ex")
    public Call<String> LoginMobilebE(@Body WeLogin objlogin);
 }
