package com.youdao.jssdk.model;

import com.google.gson.JsonObject;

/**
 * A request the page asks the app to send, read with Gson from the call's data:
 * {"url": "...", "type": "GET" | "POST", "data": {...}, "contentType": "...", "async": true}.
 */
public class AjaxInfo extends BaseInfo {
    private String url;
    private String type;
    private JsonObject data;
    private String contentType;
    private boolean async;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public JsonObject getData() {
        return data;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isAsync() {
        return async;
    }
}
