/*
 * Base of the livedata entities; every subclass inherits errorCode, which stays 0 until
 * setErrorCode or parsing writes it.
 */
package com.youdao.youdaomath.livedata;

/**
 * 数据实体的基类。服务端返回的错误码存放在这里，0 表示没有错误。
 */
public class BaseLiveData {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
