package com.youdao.youdaomath.common.bean

/**
 * define return bean for http
 */

interface IBaseResponse<T> {
    /**
     * Code is a String, so success checks compare text, not numbers.
     */
    fun code(): String //result code
    fun msg(): String //result msg
    fun data(): T //data body
    fun isSuccess(): Boolean //code match success
}
