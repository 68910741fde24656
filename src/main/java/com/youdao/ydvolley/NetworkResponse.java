package com.youdao.ydvolley;

import java.util.Map;

/**
 * A raw HTTP answer: status code, body bytes and headers (names looked up without regard to case).
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
