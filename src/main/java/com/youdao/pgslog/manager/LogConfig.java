/*
 * Holds the log tracker's settings. Builder fills in only the context, debug mode and one default
 * server at Constant.LOG_SERVER_URL, adding the channel to that server's parameters when one is
 * set. Every other field keeps its initial value, and the timing and limit getters return Constant
 * values. The reporter built here writes failure messages to logcat as warnings.
 */
package com.youdao.pgslog.manager;

import android.content.Context;
import android.util.Log;

import com.youdao.pgslog.constant.Constant;
import com.youdao.pgslog.model.Server;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the log tracker, made with {@link Builder}. The default server posts to
 * {@link Constant#LOG_SERVER_URL}; the channel goes with every batch as a common parameter.
 */
public class LogConfig {

    /**
     * Told of failed uploads.
     */
    public interface Reporter {
        void report(String msg);
    }

    private Context context;
    private boolean debugMode;
    private String abTest = "";
    /**
     * Builder sets none of these four fields, so every built config carries the Constant client id
     * and secret and an empty abTest and analyzerProduct.
     */
    private String clientId = Constant.CLIENT_ID;
    private String clientSecret = Constant.UPLOAD_CLIENT_SECRET;
    private String analyzerProduct = "";
    /**
     * Keyed by server key. build puts exactly one entry, under Constant.DEFAULT_SERVER_KEY, and
     * getServers returns this same map, not a copy.
     */
    private Map<String, Server> servers = new HashMap<String, Server>();
    private Reporter reporter;

    private LogConfig() {
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getABTest() {
        return abTest;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getAnalyzerProduct() {
        return analyzerProduct;
    }

    public Map<String, Server> getServers() {
        return servers;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * These timing and limit values are fixed by Constant; no Builder setting changes them.
     */
    public int getUploadTimeoutMillis() {
        return Constant.LOG_UPLOAD_TIMEOUT;
    }

    public long getWIFIUploadIntervalMillis() {
        return Constant.LOG_UPLOAD_INTERVAL_WIFI;
    }

    public long getGPRSUploadIntervalMillis() {
        return Constant.LOG_UPLOAD_INTERVAL_GPRS;
    }

    public int getUploadMinNum() {
        return Constant.LOG_UPLOAD_MIN_NUM;
    }

    public long getPageSessionContinueMillis() {
        return Constant.PAGE_CONTINUE_SESSION_INTERVAL;
    }

    public int getDailyRetryTimes() {
        return Constant.FAILED_LOG_RETRY_TIMES;
    }

    public String getLogDBName() {
        return Constant.DB_NAME;
    }

    public static class Builder {
        private final Context context;
        private boolean debugMode;
        private String channel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public LogConfig build() {
            LogConfig config = new LogConfig();
            config.context = context;
            config.debugMode = debugMode;
            Server server = new Server(Constant.LOG_SERVER_URL);
            // A null channel adds no channel parameter at all, rather than one with an empty
            // value.
            if (channel != null) {
                server.getParams().put("channel", channel);
            }
            config.servers.put(Constant.DEFAULT_SERVER_KEY, server);
            // Failure reports are only logged as warnings under the YDLogTracker tag.
            config.reporter = new Reporter() {
                @Override
                public void report(String msg) {
                    Log.w("YDLogTracker", msg);
                }
            };
            return config;
        }
    }
}
