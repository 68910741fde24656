/*
 * Turns a ShareModel into the bundle the Tencent SDK expects for a QQ friend share, then starts
 * QQCallbackActivity to perform it. Callers go through getInstance, which keeps one shared client
 * and swaps in the latest non-null context. share first resolves a local image path, then chooses
 * the request type and tags the intent for the QQ path.
 */
package com.youdao.sharesdk.platform.qq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.model.ShareType;
import com.youdao.sharesdk.util.Util;
import com.youdao.ydccountshare.login.R;

import java.lang.ref.WeakReference;

/**
 * qq分享,私有客户端
 */
public class QQClient implements ShareClient {

    /**
     * Created lazily without synchronization. Each getInstance call points it at the caller's
     * context.
     */
    static private QQClient client;

    /**
     * Held weakly so the client does not keep an activity alive. share calls get() directly, so it
     * must run while the last supplied context is still reachable.
     */
    private WeakReference<Context> mContextRef = null;
    private int mExtarFlag = 2;

    private QQClient(final Context context) {
        mContextRef = new WeakReference<>(context);
    }

    /**
     * 获取client实例
     */
    static public QQClient getInstance(Context context) {
        if (client == null) {
            client = new QQClient(context);
        }
        client.setContext(context);
        return client;
    }

    /**
     * 设置上下文
     */
    private void setContext(Context context) {
        // A null context is ignored, so the previously stored one stays in use.
        if (context == null) {
            return;
        }
        mContextRef = new WeakReference<>(context);
    }

    @Override
    public void share(ShareModel shareModel) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", shareModel.shareUrl);
        bundle.putString("title", shareModel.shareTitle);
        bundle.putString("summary", shareModel.shareContent);
        // Image precedence is a live bitmap, then an image URL that is loaded and saved, then the
        // bundled share_logo drawable. Every branch overwrites shareImageUrl with a local file
        // path, which changes the caller's model.
        if (shareModel.bitmap != null && !shareModel.bitmap.isRecycled()) {
            shareModel.shareImageUrl = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
        } else if (!TextUtils.isEmpty(shareModel.shareImageUrl)) {
            shareModel.bitmap = Util.getBitmap(mContextRef.get(), shareModel.shareImageUrl);
            shareModel.shareImageUrl = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
        } else {
            shareModel.shareImageUrl = Util.drawableToFile(mContextRef.get(), R.drawable.share_logo, "share_temp").getAbsolutePath();
        }

        // For example, IMAGE maps to 5, so the path goes under imageLocalUrl; WEBPAGE falls to the
        // default 1 and uses imageUrl.
        int type = getShareType(shareModel.shareType);
        if (type == 5) {
            bundle.putString("imageLocalUrl", shareModel.shareImageUrl);
        } else {
            bundle.putString("imageUrl", shareModel.shareImageUrl);
        }
        bundle.putString(type == 5 ? "imageLocalUrl" : "imageUrl", shareModel.shareImageUrl);
        if (null != shareModel.mediaUrl) {
            bundle.putString("audio_url", shareModel.mediaUrl);
        }
        bundle.putInt("req_type", type);
        bundle.putString("appName", shareModel.appName);

        Intent intent = new Intent(mContextRef.get(), QQCallbackActivity.class);
        intent.putExtras(bundle);
        // The QQ tag sends QQCallbackActivity down its shareToQQ branch.
        intent.putExtra("tencent_share", PlatformType.QQ.getTag());

        mContextRef.get().startActivity(intent);
    }

    /**
     * 获取QQ分享类型<br/>
     * 默认为1
     */
    private int getShareType(ShareType type) {
        int shareType;
        // Switching on a null enum throws NullPointerException, so shareModel.shareType must be
        // set before share is called.
        switch (type) {
            case MUSIC:
                shareType = 2;
                break;
            case APPLICATION:
                shareType = 6;
                break;
            case IMAGE:
                shareType = 5;
                break;
            default:
                shareType = 1;
        }
        return shareType;
    }

}
