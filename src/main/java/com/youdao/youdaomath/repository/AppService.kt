/*
 * Declares the Retrofit endpoints for app-wide configuration, banner ads, app update checks and
 * web-package update checks, plus a generic JSON PUT. The four suspend GETs default their query
 * map to the shared Constss.netCommonWork, so callers that omit it send those common parameters.
 * Each of them returns a BaseResult wrapper.
 */
package com.youdao.youdaomath.repository

import com.youdao.youdaomath.bean.AppinfoBean
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.bean.WebPackageInfo
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.AdModel
import com.youdao.youdaomath.common.manager.GlobalConfig
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AppService {
    //公共配置
    @GET("app")
    suspend fun getAppConfig(@QueryMap body: MutableMap<String, String> = Constss.netCommonWork): BaseResult<GlobalConfig>

    //app广告页
    @GET("app/banner")
    suspend fun getAppAdInfo(@QueryMap body: MutableMap<String, String> = Constss.netCommonWork): BaseResult<ArrayList<AdModel>>

    //app版本
    @GET("app/update")
    suspend fun checkAppUpdate(@QueryMap body: MutableMap<String, String> = Constss.netCommonWork): BaseResult<AppinfoBean>

    //web版本
    @GET("app/webZip")
    suspend fun checkWebUpdate(@QueryMap body: MutableMap<String, String> = Constss.netCommonWork): BaseResult<WebPackageInfo>


    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT
    fun form(
        @Url url: String,
        @QueryMap body: Map<String, String>,
        @Body info: RequestBody
    ): Call<String>
}
