/*
 * Backs a shop screen with LiveData for the product catalogue, the current user's profile,
 * exchange results and head-portrait updates. Each public getter creates its MutableLiveData once,
 * starts a new asynchronous Retrofit request through NetWorkHelper's cookie-carrying client, and
 * returns the same holder, so repeated calls refresh one stream that existing observers keep
 * watching. The private load methods write values only from the request callbacks. An HTTP error
 * writes nothing, while a network failure writes false for the two Boolean results and nothing for
 * the lists or the user info. Each getter creates its holder before the request is enqueued, so
 * the holder exists by the time a callback writes to it.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.datamodel.ExchangeProductResultJsonDataModel;
import com.youdao.youdaomath.datamodel.ProductJsonDataModel;
import com.youdao.youdaomath.datamodel.UpdateHeadPortraitResultJsonDataModel;
import com.youdao.youdaomath.datamodel.UserInfoJsonDataModel;
import com.youdao.youdaomath.livedata.Product;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.livedata.UserProduct;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.ShopService;
import com.youdao.youdaomath.network.UserService;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopViewModel extends BaseViewModel {

    private static final String TAG = "ShopViewModel";

    /**
     * Catalogue sorted by Product's natural order, with each item flagged as owned when the user
     * already has it; it is public so views can observe it, but getProductList is what fills it.
     */
    public MutableLiveData<List<Product>> mProductList;
    public MutableLiveData<List<UserProduct>> mUserProductList;
    public MutableLiveData<List<UserProduct>> mExchangeResultUserProductList;
    /**
     * Latest exchange outcome; every call to exchangeProduct writes into this same holder.
     */
    private MutableLiveData<Boolean> mExchangeResult;
    private MutableLiveData<Boolean> mUpdatePortraitResult;
    private MutableLiveData<UserInfo> mUserInfo;

    public ShopViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the catalogue holder at once and fills it later; calling again sends a new request
     * and replaces the value in the same holder rather than creating another.
     */
    public MutableLiveData<List<Product>> getProductList() {
        if (mProductList == null) {
            mProductList = new MutableLiveData<>();
        }
        loadProductList();
        return mProductList;
    }

    /**
     * Fetches the catalogue and the user's products in one request and merges them before
     * publishing.
     */
    private void loadProductList() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(ShopService.class)
                .getUserProducts("listUserProducts", 1, "K.2.6.0.android")
                .enqueue(new Callback<ProductJsonDataModel>() {
                    @Override
                    public void onResponse(Call<ProductJsonDataModel> call, Response<ProductJsonDataModel> response) {
                        LogHelper.e(TAG, "onResponse" + response.toString());
                        // After an HTTP error the previous list stays as it was.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        List<Product> products = response.body().getProducts();
                        List<UserProduct> userProducts = response.body().getUserProducts();
                        // A missing or empty product list publishes nothing, so observers keep
                        // whatever catalogue they had.
                        if (products != null && products.size() > 0) {
                            // Sorts in place with Product's own ordering before the owned flags
                            // are set, so the published list comes out in that order.
                            Collections.sort(products);
                            if (userProducts != null && userProducts.size() > 0) {
                                // Marks a product owned when any user product has the same pid,
                                // compared with TextUtils.equals; for products A, B and C and a
                                // single user product with pid B, only B becomes owned. Flags are
                                // only set to true here, and a duplicated pid just sets the same
                                // flag again.
                                for (Product product : products) {
                                    for (UserProduct userProduct : userProducts) {
                                        if (TextUtils.equals(userProduct.getPid(), product.getPid())) {
                                            product.setOwn(true);
                                        }
                                    }
                                }
                            }
                            mProductList.setValue(products);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "Throwable" + t.toString());
                    }
                });
    }

    /**
     * Same lazy-holder pattern as getProductList: each call sends a new profile request for the
     * user id that SpUserInfoUtils has stored.
     */
    public MutableLiveData<UserInfo> getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = new MutableLiveData<>();
        }
        loadUserInfo();
        return mUserInfo;
    }

    private void loadUserInfo() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(UserService.class)
                .getUserInfo("get", SpUserInfoUtils.getUserId(), "K.2.6.0.android")
                .enqueue(new Callback<UserInfoJsonDataModel>() {
                    @Override
                    public void onResponse(Call<UserInfoJsonDataModel> call,
                        Response<UserInfoJsonDataModel> response) {
                        if (response.isSuccessful()) {
                            LogHelper.e(TAG, "onResponse::" + response.body().toString());
                            // A successful response that carries no user object is treated as an
                            // expired login: the stored login info is cleared and no value is
                            // published.
                            UserInfo userInfo = response.body().getUser();
                            if (userInfo == null) {
                                LogHelper.e(TAG, "userInfo失效");
                                NetWorkHelper.getInstance().clearLoginInfo();
                            } else {
                                mUserInfo.setValue(userInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + call.toString());
                    }
                });
    }

    /**
     * Returns the shared exchange-result holder, which receives the server's true or false once
     * the request completes.
     */
    public MutableLiveData<Boolean> exchangeProduct(String productId) {
        if (mExchangeResult == null) {
            mExchangeResult = new MutableLiveData<>();
        }
        exchange(productId);
        return mExchangeResult;
    }

    private void exchange(String productId) {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(ShopService.class)
                .exchangeProduct("exchange", productId, "K.2.6.0.android")
                .enqueue(new Callback<ExchangeProductResultJsonDataModel>() {
                    @Override
                    public void onResponse(Call<ExchangeProductResultJsonDataModel> call,
                        Response<ExchangeProductResultJsonDataModel> response) {
                        // Unlike onFailure, an HTTP error sets no value, so observers see no
                        // result for that attempt.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        LogHelper.e(TAG, "exchange::" + response.body().isExchangeSuccessful());
                        mExchangeResult.setValue(response.body().isExchangeSuccessful());
                    }

                    @Override
                    public void onFailure(Call<ExchangeProductResultJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "Throwable::" + t.toString());
                        // A network failure is reported to observers as an unsuccessful exchange.
                        mExchangeResult.setValue(false);
                    }
                });
    }

    /**
     * Sends the new portrait URL and passes the server's success flag on through the returned
     * holder.
     */
    public MutableLiveData<Boolean> updateHeadPortrait(String url) {
        if (mUpdatePortraitResult == null) {
            mUpdatePortraitResult = new MutableLiveData<>();
        }
        updatePortrait(url);
        return mUpdatePortraitResult;
    }

    private void updatePortrait(String url) {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(UserService.class)
                .updateUserHeadPortrait("updatePhoto", url, "K.2.6.0.android")
                .enqueue(new Callback<UpdateHeadPortraitResultJsonDataModel>() {
                    @Override
                    public void onResponse(Call<UpdateHeadPortraitResultJsonDataModel> call,
                        Response<UpdateHeadPortraitResultJsonDataModel> response) {
                        // An HTTP error publishes no value for a portrait update, while a network
                        // failure below publishes false.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        mUpdatePortraitResult.setValue(response.body().isSuccessful());
                    }

                    @Override
                    public void onFailure(Call<UpdateHeadPortraitResultJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "Throwable::" + t.toString());
                        // A network failure is reported as false.
                        mUpdatePortraitResult.setValue(false);
                    }
                });
    }
}
