/*
 * Setters here record nothing, so createParams gives empty params whatever was requested.
 */
package com.huawei.hms.support.hwid.request;

/** Stand-in (see com.huawei.hms.support.hwid.HuaweiIdAuthManager). */
public class HuaweiIdAuthParamsHelper {

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        return this;
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        return this;
    }

    public HuaweiIdAuthParamsHelper setEmail() {
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams();
    }
}
