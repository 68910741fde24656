/*
 * Asks the server for the web package that follows a given version and exposes the answer through
 * one LiveData. getWebPackageVersionInfo creates the holder once, then each call enqueues a new
 * request through the cookie-carrying Retrofit client with the caller's version string. A
 * successful response publishes its web package entry. HTTP errors and network failures publish
 * nothing, and failures are only logged.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.datamodel.WebPackageInfoJsonModel;
import com.youdao.youdaomath.livedata.WebPackageInfo;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.UpdateWebPackageService;
import com.youdao.youdaomath.utils.LogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateWebPackageViewModel extends BaseViewModel {

    private static final String TAG = "UpdateWebPackageViewModel";

    private MutableLiveData<WebPackageInfo> mWebPackageInfo;

    public UpdateWebPackageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The version argument is sent unchanged, and the same holder object is returned on every
     * call.
     */
    public MutableLiveData<WebPackageInfo> getWebPackageVersionInfo(String version) {
        if (mWebPackageInfo == null) {
            mWebPackageInfo = new MutableLiveData<>();
        }
        loadUpdateWebPackageInfo(version);
        return mWebPackageInfo;
    }

    private void loadUpdateWebPackageInfo(String version) {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(UpdateWebPackageService.class)
                .getUpdateVersionWebPackage("getNextWebPackage", version, "K.2.6.0.android")
                .enqueue(new Callback<WebPackageInfoJsonModel>() {
                    @Override
                    public void onResponse(Call<WebPackageInfoJsonModel> call,
                        Response<WebPackageInfoJsonModel> response) {
                        // After an HTTP error nothing is published, so the previous package info
                        // stays in place.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        mWebPackageInfo.setValue(response.body().getWebPackage());
                    }

                    @Override
                    public void onFailure(Call<WebPackageInfoJsonModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }
}
