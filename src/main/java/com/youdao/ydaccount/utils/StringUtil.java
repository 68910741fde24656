/*
 * URL-encodes text as UTF-8 form data, giving an empty string for null.
 */
package com.youdao.ydaccount.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtil {

    /**
     * URL-encodes s as UTF-8; null gives "".
     */
    public static String URLEncodeUTF8(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this fallback to the raw text is not expected.
            return s;
        }
    }
}
