/*
 * Declares the Retrofit endpoints for reading and updating the user, with the update sending the
 * given map as its request body.
 */
package com.youdao.youdaomath.repository.userinfo

import com.youdao.commoninfo.Env
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.bean.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The leading slash in the GET path makes Retrofit resolve it from the host root, dropping any
 * path in the base URL.
 */
interface UserInfoService {

    /**
     * 获取用户信息
     */
    @GET("/thinking/user")
    suspend fun getUserInfo(
        @QueryMap body: Map<String, String> = Env.agent().commonInfoMap
    ): BaseResult<User>


    /**
     * 更新用户信息
     */
    @POST("user/update")
    suspend fun updateUser(
        @Body params: HashMap<String, String>
    ): BaseResult<String>
}
