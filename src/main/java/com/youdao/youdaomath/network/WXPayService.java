/*
 * Retrofit interface for the pay endpoint. The three pay calls build method into the URL from the
 * constants below, post one long id as a form field, and return the raw body. getVipQrCodeInfo
 * instead passes method as a query parameter.
 */
package com.youdao.youdaomath.network;

import com.youdao.youdaomath.livedata.ServicePlatformVipQrCodeInfo;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 微信支付下单：返回调起微信支付所需的参数（appid、partnerid、prepayid、package、noncestr、timestamp、sign）
 */
public interface WXPayService {
    /**
     * Relative path, resolved against the Retrofit base URL like the other services.
     */
    String URL = "yxt/api/wxPay";
    String METHOD_TEACHING_KIT_PAY = "teachingKitPay"; // 教具订单
    String METHOD_PAY_COURSE_PAY = "payCoursePay"; // 付费课订单
    String METHOD_VIP_PAY = "vipPay"; // VIP 商品

    /**
     * For example, this posts orderId=... to yxt/api/wxPay?method=teachingKitPay.
     */
    @FormUrlEncoded
    @POST(URL + "?method=" + METHOD_TEACHING_KIT_PAY)
    Call<ResponseBody> teachingKitWXPay(@Field("orderId") long orderId);

    @FormUrlEncoded
    @POST(URL + "?method=" + METHOD_PAY_COURSE_PAY)
    Call<ResponseBody> payCourseWXPay(@Field("orderId") long orderId);

    /**
     * Unlike the two order calls, VIP pay sends a productId rather than an orderId.
     */
    @FormUrlEncoded
    @POST(URL + "?method=" + METHOD_VIP_PAY)
    Call<ResponseBody> payVipWXPay(@Field("productId") long productId);

    /**
     * The reply parses straight into ServicePlatformVipQrCodeInfo, a livedata type, with no
     * datamodel wrapper around it.
     */
    @GET(URL)
    Call<ServicePlatformVipQrCodeInfo> getVipQrCodeInfo(@Query("method") String method,
                                                        @Query("keyfrom") String keyfrom);
}
