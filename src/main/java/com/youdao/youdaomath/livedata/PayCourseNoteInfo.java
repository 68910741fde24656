/*
 * Holds a month node's name, class type and level in plain fields on a raw LiveData subclass.
 */
package com.youdao.youdaomath.livedata;

import androidx.lifecycle.LiveData;

/**
 * The setters only write fields and never call setValue or postValue, so LiveData observers are
 * not notified when these values change.
 */
public class PayCourseNoteInfo extends LiveData {
    private String monthNodeName;
    private int classType;
    private int monthRealLevel;

    public int getMonthRealLevel() {
        return monthRealLevel;
    }

    public void setMonthRealLevel(int monthRealLevel) {
        this.monthRealLevel = monthRealLevel;
    }

    public String getMonthNodeName() {
        return monthNodeName;
    }

    public void setMonthNodeName(String monthNodeName) {
        this.monthNodeName = monthNodeName;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }
}
