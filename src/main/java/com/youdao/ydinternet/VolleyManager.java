/*
 * Turns each BaseRequest into an OkHttp call. The send method builds the URL, headers and body,
 * then enqueues the call. It reads the answer into a YDNetworkResponse, and a parser chosen by the
 * public method converts that answer. Every outcome, success or error, is posted through one
 * main-thread handler. One shared client with 10-second connect and read timeouts serves every
 * call made through the singleton.
 */
package com.youdao.ydinternet;

import android.os.Handler;
import android.os.Looper;

import com.youdao.ydvolley.NetworkResponse;
import com.youdao.ydvolley.VolleyError;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends BaseRequests through OkHttp and reports on the main thread: onSuccess for a 2xx answer,
 * onError with the answer for any other status, or with the cause when no answer came.
 */
public class VolleyManager {

    public interface Listener<T> {
        void onSuccess(T response);

        void onError(VolleyError error);
    }

    /**
     * Converts a 2xx answer into the listener's type; anything it throws is reported through
     * onError instead.
     */
    private interface Parser<T> {
        T parse(YDNetworkResponse response) throws Exception;
    }

    private static VolleyManager sInstance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp calls back on its own threads, so every listener call is moved onto the main thread
     * here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized VolleyManager getInstance() {
        if (sInstance == null) {
            sInstance = new VolleyManager();
        }
        return sInstance;
    }

    public void doStringRequest(BaseRequest request, Listener<String> listener) {
        // Decodes the body with the charset named in Content-Type; for example, "text/plain;
        // charset=GBK" gives GBK, and UTF-8 is used when no charset is named.
        send(request, null, listener, response ->
                new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
    }

    /**
     * Sends jsonBody as the body (params are then not sent) and parses the answer as a JSON object.
     */
    public void doJSONObjectRequest(BaseRequest request, JSONObject jsonBody, Listener<JSONObject> listener) {
        // Malformed JSON makes the JSONObject constructor throw inside parse, and send then
        // reports it as an error.
        send(request, jsonBody, listener, response -> new JSONObject(
                new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"))));
    }

    /**
     * Hands over the raw answer with every header line.
     */
    public void doNetworkResponseRequest(BaseRequest request, Listener<YDNetworkResponse> listener) {
        // Identity parser: the raw body, the header map and every header line pass through
        // unchanged.
        send(request, null, listener, response -> response);
    }

    private <T> void send(BaseRequest request, JSONObject jsonBody, final Listener<T> listener, final Parser<T> parser) {
        Request.Builder builder;
        try {
            // OkHttp throws IllegalArgumentException for a URL it cannot parse; the listener gets
            // it as an error, so the caller sees no exception.
            builder = new Request.Builder().url(request.getURL());
        } catch (IllegalArgumentException e) {
            deliverError(listener, new VolleyError(e));
            return;
        }
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        // A JSON body takes precedence over getMethod: the request becomes a POST even when
        // getMethod returns 0, and getParams is never read.
        if (jsonBody != null) {
            builder.post(RequestBody.create(jsonBody.toString(), MediaType.get("application/json; charset=utf-8")));
        } else if (request.getMethod() == 1) {
            FormBody.Builder form = new FormBody.Builder();
            Map<String, String> params = request.getParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (param.getKey() != null && param.getValue() != null) {
                        form.add(param.getKey(), param.getValue());
                    }
                }
            }
            // A POST with no params still sends an empty form body; without either branch the
            // builder stays a GET.
            builder.post(form.build());
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No answer came, for example after a DNS failure, a refused connection or a
                // timeout, so the error carries only the cause.
                deliverError(listener, new VolleyError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final YDNetworkResponse networkResponse;
                try {
                    // The body is read before the status check, so an error answer's body and
                    // headers also reach the listener.
                    networkResponse = read(response);
                } catch (IOException e) {
                    deliverError(listener, new VolleyError(e));
                    return;
                }
                // isSuccessful covers 200-299; a 401, for example, becomes a VolleyError whose
                // networkResponse has statusCode 401 and the body.
                if (!response.isSuccessful()) {
                    deliverError(listener, new VolleyError(new NetworkResponse(response.code(),
                            networkResponse.data, networkResponse.headers)));
                    return;
                }
                final T result;
                try {
                    result = parser.parse(networkResponse);
                } catch (Exception e) {
                    deliverError(listener, new VolleyError(e));
                    return;
                }
                mainHandler.post(() -> listener.onSuccess(result));
            }
        });
    }

    private void deliverError(final Listener<?> listener, final VolleyError error) {
        mainHandler.post(() -> listener.onError(error));
    }

    private static YDNetworkResponse read(Response response) throws IOException {
        byte[] data = response.body() == null ? new byte[0] : response.body().bytes();
        Headers headers = response.headers();
        // The header map is case-insensitive and keeps only the last value of a repeated name:
        // with two Set-Cookie lines, only the second stays in the map, while allHeaders keeps
        // both.
        Map<String, String> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Header[] allHeaders = new Header[headers.size()];
        for (int i = 0; i < headers.size(); i++) {
            headerMap.put(headers.name(i), headers.value(i));
            allHeaders[i] = new BasicHeader(headers.name(i), headers.value(i));
        }
        // The body is already copied into data, so the response is released here.
        response.close();
        return new YDNetworkResponse(data, headerMap, allHeaders);
    }
}
