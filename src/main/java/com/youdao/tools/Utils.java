package com.youdao.tools;

import android.content.Context;
import android.content.res.Configuration;

import com.meituan.android.walle.WalleChannelReader;

import java.util.regex.Pattern;

public class Utils {

    /** An SMS verification code: 4 to 6 digits. */
    private static final Pattern VERIFICATION_CODE = Pattern.compile("\\d{4,6}");

    /**
     * A pad is a device whose screen size class is large or bigger.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The packaging channel; "" when the package carries none.
     */
    public static String getChannelName(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        return channel == null ? "" : channel;
    }

    public static boolean isVerificationCode(String code) {
        return code != null && VERIFICATION_CODE.matcher(code).matches();
    }
}
