/*
 * Posts an empty form with a K12-PC header to domain + extraParamStr and turns a 2xx reply into an
 * AccountServerLoginResult. The task type decides what is read: a K12_TOKEN cookie plus openid and
 * expire for an access token, or a K12_SESS cookie plus the body's login flag for a session
 * refresh. The cookie step fills mResult before the JSON step reads it. A non-2xx status becomes a
 * LoginServerException carrying the body, and any parse error goes to onFailed.
 */
package com.youdao.note.login.network;

import com.youdao.note.login.data.AccountServerLoginResult;
import com.youdao.note.login.data.LoginServerException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AccountServerCqTask extends BaseServerTask<AccountServerLoginResult> {
    private String mRequestUrl;
    /**
     * Created once per task and filled in place by both handleResponse steps.
     */
    private AccountServerLoginResult mResult;
    private String mPc;
    private String mCookie;
    private String mExtraParamStr;

    public interface TaskTypeField {
        int TYPE_REFRESH_SESSION = 0;
        int TYPE_GET_ACCESS_TOKEN = 1;
        int TYPE_RECORD_REFRESH_SESSION = 2;
    }

    /**
     * The constructor always overwrites this default.
     */
    private int mTaskType = TaskTypeField.TYPE_REFRESH_SESSION;

    public AccountServerCqTask(String domain, String pc, String cookie, int taskType, String extraParamStr) {
        mRequestUrl = domain + extraParamStr;
        mResult = new AccountServerLoginResult();
        mPc = pc;
        mCookie = cookie;
        mTaskType = taskType;
        mExtraParamStr = extraParamStr;
    }

    @Override
    public void execute() {
        Request request = new Request.Builder()
                .url(HttpUrl.parse(mRequestUrl))
                .addHeader("User-Agent", "ynote-android")
                .addHeader("Accept-Encoding", "gzip")
                .addHeader("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.3")
                .addHeader("K12-PC", mPc)
                .post(new FormBody.Builder().build())
                .build();
        new YNoteHttpClient().execute(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int statusCode = response.code();
                // Only 2xx replies are parsed. Any exception thrown while parsing, JSON errors
                // included, is routed to onFailed instead of onSucceed.
                if (200 <= statusCode && statusCode < 300 /*2xx*/) {
                    try {
                        AccountServerLoginResult result = handleResponse(response);
                        onSucceed(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(e);
                    }
                } else {
                    onFailed(new LoginServerException(statusCode, getResponseAsString(getResponseAsInputStream(response))));
                }
            }
        });
    }

    private AccountServerLoginResult handleResponse(Response response) throws Exception {
        // Cookies are read before the body, because the refresh branch of the string overload
        // checks the session cookie stored here.
        if (mTaskType == TaskTypeField.TYPE_GET_ACCESS_TOKEN) {
            String token = getCookie(response, "K12_TOKEN");
            mResult.setAccessToken(token);
        } else if (mTaskType == TaskTypeField.TYPE_REFRESH_SESSION) {
            String sess = getCookie(response, "K12_SESS");
            if (sess == null) {
                // A missing session becomes "", so the length check below sees a value and marks
                // the refresh as failed.
                sess = "";
            }
            mResult.setSessionCookie(sess);
        }
        return handleResponse(getResponseAsString(getResponseAsInputStream(response)));
    }

    public AccountServerLoginResult handleResponse(String responseStr) throws JSONException {
        JSONObject result = new JSONObject(responseStr);
        boolean login = result.optBoolean("login");
        if (mTaskType == TaskTypeField.TYPE_REFRESH_SESSION) {
            // Refresh counts as successful only when "login" is true and the cookie is longer than
            // 9 characters. For example, a cookie of "" gives false even if login is true.
            if (login && mResult.getSessionCookie() != null && mResult.getSessionCookie().length() > 9) {
                mResult.setRefreshSessionSucceed(true);
                return mResult;
            } else {
                mResult.setRefreshSessionSucceed(false);
                return mResult;
            }
        } else if (mTaskType == TaskTypeField.TYPE_GET_ACCESS_TOKEN) {
            // optString returns "" for a missing key instead of throwing, so a reply without these
            // fields still succeeds.
            String openId = result.optString("openid");
            String expire = result.optString("expire");
            mResult.setOpenId(openId);
            mResult.setExpiresIn(expire);
            return mResult;
        } else if (mTaskType == TaskTypeField.TYPE_RECORD_REFRESH_SESSION) {
            // The record type reads no cookie and no body fields and returns mResult unchanged.
            return mResult;
        }
        // Any other task type yields null, which execute passes on to onSucceed.
        return null;
    }
}
