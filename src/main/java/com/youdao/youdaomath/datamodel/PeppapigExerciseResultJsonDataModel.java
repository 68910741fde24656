/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, whose only content is a list of
 * PeppapigFamilyMedal entries, null until setUserNewMedals is called.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PeppapigFamilyMedal;

import java.util.List;

public class PeppapigExerciseResultJsonDataModel extends BaseNetWorkJsonDataModel {
    private List<PeppapigFamilyMedal> userNewMedals;

    public List<PeppapigFamilyMedal> getUserNewMedals() {
        return userNewMedals;
    }

    public void setUserNewMedals(List<PeppapigFamilyMedal> userNewMedals) {
        this.userNewMedals = userNewMedals;
    }
}
