package com.youdao.youdaomath.adapter

import com.youdao.youdaomath.bean.Lesson

/**
 * Wraps a special lesson so the main list shows it with its own layout.
 */
data class Special(val lesson: Lesson)
