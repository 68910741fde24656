package com.youdao.youdaomath.adapter

import com.youdao.youdaomath.bean.Chapter
import com.youdao.youdaomath.bean.Course

/**
 * The last entry of the main list: the chapter it follows and the course that comes next.
 */
data class NextLevel(val prevChapter: Chapter, val nextLevel: Course)
