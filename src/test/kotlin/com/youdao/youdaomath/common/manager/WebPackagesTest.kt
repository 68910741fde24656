/*
 * Robolectric tests of the web packages MainActivity fetches at start. The first test plays the
 * download service by hand: it fetches the queued request's URL to its destination, titles it,
 * marks it successful and broadcasts completion. It then expects the app to record the package's
 * folder, and expects the lesson board in AiClassActivity to load a page from it. The second test
 * expects the zoom package to reach disk without help, and expects the brain button to open its
 * quiz page. loadedPage finds the screen's WebView and reads the file behind its last loaded URL.
 */
package com.youdao.youdaomath.common.manager

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.course.activity.AiClassActivity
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
import java.net.URL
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
        // Left set by other tests' maps, whose board downloads no download service completes.
        UpdateWebPackageManager::class.java.getDeclaredField("sIsDownloading").apply { isAccessible = true }.setBoolean(null, false)
    }

    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().logout()
        Thread { backend.stop() }.start()
    }

    /**
     * The activity class is taken from the intent's component, so any screen the map starts can be
     * built the same way.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The text of the file the screen's web view loaded. */
    private fun loadedPage(activity: Activity): String {
        // A depth-first search that returns the first WebView in the view tree, or null when the
        // tree has none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Loading can follow the screen's creation, so the test waits until the web view has a
        // URL.
        assertTrue(AppHost.waitUntil { find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null })
        // The loaded URL is read as a local file path, and the page text comes from that file.
        return File(Uri.parse(shadowOf(find(activity.window.decorView)).lastLoadedUrl).path!!).readText()
    }

    @Test
    fun theLessonsBoardLoadsThePackageDownloadedAtMapStart() {
        // A login comes first, and with it the map queues its package download.
        AppHost.logIn(backend, "13800000032")
        val map = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // The system's download service: fetches the request's url to its destination, names it, tells the app.
        val app = RuntimeEnvironment.getApplication()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Exactly one request is expected, so the download id stored in preferences belongs to
        // this request.
        assertTrue(AppHost.waitUntil { downloads.requestCount == 1 })
        val id = SpUserInfoUtils.getWebPackageLatestDownloadId()
        val request = downloads.getRequest(id)
        val file = File(shadowOf(request).destination.path!!)
        // The bytes are fetched from the request's URL on this backend and written to its
        // destination.
        file.writeBytes(URL(shadowOf(request).uri.toString()).readBytes())
        // The request is titled with the file's name, as the download service would.
        request.setTitle(file.name)
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        // The completion broadcast carries the request's id, so the app can match it to the id it
        // stored.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // The app has taken the package once the recorded version path is the folder holding the
        // file.
        assertTrue(AppHost.waitUntil { SpUserInfoUtils.getWebPackageLatestVersionPath() == file.parent })

        val ai = Robolectric.buildActivity(AiClassActivity::class.java, AppHost.tapLesson(map, 110101)).setup().get()
        assertEquals("<html><body>练习板 1.4.0</body></html>", loadedPage(ai))
    }

    @Test
    fun theBrainButtonOpensTheQuizOfTheDownloadedPackage() {
        // No login is needed here: the zoom package is fetched and unpacked on the map's start,
        // and quiz/index.html appearing under its recorded path shows it is ready.
        val map = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        assertTrue(AppHost.waitUntil { File(SpUserInfoUtils.getZoomWebPackageLatestVersionPath(), "quiz/index.html").exists() })
        // The emulated clock moves 2 s before the click, clear of any click guard from the map's
        // start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        map.findViewById<View>(R.id.iv_brain_list)!!.performClick()
        assertTrue(AppHost.waitUntil { shadowOf(map).peekNextStartedActivity() != null })
        assertEquals("<html><body>益智练习 1.1.0</body></html>", loadedPage(open(shadowOf(map).nextStartedActivity)))
    }
}
