/*
 * Drives the settings screen with a logged-in user against a local backend. On the system tab,
 * flipping the sound switch must persist in SpUserInfoUtils and survive rebuilding the screen. On
 * the About-us tab, each policy row must route to a web page with the expected URL extra, and the
 * feedback screen must refuse empty text before it sends a plain-text share chooser. tab builds a
 * fresh SettingActivity and switches tab; started takes the next intent the application started,
 * so clicks and started calls alternate one to one. The finally block puts sound, login and
 * backend back for later tests.
 */
package com.youdao.youdaomath.setting.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.setting.activity.SettingActivity
import com.youdao.youdaomath.utils.EyeProtection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The settings' system tab (sound, rest interval) and About us (version, policy pages, feedback). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class SystemSettingFragmentTest {
    /**
     * Its shadow is where started() reads routed intents, and it is logged out in the finally
     * block.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun soundIsKeptAndAboutUsOpensItsPagesAndSendsFeedback() {
        SpUserInfoUtils.setAgreePrivacy(true)
        val backend = AppHost.startBackend()
        try {
            AppHost.logIn(backend, "13800000022")
            // The starting value is read, not assumed, so the toggle assertion holds whichever way
            // the switch starts; the finally block sets it back to true.
            val sound = SpUserInfoUtils.getSettingSound()
            var screen = tab(2)
            // switch_setting is looked up inside the sv_setting_sound row, which ties the click to
            // that row's switch.
            screen.findViewById<View>(R.id.sv_setting_sound).findViewById<CompoundButton>(R.id.switch_setting).performClick()
            assertEquals(!sound, SpUserInfoUtils.getSettingSound())
            // AppHost.texts gathers every text under the decor view, so the interval in minutes is
            // found whichever view holds it.
            assertTrue(AppHost.texts(screen.window.decorView).contains("${EyeProtection.interval}分钟"))
            // Finishing and rebuilding the activity shows that the switch state is read back from
            // storage rather than kept in the old view.
            screen.finish()
            screen = tab(2)
            assertEquals(!sound, screen.findViewById<View>(R.id.sv_setting_sound).findViewById<CompoundButton>(R.id.switch_setting).isChecked)

            screen = tab(3)
            // The version text is matched exactly, so a version change changes this assertion.
            assertTrue(AppHost.texts(screen.window.decorView).contains("当前版本 5.0.10"))
            screen.findViewById<View>(R.id.sv_setting_privacy_policy).performClick()
            // started() consumes the intent, so each row click needs exactly one started() before
            // the next click.
            assertEquals("https://pages.example/thinking/privacy.html", started().getStringExtra(IntentConsts.WEB_URL))
            screen.findViewById<View>(R.id.sv_setting_personal_information).performClick()
            // The URL carries the logged-in user's id, so it only matches after the login above.
            assertEquals("https://userinfo.example?appId=YOUR_APP_ID&userId=${userInfo.userId}", started().getStringExtra(IntentConsts.WEB_URL))

            screen.findViewById<View>(R.id.sv_setting_feedback).performClick()
            // The feedback intent becomes a live activity: its component class is loaded by name
            // and built with the same intent, so its extras reach the screen.
            val feedback = started().let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }
            feedback.findViewById<View>(R.id.tv_btn_upload).performClick()
            // With no text, upload only shows a toast; the next line checks the feedback
            // activity's own shadow to confirm nothing was started.
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
            assertTrue(shadowOf(feedback).nextStartedActivity == null)
            feedback.findViewById<EditText>(R.id.et_input_feedback).setText("题目太少了")
            feedback.findViewById<View>(R.id.tv_btn_upload).performClick()
            // Once text is entered, upload starts a chooser that wraps an ACTION_SEND of type
            // text/plain whose EXTRA_TEXT is the typed feedback.
            val chooser = shadowOf(feedback).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            assertEquals("题目太少了", send.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            // Runs even when an assertion fails: sound goes back to true whatever its starting
            // value, then the user is logged out and the backend stopped.
            SpUserInfoUtils.setSettingSound(true)
            app.logout()
            backend.stop()
        }
    }

    /**
     * Clicks the index-th child of ll_board on a new SettingActivity; this test uses 2 for the
     * system tab and 3 for About us.
     */
    private fun tab(index: Int): Activity {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        screen.findViewById<ViewGroup>(R.id.ll_board).getChildAt(index).performClick()
        // The condition is true at once, so this returns after its first check.
        AppHost.waitUntil { true }
        return screen
    }

    /** The activity a route started last (ARouter starts it from the application). */
    private fun started(): Intent {
        var intent: Intent? = null
        // Polls until the application's shadow yields an intent; nextStartedActivity removes it
        // from the queue, and the assertion fails if none comes within waitUntil's limit.
        assertTrue(AppHost.waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null })
        return intent!!
    }
}
