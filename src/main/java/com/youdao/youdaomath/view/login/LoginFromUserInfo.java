/*
 * Holds login flow state in static fields: a token, the current phone number, the third-party and
 * phone-login user info, and a tag for where the login started. Every member is a static getter or
 * setter, so a value written on one screen can be read anywhere else in the process until it is
 * overwritten. Nothing is synchronized, and nothing is cleared except by setting it again.
 */
package com.youdao.youdaomath.view.login;

import com.youdao.youdaomath.livedata.UserInfo;

public class LoginFromUserInfo {
    /**
     * Known values for the login tag. setLoginFromTag does not check its argument against them, so
     * any string is stored.
     */
    public final static String PHONE_LOGIN="phone_login";
    public final static String WX_LOGIN="wx_login";
    public final static String NETEASE_LOGIN="netease_login";
    public final static String ACC_BIND="acc_bind";

    private static String token;
    /**
     * 当前登录的手机号信息
     * */
    private static String currentCellPhone;
    /**
     * 第三方登录用户信息
     * */
    private static UserInfo threeLoginUserInfo;
    /**
     * 手机号登录用户信息
     * */
    private static UserInfo cellPhoneLoginUserInfo;

    private static String loginFromTag;

    public static String getLoginFromTag() {
        return loginFromTag;
    }

    public static void setLoginFromTag(String loginFromTag) {
        LoginFromUserInfo.loginFromTag = loginFromTag;
    }

    public static UserInfo getThreeLoginUserInfo() {
        return threeLoginUserInfo;
    }

    public static void setThreeLoginUserInfo(UserInfo threeLoginUserInfo) {
        LoginFromUserInfo.threeLoginUserInfo = threeLoginUserInfo;
    }

    public static UserInfo getCellPhoneLoginUserInfo() {
        return cellPhoneLoginUserInfo;
    }

    public static void setCellPhoneLoginUserInfo(UserInfo cellPhoneLoginUserInfo) {
        LoginFromUserInfo.cellPhoneLoginUserInfo = cellPhoneLoginUserInfo;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        LoginFromUserInfo.token = token;
    }

    public static void setCurrentCellPhone(String cellPhone){
        LoginFromUserInfo.currentCellPhone = cellPhone;
    }

    public static String getCurrentCellPhone(){
        return currentCellPhone;
    }

}
