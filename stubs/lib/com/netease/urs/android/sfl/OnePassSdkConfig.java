package com.netease.urs.android.sfl;

/**
 * Stand-in (see OnePassSdk): the one-key login app id.
 */
public class OnePassSdkConfig {
    private final String appId;

    public OnePassSdkConfig(String appId) {
        this.appId = appId;
    }
}
