package com.youdao.ydinternet;

import java.util.Map;

/**
 * What to send: callers override getURL and whichever of the others they need.
 */
public abstract class BaseRequest {

    public abstract String getURL();

    /**
     * Extra request headers; null for none.
     */
    public Map<String, String> getHeaders() {
        return null;
    }

    /**
     * Form fields sent as the body of a POST; null for none.
     */
    public Map<String, String> getParams() {
        return null;
    }

    /**
     * 0 for GET, 1 for POST.
     */
    public int getMethod() {
        return 0;
    }
}
