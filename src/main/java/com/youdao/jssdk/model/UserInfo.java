package com.youdao.jssdk.model;

/**
 * The signed-in user as the app hands it to its pages.
 */
public class UserInfo extends BaseInfo {
    private boolean login;
    private String userName;
    private String userAvatar;
    private String userId;

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
