/*
 * Holds, with getters and setters, the SMS body and target number used when fetching a
 * verification code hits its limit; both fields are null until something sets them.
 */
package com.youdao.youdaomath.livedata;

/**
 * 手机号登录发送验证码的结果
 */
public class CellPhoneLoginInfo extends BaseLiveData {
    //获取验证码达到上限时，要编辑发送的短信内容
    private String sendCode;
    //这条短信要发往的号码
    private String sendNumber;

    public String getSendCode() {
        return sendCode;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

    public String getSendNumber() {
        return sendNumber;
    }

    public void setSendNumber(String sendNumber) {
        this.sendNumber = sendNumber;
    }
}
