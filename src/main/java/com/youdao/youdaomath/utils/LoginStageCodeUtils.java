/*
 * Integer result codes for the phone login and verification flow. Interface fields are implicitly
 * public static final, so any class can compare a returned code against these names.
 */
package com.youdao.youdaomath.utils;

public interface LoginStageCodeUtils {
    int send_verify_succeed = 1;                                        //发送短信验证码成功
    int login_exit = 11;                                                //系统出错
    int login_back = 33;                                               //返回上一页
    /**
     * It has the same value, 413, as login_verify_error, so a check against either name matches
     * both, and a switch with both as case labels will not compile.
     */
    int manyTimes = 413;                                                //多次发送验证码
    int need_send_msg = 411;                                            //需要发送验证码
    int ill_cellphone = 401;                                            //错误的手机号
    /**
     * This and the next two codes are separate values that all mean the phone number is blocked,
     * so a check for that state has to test all three.
     */
    int blocking_422 = 422;                                             //手机号被阻止
    int blocking_602 = 602;                                             //手机号被阻止
    int blocking_635 = 635;                                             //手机号被阻止
    int verifyCode_failed = 2102;                                       //验证码错误或过期
    int login_verify_error = 413;                                       //验证码错误
    int login_failed_412 = 412;                                         //手机号和验证码不匹配
    int login_failed_415 = 415;                                         //超过验证限制
    int net_error = 2002;                                               //网络连结失败
}
