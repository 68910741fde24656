/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, that carries an int background value and
 * a list of PeppapigFamilyMedal entries.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PeppapigFamilyMedal;

import java.util.List;

public class PeppapigFamilyMedalJsonDataModel extends BaseNetWorkJsonDataModel {
    /**
     * Defaults to 0 if never set, and nothing here restricts its range.
     */
    private int background;
    private List<PeppapigFamilyMedal> userAcquisitionMedals;

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public List<PeppapigFamilyMedal> getUserAcquisitionMedals() {
        return userAcquisitionMedals;
    }

    public void setUserAcquisitionMedals(List<PeppapigFamilyMedal> userAcquisitionMedals) {
        this.userAcquisitionMedals = userAcquisitionMedals;
    }
}
