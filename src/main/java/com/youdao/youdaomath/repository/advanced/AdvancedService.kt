/*
 * Declares the GET for the special-course list. When callers omit the map, the query parameters
 * come from Env.agent().getCommonInfoMap(), which is evaluated again on each call.
 */
package com.youdao.youdaomath.repository.advanced

import com.youdao.commoninfo.Env
import com.youdao.youdaomath.bean.book.AdvancedItemBean
import com.youdao.youdaomath.common.bean.BaseResult
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AdvancedService {
    //特训列表
    @GET("special/course/list")
    suspend fun getAdvancedList(
        @QueryMap body: MutableMap<String, String> = Env.agent().getCommonInfoMap()
    ): BaseResult<ArrayList<AdvancedItemBean>>

}
