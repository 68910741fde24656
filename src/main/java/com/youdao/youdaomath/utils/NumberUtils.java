/*
 * Spells an int in Chinese numerals, ordinary or upper-case. The number splits at 10,000 into a
 * high and a low part, and section spells each one. The two are joined by the ten-thousand
 * character, with a zero when the low part has a gap.
 */
package com.youdao.youdaomath.utils;

/**
 * 阿拉伯数字转中文数字（0 到 99999999）
 */
public class NumberUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UPPER_DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] UPPER_UNITS = {"", "拾", "佰", "仟"};

    public static String toChinese(int number) {
        return toChinese(number, false);
    }

    /**
     * @param upperCase true 时用大写数字（壹贰叁…）
     */
    public static String toChinese(int number, boolean upperCase) {
        String[] digits = upperCase ? UPPER_DIGITS : DIGITS;
        if (number == 0) {
            return digits[0];
        }
        StringBuilder sb = new StringBuilder();
        if (number < 0) {
            sb.append("负");
            number = -number;
        }
        int high = number / 10000;
        int low = number % 10000;
        if (high > 0) {
            sb.append(section(high, upperCase)).append(upperCase ? "萬" : "万");
            // Example: 10,005 gives 一万零五 and 10,500 gives 一万零五百, while 15,000 gives 一万五千 with no
            // zero.
            if (low > 0 && low < 1000) {
                sb.append(digits[0]);
            }
        }
        if (low > 0) {
            sb.append(section(low, upperCase));
        }
        String result = sb.toString();
        // 10 到 19 读作“十、十一…”，不读“一十”
        String one = digits[1] + (upperCase ? UPPER_UNITS[1] : UNITS[1]);
        // Only 10 to 19 are trimmed, e.g. 12 gives 十二 rather than 一十二, while 112 stays 一百一十二.
        if (number >= 10 && number < 20 && result.startsWith(one)) {
            result = result.substring(1);
        }
        return result;
    }

    private static String section(int number, boolean upperCase) {
        String[] digits = upperCase ? UPPER_DIGITS : DIGITS;
        String[] units = upperCase ? UPPER_UNITS : UNITS;
        StringBuilder sb = new StringBuilder();
        // A zero is remembered only after some digit has been written, then emitted once before
        // the next non-zero digit. So leading zeros are skipped, runs collapse, and trailing zeros
        // vanish: 1005 gives 一千零五 and 1050 gives 一千零五十.
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            // Picks digit i from the right, e.g. for 1234 and i = 2, 1234 / 100 % 10 is 2.
            int pow = (int) Math.pow(10, i);
            int d = number / pow % 10;
            if (d == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append(digits[0]);
                    zero = false;
                }
                sb.append(digits[d]).append(units[i]);
            }
        }
        return sb.toString();
    }
}
