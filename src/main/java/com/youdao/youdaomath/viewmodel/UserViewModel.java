/*
 * Loads the signed-in user's profile, owned products and address from the server and pushes
 * profile edits, VIP code redemption and account merges back to it, exposing each result as
 * LiveData. Each public method lazily creates its LiveData field, enqueues a Retrofit call through
 * the cookie Retrofit from NetWorkHelper, and returns the LiveData at once; the callback sets the
 * value later. Every call sends a new request, and the new result is posted to the same LiveData.
 * Loading user info also starts the free-VIP flow: a valid user either triggers a grant request,
 * which registers the user LiveData with ReloadUserInfoManager so a refreshed user can be pushed
 * into it, or goes straight to HomeDialogUtils.loadHomeDialogData.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.application.MyActivityManager;
import com.youdao.youdaomath.datamodel.HomePageDialogDataModel;
import com.youdao.youdaomath.datamodel.ProductJsonDataModel;
import com.youdao.youdaomath.datamodel.RedeemCodeResultDataModel;
import com.youdao.youdaomath.datamodel.SendVipResultJsonDataModel;
import com.youdao.youdaomath.datamodel.UpdateHeadPortraitResultJsonDataModel;
import com.youdao.youdaomath.datamodel.UserAddressJsonDataModel;
import com.youdao.youdaomath.datamodel.UserInfoJsonDataModel;
import com.youdao.youdaomath.livedata.Product;
import com.youdao.youdaomath.livedata.UserAddress;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.livedata.UserProduct;
import com.youdao.youdaomath.manager.ReloadUserInfoManager;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.ShopService;
import com.youdao.youdaomath.network.UserService;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.dialog.HomeDialogUtils;
import com.youdao.youdaomath.view.common.SingleButtonConfirmDialogFragment;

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

public class UserViewModel extends BaseViewModel {

  private static final String TAG = "UserViewModel";
  /**
   * Filled by loadUserInfo, and during the free-VIP flow also by ReloadUserInfoManager once the
   * user is reloaded after a grant.
   */
  private MutableLiveData<UserInfo>                       mUserInfo;
  /**
   * Holds the raw JSON text of the "user" object, or "" when parsing fails or the request times
   * out.
   */
  private MutableLiveData<String>                         mUserInfoString;
  /**
   * Holds the sorted products the user owns, filtered from the server's full product list.
   */
  private MutableLiveData<List<Product>>                  mProductList;
  private MutableLiveData<Boolean>                        mUpdatePortraitResult;
  private MutableLiveData<Boolean>                        mUpdateNickNameResult;
  private MutableLiveData<Boolean>                        mUpdateGenderResult;
  private MutableLiveData<Boolean>                        mUpdateBirthDayResult;
  private MutableLiveData<Boolean>                        mUpdateEyeShieldResult;
  private MutableLiveData<UserAddress>                    mUserAddress;
  private MutableLiveData<Boolean>                        mUpdateAddressResult;
  private MutableLiveData<Boolean>                        mMergeAccount;
  private MutableLiveData<RedeemCodeResultDataModel>      mRedeemCodeResult;
  private MutableLiveData<List<HomePageDialogDataModel>> mHomePageDialogData = new MutableLiveData<>();

  public UserViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Creates the LiveData on first use, then requests fresh data on every call. An observer may
   * first receive the last cached user and then the new one when the response arrives.
   */
  @NonNull
  public MutableLiveData<UserInfo> getUserInfo() {
    if (mUserInfo == null) {
      mUserInfo = new MutableLiveData<>();
    }
    loadUserInfo();
    return mUserInfo;
  }

  private void loadUserInfo() {
    // The user id comes from SpUserInfoUtils, so it must be stored there before this call for the
    // request to name the right user.
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .getUserInfo("get", SpUserInfoUtils.getUserId(), "K.2.6.0.android")
        .enqueue(new Callback<UserInfoJsonDataModel>() {
          @Override
          public void onResponse(@NonNull Call<UserInfoJsonDataModel> call,
                                 @NonNull Response<UserInfoJsonDataModel> response) {
            // Non-2xx responses return without posting, so observers keep the previous value or
            // receive nothing at all.
            if (!response.isSuccessful()) {
              return;
            }
            LogHelper.e(TAG, "onResponse::" + response.body().toString());
            UserInfo userInfo = response.body().getUser();
            // A successful response with no user is treated as an expired login: login info is
            // cleared and no value is posted.
            if (userInfo == null) {
              LogHelper.e(TAG, "userInfo失效");
              // 用户信息已经失效
              NetWorkHelper.getInstance().clearLoginInfo();
            } else {
              // The user is posted before the VIP check. If a grant then succeeds, reloadUserInfo
              // posts a second, refreshed user to this same LiveData through
              // ReloadUserInfoManager.
              mUserInfo.setValue(userInfo);
              // 对是否需要发免费VIP进行判断
              sendVipIfNeed(userInfo, mUserInfo);
            }
          }

          @Override
          public void onFailure(@NonNull Call<UserInfoJsonDataModel> call,
                                @NonNull Throwable t) {
            LogHelper.e(TAG, "onFailure::" + call.toString());
            // Only timeouts post null, detected by matching the exception's toString text such as
            // "java.net.SocketTimeoutException: timeout". Every other failure leaves the value
            // unchanged.
            if (t.toString().contains("java.net.SocketTimeoutException")) {
              mUserInfo.setValue(null);
            }
          }
        });
  }

  @NonNull
  public MutableLiveData<String> getUserInfoString() {
    // Same lazy-create-then-request pattern as getUserInfo, but the result is the user JSON as
    // text instead of a parsed UserInfo.
    if (mUserInfoString == null) {
      mUserInfoString = new MutableLiveData<>();
    }
    loadUserInfoString();
    return mUserInfoString;
  }

  private void loadUserInfoString() {
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .getUserInfoString("get", SpUserInfoUtils.getUserId(), "K.2.6.0.android")
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(@NonNull Call<ResponseBody> call,
                                 @NonNull Response<ResponseBody> response) {
            if (!response.isSuccessful()) {
              return;
            }
            try {
              JSONObject jsonObject = new JSONObject(response.body().string());
              // optString turns a nested object into its JSON text and returns "" when the key is
              // missing. A body without "user" therefore posts nothing, while a body that can't be
              // read or parsed posts "".
              String string = jsonObject.optString("user");
              if(!TextUtils.isEmpty(string)) {
                mUserInfoString.setValue(string);
              }
            } catch (IOException | JSONException e) {
              // An empty string is the failure signal for observers, the same value the timeout
              // branch below posts.
              mUserInfoString.setValue("");
              e.printStackTrace();
            }
          }

          @Override
          public void onFailure(@NonNull Call<ResponseBody> call,
                                @NonNull Throwable t) {
            LogHelper.e(TAG, "onFailure::" + call.toString());
            if (t.toString().contains("java.net.SocketTimeoutException")) {
              mUserInfoString.setValue("");
            }
          }
        });
  }

  @NonNull
  public MutableLiveData<List<Product>> getPortraitList() {
    // Despite the name, this loads the user's products through ShopService. Each call starts a new
    // request.
    if (mProductList == null) {
      mProductList = new MutableLiveData<>();
    }
    loadProductList();
    return mProductList;
  }

  private void loadProductList() {
    NetWorkHelper.getInstance().getCookieRetrofit().create(ShopService.class)
        .getUserProducts("listUserProducts", 1, "K.2.6.0.android")
        .enqueue(new Callback<ProductJsonDataModel>() {
          @Override
          public void onResponse(@NonNull Call<ProductJsonDataModel> call,
                                 @NonNull Response<ProductJsonDataModel> response) {
            LogHelper.e(TAG, "onResponse" + response.toString());
            if (!response.isSuccessful()) {
              return;
            }
            // The body carries both the full product list and the user's owned entries; owned
            // products are picked by matching pid.
            List<Product> products = response.body().getProducts();
            List<UserProduct> userProducts = response.body().getUserProducts();
            // An empty or missing product list posts nothing. Observers only receive a value when
            // at least one product exists.
            if (products != null && products.size() > 0) {
              // Sorting uses Product's own natural ordering before filtering, so the posted list
              // keeps that order and not the order of the user's entries.
              Collections.sort(products);
              List<Product> tempList = new ArrayList<>();
              if (userProducts != null && userProducts.size() > 0) {
                // Keeps each product whose pid equals some user entry's pid. Example: sorted
                // products [A, B, C] and user pids [C, A] give [A, C]. A pid listed twice among
                // user entries adds the product twice, and no user entries posts an empty list.
                for (Product product : products) {
                  for (UserProduct userProduct : userProducts) {
                    if (TextUtils.equals(userProduct.getPid(), product.getPid())) {
                      tempList.add(product);
                    }
                  }
                }
              }
              mProductList.setValue(tempList);
            }
          }

          @Override
          public void onFailure(@NonNull Call<ProductJsonDataModel> call,
                                @NonNull Throwable t) {
            // Failures are only logged; no value is posted.
            LogHelper.e(TAG, "Throwable" + t.toString());
          }
        });
  }

  @NonNull
  public MutableLiveData<Boolean> updateHeadPortrait(String urlString) {
    // Posts the server's success flag for the new head-portrait URL.
    if (mUpdatePortraitResult == null) {
      mUpdatePortraitResult = new MutableLiveData<>();
    }
    updatePortrait(urlString);
    return mUpdatePortraitResult;
  }

  private void updatePortrait(String urlString) {
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .updateUserHeadPortrait("updatePhoto", urlString, "K.2.6.0.android")
        .enqueue(new Callback<UpdateHeadPortraitResultJsonDataModel>() {
          @Override
          public void onResponse(@NonNull Call<UpdateHeadPortraitResultJsonDataModel> call,
                                 @NonNull Response<UpdateHeadPortraitResultJsonDataModel> response) {
            if (!response.isSuccessful()) {
              return;
            }
            // The flag comes from the parsed body. Non-2xx responses and network failures post
            // nothing, so an observer may never get a result for this request.
            mUpdatePortraitResult.setValue(response.body().isSuccessful());
          }

          @Override
          public void onFailure(@NonNull Call<UpdateHeadPortraitResultJsonDataModel> call,
                                @NonNull Throwable t) {
          }
        });
  }

  @NonNull
  public MutableLiveData<Boolean> updateNickName(String nickName) {
    // Every path in pushNickName posts exactly one true or false, so observers always get a
    // result.
    if (mUpdateNickNameResult == null) {
      mUpdateNickNameResult = new MutableLiveData<>();
    }
    pushNickName(nickName);
    return mUpdateNickNameResult;
  }

  private void pushNickName(String nickName) {
    // The three updateUserInfo callers fill the fields they don't change with the same fixed
    // values: "" for the name, -2 for the gender and -1L for the birthday.
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .updateUserInfo("updateInfo", nickName, -2, -1L, "K.2.6.0.android")
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(@NonNull Call<ResponseBody> call,
                                 @NonNull Response<ResponseBody> response) {
            if (response.isSuccessful()) {
              try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // optBoolean yields false when "result" is missing or not a boolean, so an
                // unexpected body counts as a failed update.
                boolean result = jsonObject.optBoolean("result");
                LogHelper.e(TAG, "pushNickName::" + result);
                mUpdateNickNameResult.setValue(result);
              } catch (JSONException e) {
                LogHelper.e(TAG, "JSONException::" + e.toString());
                e.printStackTrace();
                // Read or parse errors map to false, the same value posted for HTTP errors and
                // network failures.
                mUpdateNickNameResult.setValue(false);
              } catch (IOException e) {
                LogHelper.e(TAG, "IOException::");
                e.printStackTrace();
                mUpdateNickNameResult.setValue(false);
              }
            } else {
              LogHelper.e(TAG, "response.isFailure()");
              mUpdateNickNameResult.setValue(false);
            }
          }

          @Override
          public void onFailure(@NonNull Call<ResponseBody> call,
                                @NonNull Throwable t) {
            LogHelper.e(TAG, "pushNickName|Throwable" + t.toString());
            mUpdateNickNameResult.setValue(false);
          }
        });
  }

  @NonNull
  public MutableLiveData<Boolean> updateGender(int gender) {
    // Same flow as updateNickName, but only the gender field carries a real value.
    if (mUpdateGenderResult == null) {
      mUpdateGenderResult = new MutableLiveData<>();
    }
    pushGender(gender);
    return mUpdateGenderResult;
  }

  private void pushGender(int gender) {
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .updateUserInfo("updateInfo", "", gender, -1L, "K.2.6.0.android")
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(@NonNull Call<ResponseBody> call,
                                 @NonNull Response<ResponseBody> response) {
            if (response.isSuccessful()) {
              try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                boolean result = jsonObject.optBoolean("result");
                LogHelper.e(TAG, "pushGender::" + result);
                // The server's "result" flag is posted as is; the other failure paths below post
                // false.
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
            } else {
              LogHelper.e(TAG, "response.isFailure()");
              mUpdateGenderResult.setValue(false);
            }
          }

          @Override
          public void onFailure(@NonNull Call<ResponseBody> call,
                                @NonNull Throwable t) {
            LogHelper.e(TAG, "pushGender|Throwable" + t.toString());
            mUpdateGenderResult.setValue(false);
          }
        });
  }

  @NonNull
  public MutableLiveData<Boolean> updateBirthDay(long birthDay) {
    // Same flow as updateNickName, but only the birthday, a long, carries a real value.
    if (mUpdateBirthDayResult == null) {
      mUpdateBirthDayResult = new MutableLiveData<>();
    }
    pushBirthDay(birthDay);
    return mUpdateBirthDayResult;
  }

  private void pushBirthDay(long birthDay) {
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .updateUserInfo("updateInfo", "", -2, birthDay, "K.2.6.0.android")
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(@NonNull Call<ResponseBody> call,
                                 @NonNull Response<ResponseBody> response) {
            if (response.isSuccessful()) {
              try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                boolean result = jsonObject.optBoolean("result");
                LogHelper.e(TAG, "pushBirthDay::" + result);
                mUpdateBirthDayResult.setValue(result);
              } catch (Exception e) {
                LogHelper.e(TAG, "Exception::" + e.toString());
                e.printStackTrace();
                mUpdateBirthDayResult.setValue(false);
              }
            } else {
              LogHelper.e(TAG, "response.isFailure()");
              mUpdateBirthDayResult.setValue(false);
            }
          }

          @Override
          public void onFailure(@NonNull Call<ResponseBody> call,
                                @NonNull Throwable t) {
            LogHelper.e(TAG, "pushBirthDay|Throwable" + t.toString());
            mUpdateBirthDayResult.setValue(false);
          }
        });
  }

  @NonNull
  public MutableLiveData<Boolean> updateEyeShield(int time) {
    // Sends the time value through the separate updateEyeShieldTime endpoint, which uses the same
    // "updateInfo" action name as the profile edits.
    if (mUpdateEyeShieldResult == null) {
      mUpdateEyeShieldResult = new MutableLiveData<>();
    }
    pushEyeShield(time);
    return mUpdateEyeShieldResult;
  }

  private void pushEyeShield(int time) {
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .updateEyeShieldTime("updateInfo", time, "K.2.6.0.android")
        .enqueue(new Callback<ResponseBody>() {

          @Override
          public void onResponse(@NonNull Call<ResponseBody> call,
                                 @NonNull Response<ResponseBody> response) {
            if (response.isSuccessful()) {
              try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                boolean result = jsonObject.optBoolean("result");
                LogHelper.e(TAG, "pushBirthDay::" + result);
                // Posts the parsed "result" flag; every other path posts false, so one value is
                // always delivered.
                mUpdateEyeShieldResult.setValue(result);
              } catch (Exception e) {
                LogHelper.e(TAG, "Exception::" + e.toString());
                e.printStackTrace();
                mUpdateEyeShieldResult.setValue(false);
              }
            } else {
              LogHelper.e(TAG, "response.isFailure()");
              mUpdateEyeShieldResult.setValue(false);
            }
          }

          @Override
          public void onFailure(@NonNull Call<ResponseBody> call,
                                @NonNull Throwable t) {
            LogHelper.e(TAG, "pushBirthDay|Throwable" + t.toString());
            mUpdateEyeShieldResult.setValue(false);
          }
        });
  }

  @NonNull
  public MutableLiveData<UserAddress> getUserAddress() {
    // Each call reloads the address and posts it to the shared LiveData.
    if (mUserAddress == null) {
      mUserAddress = new MutableLiveData<>();
    }
    loadUserAddress();
    return mUserAddress;
  }

  private void loadUserAddress() {
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .getUserAddress("getAddress", "K.2.6.0.android")
        .enqueue(new Callback<UserAddressJsonDataModel>() {
          @Override
          public void onResponse(@NonNull Call<UserAddressJsonDataModel> call,
                                 @NonNull Response<UserAddressJsonDataModel> response) {
            if (!response.isSuccessful()) {
              return;
            }
            // Posts whatever getAddr returns, which may be null if the body has no address.
            mUserAddress.setValue(response.body().getAddr());
          }

          @Override
          public void onFailure(@NonNull Call<UserAddressJsonDataModel> call,
                                @NonNull Throwable t) {
            // Network failure posts null, while a non-2xx response posts nothing.
            mUserAddress.setValue(null);
          }
        });
  }

  public MutableLiveData<Boolean> updateUserAddress(String name,
                                                    String phone,
                                                    String city,
                                                    String address) {
    // The four strings are sent as given with no local checks; the server's "result" flag decides
    // success.
    if (mUpdateAddressResult == null) {
      mUpdateAddressResult = new MutableLiveData<>();
    }
    saveAddressResult(name, phone, city, address);
    return mUpdateAddressResult;
  }

  private void saveAddressResult(String name,
                                 String phone,
                                 String city,
                                 String address) {
    NetWorkHelper
        .getInstance()
        .getCookieRetrofit()
        .create(UserService.class)
        .saveUserAddress("saveAddress", name, phone, city, address, "K.2.6.0.android")
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(@NonNull Call<ResponseBody> call,
                                 @NonNull Response<ResponseBody> response) {
            if (response.isSuccessful()) {
              try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                boolean result = jsonObject.optBoolean("result");
                LogHelper.e(TAG, "saveAddressResult::" + result);
                // A missing or non-boolean "result" reads as false through optBoolean.
                mUpdateAddressResult.setValue(result);
              } catch (Exception e) {
                LogHelper.e(TAG, "Exception::" + e.toString());
                e.printStackTrace();
                mUpdateAddressResult.setValue(false);
              }
            } else {
              LogHelper.e(TAG, "response.isFailure()");
              mUpdateAddressResult.setValue(false);
            }
          }

          @Override
          public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            mUpdateAddressResult.setValue(false);
          }
        });
  }

  @NonNull
  public MutableLiveData<Boolean> getMergeAccount(String identity, boolean allowMerge) {
    // Posts true when the merge succeeds or the server answers with errcode 4221, and false
    // otherwise.
    if (mMergeAccount == null) {
      mMergeAccount = new MutableLiveData<>();
    }
    accountMerge(identity, allowMerge);
    return mMergeAccount;
  }

  private void accountMerge(String identity, boolean allowMerge) {
    NetWorkHelper
        .getInstance()
        .getCookieRetrofit()
        .create(UserService.class)
        .accountMerge("accountBind", identity, allowMerge, "K.2.6.0.android")
        .enqueue(new Callback<ResponseBody>() {

          @Override
          public void onResponse(@NonNull Call<ResponseBody> call,
                                 @NonNull Response<ResponseBody> response) {
            // A non-2xx response returns without posting, while a network failure posts false.
            if (!response.isSuccessful()) {
              return;
            }
            int errorCode = response.code();
            LogHelper.e("login", "" + errorCode);
            // HTTP 2xx
            if (200 <= errorCode && errorCode < 300) {
              try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // Example: {"result":false,"errcode":4221} posts true,
                // {"result":false,"errcode":1} posts false, and a body with neither key posts
                // false because optInt defaults to 0.
                if (jsonObject.optBoolean("result")) {
                  mMergeAccount.setValue(true);
                } else {
                  // errcode 4221 也视为成功
                  int errCode = jsonObject.optInt("errcode");
                  if (errCode == 4221) {
                    mMergeAccount.setValue(true);
                  } else {
                    mMergeAccount.setValue(false);
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
                mMergeAccount.setValue(false);
              }
            } else {
              mMergeAccount.setValue(false);
            }
          }

          @Override
          public void onFailure(@NonNull Call<ResponseBody> call,
                                @NonNull Throwable t) {
            mMergeAccount.setValue(false);
          }
        });
  }

  // 对是否满足赠送VIP的条件进行判断
  private void sendVipIfNeed(UserInfo userInfo,
                             MutableLiveData<UserInfo> mutableUserInfo) {
    // Both conditions must hold: the server's pop flag is set and the user has a non-empty mobile
    // phone. Otherwise the home dialog data loads right away; in the grant path that load is
    // deferred to the dialog's dismissal or to onSendVipNotGranted.
    if (userInfo.isPopReceiveVipUps() && !TextUtils.isEmpty(userInfo.getMobilePhone())) {
      // 满足条件，请求领取免费VIP
      sendVip(mutableUserInfo);
    } else {
      // 加载首页弹窗数据
      HomeDialogUtils.loadHomeDialogData();
    }
  }

  /**
   * 老用户福利VIP免费送
   */
  private void sendVip(MutableLiveData<UserInfo> mutableLiveData) {
    // The LiveData is registered before the request, so reloadUserInfo can push the refreshed user
    // into it. If the grant fails or returns false, it is unregistered and the home dialog data
    // is loaded from here.
    ReloadUserInfoManager.getInstance().addMutableLiveData(mutableLiveData);
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class).receiveFreeVip(
        "receiveFreeVip", "K.2.6.0.android").enqueue(new Callback<SendVipResultJsonDataModel>() {
      @Override
      public void onResponse(
          @NonNull Call<SendVipResultJsonDataModel> call,
          @NonNull Response<SendVipResultJsonDataModel> response) {
        // An HTTP error is handled like a refused grant: registrations are cleared and the home
        // dialog data loads.
        if (!response.isSuccessful()) {
          onSendVipNotGranted();
          return;
        }

        // On a grant, the refresh request is started before the dialog is shown. The two run
        // independently, so the dialog can appear before the refreshed user reaches observers.
        if (response.body().isResult()) {
          // 刷新用户信息
          reloadUserInfo();
          // 弹出免费送VIP弹窗
          showSendVipDialog();
        } else {
          onSendVipNotGranted();
        }
      }

      @Override
      public void onFailure(
          @NonNull Call<SendVipResultJsonDataModel> call,
          @NonNull Throwable t) {
        onSendVipNotGranted();
      }
    });
  }

  /**
   * Removes every LiveData registered with ReloadUserInfoManager, not only the one added in
   * sendVip, then continues the home dialog flow as if no grant was offered.
   */
  private void onSendVipNotGranted() {
    ReloadUserInfoManager.getInstance().removeAllMutableLiveData();
    HomeDialogUtils.loadHomeDialogData();
  }

  /**
   * 刷新用户信息
   */
  private void reloadUserInfo() {
    // Sends the same request as loadUserInfo, but delivers the user through ReloadUserInfoManager
    // to every registered LiveData instead of setting mUserInfo directly.
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class)
        .getUserInfo("get", SpUserInfoUtils.getUserId(), "K.2.6.0.android")
        .enqueue(new Callback<UserInfoJsonDataModel>() {
          @Override
          public void onResponse(@NonNull Call<UserInfoJsonDataModel> call,
                                 @NonNull Response<UserInfoJsonDataModel> response) {
            if (!response.isSuccessful()) {
              return;
            }
            UserInfo userInfo = response.body().getUser();
            // Registrations are removed only after a user has been delivered. A null user, a
            // non-2xx response or a failure leaves them in place.
            if (userInfo != null) {
              ReloadUserInfoManager.getInstance().notifyReloadUserInfo(userInfo);
              ReloadUserInfoManager.getInstance().removeAllMutableLiveData();
            }
          }

          @Override
          public void onFailure(@NonNull Call<UserInfoJsonDataModel> call,
                                @NonNull Throwable t) {
          }
        });
  }

  /**
   * 展示VIP免费送Dialog
   */
  private void showSendVipDialog() {
    SingleButtonConfirmDialogFragment confirmDialog =
        new SingleButtonConfirmDialogFragment();
    // The bundle keys are the argument names SingleButtonConfirmDialogFragment reads for its
    // title, description and button text.
    Bundle bundle = new Bundle();
    bundle.putString("tag_title_confirm_dialog", "老用户福利VIP免费送");
    bundle.putString("tag_des_confirm_dialog",
        "为感谢您的支持，现赠送您6个月VIP权限，快去体验吧～");
    bundle.putString("tag_confirm_confirm_dialog", "立即收下");
    confirmDialog.setArguments(bundle);
    // Any dismissal, including the one the confirm button triggers below, loads the home dialog
    // data, so that load waits until the VIP dialog is closed.
    confirmDialog.setOnDismissListener(HomeDialogUtils::loadHomeDialogData);
    confirmDialog.setOnConfirmClickListener(confirmDialog::dismiss);
    // The dialog is attached to whichever activity MyActivityManager reports as current when the
    // grant response arrives.
    FragmentManager fragmentManager =
        MyActivityManager.getInstance().getCurrentActivity().getSupportFragmentManager();
    // Committing a transaction after the state is saved throws IllegalStateException, so the
    // dialog is skipped then. In that case the dismiss listener never runs and the home dialog
    // data is not loaded from here.
    if (!fragmentManager.isStateSaved()) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
      confirmDialog.show(transaction, "UserViewModel");
    }
  }

  @NonNull
  public MutableLiveData<RedeemCodeResultDataModel> redeemVipCode(String code) {
    // Observers receive the parsed body, or null when the response has no body or the request
    // fails, so they must handle null.
    if (mRedeemCodeResult == null) {
      mRedeemCodeResult = new MutableLiveData<>();
    }
    exchangeVip(code);
    return mRedeemCodeResult;
  }

  private void exchangeVip(String code) {
    NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class).redeemVipCode(code,
        "K.2.6.0.android")
        .enqueue(new Callback<RedeemCodeResultDataModel>() {
          @Override
          public void onResponse(@NonNull Call<RedeemCodeResultDataModel> call,
                                 @NonNull Response<RedeemCodeResultDataModel> response) {
            // When the body is null, as for non-2xx responses, the HTTP code and error body are
            // logged in its place.
            LogHelper.e(TAG, response.body() == null ?
                "RedeemCodeResult : body is null.code = " + response.code() +
                    "errorBody => " + response.errorBody() : response.body().toString());
            // Posted for both 2xx and error responses; for errors the posted value is null.
            mRedeemCodeResult.setValue(response.body());
          }

          @Override
          public void onFailure(@NonNull Call<RedeemCodeResultDataModel> call,
                                @NonNull Throwable t) {
            mRedeemCodeResult.setValue(null);
          }
        });
  }
}
