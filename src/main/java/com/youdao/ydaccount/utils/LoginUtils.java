package com.youdao.ydaccount.utils;

public class LoginUtils {

    /**
     * An SMS code is six digits.
     */
    public static boolean isValidateCodeValidate(String code) {
        return code != null && code.matches("\\d{6}");
    }
}
