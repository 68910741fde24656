/*
 * Declares one form-posted Retrofit call that sends the client's current web package version as
 * clientPkgVersion and decodes the reply into WebPackageInfoJsonModel.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.WebPackageInfoJsonModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateWebPackageService {
    String URL = "yxt/api/webPackage";

    // method 获取最新的版本信息
    String METHOD_GET_LATEST_VERSION_WEB = "getNextWebPackage";
    @FormUrlEncoded
    @POST(URL)
    Call<WebPackageInfoJsonModel> getUpdateVersionWebPackage(@Field("method") String method, @Field("clientPkgVersion") String clientPkgVersion, @Field("keyfrom") String keyfrom);
}
