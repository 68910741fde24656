/*
 * The user's profile as parsed from the server: identity, nickname, avatar, birth, coins, login
 * type, phone fields, course progress, VIP info and several server-side flags. Only getters exist,
 * so a UserInfo does not change once parsed. pet is the one field that starts with a value other
 * than the Java default.
 */
package com.youdao.youdaomath.livedata;

import com.youdao.youdaomath.common.app.VipInfo;

import java.util.ArrayList;

/**
 * 用户信息实体类
 */
public class UserInfo extends BaseLiveData {
    /**
     * uid identifies the user; UserService.getUserInfo sends it as the uid query parameter.
     */
    private String uid;
    //昵称
    private String un;
    //头像
    private String img;
    //性别
    private int gender;
    //生日
    private long birth;
    //金币
    private int energy;
    //登录方式：1 微信，2 邮箱，3 手机号，4 其他
    private int userType;
    /**
     * mobilePhone is the number itself, while mobilePhoneText below is the form meant for display.
     */
    private String mobilePhone;
    //界面上显示的手机号
    private String mobilePhoneText;
    //第三方账号昵称
    private String accountNickname;
    //普通课程学习情况
    private OrdinaryCourse ordinaryCourse;
    //是否参加过付费课
    private boolean joinPayCourse;
    //付费课购买情况文案
    private String payCoursePurchaseInfo;
    /**
     * One summary per paid course; the getter returns this list itself, not a copy.
     */
    private ArrayList<UserPayCourseSummaryInfo> payCourseInfoList;
    private VipInfo vipInfo;
    //是否需要弹出领取免费 VIP 的提示
    private boolean popReceiveVipUps;
    //是否直接绑定
    private boolean boundDirectly;
    /**
     * 能量（金币）已达上限
     */
    private boolean energyL;
    /**
     * 手机号帐号的 id，合并帐号时使用
     */
    private String cellphoneId;
    //护眼时间（分钟），-1 表示服务器未设置
    private int pet = -1;

    public String getUid() {
        return uid;
    }

    public String getUn() {
        return un;
    }

    public String getImg() {
        return img;
    }

    public int getGender() {
        return gender;
    }

    public long getBirth() {
        return birth;
    }

    public int getEnergy() {
        return energy;
    }

    public int getUserType() {
        return userType;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMobilePhoneText() {
        return mobilePhoneText;
    }

    public String getAccountNickname() {
        return accountNickname;
    }

    public OrdinaryCourse getOrdinaryCourse() {
        return ordinaryCourse;
    }

    public boolean getJoinPayCourse() {
        return joinPayCourse;
    }

    public String getPayCoursePurchaseInfo() {
        return payCoursePurchaseInfo;
    }

    public ArrayList<UserPayCourseSummaryInfo> getPayCourseInfoList() {
        return payCourseInfoList;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public boolean isPopReceiveVipUps() {
        return popReceiveVipUps;
    }

    public boolean isEnergyL() {
        return energyL;
    }

    public String getCellphoneId() {
        return cellphoneId;
    }

    /**
     * The field starts at -1, which means unset, so callers need to check for -1 before treating
     * the value as minutes.
     */
    public int getPet() {
        return pet;
    }

    public boolean getBoundDirectly() {
        return boundDirectly;
    }

    /**
     * 一门付费课的学习概况：课程名与当前进度
     */
    public static class UserPayCourseSummaryInfo {
        /**
         * Both fields are strings, so the course name and progress are shown as the server wrote
         * them rather than computed here.
         */
        private String productPayCourseName;
        private String currentProgress;

        public String getProductPayCourseName() {
            return productPayCourseName;
        }

        public String getCurrentProgress() {
            return currentProgress;
        }
    }
}
