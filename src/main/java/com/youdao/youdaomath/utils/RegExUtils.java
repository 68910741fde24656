/*
 * Checks phone number strings in two independent ways: a fixed pattern for mainland mobile
 * numbers, and a full libphonenumber check that joins a calling code and a national number. The
 * two methods share no state.
 */
package com.youdao.youdaomath.utils;

import android.text.TextUtils;

import com.youdao.youdaomath.application.MyApplication;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public class RegExUtils {
    private static final String TAG = "RegExUtils";

    /**
     * 验证是否是有效的中国的手机号
     * @param phoneNum
     * @return
     */
    public static boolean isChineseMobilePhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        // The number must be exactly eleven digits: a listed three-digit prefix, then eight more.
        // For example, 13812345678 passes, while 15412345678 fails because 154 is not listed.
        String regex = "^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$";
        return phoneNum.matches(regex);
    }

    /**
     * 根据国家码和手机号验证是否是有效的号码
     * @param phoneNumber
     * @param countryCode
     * @return
     */
    public static boolean isPhoneNumberValid(String phoneNumber, String countryCode) {
        String phoneNum = "+" + countryCode + phoneNumber;
        LogHelper.e(TAG, "isPhoneNumberValid: " + phoneNum + "||" + countryCode);
        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(MyApplication.getInstance());
        try {
            // The leading + makes parse read the calling code from the string itself. For example,
            // "86" and "13812345678" become +8613812345678. Any parse error is logged and returns
            // false.
            return phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phoneNum, countryCode));
        } catch (final NumberParseException e) {
            LogHelper.e(TAG, "isPhoneNumberValid " + "NumberParseException was thrown: " + e.toString());
        }
        return false;
    }
}
