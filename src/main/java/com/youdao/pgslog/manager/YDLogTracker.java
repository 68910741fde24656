package com.youdao.pgslog.manager;

import android.app.Activity;

import com.youdao.pgslog.constant.Constant;
import com.youdao.pgslog.model.PageLog;
import com.youdao.pgslog.model.Server;
import com.youdao.pgslog.util.LogStatsJson;

import java.util.HashMap;
import java.util.Map;

/**
 * The log tracker's public entry: events and page visits go through here to {@link YDLogManager},
 * which stores them and uploads them to the default server of the {@link LogConfig}.
 */
public class YDLogTracker {

    public interface LogUploadListener {
        void onUpload();
    }

    private static final Map<String, Long> sResumeTimes = new HashMap<String, Long>();

    /**
     * Logs are stored but not uploaded: the network is read only after {@link #initUnsafe}.
     */
    public static void init(LogConfig logConfig) {
        YDLogManager.init(logConfig);
    }

    /**
     * For use once the user has agreed to the privacy terms: also reads the network state, so
     * stored logs get uploaded.
     */
    public static void initUnsafe(LogConfig logConfig) {
        YDLogManager.initUnsafe(logConfig);
    }

    public static LogConfig getLogConfig() {
        return YDLogManager.getLogConfig();
    }

    /**
     * Logs one event named name (its "action") with the given fields to the default server.
     */
    public static void onEvent(String name, Map<String, String> params) {
        Map<String, String> log = params == null ? new HashMap<String, String>() : new HashMap<String, String>(params);
        log.put("action", name);
        YDLogManager.getInstance().trackEvent(Constant.DEFAULT_SERVER_KEY, log);
    }

    public static void onResume(Activity activity) {
        synchronized (sResumeTimes) {
            sResumeTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    /**
     * Records the visit since the activity's onResume as a page log and on the page path.
     */
    public static void onPause(Activity activity) {
        Long start;
        synchronized (sResumeTimes) {
            start = sResumeTimes.remove(activity.getClass().getName());
        }
        if (start == null) {
            return;
        }
        YDLogManager manager = YDLogManager.getInstance();
        Server server = getLogConfig().getServers().get(Constant.DEFAULT_SERVER_KEY);
        long end = System.currentTimeMillis();
        manager.addPageLog(pageLog(activity, start, end, LogStatsJson.getString(server, Server.class)));
        manager.setPagePathLog(Constant.DEFAULT_SERVER_KEY, pageLog(activity, start, end, null));
    }

    private static PageLog pageLog(Activity activity, long start, long end, String server) {
        PageLog log = new PageLog();
        log.setPageName(activity.getClass().getSimpleName());
        log.setStartTime(start);
        log.setEndTime(end);
        log.setDuration(end - start);
        log.setLogServer(server);
        return log;
    }
}
