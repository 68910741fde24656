/*
 * Mutable course holder: id, name and Chapter list, all reassignable.
 */
package com.youdao.youdaomath.bean

data class CourseInfo(var courseId: Int,var courseName: String,var chapterList: List<Chapter>)
