/*
 * Declares the Retrofit calls for orders, all sent to the single relative path URL, where the
 * method parameter selects the server action. addOrder and getOrder post form fields with short
 * keys such as pty and pid, while createOrder posts full keys such as productType. getPrizeOrder
 * and listByProductType put their values in the query string instead. createOrder and
 * listByProductType return the raw ResponseBody, which the caller must parse and close.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.datamodel.JigsawPrizeOrderModel;
import com.youdao.youdaomath.datamodel.OrderJsonDataModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderService {
    /**
     * Relative path, resolved against the base URL of whichever Retrofit instance creates this
     * service.
     */
    String URL = "yxt/api/order";

    // method
    String METHOD_ADD_ORDER = "addOrder"; // 创建订单
    String METHOD_GET_ORDER = "getOrder"; // 获取订单信息
    /**
     * Has a different value from METHOD_ADD_ORDER even though both carry the same description, so
     * each selects its own server action.
     */
    String METHOD_CREATE_ORDER = "createOrder"; // 创建订单
    String METHOD_LIST_BY_PRODUCT_TYPE_ORDER = "listByProductType";

    // productType
    int ORDER_JIGSAW_PRIZE_PRODUCT_TYPE = 2; // 拼图商品类型

    @FormUrlEncoded
    @POST(URL)
    Call<OrderJsonDataModel> addOrder(@Field("method") String addOrder,
                                      @Field("pty") int productType,
                                      @Field("pid") long productId,
                                      @Field("amount") int amount,
                                      @Field("ao") String aoInfo,
                                      @Field("keyfrom") String keyfrom);

    @FormUrlEncoded
    @POST(URL)
    Call<OrderJsonDataModel> getOrder(@Field("method") String method,
                                      @Field("oid") long oid,
                                      @Field("keyfrom") String keyfrom);

    @GET(URL)
    Call<JigsawPrizeOrderModel> getPrizeOrder(@Query("method")String method,
                                              @Query("oid")long oid);

    @FormUrlEncoded
    @POST(URL)
    Call<ResponseBody> createOrder(@Field("method") String method,
                                      @Field("amount") int amount,
                                      @Field("productId") long productId,
                                      @Field("productType") int productType);

    @GET(URL)
    Call<ResponseBody> listByProductType(@Query("method") String method,
                                         @Query("productId") long productId,
                                         @Query("productType") int productType);


}
