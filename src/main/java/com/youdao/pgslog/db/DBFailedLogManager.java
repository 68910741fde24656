/*
 * Stores failed log uploads in the failedLog table and hands them back for retry. addFailedLog
 * turns the target Server into a string with LogStatsJson and inserts one row. getFailedLogs reads
 * up to a given count of rows still within today's retry allowance, rebuilds FailedLog objects
 * with the Server parsed back, and deletes those same rows in one transaction, so each row is
 * handed out once. Both go through the DBHelper singleton, whose first creation reads
 * YDLogTracker's log config, and getFailedLogs reads that config for the daily retry limit.
 */
package com.youdao.pgslog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.youdao.pgslog.manager.YDLogTracker;
import com.youdao.pgslog.model.FailedLog;
import com.youdao.pgslog.model.Server;
import com.youdao.pgslog.util.DateUtil;
import com.youdao.pgslog.util.LogStatsJson;

import java.util.ArrayList;
import java.util.List;

public class DBFailedLogManager {

    /**
     * Only used to reach the DBHelper singleton.
     */
    private Context mContext;

    public DBFailedLogManager(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the new row id, or -1 for a null argument, a failed insert or any exception, which
     * is printed rather than thrown.
     */
    public long addFailedLog(FailedLog failedLog) {
        if (failedLog == null) {
            return -1;
        }

        try{
            ContentValues values = new ContentValues();
            values.put(DBContract.FailedLogEntry.LOG_CONTENT, failedLog.getLogContent());
            values.put(DBContract.FailedLogEntry.LOG_SERVER, LogStatsJson.getString(failedLog.getLogServer(), Server.class));
            values.put(DBContract.FailedLogEntry.LOG_RETRY_TIMES, failedLog.getLogRetryTimes());
            values.put(DBContract.FailedLogEntry.LOG_RETRY_DATE, failedLog.getLogRetryDate());
            values.put(DBContract.FailedLogEntry.LOG_COUNT, failedLog.getLogCount());
            SQLiteDatabase db = DBHelper.getInstance(mContext).getWritableDatabase();
            long ret = db.insert(DBContract.FailedLogEntry.TABLE_NAME, null, values);
            return ret;
        }catch (Exception e){
            e.printStackTrace();
        }

        return -1;
    }

    public List<FailedLog> getFailedLogs(int count) {
        // Start 0 covers every row, since AUTOINCREMENT ids begin at 1.
        return getFailedLogs(0, count);
    }

    /**
     * Rows with _id greater than start, at most count of them, are returned and removed; an empty
     * list means nothing qualified or an error occurred before any row was read.
     */
    public List<FailedLog> getFailedLogs(int start, int count) {
        List<FailedLog> list = new ArrayList<FailedLog>();
        SQLiteDatabase db = null;
        try {
            db = DBHelper.getInstance(mContext).getWritableDatabase();
            // The read and the delete share one transaction, so the rows are removed only if the
            // whole step reaches setTransactionSuccessful.
            db.beginTransaction();
            // 取出当日重试次数未超限的失败日志，取出后从表中删除
            String selection = String.format("select * from %s where %s > %d and " +
                            "(%s < '%s' or (%s = '%s' and %s < %d )) limit %d ",
                    DBContract.FailedLogEntry.TABLE_NAME,
                    DBContract.FailedLogEntry._ID,
                    start,
                    DBContract.FailedLogEntry.LOG_RETRY_DATE,
                    DateUtil.currentDate(),
                    DBContract.FailedLogEntry.LOG_RETRY_DATE,
                    DateUtil.currentDate(),
                    DBContract.FailedLogEntry.LOG_RETRY_TIMES,
                    YDLogTracker.getLogConfig().getDailyRetryTimes(),
                    count);
            // Example with a daily limit of 3: a row dated before today qualifies whatever its
            // retry count; a row dated today qualifies with 2 retries but not with 3.
            Cursor c = db.rawQuery(selection, null);
            if (c != null && c.getCount() > 0) {
                StringBuilder whereNotIn = new StringBuilder("(");
                try {
                    while (c.moveToNext()) {
                        int id = c.getInt(c.getColumnIndex(DBContract.FailedLogEntry._ID));
                        whereNotIn.append(id);
                        // isLast keeps a trailing comma out, so ids 4 and 7 become (4,7).
                        if (!c.isLast()) {
                            whereNotIn.append(",");
                        }
                        FailedLog log = new FailedLog();
                        log.setId(id);
                        log.setLogContent(c.getString(c.getColumnIndex(DBContract.FailedLogEntry.LOG_CONTENT)));
                        log.setLogRetryDate(c.getString(c.getColumnIndex(DBContract.FailedLogEntry.LOG_RETRY_DATE)));
                        log.setLogRetryTimes(c.getInt(c.getColumnIndex(DBContract.FailedLogEntry.LOG_RETRY_TIMES)));
                        log.setLogServer(LogStatsJson.getObj(c.getString(c.getColumnIndex(DBContract.FailedLogEntry.LOG_SERVER)), Server.class));
                        log.setLogCount(c.getInt(c.getColumnIndex(DBContract.FailedLogEntry.LOG_COUNT)));
                        list.add(log);
                    }
                    whereNotIn.append(")");
                } finally {
                    c.close();
                }
                // Deletes exactly the ids just read; whereNotIn is used here as the list for an in
                // clause.
                StringBuilder delete = new StringBuilder("delete from ").append(DBContract.FailedLogEntry.TABLE_NAME)
                        .append(" where ").append(DBContract.FailedLogEntry._ID).append(" in ")
                        .append(whereNotIn);
                db.execSQL(delete.toString());
                db.setTransactionSuccessful();
            } else if (c != null) {
                c.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Any exception skips setTransactionSuccessful, so endTransaction rolls the delete
            // back and the rows stay for a later call.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }

        return list;
    }


}
