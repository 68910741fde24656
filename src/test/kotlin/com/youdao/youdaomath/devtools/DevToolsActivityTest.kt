/*
 * Drives the Compose-based developer tools through the semantics tree instead of view ids. nodes()
 * flattens every Compose root found in a view hierarchy, and grid() and label() turn nodes into
 * "text|description" strings. act() and setText() invoke a semantics action and then move the
 * paused frame clock with idle(). The single test filters the grid by search, saves a host through
 * a dialog and checks that a rebuilt Retrofit client reaches the local backend. It then opens the
 * board page at an address and checks that an input setting keeps its last value when given an
 * over-long number.
 */
package com.youdao.youdaomath.devtools

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.ExerciseWebViewActivity
import com.youdao.youdaomath.common.network.NetWorkConfig
import com.youdao.youdaomath.common.network.RetrofitClient
import com.youdao.youdaomath.devtools.configs.defination.InputConfig
import com.youdao.youdaomath.devtools.configs.input
import com.youdao.youdaomath.repository.main.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The developer tools open from their manager, show the configs, switch the app's host and open the board at an address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class DevToolsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The manager's app is a static slot, so it is cleared here and the next test does not
        // start with this test's application.
        DevToolsManager.app = null
    }

    @Test
    fun theHostSwitchSendsTheNextRequestToTheChosenHostAndTheBoardActionOpensItsPage() {
        // Started inside the test, so the finally block below always stops it, whichever assertion
        // fails.
        val backend = BackendServer().start()
        try {
            // Frames only as the clock moves: the focused search field's cursor blinks for ever.
            ShadowChoreographer.setPaused(true)
            DevToolsManager.app = app // as the About us page sets it before starting the tools
            DevToolsManager.startDevToolsActivity()
            // The activity is built from the intent the manager asked the application to start,
            // not from a fresh one.
            val root = Robolectric.buildActivity(DevToolsActivity::class.java, shadowOf(app).nextStartedActivity)
                .setup().get().window.decorView
            idle()
            // Grid labels are the node's texts and then its content description, joined by "|" in
            // label().
            assertTrue(grid(root).containsAll(listOf("跳转登录页面|点击跳转", "跳转护眼界面|点击跳转")))

            // Index 1 of the clickable nodes is taken to be the search control, so this depends on
            // the order in which nodes() walks the tree.
            nodes(root).filter { SemanticsActions.OnClick in it.config }[1].act(SemanticsActions.OnClick) // search
            nodes(root).first { SemanticsActions.SetText in it.config }.setText("主站")
            // After the search text is entered, exactly one grid item must remain.
            assertEquals(listOf("主站地址|点击设置"), grid(root))
            nodes(root).first { it.label() == "主站地址|点击设置" }.act(SemanticsActions.OnClick)
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            nodes(dialog).first { SemanticsActions.SetText in it.config }.setText(backend.baseUrl())
            nodes(dialog).first { it.label() == "Save" }.act(SemanticsActions.OnClick)
            // Save must have written the typed URL under NetWorkConfig.HOST_KEY.
            assertEquals(backend.baseUrl(), PreferenceUtil.getString(NetWorkConfig.HOST_KEY, null))

            // Rebuilt after the save, so the request below is made with the newly stored host.
            RetrofitClient.instance.createClient(app) // as the app makes its client at start
            // The suspend call runs on the IO dispatcher inside runBlocking. A non-empty course
            // list shows the request was answered by this backend.
            assertTrue(runBlocking(Dispatchers.IO) { MainRepository.getMainList(null) }.data.courseList.isNotEmpty())

            // In the same tools: Compose keeps its frame clock on this thread, so a second test would get no frames.
            nodes(root).first { SemanticsActions.SetText in it.config }.setText("题板")
            nodes(root).first { it.label() == "跳转题板url|点击设置参数" }.act(SemanticsActions.OnClick)
            val args = ShadowDialog.getLatestDialog().window!!.decorView
            // The page is served by the local backend, so the loaded URL can be compared exactly.
            val page = backend.baseUrl() + "web/playground.html"
            nodes(args).first { SemanticsActions.SetText in it.config }.setText(page)
            nodes(args).first { it.label() == "执行" }.act(SemanticsActions.OnClick)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(ExerciseWebViewActivity::class.java.name, started.component!!.className)
            val board = Robolectric.buildActivity(ExerciseWebViewActivity::class.java, started).setup().get()
            assertEquals(page, shadowOf(board.findViewById<WebView>(R.id.wv_exercise)).lastLoadedUrl)
            // Besides loading the given address, the board's WebView must keep universal access
            // from file URLs turned off.
            assertFalse(board.findViewById<WebView>(R.id.wv_exercise).settings.allowUniversalAccessFromFileURLs)

            // A number too long for its field keeps the last value.
            val interval = (input.first() as InputConfig).itemPrefs.first()
            interval.update("60")
            // Thirty digits is more than a Long holds (its maximum, 9223372036854775807, has 19
            // digits), so this update must leave the stored 60 in place.
            interval.update("123456789012345678901234567890")
            assertEquals(60L, interval.getValue())
        } finally {
            backend.stop()
        }
    }

    /**
     * Each call runs 40 steps of 16 ms, 640 ms in all. With the Choreographer paused, frames only
     * come as this clock moves.
     */
    private fun idle() = repeat(40) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    /**
     * Depth-first walk of the view tree. At each ViewRootForTest the whole semantics tree is added
     * in pre-order, and that view's own children are still walked. Nodes therefore come out in a
     * fixed order that the index-based lookups depend on.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun add(node: SemanticsNode) { out.add(node); node.children.forEach(::add) }
        fun walk(view: View) {
            if (view is ViewRootForTest) add(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The grid's items: the long-clickable nodes that take no text. */
    private fun grid(root: View) = nodes(root)
        .filter { SemanticsActions.OnLongClick in it.config && SemanticsActions.SetText !in it.config }.map { it.label() }

    /**
     * For a node with text "a" and description "b" this gives "a|b". With only a text it gives
     * "a", and with neither it gives an empty label.
     */
    private fun SemanticsNode.label() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString("|")

    /**
     * The action's lambda is called directly and its Boolean result is ignored. `!!` throws if the
     * node declares the action without a lambda. idle() then lets recomposition happen before the
     * next lookup.
     */
    private fun SemanticsNode.act(action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        config[action].action!!()
        idle()
    }

    /**
     * Works like act(): it calls the SetText lambda with the text wrapped in an AnnotatedString,
     * then advances the frames.
     */
    private fun SemanticsNode.setText(text: String) {
        config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }
}
