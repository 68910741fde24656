/*
 * Plain holder for invite data with direct accessors. The two int counters read 0 and qrCode reads
 * null until their setters run.
 */
package com.youdao.youdaomath.datamodel;

public class InviteFriendNetWorkDataModel extends BaseNetWorkJsonDataModel {
    /**
     * 图片资源
     */
    private String qrCode;

    /**
     * 成功邀请的次数
     */
    private int inviteNum;

    /**
     * 已领取会员天数
     */
    private int receivedVipDays;

    public int getReceivedVipDays() {
        return receivedVipDays;
    }

    public void setReceivedVipDays(int receivedVipDays) {
        this.receivedVipDays = receivedVipDays;
    }

    /**
     * Returns the stored string unchanged; no decoding or loading of an image happens here.
     */
    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }



}
