/*
 * Wraps android.util.Log with a gate and a tag prefix. Each call prints only when the debug
 * constant is set or isMustPrint is true. The plain-message variants drop null or empty tags and
 * messages. They also split long text into 3072-character pieces, each logged separately with the
 * "[tag] " prefix from getLogMsg. The Throwable variants append the full stack trace from
 * getExceptionMsg in one call, without splitting.
 */
package com.youdao.youdaomath.common.utils

import android.util.Log
import com.youdao.youdaomath.common.consts.Constss
import java.io.PrintWriter
import java.io.StringWriter

object LogHelper {

    /**
     * Captured once when the object is initialised; every call checks this copy.
     */
    private val DEBUG_LOG: Boolean = Constss.isDebug

    @JvmOverloads
    fun v(subTag: String?, msg: String?, isMustPrint: Boolean = false) {
        if (DEBUG_LOG || isMustPrint) {
            if (subTag != null && subTag.isNotEmpty() && msg != null && msg.isNotEmpty()) {
                // A 7000-character message logs chunks of 3072 and 3072, then the 856-character
                // remainder.
                if (msg.length > 3 * 1024) {
                    var string: String = msg
                    // The loop stops once 3072 or fewer characters remain, so the Log.v after it
                    // always prints a non-empty remainder.
                    while (string.isNotEmpty() && string.length > 3 * 1024) {
                        val logContent: String = string.substring(0, 3 * 1024)
                        string = string.substring(3 * 1024)
                        Log.v(subTag, getLogMsg(subTag, logContent))
                    }
                    Log.v(subTag, getLogMsg(subTag, string))
                } else {
                    Log.v(subTag, getLogMsg(subTag, msg))
                }
            }
        }
    }

    /**
     * Same gating and chunking as v, at debug priority.
     */
    @JvmOverloads
    fun d(subTag: String?, msg: String?, isMustPrint: Boolean = false) {
        if (DEBUG_LOG || isMustPrint) {
            if (subTag != null && subTag.isNotEmpty() && msg != null && msg.isNotEmpty()) {
                if (msg.length > 3 * 1024) {
                    var string: String = msg
                    while (string.isNotEmpty() && string.length > 3 * 1024) {
                        val logContent: String = string.substring(0, 3 * 1024)
                        string = string.substring(3 * 1024)
                        Log.d(subTag, getLogMsg(subTag, logContent))
                    }
                    Log.d(subTag, getLogMsg(subTag, string))
                } else {
                    Log.d(subTag, getLogMsg(subTag, msg))
                }
            }
        }
    }

    /**
     * Same as v at info priority; a message of exactly 3072 characters takes the single-call
     * branch.
     */
    @JvmOverloads
    fun i(subTag: String?, msg: String?, isMustPrint: Boolean = false) {
        if (DEBUG_LOG || isMustPrint) {
            if (subTag != null && subTag.isNotEmpty() && msg != null && msg.isNotEmpty()) {
                if (msg.length > 3 * 1024) {
                    var string: String = msg
                    while (string.isNotEmpty() && string.length > 3 * 1024) {
                        val logContent: String = string.substring(0, 3 * 1024)
                        string = string.substring(3 * 1024)
                        Log.i(subTag, getLogMsg(subTag, logContent))
                    }
                    Log.i(subTag, getLogMsg(subTag, string))
                } else {
                    Log.i(subTag, getLogMsg(subTag, msg))
                }
            }
        }
    }

    /**
     * Same as v at warn priority.
     */
    @JvmOverloads
    fun w(subTag: String?, msg: String?, isMustPrint: Boolean = false) {
        if (DEBUG_LOG || isMustPrint) {
            if (subTag != null && subTag.isNotEmpty() && msg != null && msg.isNotEmpty()) {
                if (msg.length > 3 * 1024) {
                    var string: String = msg
                    while (string.isNotEmpty() && string.length > 3 * 1024) {
                        val logContent: String = string.substring(0, 3 * 1024)
                        string = string.substring(3 * 1024)
                        Log.w(subTag, getLogMsg(subTag, logContent))
                    }
                    Log.w(subTag, getLogMsg(subTag, string))
                } else {
                    Log.w(subTag, getLogMsg(subTag, msg))
                }
            }
        }
    }

    /**
     * Unlike the plain variants, tag and message are non-null here and are neither checked for
     * emptiness nor split, so a long stack trace goes out in a single Log.w call.
     */
    @JvmOverloads
    fun w(subTag: String, msg: String, e: Throwable, isMustPrint: Boolean = false) {
        if (DEBUG_LOG || isMustPrint) {
            Log.w(
                subTag,
                getLogMsg(subTag, "$msg Exception: ${getExceptionMsg(e)}")
            )
        }
    }

    /**
     * Same as v at error priority.
     */
    @JvmOverloads
    fun e(subTag: String?, msg: String?, isMustPrint: Boolean = false) {
        if (DEBUG_LOG || isMustPrint) {
            if (subTag != null && subTag.isNotEmpty() && msg != null && msg.isNotEmpty()) {
                if (msg.length > 3 * 1024) {
                    var string: String = msg
                    while (string.isNotEmpty() && string.length > 3 * 1024) {
                        val logContent: String = string.substring(0, 3 * 1024)
                        string = string.substring(3 * 1024)
                        Log.e(subTag, getLogMsg(subTag, logContent))
                    }
                    Log.e(subTag, getLogMsg(subTag, string))
                } else {
                    Log.e(subTag, getLogMsg(subTag, msg))
                }
            }
        }
    }

    /**
     * Error-level counterpart of the Throwable w variant, with the same unsplit output.
     */
    @JvmOverloads
    fun e(subTag: String, msg: String, e: Throwable, isMustPrint: Boolean = false) {
        if (DEBUG_LOG || isMustPrint) {
            Log.e(
                subTag,
                getLogMsg(subTag, "$msg Exception: ${getExceptionMsg(e)}")
            )
        }
    }

    /**
     * Tag "Net" and message "ok" produce "[Net] ok", so the tag appears both as the Log tag and in
     * the text.
     */
    private fun getLogMsg(subTag: String, msg: String) = "[$subTag] $msg"

    /**
     * Renders the throwable's printed stack trace, including its causes, into a string; the 1024
     * is only the buffer's initial capacity.
     */
    private fun getExceptionMsg(e: Throwable): String {
        val sw = StringWriter(1024)
        val pw: PrintWriter = PrintWriter(sw);
        e.printStackTrace(pw)
        pw.close();
        return sw.toString();
    }
}
