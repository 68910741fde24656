/*
 * Records analytics events, page-stay records and a short page-path trail, stores them in local
 * databases and uploads them as JSON-array batches to configured servers. The init methods store
 * the config and build the singleton when the calling thread's message queue first goes idle.
 * Public track methods add network, time, A/B and event-id fields, then post messages to
 * LogHandler, which reads and writes the event and page databases on one background thread and
 * schedules uploads. Each upload runs as a LogRunnable on a static executor; failed batches are
 * stored and retried every ten minutes while the network is up. release() blocks new input, runs
 * one last upload pass, then tears everything down through clear().
 */
package com.youdao.pgslog.manager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;

import com.youdao.pgslog.db.DBFailedLogManager;
import com.youdao.pgslog.db.DBHelper;
import com.youdao.pgslog.db.DBLogManager;
import com.youdao.pgslog.db.DBMediaLogManager;
import com.youdao.pgslog.db.DBPageLogManager;
import com.youdao.pgslog.internet.LogSerialExecutor;
import com.youdao.pgslog.model.FailedLog;
import com.youdao.pgslog.model.PageLog;
import com.youdao.pgslog.model.Server;
import com.youdao.pgslog.model.UploadConfigModel;
import com.youdao.pgslog.upload.UploadLogHelper;
import com.youdao.pgslog.util.DateUtil;
import com.youdao.pgslog.util.Foreground;
import com.youdao.pgslog.util.LogStatsJson;
import com.youdao.pgslog.util.Logcat;
import com.youdao.pgslog.util.NetworkUtil;
import com.youdao.pgslog.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class YDLogManager {
    private static final String TAG = YDLogManager.class.getSimpleName();
    /**
     * Executor shared by every instance; all upload tasks and the teardown in clear() are
     * submitted to it.
     */
    private static final Executor SERIAL_EXECUTOR;
    /**
     * 30000 ms, so the page trail is sent 30 s after the app goes to the background unless it
     * returns first.
     */
    private static final long DO_UPLOAD_PAGE_PATH_LOG_DELAY_TIME = 30000L;
    /**
     * Volatile so the double-checked locking in getInstance never sees a partly built instance.
     */
    private static volatile YDLogManager mYDLogManager;
    /**
     * Set by init or initUnsafe(LogConfig); the constructor throws while it is null, and clear()
     * resets it to null.
     */
    public static LogConfig mConfig;
    private static YDLogTracker.LogUploadListener mListener;
    /**
     * Set by release(); every track method and addPageLog return at once while it is true, but
     * forceUpload does not check it.
     */
    private boolean isRelease;
    private LogHandler mLogHandler;
    private HandlerThread mLogThread;
    private DBLogManager mDBLogManager;
    private DBPageLogManager mDBPageLogManager;
    private DBFailedLogManager mDBFailedLogManager;
    private UploadLogHelper mUploadLogHelper;
    /**
     * Network state filled in by dealNetwork. It is false until dealNetwork first runs, and in
     * this class only the initUnsafe paths call dealNetworkAfter; uploadLogs does nothing while it
     * is false.
     */
    private boolean isNetworkAvailable;
    private boolean isWiFi;
    private String mNetworkType;
    private String mSSID;
    /**
     * Logs added since the last upload pass; addLog() compares it with the configured minimum, and
     * uploadLogs resets it to zero.
     */
    private AtomicInteger mLogCount;
    private Handler mMainThreadHandler;
    /**
     * Guards the page-log read, failed-log storage, and the check-then-send of retry and page-path
     * delay messages, which happen from several threads.
     */
    private final Object lockObject = new Object();
    private DBMediaLogManager mDBMediaLogManager;
    private Foreground.Binding listenerBinding;

    //页面轨迹
    private List<PageLog> mPagePathLogList = null;
    /**
     * True once a full trail of five pages has been sent; setPagePathLog ignores new pages until a
     * foreground reset or a delayed upload clears it.
     */
    private boolean isPagePathUploaded;
    /**
     * Name of the server from the most recent setPagePathLog call; upload is refused while it is
     * empty.
     */
    private String mPagePathServerKey = null;

    /**
     * Bound to Foreground in initPagePathLog and unbound in clear().
     */
    private Foreground.Listener mForegroundListener = new Foreground.Listener() {
        @Override
        public void onBecameForeground() {
            becameForegroundCheckPagePathParams();
        }

        @Override
        public void onBecameBackground() {
            becaseBackgroundCheckPagePathParams();
        }
    };

    static {
        SERIAL_EXECUTOR = new LogSerialExecutor();
    }

    /**
     * The log thread must be started before getLooper is called, because getLooper returns null
     * for a thread that has not started. The page-track message is queued before the upload
     * message, so page records left from earlier runs are merged into the event store before the
     * first upload pass reads it.
     */
    private YDLogManager() {
        if (mConfig == null) {
            throw new IllegalStateException(
                    "YDLogTracker.init() must be called.");
        }
        isRelease = false;
        mDBLogManager = new DBLogManager(mConfig.getContext());
        mDBFailedLogManager = new DBFailedLogManager(mConfig.getContext());
        mDBPageLogManager = new DBPageLogManager(mConfig.getContext());
        mDBMediaLogManager = new DBMediaLogManager(mConfig.getContext());
        mUploadLogHelper = new UploadLogHelper();
        mLogCount = new AtomicInteger();
        mMainThreadHandler = new MainThreadHandler();
        mLogThread = new HandlerThread("logThreadName", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        mLogThread.start();
        mLogHandler = new LogHandler(mLogThread.getLooper());
        mLogHandler.sendEmptyMessage(LogMsg.DO_PAGE_TRACK);
        mLogHandler.sendEmptyMessage(LogMsg.DO_UPLOAD_LOG);
        initPagePathLog();
    }

    /**
     * Reads the current network state once, then registers mNetworkReceiver so that dealNetwork
     * runs again on each connectivity broadcast.
     */
    private void dealNetworkAfter() {
        dealNetwork(mConfig.getContext());
        mConfig.getContext().registerReceiver(mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Double-checked locking: only the first caller inside the class lock builds the instance;
     * later calls return the volatile field without locking.
     */
    protected static YDLogManager getInstance() {
        if (mYDLogManager == null) {
            synchronized (YDLogManager.class) {
                if (mYDLogManager == null) {
                    mYDLogManager = new YDLogManager();
                }
            }
        }
        return mYDLogManager;
    }

    /**
     * The calling thread must have a Looper. The idle handler returns false, so Android removes it
     * after one run and the manager is built just once, when the queue first has no pending work.
     */
    protected static void init(LogConfig logConfig) {
        mConfig = logConfig;
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                getInstance();
                return false;
            }
        });
    }

    /**
     * Uses whatever mConfig already holds; unlike init, it also starts network tracking through
     * dealNetworkAfter.
     */
    protected static void initUnsafe() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                getInstance().dealNetworkAfter();
                return false;
            }
        });
    }

    protected static void initUnsafe(LogConfig logConfig) {
        mConfig = logConfig;
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                getInstance().dealNetworkAfter();
                return false;
            }
        });
    }

    protected static LogConfig getLogConfig() {
        return mConfig;
    }

    protected static void setLogUploadListener(
            YDLogTracker.LogUploadListener listener) {
        mListener = listener;
    }

    /**
     * Adds extra fields directly to the caller's map, then serializes it and sends it down the
     * non-media path.
     */
    protected void trackEvent(String serverName, Map<String, String> log) {
        if (isRelease) {
            return;
        }
        addExtraInfoToLog(log);
        String logStr = LogStatsJson.getString(log, Map.class);
        Logcat.d(TAG, logStr);
        trackEvent(serverName, logStr, false);
    }

    protected void trackEvent(String serverName, JSONObject log) {
        if (isRelease) {
            return;
        }
        addExtraInfoToLog(log);
        String logStr = log.toString();
        Logcat.d(TAG, logStr);
        trackEvent(serverName, logStr, false);
    }

    @Deprecated
    protected void trackMediaEvent(String serverName, Map<String, String> log) {
        if (isRelease) {
            return;
        }
        addExtraInfoToLog(log);
        String logStr = LogStatsJson.getString(log, Map.class);
        Logcat.d(TAG, logStr);
        trackEvent(serverName, logStr, true);
    }

    /**
     * Same as trackMediaEvent; media events skip the debug-mode shortcut and go to the media
     * store.
     */
    protected void trackMediaEventNew(String serverName, Map<String, String> log) {
        if (isRelease) {
            return;
        }
        addExtraInfoToLog(log);
        String logStr = LogStatsJson.getString(log, Map.class);
        Logcat.d(TAG, logStr);
        trackEvent(serverName, logStr, true);
    }

    /**
     * In debug mode an ordinary event is uploaded at once and never stored. Otherwise the bundle
     * carries the text, the server name and the media flag to LogHandler's SAVE_LOG case.
     */
    private void trackEvent(String serverName, String logStr, boolean isMediaEvent) {
        //媒体事件不受debug模式影响
        if (!isMediaEvent && mConfig.isDebugMode()) {
            trackEventOnDebug(serverName, logStr);
        } else {
            Message msg = Message.obtain();
            msg.what = LogMsg.SAVE_LOG;
            Bundle bundle = new Bundle();
            bundle.putBoolean("media_log", isMediaEvent);
            bundle.putString("log", logStr);
            bundle.putString("server", serverName);
            msg.setData(bundle);
            mLogHandler.sendMessage(msg);
        }
    }

    /**
     * Wraps the single serialized log in brackets to form a one-element JSON array and uploads it
     * at once, skipping the database. An unknown server name gives null, which uploadLogs drops.
     */
    protected void trackEventRealTime(String serverName, Map<String, String> log) {
        if (isRelease) {
            return;
        }
        addExtraInfoToLog(log);
        String logStr = LogStatsJson.getString(log, Map.class);
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(logStr).append("]");
        logStr = builder.toString();
        Server server = getLogConfig().getServers().get(serverName);
        uploadLogs(server, logStr, 1);
    }

    /**
     * Sends the given string unchanged as a batch of one, skipping the database.
     */
    protected void trackEventOnDebug(String serverName, String logStr) {
        if (isRelease) {
            return;
        }

        Server server = getLogConfig().getServers().get(serverName);
        uploadLogs(server, logStr, 1);
    }

    protected void trackPageEvent() {
        if (isRelease) {
            return;
        }
        mLogHandler.sendEmptyMessage(LogMsg.DO_PAGE_TRACK);
    }

    /**
     * 添加页面事件
     *
     * @param pageLog 页面实体类
     */
    protected void addPageLog(PageLog pageLog) {
        if (isRelease) {
            return;
        }
        if (pageLog.getExtraParams() == null) {
            pageLog.setExtraParams(new HashMap<String, String>());
        }
        addExtraInfoToLog(pageLog.getExtraParams());
        Logcat.d(TAG, "pageName:" + pageLog.getPageName() + "  startTime:" + pageLog.getStartTime() + "  endTime:" + pageLog.getEndTime());
        Message msg = Message.obtain();
        msg.what = LogMsg.DO_ADD_PAGE_LOG;
        Bundle bundle = new Bundle();
        bundle.putParcelable("log", pageLog);
        msg.setData(bundle);
        mLogHandler.sendMessage(msg);
        if (mConfig.isDebugMode()) {
            mLogHandler.sendEmptyMessage(LogMsg.DO_PAGE_TRACK);
        }
    }

    protected void forceUpload() {
        mLogHandler.sendEmptyMessage(LogMsg.DO_UPLOAD_LOG);
    }

    /**
     * Both messages go to the same handler, so the final upload pass runs before DO_RELEASE
     * removes the timers and starts teardown.
     */
    protected void release() {
        //置空之后，所有外部接口不接受输入
        isRelease = true;
        mLogHandler.sendEmptyMessage(LogMsg.DO_UPLOAD_LOG);
        mLogHandler.sendEmptyMessage(LogMsg.DO_RELEASE);
    }

    private void dispatchListener() {
        // Read into a local so a clear() on another thread that nulls mListener cannot cause a
        // null dereference between the check and the call.
        YDLogTracker.LogUploadListener listener = mListener;
        if (listener != null) {
            listener.onUpload();
        }
    }

    //页面事件
    private void trackPageLog() {
        synchronized (lockObject) {
            Map<String, List<PageLog>> pageLogMap = mDBPageLogManager.getPageLogs();
            for (String server : pageLogMap.keySet()) {
                List<PageLog> pageLogList = pageLogMap.get(server);
                int pageLogSize = pageLogList.size();
                // The inner loop moves i forward, so when it breaks, i points at the first record
                // not merged, which starts the next session.
                int i = 0;
                while (i < pageLogSize) {
                    PageLog firstPageLog = pageLogList.get(i);
                    // Duration adds only the time spent on each record, so gaps between merged
                    // records are not counted, while onEnd moves to the last merged record's end.
                    firstPageLog.setDuration(firstPageLog.getEndTime() - firstPageLog.getStartTime());
                    while (true) {
                        ++i;
                        if (i < pageLogSize && pageLogList.get(i).getPageName().equals(firstPageLog.getPageName())) {
                            //根据同一页面是否连续加起来，判断是否同一session
                            boolean isSameSession = pageLogList.get(i).getStartTime() - firstPageLog.getEndTime() < mConfig.getPageSessionContinueMillis();
                            if (isSameSession) {
                                firstPageLog.setDuration(firstPageLog.getDuration() + (pageLogList.get(i).getEndTime() - pageLogList.get(i).getStartTime()));
                                firstPageLog.setEndTime(pageLogList.get(i).getEndTime());
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("page", firstPageLog.getPageName());
                    paramsMap.put("onStart", String.valueOf(firstPageLog.getStartTime()));
                    paramsMap.put("onEnd", String.valueOf(firstPageLog.getEndTime()));
                    paramsMap.put("duration", String.valueOf(firstPageLog.getDuration()));
                    if (firstPageLog.getExtraParams() != null) {
                        // Extra params are copied after the fixed keys, so an extra param with the
                        // same name replaces page, onStart, onEnd or duration.
                        paramsMap.putAll(firstPageLog.getExtraParams());
                    }
                    addLog(LogStatsJson.getString(paramsMap, Map.class), server);
                }
            }
        }
    }

    /**
     * Records with empty text or an empty server key are dropped without counting. Each stored
     * record goes through addLog() to decide when to upload.
     */
    private void addLog(String logStr, String server) {
        if (!TextUtils.isEmpty(logStr) && !TextUtils.isEmpty(server)) {
            mDBLogManager.addLog(logStr, server);
            addLog();
        }
    }

    private void addMediaLog(String logStr, String server) {
        if (!TextUtils.isEmpty(logStr) && !TextUtils.isEmpty(server)) {
            mDBMediaLogManager.addMediaLog(logStr, server);
            addLog();
        }
    }

    /**
     * In debug mode every stored log starts an upload. Otherwise, with a minimum of 20, the 20th
     * log since the last pass uploads at once when online. Below that, one delayed pass is
     * scheduled only if none is pending, using the WiFi or mobile interval. While offline nothing
     * is scheduled and the count keeps rising.
     */
    private void addLog() {
        if (mConfig.isDebugMode()) {
            mLogHandler.sendEmptyMessage(LogMsg.DO_UPLOAD_LOG);
            return;
        }
        if (mLogCount.incrementAndGet() >= mConfig.getUploadMinNum() && isNetworkAvailable) {
            mLogHandler.sendEmptyMessage(LogMsg.DO_UPLOAD_LOG);
        } else if (!mLogHandler.hasMessages(LogMsg.DO_UPLOAD_LOG) && isNetworkAvailable) {
            if (isWiFi) {
                mLogHandler.sendEmptyMessageDelayed(LogMsg.DO_UPLOAD_LOG, mConfig.getWIFIUploadIntervalMillis());
            } else {
                mLogHandler.sendEmptyMessageDelayed(LogMsg.DO_UPLOAD_LOG, mConfig.getGPRSUploadIntervalMillis());
            }
        }
    }

    /**
     * When offline it returns before resetting the count. Otherwise it resets the count, notifies
     * the listener on the main thread and cancels pending delayed passes, then groups the batch by
     * serialized Server key.
     */
    private void uploadLogs() {
        if (!isNetworkAvailable) {
            Logcat.d(TAG, "network is not available");
            return;
        }
        mLogCount.set(0);
        mMainThreadHandler.sendEmptyMessage(LogMsg.DISPATCH_LOG_UPLOAD);
        mLogHandler.removeMessages(LogMsg.DO_UPLOAD_LOG);
        Map<String, List<String>> logMgr = mDBLogManager.getBatchLogs();
        for (String key : logMgr.keySet()) {
            int logSize = logMgr.get(key).size();
            if (logSize > 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("[");
                // Joins the stored JSON texts into one array, e.g. {a} and {b} become [{a},{b}],
                // sent as one upload of logSize entries.
                for (int i = 0; i < logSize; i++) {
                    builder.append(logMgr.get(key).get(i));
                    if (i != logSize - 1) {
                        builder.append(",");
                    }
                }
                builder.append("]");
                uploadLogs(LogStatsJson.getObj(key, Server.class), builder.toString(), logSize);
            }
        }
        //上传媒体日志，最大上传10次
        uploadMediaLogs();
    }

    /**
     * Runs only on WiFi. Media logs are split into chunks of the server's item limit, with at most
     * 10 uploads per server. For example, 25 logs with a limit of 10 gives ceil(2.5) = 3 uploads
     * of 10, 10 and 5. A limit of Integer.MAX_VALUE gives one upload holding the whole group.
     */
    private void uploadMediaLogs() {
        if (!isWiFi) {
            return;
        }
        Map<String, List<String>> logMgr = mDBMediaLogManager.getMediaLogs(10);
        for (String key : logMgr.keySet()) {
            int logSize = logMgr.get(key).size();
            if (logSize > 0) {
                Server server = LogStatsJson.getObj(key, Server.class);
                if (server == null) {
                    continue;
                }
                int uploadMaxItems = server.getMaxItemsWhenUpload();
                //上传次数
                int times = uploadMaxItems == Integer.MAX_VALUE ? 1 : (int) Math.ceil(logSize * 1.0 / uploadMaxItems);

                // Polling a queue means each chunk picks up where the previous one stopped.
                Queue<String> mQueue = new LinkedList<>(logMgr.get(key));
                for (int i = 0; i < times && i < 10; i++) {
                    if (mQueue.isEmpty()) {
                        break;
                    }
                    int batchSize = Math.min(mQueue.size(), uploadMaxItems);
                    StringBuilder builder = new StringBuilder("[");
                    for (int j = 0; j < logSize && j < uploadMaxItems; j++) {
                        if (!mQueue.isEmpty()) {
                            builder.append(mQueue.poll());
                            // A comma is added only when more entries remain and this is not the
                            // last slot of the chunk, so each chunk forms its own JSON array.
                            if (!mQueue.isEmpty() && j != logSize - 1 && j != uploadMaxItems - 1) {
                                builder.append(",");
                            }
                        }
                    }
                    builder.append("]");

                    uploadLogs(server, builder.toString(), batchSize);
                }
            }
        }
    }

    /**
     * Drops the upload when the server is null or the content is empty. The content is wrapped in
     * a FailedLog so that the same object can be stored for retry if the upload fails.
     */
    private void uploadLogs(Server server, String logStr, int logSize) {
        if (server == null || TextUtils.isEmpty(logStr))
            return;
        Logcat.d(TAG, "server: " + server.getUrl() + "  logContent: " + logStr + "  logSize: " + logSize);
        FailedLog failedLog = new FailedLog();
        failedLog.setLogServer(server);
        failedLog.setLogContent(logStr);
        failedLog.setLogCount(logSize);
        SERIAL_EXECUTOR.execute(new LogRunnable(failedLog));
    }

    /**
     * Reads up to 5 stored failed uploads. When none remain it cancels the retry timer; otherwise
     * it books the next retry ten minutes out before submitting these, so retries continue as long
     * as the read returns entries.
     */
    private void uploadFailedLogs() {
        List<FailedLog> failedLogs;
        synchronized (lockObject) {
            failedLogs = mDBFailedLogManager.getFailedLogs(5);
            if (failedLogs.size() == 0) {
                mLogHandler.removeMessages(LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG);
                return;
            } else {
                mLogHandler.sendEmptyMessageDelayed(LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG, LogMsg.UPLOAD_FAILED_LOG_INTERVAL);
            }
        }
        for (FailedLog failedLog : failedLogs) {
            SERIAL_EXECUTOR.execute(new LogRunnable(failedLog));
        }
    }

    /**
     * Quits the log thread, closes the database helper and unregisters the receiver, catching the
     * IllegalArgumentException Android throws when the receiver was never registered. It then
     * nulls the static fields so a later init builds a fresh instance, and unbinds the foreground
     * listener.
     */
    private void clear() {
        mLogThread.quit();
        DBHelper.closeHelper();
        if (mConfig != null) {
            try {
                mConfig.getContext().unregisterReceiver(mNetworkReceiver);
            } catch (IllegalArgumentException e) {
                Logcat.d(TAG, "network receiver was not registered");
            }
            mConfig = null;
        }
        mListener = null;
        mYDLogManager = null;
        if (listenerBinding != null) {
            listenerBinding.unbind();
        }
    }

    /**
     * 监听网络的改变:
     * 网络不可用时，移除日志上传请求
     * 网络可用时，查看是否为wifi环境
     */
    private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            dealNetwork(context);
        }

    };


    /**
     * mSSID takes the network class text, or the string "null" when that is null. When online it
     * starts a retry timer if none is pending and refreshes isWiFi. When offline it cancels
     * pending upload and retry messages, and isWiFi keeps its last value.
     */
    private void dealNetwork(Context context) {
        isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        mSSID = NetworkUtil.getNetworkClass(context);
        if (mSSID == null) {
            mSSID = "null";
        }
        mNetworkType = NetworkUtil.getNetworkType(context);
        if (isNetworkAvailable) {
            synchronized (lockObject) {
                if (!mLogHandler.hasMessages(LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG)) {
                    mLogHandler.sendEmptyMessageDelayed(LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG, LogMsg.UPLOAD_FAILED_LOG_INTERVAL);
                }
            }
            isWiFi = NetworkUtil.isWiFi(context);
        } else {
            mLogHandler.removeMessages(LogMsg.DO_UPLOAD_LOG);
            synchronized (lockObject) {
                mLogHandler.removeMessages(LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG);
            }
        }
    }

    /**
     * Overwrites network, ssid, date, op_time and abtest on each call. The event id is computed
     * after those fields and the default action are set, so it sees them. A missing or null userid
     * becomes an empty string.
     */
    private void addExtraInfoToLog(Map<String, String> log) {
        if (log == null) {
            return;
        }
        //添加网络、ssid
        log.put("network", mNetworkType);
        log.put("ssid", mSSID);
        long currentTime = System.currentTimeMillis();
        log.put("date", DateUtil.currentDateTime(currentTime));
        log.put("op_time", String.valueOf(currentTime));

        log.put("abtest", mConfig.getABTest());

        if (!log.containsKey("action")) {
            log.put("action", "default_action");
        }

        String generateStr = Utils.generatePGSId(log);
        if (generateStr != null) {
            log.put("pegasus_event_id", generateStr);
        }

        if(!log.containsKey("userid") || log.get("userid") == null){
            log.put("userid","");
       }
    }

    /**
     * JSON version of the map method. With org.json, putting a null value removes the key, so
     * network and ssid are left out while they are still null.
     */
    private void addExtraInfoToLog(JSONObject log) {
        if (log == null) {
            return;
        }
        try {
            //添加网络、ssid
            log.put("network", mNetworkType);
            log.put("ssid", mSSID);
            long currentTime = System.currentTimeMillis();
            log.put("date", DateUtil.currentDateTime(currentTime));
            log.put("op_time", String.valueOf(currentTime));

            log.put("abtest", mConfig.getABTest());

            if (!log.has("action")) {
                log.put("action", "default_action");
            }

            String eventId = Utils.generatePGSId(log);
            if(null != eventId){
                log.put("pegasus_event_id", eventId);
            }

            if(!log.has("userid") || log.get("userid") == null){
                log.put("userid","");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one batch using the config as it is when the task runs. On failure it raises the
     * retry count, stamps the retry date, stores the batch and starts a retry timer if none is
     * pending.
     */
    private class LogRunnable implements Runnable {

        final FailedLog failedLog;

        LogRunnable(FailedLog failedLog) {
            this.failedLog = failedLog;
        }

        @Override
        public void run() {
            UploadConfigModel up = new UploadConfigModel(failedLog, mConfig.getUploadTimeoutMillis(), mConfig.isDebugMode(), mConfig.getClientId(), mConfig.getAnalyzerProduct(), mConfig.getClientSecret());

            boolean isSuccess = mUploadLogHelper.uploadLog(up);
            if (!isSuccess) {
                failedLog.setLogRetryTimes(failedLog.getLogRetryTimes() + 1);
                failedLog.setLogRetryDate(DateUtil.currentDate());
                synchronized (lockObject) {
                    mDBFailedLogManager.addFailedLog(failedLog);
                    if (!mLogHandler.hasMessages(LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG)) {
                        mLogHandler.sendEmptyMessageDelayed(LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG, LogMsg.UPLOAD_FAILED_LOG_INTERVAL);
                    }

                }
            }
        }

    }

    /**
     * Handles every message sent to mLogHandler on the background log thread, so the stores it
     * calls from here are used one message at a time.
     */
    class LogHandler extends Handler {

        public LogHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {
                case LogMsg.DO_UPLOAD_LOG:
                    uploadLogs();
                    break;
                case LogMsg.SAVE_LOG:
                    bundle = msg.getData();
                    String log = bundle.getString("log");
                    // The server is looked up by name and serialized to JSON; that text is the
                    // database key that uploadLogs later turns back into a Server.
                    String serverStr = LogStatsJson.getString(mConfig.getServers().get(bundle.getString("server")), Server.class);
                    if (bundle.getBoolean("media_log", false)) {
                        addMediaLog(log, serverStr);
                    } else {
                        addLog(log, serverStr);
                    }
                    break;
                case LogMsg.DO_RELEASE:
                    //禁止正在进行的数据库操作
                    mLogHandler.removeMessages(LogMsg.DO_UPLOAD_LOG);
                    mLogHandler.removeMessages(LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG);
                    mLogHandler.removeMessages(LogMsg.DO_UPLOAD_PAGE_PATH_LOG);
                    SERIAL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            clear();
                        }
                    });
                    break;
                case LogMsg.DO_UPLOAD_INTERNET_FAILED_LOG:
                    uploadFailedLogs();
                    break;
                case LogMsg.DO_PAGE_TRACK:
                    trackPageLog();
                    break;
                case LogMsg.DO_ADD_PAGE_LOG:
                    bundle = msg.getData();
                    PageLog pageLog = bundle.getParcelable("log");
                    if (pageLog != null) {
                        mDBPageLogManager.addPageLog(pageLog);
                    }
                    break;
                case LogMsg.DO_UPLOAD_PAGE_PATH_LOG:
                    uploadPagePathLog();
                    break;
                case LogMsg.DO_UPLOAD_PAGE_PATH_LOG_DELAY:
                    uploadPagePathLogDelay();
                    break;
            }
        }
    }

    /**
     * Bound to the main Looper so that the upload listener is always called on the main thread.
     */
    class MainThreadHandler extends Handler {

        public MainThreadHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LogMsg.DISPATCH_LOG_UPLOAD:
                    dispatchListener();
                    break;
            }
        }
    }

    /*
     * 保存页面轨迹参数
     */
    synchronized void setPagePathLog(String server, PageLog log) {
        PageLog preLog;
        if (!isPagePathUploaded) {
            int size = mPagePathLogList.size();
            if (size <= 0) {
                log.setId(mPagePathLogList.size());
                mPagePathLogList.add(log);
            } else {
                preLog = mPagePathLogList.get(size - 1);
                if (preLog.getPageName().equals(log.getPageName())) {
                    return;
                } else {
                    log.setId(mPagePathLogList.size());
                    mPagePathLogList.add(log);
                }
            }

            mPagePathServerKey = server;
            if (mPagePathLogList.size() == 5) {
                sendPagePathLogMsg();
            }
        }
    }

    /*
     * 回到前台，若有待执行的延迟上传则取消，否则重置参数
     */
    private synchronized void becameForegroundCheckPagePathParams() {
        if (mLogHandler.hasMessages(LogMsg.DO_UPLOAD_PAGE_PATH_LOG_DELAY)) {
            mLogHandler.removeMessages(LogMsg.DO_UPLOAD_PAGE_PATH_LOG_DELAY);
        } else {
            isPagePathUploaded = false;
            if (mPagePathLogList != null) {
                mPagePathLogList.clear();
            }
        }
    }

    /*
     * 退到后台，延迟上传页面轨迹
     */
    private void becaseBackgroundCheckPagePathParams() {
        sendPagePathLogDelayMsg(DO_UPLOAD_PAGE_PATH_LOG_DELAY_TIME);
    }

    /*
     * 上传页面轨迹
     */
    private synchronized void uploadPagePathLog() {
        if (isCanUploadPagePath()) {
            String logContent = pagePathToString(mPagePathLogList);
            Server server = mConfig.getServers().get(mPagePathServerKey);
            uploadLogs(server, logContent, mPagePathLogList.size());
            mPagePathLogList.clear();
            isPagePathUploaded = true;
        }
    }

    /*
     * 上传页面轨迹延迟
     */
    private synchronized void uploadPagePathLogDelay() {
        if (isCanUploadPagePath()) {
            String logContent = pagePathToString(mPagePathLogList);
            Server server = mConfig.getServers().get(mPagePathServerKey);
            uploadLogs(server, logContent, mPagePathLogList.size());
        }
        mPagePathLogList.clear();
        isPagePathUploaded = false;
    }

    /**
     * Cancels any pending delayed upload before queuing the immediate one, under lockObject like
     * the other check-then-send steps.
     */
    public void sendPagePathLogMsg() {
        synchronized (lockObject) {
            if (mLogHandler.hasMessages(LogMsg.DO_UPLOAD_PAGE_PATH_LOG_DELAY)) {
                mLogHandler.removeMessages(LogMsg.DO_UPLOAD_PAGE_PATH_LOG_DELAY);
            }
            mLogHandler.sendEmptyMessage(LogMsg.DO_UPLOAD_PAGE_PATH_LOG);
        }
    }

    public void sendPagePathLogDelayMsg(long do_upload_page_path_log_delay_time) {
        synchronized (lockObject) {
            if (!mLogHandler.hasMessages(LogMsg.DO_UPLOAD_PAGE_PATH_LOG_DELAY)) {
                mLogHandler.sendEmptyMessageDelayed(LogMsg.DO_UPLOAD_PAGE_PATH_LOG_DELAY, do_upload_page_path_log_delay_time);
            }
        }
    }

    /*
     * 检测参数是否合法，合法则返回true，否则返回false
     */
    private boolean isCanUploadPagePath() {
        //没有上传、数组中含有未上传页面轨迹节点且server不为空，即为可上传
        return !isPagePathUploaded && mPagePathLogList.size() > 0 && !TextUtils.isEmpty(mPagePathServerKey);
    }

    /*
     * 数据转string，去掉server和extra——params字段
     */
    private String pagePathToString(List<PageLog> pagePathLogList) {
        for (PageLog pLog : pagePathLogList){
            pLog.setExtraParams(null);
            pLog.setLogServer(null);
        }
        return "[{\"pagePath\":" + LogStatsJson.getString(pagePathLogList, PageLog.class) + "}]";
    }

    /*
     * 初始化相关参数及监听器
     */
    private void initPagePathLog() {
        mPagePathLogList = new ArrayList<>();
        isPagePathUploaded = false;
        Foreground.init((Application) mConfig.getContext().getApplicationContext());
        listenerBinding = Foreground.get().addListener(mForegroundListener);
    }

    /*
     * 日志线程及主线程消息类型
     */
    private static final class LogMsg {
        static final int DO_UPLOAD_LOG = 1;
        static final int SAVE_LOG = 2;
        static final int DO_UPLOAD_INTERNET_FAILED_LOG = 3;
        static final int DISPATCH_LOG_UPLOAD = 4;
        static final int DO_RELEASE = 5;
        static final int DO_ADD_PAGE_LOG = 6;
        static final int DO_PAGE_TRACK = 7;
        static final int DO_UPLOAD_PAGE_PATH_LOG = 8;
        static final int DO_UPLOAD_PAGE_PATH_LOG_DELAY = 9;
        static final long UPLOAD_FAILED_LOG_INTERVAL = 600000L;
    }

}
