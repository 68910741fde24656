/*
 * Service account details for claiming VIP: a display name, an id and the QR code's file id, all
 * three read-only strings.
 */
package com.youdao.youdaomath.livedata;

/**
 * 服务号领取 VIP 的二维码信息
 */
public class ServicePlatformVipQrCodeInfo extends BaseLiveData {
    private String wechatName;
    private String wechatId;
    /**
     * 二维码图片的文件 id，拼在下载地址之后
     */
    private String qrCode;

    public String getWechatName() {
        return wechatName;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getQrCode() {
        return qrCode;
    }
}
