/*
 * A Robolectric test that opens MainActivity with no user logged in, against a backend that
 * answers with a minimum version above the app's own. It expects a forced UpdateDialog, and
 * expects its confirm button to queue a DownloadManager request for the backend's APK. setUp
 * records consent and runs the app's privacy-dependent setup before the backend starts, and
 * tearDown stops the server off the test thread.
 */
package com.youdao.youdaomath.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.dialog.UpdateDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** App self-update: an app older than the backend's minimum version gets a forced update dialog that downloads the new APK. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class MainActivityUpdateTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        SpUserInfoUtils.setAgreePrivacy(true)
        MathApplication.instance.initPrivacyRelated(null) // what the consent runs: the request info
        SpUserInfoUtils.setSettingSound(false)
        // Every voice plays as one second of silence, so no sound playback holds up the main
        // screen.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() {
        // The server is stopped on another thread, so tearDown does not block on a request still
        // being answered.
        Thread { backend.stop() }.start()
    }

    @Test
    fun anOutdatedAppIsAskedToUpdateAndTheApkOfTheServedVersionIsDownloaded() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // the dialog comes 300 ms after the answer
        assertTrue(AppHost.waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); ShadowDialog.getLatestDialog() is UpdateDialog })
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertTrue("below the minimum version the update is forced", dialog.isForce)
        // A forced update leaves MainActivity open behind the dialog.
        assertFalse(main.isFinishing)

        dialog.positiveTv!!.performClick()
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Every request id from 0 through requestCount is tried and ids with no request are
        // skipped, so the check does not depend on the id the shadow gave the request.
        val uris = (0L..downloads.requestCount.toLong()).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it).uri.toString() }
        // The failure message lists every queued URI. The expected one is built from this server's
        // base URL, so it follows whatever port the server got.
        assertTrue(uris.toString(), backend.baseUrl() + "download/math-3.2.0.apk" in uris)
    }
}
