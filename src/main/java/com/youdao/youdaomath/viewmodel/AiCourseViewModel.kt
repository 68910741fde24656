/*
 * Fetches the detail of an AI course lesson and reports when a lesson is finished, both through
 * the AiCourseNetWork singleton, which is created on first use. Results reach the UI through two
 * LiveData fields: the detail, tagged with the ids that requested it, and a completion signal sent
 * only for the last lesson.
 */
package com.youdao.youdaomath.viewmodel

import androidx.lifecycle.MutableLiveData
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.bean.aicourse.AiCourseDetail
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.repository.course.AiCourseNetWork

class AiCourseViewModel : BaseViewModel(MathApplication.instance) {

    private val aiCourseNetWork: AiCourseNetWork by lazy {
        AiCourseNetWork.getInstance()
    }

    var aiCourseDetail = MutableLiveData<AiCourseDetail>()
    var postSuccess = MutableLiveData<String>()

    fun getCourseDetail(
        courseId: Long,
        chapterId: Long,
        lessonId: Long,
        lessonType: Int = 3
    ) {
        // On success, the request ids and lesson type are written onto the returned detail before
        // it is posted, so the UI gets them with it; a null result is posted as null.
        launchOnlyResult(block = {
            aiCourseNetWork.getCourseDetail(courseId, chapterId, lessonId)
        }, success = {
            it?.courseId = courseId
            it?.chapterId = chapterId
            it?.lessonId = lessonId
            it?.lessonType = lessonType
            aiCourseDetail.postValue(it)
        })
    }

    /**
     * The free course offered when the home guide closes: only its course id is known, so chapter
     * and lesson go as 0 and the detail opens as an AI class (not a contest).
     */
    fun getFreeCourseDetail(courseId: Long) = getCourseDetail(courseId, 0, 0, 0)

    fun postCouseFinish(
        courseId: Long,
        chapterId: Long,
        lessonId: Long,
        chainId: Long?,
        star: Int? = null,
        isLast: Boolean = false
    ) {
        // courseId, chapterId and lessonId are always sent, while chainId and star are added only
        // when they are not null.
        launchMightNoResult(block = {
            val map = HashMap<String, String>()
            map["courseId"] = courseId.toString()
            map["chapterId"] = chapterId.toString()
            map["lessonId"] = lessonId.toString()
            if (null != chainId) {
                map["chainId"] = chainId.toString()
            }
            if (null != star) {
                map["star"] = star.toString()
            }
            aiCourseNetWork.postCourseFinish(map)
        }, success = {
            if (isLast)
                postSuccess.value = ""
        })
    }
}
