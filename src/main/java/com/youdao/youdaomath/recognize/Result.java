/*
 * Carries the recognized symbol text, which Classifier sets to an empty string when the input has
 * no usable point.
 */
package com.youdao.youdaomath.recognize;

/**
 * 一次手写识别的结果
 */
public class Result {
    private final String mSymbolString;

    public Result(String symbolString) {
        mSymbolString = symbolString;
    }

    /**
     * @return 识别出的符号，如 "7"
     */
    public String getSymbolString() {
        return mSymbolString;
    }
}
