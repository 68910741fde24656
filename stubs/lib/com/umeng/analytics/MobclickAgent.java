/*
 * Stand-in for the UMeng analytics SDK (com.umeng.umsdk:common), which the registry does not
 * serve. It sends nothing anywhere: started-state, page and event calls are only kept in memory
 * (the last few events), so the app's analytics calls run without a network service.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static final int MAX_EVENTS = 100;
    private static final List<String> sEvents = Collections.synchronizedList(new ArrayList<>());
    private static volatile UMAnalyticsConfig sConfig;

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static class UMAnalyticsConfig {
        final String appKey;
        final String channelId;
        final EScenarioType scenarioType;

        public UMAnalyticsConfig(Context context, String appKey, String channelId, EScenarioType scenarioType) {
            this.appKey = appKey;
            this.channelId = channelId;
            this.scenarioType = scenarioType;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        sConfig = config;
    }

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd:" + page);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record("event:" + eventId + (map == null ? "" : new HashMap<>(map).toString()));
    }

    public static void reportError(Context context, Throwable error) {
        record("error:" + error);
    }

    /**
     * This stub only forgets the configuration and the kept events. UMeng's call instead saves
     * pending data before the app kills its process.
     */
    public static void onKillProcess(Context context) {
        sConfig = null;
        sEvents.clear();
    }

    private static void record(String entry) {
        if (sConfig == null) {
            return;
        }
        synchronized (sEvents) {
            if (sEvents.size() >= MAX_EVENTS) {
                sEvents.remove(0);
            }
            sEvents.add(entry);
        }
    }
}
