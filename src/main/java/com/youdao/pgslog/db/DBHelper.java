/*
 * Owns the library's SQLite database through one shared SQLiteOpenHelper. getInstance lazily
 * builds it on the application context with the file name from YDLogTracker's log config, so that
 * config must exist first; closeHelper closes it and clears the reference so the next getInstance
 * opens a fresh one. onCreate builds the log, failedLog, pageLog and mediaLog tables, and
 * onUpgrade drops all four and rebuilds them.
 */
package com.youdao.pgslog.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.youdao.pgslog.manager.YDLogTracker;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * AUTOINCREMENT keeps ids rising and never reuses a deleted one, which the _id > start filter
     * in DBFailedLogManager.getFailedLogs depends on.
     */
    private static final String CREATE_TABLE_LOG =
            "CREATE TABLE " + DBContract.LogEntry.TABLE_NAME + "(" +
                    DBContract.LogEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    DBContract.LogEntry.LOG_CONTENT + " TEXT, " +
                    DBContract.LogEntry.LOG_SERVER + " TEXT )";

    private static final String UPDATE_TABLE_LOG = "DROP TABLE IF EXISTS " + DBContract.LogEntry.TABLE_NAME;

    private static final String CREATE_TABLE_FAILED_LOG =
             "CREATE TABLE " + DBContract.FailedLogEntry.TABLE_NAME + "(" +
                    DBContract.FailedLogEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    DBContract.FailedLogEntry.LOG_CONTENT + " TEXT, " +
                    DBContract.FailedLogEntry.LOG_COUNT + " INTEGER, " +
                    DBContract.FailedLogEntry.LOG_SERVER + " TEXT, " +
                    DBContract.FailedLogEntry.LOG_RETRY_TIMES + " INTEGER, " +
                    DBContract.FailedLogEntry.LOG_RETRY_DATE + " TEXT )";

    private static final String UPDATE_TABLE_FAILED_LOG =
            "DROP TABLE IF EXISTS " + DBContract.FailedLogEntry.TABLE_NAME;

    private static final String CREATE_TABLE_PAGE_LOG =
            "CREATE TABLE " + DBContract.PageLogEntry.TABLE_NAME + "(" +
                    DBContract.PageLogEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    DBContract.PageLogEntry.PAGE_NAME + " TEXT, " +
                    DBContract.PageLogEntry.START_TIME + " TEXT, " +
                    DBContract.PageLogEntry.END_TIME + " TEXT, " +
                    DBContract.PageLogEntry.LOG_SERVER + " TEXT, " +
                    DBContract.PageLogEntry.PARAMS + " TEXT )";

    private static final String UPDATE_TABLE_PAGE_LOG =
            "DROP TABLE IF EXISTS " + DBContract.PageLogEntry.TABLE_NAME;
    private static final String CREATE_TABLE_MEDIA_LOG =
            "CREATE TABLE " + DBContract.MediaLogEntry.TABLE_NAME + "(" +
                    DBContract.MediaLogEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    DBContract.MediaLogEntry.LOG_CONTENT + " TEXT, " +
                    DBContract.MediaLogEntry.LOG_SERVER + " TEXT )";

    private static final String UPDATE_TABLE_MEDIA_LOG = "DROP TABLE IF EXISTS " + DBContract.MediaLogEntry.TABLE_NAME;

    /**
     * Read and written only inside the two synchronized static methods, which share the class
     * lock.
     */
    private static DBHelper sHelper;

    private DBHelper(Context context){
        super(context, YDLogTracker.getLogConfig().getLogDBName(), null, DBContract.DB_VERSION);
    }

    public synchronized static DBHelper getInstance(Context context) {
        if(sHelper == null) {
            // The application context is used so the long-lived singleton does not hold on to
            // whatever context the caller passed.
            Context applicationContext = context.getApplicationContext();
            sHelper = new DBHelper(applicationContext);
        }
        return sHelper;
    }

    public synchronized static void closeHelper() {
        // Calling this when nothing is open does nothing.
        if(sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_LOG);
        db.execSQL(CREATE_TABLE_FAILED_LOG);
        db.execSQL(CREATE_TABLE_PAGE_LOG);
        db.execSQL(CREATE_TABLE_MEDIA_LOG);
    }

    /**
     * Ignores oldVersion and newVersion: any version change discards every stored log, failed log,
     * page log and media log, then onCreate rebuilds empty tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(UPDATE_TABLE_LOG);
        db.execSQL(UPDATE_TABLE_FAILED_LOG);
        db.execSQL(UPDATE_TABLE_PAGE_LOG);
        db.execSQL(UPDATE_TABLE_MEDIA_LOG);
        // Dropping first is needed because the CREATE TABLE statements have no IF NOT EXISTS and
        // would fail on tables that still exist.
        onCreate(db);
    }
}
