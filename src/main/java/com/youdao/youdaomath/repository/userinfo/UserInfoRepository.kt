package com.youdao.youdaomath.repository.userinfo

import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.bean.User
import com.youdao.youdaomath.common.network.RetrofitClient

open class UserInfoRepository {
    // Made from the current client, so a host switch reaches the shared companion too.
    private val service: UserInfoService
        get() = RetrofitClient.instance.create(UserInfoService::class.java)

    suspend fun getUser(): BaseResult<User> {
        return service.getUserInfo()
    }

    /**
     * The map is sent as the request body as given, with no common info added.
     */
    suspend fun updateUser(map: HashMap<String, String>): BaseResult<String> {
        return service.updateUser(map)
    }

    /**
     * The companion extends the class, so calls on UserInfoRepository share one instance.
     */
    companion object : UserInfoRepository()
}
