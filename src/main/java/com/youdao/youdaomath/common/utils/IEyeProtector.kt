/*
 * Implementers expose a blocking flag through getIsBlock for callers to check.
 */
package com.youdao.youdaomath.common.utils

/**
 * 是否需要 告诉外部是否需要拦截输入
 */
interface IEyeProtector {

    fun getIsBlock(): Boolean
}
