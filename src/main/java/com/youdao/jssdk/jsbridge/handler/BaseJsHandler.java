package com.youdao.jssdk.jsbridge.handler;

import com.youdao.jssdk.jsbridge.entity.Message;

/**
 * One named handler of the bridge. It runs on the main thread; it answers the page, if at all,
 * through YDKManager.response with the same message.
 */
public abstract class BaseJsHandler {
    public abstract void handle(Message message);
}
