/*
 * Converts server amounts in fen into yuan strings with exactly two decimals.
 */
package com.youdao.youdaomath.utils;

import java.math.BigDecimal;

/**
 * 金额换算：服务端的价格以分为单位
 */
public class AmountUtils {

    /**
     * 分转元，保留两位小数，如 1990 -> "19.90"
     */
    public static String changeF2Y(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
