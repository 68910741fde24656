/*
 * Signs in with a Weibo account through the Weibo SDK. `login` installs the SDK with the app key,
 * redirect URL and scope from `YDAccountShareConfig`, then starts SSO authorisation through a new
 * `SsoHandler`. The host must forward `onActivityResult` so the handler can finish and call
 * `SelfWbAuthListener`. A valid token goes to `getSSOLoginInfo`, which either binds it to the
 * current account (`getBindCookie`) or exchanges it for a login through `LoginLoader`. Outcomes
 * are reported to `YDLoginManager` through the `context` captured in `login`.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;

public class WeiBoLogin extends BaseLogin {

    private static final String WEIBO_PACKAGE_NAME = "com.sina.weibo";
    /**
     * Created anew on each login; `onActivityResult` forwards only when it is non-null, that is,
     * after `login` has run.
     */
    private SsoHandler mSsoHandler;
    private Context context;

    @Override
    public void login(Activity activity) {
        context = activity.getApplicationContext();
        // The SDK is installed before the `SsoHandler` is built, on every login call.
        installWbSdk();
        mSsoHandler = new SsoHandler(activity);
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    private void installWbSdk() {
        AuthInfo config = new AuthInfo(context,
                YDAccountShareConfig.getInstance().getWeiboAppKey(),
                YDAccountShareConfig.getInstance().getWeiboRedirectUrl(),
                YDAccountShareConfig.getInstance().getWeiboScope());
        WbSdk.install(context, config);
    }

    @Override
    public void logout() {
        // Clears the Weibo token that the SDK stored; this relies on `context` having been set by
        // an earlier `login`.
        AccessTokenKeeper.clear(context.getApplicationContext());
    }

    /**
     * Receives the SDK's authorisation outcome and passes it on to the login flow or to
     * `YDLoginManager`.
     */
    private class SelfWbAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Only a non-null, session-valid token moves on, and the uid is passed as an empty
            // string.
            if (token != null && token.isSessionValid()) {
                getSSOLoginInfo(token.getToken(), "");
            }
        }

        @Override
        public void cancel() {
            YDLoginManager.getInstance(context).deliverCancel();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // The SDK's error details are dropped, and an UNKNOWN error is reported instead.
            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the SDK never calls back to `SelfWbAuthListener` after the Weibo
        // app returns.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 通过第三方的 access_token 登录
     */
    private void getSSOLoginInfo(String access_token, String uid) {
        // SSO completion is reported first; the bind flag in the login params then picks binding
        // or a normal login.
        YDLoginManager.getInstance(context).deliverSSOComplete();
        if (YDLoginManager.getInstance(context).getParams() != null) {
            if (YDLoginManager.getInstance(context).getParams().isBindAccount()) {
                getBindCookie(access_token, uid);
            } else {
                LoginLoader.getSSOLoginInfo(context, YDAccountShareConfig.getInstance().getWeiboAcc(),
                        access_token, uid, new YDLoginManager.NetworkListener<String>() {
                            @Override
                            public void onSuccess(String userLoginMessage) {
                                YDLoginManager.getInstance(context).deliverSuccess(userLoginMessage);
                            }

                            @Override
                            public void onError(LoginException ex) {
                                deliverError(ex);
                            }
                        });
            }
        }
    }

    /**
     * 绑定到当前帐号
     */
    private void getBindCookie(String access_token, String uid) {
        // The request URL carries the Weibo acc, token and uid, and the current user's cookie
        // header is sent so the bind applies to the signed-in account.
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.format(LoginConsts.PHONE_BIND_INFO,
                YDAccountShareConfig.getInstance().getWeiboAcc(), access_token, uid),
                YDUserManager.getInstance(context).getCookieHeader(), new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse ydNetworkResponse) {
                        String cookie = LoginLoader.parseSetCookie(ydNetworkResponse.allHeaders, "DICT_BIND");
                        String login = LoginLoader.parseSetCookie(ydNetworkResponse.allHeaders, "DICT_LOGIN");
                        // Both DICT_BIND and DICT_LOGIN are required; on a missing value the
                        // bind-failure callback and the general error are both reported.
                        if (TextUtils.isEmpty(cookie) || TextUtils.isEmpty(login)) {
                            YDLoginManager.getInstance(context).onBindThirdAccountLoginFailure(-1, context.getString(R.string.bind_failure));
                            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                            return;
                        }
                        // The bind cookie is stored before `bindAccount` is called.
                        YDUserManager.getInstance(context).updateBindCookie(cookie);
                        YDLoginManager.getInstance(context).bindAccount();
                    }

                    @Override
                    public void onError(LoginException ex) {
                        // A request failure is reported to the bind callback with the
                        // network-error text, while the actual exception goes to the general error
                        // path.
                        YDLoginManager.getInstance(context).onBindThirdAccountLoginFailure(-1, context.getString(R.string.network_error));
                        deliverError(ex);
                    }
                });
    }

    /**
     * Routes errors through the shared `YDLoginManager` instance obtained from the captured
     * context.
     */
    private void deliverError(LoginException exception) {
        YDLoginManager.getInstance(context).deliverError(exception);
    }
}
