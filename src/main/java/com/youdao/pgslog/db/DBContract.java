/*
 * Schema names for the four SQLite tables that DBHelper creates: pending logs, failed logs
 * awaiting retry, page visits and media logs, each with the _id column from BaseColumns.
 */
package com.youdao.pgslog.db;

import android.provider.BaseColumns;

public final class DBContract {

    /**
     * Passed to SQLiteOpenHelper; raising it makes DBHelper.onUpgrade drop and recreate every
     * table, discarding stored rows.
     */
    public static final int DB_VERSION = 3;

    public static class LogEntry implements BaseColumns {
        public static final String TABLE_NAME = "log";
        public static final String LOG_CONTENT = "logContent";
        public static final String LOG_SERVER = "logServer";
    }

    public static class FailedLogEntry implements BaseColumns {
        public static final String TABLE_NAME = "failedLog";
        public static final String LOG_CONTENT = "logContent";
        public static final String LOG_COUNT = "logCount";
        public static final String LOG_SERVER = "logServer";
        public static final String LOG_RETRY_TIMES = "logRetryTimes";
        /**
         * Stored as text and compared as text against DateUtil.currentDate() when failed logs are
         * picked for retry.
         */
        public static final String LOG_RETRY_DATE = "logRetryDate";
    }

    public static class PageLogEntry implements BaseColumns {
        public static final String TABLE_NAME = "pageLog";
        public static final String PAGE_NAME = "pageName";
        public static final String START_TIME = "startTime";
        public static final String END_TIME = "endTime";
        public static final String LOG_SERVER = "logServer";
        public static final String PARAMS = "params";
    }

    public static class MediaLogEntry implements BaseColumns {
        public static final String TABLE_NAME = "mediaLog";
        public static final String LOG_CONTENT = "logContent";
        public static final String LOG_SERVER = "logServer";
    }
}
