package com.youdao.ydaccount.constant;

import com.youdao.ydaccount.utils.StringUtil;

/**
 * Account-server addresses. The paths are relative to baseUrl, which the app (or a test) points at
 * its account server; LoginRetrofit puts the two together.
 */
public class LoginConsts {

    /**
     * The account server, without a trailing slash. The default is a placeholder host.
     */
    public static volatile String baseUrl = "https://account.example";

    /** Exchanges the persist cookie (DICT-PC header) for session and login cookies. */
    public static final String CQ_URL = "/account/cookie/refresh";
    /** The signed-in user's ids, login method and bound third-party accounts. */
    public static final String URL_QUERY = "/account/info";
    /** Logs in with a third-party token: account type, access token, open id. */
    public static final String SSO_HTTP_LOGIN_URL = "/account/sso?tp=%s&access_token=%s&openid=%s";
    public static final String SSO_WX_LOGIN_URL = SSO_HTTP_LOGIN_URL;
    public static final String SSO_HUAWEI_LOGIN_URL = SSO_HTTP_LOGIN_URL;
    public static final String GOOGLE_LOGIN_URL = SSO_HTTP_LOGIN_URL;
    /** Account type and access token only. */
    public static final String FACEBOOK_LOGIN_URL = "/account/sso?tp=%s&access_token=%s";
    public static final String PHONE_OVERSEAS_LOGIN_URL = FACEBOOK_LOGIN_URL;
    /** Persist-cookie pair for another product: spm, yduserid. */
    public static final String RP_URL = "/account/rp?spm=%s&yduserid=%s";
    /** Bind cookie (DICT_BIND) for a third-party account: account type, access token, open id. */
    public static final String PHONE_BIND_INFO = "/account/bind/cookie?tp=%s&access_token=%s&openid=%s";
    public static final String HUAWEI_PHONE_BIND_INFO = PHONE_BIND_INFO;
    /** Bind cookie for a phone verified by the URS: token, id. */
    public static final String PHONE_GET_BIND_COOKIE = "/account/bind/cookie?tp=urs-phone&access_token=%s&openid=%s";
    /** Binds the account of the DICT_BIND cookie to the signed-in user. */
    public static final String BIND_ACCOUNT_URL = "/account/bind";
    /** Deletes the signed-in user's account. */
    public static final String CANCEL_ACCOUNT_URL = "/account/cancel";
    /** A login token shown as a QR code (POST app, sn, genUrl). */
    public static final String GET_QR_CODE_URL = "/account/token/qrcode";
    /** A login token handed to another installed app. */
    public static final String LOGIN_TOKEN_URL = "/account/token/new";
    /** Cookies for a login token once a signed-in client confirmed it (POST token[, app, sn]). */
    public static final String LOGIN_STAT_URL = "/account/token/stat";
    public static final String LOGIN_STAT_URL_COMMON = LOGIN_STAT_URL;
    /** A signed-in client confirms a login token (POST token, with its cookies). */
    public static final String SHARE_LOGIN_URL_COMMON = "/account/token/confirm";

    /**
     * Fills a path template with URL-encoded arguments; a null argument becomes empty.
     */
    public static String format(String template, Object... args) {
        Object[] encoded = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            encoded[i] = args[i] == null ? "" : StringUtil.URLEncodeUTF8(String.valueOf(args[i]));
        }
        return String.format(template, encoded);
    }
}
