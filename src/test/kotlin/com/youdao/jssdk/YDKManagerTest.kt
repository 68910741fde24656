/*
 * Drives the JS bridge manager the way a page does. JSON strings go into the bridge object
 * registered on a Robolectric WebView through postMessage. The manager dispatches them to handlers
 * found on an Api object, and replies come back as JavaScript evaluated in the WebView. lastToPage
 * pulls the JSON argument out of the last evaluated script so each test can compare it
 * structurally. The main looper is idled after every call so queued main-thread work runs before
 * the checks.
 */
package com.youdao.jssdk

import android.os.Looper
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.youdaomath.web.ydk.CommonYdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A page's calls through the app's bridge manager, and the answers evaluated back into it. */
@RunWith(RobolectricTestRunner::class)
class YDKManagerTest {
    /** Handlers registered the way the app's native API registers them. */
    class Api {
        /**
         * Assigned after construction because the manager itself takes the Api instance; the
         * handlers use it to send their replies.
         */
        lateinit var manager: YDKManager
        /**
         * Records handler invocations in order, so tests can tell which calls ran and which were
         * dropped.
         */
        val called = mutableListOf<String>()

        @JsBridgeInterface
        fun greet(): BaseJsHandler = object : BaseJsHandler() {
            override fun handle(message: Message) {
                called += "greet"
                val json = JsonUtils.makeOkJsonObject()
                json.addProperty("name", YDKMsgUtils.optString(message, "name", "nobody"))
                manager.response(message, json)
            }
        }

        /**
         * The annotation is placed on the getter, so the handler is reached as getClientInfo, not
         * clientInfo.
         */
        @get:JsBridgeInterface
        val clientInfo: BaseJsHandler
            get() = object : BaseJsHandler() {
                override fun handle(message: Message) {
                    called += "getClientInfo"
                    manager.response(message, JsonUtils.makeOkJsonObject())
                }
            }
    }

    private lateinit var webView: WebView
    private lateinit var api: Api

    @Before
    fun setUp() {
        webView = WebView(RuntimeEnvironment.getApplication())
        api = Api()
        // Constructing the manager adds its bridge object to the WebView under JS_INTERFACE_NAME,
        // which pageCalls looks up.
        api.manager = CommonYdkManager(webView.context, api, webView)
    }

    /** Calls the bridge object the manager added to the WebView, as the page does. */
    private fun pageCalls(json: String) {
        val bridge = shadowOf(webView).getJavascriptInterface(YDKManager.JS_INTERFACE_NAME)
        // Called by reflection because the bridge object's class is not referenced here.
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The message last handed to the page's receiver. */
    private fun lastToPage(): JsonObject? {
        val script = shadowOf(webView).lastEvaluatedJavascript ?: return null
        // Takes the text between the first '(' and the last ')', so the script must be a single
        // call with one JSON argument.
        val arg = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))
        return JsonParser.parseString(arg).asJsonObject
    }

    @Test
    fun callReachesItsHandlerAndTheAnswerCarriesItsCallbackId() {
        pageCalls("""{"handlerName":"greet","data":{"name":"Ann"},"callbackId":"cb1"}""")
        assertEquals(listOf("greet"), api.called)
        assertEquals(
            JsonParser.parseString("""{"responseId":"cb1","responseData":{"code":0,"name":"Ann"}}"""),
            lastToPage()
        )

        // A handler given as a Kotlin property is called by its getter's name.
        pageCalls("""{"handlerName":"getClientInfo","callbackId":"cb2"}""")
        assertEquals(listOf("greet", "getClientInfo"), api.called)
        // Only the response id is checked here; the body is the ok object from makeOkJsonObject.
        assertEquals("cb2", lastToPage()!!["responseId"].asString)
    }

    @Test
    fun callWithoutDataRunsWithTheDefaults() {
        pageCalls("""{"handlerName":"greet","callbackId":"cb3"}""")
        assertEquals("nobody", lastToPage()!!["responseData"].asJsonObject["name"].asString)
    }

    @Test
    fun unknownHandlerIsAnsweredWithAnErrorAndCallsWithoutCallbackIdAreNot() {
        pageCalls("""{"handlerName":"nope","data":{},"callbackId":"cb4"}""")
        val answer = lastToPage()!!
        assertEquals("cb4", answer["responseId"].asString)
        // An unknown handler name is answered with an error code, and no handler runs.
        assertEquals(43004, answer["responseData"].asJsonObject["code"].asInt)
        assertEquals(emptyList<String>(), api.called)

        // Calls without a callbackId, and input that is not JSON, must produce no script, so the
        // last evaluated script stays the same.
        shadowOf(webView).lastEvaluatedJavascript.let { before ->
            pageCalls("""{"handlerName":"nope"}""")
            // This greet call still runs its handler even though nothing is sent back, which is
            // why called ends with one greet.
            pageCalls("""{"handlerName":"greet","data":{"name":"Bo"}}""")
            pageCalls("not json")
            assertEquals(before, shadowOf(webView).lastEvaluatedJavascript)
        }
        assertEquals(listOf("greet"), api.called)
    }

    @Test
    fun nativeCallsReachThePageByName() {
        // A fresh WebView has had no script evaluated yet.
        assertNull(lastToPage())
        // Native events reach the page as messages with handlerName and data but no responseId;
        // false is sent as isForeground 0.
        api.manager.onFocusChange(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            JsonParser.parseString("""{"handlerName":"onFocusChange","data":{"code":0,"isForeground":0}}"""),
            lastToPage()
        )
        api.manager.onBackPress()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onBackPress", lastToPage()!!["handlerName"].asString)
    }
}
