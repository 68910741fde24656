package com.youdao.pgslog.internet;

import java.util.Map;

/**
 * One POST to a log server: where, with which headers, the parameters sent as the JSON body, and
 * how long to wait.
 */
public abstract class BaseRequest {

    public abstract String getURL();

    public abstract Map<String, String> getHeaders();

    public abstract Map<String, Object> getParams();

    public abstract int getTimeoutMs();
}
