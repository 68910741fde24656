package com.huawei.hms.support.hwid.request;

/** Stand-in (see com.huawei.hms.support.hwid.HuaweiIdAuthManager): what a sign-in asks for. */
public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams();
}
