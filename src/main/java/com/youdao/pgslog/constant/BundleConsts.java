/*
 * Key strings named for bundle use: log, server and media_log.
 */
package com.youdao.pgslog.constant;

public class BundleConsts {
    public static final String BUNDLE_LOG            = "log";
    public static final String BUNDLE_SERVER         = "server";
    public static final String BUNDLE_MEDIA_LOG         = "media_log";

}
