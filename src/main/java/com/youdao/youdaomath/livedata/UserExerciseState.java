/*
 * Parsed state for one knowledge point; nothing in the class writes eid or passC after parsing.
 */
package com.youdao.youdaomath.livedata;

/**
 * 用户在一个知识点上的练习状态：知识点 id 与通过次数
 */
public class UserExerciseState extends BaseLiveData {
    private long eid;
    private int passC;

    public long getEid() {
        return eid;
    }

    public int getPassC() {
        return passC;
    }
}
