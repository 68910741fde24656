/*
 * Integer message codes, running from 1 for MSG_UPLOAD_LOG to 9 for
 * MSG_UPLOAD_PAGE_PATH_LOG_DELAY.
 */
package com.youdao.pgslog.constant;

public class OpLogConsts {
    public static final int MSG_UPLOAD_LOG          = 0x001;
    /**
     * Each code is the previous one plus one, which keeps all nine distinct; inserting a new code
     * mid-chain shifts every later value.
     */
    public static final int MSG_ADD_LOG             = MSG_UPLOAD_LOG+1;
    public static final int MSG_UPLOAD_FAILED_LOG   = MSG_ADD_LOG+1;
    public static final int MSG_UPLOAD_LOG_CALLBACK = MSG_UPLOAD_FAILED_LOG+1;
    public static final int MSG_RELEASE             = MSG_UPLOAD_LOG_CALLBACK+1;
    public static final int MSG_ADD_PAGE_LOG        = MSG_RELEASE+1;
    public static final int MSG_TRACK_PAGE_EVENT         = MSG_ADD_PAGE_LOG+1;
    public static final int MSG_UPLOAD_PAGE_PATH_LOG         = MSG_TRACK_PAGE_EVENT+1;
    public static final int MSG_UPLOAD_PAGE_PATH_LOG_DELAY   = MSG_UPLOAD_PAGE_PATH_LOG+1;
}
