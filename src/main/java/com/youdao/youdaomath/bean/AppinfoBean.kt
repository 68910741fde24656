/*
 * Holds three nullable update flags and a nullable InfoBean.
 */
package com.youdao.youdaomath.bean

data class AppinfoBean(
    val canUpdate:Boolean?,val forceUpdate:Boolean?,val latest:Boolean?,
    val info:InfoBean?
)
