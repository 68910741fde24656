package com.youdao.youdaomath.bean

import kotlin.random.Random

data class Chapter(
    val chapterId: Int, // 章节 id
    val chapterName: String, // 章名
    val chapterDesc: String, // 章节描述
    val status: Int, // 章节的学习状态
    val lessonList: List<Lesson>, // 该章节下的课程列表。位于 bean 包下的 Lesson 类
) {
    // 随机选取 1..16 中的一张狐狸图标
    val foxIconPath: String
        get() = "mainListFox/ic_main_list_fox_" + (1..16).random(Random.Default) + ".webp"

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var chapterIndex: Int = -1 // 章节的 index，默认 -1

    // 章名超过 4 个字符时截断并加省略号
    val chapterNameEllipse: String
        get() {
            val s = chapterName.take(4)
            // Six characters give four plus "..."; four or fewer stay whole.
            return if (chapterName.length > 4) "$s..." else s
        }
}
