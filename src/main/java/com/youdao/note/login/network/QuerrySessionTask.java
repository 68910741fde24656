/*
 * Checks whether a user's session is logged in. It POSTs an empty form to auth/cq.json for a user
 * id, with the pc value as a header, and reports the K12_SESS cookie when the server confirms the
 * login. execute sends the request through YNoteHttpClient and turns the callback into onSucceed
 * or onFailed.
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

import org.json.JSONObject;

abstract public class QuerrySessionTask extends BaseServerTask<String>{
    private String mRequestUrl;
    private String mPc;
    public QuerrySessionTask(String pc, String id){
        String url = "auth/cq.json?app=mobile&userid=" + id;
        // The path already carries its query, and with a null method and null params the builder
        // appends nothing further.
        mRequestUrl = NetworkUtils.constructRequestUrl(url, null, null);
        mPc = pc;
    }
    
    @Override
    public void execute() {
        Request request = new Request.Builder()
                .url(HttpUrl.parse(mRequestUrl))
                .addHeader("User-Agent", "ynote-android")
                .addHeader("Accept-Encoding", "gzip")
                .addHeader("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.3")
                .addHeader("pc", mPc)
                .post(new FormBody.Builder().build())
                .build();
        new YNoteHttpClient().execute(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // Only 2xx responses are parsed. Other codes become a LoginServerException holding
                // the status and the response body. Any exception inside the try, including one
                // thrown by onSucceed itself, is reported through onFailed.
                if(200 <= code && code < 300){
                    try{
                        String result = handleResponse(response);
                        onSucceed(result);
                    }catch(Exception e){
                        e.printStackTrace();
                        onFailed(e);
                    }
                }else{
                   onFailed(new LoginServerException(code, getResponseAsString(getResponseAsInputStream(response))));
                }
            }
        });
    }

    /**
     * Returns the cookie only if the body parses as JSON whose user field parses as an object with
     * login set to true. A false flag, a missing field or a parse error all yield an empty string,
     * so an empty result means the session was not confirmed.
     */
    private String handleResponse(Response response) throws Exception {
        String cos = getCookie(response, "K12_SESS");
        String responce = getResponseAsString(getResponseAsInputStream(response));
        try{
            JSONObject userObject = new JSONObject(responce);
            JSONObject user = new JSONObject(userObject.getString("user"));
            if(user.getBoolean("login")){
                return cos;
            }
        }catch(Exception e){
        }
        return "";
    }
}
