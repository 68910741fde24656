/*
 * Declares the form-posted Retrofit calls to the store path: one lists the user's products and one
 * exchanges a single product by its id.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.ExchangeProductResultJsonDataModel;
import com.youdao.youdaomath.datamodel.ProductJsonDataModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopService {
    String URL = "yxt/api/eStore";

    String METHOD_GET_USER_PRODUCTS = "listUserProducts"; // 获取用户商品列表
    String METHOD_EXCHANGE = "exchange"; // 兑换商品

    /**
     * Sent in the type field of getUserProducts to request the list of user products.
     */
    int USER_PRODUCTS_TYPE = 1; // 用户商品类型

    @FormUrlEncoded
    @POST(URL)
    Call<ProductJsonDataModel> getUserProducts(@Field("method") String method,
                                               @Field("type") int type,
                                               @Field("keyfrom") String keyfrom);


    /**
     * Here productId is a String rather than a number, and the outcome is decoded as
     * ExchangeProductResultJsonDataModel.
     */
    @FormUrlEncoded
    @POST(URL)
    Call<ExchangeProductResultJsonDataModel> exchangeProduct(@Field("method") String method,
                                                             @Field("productId") String productId,
                                                             @Field("keyfrom") String keyfrom);

}
