/*
 * Login result wrapper; unlike the read-only models it has a setter, so code can attach a UserInfo
 * after creating it.
 */
package com.youdao.youdaomath.livedata;

/**
 * 登录结果：成功时带有用户信息，失败时用户信息为 null，错误码说明原因
 */
public class UserResult extends BaseLiveData {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
