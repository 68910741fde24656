/*
 * Plain data holder for one course record. Each private field has a getter and a setter that store
 * and return the value unchanged, with no validation, defaults or derived values. Fields keep Java
 * defaults (null, 0, false) until they are set. Unlike the Parcelable entities beside it, it
 * cannot be put into a Bundle or Intent as is.
 */
package com.youdao.youdaomath.livedata;

/**
 * 课程信息表
 */
public class CourseInfo extends BaseLiveData {
    /**
     * 课程ID
     */
    private String cid;

    /**
     * 课程内容
     */
    private String cn;

    /**
     * 内容版本
     */
    private int v;

    /**
     * 该版本课程包含的习题数
     */
    private int rw;

    /**
     * 课程创建时间
     */
    private long at;

    /**
     * 课程最后一次更新时间
     */
    private long ut;

    /**
     * kut has no description; like at and ut it is a long, and its accessors pass it through
     * untouched.
     */
    private long kut;

    /**
     * 是否需要删除文件
     */
    private boolean d;

    /**
     * 课程最小向下兼容的版本号
     */
    private int ml;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public int getRw() {
        return rw;
    }

    public void setRw(int rw) {
        this.rw = rw;
    }

    public long getAt() {
        return at;
    }

    public void setAt(long at) {
        this.at = at;
    }

    public long getUt() {
        return ut;
    }

    public void setUt(long ut) {
        this.ut = ut;
    }

    public long getKut() {
        return kut;
    }

    public void setKut(long kut) {
        this.kut = kut;
    }

    public boolean isD() {
        return d;
    }

    public void setD(boolean d) {
        this.d = d;
    }

    public int getMl() {
        return ml;
    }

    public void setMl(int ml) {
        this.ml = ml;
    }
}
