package com.youdao.ydinternet;

import org.apache.http.Header;

import java.util.Map;

/**
 * A successful answer: the body bytes, the headers as a map (one value per name, looked up
 * without regard to case) and every header line in order, so repeated ones such as Set-Cookie
 * are all kept.
 */
public class YDNetworkResponse {
    public final byte[] data;
    public final Map<String, String> headers;
    public final Header[] allHeaders;

    public YDNetworkResponse(byte[] data, Map<String, String> headers, Header[] allHeaders) {
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}
