/*
 * Declares the Retrofit endpoints for exercise questions and lesson completion. Default
 * parameters, including the common info query map, are evaluated again on each call.
 */
package com.youdao.youdaomath.repository.exercise

import com.youdao.commoninfo.Env
import com.youdao.youdaomath.bean.ExerciseQuestionJsonDataModel
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.common.bean.BaseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ExerciseService {
    /**
     * The relative path resolves against the client's base URL, and the method default matches
     * METHOD_GET_EXERCISE.
     */
    @GET(URL_NEW)
    suspend fun getExerciseInfo(
        @Query("method") method: String = "getVipQuestionList",
        @Query("courseId") courseId: Long,
        @Query("chapterId") chapterId: Long,
        @Query("lessonId") lessonId: Long,
        @QueryMap body: Map<String, String> = Env.agent().commonInfoMap
    ): BaseResult<ExerciseQuestionJsonDataModel>


    @POST("practice/course/lesson/finish")
    suspend fun uploadExerciseInfo(
        @Body parmas: @JvmSuppressWildcards Map<Any, Any>,
    ): BaseResult<Lesson>

    companion object {
        //获取作业
        const val METHOD_GET_EXERCISE = "getVipQuestionList"

        //新版获取作业
        const val URL_NEW = "practice/course/lesson"
    }
}
