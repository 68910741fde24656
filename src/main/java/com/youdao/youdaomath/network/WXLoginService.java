package com.youdao.youdaomath.network;

/**
 * 微信登录的接口service
 */

public interface WXLoginService {
}
