/*
 * Sends a plain GET for the given URL through YNoteHttpClient. On a 2xx answer the body text goes
 * unparsed to onSucceed. Any other status becomes a LoginServerException carrying the status and
 * body, and transport errors go to onFailed unchanged.
 */
package com.youdao.note.login.network;

import com.youdao.note.login.data.LoginServerException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GETs WeChat's token answer for a login code and hands on its body.
 */
public abstract class GetWXTokenTask extends BaseServerTask<String> {
    private String mRequestUrl;

    public GetWXTokenTask(String url) {
        mRequestUrl = url;
    }

    @Override
    public void execute() {
        Request request = new Request.Builder().url(mRequestUrl).get().build();
        new YNoteHttpClient().execute(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read for both outcomes. A read failure is thrown out of onResponse
                // and reaches onFailed through YNoteHttpClient's onFailure path.
                String str = getResponseAsString(getResponseAsInputStream(response));
                if (response.isSuccessful()) {
                    onSucceed(str);
                } else {
                    onFailed(new LoginServerException(response.code(), str));
                }
            }
        });
    }
}
