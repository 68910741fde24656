/*
 * Carries an HMS call's status code alongside its message.
 */
package com.huawei.hms.common;

/** Stand-in (see com.huawei.hms.support.hwid.HuaweiIdAuthManager): a failed HMS call. */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
