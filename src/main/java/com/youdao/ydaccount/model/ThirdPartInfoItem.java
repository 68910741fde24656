package com.youdao.ydaccount.model;

/**
 * One account bound to the user: its platform (account type) and the user name there.
 */
public class ThirdPartInfoItem {
    private String platform;
    private String username;

    public String getPlatform() {
        return platform;
    }

    public String getUsername() {
        return username;
    }
}
