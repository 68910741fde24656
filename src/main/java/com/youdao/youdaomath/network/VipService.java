/*
 * Retrofit interface for the VIP endpoint, with one GET that fetches invite information; method
 * picks the action and size is passed as a query parameter.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.InviteFriendNetWorkDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both arguments go in the query string; the reply parses into InviteFriendNetWorkDataModel.
 */
public interface VipService {
    String URL = "yxt/api/vip";

    @GET(URL)
    Call<InviteFriendNetWorkDataModel> getInviteInfo(@Query("method") String method,
                                                     @Query("size") int size);
}
