package com.netease.loginapi.expose.vo;

import android.app.Activity;

import com.netease.nis.captcha.CaptchaConfiguration;

/**
 * Stand-in (see com.netease.loginapi.URSdk): the captcha set-up. The stand-in asks no captcha.
 */
public class URSCaptchaConfiguration {

    public static URSCaptchaConfiguration createCaptchaConfigurationBuilder(CaptchaConfiguration.Builder builder, Activity activity) {
        return new URSCaptchaConfiguration();
    }
}
