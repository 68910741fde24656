/*
 * Retrofit declaration that fetches medals by GET on the medal endpoint, passing the method name
 * and keyfrom as query parameters.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.MedalJsonDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MedalService {
    String URL = "yxt/api/medal";
    String METHOD_GET_MEDALS = "getMedals";

    @GET(URL)
    Call<MedalJsonDataModel> getMedals(@Query("method") String method,
                                       @Query(NetWorkHelper.KEY_FROM_KEY) String keyfrom);
}
