/*
 * Sends report calls through the Retrofit instance that NetWorkHelper builds with login cookies.
 * The singleton creates the ReportService proxy once. Callers build a Call from mReportService and
 * hand it to addToEnqueue, which runs it asynchronously and only logs the status code or the
 * error.
 */
package com.youdao.youdaomath.reporter;

import androidx.annotation.NonNull;

import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上报请求：通过带登录 cookie 的 Retrofit 发送，结果只记日志
 */
public class ReportHttpRequest {
    private static final String TAG = "ReportHttpRequest";

    public final ReportService mReportService;

    private ReportHttpRequest() {
        mReportService = NetWorkHelper.getInstance().getCookieRetrofit().create(ReportService.class);
    }

    /**
     * The holder class loads on the first getInstance call, so the service is created lazily and
     * once, with JVM class initialization guarding against a concurrent second creation.
     */
    private static class SingletonHolder {
        private static final ReportHttpRequest instance = new ReportHttpRequest();
    }

    public static ReportHttpRequest getInstance() {
        return SingletonHolder.instance;
    }

    public static void addToEnqueue(Call<ResponseBody> call) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                LogHelper.e(TAG, "report::" + response.code());
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                LogHelper.e(TAG, "report failed::" + t);
            }
        });
    }
}
