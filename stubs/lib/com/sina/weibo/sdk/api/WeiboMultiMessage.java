package com.sina.weibo.sdk.api;

/** Stand-in (see com.sina.weibo.sdk.WbSdk). */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
