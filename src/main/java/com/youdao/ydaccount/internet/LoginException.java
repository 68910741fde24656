/*
 * Carries a login failure as either an enum code or a raw integer code, together with an optional
 * message and network response. It turns these into a numeric code string and a user-facing
 * message. Callers build it through one of four constructors. The nested enum's parse methods map
 * server codes, given as int or string, to a constant and fall back to UNKNOWN when nothing
 * matches.
 */
package com.youdao.ydaccount.internet;

import android.text.TextUtils;

import com.youdao.ydvolley.NetworkResponse;

public class LoginException extends Exception {
    /**
     * Set only by the int constructor and stays 0 otherwise. It is reported by getLoginErrorCode
     * only while errorCode is null.
     */
    private int originCode;
    private ERROR_CODE errorCode;
    private String errorMessage;
    private NetworkResponse networkResponse;

    public LoginException(ERROR_CODE code) {
        errorCode = code;
    }

    public LoginException(ERROR_CODE errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMessage = errorMsg;
    }

    public LoginException(int code, String errorMsg) {
        this.originCode = code;
        this.errorMessage = errorMsg;
    }

    public LoginException(ERROR_CODE code, NetworkResponse networkResponse) {
        errorCode = code;
        this.networkResponse = networkResponse;
    }

    public void setErrorCode(ERROR_CODE errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNetworkResponse(NetworkResponse networkResponse) {
        this.networkResponse = networkResponse;
    }

    public String getLoginErrorCode() {
        // Both paths give the numeric code as text, because the enum's toString prints its number.
        // For example, PASSWORD_ERROR gives "460" and new LoginException(7, msg) gives "7".
        return errorCode == null ? String.valueOf(originCode) : errorCode.toString();
    }

    public String getErrorMessage() {
        // A non-empty explicit message always wins over the code-based text. TextUtils.isEmpty
        // treats both null and "" as empty, so an empty message still falls through to the switch.
        if (!TextUtils.isEmpty(errorMessage))
            return errorMessage;
        // Exceptions built from an int code have a null errorCode and get the generic text here
        // unless they carry a message.
        if (errorCode == null)
            return "登录错误";
        switch (errorCode) {
            case UNKNOWN:
                return "登录错误";
            case USER_NOT_EXIST:
                return "账号或密码错误";
            case PASSWORD_ERROR:
                return "账号或密码错误";
            case ACCOUNT_LOCKED:
                return "账户被锁定";
            case SERVER_ERROR_1:
                return "服务器错误";
            case SERVER_ERROR_2:
                return "服务器错误";
            case NETWORK_ERROR:
                return "网络错误";
            case TIMEOUT_ERROR:
                return "连接超时";
            case WX_AUTH_DENIED:
                return "微信用户拒绝授权";
            case WX_USER_CANCEL:
                return "微信用户取消登录";
            case QR_CODE_EXPIRED:
                return "二维码已失效，有效期5分钟";
            case WX_AUTH_FAILED:
                return "微信授权错误";
            case PROFILE_ERROR:
                return "用户信息获取错误，请重试";
            case ERROR_VER_CODE:
                return "Invalid code";
            case SHARE_LOGIN_CALL_FAIL:
                return "共享登录调用失败";
            case MULTIPLE_TIMES_ERROR:
                return "登录错误超过6次，请稍候";
            case USER_LOGOUT:
                return "用户已登出";
            // Constants without their own case, such as LOGIN_EXPIRED, NO_LOGIN, FAKE_TOKEN or
            // UNKNOWN_EXCEPTION, share the generic login error text.
            default:
                return "登录错误";
        }
    }

    public NetworkResponse getNetworkResponse() {
        return networkResponse;
    }

    /**
     * Each constant holds the numeric code that parse matches against and that toString prints.
     * Several constants share -1, and the table above does not list every constant.
     */
    public enum ERROR_CODE {
        /**
         * code       | message
         * -1         未知
         * 420        用户不存在
         * 460        密码错误
         * 422        账户锁定
         * 500        服务器错误
         * 503        服务器错误
         * 1001       网络错误
         * 1002       连接超时
         * 2001       微信用户拒绝授权
         * 2002       微信用户取消登录
         * 2022  LOGIN_EXPIRED
         * 2013  PARAM_EXIST_ERROR
         * 2014  PARAM_MISSING_ERROR
         * 2024  FAKE_TOKEN
         * 2031  LOGIC_ERROR
         * 2036  QR_CODE_EXPIRED
         * 2035  NO_LOGIN
         */
        UNKNOWN(-1),
        MULTIPLE_TIMES_ERROR(412),
        USER_NOT_EXIST(420),
        ACCOUNT_LOCKED(422),
        PASSWORD_ERROR (460),
        SERVER_ERROR_1 (500),
        SERVER_ERROR_2 (503),
        NETWORK_ERROR(1001),
        TIMEOUT_ERROR(1002),
        UNKNOWN_EXCEPTION(2000),
        WX_AUTH_DENIED(2001),
        WX_USER_CANCEL(2002),
        WX_AUTH_FAILED (40029),
        ERROR_VER_CODE (30001),
        PROFILE_ERROR  (1024),
        LOGIN_EXPIRED(2022),
        PARAM_EXIST_ERROR(2013),
        PARAM_MISSING_ERROR(2014),
        FAKE_TOKEN(2024),
        LOGIC_ERROR(2031),
        NO_LOGIN(2035),
        QR_CODE_EXPIRED(2036),
        /**
         * SHARE_LOGIN_CALL_FAIL and USER_LOGOUT reuse -1. As a result, parse(-1) returns UNKNOWN,
         * which is declared first, and never returns either of these two.
         */
        SHARE_LOGIN_CALL_FAIL(-1),
        USER_LOGOUT(-1),
        ;
        private int code;

        ERROR_CODE(int code) {
            this.code = code;
        }

        public static ERROR_CODE parse(String code) {
            try {
                // Non-numeric input such as "abc", and also null, makes parseInt throw
                // NumberFormatException. The stack trace is printed and UNKNOWN is returned
                // instead of the exception propagating.
                return parse(Integer.parseInt(code));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return ERROR_CODE.UNKNOWN;
            }
        }

        public static ERROR_CODE parse(int code) {
            // values() lists constants in declaration order, so the scan returns the first
            // constant with a matching code. An unlisted code such as 404 ends with UNKNOWN.
            ERROR_CODE[] errorCodes = ERROR_CODE.values();
            for (ERROR_CODE errorCode : errorCodes) {
                if (errorCode.code == code)
                    return errorCode;
            }

            return ERROR_CODE.UNKNOWN;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String toString() {
            // Prints the number, not the constant name, so string concatenation and
            // getLoginErrorCode show, for example, "2035" for NO_LOGIN.
            return String.valueOf(code);
        }
    }
}
