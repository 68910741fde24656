package com.youdao.youdaomath.adapter

import com.youdao.youdaomath.bean.Chapter

/**
 * Closes a run of ordinary lessons of the chapter in the main list.
 */
data class Tail(val chapter: Chapter)
