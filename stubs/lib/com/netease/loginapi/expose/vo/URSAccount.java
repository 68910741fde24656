package com.netease.loginapi.expose.vo;

/**
 * Stand-in (see com.netease.urs.android.sfl.OnePassSdk): a logged-in URS account.
 */
public class URSAccount {
    private final String token;

    public URSAccount(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
