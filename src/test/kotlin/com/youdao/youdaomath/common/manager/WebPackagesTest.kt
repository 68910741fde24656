package com.youdao.youdaomath.common.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/** The web packages the lesson map fetches at start, and the pages the child then sees from them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class WebPackagesTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        SpUserInfoUtils.setAgreePrivacy(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() {
        Thread { backend.stop() }.start()
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun loadedPage(activity: Activity): String {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val web = find(activity.window.decorView)!!
        assertTrue(AppHost.waitUntil { shadowOf(web).lastLoadedUrl != null })
        return File(Uri.parse(shadowOf(web).lastLoadedUrl).path!!).readText()
    }

    @Test
    fun theBrainButtonOpensTheQuizOfTheDownloadedPackage() {
        val map = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        assertTrue(AppHost.waitUntil { File(dir, "ThinkingQuestion/static/quiz/index.html").exists() })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        map.findViewById<View>(R.id.iv_brain_list)!!.performClick()
        assertTrue(AppHost.waitUntil { shadowOf(map).peekNextStartedActivity() != null })
        assertEquals("<html><body>益智练习 1.1.0</body></html>", loadedPage(open(shadowOf(map).nextStartedActivity)))
    }
}
