package com.youdao.ydaccount.model;

import java.util.List;

/**
 * The "data" of the account query: how the user logged in, their ids and bound accounts.
 */
public class BindQueryModel {
    private String loginMethod;
    private List<ThirdPartInfoItem> thirdPartInfo;
    private String yduserid;
    private String userid;

    public String getLoginMethod() {
        return loginMethod;
    }

    public List<ThirdPartInfoItem> getThirdPartInfo() {
        return thirdPartInfo;
    }

    public String getYduserid() {
        return yduserid;
    }

    public String getUserid() {
        return userid;
    }
}
