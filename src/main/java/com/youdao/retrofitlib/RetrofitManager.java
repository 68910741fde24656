/*
 * Sends GET requests through Retrofit with the scalars converter, so each body reaches the
 * callback as a String. One lazily created instance reuses a single OkHttpClient, while a Retrofit
 * service is built per call.
 */
package com.youdao.retrofitlib;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/**
 * Plain requests whose answer is wanted as text.
 */
public class RetrofitManager {

    private static volatile RetrofitManager sInstance;

    private final OkHttpClient mClient = new OkHttpClient();

    interface StringService {
        @GET
        Call<String> get(@Url String url, @HeaderMap Map<String, String> headers);
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the finished instance.
     */
    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * GETs the absolute url with the given headers (may be null) and hands the body as a string
     * to the callback.
     */
    public void getResponseToString(String url, Map<String, String> headers, Callback<String> callback) {
        HttpUrl httpUrl = HttpUrl.get(url);
        // The base is the url's scheme, host and port with path /; the absolute @Url argument
        // replaces it.
        StringService service = new Retrofit.Builder()
                .baseUrl(httpUrl.resolve("/"))
                .client(mClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(StringService.class);
        // Retrofit rejects a null @HeaderMap, so null headers become an empty map.
        service.get(url, headers == null ? new HashMap<>() : headers).enqueue(callback);
    }
}
