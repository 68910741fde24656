package com.youdao.youdaomath.common.event

/**
 * A code sent from a view model to its screen, e.g. 2003 for the daily study limit.
 */
data class Message(val code: Int)
