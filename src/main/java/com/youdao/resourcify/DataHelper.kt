/*
 * Makes two lookups against the resource server. Each runs in a new coroutine on the IO dispatcher
 * and reports through a callback. getMultiResource posts a JSON body with keyfrom and the request
 * list to resource/list. getSingleResource sends a GET to resource with query parameters. Both
 * hand the request to fetch, which unwraps the reply's data element into the requested type. The
 * callback runs on the IO thread, so callers that update UI must switch threads themselves.
 */
package com.youdao.resourcify

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.youdao.resourcify.model.ResourceModel
import com.youdao.resourcify.model.ResourceRequestInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Asks the resource server (at the manager's baseUrl) which packages exist and where their zips
 * are. Replies have the form {"code":0,"data":...}; any other code or a failed request gives null.
 */
class DataHelper {
    private val client = OkHttpClient()
    private val gson = Gson()

    fun getMultiResource(baseUrl: String, keyFrom: String, list: List<ResourceRequestInfo>, callback: (List<ResourceModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val body = JsonObject().apply {
                addProperty("keyfrom", keyFrom)
                add("resources", gson.toJsonTree(list))
            }
            val request = Request.Builder()
                .url(baseUrl.toHttpUrl().resolve("resource/list")!!)
                .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // The anonymous TypeToken subclass keeps the List<ResourceModel> generic type, which
            // erasure would otherwise lose.
            callback(fetch(request, object : TypeToken<List<ResourceModel>>() {}))
        }
    }

    fun getSingleResource(baseUrl: String, product: String, resourceType: Int, resourceId: String, keyFrom: String, callback: (ResourceModel?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val url = baseUrl.toHttpUrl().resolve("resource")!!.newBuilder()
                .addQueryParameter("product", product)
                .addQueryParameter("resourceType", resourceType.toString())
                .addQueryParameter("resourceId", resourceId)
                .addQueryParameter("keyfrom", keyFrom)
                .build()
            callback(fetch(Request.Builder().url(url).build(), object : TypeToken<ResourceModel>() {}))
        }
    }

    private fun <T> fetch(request: Request, type: TypeToken<T>): T? {
        return try {
            // use closes the response on every path, including the early returns inside the block.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string()
                if (!response.isSuccessful || text == null) return null
                // A body that is not a JSON object, such as an array, throws here; the catch turns
                // that into null.
                val json = JsonParser.parseString(text).asJsonObject
                // A missing code gives null from ?.asInt, which is not 0, so that reply is
                // rejected too.
                if (json.get("code")?.asInt != 0) return null
                gson.fromJson<T>(json.get("data"), type.type)
            }
        } catch (e: Exception) {
            // Every parse or I/O failure is logged at debug level and becomes a null result for
            // the callback.
            Log.d("DataHelper", "request failed: ${request.url}", e)
            null
        }
    }
}
