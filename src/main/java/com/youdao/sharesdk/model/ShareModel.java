package com.youdao.sharesdk.model;

import android.graphics.Bitmap;

/**
 * What to share and where. The image is a bitmap or a URL (the clients may replace either with a
 * local copy).
 */
public class ShareModel {
    public PlatformType platformType;
    public ShareType shareType = ShareType.WEBPAGE;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareImageUrl;
    public Bitmap bitmap;
    /** Audio link of a MUSIC share. */
    public String mediaUrl;
    public String appName;
}
