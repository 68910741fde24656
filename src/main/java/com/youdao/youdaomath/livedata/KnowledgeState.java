/*
 * Plain record that ties a user id to a knowledge point id, with a long ult and a float fr. The
 * getters and setters store and return values unchanged, and no check here links uid or kid to
 * other records.
 */
package com.youdao.youdaomath.livedata;

/**
 * 知识点状态记录表
 */
public class KnowledgeState extends BaseLiveData {

    /**
     * 用户ID
     */
    private String uid;

    /**
     * 知识点ID
     */
    private long kid;

    /**
     * 最近一次刷新时间
     */
    private long ult;

    /**
     * 难度系数
     */
    private float fr;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getKid() {
        return kid;
    }

    public void setKid(long kid) {
        this.kid = kid;
    }

    public long getUlt() {
        return ult;
    }

    public void setUlt(long ult) {
        this.ult = ult;
    }

    public float getFr() {
        return fr;
    }

    public void setFr(float fr) {
        this.fr = fr;
    }
}
