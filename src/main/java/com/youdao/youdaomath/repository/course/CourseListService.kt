/*
 * Declares the course-list GET. The leading slash resolves the path from the host root and ignores
 * any path in the base URL.
 */
package com.youdao.youdaomath.repository.course

import com.youdao.youdaomath.bean.CourseListModel
import com.youdao.youdaomath.common.bean.BaseResult
import retrofit2.http.GET
import retrofit2.http.Query

interface CourseListService {
    //课程列表
    @GET("/thinking/practice/course")
    suspend fun getCourseList(@Query("courseId") courseId: String?): BaseResult<CourseListModel>


}
