/*
 * Wraps the single UserInfo that a user info request returns, read through getUser.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.UserInfo;

/**
 * 用户信息请求的结果，用户信息失效时 user 为 null
 */
public class UserInfoJsonDataModel extends BaseNetWorkJsonDataModel {
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }
}
