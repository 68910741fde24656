package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Intent;

/**
 * One way of logging in. YDLoginManager starts it and it reports through YDLoginManager's
 * deliver* methods.
 */
public abstract class BaseLogin {

    public abstract void login(Activity activity);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Ends the platform's own session, if it keeps one. */
    public void logout() {
    }

    /** Stops a login still running. */
    public void cancel() {
    }
}
