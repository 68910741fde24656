/*
 * Pairs an optional, reassignable AdModel with a fixed Chapter.
 */
package com.youdao.youdaomath.adapter

import com.youdao.youdaomath.bean.Chapter
import com.youdao.youdaomath.common.manager.AdModel

data class ADItem(
    var model: AdModel?,
    val chapter: Chapter
)
