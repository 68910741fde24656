package com.youdao.commoninfo.info;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youdao.pgslog.constant.Constant;
import com.youdao.pgslog.manager.LogConfig;
import com.youdao.pgslog.manager.YDLogTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event log: each event goes to the log tracker, which stores and uploads it. The
 * tracker is set up on the first event, from that event's context.
 */
public class YDCommonLogManager {
    private static final YDCommonLogManager INSTANCE = new YDCommonLogManager();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static YDCommonLogManager getInstance() {
        return INSTANCE;
    }

    /**
     * The map names its own action; without one it is logged as the default action.
     */
    public void logMap(Context context, Map<String, String> map) {
        String action = map.get("action");
        log(context, action != null ? action : Constant.DEFAULT_ACTION, map);
    }

    public void logWithActionName(Context context, String action, Map<String, String> map) {
        log(context, action, map);
    }

    public void logOnlyName(Context context, String action) {
        log(context, action, new HashMap<String, String>());
    }

    private void log(final Context context, final String action, final Map<String, String> map) {
        // Setting up the tracker needs a looper on the calling thread.
        if (Looper.myLooper() == null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    log(context, action, map);
                }
            });
            return;
        }
        if (YDLogTracker.getLogConfig() == null) {
            YDLogTracker.initUnsafe(new LogConfig.Builder(context.getApplicationContext()).build());
        }
        YDLogTracker.onEvent(action, map);
    }
}
