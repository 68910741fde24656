package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;

/** Stand-in (see com.huawei.hms.support.hwid.HuaweiIdAuthManager). */
public class HuaweiIdAuthService {

    /** HMS Core's sign-in screen. */
    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn").setPackage("com.huawei.hwid");
    }

    /** Nothing is kept by the stand-in, so signing out always succeeds. */
    public Task<Void> signOut() {
        return Task.succeeded(null);
    }
}
