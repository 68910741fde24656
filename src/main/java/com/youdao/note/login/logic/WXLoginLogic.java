/*
 * Runs the WeChat OAuth login. init stores the key and secret in static fields and registers the
 * app. login sends a SendAuth request through the WeChat SDK, and the authorization code that
 * comes back is passed to setLoginCode. setLoginCode exchanges that code for tokens over HTTP and
 * reports an SsoLoginData or a LoginError to mListener. init must run first, because getIWXAPI
 * reads mContext and APP_KEY.
 */
package com.youdao.note.login.logic;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youdao.note.login.data.LoginError;
import com.youdao.note.login.data.SsoLoginData;
import com.youdao.note.login.network.GetWXTokenTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登陆逻辑类
 */

public class WXLoginLogic extends BaseLoginLogic {

    private static String APP_KEY;
    private static String APP_SECRET;
    /** WeChat's API server; the host's setting (a test) points it at a stand-in. */
    public static String API_HOST = "https://api.weixin.qq.com/";
    private final static String GET_TOKEN_REQUEST_URL = "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    private static final String PAPPAY_REQUEST_URL = "https://api.mch.weixin.qq.com/papay/entrustweb?" +
            "appid=%s&contract_code=%s&contract_display_account=%s&mch_id=%s&notify_url=%s&outerid=%s" +
            "&plan_id=%s&request_serial=%s&timestamp=%s&version=%s&sign=%s";

    private static WXLoginLogic mInstance;

    /**
     * Lazily creates the single instance, checking once without the lock and once inside it, so
     * concurrent first calls still build one object.
     */
    public static WXLoginLogic getInstance() {
        if (mInstance == null) {
            synchronized (WXLoginLogic.class) {
                if (mInstance == null) {
                    mInstance = new WXLoginLogic();
                }
            }
        }
        return mInstance;
    }

    private WXLoginLogic() {
    }

    public IWXAPI getIWXAPI() {
        // Builds a new IWXAPI on each call from the current mContext and APP_KEY, so before init
        // it gets a null key.
        return WXAPIFactory.createWXAPI(mContext, APP_KEY, false);
    }

    public String getAppKey() {
        return APP_KEY;
    }

    /**
     * Entry point for the authorization code WeChat returns after applyCode's request; it starts
     * the token exchange at once.
     */
    public void setLoginCode(String code) {
        loginWithCode(code);
    }

    @Override
    public void init(Context context, String appKey, String appSecret) {
        super.init(context, appKey, appSecret);
        APP_KEY = appKey;
        APP_SECRET = appSecret;
        // Registration runs after APP_KEY is assigned, because getIWXAPI reads that static field.
        getIWXAPI().registerApp(APP_KEY);
    }

    @Override
    public boolean isEnableWebLogin() {
        // Login goes only through the installed WeChat app, never through a web page.
        return false;
    }

    @Override
    public boolean isSupport(Activity activity) {
        return getIWXAPI().isWXAppInstalled();
    }

    @Override
    public void login(Activity activity) {
        applyCode();
    }

    private void loginWithCode(String code) {
        // Builds the token URL by substituting key, secret and code into the template, e.g.
        // API_HOST +
        // "sns/oauth2/access_token?appid=K&secret=S&code=C&grant_type=authorization_code".
        new GetWXTokenTask(API_HOST + String.format(GET_TOKEN_REQUEST_URL, APP_KEY, APP_SECRET, code)) {
            @Override
            protected void onSucceed(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    SsoLoginData data = new SsoLoginData(5);
                    // Each of the four fields uses getString, so any missing field throws
                    // JSONException and takes the failure branch below.
                    data.setAccessToken(obj.getString("access_token"));
                    data.setRefreshToken(obj.getString("refresh_token"));
                    data.setExpiresIn(obj.getString("expires_in"));
                    data.setOpenId(obj.getString("openid"));
                    if (mListener != null) {
                        if (data.isAvaliable()) {
                            mListener.onSucceed(data);
                        } else {
                            // Every failure path reports LoginError(0, null), so the listener
                            // cannot tell invalid data, bad JSON and network errors apart.
                            mListener.onFailed(new LoginError(0, null));
                        }
                    }
                } catch (JSONException e) {
                    if (mListener != null) {
                        mListener.onFailed(new LoginError(0, null));
                    }
                }
            }

            @Override
            protected void onFailed(Exception e) {
                if (mListener != null) {
                    mListener.onFailed(new LoginError(0, null));
                }
            }
        }.execute();
    }

    private void applyCode() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope and sends a fixed state string along with the request.
        req.scope = "snsapi_userinfo";
        req.state = "com.youdao.youdaomath";
        getIWXAPI().sendReq(req);
    }
}
