package com.sina.weibo.sdk.api;

/** Stand-in (see com.sina.weibo.sdk.WbSdk): an image file. */
public class ImageObject extends BaseMediaObject {
    public String imagePath;
}
