/*
 * Carries only the pid, which is compared against Product pids to set own.
 */
package com.youdao.youdaomath.livedata;

/**
 * 用户已拥有的商品
 */
public class UserProduct extends BaseLiveData {
    private String pid;

    public String getPid() {
        return pid;
    }
}
