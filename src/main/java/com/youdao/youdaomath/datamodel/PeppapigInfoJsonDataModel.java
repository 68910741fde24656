/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, that carries a UserPeppapigInfo object
 * and two boolean flags, newHomePage and newQuestionType, both false until set.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.UserPeppapigInfo;

public class PeppapigInfoJsonDataModel extends BaseNetWorkJsonDataModel {
    private UserPeppapigInfo userPPigState;
    private boolean newHomePage;
    private boolean newQuestionType;

    /**
     * The accessors are named userPPigInfo while the field is userPPigState, so mapping by field
     * name and mapping by getter name see different keys.
     */
    public UserPeppapigInfo getUserPPigInfo() {
        return userPPigState;
    }

    public void setUserPPigInfo(UserPeppapigInfo userPPigState) {
        this.userPPigState = userPPigState;
    }

    public boolean isNewHomePage() {
        return newHomePage;
    }

    public void setNewHomePage(boolean newHomePage) {
        this.newHomePage = newHomePage;
    }

    public boolean isNewQuestionType() {
        return newQuestionType;
    }

    public void setNewQuestionType(boolean newQuestionType) {
        this.newQuestionType = newQuestionType;
    }
}
