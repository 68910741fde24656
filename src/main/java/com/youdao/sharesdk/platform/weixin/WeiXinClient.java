/*
 * Creates one IWXAPI for the whole process on first use, with the configured WeChat app id, and
 * registers that id once.
 */
package com.youdao.sharesdk.platform.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youdao.YDAccountShareConfig;

/**
 * WeChat: holds the registered IWXAPI.
 */
public class WeiXinClient {
    private static WeiXinClient client;

    public final IWXAPI wxapi;

    private WeiXinClient(Context context) {
        String appId = YDAccountShareConfig.getInstance().getWxAppId();
        wxapi = WXAPIFactory.createWXAPI(context, appId, true);
        wxapi.registerApp(appId);
    }

    public static synchronized WeiXinClient getInstance(Context context) {
        if (client == null) {
            // The application context keeps no activity alive; contexts passed later are ignored.
            client = new WeiXinClient(context.getApplicationContext());
        }
        return client;
    }
}
