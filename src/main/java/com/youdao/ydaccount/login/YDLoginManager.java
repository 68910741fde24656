package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.model.BindQueryModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one login at a time: login() keeps the params and the listener and starts the BaseLogin of
 * the login type, which reports back through the deliver* methods. deliverSuccess, deliverError,
 * deliverCancel and deliverGetQRCodeFailure end the login and drop the listener; the params stay
 * until the next login, since the logins read them after success too.
 */
public class YDLoginManager {

    public enum LoginType {
        PHONE, QQ, WEIBO, HUAWEI, QR_CODE, SHARE
    }

    public interface NetworkListener<T> {
        void onSuccess(T response);

        void onError(LoginException e);
    }

    public static abstract class LoginListener<T> {
        public abstract void onSuccess(T response);

        public abstract void onError(LoginException e);

        /** The platform step (SMS check, third-party app) is done; the account server comes next. */
        public abstract void onSSOComplete();

        public void onCancel() {
        }

        public void onGetQRCodeSuccess(String qrCode, String qrCodeUrl) {
        }

        public void onGetQRCodeFailure(LoginException e) {
            onError(e);
        }

        /** Binding the new account to the signed-in one failed. */
        public void onBindFailure(int code, String msg) {
        }
    }

    public interface CookieListener {
        void onSuccess();

        /** The session is gone: the user must log in again. */
        void onFailure();

        /** The refresh did not go through (network, server) but the session is kept. */
        void onFailureAndLoggedIn();
    }

    public interface OnQueryThirdBindListener {
        void onSuccess(BindQueryModel model);

        void onFailure(LoginException e);
    }

    public interface OnPhoneNumIsSetPassword {
        void isSetPassword(boolean isSet);
    }

    public interface OnAccountCancel {
        void onCancelSuccess();

        void onCancelFailure(String message);
    }

    private static YDLoginManager sInstance;

    private final Context context;
    private Params params;
    private LoginListener<String> listener;
    private BaseLogin currentLogin;

    private YDLoginManager(Context context) {
        this.context = context;
    }

    public static synchronized YDLoginManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new YDLoginManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public Params getParams() {
        return params;
    }

    public void login(Activity activity, Params params, LoginListener<String> listener) {
        if (currentLogin != null) {
            currentLogin.cancel();
        }
        this.params = params;
        this.listener = listener;
        switch (params.getLoginType()) {
            case QQ:
                currentLogin = new QQLogin();
                break;
            case WEIBO:
                currentLogin = new WeiBoLogin();
                break;
            case HUAWEI:
                currentLogin = new HuaWeiLogin();
                break;
            case QR_CODE:
                currentLogin = new QRCodeLogin();
                break;
            case SHARE:
                currentLogin = new ShareLogin();
                break;
            default:
                currentLogin = new PhoneLogin();
        }
        currentLogin.login(activity);
    }

    /** Logged in while a persist cookie is held. */
    public boolean isLogin() {
        return !TextUtils.isEmpty(YDUserManager.getInstance(context).getPersistCookie());
    }

    public void logout() {
        if (currentLogin != null) {
            currentLogin.logout();
            currentLogin = null;
        }
        YDUserManager.getInstance(context).logout();
    }

    /**
     * Buys fresh session and login cookies with the persist cookie (the stored one when null).
     * A network or server failure leaves the login in place (onFailureAndLoggedIn); a refusal
     * ends it (onFailure).
     */
    public void refreshCookie(String persistCookie, final CookieListener cookieListener) {
        String cookie = TextUtils.isEmpty(persistCookie)
                ? YDUserManager.getInstance(context).getPersistCookie() : persistCookie;
        if (TextUtils.isEmpty(cookie)) {
            cookieListener.onFailure();
            return;
        }
        LoginLoader.refreshCookie(context, cookie, new NetworkListener<String>() {
            @Override
            public void onSuccess(String response) {
                cookieListener.onSuccess();
            }

            @Override
            public void onError(LoginException e) {
                if (keepsLogin(e)) {
                    cookieListener.onFailureAndLoggedIn();
                } else {
                    cookieListener.onFailure();
                }
            }
        });
    }

    /** No answer, or a 5xx answer: the server did not refuse the cookie. */
    private static boolean keepsLogin(LoginException e) {
        if (e.getNetworkResponse() != null) {
            return e.getNetworkResponse().statusCode >= 500;
        }
        String code = e.getLoginErrorCode();
        return LoginException.ERROR_CODE.NETWORK_ERROR.toString().equals(code)
                || LoginException.ERROR_CODE.TIMEOUT_ERROR.toString().equals(code);
    }

    /**
     * Binds the account named by the stored bind cookie to the signed-in user.
     */
    public void bindAccount() {
        YDUserManager userManager = YDUserManager.getInstance(context);
        Map<String, String> header = new HashMap<>();
        String cookies = userManager.getCookieString();
        header.put("Cookie", (cookies.isEmpty() ? "" : cookies + "; ") + "DICT_BIND=" + userManager.getBindCookie());
        LoginRetrofit.doStringRequest(LoginConsts.BIND_ACCOUNT_URL, header, new HashMap<String, String>(),
                new NetworkListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            int code = result.optInt("code", -1);
                            if (code == 0) {
                                YDUserManager.getInstance(context).updateBindCookie(null);
                                deliverSuccess(response);
                            } else {
                                String msg = result.optString("msg");
                                onBindThirdAccountLoginFailure(code, msg);
                                deliverError(new LoginException(LoginException.ERROR_CODE.parse(code), msg));
                            }
                        } catch (Exception e) {
                            onBindThirdAccountLoginFailure(-1, response);
                            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        onBindThirdAccountLoginFailure(-1, e.getErrorMessage());
                        deliverError(e);
                    }
                });
    }

    /**
     * Deletes the signed-in account on the server; on success the local login is cleared.
     */
    public void cancelAccount(final OnAccountCancel onAccountCancel) {
        LoginRetrofit.doStringRequest(LoginConsts.CANCEL_ACCOUNT_URL,
                YDUserManager.getInstance(context).getCookieHeader(), new HashMap<String, String>(),
                new NetworkListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject result;
                        try {
                            result = new JSONObject(response);
                        } catch (Exception e) {
                            onAccountCancel.onCancelFailure(new LoginException(LoginException.ERROR_CODE.UNKNOWN).getErrorMessage());
                            return;
                        }
                        if (result.optInt("code", -1) == 0) {
                            YDUserManager.getInstance(context).clear();
                            onAccountCancel.onCancelSuccess();
                        } else {
                            onAccountCancel.onCancelFailure(result.optString("msg"));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        onAccountCancel.onCancelFailure(e.getErrorMessage());
                    }
                });
    }

    public void deliverSuccess(String response) {
        LoginListener<String> l = release();
        if (l != null) {
            l.onSuccess(response);
        }
    }

    public void deliverError(LoginException e) {
        LoginListener<String> l = release();
        if (l != null) {
            l.onError(e);
        }
    }

    /** Reports an error while the login goes on (e.g. one failed poll of a QR-code login). */
    public void deliverErrorWithoutReleaseRef(LoginException e) {
        if (listener != null) {
            listener.onError(e);
        }
    }

    public void deliverSSOComplete() {
        if (listener != null) {
            listener.onSSOComplete();
        }
    }

    public void deliverCancel() {
        LoginListener<String> l = release();
        if (l != null) {
            l.onCancel();
        }
    }

    public void deliverGetQRCodeSuccess(String qrCode, String qrCodeUrl) {
        if (listener != null) {
            listener.onGetQRCodeSuccess(qrCode, qrCodeUrl);
        }
    }

    public void deliverGetQRCodeFailure(LoginException e) {
        LoginListener<String> l = release();
        if (l != null) {
            l.onGetQRCodeFailure(e);
        }
    }

    public void onBindThirdAccountLoginFailure(int code, String msg) {
        if (listener != null) {
            listener.onBindFailure(code, msg);
        }
    }

    private LoginListener<String> release() {
        LoginListener<String> l = listener;
        listener = null;
        return l;
    }
}
