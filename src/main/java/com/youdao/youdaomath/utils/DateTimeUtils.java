/*
 * Formats and parses dates in fixed Chinese-style patterns. Each call builds a fresh
 * SimpleDateFormat, so no formatter is shared between threads. All methods use the default time
 * zone except formatMinSecond.
 */
package com.youdao.youdaomath.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间格式化
 */
public class DateTimeUtils {

    /**
     * @return yyyy-MM-dd
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    /**
     * 解析 yyyy-M-d 形式的日期
     *
     * @return 当天 0 点的毫秒数，无法解析时返回 -1
     */
    public static long formatDateString(String date) {
        try {
            // Single-letter M and d also accept two digits, so "3-5" and "03-05" both parse. The
            // result is local midnight, and lenient parsing rolls month 13 into the next year.
            return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * @return yyyy.MM.dd
     */
    public static String formatPointDate(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(time);
    }

    /**
     * @return yyyy年MM月dd日
     */
    public static String formatChineseDate(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(time);
    }

    /**
     * 解析 yyyy年MM月dd日 形式的日期
     *
     * @return 无法解析时返回当前时间
     */
    public static Date formatChineseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            // A bad string therefore looks like the current moment to the caller.
            return new Date();
        }
    }

    /**
     * @return M月d日
     */
    public static String formatChineseMonthDay(long time) {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(time);
    }

    /**
     * 把一段时长（毫秒）格式化为 HH:mm:ss
     */
    public static String formatMinSecond(long duration) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // GMT keeps the local offset out, e.g. 3,723,000 ms gives 01:02:03. HH runs only to 23, so
        // 24 hours or more wraps.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(duration);
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Both day numbers and years must match, because DAY_OF_YEAR repeats every year. Both are
        // read in the default time zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
