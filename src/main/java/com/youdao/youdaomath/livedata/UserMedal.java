/*
 * A read-only pair parsed for each earned medal; time is a long, and this class does not fix its
 * unit.
 */
package com.youdao.youdaomath.livedata;

/**
 * 用户获得的勋章：勋章 id 与获得时间
 */
public class UserMedal extends BaseLiveData {
    private String mid;
    //获得时间
    private long time;

    public String getMid() {
        return mid;
    }

    public long getTime() {
        return time;
    }
}
