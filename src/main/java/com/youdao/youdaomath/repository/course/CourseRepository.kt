/*
 * Fetches the course list for a course id through a CourseListService created lazily from the
 * shared RetrofitClient.
 */
package com.youdao.youdaomath.repository.course

import com.youdao.youdaomath.bean.CourseListModel
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.network.RetrofitClient

open class CourseRepository {

    private val service: CourseListService by lazy {
        RetrofitClient.instance.create(CourseListService::class.java)
    }

    // 获取课程列表
    suspend fun getCourseList(courseId: String?): BaseResult<CourseListModel> {
        // Retrofit leaves a null courseId out of the query.
        return service.getCourseList(courseId)
    }

    /**
     * The companion is an instance too, so CourseRepository.getCourseList works without
     * constructing one.
     */
    companion object : CourseRepository()

}
