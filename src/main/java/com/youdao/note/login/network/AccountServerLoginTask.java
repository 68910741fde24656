/*
 * Logs in to the account server through the Retrofit service, using either username, password and
 * an optional "lo" header, or a cellphone token and app id. On a 2xx reply it records the session
 * cookie (if requested) and every Set-Cookie value. It then reads username, userid and, if
 * requested, YNOTE-PC from the JSON body and hands the filled result to onSucceed. A non-2xx reply
 * becomes a LoginServerException built from the error body, and any exception raised while
 * handling the reply goes to onFailed.
 */
package com.youdao.note.login.network;

import com.youdao.note.login.data.AccountServerLoginResult;
import com.youdao.note.login.data.LoginServerException;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AccountServerLoginTask extends BaseServerTask<AccountServerLoginResult> {

    /**
     * Whether to keep YNOTE-PC from the body; when false, "" is stored.
     */
    private boolean mIsRequestToken;
    /**
     * Whether to keep the K12_SESS cookie; when false, "" is stored.
     */
    private boolean mIsRequestCookie;
    private boolean mIsUrsMode;
    private String mLo;

    private String cellphoneToken;
    private String cellphoneAppId;

    private String mRequestUrl;
    private AccountServerLoginResult mResult = new AccountServerLoginResult();

    private boolean isCellPhone = false;

    private String mUsername;
    private String mPassword;


    public AccountServerLoginTask(String domain, String username, String password, boolean isUrsMode,
                                  String lo, String extraParamStr, boolean isRequestToken, boolean isRequestCookie) {
        mIsRequestToken = isRequestToken;
        mIsRequestCookie = isRequestCookie;
        mIsUrsMode = isUrsMode;
        mLo = lo;
        mRequestUrl = domain + extraParamStr;
        mUsername = username;
        mPassword = password;
    }

    public AccountServerLoginTask(String domain, boolean isUrsMode, String lo,
                                  String extraParamStr, boolean isRequestToken, boolean isRequestCookie) {
        // Builds a credential-less login, with username and password both null.
        this(domain, null, null, isUrsMode, lo, extraParamStr, isRequestToken, isRequestCookie);
    }

    public AccountServerLoginTask(String domain, String cellPhoneToken, String cellPhoneAppId, String extraParamStr) {
        // Cellphone login forces URS mode and turns off both token and cookie capture, so the
        // session and persist cookies come back as "".
        this(domain, null, null, true,
                null, extraParamStr, false, false);
        cellphoneAppId = cellPhoneAppId;
        cellphoneToken = cellPhoneToken;
        isCellPhone = true;
    }

    @Override
    protected abstract void onSucceed(AccountServerLoginResult result);

    @Override
    protected abstract void onFailed(Exception e);

    @Override
    public void execute() {
        // In URS mode an https URL clears mLo before the call is built, so the lo header value is
        // null.
        if (mIsUrsMode) {
            if (mRequestUrl.startsWith("https")) {
                mLo = null;
            }
        }

        // isCellPhone picks the endpoint: the token/app-id form for cellphone tasks, otherwise the
        // username/password form.
        Call<String> launchCall = !isCellPhone ? IAccountServerService.Instance.getLoginService().login(mRequestUrl, mLo, mUsername, mPassword)
                : IAccountServerService.Instance.getLoginService().loginWithCellphone(mRequestUrl, cellphoneToken, cellphoneAppId);

        launchCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    int statusCode = response.code();
                    if (200 <= statusCode && statusCode < 300 /*2xx*/) {
                        handleResponse(response);
                    } else {
                        // For non-2xx replies Retrofit puts the body in errorBody, which becomes
                        // the exception message.
                        LoginServerException exception = extractException(response, statusCode);
                        onFailed(exception);
                    }
                } catch (Exception e) {
                    onFailed(e);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t instanceof Exception) {
                    onFailed((Exception) t);
                }
            }
        });
    }

    private LoginServerException extractException(Response<String> response, int statusCode) throws IOException {
        ResponseBody errorBody = response.errorBody();
        LoginServerException error;
        error = new LoginServerException(statusCode, errorBody.string());
        return error;
    }

    private void handleResponse(Response<String> response) throws JSONException {
        // Without cookie capture the session is set to "" rather than left unset.
        if (mIsRequestCookie) {
            String sess = getCookie(response, "K12_SESS");
            mResult.setSessionCookie(sess);
        } else {
            mResult.setSessionCookie("");
        }
        // Keeps each full Set-Cookie header value; identical values collapse into one entry in the
        // set.
        HashSet<String> cookies = getCookies(response);
        mResult.setCookies(cookies);
        handleResponse(response.body());
    }

    /**
     * Scans the Set-Cookie headers in order and returns from the first pair that starts with the
     * given name; returns "" when nothing matches, so callers never receive null.
     */
    private String getCookie(Response<String> response, String type) {
        Headers headers = response.headers();
        int length = headers.size();
        for (int index = 0; index < length; index++) {
            String key = headers.name(index);
            if ("Set-Cookie".equalsIgnoreCase(key)) {
                String value = headers.value(index);
                String[] pairs = value.split(";");
                for (String pair : pairs) {
                    if (pair.startsWith(type)) {
                        return pair.substring(value.indexOf("=") + 1);
                    }
                }
            }
        }
        return "";
    }

    private HashSet<String> getCookies(Response<String> response) {
        HashSet<String> cookies = new HashSet<String>();
        Headers headers = response.headers();
        int length = headers.size();
        for (int index = 0; index < length; index++) {
            if ("Set-Cookie".equalsIgnoreCase(headers.name(index))) {
                cookies.add(headers.value(index));
            }
        }
        return cookies;
    }

    /**
     * username and userid use getString, so a body missing either throws JSONException, which
     * execute turns into onFailed. This method calls onSucceed itself, so a direct call also
     * reports success.
     */
    public void handleResponse(String result) throws JSONException {
        JSONObject response = new JSONObject(result);
        mResult.setUserName(response.getString("username"));
        mResult.setUserId(response.getString("userid"));
        if (mIsRequestToken) {
            // optString stores "" when the body lacks YNOTE-PC.
            mResult.setPersistCookie(response.optString("YNOTE-PC"));
        } else {
            mResult.setPersistCookie("");
        }
        onSucceed(mResult);
    }
}
