/*
 * Lesson record whose lessonType drives both isSpecial and the display label; passCnt and chapter
 * stay mutable.
 */
package com.youdao.youdaomath.bean

/**
 * [lessonStatus] 课程状态
 */
data class Lesson(
    val lessonId: Int,
    val lessonName: String,
    val lessonIcon: String,
    val lessonStatus: Int,
    val stars:Int?=null,
    val lessonType: Int,
    /**
     * 是否显示VIP图标
     */
    val vipLogo: Boolean,
    /**
     * 关卡通过数量
     */
    var passCnt: Int,
) {

    var chapter: Chapter? = null

    /**
     * For example, type 2 is special, but type 1 is not.
     */
    val isSpecial: Boolean
        get() = lessonType > 1

    /**
     * 课程类型
     */
    fun getLessonTypeString(): String {
        // Types other than 1 and 2, such as 0 or 3, get the last label.
        return when (lessonType) {
            1 -> "互动课"
            2 -> "亲子时光"
            else -> "闯关挑战"
        }
    }
}
