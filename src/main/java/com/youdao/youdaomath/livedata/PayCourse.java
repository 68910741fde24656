/*
 * Holds the client-side state of one paid course as a plain bean with a getter and setter per
 * field. The fields cover its id, name, type, purchase month, unlock and study flags, teacher
 * contact fields and level values. Unlike several sibling classes it does not implement
 * Parcelable, so it cannot be written to a Parcel or Bundle as it stands.
 */
package com.youdao.youdaomath.livedata;

public class PayCourse extends BaseLiveData {
    private long payCourseId;
    private String payCourseName;
    private int payCourseType;
    private int buyMonth;
    /**
     * The boolean fields default to false and use is-prefixed getters, so a new instance reads as
     * not purchasable, not unlocked and with studyState false until set.
     */
    private boolean purchasable;
    private int lastIntoMonth;
    private boolean courseUnlock;
    private String teacherName;
    private String wechatId;
    private String teacherQrId;
    private boolean studyState;
    /**
     * determineLevel and realTimeLevel are two separate ints; no code here keeps one in step with
     * the other.
     */
    private int determineLevel;
    private int parentsSelfTest;//家长自测
    private int puzzlePiecesCount;
    private int realTimeLevel;//当前点上的级别
    public int getRealTimeLevel() {
        return realTimeLevel;
    }

    public void setRealTimeLevel(int realTimeLevel) {
        this.realTimeLevel = realTimeLevel;
    }
    /**
     * No range check is applied; the setter stores any int, including a negative one.
     */
    public int getPuzzlePiecesCount() {
        return puzzlePiecesCount;
    }

    public void setPuzzlePiecesCount(int puzzlePiecesCount) {
        this.puzzlePiecesCount = puzzlePiecesCount;
    }


    /**
     * The id is a long here, while PayCourseProductInfo carries its payCourseId as a String, so
     * moving an id between them needs a conversion.
     */
    public long getPayCourseId() {
        return payCourseId;
    }

    public void setPayCourseId(long payCourseId) {
        this.payCourseId = payCourseId;
    }

    public String getPayCourseName() {
        return payCourseName;
    }

    public void setPayCourseName(String payCourseName) {
        this.payCourseName = payCourseName;
    }

    public int getPayCourseType() {
        return payCourseType;
    }

    public void setPayCourseType(int payCourseType) {
        this.payCourseType = payCourseType;
    }

    public int getBuyMonth() {
        return buyMonth;
    }

    public void setBuyMonth(int buyMonth) {
        this.buyMonth = buyMonth;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public void setPurchasable(boolean purchasable) {
        this.purchasable = purchasable;
    }

    public int getLastIntoMonth() {
        return lastIntoMonth;
    }

    public void setLastIntoMonth(int lastIntoMonth) {
        this.lastIntoMonth = lastIntoMonth;
    }

    public boolean isCourseUnlock() {
        return courseUnlock;
    }

    public void setCourseUnlock(boolean courseUnlock) {
        this.courseUnlock = courseUnlock;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getTeacherQrId() {
        return teacherQrId;
    }

    public void setTeacherQrId(String teacherQrId) {
        this.teacherQrId = teacherQrId;
    }

    public boolean isStudyState() {
        return studyState;
    }

    public void setStudyState(boolean studyState) {
        this.studyState = studyState;
    }

    public int getDetermineLevel() {
        return determineLevel;
    }

    public void setDetermineLevel(int determineLevel) {
        this.determineLevel = determineLevel;
    }

    public int getParentsSelfTest() {
        return parentsSelfTest;
    }

    public void setParentsSelfTest(int parentsSelfTest) {
        this.parentsSelfTest = parentsSelfTest;
    }
}
