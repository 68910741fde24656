/*
 * Checks RetrofitManager's string GET. A local server echoes the request's query string and Cookie
 * header joined by '|'. The test sends one request through the singleton with a Cookie header and
 * waits for the callback. The echoed body shows both that the query arrived unchanged and that the
 * header map reached the server.
 */
package com.youdao.retrofitlib

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.InetSocketAddress

/** A web page's ajax GET: sent with the login cookie header, answered with the body as text. */
@RunWith(RobolectricTestRunner::class)
class RetrofitManagerTest {
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/echo") { ex ->
            val body = "${ex.requestURI.query}|${ex.requestHeaders.getFirst("Cookie")}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun getReturnsTheBodyAsStringWithTheGivenHeaders() {
        var result: String? = null
        val url = "http://127.0.0.1:${server.address.port}/api/echo?a=1&keyfrom=x"
        // The header map is applied to the request, and the callback receives the raw body as a
        // String.
        RetrofitManager.getInstance().getResponseToString(url, mapOf("Cookie" to "SESS=s"),
            object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    result = response.body()
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    // A failure also sets result, which ends the wait and puts the exception into
                    // the assertion message.
                    result = "failed: $t"
                }
            })
        // Polls for up to five seconds, idling the main looper so a callback posted there can run.
        // If time runs out, result stays null and the assertion fails.
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("a=1&keyfrom=x|SESS=s", result)
    }
}
