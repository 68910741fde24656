/*
 * Supplies fixed sign-in and share settings through a lazily created singleton, and every getter
 * returns a constant field, so no value changes at run time. The fields fall into two groups: the
 * platform app ids, keys, scopes and redirect URL, and the account type strings that name each
 * platform to the account server.
 */
package com.youdao;

/**
 * App ids and keys of the sign-in and share platforms, and the account types ("acc") under which
 * the account server knows each platform. The ids and keys are placeholders: put the app's own in
 * place of the YOUR_* values.
 */
public class YDAccountShareConfig {
    private static YDAccountShareConfig sInstance;

    private final String ursProduct = "YOUR_URS_PRODUCT";
    private final String ursServerPubkey = "YOUR_URS_SERVER_PUBKEY";
    private final String ursClientPrikey = "YOUR_URS_CLIENT_PRIKEY";
    private final String qqAppId = "YOUR_QQ_APP_ID";
    private final String qqScope = "all";
    private final String weiboAppKey = "YOUR_WEIBO_APP_KEY";
    private final String weiboRedirectUrl = "YOUR_WEIBO_REDIRECT_URL";
    private final String weiboScope = "all";
    private final String wxAppId = "YOUR_WX_APP_ID";

    /**
     * One account type name per platform, including four that have no app id or key field here.
     */
    private final String qqAcc = "qq";
    private final String weiboAcc = "weibo";
    private final String wxAcc = "weixin";
    private final String huaweiAcc = "huawei";
    private final String googleAcc = "google";
    private final String facebookAcc = "facebook";
    private final String phoneOverseasAcc = "phone-overseas";

    /**
     * The null check and the assignment run under the class lock, so concurrent first calls all
     * get the same instance.
     */
    public static synchronized YDAccountShareConfig getInstance() {
        if (sInstance == null) {
            sInstance = new YDAccountShareConfig();
        }
        return sInstance;
    }

    /**
     * The getters return the final fields directly; none takes input or can fail.
     */
    public String getUrsProduct() {
        return ursProduct;
    }

    public String getUrsServerPubkey() {
        return ursServerPubkey;
    }

    public String getUrsClientPrikey() {
        return ursClientPrikey;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqScope() {
        return qqScope;
    }

    public String getWeiboAppKey() {
        return weiboAppKey;
    }

    public String getWeiboRedirectUrl() {
        return weiboRedirectUrl;
    }

    public String getWeiboScope() {
        return weiboScope;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getQqAcc() {
        return qqAcc;
    }

    public String getWeiboAcc() {
        return weiboAcc;
    }

    public String getWxAcc() {
        return wxAcc;
    }

    public String getHuaweiAcc() {
        return huaweiAcc;
    }

    public String getGoogleAcc() {
        return googleAcc;
    }

    public String getFacebookAcc() {
        return facebookAcc;
    }

    public String getPhoneOverseasAcc() {
        return phoneOverseasAcc;
    }
}
