/*
 * Drives QQ single sign-on through the Tencent SDK and turns its result into an account login or
 * an account binding. login creates the SDK instance and starts the SDK login; the result comes
 * back through onActivityResult into BaseUiListener, which stores the token and openid and passes
 * them to getSSOLoginInfo. getSSOLoginInfo notifies the login manager and then either fetches bind
 * cookies or asks the server for login info. reAuth is the recovery path after a server failure
 * with the insufficient-permission code: it checks the user info, asks the SDK to re-authorize
 * when needed, and re-enters getSSOLoginInfo. Errors are reported to the login manager through
 * deliverError.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.utils.StringUtil;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tencent sso login
 */

public class QQLogin extends BaseLogin {

    private static final String TAG = "QQLogin";

    /**
     * Weak reference, so a pending SDK callback does not keep the activity alive; each use
     * re-reads get() and checks for null before touching the activity.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Application context, kept for SDK and manager calls that may run after the activity is gone.
     */
    private Context appContext;

    private Tencent mTencent;

    /**
     * Listener created by SSOLogin; onActivityResult hands the SDK result to it.
     */
    private IUiListener iUiListener;

    /**
     * Compared with the tpcode of a failed server response in reAuth and with the ret field of the
     * user-info reply.
     */
    private static final int ERROR_CODE_AUTH = 100030; //qq权限不足 需要reAuth

    private static final int RETRY_TIMES = 3;
    /**
     * Static, so the count is shared by every instance; login resets it and reAuth increments it
     * once per attempt that passes its checks. With RETRY_TIMES 3, the test sRetryTimes > 3 lets
     * four attempts through (values 0 to 3) and refuses the fifth.
     */
    private static int sRetryTimes = 0;

    @Override
    public void login(Activity activity) {
        //重置重试次数
        sRetryTimes = 0;

        this.activityRef = new WeakReference<>(activity);
        appContext = activity.getApplicationContext();

        // A new SDK instance is created on each login with the configured app id.
        mTencent = Tencent.createInstance(YDAccountShareConfig.getInstance().getQqAppId(), appContext);
        if (!mTencent.isSessionValid()) { //如果会话无效直接登录，如果会话有效则登出
            SSOLogin();
        } else {
            // SSOLogin is not called in this branch.
            mTencent.logout(appContext);
        }
    }

    /**
     * Each guard below throws, so control falls to the shared deliverError(e) at the end, which
     * reports the caller's original exception. The method returns early only when the failed
     * response body parses as JSON with tpcode equal to ERROR_CODE_AUTH; it then continues with
     * getQQUserInfo using the given token and openid.
     */
    public void reAuth(LoginException e, final String accessToken, final String openId) {
        try {
            if (sRetryTimes > RETRY_TIMES) {
                throw new Exception("超过qq登录次数限制");
            }

            // The response body is needed below to read tpcode.
            if (e.getNetworkResponse() == null) {
                throw new Exception("");
            }

            if (activityRef.get() == null) {
                throw new Exception("");
            }

            // Re-authorization needs the SDK's SSO login to be supported for this activity.
            if (!mTencent.isSupportSSOLogin(activityRef.get())){
                throw new Exception("");
            }

            // The count is taken before parsing, so an attempt whose body fails to parse still
            // uses up one retry.
            sRetryTimes++;

            byte[] data = e.getNetworkResponse().data;
            Map<String, String> headers = e.getNetworkResponse().headers;
            // Decodes with the charset named in the response headers, defaulting to UTF-8.
            String jsonString = new String(data, HttpHeaderParser.parseCharset(headers, "UTF-8"));
            JSONObject jsonObject = new JSONObject(jsonString);
            // optLong returns 0 when tpcode is absent, and 0 never matches ERROR_CODE_AUTH.
            long code = jsonObject.optLong("tpcode");
            if (code == ERROR_CODE_AUTH) {
                getQQUserInfo(accessToken, openId);
                return;
            } else {
                throw new Exception("");
            }
        } catch (Exception exception) {
        }

        // Reached after any guard failure or parse error.
        deliverError(e);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // A result with null data is not forwarded.
        if (data != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    @Override
    public void logout() {
        // mTencent is created only in login, so a logout before any login does nothing.
        if (mTencent != null) {
            mTencent.logout(appContext);
        }
    }


    private void SSOLogin() {
        // A fresh listener is made for each login attempt; onActivityResult forwards to this same
        // listener.
        iUiListener = new BaseUiListener();
        Activity activity = activityRef.get();
        // If the activity has already been collected, no SDK login starts and no callback is
        // delivered.
        if (activity != null) {
            mTencent.login(activity, YDAccountShareConfig.getInstance().getQqScope(), iUiListener);
        }
    }

    /**
     * 获取用户信息，权限不足时重新授权
     */
    private void getQQUserInfo(final String accessToken, final String openId) {
        // The UserInfo request below uses the SDK's token, so the openid is set first.
        mTencent.setOpenId(openId);

        final UserInfo userInfo = new UserInfo(appContext, mTencent.getQQToken());
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    JSONObject jsonObject = (JSONObject)o;
                    int ret = jsonObject.getInt("ret");
                    // A ret equal to ERROR_CODE_AUTH means the user info was refused for lack of
                    // permission; the SDK reAuth then runs on the UI thread with scope "all".
                    if (ret == ERROR_CODE_AUTH) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef.get() == null) {
                                    return;
                                }
                                mTencent.reAuth(activityRef.get(), "all", new IUiListener() {
                                    @Override
                                    public void onComplete(Object o) {
                                        JSONObject jsonObject = (JSONObject)o;
                                        // On success the new token and URL-encoded openid replace
                                        // the old ones, and the normal flow resumes in
                                        // getSSOLoginInfo.
                                        String accessToken = jsonObject.optString("access_token");
                                        String openid = jsonObject.optString("openid");
                                        openid = StringUtil.URLEncodeUTF8(openid);
                                        String expiresIn = jsonObject.optString("expires_in");
                                        getSSOLoginInfo(accessToken, openid);
                                    }

                                    @Override
                                    public void onError(UiError uiError) {
                                        deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                                    }

                                    // Cancelling the re-authorization delivers nothing to the
                                    // login manager.
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        };
                        // If the activity is gone the runnable is never posted, so neither success
                        // nor error is delivered.
                        if (activityRef.get() != null) {
                            activityRef.get().runOnUiThread(runnable);
                        }
                    } else {
                        // Any other ret value continues with the original token and openid.
                        getSSOLoginInfo(accessToken, openId);
                    }
                } catch (JSONException e) {
                    // A reply without an int ret field is only printed; no result or error reaches
                    // the login manager.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Log.i("zdbb tencent","uiError " + uiError.errorDetail);
                deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
            }

            @Override
            public void onCancel() {
                // A cancel is only logged.
                Log.i("zdbb tencent","onCancel ");
            }
        });
    }

    /**
     * 调用sso获取用户信息，绑定账号时获取绑定cookie
     */

    private void getSSOLoginInfo(String accessToken, String openId) {
        // Sent before either branch, so SSO completion is announced even when the server step that
        // follows fails.
        YDLoginManager.getInstance(appContext).deliverSSOComplete();

        // With null params, nothing happens after the SSO-complete notice.
        if (YDLoginManager.getInstance(appContext).getParams() != null) {
            if (YDLoginManager.getInstance(appContext).getParams().isBindAccount()) {
                getBindCookie(accessToken, openId);
            } else {
                // Plain login: exchanges the token and openid for account login info and reports
                // success or error to the manager.
                LoginLoader.getSSOLoginInfo(appContext, YDAccountShareConfig.getInstance().getQqAcc(), accessToken, openId, new YDLoginManager.NetworkListener<String>() {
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

    private void getBindCookie(String accessToken, String openId) {
        // The bind URL embeds the configured account id, the token and the openid; the request
        // carries the current user's cookie header.
        String url = LoginConsts.format(LoginConsts.PHONE_BIND_INFO,
                YDAccountShareConfig.getInstance().getQqAcc(),
                accessToken, openId);

        LoginRetrofit.doNetworkResponseRequest(url, YDUserManager.getInstance(appContext).getCookieHeader(), new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse s) {
                String dictBind = LoginLoader.parseSetCookie(s.allHeaders, "DICT_BIND");
                String dictLogin = LoginLoader.parseSetCookie(s.allHeaders, "DICT_LOGIN");
                // Both cookies must be present, but only DICT_BIND is stored before bindAccount is
                // triggered.
                if (!TextUtils.isEmpty(dictBind) && !TextUtils.isEmpty(dictLogin)) {
                    YDUserManager.getInstance(appContext).updateBindCookie(dictBind);
                    YDLoginManager.getInstance(appContext).bindAccount();
                } else {
                    // A bind failure reports -1 with the localized bind-failure text, then also a
                    // general error.
                    YDLoginManager.getInstance(appContext).onBindThirdAccountLoginFailure(-1, appContext.getString(R.string.bind_failure));
                    deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException e) {
                YDLoginManager.getInstance(appContext).onBindThirdAccountLoginFailure(-1, appContext.getString(R.string.bind_failure));
                deliverError(e);
            }
        });
    }

    /**
     * Funnel to the login manager for this class's errors.
     */
    private void deliverError(LoginException e) {
        YDLoginManager.getInstance(appContext).deliverError(e);
    }

    /**
     * Receives the SDK login result and expects a JSONObject with access_token, expires_in and
     * openid.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object object) {
            // Null and empty responses are both treated as a failed login.
            if (object == null) {
                deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                return;
            }
            JSONObject response = (JSONObject)object;
            if (response.length() == 0) {
                deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                return;
            }
            String accessToken = response.optString("access_token");
            String expiresIn = response.optString("expires_in");
            String openId = response.optString("openid");
            // The openid is URL-encoded before it is stored or sent, as in the reAuth path.
            openId = StringUtil.URLEncodeUTF8(openId);
            // The SDK session is updated only when all three values are non-empty.
            if(!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn)
                    && !TextUtils.isEmpty(openId)){
                mTencent.setAccessToken(accessToken, expiresIn);
                mTencent.setOpenId(openId);
            }

            // Called even when some values were empty, so the server request may carry empty
            // strings.
            getSSOLoginInfo(accessToken, openId);
        }

        @Override
        public void onError(UiError e) {
            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
        }

        @Override
        public void onCancel() {
            // A user cancel is reported as a cancel, not as an error.
            YDLoginManager.getInstance(appContext).deliverCancel();
        }
    }
}
