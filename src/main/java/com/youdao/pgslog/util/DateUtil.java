/*
 * Formats and parses clock times as yyyy-MM-dd and yyyy-MM-dd HH:mm:ss text in the default time
 * zone. Each call builds its own SimpleDateFormat, since that class is not thread-safe.
 */
package com.youdao.pgslog.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(currentTimeMillis()));
    }

    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(currentTimeMillis()));
    }

    public static String currentDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * Expects the yyyy-MM-dd HH:mm:ss pattern and returns 0 when the text does not parse.
     */
    public static long dateToTimeMillis(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
