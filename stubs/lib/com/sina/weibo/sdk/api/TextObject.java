package com.sina.weibo.sdk.api;

/** Stand-in (see com.sina.weibo.sdk.WbSdk). */
public class TextObject extends BaseMediaObject {
    public String text;
}
