package com.netease.nis.captcha;

/**
 * Stand-in for NetEase's captcha SDK, which no public registry serves: the builder only; no
 * captcha is ever shown.
 */
public class CaptchaConfiguration {

    public static class Builder {
    }
}
