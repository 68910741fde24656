/*
 * Holds global configuration strings, an avatar list and two course-to-age lists; every field is
 * nullable and mutable.
 */
package com.youdao.youdaomath.common.manager

data class GlobalConfig(
    var service: String?,
    var privacy: String?,
    var teenager: String?,
    var vipService: String?,
    var vipDescUrl: String?,
    var notVipIcon: String?,
    var vipIcon: String?,
    var sdk: String?,
    var avatars: ArrayList<String>?,
    var practiceCourses: ArrayList<CourseAgeMap>?,
    var levelCourses: ArrayList<CourseAgeMap>?
)
