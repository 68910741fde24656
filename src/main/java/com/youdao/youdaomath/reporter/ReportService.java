/*
 * Declares, through Retrofit, the one form POST to yxt/api/log. ReportHelper.report fills its
 * seven fields and passes the returned Call to ReportHttpRequest.addToEnqueue.
 */
package com.youdao.youdaomath.reporter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportService {
    String METHOD_REPORT = "Android";
    String URL = "yxt/api/log";

    @FormUrlEncoded
    @POST (URL)
    Call<ResponseBody> pushReport(@Field("method") String method,
                                  @Field("login") String login,
                                  @Field("client_ver") String clientVer,
                                  @Field("phoneVersion") String phoneVersion,
                                  @Field("vendor") String vendor,
                                  @Field("keyfrom") String keyfrom,
                                  @Field("attr") String attr);
}
