/*
 * Retrofit interface for the user endpoint. Every call goes to the same path. All calls except
 * redeemVipCode choose the server action through a method argument, sent as a query for GETs and
 * as a form field for POSTs. Several calls have overloads with and without keyfrom, and Retrofit
 * leaves a null String field or query out of the request. Some calls return a typed model, while
 * others return the raw ResponseBody for the caller to parse.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.RedeemCodeResultDataModel;
import com.youdao.youdaomath.datamodel.SendVipResultJsonDataModel;
import com.youdao.youdaomath.datamodel.UpdateHeadPortraitResultJsonDataModel;
import com.youdao.youdaomath.datamodel.UserAddressJsonDataModel;
import com.youdao.youdaomath.datamodel.UserInfoJsonDataModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户信息、头像、地址、账号合并与 VIP 领取
 */
public interface UserService {
    /**
     * A relative path, resolved against the base URL that the Retrofit instance is built with.
     */
    String URL = "yxt/api/user";

    /**
     * Fetches the profile of the user named by uid, parsed into UserInfoJsonDataModel.
     */
    @GET(URL)
    Call<UserInfoJsonDataModel> getUserInfo(@Query("method") String method,
                                            @Query("uid") String uid);

    @GET(URL)
    Call<UserInfoJsonDataModel> getUserInfo(@Query("method") String method,
                                            @Query("uid") String uid,
                                            @Query("keyfrom") String keyfrom);

    /**
     * Same request as getUserInfo, but it returns the raw body so the caller can read the JSON
     * text itself.
     */
    @GET(URL)
    Call<ResponseBody> getUserInfoString(@Query("method") String method,
                                         @Query("uid") String uid,
                                         @Query("keyfrom") String keyfrom);

    @FormUrlEncoded
    @POST(URL)
    Call<UpdateHeadPortraitResultJsonDataModel> updateUserHeadPortrait(@Field("method") String method,
                                                                       @Field("img") String img);

    @FormUrlEncoded
    @POST(URL)
    Call<UpdateHeadPortraitResultJsonDataModel> updateUserHeadPortrait(@Field("method") String method,
                                                                       @Field("img") String img,
                                                                       @Field("keyfrom") String keyfrom);

    /**
     * gender 为 -2、birth 为 -1 时表示不修改该项
     */
    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> updateUserInfo(@Field("method") String method,
                                      @Field("un") String nickName,
                                      @Field("gender") int gender,
                                      @Field("birth") long birth);

    /**
     * Same sentinel rule as the overload above: for example, gender -2 and birth -1 with a new
     * name changes only the nickname.
     */
    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> updateUserInfo(@Field("method") String method,
                                      @Field("un") String nickName,
                                      @Field("gender") int gender,
                                      @Field("birth") long birth,
                                      @Field("keyfrom") String keyfrom);

    /**
     * The int is sent as the eyeShieldTime field; UserInfo.getPet reads the stored time back.
     */
    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> updateEyeShieldTime(@Field("method") String method,
                                           @Field("eyeShieldTime") int time,
                                           @Field("keyfrom") String keyfrom);

    /**
     * Returns the address wrapped in UserAddressJsonDataModel, with method and keyfrom sent as
     * query parameters.
     */
    @GET(URL)
    Call<UserAddressJsonDataModel> getUserAddress(@Query("method") String method,
                                                  @Query("keyfrom") String keyfrom);

    /**
     * The four strings map to the UserAddress fields of the same names; the reply is left as the
     * raw body.
     */
    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> saveUserAddress(@Field("method") String method,
                                       @Field("name") String name,
                                       @Field("phone") String phone,
                                       @Field("city") String city,
                                       @Field("address") String address,
                                       @Field("keyfrom") String keyfrom);

    /**
     * The boolean allowMerge is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> accountMerge(@Field("method") String method,
                                    @Field("identity") String identity,
                                    @Field("allowMerge") boolean allowMerge,
                                    @Field("keyfrom") String keyfrom);

    /**
     * The reply parses into SendVipResultJsonDataModel, which carries a result flag and a user.
     */
    @FormUrlEncoded
    @POST(URL)
    Call<SendVipResultJsonDataModel> receiveFreeVip(@Field("method") String method,
                                                    @Field("keyfrom") String keyfrom);

    /**
     * Here method is fixed in the URL's query string, so the form body carries only code and
     * keyfrom. For example, the request goes to yxt/api/user?method=redeemVipCode with code=... in
     * the body.
     */
    @FormUrlEncoded
    @POST(URL + "?method=redeemVipCode")
    Call<RedeemCodeResultDataModel> redeemVipCode(@Field("code") String code,
                                                  @Field("keyfrom") String keyfrom);
}
