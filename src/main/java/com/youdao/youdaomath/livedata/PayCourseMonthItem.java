/*
 * Describes one month entry of a paid course as a plain bean of getters and setters. It holds the
 * course id, name, type, month number, two flags and a level.
 */
package com.youdao.youdaomath.livedata;

public class PayCourseMonthItem extends BaseLiveData {
    private long payCourseId;
    private String name;
    private int payCourseType;
    /**
     * month is stored as given; no range check ties it to calendar months.
     */
    private int month;
    /**
     * Both flags default to false, so an unset item reads as not guided to purchase and not
     * unlocked.
     */
    private boolean guideBuyCourse;
    private boolean courseUnlock;
    private int level;

    public long getPayCourseId() {
        return payCourseId;
    }

    public void setPayCourseId(long payCourseId) {
        this.payCourseId = payCourseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPayCourseType() {
        return payCourseType;
    }

    public void setPayCourseType(int payCourseType) {
        this.payCourseType = payCourseType;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public boolean isGuideBuyCourse() {
        return guideBuyCourse;
    }

    public void setGuideBuyCourse(boolean guideBuyCourse) {
        this.guideBuyCourse = guideBuyCourse;
    }

    public boolean isCourseUnlock() {
        return courseUnlock;
    }

    public void setCourseUnlock(boolean courseUnlock) {
        this.courseUnlock = courseUnlock;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
