package com.sina.weibo.sdk.api;

/** Stand-in (see com.sina.weibo.sdk.WbSdk): a part of a Weibo message. */
public class BaseMediaObject {
}
