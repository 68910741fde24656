package com.netease.loginapi.expose;

/**
 * Stand-in (see com.netease.loginapi.URSdk): which URS call a callback answers.
 */
public enum URSAPI {
    AQUIRE_SMS_CODE, VERTIFY_SMS_CODE, LOGIN
}
