/*
 * Backs the personal-centre screen: it loads the user's profile and owned portrait products, and
 * sends nickname, gender, birthday and portrait updates. Each public getter or update method
 * lazily creates its own MutableLiveData, starts an asynchronous Retrofit call and returns that
 * holder at once; the callback later writes the result into it. The holders are kept across calls,
 * so repeated requests publish into the same object, in the order their responses arrive. The
 * nickname, gender and birthday updates share one endpoint and publish false on any failure. The
 * portrait update publishes only when the HTTP call succeeds.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalCenterViewModel extends BaseViewModel {
    private static final String TAG = "PersonalCenterViewModel";
    /**
     * Shared by getUserInfo and getUserInfoWithoutLoad, so a load started by one reaches observers
     * obtained from the other.
     */
    private MutableLiveData<UserInfo> mUserInfo;
    /**
     * Holds only the products the user owns, in the full catalogue's sorted order, not the whole
     * catalogue.
     */
    public MutableLiveData<List<Product>> mProductList;       // 用户拥有的商品列表
    /**
     * Stores the server's success flag from the response body, which is separate from whether the
     * HTTP call itself succeeded.
     */
    private MutableLiveData<Boolean> mUpdatePortraitResult;      // 用户头像更换返回值
    private MutableLiveData<Boolean> mUpdateNickNameResult;    // 用户昵称更换返回值
    private MutableLiveData<Boolean> mUpdateGenderResult;    // 用户性别更换返回值
    /**
     * Result of the birthday update; like the nickname and gender results it becomes false on any
     * HTTP, parsing or network failure.
     */
    private MutableLiveData<Boolean> mUpdateBirthDayResult;

    public PersonalCenterViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Each call issues a new profile request; the holder keeps its last value until that request
     * succeeds.
     */
    public MutableLiveData<UserInfo> getUserInfo(){
        if (mUserInfo == null){
            mUserInfo = new MutableLiveData<>();
        }
        loadUserInfo();
        return mUserInfo;
    }
    /**
     * Returns the same holder without any network call, for observers that only want to see
     * results of loads started elsewhere.
     */
    public MutableLiveData<UserInfo> getUserInfoWithoutLoad(){
        if (mUserInfo == null){
            mUserInfo = new MutableLiveData<>();
        }
        return mUserInfo;
    }
    // 加载用户信息
    private void loadUserInfo(){
        // The user id is read from SpUserInfoUtils when the request is built, so it must be stored
        // there before this runs.
        NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
                .getUserInfo("get", SpUserInfoUtils.getUserId())
                .enqueue(new Callback<UserInfoJsonDataModel>() {
                    @Override
                    public void onResponse(Call<UserInfoJsonDataModel> call, Response<UserInfoJsonDataModel> response) {
                        // An HTTP error, like a network failure, only logs or returns, so
                        // observers receive no new value.
                        if (!response.isSuccessful()){
                            return;
                        }
                        LogHelper.e(TAG, "onResponse::" + response.body().toString());
                        mUserInfo.setValue(response.body().getUser());
                    }

                    @Override
                    public void onFailure(Call<UserInfoJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + call.toString());
                    }
                });
    }

    //加载头像列表
    public MutableLiveData<List<Product>> getPortraitList(){
        // Every call reloads the owned-product list into the same holder.
        if (mProductList == null) {
            mProductList = new MutableLiveData<>();
        }
        loadProductList();
        return mProductList;
    }
    private void loadProductList(){
        ShopService shopService = NetWorkHelper.getInstance().getCookieRetrofit().create(ShopService.class);
        shopService.getUserProducts("listUserProducts", 1, "K.1.0.0.android")
                .enqueue(new Callback<ProductJsonDataModel>() {
                    @Override
                    public void onResponse(Call<ProductJsonDataModel> call, Response<ProductJsonDataModel> response) {
                        LogHelper.e(TAG, "onResponse" + response.toString());
                        if (!response.isSuccessful()){
                            return;
                        }
                        // The response carries both the full catalogue and the user's owned
                        // entries, which are joined below by pid.
                        List<Product> productList = response.body().getProducts();              // 全部商品
                        List<UserProduct> userProducts = response.body().getUserProducts();     // 用户拥有的商品
                        if (userProducts != null){
                            for (UserProduct u : userProducts){
                                LogHelper.e(TAG, "pid::" + u.getPid());
                            }
                        }
                        // With no catalogue nothing is published, and observers keep the previous
                        // list.
                        if (productList == null || productList.size() <= 0){
                            return;
                        }
                        // The catalogue is sorted by Product's natural order before matching, so
                        // the published list follows that order. If the sorted catalogue is A, B,
                        // C and the user owns C and A, the result is A, C.
                        Collections.sort(productList);
                        List<Product> curUserProducts = new ArrayList<>();
                        // When the user owns nothing, or the owned list is missing, an empty list
                        // is still published.
                        if (userProducts != null && userProducts.size() > 0){
                            // 遍历服务器上全部商品
                            for (Product product : productList){
                                //遍历当前用户的的所有商品,找到匹配商品编号
                                for (UserProduct userProduct : userProducts){
                                    //获取当前商品的pid,和服务器返回的全部的商品的进行匹配
                                    if (TextUtils.equals(userProduct.getPid(), product.getPid())){
                                        // TextUtils.equals treats two null pids as equal. An owned
                                        // entry listed twice adds the same product twice.
                                        curUserProducts.add(product);
                                    }
                                }
                            }
                        }
                        mProductList.setValue(curUserProducts);
                    }

                    @Override
                    public void onFailure(Call<ProductJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "Throwable" + t.toString());
                    }
                });
    }
    /**updateHeadPortrait 更换头像的返回状态
     * @param pid 更换后的头像pid
     * @return 返回值, true 成功. false 失败*/
    public MutableLiveData<Boolean> updateHeadPortrait(String pid){
        // The holder is reused, so overlapping portrait changes publish their results in the order
        // the responses arrive.
        if (mUpdatePortraitResult == null){
            mUpdatePortraitResult = new MutableLiveData<>();
        }
        updatePortrait(pid);
        return mUpdatePortraitResult;
    }
    private void updatePortrait(String pid){
        UserService userService = NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class);
        Call<UpdateHeadPortraitResultJsonDataModel> updateHeadPortraitRetrofitByCall = userService.updateUserHeadPortrait("updatePhoto",pid);
        updateHeadPortraitRetrofitByCall.enqueue(new Callback<UpdateHeadPortraitResultJsonDataModel>() {
            @Override
            public void onResponse(Call<UpdateHeadPortraitResultJsonDataModel> call, Response<UpdateHeadPortraitResultJsonDataModel> response) {
                // Neither an HTTP error nor a network failure publishes anything, unlike the other
                // three updates.
                if (!response.isSuccessful()){
                    return;
                }
                // Publishes the body's own success flag, so a 2xx reply can still post false.
                mUpdatePortraitResult.setValue(response.body().isSuccessful());
            }

            @Override
            public void onFailure(Call<UpdateHeadPortraitResultJsonDataModel> call, Throwable t) {
            }
        });
    }

    /**更换昵称
     * @param nickName 昵称.
     * */
    public MutableLiveData<Boolean> updateNickName(String nickName){
        // Each call sends a new request; the returned holder gets true or false once the request
        // finishes, whichever way it ends.
        if (mUpdateNickNameResult == null){
            mUpdateNickNameResult = new MutableLiveData<>();
        }
        pushNickName(nickName);
        return mUpdateNickNameResult;
    }
    private void pushNickName(String nickName){
        // Only the nickname carries a real value here; -2 and -1L are the same values the gender
        // and birthday calls pass in these slots.
        NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class).updateUserInfo("updateInfo", nickName, -2, -1L)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // optBoolean returns false when "result" is missing or not a
                                // boolean, so a reply without that key counts as a failed update.
                                boolean result = jsonObject.optBoolean("result");
                                LogHelper.e(TAG,"pushNickName::" + result);
                                mUpdateNickNameResult.setValue(result);
                            } catch (JSONException e) {
                                LogHelper.e(TAG, "JSONException::" + e.toString());
                                e.printStackTrace();
                                // A body that is not valid JSON or cannot be read is reported as a
                                // failed update rather than leaving observers waiting.
                                mUpdateNickNameResult.setValue(false);
                            } catch (IOException e) {
                                LogHelper.e(TAG, "IOException::");
                                e.printStackTrace();
                                mUpdateNickNameResult.setValue(false);
                            }
                        }else {
                            LogHelper.e(TAG, "response.isFailure()");
                            // A non-2xx HTTP status is also published as false.
                            mUpdateNickNameResult.setValue(false);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogHelper.e(TAG, "pushNickName|Throwable" + t.toString());
                        // A network error publishes false too, so every completion of this request
                        // gives observers a value.
                        mUpdateNickNameResult.setValue(false);
                    }
                });
    }

    /**更换性别:
     * @param gengder 性别.
     * */
    public MutableLiveData<Boolean> updateGender(int gengder){
        // Works like updateNickName: every outcome publishes exactly one true or false into the
        // shared holder.
        if (mUpdateGenderResult == null){
            mUpdateGenderResult = new MutableLiveData<>();
        }
        pushGender(gengder);
        return mUpdateGenderResult;
    }
    private void pushGender(int gengder){
        // An empty nickname and -1L fill the slots this call does not change; the gender value is
        // passed through unchecked.
        NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class).updateUserInfo("updateInfo", "", gengder, -1L)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                boolean result = jsonObject.optBoolean("result");
                                LogHelper.e(TAG,"pushGender::" + result);
                                mUpdateGenderResult.setValue(result);
                            } catch (JSONException e) {
                                LogHelper.e(TAG, "JSONException::" + e.toString());
                                e.printStackTrace();
                                mUpdateGenderResult.setValue(false);
                            } catch (IOException e) {
                                LogHelper.e(TAG, "IOException::");
                                e.printStackTrace();
                                mUpdateGenderResult.setValue(false);
                            }
                        }else {
                            LogHelper.e(TAG, "response.isFailure()");
                            mUpdateGenderResult.setValue(false);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogHelper.e(TAG, "pushGender|Throwable" + t.toString());
                        mUpdateGenderResult.setValue(false);
                    }
                });
    }

    /**
     * Each call sends a new request, and every way the request can end publishes one true or false
     * into the shared holder.
     */
    public MutableLiveData<Boolean> updateBirthDay(long birthDay){
        if (mUpdateBirthDayResult == null){
            mUpdateBirthDayResult = new MutableLiveData<>();
        }
        pushBirthDay(birthDay);
        return mUpdateBirthDayResult;
    }
    private void pushBirthDay(long birthDay) {
        // An empty nickname and -2 fill the unchanged slots; birthDay goes to the server as the
        // given long, unconverted.
        NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class).updateUserInfo("updateInfo", "", -2, birthDay)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                boolean result = jsonObject.optBoolean("result");
                                LogHelper.e(TAG,"pushBirthDay::" + result);
                                mUpdateBirthDayResult.setValue(result);
                            } catch (Exception e) {
                                LogHelper.e(TAG, "Exception::" + e.toString());
                                e.printStackTrace();
                                mUpdateBirthDayResult.setValue(false);
                            }
                        }else {
                            LogHelper.e(TAG, "response.isFailure()");
                            mUpdateBirthDayResult.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogHelper.e(TAG, "pushBirthDay|Throwable" + t.toString());
                        // A network failure likewise publishes false, matching the other update
                        // handlers.
                        mUpdateBirthDayResult.setValue(false);
                    }
                });
    }

}
