/*
 * Loads the logged-in user's study report as raw response text and exposes it through one
 * LiveData. getStudyReportData creates the holder once and, on each call, requests the report
 * through the cookie-carrying Retrofit client. The response body is read as a string and published
 * without parsing. When no user is logged in, or when the request fails, nothing is published and
 * observers keep any earlier value.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.network.CourseService;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudyReportViewModel extends BaseViewModel {

    private static final String TAG = "StudyReportViewModel";

    /**
     * Holds the report exactly as the server returned it, not parsed into a model.
     */
    private MutableLiveData<String> mStudyReportData;

    public StudyReportViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getStudyReportData() {
        if (mStudyReportData == null) {
            mStudyReportData = new MutableLiveData<>();
        }
        loadStudyReport();
        return mStudyReportData;
    }

    private void loadStudyReport() {
        // When no one is logged in the request is skipped, so on first use the returned holder
        // stays empty.
        if (!SpUserInfoUtils.isUserLogin()) {
            // 用户未登录,直接返回
            return;
        }
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(CourseService.class)
                .getStudyReport(
                        "getStudyReport",
                        SpUserInfoUtils.getUserId(),
                        1591134671462857L,
                        "K.2.6.0.android"
                )
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        try {
                            // string() consumes the body, so it can be read only once, and it can
                            // throw IOException while reading; in that case the stack trace is
                            // printed and nothing is published.
                            String data = response.body().string();
                            LogHelper.e(TAG, data);
                            mStudyReportData.setValue(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}
