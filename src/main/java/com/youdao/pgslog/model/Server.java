package com.youdao.pgslog.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A log server: where its batches are posted and what goes with them. It is stored as JSON beside
 * each log, so a log keeps the server it was written for.
 */
public class Server {
    private String url;
    private String debugUrl;
    private Map<String, String> headers = new HashMap<String, String>();
    private Map<String, String> params = new HashMap<String, String>();
    private int maxItemsWhenUpload = Integer.MAX_VALUE;

    public Server(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getDebugUrl() {
        return debugUrl;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getMaxItemsWhenUpload() {
        return maxItemsWhenUpload;
    }
}
