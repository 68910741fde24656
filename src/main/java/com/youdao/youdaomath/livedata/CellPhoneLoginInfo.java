package com.youdao.youdaomath.livedata;

/**
 * 手机号登录发送验证码的结果
 */
public class CellPhoneLoginInfo extends BaseLiveData {
    //验证码是否已发送
    private boolean sendCode;
    //验证码发往的手机号
    private String sendNumber;

    public boolean getSendCode() {
        return sendCode;
    }

    public void setSendCode(boolean sendCode) {
        this.sendCode = sendCode;
    }

    public String getSendNumber() {
        return sendNumber;
    }

    public void setSendNumber(String sendNumber) {
        this.sendNumber = sendNumber;
    }
}
