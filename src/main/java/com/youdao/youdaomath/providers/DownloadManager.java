/*
 * Gives the app a download queue that lives in the static Downloads table. enqueue turns a Request
 * builder into a pending entry and returns its id. query turns a Query builder into an optional id
 * filter and returns a Cursor whose columns and status codes are the constants declared here.
 * DownloadService, which shares the same table, moves each entry through the statuses and
 * broadcasts the id to the package stored here.
 */
package com.youdao.youdaomath.providers;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.youdao.youdaomath.providers.download.DownloadService;
import com.youdao.youdaomath.providers.download.Downloads;

import java.io.File;

/**
 * 应用内置的下载管理：enqueue 把下载任务记入下载表，由 {@link DownloadService} 在后台线程下载，
 * 结束（成功或失败）后向本应用发送 {@link #ACTION_DOWNLOAD_COMPLETE} 广播，带上任务 id。
 * query 返回下载表（可按 id 过滤），最近更新的任务在前。
 */
public class DownloadManager {
    public static final String ACTION_DOWNLOAD_COMPLETE = "com.youdao.youdaomath.providers.action.DOWNLOAD_COMPLETE";
    /**
     * Carries the long id that enqueue returned, so a receiver can pass it to Query.setFilterById
     * to read that one task back.
     */
    public static final String EXTRA_DOWNLOAD_ID = "extra_download_id";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_LOCAL_FILENAME = "local_filename";
    public static final String COLUMN_STATUS = "status";

    /**
     * Values stored in COLUMN_STATUS: a task starts PENDING, becomes RUNNING when DownloadService
     * takes it, and ends as SUCCESSFUL or FAILED.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    /**
     * Stored with every task; DownloadService makes it the target package of the completion
     * broadcast, so only that package receives it.
     */
    private final String mPackageName;

    public DownloadManager(ContentResolver resolver, String packageName) {
        mPackageName = packageName;
    }

    /**
     * @return 下载任务 id
     */
    public long enqueue(Request request) {
        // Only records the task as pending; nothing here starts DownloadService, which picks the
        // task up the next time it is started. Ids start at 1 and grow by one with each call.
        return Downloads.insert(request.mUri, request.mDestination, request.mTitle, request.mDescription, mPackageName);
    }

    public Cursor query(Query query) {
        // A Query that never had setFilterById called passes a null id and gets every task.
        return Downloads.query(query.mId);
    }

    public static class Request {
        private final Uri mUri;
        private File mDestination;
        private String mTitle;
        private String mDescription;

        public Request(Uri uri) {
            mUri = uri;
        }

        /**
         * 下载到 base 目录下的 subPath，标题默认为文件名
         */
        public Request setDestinationFromBase(File base, String subPath) {
            mDestination = new File(base, subPath);
            // The file name becomes the title only while no title is set, so a second call keeps
            // the first name; e.g. subPath a/b.apk gives title b.apk.
            if (mTitle == null) {
                mTitle = mDestination.getName();
            }
            return this;
        }

        public Request setDescription(CharSequence description) {
            // Stored as a String so later edits to a mutable CharSequence don't change the task;
            // null stays null.
            mDescription = description == null ? null : description.toString();
            return this;
        }
    }

    public static class Query {
        /**
         * Boxed so that null can mean no id filter.
         */
        private Long mId;

        public Query setFilterById(long id) {
            mId = id;
            return this;
        }
    }
}
