/*
 * Builds a Retrofit implementation of a given service interface against a base URL, using an
 * OkHttp client with 10-second connect and read timeouts.
 */
package com.youdao.device.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class RetrofitClient {

    /**
     * Each call creates a fresh client and Retrofit instance, and calls share nothing.
     */
    public <T> T getHttpService(Class<T> service, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build()
                .create(service);
    }
}
