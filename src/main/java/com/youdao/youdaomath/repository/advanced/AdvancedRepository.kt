/*
 * Wraps the special-training list request and creates the Retrofit service lazily from the shared
 * RetrofitClient on first use.
 */
package com.youdao.youdaomath.repository.advanced

import com.youdao.youdaomath.bean.book.AdvancedItemBean
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.network.RetrofitClient

open class AdvancedRepository {

    private val service: AdvancedService by lazy {
        RetrofitClient.instance.create(AdvancedService::class.java)
    }

    suspend fun getAdvancedList(): BaseResult<ArrayList<AdvancedItemBean>> {
        return service.getAdvancedList()
    }

    /**
     * The companion is itself an instance, so callers can write
     * AdvancedRepository.getAdvancedList() directly.
     */
    companion object : AdvancedRepository()

}
