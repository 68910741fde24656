/*
 * Key strings for the batch log payload: client and signing fields, the batch method name, common
 * params such as model, network and user id, and per-event fields such as action, timestamp, page
 * name, duration and page start and end.
 */
package com.youdao.pgslog.constant;

public class LogFormat {
    public static final String KEY_CLIENT          = "client";
    public static final String KEY_VERSION         = "version";
    public static final String KEY_METHOD          = "method";
    /**
     * Unlike its neighbours this holds a value, the method name batchLog, rather than a key name.
     */
    public static final String KEY_METHOD_NAME     = "batchLog";
    public static final String KEY_BATCH_PARAMS    = "batchParams";
    public static final String KEY_COMMON_PARAMS   = "commonParams";
    public static final String KEY_SIGN            = "sign";
    public static final String KEY_LOG_COUNT       = "count";
    public static final String KEY_MODEL           = "model";
    public static final String KEY_NETWORK         = "network";
    public static final String KEY_USERID          = "userid";
    public static final String KEY_PARAMS          = "params";
    public static final String KEY_ACTION          = "action";
    public static final String KEY_TIMESTAMP       = "timestamp";
    public static final String KEY_PAGE_NAME       = "page";
    public static final String KEY_OP_TIME         = "op_time";
    public static final String KEY_PAGE_DURATION   = "duration";
    public static final String KEY_CLIENT_ID       = "clientId";
    public static final String KEY_PAGE_START      = "onStart";
    public static final String KEY_PAGE_END        = "onEnd";
    public static final String KEY_ABTEST          = "abtest";
    public static final String KEY_SSID            = "ssid";
    public static final String KEY_DEBUG           = "debug";
    public static final String KEY_PEGASUS_EVENT_ID = "pegasus_event_id";
    public static final String KEY_SINK_ANALYZER_PRODUCT = "sinkAnalyzerProduct";
    public static final String KEY_DATE           = "date";
}
