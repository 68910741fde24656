/*
 * Posts an empty form to the given URL through YNoteHttpClient, so both callbacks run on the main
 * thread. A 2xx JSON answer becomes an AccountServerRpResult of its pc and pci strings. Transport
 * errors, non-2xx answers and JSON that lacks either field all end in onFailed.
 */
package com.youdao.note.login.network;

import com.youdao.note.login.data.AccountServerRpResult;
import com.youdao.note.login.data.LoginServerException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Asks the account server (login/acc/rp) for the RSA key of a plain-http login: the answer is
 * JSON {"pc": hex X.509 public key, "pci": key id}.
 */
public abstract class AccountServerRpTask extends BaseServerTask<AccountServerRpResult> {
    private String mRequestUrl;

    public AccountServerRpTask(String url) {
        mRequestUrl = url;
    }

    @Override
    public void execute() {
        // The POST has no form fields, so any parameters the server needs must already be in
        // mRequestUrl. Because gzip is requested explicitly here, the body is read below through
        // getResponseAsInputStream.
        Request request = new Request.Builder()
                .url(HttpUrl.parse(mRequestUrl))
                .addHeader("User-Agent", "ynote-android")
                .addHeader("Accept-Encoding", "gzip")
                .addHeader("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.3")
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
                // The body is read before the status check, so error answers can also pass their
                // text to LoginServerException. An IOException from reading is thrown out of
                // onResponse, and YNoteHttpClient turns it into onFailure, which calls onFailed.
                String str = getResponseAsString(getResponseAsInputStream(response));
                if (200 <= statusCode && statusCode < 300 /*2xx*/) {
                    try {
                        JSONObject json = new JSONObject(str);
                        // getString throws when pc or pci is absent. A 2xx answer missing either
                        // field therefore reaches onFailed instead of producing a half-filled
                        // result.
                        onSucceed(new AccountServerRpResult(json.getString("pc"), json.getString("pci")));
                    } catch (Exception e) {
                        onFailed(e);
                    }
                } else {
                    onFailed(new LoginServerException(statusCode, str));
                }
            }
        });
    }
}
