/*
 * Declares the Retrofit endpoints for the home page and login, each adding the common info map as
 * query parameters by default.
 */
package com.youdao.youdaomath.repository.main

import com.youdao.commoninfo.Env
import com.youdao.youdaomath.bean.MainPage
import com.youdao.youdaomath.common.bean.BaseResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MainService {

    /**
     * 获取首页数据
     */
    @GET("level/course")
    suspend fun getMainList(
        @Query("courseId") courseId: String?,
        @QueryMap body: Map<String, String> = Env.agent().commonInfoMap
    ): BaseResult<MainPage>


    /**
     * Login is a POST that sends everything as query parameters, with no request body.
     */
    @POST("user/login")
    suspend fun login(
        @QueryMap body: Map<String, String> = Env.agent().commonInfoMap
    ): BaseResult<String>
}
