/*
 * Installs a process-wide handler for uncaught exceptions. It logs the stack trace, reports the
 * error to Umeng, then passes the exception to the handler installed before it. Each call to
 * setupDefaultHandler wraps whatever handler is current, so calling it twice chains two wrappers.
 */
package com.youdao.youdaomath.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 未捕获异常处理：记录日志并上报，然后交给系统默认的处理器
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "MyCrashHandler";
    private final Context mContext;
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private MyCrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        // Keeps only the application context, so a crash handler living for the whole process
        // holds no activity.
        mContext = context.getApplicationContext();
        mDefaultHandler = defaultHandler;
    }

    public static void setupDefaultHandler(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(
                new MyCrashHandler(context, Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogHelper.e(TAG, "uncaughtException::" + android.util.Log.getStackTraceString(ex));
        MobclickAgent.reportError(mContext, ex);
        if (mDefaultHandler != null) {
            // Delegates last, after logging and reporting, so the previous handler still runs. On
            // Android that usually ends the process.
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
