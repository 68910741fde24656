/*
 * Keeps the download queue in a static in-memory list shared by DownloadManager and
 * DownloadService, so entries last only as long as the process. Every method locks on the
 * Downloads class, which keeps id assignment, taking pending entries and status updates consistent
 * between the caller's thread and the service thread. Each insert and status change stamps
 * lastModified, and query uses that stamp to list the most recently changed entries first.
 */
package com.youdao.youdaomath.providers.download;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.youdao.youdaomath.providers.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载表：DownloadManager 写入任务，DownloadService 取出待下载的任务并更新状态
 */
public final class Downloads {
    /**
     * Entries are appended in insertion order and never removed.
     */
    private static final List<Info> sDownloads = new ArrayList<>();
    /**
     * Next id to hand out; the first task gets 1.
     */
    private static long sNextId = 1;

    private Downloads() {
    }

    static final class Info {
        final long id;
        final Uri uri;
        final File destination;
        final String title;
        final String description;
        final String packageName;
        int status = DownloadManager.STATUS_PENDING;
        /**
         * Taken from System.nanoTime, so it orders changes only within this process and is not a
         * wall-clock time.
         */
        long lastModified;

        Info(long id, Uri uri, File destination, String title, String description, String packageName) {
            this.id = id;
            this.uri = uri;
            this.destination = destination;
            this.title = title;
            this.description = description;
            this.packageName = packageName;
        }
    }

    public static synchronized long insert(Uri uri, File destination, String title, String description, String packageName) {
        Info info = new Info(sNextId++, uri, destination, title, description, packageName);
        info.lastModified = System.nanoTime();
        sDownloads.add(info);
        return info.id;
    }

    /**
     * 取出一个待下载的任务并标为下载中，没有时返回 null
     */
    static synchronized Info takePending() {
        // Scans in insertion order, so the oldest pending entry is taken first.
        for (Info info : sDownloads) {
            if (info.status == DownloadManager.STATUS_PENDING) {
                setStatus(info, DownloadManager.STATUS_RUNNING);
                return info;
            }
        }
        return null;
    }

    static synchronized void setStatus(Info info, int status) {
        info.status = status;
        info.lastModified = System.nanoTime();
    }

    /**
     * Builds a snapshot cursor that later status changes don't affect. A null id returns all
     * entries, otherwise at most one row.
     */
    public static synchronized Cursor query(Long id) {
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_TITLE,
                DownloadManager.COLUMN_DESCRIPTION, DownloadManager.COLUMN_URI,
                DownloadManager.COLUMN_LOCAL_FILENAME, DownloadManager.COLUMN_STATUS});
        // Sorts a copy so the table itself keeps the insertion order that takePending relies on.
        List<Info> sorted = new ArrayList<>(sDownloads);
        sorted.sort((a, b) -> Long.compare(b.lastModified, a.lastModified));
        for (Info info : sorted) {
            // The null check must come first, because comparing with a null id would unbox it.
            if (id != null && info.id != id) continue;
            cursor.addRow(new Object[]{info.id, info.title, info.description, String.valueOf(info.uri),
                    info.destination == null ? null : info.destination.getAbsolutePath(), info.status});
        }
        return cursor;
    }
}
