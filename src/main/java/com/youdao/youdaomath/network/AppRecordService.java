/*
 * Retrofit declaration for reporting app usage time. It posts a form with the method name, the
 * duration and keyfrom to the usage-record path, relative to the base URL, and returns the raw
 * response body.
 */
package com.youdao.youdaomath.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppRecordService {
    String URL = "yxt/api/useAppRecord";
    String METHOD_ADD_USE_APP_DURATION = "addDuration";

    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> addUseAppDuration(@Field("method") String method,
                                                     @Field("duration") long duration,
                                                     @Field(NetWorkHelper.KEY_FROM_KEY) String keyfrom);
}
