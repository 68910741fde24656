/*
 * Collects the account-server paths, cookie names and Intent keys used by the login flow. Most
 * paths are format templates whose %s slots, such as tp, pci, acc and access_token, are filled in
 * order by String.format. The result is passed to NetworkUtils.constructRequestUrl to become a
 * full URL. Paths with no placeholder, like THIRD_PARTY_CQ_URL, are used unformatted.
 */
package com.youdao.note.login.data;

public class Consts {
    public static final int INITIAL_CAPACITY = 64;
    public static final String NAME_LOGIN_VCODE = "vcode";
    public static final String VCODE_COOKIE = "K12_URS_VERIFY";
    public static final String YNOTE_SESSION = "K12_SESS";
    public static final String YNOTE_PC = "K12-PC";
    public static final String YNOTE_TOKEN = "K12_TOKEN";
    /**
     * The single %s takes the provider code; ThirdPartyLoginActivity formats it after building the
     * full URL.
     */
    public static final String POLL_URL = "login/acc/poll?app=android&product=K12&tp=%s";
    public static final String REFRESH_COOKIE_CQ_URL =
        "login/acc/co/cq?product=K12&cf=7&userid=%s&other=%s";
    public static final String THIRD_PARTY_LOGIN_RP_URL =
        "login/acc/rp?app=android&product=K12&tp=%s";
    /**
     * Two slots, in order: the provider code, then the URL-encoded pci from the rp response.
     */
    public static final String THIRD_PARTY_LOGIN_URL =
        "login/acc/login?app=android&product=K12&tp=%s&cf=7&pci=%s";
    /**
     * Has no placeholder; the cookies and extra parameters go to the cq task separately.
     */
    public static final String THIRD_PARTY_CQ_URL =
        "login/acc/co/cq?product=K12&cf=7&ga=1";
    public static final String HTTP_LOGIN_RP_URL =
        "login/acc/rp?app=android&product=K12&tp=%s&al=rsa";
    public static final String HTTP_LOGIN_URL =
        "login/acc/urs/verify/check?app=android&product=K12&tp=urstoken&cf=7&show=true&pci=%s&vpc=true";
    public static final String HTTPS_LOGIN_URL =
        "login/acc/urs/verify/check?app=android&product=K12&tp=urstoken&cf=7&show=true&wxnotify=false";
    public static final String HTTPS_LOGIN_WITH_CELLPHONE =
        "login/acc/login?app=android&product=K12&tp=cellphone&cf=7&show=true&wxnotify=false";
    public static final String HTTP_LOGOUT_URL =
        "login/acc/se/reset?product=K12";
    public static final String HTTPS_LOGOUT_URL =
        "login/acc/se/reset?product=K12";
    public static final String HTTPS_BIND_WITH_CELLPHONE =
        "login/acc/cellphone?app=android&product=K12&cf=7&show=true&wxnotify=false";
    public static final String HTTP_USER_PASSWORD_VALIDATION_URL =
        "login/acc/login?app=android&product=K12&tp=urstoken&cf=1&show=true&pci=%s";
    public static final String HTTPS_USER_PASSWORD_VALIDATION_URL =
        "login/acc/login?app=android&product=K12&tp=urstoken&cf=1&show=true&wxnotify=false";
    public static final String SSO_HTTP_LOGIN_RP_URL =
        "login/acc/rp?app=android&product=K12&tp=tpac&al=rsa";
    public static final String SSO_HTTPS_LOGIN_URL =
        "login/acc/login?app=android&product=K12&tp=tpac&cf=7&f=1&show=true&wxnotify=false&acc=%s&access_token=%s";
    public static final String SSO_HTTP_LOGIN_URL =
        "login/acc/login?app=android&product=K12&tp=tpac&cf=7&f=1&show=true&acc=%s&pci=%s";
    public static final String SSO_HTTPS_PASSWORD_VALIDATION_LOGIN_URL =
        "login/acc/login?app=android&product=K12&tp=tpac&cf=1&f=1&show=true&wxnotify=false&acc=%s&access_token=%s";
    public static final String SSO_HTTP_PASSWORD_VALIDATION_LOGIN_URL =
        "login/acc/login?app=android&product=K12&tp=tpac&cf=1&f=1&show=true&acc=%s&pci=%s";


    public interface APIS {
        public static final String NAME_METHOD_PARAM = "method";
        public static final String HTTP = "http://";
        public static final String HTTPS = "https://";
    }

    /**
     * Keys shared by the calling activity and ThirdPartyLoginActivity for Intent extras in both
     * directions.
     */
    public interface INTENT_EXTRA {
        public static final String LOGININFO = "login_info";
        public static final String EXTRA_IS_MODIFY_LOGIN_STATUS = "extra_is_modify_login_status";
    }

    public interface ACTION {
        public static final String SINA_LOGIN = "sina_login";
        public static final String CQQ_LOGIN = "cqq_login";
    }

    public interface REQUEST_CODE {
        /**
         * Equals 256 in decimal.
         */
        public static final int REQUEST_WEB_AUTH = 0x100;
    }
}
