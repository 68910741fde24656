package com.youdao.youdaomath.livedata;

/**
 * 服务号领取 VIP 的二维码信息
 */
public class ServicePlatformVipQrCodeInfo extends BaseLiveData {
}
