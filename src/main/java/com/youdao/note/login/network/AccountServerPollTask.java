/*
 * Polls the account server by posting an empty form with a K12-PC header to domain +
 * extraParamStr. On 2xx it builds a new result from the YNOTE_SESS cookie and the JSON body and
 * passes it to onSucceed. Any parse exception, or a non-2xx status (wrapped with its body text),
 * goes to onFailed.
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

import org.json.JSONObject;

public abstract class AccountServerPollTask extends BaseServerTask<AccountServerLoginResult> {
    private String mRequestUrl;
    private String mPc;

    public AccountServerPollTask(String domain, String pc, String extraParamStr) {
        mRequestUrl = domain + extraParamStr;
        mPc = pc;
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
                AccountServerLoginResult result = null;
                int statusCode = response.code();
                if (200 <= statusCode && statusCode < 300 /*2xx*/) {
                    try {
                        // Each reply gets its own result object, so repeated polls do not share
                        // state.
                        result = handleResponse(response);
                        onSucceed(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(e);
                    }
                } else {
                    LoginServerException exception = new LoginServerException(statusCode,
                            getResponseAsString(getResponseAsInputStream(response)));
                    onFailed(exception);
                }
            }
        });
    }

    /**
     * Reads the response body here, so the body cannot be read again after this call.
     */
    public AccountServerLoginResult handleResponse(Response response) throws Exception {
        AccountServerLoginResult result = new AccountServerLoginResult();
        String sess = getCookie(response, "YNOTE_SESS");
        result.setSessionCookie(sess);
        JSONObject json = new JSONObject(getResponseAsString(getResponseAsInputStream(response)));
        result.setUserName(json.getString("username"));
        result.setUserId(json.getString("userid"));
        // Unlike the login task, YNOTE-PC is required: username, userid and YNOTE-PC all use
        // getString, and a missing key throws and ends in onFailed.
        result.setPersistCookie(json.getString("YNOTE-PC"));
        return result;
    }

}
