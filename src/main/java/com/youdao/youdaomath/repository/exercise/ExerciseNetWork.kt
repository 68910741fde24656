/*
 * Gives callers one shared exercise network object, built through getInstance with double-checked
 * locking on a volatile field so concurrent first calls create only one. Fetching passes the ids
 * straight to the service, while uploading first merges the common info map into the caller's map
 * and then posts it.
 */
package com.youdao.youdaomath.repository.exercise

import com.youdao.commoninfo.Env
import com.youdao.youdaomath.bean.ExerciseQuestionJsonDataModel
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.network.RetrofitClient

class ExerciseNetWork {
    /**
     * Built once, on first access, from the client current at that moment.
     */
    private val service: ExerciseService by lazy {
        RetrofitClient.instance.create(ExerciseService::class.java)
    }

    companion object {
        @Volatile
        private var mNetwork: ExerciseNetWork? = null

        fun getInstance() = mNetwork ?: synchronized(this) {
            mNetwork ?: ExerciseNetWork().also { mNetwork = it }
        }
    }


    suspend fun getExerciseInfo(
        courseId: Long,
        chapterId: Long,
        lessonId: Long
    ): BaseResult<ExerciseQuestionJsonDataModel> {
        return service.getExerciseInfo(
            courseId = courseId,
            chapterId = chapterId,
            lessonId = lessonId
        )
    }


    suspend fun uploadExerciseInfo(
        map: MutableMap<Any, Any>
    ): BaseResult<Lesson> {
        val commonInfoMap = Env.agent().commonInfoMap
        // This changes the caller's own map, and any common info key replaces a caller value
        // stored under the same key.
        map.putAll(commonInfoMap)
        return service.uploadExerciseInfo(map)
    }
}
