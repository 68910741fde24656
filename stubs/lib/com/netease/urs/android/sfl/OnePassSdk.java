package com.netease.urs.android.sfl;

import android.os.Handler;
import android.os.Looper;

import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.urs.android.sfl.callback.Callback;

/**
 * Stand-in for NetEase's one-key (SIM) login SDK, which no public registry serves. One-key login
 * needs the mobile operator's gateway, which is not to be had here: every call answers (on the
 * main thread) that it is unavailable, and the app falls back to the SMS code login.
 */
public class OnePassSdk {
    public static final int ERROR_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "one-key login is not available";
    private final Handler main = new Handler(Looper.getMainLooper());

    public void tryGetPhoneNumber(Callback<String> callback) {
        main.post(() -> callback.onError(ERROR_UNAVAILABLE, MSG_UNAVAILABLE));
    }

    public void getOnePassLoginTicket(Callback<OnePassLoginTicket> callback) {
        main.post(() -> callback.onError(ERROR_UNAVAILABLE, MSG_UNAVAILABLE));
    }

    public void doTicketLogin(String ticket, LoginOptions options, Callback<URSAccount> callback) {
        main.post(() -> callback.onError(ERROR_UNAVAILABLE, MSG_UNAVAILABLE));
    }
}
