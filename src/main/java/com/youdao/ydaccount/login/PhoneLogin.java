/*
 * Logs a user in by mobile number through the URS SDK, using either an SMS code or a password. It
 * then exchanges the SDK's token and id for an account login or a bind. init sets up the SDK from
 * the shared config and keeps the application context in a static field that the other methods
 * read; the public entry points call it themselves. login reads credentials from the login
 * manager's params and picks a flow, and each flow's callback ends in getSSOLoginInfo or
 * getBindCookie. Static helpers also request an SMS code and check whether a number already has a
 * password.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.utils.Ciphers;
import com.youdao.ydaccount.utils.LoginUtils;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLogin extends BaseLogin {
    private static final String TAG = "PhoneLogin";
    private static Context sContext;
    /**
     * The null check on sContext makes later calls do nothing, so the first context passed is the
     * one kept. The SDK is created with the product name and the server public and client private
     * keys from the shared config.
     */
    static void init(Context context) {
        if(sContext == null) {
            sContext = context.getApplicationContext();
            YDAccountShareConfig config = YDAccountShareConfig.getInstance();
            NEConfig neConfig = new NEConfig.NEConfigBuilder()
                    .product(config.getUrsProduct())
                    .ursServerPublicKey(config.getUrsServerPubkey())
                    .ursClientPrivateKey(config.getUrsClientPrikey())
                    .build();
            URSdk.createAPI(sContext, true, neConfig);
        }
    }
    public static void initPhoneLoginURS(Context context) {
        init(context);
    }
    // 设置手机号快捷登录密码的接口地址
    public static String getSetPhoneLoginPswUrl(){
        return getSetPhoneLoginPswUrl(sContext);
    }
    @Override
    public void login(Activity activity) {
        // login expects the manager's params to be set before it is called, because it reads them
        // directly.
        if(sContext == null && activity != null) {
            init(activity.getApplicationContext());
        }
        String name = YDLoginManager.getInstance(sContext).getParams().getUserName();
        String pwd = YDLoginManager.getInstance(sContext).getParams().getPwd();
        String validateCode = YDLoginManager.getInstance(sContext).getParams().getValidateCode();
        String accessToken = YDLoginManager.getInstance(sContext).getParams().getAccessToken();
        String openId = YDLoginManager.getInstance(sContext).getParams().getOpenId();
        // A non-empty access token and openId go straight to SSO login without the SDK. Otherwise,
        // a valid code with an empty password selects SMS-code login, and a password with an empty
        // code selects password login. If both a password and a code are given, neither branch
        // runs and nothing is delivered.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)) {
            getSSOLoginInfo(accessToken, openId);
        }  else {
            if (LoginUtils.isValidateCodeValidate(validateCode) && TextUtils.isEmpty(pwd)) {//验证码登录
                validateCodeLogin(name, validateCode);
            }
            if (!TextUtils.isEmpty(pwd) && TextUtils.isEmpty(validateCode)) {//密码登录
                pwdLogin(name, pwd, activity);
            }
        }
    }

    /**
     * Once the SDK verifies the code, the token and id are read from the SDK config for the
     * configured product, not from the callback arguments. The bind flag then chooses
     * getBindCookie or getSSOLoginInfo, and missing params produce an UNKNOWN error.
     */
    private void validateCodeLogin(String name, String code) {
        URSAPICallback callback1 = new URSAPICallback() {

            @Override
            public void onSuccess(URSAPI api, Object o, Object o2) {
                NEConfig currentConfig = URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct());
                if(YDLoginManager.getInstance(sContext).getParams() == null) {
                    YDLoginManager.getInstance(sContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                } else if (YDLoginManager.getInstance(sContext).getParams().isBindAccount()) {
                    getBindCookie(currentConfig.getToken(), currentConfig.getId());
                } else {
                    getSSOLoginInfo(currentConfig.getToken(), currentConfig.getId());
                }
            }
            @Override
            public void onError(URSAPI api, int i, int i1, String s, Object o, Object o2) {
                Log.i(TAG, "PhoneLogin validateCodeLogin onError " + i + " msg " + o);
                // The message starts as the error object's text and is replaced by getCnMsg when
                // the object is a URSErrorInfo with a non-empty value. The second code, i1,
                // becomes the LoginException code.
                String msg = o.toString();
                if(o instanceof URSErrorInfo) {
                    URSErrorInfo info = (URSErrorInfo) o;
                    if(!TextUtils.isEmpty(info.getCnMsg())) {
                        msg = info.getCnMsg();
                    }
                }
                // In bind mode the failure goes to the bind failure handler as well as being
                // delivered as a login error.
                if(YDLoginManager.getInstance(sContext).getParams() != null && YDLoginManager.getInstance(sContext).getParams().isBindAccount()) {
                    YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(i1, msg);
                }
                YDLoginManager.getInstance(sContext).deliverError(new LoginException(i1, msg));
            }
        };
        URSdk.customize(callback1).build().vertifySmsCode(name, code, null);
    }

    /**
     * The DICT_BIND cookie is saved and bindAccount runs only when the cookie is non-empty and
     * bind mode is still set; otherwise a successful response reports nothing. A network error is
     * reported only as a bind failure with code -1.
     */
    private void getBindCookie(String token, String id) {
        String url = LoginConsts.format(LoginConsts.PHONE_GET_BIND_COOKIE, token, id);
        LoginRetrofit.doNetworkResponseRequest(url,  YDUserManager.getInstance(sContext).getCookieHeader(), new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse ydNetworkResponse) {
                String bindCookie = LoginLoader.parseSetCookie(ydNetworkResponse.allHeaders, "DICT_BIND");
                if (YDLoginManager.getInstance(sContext).getParams() != null && YDLoginManager.getInstance(sContext).getParams().isBindAccount()) {
                    if (!TextUtils.isEmpty(bindCookie)) {
                        YDUserManager.getInstance(sContext).updateBindCookie(bindCookie);
                        YDLoginManager.getInstance(sContext).bindAccount();
                    }
                }
            }

            @Override
            public void onError(LoginException e) {
                YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(-1, sContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * The account is treated as a mobile number, and a captcha configuration is built for this
     * activity for the SDK call. On success the token and id come from the SDK config, and this
     * flow always goes to SSO login, never to getBindCookie.
     */
    private void pwdLogin(final String name, final String pwd, Activity activity) {
        URSCaptchaConfiguration captchaConfiguration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(new CaptchaConfiguration.Builder(), activity);
        LoginOptions loginOptions = new LoginOptions(LoginOptions.AccountType.MOBILE);
        URSAPICallback ursapiCallback = new URSAPICallback() {
            @Override
            public void onSuccess(URSAPI ursapi, Object o, Object o2) {
                NEConfig currentConfig = URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct());
                getSSOLoginInfo(currentConfig.getToken(), currentConfig.getId());
            }

            @Override
            public void onError(URSAPI ursapi, int i, int i1, String s, Object o, Object o2) {
                Log.i(TAG, "PhoneLogin pwdLogin i1 " + i1);
                if(YDLoginManager.getInstance(sContext).getParams() != null && YDLoginManager.getInstance(sContext).getParams().isBindAccount()) {
                    YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(i1, o.toString());
                }
                // Every error becomes PASSWORD_ERROR. The code is put before the text only when i1
                // is 420, giving "420" followed by the text; any other code gives the text alone.
                YDLoginManager.getInstance(sContext).deliverError(
                        new LoginException(
                                LoginException.ERROR_CODE.PASSWORD_ERROR,
                                ((i1 == 420) ? i1 : "") + "手机号或密码错误~")
                );
            }
        };
        URSdk.customize(ursapiCallback).build().requestURSLogin(name, pwd, loginOptions, captchaConfiguration);
    }

    /**
     * deliverSSOComplete runs before the exchange, which uses the fixed account type "urs-phone".
     * The result string or error goes to the manager.
     */
    private void getSSOLoginInfo(String token, String id) {
        YDLoginManager.getInstance(sContext).deliverSSOComplete();
        LoginLoader.getSSOLoginInfo(sContext, "urs-phone", token, id, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String s) {
                YDLoginManager.getInstance(sContext).deliverSuccess(s);
            }
            @Override
            public void onError(LoginException e) {
                YDLoginManager.getInstance(sContext).deliverError(e);
            }
        });

    }

    public static NEConfig getCurrentConfig() {
        return URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct());
    }

    /**
     * After init, asks the SDK to send an SMS code to the number, passing null to setProgress and
     * a captcha configuration for the activity. The caller's callback gets the outcome directly.
     */
    public static void requestValidateCode (String mobileNum, URSAPICallback ursapiCallback, Activity activity) {
        init(activity);
        URSCaptchaConfiguration builder = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(new CaptchaConfiguration.Builder(), activity);
        URSdk.customize(ursapiCallback).setProgress(null)
                .build()
                .aquireSmsCode(mobileNum, builder);
    }

    //设置手机号快捷登录密码的接口地址
    private static final String PHONE_LOGIN_RESET_PWD_URL =
            "https://aq.reg.163.com/ydaq/appin?module=offlinePasswordFind";
    /**
     * init runs first because this reads the SDK config for the configured product.
     */
    static String getSetPhoneLoginPswUrl(Context context) {
        init(context);

        return String.format(PHONE_LOGIN_RESET_PWD_URL, URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct()).getId());
    }

    /**
     * Returns without any callback when the number is empty or the callback is null. The form
     * sends the SDK id and the text "mobile=" plus the number, AES-encrypted with the SDK config's
     * key. The callback gets the passSet field of the JSON reply, or false when that field is
     * missing, the reply is not JSON, or the request fails.
     */
    public static void isPhoneNumSetPwd(Context context, String phoneNum, final YDLoginManager.OnPhoneNumIsSetPassword onPhoneNumIsSetPassword) {
        if (TextUtils.isEmpty(phoneNum) || onPhoneNumIsSetPassword == null) {
            return;
        }
        init(context);
        String url = "https://reg.163.com/interfaces/yd/checkAccountState.do";
        Map<String, String> mobileParams = new HashMap<>();
        NEConfig currentConfig = URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct());
        String params = Ciphers.aesEncrypt("mobile=" + phoneNum, currentConfig.getKey());
        mobileParams.put("id", currentConfig.getId());
        mobileParams.put("params", params);
        LoginRetrofit.doStringRequest(url, null, mobileParams, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "isPhoneNumSetPwd onSuccess " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean passSet = jsonObject.optBoolean("passSet", false);
                    onPhoneNumIsSetPassword.isSetPassword(passSet);
                } catch (JSONException e) {
                    onPhoneNumIsSetPassword.isSetPassword(false);
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(LoginException e) {
                onPhoneNumIsSetPassword.isSetPassword(false);
                Log.i(TAG, "isPhoneNumSetPwd onError " + e);
            }
        });
    }
}
