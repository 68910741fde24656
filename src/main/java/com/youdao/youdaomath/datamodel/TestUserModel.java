package com.youdao.youdaomath.datamodel;

/**
 * 测试用户
 */
public class TestUserModel extends BaseNetWorkJsonDataModel {
}
