/*
 * Serializable lesson detail keyed by course, chapter and an optional lesson id.
 */
package com.youdao.youdaomath.bean.aicourse

import java.io.Serializable

data class AiCourseDetail (
    var courseId : Long,
    var chapterId : Long,
    var lessonId : Long?,
    val lessonName : String?,
    var lessonType : Int,
    val chainList : ArrayList<AiCourseDetailChain>?
) : Serializable {

}
