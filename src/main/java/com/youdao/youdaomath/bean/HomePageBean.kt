/*
 * Groups a course's name, id and image with its lessons; lessonList may be null.
 */
package com.youdao.youdaomath.bean

import java.util.ArrayList

data class HomePageBean(
    var courseName: String = "",
    var courseId: String = "",
    var image: String = "",
    var lessonList: ArrayList<HomeLessonBean>?
)
