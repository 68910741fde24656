/*
 * Sends order requests through the cookie-carrying Retrofit client from NetWorkHelper and hands
 * the results to screens through LiveData fields. Each public getter creates its LiveData on first
 * use, starts an asynchronous call, and returns that same LiveData at once, so the caller observes
 * it and receives the value later when the callback runs setValue. Teaching kit orders are created
 * or queried through typed OrderJsonDataModel responses. Jigsaw prize orders are created and
 * looked up through raw JSON bodies keyed by the product id, and the lookup chains a second
 * request whose Order fills a JigsawPrizeOrderInfo.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.youdaomath.datamodel.JigsawPrizeOrderModel;
import com.youdao.youdaomath.datamodel.OrderJsonDataModel;
import com.youdao.youdaomath.livedata.JigsawPrizeOrderInfo;
import com.youdao.youdaomath.livedata.Order;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.OrderService;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.common.CommonToast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderViewModel extends BaseViewModel {
    private static final String TAG = "OrderViewModel";

    /**
     * Error codes read from errcode when addOrder returns no order; each one selects its own toast
     * before null is published, and any other code publishes null without a toast.
     */
    private static final int ERROR_CODE_BUY_TOO_MANY_FOR_ONE_PRODUCT = 4301;
    private static final int ERROR_CODE_PRODUCT_SOLD_OUT = 4302;

    /**
     * Result of the latest add-order call: the created Order, or null whenever the request failed
     * or the server sent no order.
     */
    private MutableLiveData<Order> mTeachingKitOrder;

    /**
     * Passed as the type argument of addOrder; it is the only type this class sends there.
     */
    private static final int TYPE_TEACHING_KIT = 0;

    /**
     * Written only when getOrder returns a non-null Order, so it never receives null from this
     * class.
     */
    private MutableLiveData<Order> mQueryTeachingKitOrder;

    /**
     * true only when the createOrder reply holds an entry under the product id whose orderId is
     * above zero; false on every detected failure.
     */
    private MutableLiveData<Boolean> mCreateJigsawPrizeOrder;

    /**
     * Filled at the end of the two-request lookup in loadOrderByProductType and
     * loadJigsawPrizeOrder, or set to null on a network failure.
     */
    private MutableLiveData<JigsawPrizeOrderInfo> mQueryJigsawPrizeOrder;

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The LiveData is created once and reused, so observers attached on an earlier call also
     * receive this call's result. The request starts before the return, but its value arrives
     * later.
     */
    public MutableLiveData<Order> getTeachingKitOrder(long productId, int quantity, String addr) {
        if (mTeachingKitOrder == null) {
            mTeachingKitOrder = new MutableLiveData<>();
        }

        addOrder(TYPE_TEACHING_KIT, productId, quantity, addr);

        return mTeachingKitOrder;
    }

    /**
     * The last argument is a fixed string sent with every teaching kit request; the jigsaw
     * requests below do not send it.
     */
    private void addOrder(int type, long productId, int quantity, String addr) {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(OrderService.class)
                .addOrder("addOrder", type, productId, quantity, addr, "K.2.6.0.android")
                .enqueue(new Callback<OrderJsonDataModel>() {
                    @Override
                    public void onResponse(Call<OrderJsonDataModel> call, Response<OrderJsonDataModel> response) {
                        // A non-2xx reply shows the generic error toast and publishes null, so an
                        // observer waiting for the order always gets a value.
                        if (!response.isSuccessful()) {
                            CommonToast.showShortToast("啊哦出错了，无法下单，请稍后再试");
                            mTeachingKitOrder.setValue(null);
                            return;
                        }

                        // A successful reply with an order publishes it directly; otherwise
                        // errcode picks the toast. Example: errcode 4302 shows the stock toast,
                        // errcode 4301 shows the limit toast, and errcode 0 shows none; all three
                        // then publish null.
                        Order order = response.body().getOrder();
                        if (order != null) {
                            mTeachingKitOrder.setValue(order);
                        } else {
                            int errCode = response.body().getErrcode();
                            switch (errCode) {
                                case ERROR_CODE_PRODUCT_SOLD_OUT:
                                    CommonToast.showShortToast("哦啊，商品库存量不足，无法下单");
                                    break;
                                case ERROR_CODE_BUY_TOO_MANY_FOR_ONE_PRODUCT:
                                    CommonToast.showShortToast("已到达购买上限，无法下单");
                                    break;
                            }

                            mTeachingKitOrder.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderJsonDataModel> call, Throwable t) {
                        // A network failure is handled like a non-2xx reply: it logs the
                        // throwable, shows the same toast and publishes null.
                        LogHelper.e(TAG, "onFailure::" + t.toString());
                        CommonToast.showShortToast("啊哦出错了，无法下单，请稍后再试");
                        mTeachingKitOrder.setValue(null);
                    }
                });
    }

    public MutableLiveData<Order> queryTeachingKitOrder(long productId) {
        if (mQueryTeachingKitOrder == null) {
            mQueryTeachingKitOrder = new MutableLiveData<>();
        }

        // Calls the private one-argument overload below, not the public three-argument
        // getTeachingKitOrder, so no new order is created.
        getTeachingKitOrder(productId);

        return mQueryTeachingKitOrder;
    }

    private void getTeachingKitOrder(long productId) {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(OrderService.class)
                .getOrder("getOrder", productId, "K.2.6.0.android")
                .enqueue(new Callback<OrderJsonDataModel>() {
                    @Override
                    public void onResponse(Call<OrderJsonDataModel> call, Response<OrderJsonDataModel> response) {
                        // Non-2xx replies, a null order and network failures are all dropped
                        // without publishing, so observers keep their previous value in those
                        // cases.
                        if (!response.isSuccessful()) {
                            return;
                        }

                        Order order = response.body().getOrder();
                        if (order != null) {
                            mQueryTeachingKitOrder.setValue(order);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderJsonDataModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Each call sends a new createOrder request and reports it through the shared LiveData
     * returned here.
     */
    public MutableLiveData<Boolean> createJigsawPrizeOrder(int type, long productId) {
        if (mCreateJigsawPrizeOrder == null) {
            mCreateJigsawPrizeOrder = new MutableLiveData<>();
        }

        createPrizeOrder(type, productId);

        return mCreateJigsawPrizeOrder;
    }

    /**
     * The callbacks write to mCreateJigsawPrizeOrder, so createJigsawPrizeOrder must have created
     * it before this runs.
     */
    public void createPrizeOrder(int type, long productId) {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(OrderService.class)
                .createOrder("createOrder", type, productId, 2)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            if (body == null) {
                                mCreateJigsawPrizeOrder.setValue(false);
                                return;
                            }
                            // string() reads the whole body once and can throw IOException, which
                            // the catch below turns into false. An empty result publishes nothing.
                            String result = body.string();
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject jsonObject = new JSONObject(result);
                                // The reply is keyed by the product id as text. Example: for
                                // product 15, {"15":{"orderId":88}} publishes true and
                                // {"15":{"orderId":0}} publishes false. A missing key makes
                                // getJSONObject throw JSONException, which also publishes false.
                                JSONObject orderInfo = jsonObject.getJSONObject(String.valueOf(productId));
                                if (orderInfo == null || orderInfo.getLong("orderId") <= 0) {
                                    mCreateJigsawPrizeOrder.setValue(false);
                                    return;
                                }
                                mCreateJigsawPrizeOrder.setValue(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mCreateJigsawPrizeOrder.setValue(false);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mCreateJigsawPrizeOrder.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure publishes false, the same as a bad reply.
                        mCreateJigsawPrizeOrder.setValue(false);
                    }
                });
    }

    /**
     * Runs a two-step lookup: first it finds the order id and product name for the product, then
     * it fetches that order's details.
     */
    public MutableLiveData<JigsawPrizeOrderInfo> getJigsawPrizeOrder(long productId) {
        if (mQueryJigsawPrizeOrder == null) {
            mQueryJigsawPrizeOrder = new MutableLiveData<>();
        }

        loadOrderByProductType(productId);

        return mQueryJigsawPrizeOrder;
    }

    /**
     * Lists the orders under the product id with type constant 2. Only a well-formed entry for
     * that id goes on to loadJigsawPrizeOrder.
     */
    private void loadOrderByProductType(long productId) {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(OrderService.class)
                .listByProductType("listByProductType", productId, 2)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            // A null body publishes null. A body that is empty or not usable
                            // further down publishes nothing.
                            if (body == null) {
                                mQueryJigsawPrizeOrder.setValue(null);
                                return;
                            }
                            String result = body.string();
                            if (!TextUtils.isEmpty(result)) {
                                JsonParser jsonParser  = new JsonParser();
                                JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();
                                if (jsonObject != null) {
                                    // Example: product 15 with body
                                    // {"15":{"orderId":88,"productName":"Kit"}} calls
                                    // loadJigsawPrizeOrder(88, "Kit"). A missing key or a value
                                    // that is not an object stops here without publishing.
                                    JsonElement orderInfo = jsonObject.get(String.valueOf(productId));
                                    if (orderInfo != null && orderInfo.isJsonObject()) {
                                        JsonObject orderInfoObject = orderInfo.getAsJsonObject();
                                        JsonElement orderIdElement = orderInfoObject.get("orderId");
                                        JsonElement productNameElement = orderInfoObject.get("productName");
                                        // Both fields must be JSON primitives before getAsLong and
                                        // getAsString are used; if either is missing, the method
                                        // returns without publishing.
                                        if (orderIdElement == null || !orderIdElement.isJsonPrimitive()
                                                || productNameElement == null || !productNameElement.isJsonPrimitive()) {
                                            return;
                                        }
                                        long orderId = orderIdElement.getAsLong();
                                        String productName = productNameElement.getAsString();

                                        loadJigsawPrizeOrder(orderId, productName);
                                    }
                                }
                            }
                        }  catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mQueryJigsawPrizeOrder.setValue(null);
                    }
                });
    }

    /**
     * 获取拼图奖品订单信息
     */
    private void loadJigsawPrizeOrder(long oid, String productName) {
        // The order id and product name come from the lookup step. Status, waybill company, cNum
        // and amount come from the Order fetched here, and all six are combined into one
        // JigsawPrizeOrderInfo.
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(OrderService.class)
                .getPrizeOrder("getOrder", oid)
                .enqueue(new Callback<JigsawPrizeOrderModel>() {
                    @Override
                    public void onResponse(Call<JigsawPrizeOrderModel> call, Response<JigsawPrizeOrderModel> response) {
                        // A null body, or one without an order, publishes nothing; only a network
                        // failure publishes null.
                        JigsawPrizeOrderModel prizeOrderModel = response.body();
                        if (prizeOrderModel != null && prizeOrderModel.getOrder() != null) {
                            Order order = prizeOrderModel.getOrder();
                            JigsawPrizeOrderInfo orderInfo = new JigsawPrizeOrderInfo();
                            orderInfo.setOrderId(oid);
                            orderInfo.setProductName(productName);
                            orderInfo.setStatus(order.getStatus());
                            orderInfo.setWaybillCompany(order.getWaybillCompany());
                            orderInfo.setcNum(order.getcNum());
                            orderInfo.setAmount(order.getAmount());
                            mQueryJigsawPrizeOrder.setValue(orderInfo);
                        }
                    }

                    @Override
                    public void onFailure(Call<JigsawPrizeOrderModel> call, Throwable t) {
                        mQueryJigsawPrizeOrder.setValue(null);
                    }
                });
    }
}
