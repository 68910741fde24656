/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, that keeps two separate medal lists of
 * different element types: newMedals holds UserMedal entries and obtainMedalList holds Medal
 * entries, both null until set.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.livedata.UserMedal;

import java.util.List;

public class SubmitQuickQuizResultJsonDataModel extends BaseNetWorkJsonDataModel{
    private List<UserMedal> newMedals;
    private List<Medal> obtainMedalList;

    public List<UserMedal> getNewMedals() {
        return newMedals;
    }

    public void setNewMedals(List<UserMedal> newMedals) {
        this.newMedals = newMedals;
    }

    public List<Medal> getObtainMedalList() {
        return obtainMedalList;
    }
    public void setObtainMedalList(List<Medal> obtainMedalList) {
        this.obtainMedalList = obtainMedalList;
    }
}
