/*
 * A Robolectric test of MainActivity's two ads. The header image must become visible and a
 * SimpleImgDialog must be shown. Tapping the dialog's image, and then the header, each starts a
 * web screen on a page served by the backend. setUp clears the stored last-show time of the home
 * dialog before the server starts, and tearDown clears the static ad config so the next map
 * fetches it again.
 */
package com.youdao.youdaomath.common.manager

import android.content.Intent
import android.view.View
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.ui.dialog.SimpleImgDialog
import com.youdao.tools.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The lesson map's header ad and dialog ad, as the backend serves them; a tap opens the ad's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class MapAdsTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        SpUserInfoUtils.setAgreePrivacy(true)
        // Zeroes the stored show time under this key, so a value from an earlier test cannot keep
        // the dialog ad from appearing on this start.
        PreferenceUtil.putLong("MAIN_HOME_DIALOG_LST_SHOWTIME", 0L)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() {
        // The ad config is static, so it is cleared here and does not carry into other tests.
        Constss.adConfig = null
        Thread { backend.stop() }.start()
    }

    @Test
    fun theMapShowsBothAdsAndATapOpensTheAdsPage() {
        val map = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        val header = map.findViewById<View>(R.id.iv_header_ad)!!
        // Only a SimpleImgDialog that is still showing counts, so dismissed dialogs left in the
        // shown list are ignored.
        fun ad() = ShadowDialog.getShownDialogs().firstOrNull { it is SimpleImgDialog && it.isShowing }
        // The test waits until both ads are on screen together.
        assertTrue(AppHost.waitUntil { header.visibility == View.VISIBLE && ad() != null })

        ad()!!.findViewById<View>(R.id.iv_dialog_ad)!!.performClick()
        // Each call waits for a started activity and takes it off the queue, so the second call
        // returns the header's intent and not the dialog's.
        fun opened(): Intent = shadowOf(map).run { assertTrue(AppHost.waitUntil { peekNextStartedActivity() != null }); nextStartedActivity }
        // Both URLs are built from this server's base URL, so they follow its port.
        assertEquals(backend.baseUrl() + "pages/vip-desc.html", opened().getStringExtra(IntentConsts.WEB_URL))
        header.performClick()
        assertEquals(backend.baseUrl() + "pages/activity.html", opened().getStringExtra(IntentConsts.WEB_URL))
    }
}
