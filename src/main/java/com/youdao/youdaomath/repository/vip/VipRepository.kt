/*
 * Wraps the Retrofit VipService for listing goods and for payment calls, turning plain arguments
 * into JSON request bodies. requestPay builds its body with Gson's JsonObject through
 * getJsonObject, so a nested address stays an object. The other POST calls build their bodies with
 * org.json. The service is created lazily on the first call, and all calls share it.
 */
package com.youdao.youdaomath.repository.vip

import com.google.gson.JsonObject
import com.youdao.youdaomath.bean.Goods
import com.youdao.youdaomath.bean.Order
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class VipRepository {

    private val service by lazy {
        RetrofitClient.instance
            .create(VipService::class.java)
    }

    // api
    suspend fun getGoods(): BaseResult<List<Goods>> = service.getGoods()

    /**
     * goodsId and payChannel are sent as JSON strings, not numbers, because getJsonObject receives
     * them already converted with toString.
     */
    suspend fun requestPay(
        goodsId: Int,
        address: JsonObject?,
        payChannel: Int
    ): BaseResult<Order> = service.requestPay(
        getJsonObject(
            mapOf(
                "productId" to "1",
                "goodsId" to goodsId.toString(),
                "payWay" to "1",
                "payChannel" to payChannel.toString(),
                "vendor" to "app",
                "address" to address,
                "wxSdkVersion" to "6.8.34"
            )
        ).toString().toRequestBody("application/json".toMediaTypeOrNull())
    )

    suspend fun checkPayResult(orderId: String): BaseResult<Boolean> =
        service.checkPayResult(JSONObject(mapOf("orderId" to orderId)).toString().toRequestBody("application/json".toMediaTypeOrNull()))

    suspend fun onPayFailed(orderId: String, error: String) =
        service.onPayFailed(JSONObject(mapOf("orderId" to orderId, "error" to error)).toString().toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Copies each entry by its runtime type. Numbers, strings and booleans stay typed, a
     * JsonObject is nested as it is, and any other value becomes its toString text. A null value
     * is skipped, so a null address leaves no address key in the body.
     */
    private fun getJsonObject(map: Map<String, Any?>): JsonObject {
        val json = JsonObject()
        map.forEach { (t, u) ->
            when (u) {
                is Number -> json.addProperty(t, u)
                is String -> json.addProperty(t, u)
                is Boolean -> json.addProperty(t, u)
                is JsonObject -> json.add(t, u)
                else -> u?.let { json.addProperty(t, it.toString()) }
            }
        }
        return json
    }

    /**
     * Because the companion extends the class, callers can write VipRepository.getGoods() without
     * creating an instance, while subclasses can still override the open class.
     */
    companion object : VipRepository()
}
