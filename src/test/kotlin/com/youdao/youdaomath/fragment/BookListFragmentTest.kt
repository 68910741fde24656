/*
 * Opens the advanced-topics list from the main activity and checks that it shows only the paper
 * courses the backend serves. Tapping the first paper must start the web activity on that paper's
 * page. Started intents are drained from both the activity and the application shadows, because a
 * start may be recorded on either, and intents for other screens are skipped.
 */
package com.youdao.youdaomath.fragment

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.CommonWebActivity
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.activity.SingleFragmentActivity
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.IntentConsts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The second job: the map's advanced-topics screen lists the served paper courses and opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class BookListFragmentTest {

    @Test
    fun mapOpensTheServedPaperCoursesAndAPaperOpensItsPage() {
        val backend = AppHost.startBackend()
        try {
            SpUserInfoUtils.setAgreePrivacy(true)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Only requests the start. The loop below finds the resulting intent.
            main.jumpBookList()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var open: Intent? = null
            assertTrue(AppHost.waitUntil {
                // Each poll pulls intents, first from the activity and then from the application,
                // until one names SingleFragmentActivity or both return null. Intents passed over
                // on the way are used up and do not come back.
                open = generateSequence { shadowOf(main).nextStartedActivity ?: app.nextStartedActivity }
                    .firstOrNull { it.component?.className == SingleFragmentActivity::class.java.name }
                open != null
            })
            val screen = Robolectric.buildActivity(SingleFragmentActivity::class.java, open).setup().get()
            // The list fills asynchronously, so the test waits for one served title before reading
            // all the texts once.
            assertTrue(AppHost.waitUntil { AppHost.texts(screen.window.decorView).contains("10以内加减口算卷") })
            val texts = AppHost.texts(screen.window.decorView)
            assertTrue(texts.contains("图形找规律练习卷"))
            // Only paper courses (type 3) are listed: the served video course is not.
            assertFalse(texts.contains("思维拓展视频课"))

            val list = screen.findViewById<RecyclerView>(R.id.rv_content)
            // The host's clock starts near 0, which the double-tap guard would take for a second tap.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Position 0 is the first listed paper, whose page is expected to be paper-1.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            var web: Intent? = null
            assertTrue(AppHost.waitUntil {
                web = generateSequence { shadowOf(screen).nextStartedActivity ?: app.nextStartedActivity }
                    .firstOrNull { it.component?.className == CommonWebActivity::class.java.name }
                web != null
            })
            // Only the end of the URL is checked, because the host part comes from the local
            // backend's address.
            assertTrue(web!!.getStringExtra(IntentConsts.WEB_URL)!!.endsWith("papers/paper-1.html"))
        } finally {
            backend.stop()
        }
    }
}
