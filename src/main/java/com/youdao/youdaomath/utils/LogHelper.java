/*
 * Thin wrapper over android.util.Log that prefixes each message with its tag in brackets and can
 * append a full stack trace. All of the methods check one compile-time switch before doing
 * anything.
 */
package com.youdao.youdaomath.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogHelper {
    /**
     * This is a false compile-time constant, so every logging branch below is dead and nothing is
     * written, but callers still evaluate the arguments they pass.
     */
    private static final boolean DEBUG_LOG = false;

    private static String getLogMsg(String tagPrefix, String msg) {
        StringBuilder sb = new StringBuilder();
        // For example, tag "Net" and message "ok" give "[Net] ok".
        sb.append('[').append(tagPrefix).append("] ");
        sb.append(msg);
        return sb.toString();
    }

    private static String getExceptionMsg(Throwable tr) {
        // Starts with room for 1024 characters and grows as the trace needs.
        StringWriter sw = new StringWriter(1024);
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        // Closing flushes the PrintWriter into the StringWriter, so the trace is complete before
        // toString reads it.
        pw.close();

        return sw.toString();
    }

    public static void v(String tagPrefix, String msg) {
        if (DEBUG_LOG)
            Log.v(tagPrefix, getLogMsg(tagPrefix, msg));
    }

    public static void d(String tagPrefix, String msg) {
        if (DEBUG_LOG)
            Log.d(tagPrefix, getLogMsg(tagPrefix, msg));
    }

    public static void i(String tagPrefix, String msg) {
        if(DEBUG_LOG)
            Log.i(tagPrefix, getLogMsg(tagPrefix, msg));
    }

    public static void w(String tagPrefix, String msg) {
        if (DEBUG_LOG)
            Log.w(tagPrefix, getLogMsg(tagPrefix, msg));
    }

    public static void w(String tagPrefix, String msg, Throwable tr) {
        if (DEBUG_LOG)
            Log.w(tagPrefix, getLogMsg(tagPrefix, msg) + "\n" + "Stack trace:\n" + getExceptionMsg(tr));
    }

    public static void e(String tagPrefix, String msg) {
        if (DEBUG_LOG)
            Log.e(tagPrefix, getLogMsg(tagPrefix, msg));
    }

    public static void e(String tagPrefix, String msg, Throwable tr) {
        if (DEBUG_LOG)
            Log.e(tagPrefix, getLogMsg(tagPrefix, msg) + "\n" + "Stack trace:\n" + getExceptionMsg(tr));
    }
}
