package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Stand-in (see com.sina.weibo.sdk.WbSdk): authorising through the Weibo app. Its RESULT_OK answer
 * carries "access_token" and "expires_in" (seconds).
 */
public class SsoHandler {
    private static final int REQUEST_AUTH = 32973;
    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        this.listener = listener;
        // Without the Weibo app, this stub fails at once. The Weibo SDK instead falls back to
        // authorising in a web page.
        if (!WbSdk.isWbInstall(activity)) {
            listener.onFailure(new WbConnectErrorMessage("-1", "Weibo is not installed"));
            return;
        }
        Intent intent = new Intent("com.sina.weibo.action.AUTH").setPackage(WbSdk.WEIBO_PACKAGE);
        if (WbSdk.getAuthInfo() != null) {
            intent.putExtra("appKey", WbSdk.getAuthInfo().appKey)
                    .putExtra("redirectUri", WbSdk.getAuthInfo().redirectUrl)
                    .putExtra("scope", WbSdk.getAuthInfo().scope);
        }
        activity.startActivityForResult(intent, REQUEST_AUTH);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_AUTH || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.cancel();
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
            long expiresAt = System.currentTimeMillis() + data.getLongExtra("expires_in", 0) * 1000;
            AccessTokenKeeper.write(activity, data.getStringExtra("access_token"), expiresAt);
            listener.onSuccess(new Oauth2AccessToken(data.getStringExtra("access_token"), expiresAt));
        } else {
            listener.onFailure(new WbConnectErrorMessage(String.valueOf(resultCode), "Weibo authorisation failed"));
        }
    }
}
