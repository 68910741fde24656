/*
 * Builds QZone share and publish requests and starts QQCallbackActivity, where the "tencent_share"
 * tag picks the SDK call. share branches on the model's platformType. QZONE_PUBLISH goes through
 * publishImageToQZone with request type 3 and at most one image. Any other type builds a share
 * bundle with an image list, a type from getShareType and cflag. Like the QQ client, it is a
 * lazily created singleton that holds the latest non-null context weakly.
 */
package com.youdao.sharesdk.platform.qq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.util.Util;
import com.youdao.ydccountshare.login.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * QQ 空间客户端
 */
public class QZoneClient implements ShareClient {

    static private QZoneClient client;

    private WeakReference<Context> mContextRef = null;

    private QZoneClient(final Context context) {
        mContextRef = new WeakReference<>(context);
    }

    /**
     * 获取client实例
     */
    static public QZoneClient getInstance(Context context) {
        // Not synchronized. Each call replaces the stored context unless the new one is null.
        if (client == null) {
            client = new QZoneClient(context);
        }
        client.setContext(context);
        return client;
    }

    /**
     * 设置上下文
     */
    private void setContext(Context context) {
        if (context == null) {
            return;
        }
        mContextRef = new WeakReference<>(context);
    }

    /**
     * 分享到QQ空间
     */
    public void shareToQZone(Bundle bundle) {
        // If the context has been collected, nothing launches and no ShareResult is posted, so a
        // listener waiting for one gets nothing.
        if (null != mContextRef.get()) {
            Intent intent = new Intent(mContextRef.get(), QQCallbackActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("tencent_share", PlatformType.QZONE.getTag());
            mContextRef.get().startActivity(intent);
        }
    }

    /**
     * 直接发表到QQ空间说说
     */
    public void publishImageToQZone(String message, ArrayList<String> list) {
        Bundle bundle = new Bundle();
        // Request type 3 marks a publish. The list is null when share found no image.
        bundle.putInt("req_type", 3);
        bundle.putString("summary", message);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putString("targetUrl", "https://baidu.com");
        publishToQZone(bundle);
    }

    /**
     * 直接发表到QQ空间说说
     */
    public void publishVideoToQZone(String message, ArrayList<String> list) {

        Bundle bundle = new Bundle();
        // Request type 4 publishes videos from the given paths. share never takes this path, so it
        // is reached only by direct callers.
        bundle.putInt("req_type", 4);
        bundle.putString("summary", message);
        bundle.putStringArrayList("videoPath", list);
        publishToQZone(bundle);
    }

    /**
     * 直接发表到QQ空间说说
     */
    private void publishToQZone(Bundle bundle) {
        if (null != mContextRef.get()) {
            Intent intent = new Intent(mContextRef.get(), QQCallbackActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("tencent_share", PlatformType.QZONE_PUBLISH.getTag());
            mContextRef.get().startActivity(intent);
        }
    }

    @Override
    public void share(ShareModel shareModel) {
        // For publishing, an image URL wins over a bitmap, the reverse of the QQ client. The URL
        // is loaded into a bitmap and re-saved, so the SDK always gets a local PNG path.
        if (shareModel.platformType == PlatformType.QZONE_PUBLISH) {
            if (!TextUtils.isEmpty(shareModel.shareImageUrl)) {
                ArrayList<String> list = new ArrayList<>();
                shareModel.bitmap = Util.getBitmap(mContextRef.get(), shareModel.shareImageUrl);
                shareModel.shareImageUrl = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
                list.add(shareModel.shareImageUrl);
                publishImageToQZone(shareModel.shareContent, list);
            } else if (shareModel.bitmap != null && !shareModel.bitmap.isRecycled()) {
                ArrayList<String> list = new ArrayList<>();
                shareModel.shareImageUrl = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
                list.add(shareModel.shareImageUrl);
                publishImageToQZone(shareModel.shareContent, list);
            } else {
                publishImageToQZone(shareModel.shareContent, null);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("targetUrl", shareModel.shareUrl);
            bundle.putString("title", shareModel.shareTitle);
            bundle.putString("summary", shareModel.shareContent);
            ArrayList<String> list = new ArrayList<>();
            // For sharing, the URL is passed as given without loading it, and only null is
            // excluded, so an empty string is still added. If there is no URL, bitmap or logo
            // file, the bundle has no imageUrl key.
            if (shareModel.shareImageUrl != null) {
                list.add(shareModel.shareImageUrl);
                bundle.putStringArrayList("imageUrl", list);
            } else if (shareModel.bitmap != null && !shareModel.bitmap.isRecycled()) {
                list.add(Util.savePngAtTemp(shareModel.bitmap, "share_temp"));
                bundle.putStringArrayList("imageUrl", list);
            } else {
                File file = Util.drawableToFile(mContextRef.get(), R.drawable.share_logo, "share_temp");
                if (file != null) {
                    list.add(file.getAbsolutePath());
                    bundle.putStringArrayList("imageUrl", list);
                }
            }
            if (null != shareModel.mediaUrl) {
                bundle.putString("audio_url", shareModel.mediaUrl);
            }
            // This branch never carries QZONE_PUBLISH, so getShareType yields 6, 1 or 0 here.
            bundle.putInt("req_type", getShareType(shareModel));
            bundle.putInt("cflag", 1);
            shareToQZone(bundle);
        }
    }

    /**
     * 获取QQ空间分享类型<br/>
     * 默认为0
     */
    private int getShareType(ShareModel shareModel) {
        int shareType;
        // For example, APPLICATION maps to 6; IMAGE, IMAGE_TEXT and WEBPAGE map to 1; MUSIC and
        // any other type map to 0.
        if (PlatformType.QZONE_PUBLISH == shareModel.platformType) {
            shareType = 3;
        } else {
            switch (shareModel.shareType) {
                case APPLICATION:
                    shareType = 6;
                    break;
                case IMAGE:
                case IMAGE_TEXT:
                case WEBPAGE:
                    shareType = 1;
                    break;
                default:
                    shareType = 0;
            }
        }
        return shareType;
    }

}
