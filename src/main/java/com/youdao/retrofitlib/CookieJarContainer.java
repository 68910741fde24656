package com.youdao.retrofitlib;

import okhttp3.CookieJar;

/**
 * A cookie jar that hands its work to another jar, which can be set or removed at runtime.
 */
public interface CookieJarContainer extends CookieJar {
    void setCookieJar(CookieJar cookieJar);

    void removeCookieJar();
}
