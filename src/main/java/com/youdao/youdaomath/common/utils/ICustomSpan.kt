/*
 * Implementers report their span length through getSpanSize.
 */
package com.youdao.youdaomath.common.utils

/**
 *
 * 自定义span，支持超过一个char的跨度
 */
interface ICustomSpan {
    fun getSpanSize(): Int
}
