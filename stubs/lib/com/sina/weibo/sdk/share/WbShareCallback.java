package com.sina.weibo.sdk.share;

/** Stand-in (see com.sina.weibo.sdk.WbSdk). */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
