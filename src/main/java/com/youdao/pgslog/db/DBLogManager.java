/*
 * Wraps one SQLite log table. addLog inserts a row of content and server key. getBatchLogs reads
 * every row in id order, groups them by server and deletes them in the same transaction. Errors
 * are printed and swallowed. Callers then get -1 from addLog, or from getBatchLogs a possibly
 * partial map while the rows stay stored.
 */
package com.youdao.pgslog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores logs waiting for upload and hands them back grouped by server.
 */
public class DBLogManager {

    private Context mContext;

    public DBLogManager(Context context) {
        this.mContext = context;
    }

    public long addLog(String logContent, String server) {
        try {
            ContentValues values = new ContentValues();
            values.put(DBContract.LogEntry.LOG_CONTENT, logContent);
            values.put(DBContract.LogEntry.LOG_SERVER, server);
            SQLiteDatabase db = DBHelper.getInstance(mContext).getWritableDatabase();
            // insert returns the new row id, or -1 when SQLite rejects the row; an exception also
            // ends in -1 below.
            return db.insert(DBContract.LogEntry.TABLE_NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns every stored log, in insertion order, keyed by its server JSON. Returned rows are
     * deleted: a failed upload keeps them in the failed-log table instead.
     */
    public Map<String, List<String>> getBatchLogs() {
        // LinkedHashMap keeps servers in the order of their first row, so groups come out oldest
        // first.
        Map<String, List<String>> logs = new LinkedHashMap<String, List<String>>();
        SQLiteDatabase db = null;
        try {
            db = DBHelper.getInstance(mContext).getWritableDatabase();
            db.beginTransaction();
            // maxId stays -1 when the table is empty. The delete below then matches no row,
            // because auto-assigned row ids are positive.
            long maxId = -1;
            Cursor c = db.query(DBContract.LogEntry.TABLE_NAME, null, null, null, null, null,
                    DBContract.LogEntry._ID + " ASC");
            try {
                while (c.moveToNext()) {
                    maxId = c.getLong(c.getColumnIndexOrThrow(DBContract.LogEntry._ID));
                    String server = c.getString(c.getColumnIndexOrThrow(DBContract.LogEntry.LOG_SERVER));
                    List<String> list = logs.get(server);
                    if (list == null) {
                        list = new ArrayList<String>();
                        logs.put(server, list);
                    }
                    list.add(c.getString(c.getColumnIndexOrThrow(DBContract.LogEntry.LOG_CONTENT)));
                }
            } finally {
                c.close();
            }
            // Deleting up to the last id read, rather than clearing the table, removes only the
            // rows this call returns.
            db.delete(DBContract.LogEntry.TABLE_NAME, DBContract.LogEntry._ID + " <= ?",
                    new String[]{String.valueOf(maxId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, which happens
            // when every step succeeded. Otherwise it rolls back, so every row stays for a later
            // call while the partly filled map is still returned.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
        return logs;
    }
}
