/*
 * Puts VolleyManager in front of the account server. The shorter overloads pass null for headers
 * and params and delegate to the four-argument forms. Those forms build an anonymous BaseRequest
 * and wrap the caller's NetworkListener. request() resolves the URL each time getURL runs, so a
 * later change to LoginConsts.baseUrl still applies. forward() turns a VolleyError into a
 * LoginException: an HTTP answer keeps its status and response, a socket timeout becomes
 * TIMEOUT_ERROR, and anything else becomes NETWORK_ERROR.
 */
package com.youdao.ydaccount.internet;

import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.login.YDLoginManager;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.VolleyError;

import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * Account-server requests. A url without a scheme is a path on LoginConsts.baseUrl. With params
 * the request is a form POST, without them a GET. Answers come on the main thread; a status
 * outside 200-299 becomes a LoginException of that code carrying the answer.
 */
public class LoginRetrofit {

    public static void doNetworkResponseRequest(String url, YDLoginManager.NetworkListener<YDNetworkResponse> listener) {
        // With params null, these overloads always make a GET.
        doNetworkResponseRequest(url, null, null, listener);
    }

    public static void doNetworkResponseRequest(String url, Map<String, String> headers,
                                                YDLoginManager.NetworkListener<YDNetworkResponse> listener) {
        doNetworkResponseRequest(url, headers, null, listener);
    }

    public static void doNetworkResponseRequest(String url, Map<String, String> headers, Map<String, String> params,
                                                YDLoginManager.NetworkListener<YDNetworkResponse> listener) {
        // The request keeps the caller's header and params maps by reference instead of copying
        // them.
        VolleyManager.getInstance().doNetworkResponseRequest(request(url, headers, params), forward(listener));
    }

    public static void doStringRequest(String url, YDLoginManager.NetworkListener<String> listener) {
        doStringRequest(url, null, null, listener);
    }

    public static void doStringRequest(String url, Map<String, String> headers,
                                       YDLoginManager.NetworkListener<String> listener) {
        doStringRequest(url, headers, null, listener);
    }

    public static void doStringRequest(String url, Map<String, String> headers, Map<String, String> params,
                                       YDLoginManager.NetworkListener<String> listener) {
        VolleyManager.getInstance().doStringRequest(request(url, headers, params), forward(listener));
    }

    private static BaseRequest request(final String url, final Map<String, String> headers, final Map<String, String> params) {
        return new BaseRequest() {
            @Override
            public String getURL() {
                // Any "://" in the string counts as absolute. Arguments filled in through
                // LoginConsts.format are URL-encoded, so one inside a query becomes %3A%2F%2F and
                // does not match. A plain path such as "/account/info" becomes baseUrl +
                // "/account/info".
                return url.contains("://") ? url : LoginConsts.baseUrl + url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                return params;
            }

            @Override
            public int getMethod() {
                // 0 and 1 are Volley's GET and POST codes. An empty params map, as bindAccount and
                // cancelAccount pass, still makes a POST.
                return params == null ? 0 : 1;
            }
        };
    }

    private static <T> VolleyManager.Listener<T> forward(final YDLoginManager.NetworkListener<T> listener) {
        return new VolleyManager.Listener<T>() {
            @Override
            public void onSuccess(T response) {
                // The response goes through unchanged, whether it is a String or a
                // YDNetworkResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onError(VolleyError error) {
                // An HTTP answer wins over the cause. ERROR_CODE.parse turns the status into the
                // exception's code, and the response stays attached, which
                // YDLoginManager.keepsLogin reads for its 5xx check.
                if (error.networkResponse != null) {
                    listener.onError(new LoginException(
                            LoginException.ERROR_CODE.parse(error.networkResponse.statusCode), error.networkResponse));
                } else if (error.getCause() instanceof SocketTimeoutException) {
                    listener.onError(new LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR));
                } else {
                    listener.onError(new LoginException(LoginException.ERROR_CODE.NETWORK_ERROR));
                }
            }
        };
    }
}
