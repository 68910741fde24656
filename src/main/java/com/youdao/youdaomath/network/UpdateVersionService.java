/*
 * Declares one form-posted Retrofit call that asks the package path for the next Android build,
 * given vendor and keyfrom. It returns the raw ResponseBody for the caller to parse and close.
 */
package com.youdao.youdaomath.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateVersionService {
    String URL = "yxt/api/androidPackage";

    // method 获取最新的版本信息
    String METHOD_GET_LATEST_VERSION_APK = "getNextAndroidPackage";
    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> getUpdateVersionApk(@Field("method") String method, @Field("vendor") String vendor, @Field("keyfrom") String keyfrom);
}
