/*
 * Posts an empty form with a K12-PC header to domain + extraParamStr to log out. Any 2xx status is
 * passed to handleResponse, and its result goes to onSucceed. Other statuses become a
 * LoginServerException carrying the response text, and network errors go straight to onFailed.
 */
package com.youdao.note.login.network;

import com.youdao.note.login.data.LoginServerException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AccountServerLogoutTask extends BaseServerTask<Boolean> {
    private String mRequestUrl;
    private String mPc = null;
    private String mCookie = null;

    public AccountServerLogoutTask(String domain, String extraParamStr, String pc, String cookie) {
        mRequestUrl = domain + extraParamStr;
        mPc = pc;
        mCookie = cookie;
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
                // The body is read once, before the status check, so the same text serves both the
                // success parser and the error exception.
                String str = getResponseAsString(getResponseAsInputStream(response));
                if (200 <= statusCode && statusCode < 300 /*2xx*/) {
                    try {
                        Boolean result = handleResponse(str);
                        onSucceed(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(e);
                    }
                } else {
                    onFailed(new LoginServerException(statusCode, str));
                }
            }
        });
    }

    /**
     * The default ignores the body and reports true for every 2xx reply. An override that throws
     * sends the reply to onFailed instead.
     */
    protected Boolean handleResponse(String result) throws Exception {
        return true;
    }
}
