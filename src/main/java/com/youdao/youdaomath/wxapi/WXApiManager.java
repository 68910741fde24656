/*
 * Groups the WeChat app credentials as interface constants.
 */
package com.youdao.youdaomath.wxapi;

public class WXApiManager {

    public interface WXEntry {
        String APP_ID = "YOUR_WX_APP_ID";
        String APP_SECRET = "YOUR_WX_APP_SECRET";
    }
}
