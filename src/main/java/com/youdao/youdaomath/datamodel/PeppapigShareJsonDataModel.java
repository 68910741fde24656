/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, that carries a list of
 * PeppapigFamilyMedal entries next to a UserPeppapigInfo object; unlike PeppapigInfoJsonDataModel,
 * its accessors keep the field name userPPigState.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PeppapigFamilyMedal;
import com.youdao.youdaomath.livedata.UserPeppapigInfo;

import java.util.List;

public class PeppapigShareJsonDataModel extends BaseNetWorkJsonDataModel {
    private List<PeppapigFamilyMedal> userNewMedals;
    private UserPeppapigInfo userPPigState;

    public List<PeppapigFamilyMedal> getUserNewMedals() {
        return userNewMedals;
    }

    public void setUserNewMedals(List<PeppapigFamilyMedal> userNewMedals) {
        this.userNewMedals = userNewMedals;
    }

    public UserPeppapigInfo getUserPPigState() {
        return userPPigState;
    }

    public void setUserPPigState(UserPeppapigInfo userPPigState) {
        this.userPPigState = userPPigState;
    }
}
