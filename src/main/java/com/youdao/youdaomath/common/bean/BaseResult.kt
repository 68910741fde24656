/*
 * Response wrapper that uses err as its result code.
 */
package com.youdao.youdaomath.common.bean

//TODO:改完接口记得改这里
data class BaseResult<T> constructor(
    val msg: String,
    val err: String,
    val data: T
) : IBaseResponse<T> {
    override fun code(): String = err
    override fun msg(): String = msg
    override fun data(): T = data
    /**
     * Any err beginning with "0", such as "0" or "007", counts as success.
     */
    override fun isSuccess() = err.startsWith("0")

}
