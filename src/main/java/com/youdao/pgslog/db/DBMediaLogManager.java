/*
 * Same pattern for the media log table. addMediaLog inserts a row of content and server key.
 * getMediaLogs takes at most count of the oldest rows in one transaction, groups them by server in
 * id order and deletes exactly those rows. Failures are printed and yield -1, or a possibly
 * partial map with the rows left stored.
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
 * Stores media logs, which are sent only on Wi-Fi, and hands them back grouped by server.
 */
public class DBMediaLogManager {

    private Context mContext;

    public DBMediaLogManager(Context context) {
        this.mContext = context;
    }

    public long addMediaLog(String logContent, String server) {
        try {
            ContentValues values = new ContentValues();
            values.put(DBContract.MediaLogEntry.LOG_CONTENT, logContent);
            values.put(DBContract.MediaLogEntry.LOG_SERVER, server);
            SQLiteDatabase db = DBHelper.getInstance(mContext).getWritableDatabase();
            // The result is -1 when the insert fails, whether SQLite reports the failure or an
            // exception is thrown.
            return db.insert(DBContract.MediaLogEntry.TABLE_NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the oldest count media logs keyed by their server JSON and deletes them.
     */
    public Map<String, List<String>> getMediaLogs(int count) {
        Map<String, List<String>> logs = new LinkedHashMap<String, List<String>>();
        SQLiteDatabase db = null;
        try {
            db = DBHelper.getInstance(mContext).getWritableDatabase();
            db.beginTransaction();
            long maxId = -1;
            // The limit caps the read at count rows. With rows 1 to 10 and count 4, rows 1 to 4
            // are read and maxId ends at 4. In SQLite a limit of 0 reads nothing and a negative
            // limit means no limit.
            Cursor c = db.query(DBContract.MediaLogEntry.TABLE_NAME, null, null, null, null, null,
                    DBContract.MediaLogEntry._ID + " ASC", String.valueOf(count));
            try {
                while (c.moveToNext()) {
                    maxId = c.getLong(c.getColumnIndexOrThrow(DBContract.MediaLogEntry._ID));
                    String server = c.getString(c.getColumnIndexOrThrow(DBContract.MediaLogEntry.LOG_SERVER));
                    List<String> list = logs.get(server);
                    if (list == null) {
                        list = new ArrayList<String>();
                        logs.put(server, list);
                    }
                    list.add(c.getString(c.getColumnIndexOrThrow(DBContract.MediaLogEntry.LOG_CONTENT)));
                }
            } finally {
                c.close();
            }
            // Rows are read in ascending id order, so id <= maxId covers exactly the rows read. In
            // the example, rows 1 to 4 are deleted and rows 5 to 10 stay for the next call.
            db.delete(DBContract.MediaLogEntry.TABLE_NAME, DBContract.MediaLogEntry._ID + " <= ?",
                    new String[]{String.valueOf(maxId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // On any failure the transaction is never marked successful, so the delete rolls back
            // and the rows remain for a later call.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
        return logs;
    }
}
