/*
 * Declares the Retrofit endpoints for goods and payment: one GET with fixed query parameters and
 * three POSTs. Each POST takes a prebuilt RequestBody, so the caller chooses the JSON encoding.
 * All four are suspend functions returning a BaseResult, so they must run inside a coroutine.
 */
package com.youdao.youdaomath.repository.vip

import com.youdao.youdaomath.bean.Goods
import com.youdao.youdaomath.bean.Order
import com.youdao.youdaomath.common.bean.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VipService {

    @GET("/server/goods/sale?productId=1&type=1")
    suspend fun getGoods(): BaseResult<List<Goods>>

    @POST("/server/pay")
    suspend fun requestPay(@Body body: RequestBody): BaseResult<Order>

    @POST("/server/pay/verify")
    suspend fun checkPayResult(@Body body: RequestBody): BaseResult<Boolean>

    @POST("/server/pay/fail")
    suspend fun onPayFailed(@Body body: RequestBody): BaseResult<Boolean>
}
