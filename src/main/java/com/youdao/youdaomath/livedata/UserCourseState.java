/*
 * Holds the values for a level-up reminder under short field names, each explained by its own
 * comment, with getters and setters that store and return values unchanged and no checks between
 * related fields.
 */
package com.youdao.youdaomath.livedata;

/**
 * 升阶提醒
 */

public class UserCourseState extends BaseLiveData {

    /**
     * A String id with no format check here.
     */
    private String cid;

    private int cs; //课程状态

    /**
     * Kept as a long, like ft below; no unit is set or checked in this class.
     */
    private long ult; //最后一次升阶时间 (阶段结束时间)

    private int ull; //最后一次等级提升时的等级

    private long ft; //下期开课时间

    /**
     * Stored separately from levelD, so no code here keeps the flag and the next-period level in
     * agreement.
     */
    private boolean levelDF; //true 下期已开课 false 下期未开课

    private int levelD;//下期等级

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public long getUlt() {
        return ult;
    }

    public void setUlt(long ult) {
        this.ult = ult;
    }

    public int getUll() {
        return ull;
    }

    public void setUll(int ull) {
        this.ull = ull;
    }

    public long getFt() {
        return ft;
    }

    public void setFt(long ft) {
        this.ft = ft;
    }

    public boolean isLevelDF() {
        return levelDF;
    }

    public void setLevelDF(boolean levelDF) {
        this.levelDF = levelDF;
    }

    public int getLevelD() {
        return levelD;
    }

    public void setLevelD(int levelD) {
        this.levelD = levelD;
    }
}
