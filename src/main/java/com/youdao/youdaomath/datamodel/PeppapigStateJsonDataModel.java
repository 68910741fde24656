package com.youdao.youdaomath.datamodel;

/**
 * 小猪佩奇练习的状态
 */
public class PeppapigStateJsonDataModel extends BaseNetWorkJsonDataModel {
}
