/*
 * Runs one Weibo share inside a short-lived activity and reports the outcome over an event bus.
 * onCreate installs the Weibo SDK with the configured key, redirect URL and scope, creates and
 * registers the share handler, then half a second later reads the text, image and media objects
 * held by the WeiBoClient singleton and sends them. Results come back through onNewIntent or
 * onActivityResult into the handler, which calls one of the three WbShareCallback methods; each
 * posts a ShareResult tagged SINA and closes the activity.
 */
package com.youdao.sharesdk.platform.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.youdao.YDAccountShareConfig;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareResult;
import com.youdao.ydaccount.utils.EventBusPostUtil;

public class SinaCallbackActivity extends Activity implements WbShareCallback {

    public static void startSinaCallbackActivity(Context context) {
        // No extras are passed; the content to share must already be set on the WeiBoClient
        // singleton before this starts.
        Intent intent = new Intent(context, SinaCallbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is installed before the handler is created, and shareHandler must exist before
        // any result intent arrives, since onNewIntent and onActivityResult use it without a null
        // check.
        installWbSdk();
        registerWeiBoApp();
        // Sending waits 500 ms on a handler bound to the main thread, and the three objects are
        // read from the singleton at that moment, not when the activity starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMultiMessage(WeiBoClient.getInstance(SinaCallbackActivity.this).textObject,
                        WeiBoClient.getInstance(SinaCallbackActivity.this).imageObject, WeiBoClient.getInstance(SinaCallbackActivity.this).mediaObject);
            }
        }, 500);

    }

    /**
     * 第三步：发送消息
     */
    private void sendMultiMessage(TextObject textObject, ImageObject imageObject, BaseMediaObject mediaObject) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Null parts are simply left unset, so any mix of text, image and media can be shared.
        if (textObject != null)
            weiboMessage.textObject = textObject;

        if (imageObject != null)
            weiboMessage.imageObject = imageObject;

        if (mediaObject != null)
            weiboMessage.mediaObject = mediaObject;
        // When the Weibo app is missing the message is built but never sent; a long toast is shown
        // and onWbShareFail posts the failure and finishes.
        if (!WbSdk.isWbInstall(this)) {
            Toast.makeText(this, "未安装微博客户端", Toast.LENGTH_LONG).show();
            onWbShareFail();
        } else {
            shareHandler.shareMessage(weiboMessage, true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     * @see {@link Activity#onActivityResult}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null || data.getAction() == null) {
            finish();
        }
        shareHandler.doResultIntent(data, this);
    }

    WbShareHandler shareHandler;

    public void registerWeiBoApp() {
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    /**
     * 第一步，初始化sdk
     */
    private void installWbSdk() {
        AuthInfo authInfo = new AuthInfo(getApplicationContext(), YDAccountShareConfig.getInstance().getWeiboAppKey(),
                YDAccountShareConfig.getInstance().getWeiboRedirectUrl(), YDAccountShareConfig.getInstance().getWeiboScope());
        WbSdk.install(getApplicationContext(), authInfo);
    }

    /**
     * 第四步：实现{@link WbShareCallback}并重写对应方法
     */
    @Override
    public void onWbShareSuccess() {
        // Each callback posts exactly one result and then finishes, so the activity lives for a
        // single share.
        EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_SUCCESS, PlatformType.SINA));
        finish();
    }

    @Override
    public void onWbShareCancel() {
        EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_CANCEL, PlatformType.SINA));
        finish();
    }

    @Override
    public void onWbShareFail() {
        EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.SINA));
        finish();
    }
}
