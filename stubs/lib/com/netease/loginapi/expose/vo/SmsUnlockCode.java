package com.netease.loginapi.expose.vo;

/**
 * Stand-in (see com.netease.loginapi.URSdk): SMS codes are locked for the number until the user
 * texts unlockCode to number.
 */
public class SmsUnlockCode {
    private final String unlockCode;
    private final String number;

    public SmsUnlockCode(String unlockCode, String number) {
        this.unlockCode = unlockCode;
        this.number = number;
    }

    public String getUnlockCode() {
        return unlockCode;
    }

    public String getNumber() {
        return number;
    }
}
