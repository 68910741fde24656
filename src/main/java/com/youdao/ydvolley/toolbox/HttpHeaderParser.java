package com.youdao.ydvolley.toolbox;

import java.util.Map;

public class HttpHeaderParser {

    /**
     * Returns the charset named in the Content-Type header, e.g. "GBK" for
     * "text/html; charset=GBK", or defaultCharset when the header or its charset is absent.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return defaultCharset;
    }
}
