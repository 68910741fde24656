/*
 * Persists page visits as rows of page name, start and end time, server key and extra parameters
 * as JSON text. getPageLogs reads every row back as a PageLog, grouped by server in id order, and
 * deletes the rows read in the same transaction. Times are stored as text and parsed with
 * Long.parseLong, and the parameters go through LogStatsJson in both directions. Errors are
 * printed and give -1, or a possibly partial map with the rows kept.
 */
package com.youdao.pgslog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.youdao.pgslog.model.PageLog;
import com.youdao.pgslog.util.LogStatsJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores page visits until they are merged into page logs, grouped by server.
 */
public class DBPageLogManager {

    private Context mContext;

    public DBPageLogManager(Context context) {
        this.mContext = context;
    }

    public long addPageLog(PageLog pageLog) {
        try {
            ContentValues values = new ContentValues();
            values.put(DBContract.PageLogEntry.PAGE_NAME, pageLog.getPageName());
            // Times are written as decimal text, and getPageLogs parses them back with
            // Long.parseLong, so these columns must hold plain digits.
            values.put(DBContract.PageLogEntry.START_TIME, String.valueOf(pageLog.getStartTime()));
            values.put(DBContract.PageLogEntry.END_TIME, String.valueOf(pageLog.getEndTime()));
            values.put(DBContract.PageLogEntry.LOG_SERVER, pageLog.getLogServer());
            // The extra parameters are stored as JSON text from LogStatsJson and parsed back into
            // a HashMap in getPageLogs.
            values.put(DBContract.PageLogEntry.PARAMS, LogStatsJson.getString(pageLog.getExtraParams(), Map.class));
            SQLiteDatabase db = DBHelper.getInstance(mContext).getWritableDatabase();
            // Returns the new row id, or -1 if SQLite rejects the row; an exception also gives -1
            // below.
            return db.insert(DBContract.PageLogEntry.TABLE_NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns every stored visit in insertion order, keyed by its server JSON, and deletes them.
     */
    @SuppressWarnings("unchecked")
    public Map<String, List<PageLog>> getPageLogs() {
        // Insertion order of servers follows their first row, so the oldest group comes first.
        Map<String, List<PageLog>> logs = new LinkedHashMap<String, List<PageLog>>();
        SQLiteDatabase db = null;
        try {
            db = DBHelper.getInstance(mContext).getWritableDatabase();
            db.beginTransaction();
            long maxId = -1;
            Cursor c = db.query(DBContract.PageLogEntry.TABLE_NAME, null, null, null, null, null,
                    DBContract.PageLogEntry._ID + " ASC");
            try {
                while (c.moveToNext()) {
                    maxId = c.getLong(c.getColumnIndexOrThrow(DBContract.PageLogEntry._ID));
                    PageLog log = new PageLog();
                    // The row id is kept on the PageLog, narrowed to int.
                    log.setId((int) maxId);
                    log.setPageName(c.getString(c.getColumnIndexOrThrow(DBContract.PageLogEntry.PAGE_NAME)));
                    // A value that does not parse as a long, null included, throws here. That
                    // skips the delete and rolls back the whole read.
                    log.setStartTime(Long.parseLong(c.getString(c.getColumnIndexOrThrow(DBContract.PageLogEntry.START_TIME))));
                    log.setEndTime(Long.parseLong(c.getString(c.getColumnIndexOrThrow(DBContract.PageLogEntry.END_TIME))));
                    log.setLogServer(c.getString(c.getColumnIndexOrThrow(DBContract.PageLogEntry.LOG_SERVER)));
                    String params = c.getString(c.getColumnIndexOrThrow(DBContract.PageLogEntry.PARAMS));
                    // A NULL params column is skipped, so no parse is attempted on it.
                    if (params != null) {
                        log.setExtraParams(LogStatsJson.getObj(params, HashMap.class));
                    }
                    // Grouping uses the server read back from the row. A null server is a valid
                    // LinkedHashMap key and forms its own group.
                    List<PageLog> list = logs.get(log.getLogServer());
                    if (list == null) {
                        list = new ArrayList<PageLog>();
                        logs.put(log.getLogServer(), list);
                    }
                    list.add(log);
                }
            } finally {
                c.close();
            }
            // Only rows with an id up to the last one read are deleted. With an empty table maxId
            // is -1 and nothing is removed.
            db.delete(DBContract.PageLogEntry.TABLE_NAME, DBContract.PageLogEntry._ID + " <= ?",
                    new String[]{String.valueOf(maxId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Unless every step above succeeded, endTransaction rolls back and the visits stay for
            // the next call.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
        return logs;
    }
}
