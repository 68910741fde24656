package com.netease.loginapi.expose.vo;

/**
 * Stand-in (see com.netease.loginapi.URSdk): why a URS call failed.
 */
public class URSErrorInfo {
    private final int code;
    private final String cnMsg;

    public URSErrorInfo(int code, String cnMsg) {
        this.code = code;
        this.cnMsg = cnMsg;
    }

    public String getCnMsg() {
        return cnMsg;
    }

    @Override
    public String toString() {
        return code + (cnMsg == null || cnMsg.isEmpty() ? "" : " " + cnMsg);
    }
}
