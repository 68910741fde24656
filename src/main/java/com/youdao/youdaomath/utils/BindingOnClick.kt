/*
 * Single-method interface, so binding expressions and lambdas can supply click actions.
 */
package com.youdao.youdaomath.utils

fun interface BindingOnClick {
    fun onClick()
}
