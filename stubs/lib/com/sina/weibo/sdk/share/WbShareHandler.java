package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.File;

/**
 * Stand-in (see com.sina.weibo.sdk.WbSdk): hands the message to the Weibo app as a plain
 * ACTION_SEND; the app's answer carries "_weibo_resp_errcode" (0 done, 1 cancelled, else failed).
 */
public class WbShareHandler {
    private static final int REQUEST_SHARE = 1;
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return WbSdk.isWbInstall(activity);
    }

    /**
     * clientOnly is ignored and mediaObject is never sent. In the Weibo SDK, false lets sharing
     * fall back to a web page when the app is missing.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WbSdk.WEIBO_PACKAGE).setType("text/plain");
        if (message.textObject != null) {
            intent.putExtra(Intent.EXTRA_TEXT, message.textObject.text);
        }
        if (message.imageObject != null && message.imageObject.imagePath != null) {
            intent.setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(message.imageObject.imagePath)));
        }
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        int code = data == null ? 1 : data.getIntExtra("_weibo_resp_errcode", 2);
        if (code == 0) {
            callback.onWbShareSuccess();
        } else if (code == 1) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
