/*
 * Pairs a course id with an age; both fields may be null.
 */
package com.youdao.youdaomath.common.manager

data class CourseAgeMap(
    var courseId: Int?,
    var age: Int?
)
