package com.youdao.youdaomath.bean

/**
 * Recent ids default to Int.MIN_VALUE when omitted at construction.
 */
data class Course(
    val courseId: Int, // 课程 id
    val courseName: String, // 课程名
    val chapterList: List<Chapter>, // 章节列表
    val courseTypeEnum: String, // 课程类型枚举
    val recentChapterId: Int = Int.MIN_VALUE, // 上次最后的学习位置
    val recentLessonId: Int = Int.MIN_VALUE, // 上次最后的学习位置
    val showFinger: Boolean = false
)
