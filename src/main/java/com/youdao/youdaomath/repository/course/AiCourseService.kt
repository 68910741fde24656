/*
 * Declares the lesson-detail GET and the lesson-finish POST, and keeps their relative paths as
 * constants in the companion.
 */
package com.youdao.youdaomath.repository.course

import com.youdao.commoninfo.Env
import com.youdao.youdaomath.bean.aicourse.AiCourseDetail
import com.youdao.youdaomath.common.bean.BaseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getCourseDetail sends the three ids plus Env's common info map as query parameters, while
 * postCourseFinish serializes only the caller's map as the request body.
 */
interface AiCourseService {
    //课程地址
    @GET(URL_COUSE_DETAIL)
    suspend fun getCourseDetail(
        @Query("courseId") courseId: Long,
        @Query("chapterId") chapterId: Long,
        @Query("lessonId") lessonId: Long,
        @QueryMap body: MutableMap<String, String> = Env.agent().getCommonInfoMap()
    ): BaseResult<AiCourseDetail>

    //完成课程
    @POST(URL_COUSE_FINISH)
    suspend fun postCourseFinish(
        @Body params: HashMap<String, String>
    ): BaseResult<String>

    companion object {
        const val URL_COUSE_DETAIL = "level/course/lesson"
        const val URL_COUSE_FINISH = "level/course/lesson/finish"
    }
}
