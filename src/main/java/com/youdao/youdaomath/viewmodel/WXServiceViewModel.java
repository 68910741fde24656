/*
 * Starts WeChat app payments and fetches service-platform VIP QR code info. Three public pay
 * methods each ask the server for signed prepay parameters for a different kind of purchase. Each
 * parses the JSON reply and passes seven fields to wxPay, which builds a PayReq and sends it
 * through the WeChat SDK; no payment outcome comes back through this class. The QR code info uses
 * the same lazy-holder-then-reload pattern: getServicePlatformVipQrCodeInfo creates the LiveData,
 * and loadServicePlatformVipQrCodeInfo fills it from the response.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youdao.youdaomath.livedata.ServicePlatformVipQrCodeInfo;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.WXPayService;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.wxapi.WXApiManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WXServiceViewModel extends BaseViewModel {

    private static final String TAG = "WXServiceViewModel";

    /**
     * Created lazily by getServicePlatformVipQrCodeInfo. The load callback writes into it, so it
     * must exist before any load is enqueued.
     */
    private MutableLiveData<ServicePlatformVipQrCodeInfo> mServicePlatformVipQrCodeInfo;

    public WXServiceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Keyed by an order id. The request is asynchronous, so this returns at once, and the caller
     * is never told whether the payment request went out.
     */
    public void doTeachingKitWXPay(long orderId) {
        LogHelper.e(TAG, "orderId::" + orderId);
        Retrofit retrofit = NetWorkHelper.getInstance().getCookieRetrofit();
        WXPayService wxPayService = retrofit.create(WXPayService.class);
        wxPayService.teachingKitWXPay(orderId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply ends here, and no payment is started.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    // string() reads the whole body once. A malformed body (JSONException) or a
                    // read error (IOException) is only printed, so no payment starts.
                    JSONObject result = new JSONObject(response.body().string());
                    // optString returns an empty string for a missing key, so an incomplete reply
                    // still reaches wxPay. For example, {"appid":"a"} gives appId "a" and six
                    // empty strings.
                    String appId = result.optString("appid");
                    String partnerId = result.optString("partnerid");
                    String prepayId = result.optString("prepayid");
                    // The server key is "package", but the variable is packageValue because
                    // package is a reserved word in Java.
                    String packageValue = result.optString("package");
                    String nonceStr = result.optString("noncestr");
                    String timestamp = result.optString("timestamp");
                    String sign = result.optString("sign");
                    LogHelper.e(TAG, "appid::" + appId);
                    LogHelper.e(TAG, "partnerid::" + partnerId);
                    LogHelper.e(TAG, "prepayid::" + prepayId);
                    LogHelper.e(TAG, "packageValue::" + packageValue);
                    LogHelper.e(TAG, "noncestr::" + nonceStr);
                    LogHelper.e(TAG, "timestamp::" + timestamp);
                    LogHelper.e(TAG, "sign::" + sign);
                    // Runs on the callback thread and builds the SDK request right away from the
                    // parsed strings.
                    wxPay(appId, partnerId, prepayId, packageValue, nonceStr, timestamp, sign);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Transport failures do nothing: no log, no LiveData update and no callback to the
            // caller.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * The same flow as doTeachingKitWXPay, against the payCourseWXPay endpoint. The field list is
     * copied in all three pay methods, so a change to the server keys must be made in each one.
     */
    public void doPayCourseWXPay(long orderId) {
        LogHelper.e(TAG, "orderId::" + orderId);
        Retrofit retrofit = NetWorkHelper.getInstance().getCookieRetrofit();
        WXPayService wxPayService = retrofit.create(WXPayService.class);
        wxPayService.payCourseWXPay(orderId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject(response.body().string());
                    String appId = result.optString("appid");
                    String partnerId = result.optString("partnerid");
                    String prepayId = result.optString("prepayid");
                    String packageValue = result.optString("package");
                    String nonceStr = result.optString("noncestr");
                    String timestamp = result.optString("timestamp");
                    String sign = result.optString("sign");
                    LogHelper.e(TAG, "appid::" + appId);
                    LogHelper.e(TAG, "partnerid::" + partnerId);
                    LogHelper.e(TAG, "prepayid::" + prepayId);
                    LogHelper.e(TAG, "packageValue::" + packageValue);
                    LogHelper.e(TAG, "noncestr::" + nonceStr);
                    LogHelper.e(TAG, "timestamp::" + timestamp);
                    LogHelper.e(TAG, "sign::" + sign);
                    wxPay(appId, partnerId, prepayId, packageValue, nonceStr, timestamp, sign);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Takes a product id rather than an order id. Parsing and the hand-off to wxPay are the same
     * as in the two order-based methods.
     */
    public void doPayVipWXPay(long productId) {
        LogHelper.e(TAG, "productId::" + productId);
        Retrofit retrofit = NetWorkHelper.getInstance().getCookieRetrofit();
        WXPayService wxPayService = retrofit.create(WXPayService.class);
        wxPayService.payVipWXPay(productId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject(response.body().string());
                    String appId = result.optString("appid");
                    String partnerId = result.optString("partnerid");
                    String prepayId = result.optString("prepayid");
                    String packageValue = result.optString("package");
                    String nonceStr = result.optString("noncestr");
                    String timestamp = result.optString("timestamp");
                    String sign = result.optString("sign");
                    LogHelper.e(TAG, "appid::" + appId);
                    LogHelper.e(TAG, "partnerid::" + partnerId);
                    LogHelper.e(TAG, "prepayid::" + prepayId);
                    LogHelper.e(TAG, "packageValue::" + packageValue);
                    LogHelper.e(TAG, "noncestr::" + nonceStr);
                    LogHelper.e(TAG, "timestamp::" + timestamp);
                    LogHelper.e(TAG, "sign::" + sign);
                    wxPay(appId, partnerId, prepayId, packageValue, nonceStr, timestamp, sign);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Maps the server keys onto PayReq fields: appid to appId, partnerid to partnerId, prepayid to
     * prepayId, package to packageValue, noncestr to nonceStr, timestamp to timeStamp and sign to
     * sign.
     */
    private void wxPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                       String timestamp, String sign) {
        PayReq payReq = new PayReq();
        // A new IWXAPI is created from the application context on every payment, so no SDK handle
        // is kept between payments.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(getApplication(), WXApiManager.WXEntry.APP_ID, false);
        // The app id is registered with the SDK before sendReq, on the same handle that sends the
        // request.
        mIWXAPI.registerApp(WXApiManager.WXEntry.APP_ID);

        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timestamp;
        payReq.packageValue = packageValue;
        payReq.sign = sign;

        // The boolean only says whether the SDK accepted the request. It is logged and then
        // dropped, so no caller ever sees it.
        boolean result = mIWXAPI.sendReq(payReq);
        LogHelper.e(TAG, "result::" + result);
    }

    /**
     * Each call reloads from the network, even when the holder already exists.
     */
    public MutableLiveData<ServicePlatformVipQrCodeInfo> getServicePlatformVipQrCodeInfo() {
        if (mServicePlatformVipQrCodeInfo == null) {
            mServicePlatformVipQrCodeInfo = new MutableLiveData<>();
        }
        loadServicePlatformVipQrCodeInfo();
        return mServicePlatformVipQrCodeInfo;
    }

    private void loadServicePlatformVipQrCodeInfo() {
        Retrofit retrofit = NetWorkHelper.getInstance().getCookieRetrofit();
        WXPayService wxPayService = retrofit.create(WXPayService.class);
        wxPayService.getVipQrCodeInfo("getQrCode", "K.2.6.0.android").enqueue(
                new Callback<ServicePlatformVipQrCodeInfo>() {
                    @Override
                    public void onResponse(Call<ServicePlatformVipQrCodeInfo> call, Response<ServicePlatformVipQrCodeInfo> response) {
                        // Both a non-2xx reply and onFailure leave the previous value in place;
                        // neither publishes null, unlike VipViewModel.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        mServicePlatformVipQrCodeInfo.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<ServicePlatformVipQrCodeInfo> call, Throwable t) {

                    }
                });
    }
}
