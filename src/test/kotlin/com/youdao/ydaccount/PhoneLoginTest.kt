/*
 * Drives phone-code login through YDLoginManager against an in-process HttpServer whose handler
 * keeps the issued codes, the tokens and every request path it saw. setUp clears three static
 * singletons, starts the server on a free port and points LoginConsts.baseUrl at it before
 * building an Activity; tearDown stops the server and resets both. The SDK does its HTTP work off
 * the main thread and posts callbacks back, so the helpers requestCode, login and refresh idle the
 * main looper in await until their callback fires. The tests then check the manager's login state
 * and the cookies YDUserManager holds.
 */
package com.youdao.ydaccount

import android.app.Activity
import android.os.Looper
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.youdao.ydaccount.constant.LoginConsts
import com.youdao.ydaccount.internet.LoginException
import com.youdao.ydaccount.login.Params
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections

/**
 * Phone-code login through the account SDK against a small account server on 127.0.0.1: the SMS
 * code is issued and checked there, the SSO login hands out cookies, the persist cookie refreshes
 * them.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    private lateinit var server: HttpServer
    private lateinit var activity: Activity
    /**
     * Maps each phone to the code handed out by /urs/sms/acquire. The handler runs on the server's
     * thread while assertions run on the test thread, which is why these collections are
     * synchronized.
     */
    private val issuedCodes = Collections.synchronizedMap(HashMap<String, String>())
    private val tokens = Collections.synchronizedMap(HashMap<String, String>())
    /**
     * Every path the server received, in order. Tests use it to prove that a call was never made.
     */
    private val requests = Collections.synchronizedList(ArrayList<String>())

    /** What /account/cookie/refresh answers: "ok" new cookies, "expired" code 2035, "down" HTTP 503. */
    @Volatile
    private var cqMode = "ok"

    @Before
    fun setUp() {
        resetSingletons()
        // Port 0 lets the system pick a free port. The chosen port is read back below to build the
        // base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        // Set before any login call, so the account SDK's requests reach this server.
        LoginConsts.baseUrl = "http://127.0.0.1:${server.address.port}"
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Restores a non-local base, so later code does not aim at the port of a stopped server.
        LoginConsts.baseUrl = "https://account.example"
        resetSingletons()
    }

    private fun resetSingletons() {
        for ((cls, field) in listOf(
            YDLoginManager::class.java to "sInstance",
            YDUserManager::class.java to "sInstance",
            PhoneLogin::class.java to "sContext"
        )) {
            // Nulls each static field by reflection, so getInstance builds fresh objects holding
            // this test's activity and no earlier login.
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // Body fields and query fields are merged. On a duplicate key the query's value wins,
        // because the right-hand map of + overrides the left.
        val form = parse(String(exchange.requestBody.readBytes())) + parse(exchange.requestURI.rawQuery)
        requests.add(path)
        var status = 200
        val body = when (path) {
            "/urs/sms/acquire" -> {
                // Every phone gets the same code, 246810, which the good-code test then enters.
                issuedCodes[form["mobile"]] = "246810"
                """{"code":0}"""
            }
            "/urs/sms/verify" ->
                if (form["code"] != null && issuedCodes[form["mobile"]] == form["code"]) {
                    // The token maps back to the phone, so /account/sso can find who logged in.
                    tokens["tok-" + form["mobile"]] = form["mobile"]
                    """{"code":0,"token":"tok-${form["mobile"]}"}"""
                } else """{"code":413,"msg":"413 wrong code"}"""
            "/account/sso" -> {
                val phone = tokens[form["access_token"]]
                // Accepts only the urs-phone type, a token that verify issued and a non-empty
                // openid. Anything else gets 401 with code 2024.
                if (form["tp"] == "urs-phone" && phone != null && form["openid"]!!.isNotEmpty()) {
                    // Two Set-Cookie headers; the test later expects them joined as "DICT_SESS=s1;
                    // DICT_LOGIN=l1" in the cookie header.
                    exchange.responseHeaders.add("Set-Cookie", "DICT_SESS=s1; Path=/")
                    exchange.responseHeaders.add("Set-Cookie", "DICT_LOGIN=l1; Path=/")
                    """{"code":0,"data":{"userid":"u-$phone","yduserid":"yd-$phone","DICT-PC":"pc1","from":"urs-phone","phone":"$phone"}}"""
                } else {
                    status = 401
                    """{"code":2024}"""
                }
            }
            "/account/cookie/refresh" -> when {
                cqMode == "down" -> { status = 503; "" }
                // The refresh counts as expired when the mode says so, or when the DICT-PC header
                // does not carry pc1, the persist cookie handed out at login.
                cqMode == "expired" || exchange.requestHeaders.getFirst("DICT-PC") != "pc1" -> """{"code":2035}"""
                else -> {
                    exchange.responseHeaders.add("Set-Cookie", "DICT_SESS=s2; Path=/")
                    exchange.responseHeaders.add("Set-Cookie", "DICT_LOGIN=l2; Path=/")
                    """{"code":0,"data":{"userid":"u1","yduserid":"yd1","from":"urs-phone"}}"""
                }
            }
            else -> { status = 404; "" }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        // An empty body is sent with length -1, which HttpServer takes as no body. Otherwise the
        // exact byte count is sent.
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** Runs the main looper until the condition holds (timeoutMs at most). */
    private fun await(timeoutMs: Long = 5000, condition: () -> Boolean) {
        // Waits on wall-clock time because the HTTP work runs on real threads. Their callbacks sit
        // on the main looper and only run when idle() drains it.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more drain after the loop, so tasks posted just as the condition turned true, or at
        // the timeout, still run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun requestCode(phone: String) {
        var done = false
        // Both outcomes only end the wait; the callback's result is not checked here.
        PhoneLogin.requestValidateCode(phone, object : URSAPICallback {
            override fun onSuccess(api: URSAPI?, response: Any?, tag: Any?) { done = true }
            override fun onError(api: URSAPI?, type: Int, code: Int, msg: String?, desc: Any?, tag: Any?) { done = true }
        }, activity)
        await { done }
    }

    /**
     * Records whichever callback fires. login waits until success or error is set, while
     * ssoComplete is checked on its own.
     */
    private class Result : YDLoginManager.LoginListener<String>() {
        var success: String? = null
        var error: LoginException? = null
        var ssoComplete = false
        override fun onSuccess(response: String) { success = response }
        override fun onError(e: LoginException) { error = e }
        override fun onSSOComplete() { ssoComplete = true }
    }

    private fun login(phone: String, code: String, timeoutMs: Long = 5000): Result {
        val result = Result()
        YDLoginManager.getInstance(activity).login(activity, object : Params() {
            override fun getLoginType() = YDLoginManager.LoginType.PHONE
            override fun getUserName() = phone
            override fun getValidateCode() = code
        }, result)
        // Returns at the timeout with both fields still null if no callback fires; callers assert
        // on that themselves.
        await(timeoutMs) { result.success != null || result.error != null }
        return result
    }

    /**
     * A getter, so each use calls getInstance again and sees the instance created after setUp's
     * reset.
     */
    private val users get() = YDUserManager.getInstance(activity)

    @Test
    fun wrongOrEmptyPhoneCodeIsRefused() {
        requestCode("13800000001")

        // A short timeout, since this step only checks what did not happen: no verify request and
        // no success.
        val empty = login("13800000001", "", timeoutMs = 500)
        assertFalse("an empty code is not sent", requests.contains("/urs/sms/verify"))
        assertNull(empty.success)

        val wrong = login("13800000001", "135790")
        // The server's message starts with 413, so this shows the error text comes from the verify
        // response.
        assertTrue(wrong.error!!.errorMessage.startsWith("413"))
        assertNull(wrong.success)
        // A refused code must stop the flow before the SSO step.
        assertFalse(requests.contains("/account/sso"))
        assertFalse(YDLoginManager.getInstance(activity).isLogin)
        assertNull(users.loginCookie)
    }

    @Test
    fun goodCodeLogsInAndLogoutClearsTheCookies() {
        requestCode("13800000002")
        val result = login("13800000002", "246810")

        assertTrue(result.ssoComplete)
        // The success string is the raw SSO body, so its userid reads u- plus the phone.
        assertEquals("u-13800000002", org.json.JSONObject(result.success!!).getJSONObject("data").getString("userid"))
        assertTrue(YDLoginManager.getInstance(activity).isLogin)
        assertEquals("pc1", users.persistCookie)
        assertEquals("yd-13800000002", users.ydUserId)
        assertEquals("13800000002", users.bindPhoneNum)
        // The two Set-Cookie values, joined with "; " in the order they were sent.
        assertEquals(mapOf("Cookie" to "DICT_SESS=s1; DICT_LOGIN=l1"), users.cookieHeader)

        YDLoginManager.getInstance(activity).logout()
        assertFalse(YDLoginManager.getInstance(activity).isLogin)
        assertNull(users.persistCookie)
        assertNull(users.sessionCookie)
        assertTrue(users.cookieHeader.isEmpty())
    }

    private fun refresh(): String {
        var outcome = ""
        YDLoginManager.getInstance(activity).refreshCookie(null, object : YDLoginManager.CookieListener {
            override fun onSuccess() { outcome = "refreshed" }
            override fun onFailure() { outcome = "logged out" }
            override fun onFailureAndLoggedIn() { outcome = "kept" }
        })
        await { outcome.isNotEmpty() }
        return outcome
    }

    @Test
    fun expiredSessionIsRefreshedOrLoggedOut() {
        // Seeds a logged-in state directly, with the persist cookie pc1 that the refresh handler
        // expects, so no login round trip is needed.
        users.update("yd1", "u1", "pc1", "s1", "l1", "urs-phone")

        assertEquals("refreshed", refresh())
        // After a successful refresh the session cookies are s2 and l2, while the persist cookie
        // stays pc1.
        assertEquals("DICT_SESS=s2; DICT_LOGIN=l2", users.cookieString)
        assertEquals("pc1", users.persistCookie)

        cqMode = "down"
        // An HTTP 503 ends in onFailureAndLoggedIn, and the user stays logged in.
        assertEquals("a server failure keeps the login", "kept", refresh())
        assertTrue(YDLoginManager.getInstance(activity).isLogin)

        cqMode = "expired"
        // Code 2035 ends in onFailure and clears the login.
        assertEquals("logged out", refresh())
        assertFalse(YDLoginManager.getInstance(activity).isLogin)
        assertNull(users.loginCookie)
    }
}
