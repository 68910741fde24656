/*
 * A Robolectric test that follows an openWeb app link step by step. SchemeProxyActivity must
 * finish and set Constss.fromDeepLinkStart. StartJumperActivity gets the proxy's intent and starts
 * MainActivity, which may then open CommonWebActivity. follow() builds each screen from the intent
 * the previous one started, then searches every started intent for the web screen. The test passes
 * one URL on the app's domain and one on another host whose path only contains that domain, and
 * expects a web screen only for the first.
 */
package com.youdao.youdaomath.activity

import android.content.Intent
import android.net.Uri
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.consts.IntentConsts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

/** The third job: an app link through the proxy and the launcher reaches the map, which opens app-domain pages only. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class SchemeProxyActivityTest {

    @After
    fun reset() {
        // The flag is static and set by the proxy, so it is cleared after each test.
        Constss.fromDeepLinkStart = false
    }

    /** Follows the link as the app does and gives the screen the map opened after, or null. */
    private fun follow(url: String): Intent? {
        SpUserInfoUtils.setAgreePrivacy(true)
        // The target is URL-encoded, so its own scheme, slashes and query stay inside the url
        // parameter.
        val link = "mathapp://mathapp.example/open?action=openWeb&url=" + URLEncoder.encode(url, "UTF-8")
        val proxy = Robolectric.buildActivity(SchemeProxyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertTrue(proxy.isFinishing)
        assertTrue(Constss.fromDeepLinkStart)
        // The launcher screen is built from the exact intent the proxy started, as the system
        // would deliver it.
        val start = Robolectric.buildActivity(StartJumperActivity::class.java, shadowOf(proxy).nextStartedActivity).setup().get()
        val toMain = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // The condition is never true, so this always waits the full 2 s to give the map time to
        // act on the link.
        AppHost.waitUntil(2_000) { false }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence stops at the first null, so this drains the map's started intents and
        // then the application's. It returns the first one for CommonWebActivity, or null when
        // neither queue holds one.
        return generateSequence { shadowOf(main).nextStartedActivity ?: app.nextStartedActivity }
            .firstOrNull { it.component?.className == CommonWebActivity::class.java.name }
    }

    @Test
    fun appLinkOpensTheAppDomainPageAndNoOtherHost() {
        val backend = AppHost.startBackend()
        try {
            val page = "https://www.mathapp.example/activity/page.html"
            assertEquals(page, follow(page)?.getStringExtra(IntentConsts.WEB_URL))
            // The host is checked rather than the text of the URL: a foreign host with the app
            // domain in its path opens no web page.
            assertNull(follow("https://elsewhere.example/mathapp.example/page.html"))
        } finally {
            backend.stop()
        }
    }
}
