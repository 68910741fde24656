/*
 * Shared tuning values and fixed strings for the logging library: upload intervals and batch
 * limits, retry caps, request signing fields, page-session timing, database and server keys, and
 * media upload size caps.
 */
package com.youdao.pgslog.constant;

public class Constant {

    // threading
    public static final String LOG_THREAD_NAME  = "logThreadName";

    // log upload
    public static final int LOG_UPLOAD_INTERVAL_WIFI  = 10 * 60 * 1000;
    /**
     * Each interval is written as minutes × 60 × 1000; this one evaluates to 1,200,000, twice the
     * Wi-Fi value of 600,000.
     */
    public static final int LOG_UPLOAD_INTERVAL_GPRS  = 20 * 60 * 1000;
    public static final int LOG_UPLOAD_TIMEOUT        = 10 * 1000;
    public static final int LOG_UPLOAD_MIN_NUM        = 50;
    public static final int SERVER_MAX_UPLOAD_TIMES_EACH_TIME = 10;
    public static final int FAILED_LOG_UPLOAD_INTERVAL       = 10 * 60 * 1000;
    /**
     * 500 × 1024 × 1024 = 524,288,000; the product is computed in int arithmetic, fits below
     * Integer.MAX_VALUE, and is then widened to long.
     */
    public static final long DATABASE_MAX_BYTES = 500 *  1024  * 1024;//500M
    // failed log upload
    public static final int FAILED_LOG_RETRY_TIMES      = 10;

    // verify
    public static final String UPLOAD_CLIENT_SECRET     = "YOUR_CLIENT_SECRET";
    public static final String UPLOAD_VERIFY_VERSION = "v1";
    public static final int UPLOAD_SUCCESS_CODE = 200;
    public static final int UPLOAD_DENY_CODE    = 401;
    public static final String CLIENT_NAME     = "android";
    public static final String CLIENT_ID = "1";
    // page
    public static final int PAGE_CONTINUE_SESSION_INTERVAL = 30 * 1000;
    public static final String DEFAULT_PAGE_ACTION = "page";
    public static final String DEFAULT_ACTION = "default_action";

    public static final int FAILED_LOG_NUM = 5;

    /**
     * The action string of Android's connectivity-change broadcast.
     */
    public static final String NETWORK_CHANGE_FILTER = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Address the default server's batches go to. Not final, so a test can point it at a local
     * server before building the LogConfig.
     */
    public static String LOG_SERVER_URL = "https://log.example/batchLog";

    /**
     * Database file and server-key names; DBHelper takes its file name from the log config rather
     * than reading this field directly.
     */
    public static final String DB_NAME = "com_youdao_logstats.db";
    public static final String DEFAULT_SERVER_KEY = "com.youdao.logstats.default_server";
    public static final String MEDIA_SERVER_KEY = "com.youdao.logstats.media_server";
    public static final String MEDIA_SERVER_KEY_NEW = "com.youdao.logstats.media_server_new";
    /**
     * 2 × 1024 × 1024 = 2,097,152 bytes.
     */
    public static final long MEDIA_FILE_UPLOAD_MAX_BYTES = 2 * 1024 * 1024; // 文件大小上限 2M
    public static final int MEDIA_FILE_CACHE_MAX_ITEMS = 50; //最多记录50 条
}
