package com.youdao.jssdk;

import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.jssdk.model.ImageInfo;
import com.youdao.jssdk.model.ProductInfo;
import com.youdao.jssdk.model.ShareInfo;
import com.youdao.jssdk.model.UserInfo;

/**
 * The app's native services for its pages (device and user facts, media, share, login, requests,
 * toast, logs), set on a YDKManager with setHandlerCallback. A method that answers the page does
 * so through YDKManager.response with the message it got.
 */
public interface HandlerCallback {
    ProductInfo getProductInfo();

    UserInfo getUserInfo();

    void chooseImage(Message message);

    boolean playVoice(Message message, String url, float currentTime);

    boolean pauseVoice(Message message, String url);

    boolean stopVoice(Message message, String url);

    boolean startRecord();

    boolean stopRecord();

    void uploadImage(Message message, String params, int sizeType);

    void downloadImage(Message message, String params, int sizeType);

    void share(Message message, ShareInfo params);

    void login(Message message);

    boolean previewImage(ImageInfo params);

    void handleAjaxRequest(Message message, AjaxInfo params);

    boolean toast(String text, String extra, int duration);

    boolean rLog(String params);
}
