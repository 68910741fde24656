/*
 * Reports a usage duration to the server as a fire-and-forget request on the cookie-carrying
 * Retrofit client.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.youdao.youdaomath.network.AppRecordService;
import com.youdao.youdaomath.network.NetWorkHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppRecordViewModel extends BaseViewModel {

    public AppRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The request is queued asynchronously and both callbacks are empty, so nothing is returned or
     * recorded on success, HTTP error or network failure.
     */
    public void reportUseAppDuration(long duration) {
        NetWorkHelper.getInstance().getCookieRetrofit().create(AppRecordService.class)
                .addUseAppDuration("addDuration", duration, "K.2.6.0.android")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}
