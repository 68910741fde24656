package com.huawei.hms.support.hwid.result;

/** Stand-in (see com.huawei.hms.support.hwid.HuaweiIdAuthManager): a signed-in Huawei ID. */
public class AuthHuaweiId {
    public final String accessToken;
    public final String openId;

    public AuthHuaweiId(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }
}
