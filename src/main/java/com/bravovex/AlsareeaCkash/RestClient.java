package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services of the app's backend. BASE_URL is the setting: it defaults to
 * this machine's loopback, MainActivity replaces it with the first ":::" field of the bootstrap
 * reply, and tests or the start assign it before the services are built. It must end with "/".
 * Every call builds a new Retrofit for the BASE_URL of that moment. Scalars come first, so
 * String and Integer bodies travel as plain text; everything else is (lenient) JSON. Answers
 * come on the main thread, as the screens' callbacks touch their views.
 */
public class RestClient {

    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static <S> S createService(Class<S> serviceClass) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Same as createService; the screens that pass their context get the same client.
     */
    public static <S> S createServicem(Class<S> serviceClass, Context context) {
        return createService(serviceClass);
    }
}
