package com.huawei.hms.support.hwid;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

/**
 * Stand-in for Huawei ID sign-in (HMS Core), which no public registry serves. The sign-in screen
 * belongs to HMS Core; a result intent carrying "access_token" and "open_id" signs in, and any
 * other result (none comes while HMS Core is not installed) fails with STATUS_NOT_SIGNED_IN.
 */
public class HuaweiIdAuthManager {
    public static final int STATUS_NOT_SIGNED_IN = 2001;

    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data != null && data.getStringExtra("access_token") != null && data.getStringExtra("open_id") != null) {
            return Task.succeeded(new AuthHuaweiId(data.getStringExtra("access_token"), data.getStringExtra("open_id")));
        }
        return Task.failed(new ApiException(STATUS_NOT_SIGNED_IN, "Huawei ID not signed in (HMS Core is not installed)"));
    }
}
