/*
 * Exercises VolleyManager's string and JSON requests against an HttpServer on a free local port
 * with three paths. /echo answers with the method, the Cookie header and the body in GBK, /json
 * sums a and b, and /private answers 401 with no body. Each call goes through an anonymous
 * BaseRequest and an Outcome listener. Responses are delivered on the main looper, so await idles
 * it until the listener is hit.
 */
package com.youdao.ydinternet

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.youdao.ydvolley.VolleyError
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The request layer as the web bridge uses it: form and JSON posts, charsets, error statuses. */
@RunWith(RobolectricTestRunner::class)
class VolleyManagerTest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { exchange ->
            val received = String(exchange.requestBody.readBytes())
            // The reply is encoded in GBK and the Content-Type names that charset, so the trailing
            // 好 only matches if the client decodes by the header's charset.
            val body = "${exchange.requestMethod} ${exchange.requestHeaders.getFirst("Cookie")} $received 好"
                .toByteArray(charset("GBK"))
            exchange.responseHeaders.add("Content-Type", "text/plain; charset=GBK")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/json") { exchange ->
            val received = JSONObject(String(exchange.requestBody.readBytes()))
            // Expects a JSON body with integer fields a and b; with a=2 and b=3 it answers
            // {"sum":5}.
            val body = JSONObject().put("sum", received.getInt("a") + received.getInt("b")).toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/private") { exchange ->
            exchange.sendResponseHeaders(401, -1)
            exchange.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The method is an Int: the test uses 1 for POST and 0 for GET, as the echo replies show.
     */
    private fun request(path: String, method: Int) = object : BaseRequest() {
        override fun getURL() = base + path
        override fun getHeaders() = mapOf("Cookie" to "DICT_SESS=s1")
        // In a POST body the + is form-encoded as %2B, as the first assertion shows.
        override fun getParams() = mapOf("q" to "1+1")
        override fun getMethod() = method
    }

    private class Outcome<T> : VolleyManager.Listener<T> {
        var response: T? = null
        var error: VolleyError? = null
        override fun onSuccess(response: T) { this.response = response }
        override fun onError(error: VolleyError) { this.error = error }
    }

    /**
     * Gives up after 5 seconds with both fields null, so the assertions below then fail on the
     * null.
     */
    private fun await(outcome: Outcome<*>) {
        val end = System.currentTimeMillis() + 5000
        while (outcome.response == null && outcome.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun postsFormOrJsonAndReportsErrorStatuses() {
        val form = Outcome<String>()
        VolleyManager.getInstance().doStringRequest(request("/echo", 1), form)
        await(form)
        assertEquals("POST DICT_SESS=s1 q=1%2B1 好", form.response)

        val get = Outcome<String>()
        VolleyManager.getInstance().doStringRequest(request("/echo", 0), get)
        await(get)
        // For GET the params do not appear in the body, so the echo has nothing between the two
        // spaces.
        assertEquals("GET DICT_SESS=s1  好", get.response)

        val json = Outcome<JSONObject>()
        // Here the JSON object becomes the body instead of the params, because the server parses
        // the body as JSON.
        VolleyManager.getInstance().doJSONObjectRequest(request("/json", 1), JSONObject().put("a", 2).put("b", 3), json)
        await(json)
        assertEquals(5, json.response!!.getInt("sum"))

        val refused = Outcome<String>()
        VolleyManager.getInstance().doStringRequest(request("/private", 1), refused)
        await(refused)
        // An error status arrives through onError, with the network response kept on the
        // VolleyError.
        assertEquals(401, refused.error!!.networkResponse.statusCode)
    }
}
