package com.youdao.youdaomath.repository.main

import com.youdao.youdaomath.bean.MainPage
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.network.RetrofitClient

open class MainRepository {
    // Made from the current client, so a host switch reaches the shared companion too.
    private val service: MainService
        get() = RetrofitClient.instance.create(MainService::class.java)

    suspend fun getMainList(courseId: String?): BaseResult<MainPage> {
        return service.getMainList(courseId)
    }


    suspend fun login(): BaseResult<String> {
        return service.login()
    }


    /**
     * The companion extends the class, so MainRepository.getMainList(...) goes through one shared
     * instance; this is why the class is open.
     */
    companion object : MainRepository()
}
