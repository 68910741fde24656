/*
 * Signs in by handing the login to another installed app that shares an account. `login` checks
 * that a package is configured and passes `AuthorityChecker`. `doLogin` then fetches a token from
 * `LOGIN_TOKEN_URL` and launches that app's share-login activity with `REQUEST_CODE`.
 * `onActivityResult` takes the result token, and `getCookie` exchanges it at `LOGIN_STAT_URL` for
 * the DICT-PC, DICT_LOGIN and DICT_SESS values. These are stored in `YDUserManager`, and user info
 * is refreshed before success is delivered. Every failure along the way ends in
 * `YDLoginManager.deliverError`, and the `context` field set in `login` is shared by all later
 * callbacks, so `login` must run before `onActivityResult`.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.share.AuthorityChecker;
import com.youdao.ydaccount.share.ShareLoginActivity;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class ShareLogin extends BaseLogin {

    /**
     * Tags the remote activity launch so `onActivityResult` can tell its result from other results
     * sent to the same host.
     */
    private final int REQUEST_CODE = 10001;
    /**
     * Application context captured in `login`; the network callbacks and `onActivityResult` all
     * look up the managers through it, so it stays null until `login` has run.
     */
    private Context context;

    @Override
    public void login(Activity activity) {
        // The application context is kept rather than the activity, since it outlives the activity
        // that started the login.
        context = activity.getApplicationContext();
        final String pkgName = YDLoginManager.getInstance(context).getParams().getShareLoginPackage();
        // A null or empty package fails at once, before any network request is made.
        if (TextUtils.isEmpty(pkgName)) {
            YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN, "没有指定要登录的packageName"));
        } else {
            if (AuthorityChecker.valid(context, pkgName)) {
                doLogin(activity, pkgName);
            } else {
                // Code -5 maps in `transformToException` to UNKNOWN with the signature-check
                // message.
                YDLoginManager.getInstance(context).deliverError(transformToException(-5, -1));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored here, leaving them to whoever launched
        // them.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final String token = data.getStringExtra("_result_token");
                if (!TextUtils.isEmpty(token)) {
                    // SSO completion is reported before the cookie exchange; the final success or
                    // error is delivered later from `getCookie`.
                    YDLoginManager.getInstance(context).deliverSSOComplete();
                    getCookie(token);
                } else {
                    YDLoginManager.getInstance(context).deliverError(transformToException(-1, -1));
                }
            } else {
                // When the remote app returns no intent, both codes stay -1, which
                // `transformToException` turns into a plain UNKNOWN error.
                int error = -1;
                int serverError = -1;
                if (data != null) {
                    error = data.getIntExtra("_result_code", -1);
                    serverError = data.getIntExtra("_result_server_code", -1);
                }
                YDLoginManager.getInstance(context).deliverError(transformToException(error, serverError));
            }
        }
    }

    /**
     * Maps the remote app's result code, plus its server code where relevant, to a
     * `LoginException`. For example, code -3 with a server code equal to NO_LOGIN keeps that
     * server error, while -3 with any other server code is parsed from -3 itself. Codes not
     * listed, such as -1, fall through to UNKNOWN.
     */
    private LoginException transformToException(int code, int serverCode) {
        switch (code) {
            case -6:
                return new LoginException(LoginException.ERROR_CODE.parse(serverCode), "当前登录已失效，请用其他方式登录");
            case -5:
                return new LoginException(LoginException.ERROR_CODE.UNKNOWN, "签名校验失败");
            case -4:
                return new LoginException(LoginException.ERROR_CODE.USER_NOT_EXIST, "帐号已被登出，请用其他方式登录");
            case -3:
                if (serverCode == LoginException.ERROR_CODE.NO_LOGIN.getCode() ||
                        serverCode == LoginException.ERROR_CODE.USER_NOT_EXIST.getCode()) {
                    return new LoginException(LoginException.ERROR_CODE.parse(serverCode), "当前帐号已失效，请用其他方式登录");
                } else {
                    return new LoginException(LoginException.ERROR_CODE.parse(code));
                }
            case -2:
                return new LoginException(LoginException.ERROR_CODE.NETWORK_ERROR);
        }
        return new LoginException(LoginException.ERROR_CODE.UNKNOWN);
    }

    @Override
    public void logout() {
        // Only the base logout runs; nothing is sent to the remote app.
        super.logout();
    }

    private void doLogin(final Activity activity, final String pkgName) {
        // Asks the server for a one-time token that the remote app needs in order to authorise
        // this login.
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.LOGIN_TOKEN_URL,
                new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse ydNetworkResponse) {
                        try {
                            // Decodes the body with the charset from the response headers, falling
                            // back to UTF-8 when none is given.
                            final String xmlString = new String(ydNetworkResponse.data, HttpHeaderParser
                                    .parseCharset(ydNetworkResponse.headers, "UTF-8"));
                            JSONObject object = new JSONObject(xmlString);
                            // If "data" is absent, `optJSONObject` yields null and the next line
                            // throws; the catch below turns that into UNKNOWN.
                            JSONObject dataJsonObject = object.optJSONObject("data");
                            final String token = dataJsonObject.getString("token");
                            if (!TextUtils.isEmpty(token)) {
                                // On a successful launch the outcome arrives later through
                                // `onActivityResult` with `REQUEST_CODE`; a false return means the
                                // remote activity could not be started.
                                boolean success = ShareLoginActivity.startRemoteShareLoginActivity(activity, pkgName, token, REQUEST_CODE);
                                if (!success) {
                                    YDLoginManager.getInstance(context).deliverError
                                            (new LoginException(LoginException.ERROR_CODE.SHARE_LOGIN_CALL_FAIL));
                                }
                            } else {
                                YDLoginManager.getInstance(context).deliverError(new
                                        LoginException(LoginException.ERROR_CODE.UNKNOWN));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            YDLoginManager.getInstance(context).deliverError(new
                                    LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        YDLoginManager.getInstance(context).deliverError(e);
                    }
                });
    }

    /**
     * Exchanges the remote app's result token for login cookies, stores them, then confirms the
     * session by refreshing user info.
     */
    private void getCookie(String token) {
        final Map<String, String> map = new HashMap<>();
        map.put("token", token);
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.LOGIN_STAT_URL, null, map,
                new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse ydNetworkResponse) {
                        try {
                            // DICT-PC is read as a plain response header, while the other two
                            // values are taken from Set-Cookie headers.
                            Header dictPC = LoginLoader.getHeaderByName(ydNetworkResponse.allHeaders, "DICT-PC");
                            String dict_pc = dictPC != null ? dictPC.getValue() : null;
                            String dict_login = LoginLoader.parseSetCookie(ydNetworkResponse.allHeaders, "DICT_LOGIN");
                            String dict_sess = LoginLoader.parseSetCookie(ydNetworkResponse.allHeaders, "DICT_SESS");
                            // All three values are required; if any is missing, nothing is stored
                            // and UNKNOWN is delivered.
                            if (TextUtils.isEmpty(dict_pc) || TextUtils.isEmpty(dict_login) || TextUtils.isEmpty(dict_sess)) {
                                YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                                return;
                            }
                            // The three new session values are stored, with null passed for the
                            // other fields.
                            YDUserManager.getInstance(context).update(null, null, dict_pc, dict_sess, dict_login, null);
                            // Success is delivered only after user info loads. On failure the
                            // just-stored session is dropped through `logout` before the error
                            // goes out.
                            LoginLoader.refreshLoginInfoInfo(context,
                                    new YDLoginManager.NetworkListener<String>() {
                                        @Override
                                        public void onSuccess(String userMessage) {
                                            YDLoginManager.getInstance(context).deliverSuccess(userMessage);
                                        }

                                        @Override
                                        public void onError(LoginException e) {
                                            YDUserManager.getInstance(context).logout();
                                            YDLoginManager.getInstance(context).deliverError(e);
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        YDLoginManager.getInstance(context).deliverError(e);
                    }
                });
    }

}
