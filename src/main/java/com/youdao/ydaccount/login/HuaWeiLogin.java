/*
 * Signs a user in through the Huawei ID SDK and turns the returned access token and openId into
 * either an account login or an account bind. login stores the activity and application context in
 * static fields, resets the retry count and opens the sign-in screen. The host activity must pass
 * its result to onActivityResult, which parses it and calls getSSOLoginInfo. That method uses the
 * login manager's params to choose between an SSO login request and getBindCookie. A failed bind
 * request can sign out and open sign-in again once, through retry.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.utils.Toaster;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;

public class HuaWeiLogin extends BaseLogin {
    public static SendAuth.Resp resp;
    public static final String STATE = "youdao_huawei_login";
    static Activity mActivity;
    private static final String TAG = "HuaWeiLogin";
    private static Context appContext;
    private static HuaweiIdAuthService mAuthManager;
    private static HuaweiIdAuthParams mAuthParam;
    private static final int RETRY_TIMES = 1;
    private static int sRetryTimes = 0;

    @Override
    public void login(Activity activity) {
        mActivity = activity;
        appContext = activity.getApplicationContext();
        // Each call to login starts with a fresh retry allowance. retry calls toLoginHuawei
        // directly, so a retried attempt does not reset the count.
        sRetryTimes = 0;
        toLoginHuawei();
    }

    /**
     * Requests an ID token, access token and email, and stores the new auth service in
     * mAuthManager, which retry and logout later sign out of. It then starts the sign-in screen
     * with request code 1002, using the mActivity and appContext that login set.
     */
    private static void toLoginHuawei() {
        // 参数配置部分
        mAuthParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setAccessToken()
                .setEmail()
                .createParams();
        // 通过参数配置得到华为服务服务类
        mAuthManager = HuaweiIdAuthManager.getService(appContext, mAuthParam);
        // 拉起华为登录界面
        mActivity.startActivityForResult(mAuthManager.getSignInIntent(), 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1002 from toLoginHuawei is handled. A failure only shows a toast with
        // the ApiException status code, so no error reaches the login manager.
        if (requestCode == 1002) {
            // 调用parseAuthResultFromIntent方法对Intent进行解析，获取登录结果
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            authHuaweiIdTask
                    .addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
                        @Override
                        public void onSuccess(AuthHuaweiId authHuaweiId) {
                            getSSOLoginInfo(authHuaweiId.accessToken, authHuaweiId.openId);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Toaster.showMsg(appContext, "获取华为账号信息失败：" + ((ApiException)authHuaweiIdTask.getException()).getStatusCode());
                        }
                    });
        }
    }

    /**
     * Tells the manager the third-party step is done before any network call. Without params
     * nothing more happens. Otherwise the bind flag chooses between getBindCookie and an SSO login
     * under the configured Huawei account value, and the result string or error is passed to the
     * manager.
     */
    private static void getSSOLoginInfo(final String accessToken, final String openId) {
        YDLoginManager.getInstance(appContext).deliverSSOComplete();
        if(YDLoginManager.getInstance(mActivity).getParams() != null) {
            if (YDLoginManager.getInstance(mActivity).getParams().isBindAccount()) {
                getBindCookie(accessToken, openId);
            } else {
                LoginLoader.getSSOLoginInfo(appContext, YDAccountShareConfig.getInstance().getHuaweiAcc(), accessToken, openId, new YDLoginManager.NetworkListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        YDLoginManager.getInstance(appContext).deliverSuccess(s);
                    }

                    @Override
                    public void onError(LoginException e) {
                        deliverError(e);
                    }
                });
            }
        }
    }

    /**
     * Both the DICT_BIND and DICT_LOGIN Set-Cookie values must be non-empty before the bind cookie
     * is saved and bindAccount runs. If either is missing, a bind failure and an UNKNOWN error are
     * delivered with no retry. A network error, by contrast, goes through retry.
     */
    private static void getBindCookie(String accessToken, String openId) {
        String url = LoginConsts.format(LoginConsts.HUAWEI_PHONE_BIND_INFO, YDAccountShareConfig.getInstance().getHuaweiAcc(), accessToken, openId);
        LoginRetrofit.doNetworkResponseRequest(url, YDUserManager.getInstance(mActivity).getCookieHeader(), new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse ydNetworkResponse) {
                String bindCookie = LoginLoader.parseSetCookie(ydNetworkResponse.allHeaders, "DICT_BIND");
                String loginCookie = LoginLoader.parseSetCookie(ydNetworkResponse.allHeaders, "DICT_LOGIN");
                if (TextUtils.isEmpty(bindCookie) || TextUtils.isEmpty(loginCookie)) {
                    YDLoginManager.getInstance(mActivity).onBindThirdAccountLoginFailure(0, mActivity.getString(R.string.bind_failure));
                    deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                } else {
                    YDUserManager.getInstance(mActivity).updateBindCookie(bindCookie);
                    YDLoginManager.getInstance(mActivity).bindAccount();
                }
            }

            @Override
            public void onError(LoginException e) {
                Log.i(TAG, "loginThirdRelevantAccount cf=8 error ");
                YDLoginManager.getInstance(mActivity).onBindThirdAccountLoginFailure(0, mActivity.getString(R.string.bind_failure));
                retry(e);
            }
        });
    }

    private static void deliverError(LoginException e) {
        YDLoginManager.getInstance(mActivity).deliverError(e);
    }

    /**
     * With RETRY_TIMES at 1, the first call sees 0 < 1, raises the count to 1, signs out and opens
     * sign-in again. A second call sees 1 < 1 is false and delivers the error. The relaunch does
     * not wait for the sign-out to finish.
     */
    public static void retry(LoginException e) {
        if (sRetryTimes < RETRY_TIMES) {
            sRetryTimes++;
            mAuthManager.signOut();
            toLoginHuawei();
        } else {
            deliverError(e);
        }
    }

    @Override
    public void logout() {
        // mAuthManager is only assigned in toLoginHuawei, so there is nothing to sign out until a
        // login has run.
        if (mAuthManager == null) {
            return;
        }
        // The sign-out result is only shown as a toast, and the login manager is not told either
        // way.
        mAuthManager.signOut()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toaster.showMsg(appContext, "华为退出登录成功");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Toaster.showMsg(appContext, "华为退出登录失败");
                    }
                });
    }
}
