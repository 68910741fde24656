/*
 * Builds the Weibo message parts from a ShareModel and stores them in public fields of one shared
 * instance. It then starts SinaCallbackActivity, so the fields must be set before that start. Only
 * a weak reference to the latest non-null context is kept, and share() does nothing once it is
 * collected.
 */
package com.youdao.sharesdk.platform.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.util.Util;

import java.lang.ref.WeakReference;

/**
 * Weibo share: keeps the message parts that SinaCallbackActivity sends.
 */
public class WeiBoClient implements ShareClient {
    private static WeiBoClient client;

    private WeakReference<Context> mContextRef;
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;

    private WeiBoClient(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    /**
     * A null context keeps the earlier reference; a first call with null leaves share() a no-op.
     */
    public static WeiBoClient getInstance(Context context) {
        if (client == null) {
            client = new WeiBoClient(context);
        }
        if (context != null) {
            client.mContextRef = new WeakReference<>(context);
        }
        return client;
    }

    /**
     * The title, text and link go in one text; the image (bitmap first, else the image URL) as a
     * local file.
     */
    @Override
    public void share(ShareModel shareModel) {
        Context context = mContextRef.get();
        if (context == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Title "A", empty content and link "u" give "A u".
        for (String part : new String[]{shareModel.shareTitle, shareModel.shareContent, shareModel.shareUrl}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        textObject = new TextObject();
        textObject.text = text.toString();
        String imagePath = null;
        // A recycled bitmap is skipped in favour of the image URL.
        if (shareModel.bitmap != null && !shareModel.bitmap.isRecycled()) {
            imagePath = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
        } else if (!TextUtils.isEmpty(shareModel.shareImageUrl)) {
            // getBitmap blocks until loaded; a null bitmap leaves imagePath null and no image.
            imagePath = Util.savePngAtTemp(Util.getBitmap(context, shareModel.shareImageUrl), "share_temp");
        }
        // Cleared so an image or media object from an earlier share is not sent again.
        imageObject = null;
        if (imagePath != null) {
            imageObject = new ImageObject();
            imageObject.imagePath = imagePath;
        }
        mediaObject = null;
        SinaCallbackActivity.startSinaCallbackActivity(context);
    }
}
