/*
 * Fetches an AI course lesson's detail and posts lesson completion by delegating to
 * AiCourseService. That service is built lazily from the shared RetrofitClient on the first
 * request, and one shared instance is handed out through getInstance.
 */
package com.youdao.youdaomath.repository.course

import com.youdao.youdaomath.bean.aicourse.AiCourseDetail
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.network.RetrofitClient

class AiCourseNetWork {

    private val service: AiCourseService by lazy {
        RetrofitClient.instance.create(AiCourseService::class.java)
    }

    suspend fun getCourseDetail(
        courseId: Long, chapterId: Long, lessonId: Long
    ): BaseResult<AiCourseDetail> {
        return service.getCourseDetail(courseId, chapterId, lessonId)
    }

    suspend fun postCourseFinish(params: HashMap<String, String>): BaseResult<String> {
        return service.postCourseFinish(params)
    }

    companion object {
        @Volatile
        private var mNetwork: AiCourseNetWork? = null

        fun getInstance(): AiCourseNetWork {
            if (mNetwork == null) {
                synchronized(this) {
                    if (mNetwork == null) {
                        mNetwork = AiCourseNetWork()
                    }
                }

            }
            return mNetwork!!
        }
    }
}
