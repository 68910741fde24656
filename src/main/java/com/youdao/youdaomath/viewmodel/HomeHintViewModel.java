/*
 * Fetches the home-screen hint for a course and publishes the raw server reply through one
 * LiveData that is created on first use and reused afterwards.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.livedata.HomeHintInfo;
import com.youdao.youdaomath.network.HomeHintService;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeHintViewModel extends BaseViewModel {
    private static final String TAG = "HomeHintViewModel";
    private MutableLiveData<HomeHintInfo> mHomeHintInfo;

    public HomeHintViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call issues a new request for the given course id and returns the shared LiveData.
     * Repeated calls with different ids all feed the same observers, and the last successful reply
     * to arrive wins.
     */
    public MutableLiveData<HomeHintInfo> getHomeHintInfo(long courseId) {
        if (mHomeHintInfo == null) {
            mHomeHintInfo = new MutableLiveData<>();
        }
        loadHomeHintInfo(courseId);
        return mHomeHintInfo;
    }

    private void loadHomeHintInfo(long courseId) {
        NetWorkHelper.getInstance().getCookieRetrofit().create(HomeHintService.class)
                .getExerciseInfo("getHint", courseId, "K.2.6.0.android")
                .enqueue(new Callback<HomeHintInfo>() {
                    @Override
                    public void onResponse(Call<HomeHintInfo> call, Response<HomeHintInfo> response) {
                        // Non-successful responses and failures leave the current value untouched;
                        // failures are only logged.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        mHomeHintInfo.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<HomeHintInfo> call, Throwable t) {
                        LogHelper.e(TAG, "loadHomeHintInfo onFailure::" + t);
                    }
                });
    }
}
