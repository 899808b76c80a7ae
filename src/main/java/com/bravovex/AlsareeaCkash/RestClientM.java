package com.bravovex.AlsareeaCkash;

/**
 * The bootstrap client of MainActivity's first call (Login/SeNtrygeru), which reads the working
 * base URL. Built like RestClient, on RestClient.BASE_URL as it is at that moment.
 */
public class RestClientM {

    public static <S> S createService(Class<S> serviceClass) {
        return RestClient.createService(serviceClass);
    }
}
