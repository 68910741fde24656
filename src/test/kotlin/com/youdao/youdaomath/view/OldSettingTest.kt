/*
 * Tests the older settings screen. setUp writes a logged-in user, a user id and two switch values
 * straight into SpUserInfoUtils, so every test starts from known stored settings, and tearDown
 * clears only the login flag. The switch-and-logout test and the rest-screen test work on stored
 * state alone. The eye-shield test starts its own OldHost backend and stops it in finally.
 */
package com.youdao.youdaomath.view

import android.content.pm.ActivityInfo
import android.widget.CompoundButton
import android.widget.GridView
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.utils.SpUserInfoUtils
import com.youdao.youdaomath.view.common.ConfirmDialogFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The older version's settings: its switches keep their setting, the eye shield time is sent, the rest screen asks a product, feedback opens, and logout leaves the account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldSettingTest {

    @Before
    fun setUp() {
        // Every sound the screens play gets a 1000 ms duration and no preparation delay from the
        // shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        SpUserInfoUtils.setUserIsLogin(true)
        SpUserInfoUtils.setUserId("old-user") // the settings are kept per user
        // Background music off and help on are the known starting values the switch test checks
        // against.
        SpUserInfoUtils.setSettingBgm(false)
        SpUserInfoUtils.setSettingHelp(true)
    }

    @After
    fun tearDown() {
        // Only the login flag is cleared; setUp writes the other settings again before each test.
        SpUserInfoUtils.setUserIsLogin(false)
    }

    @Test
    fun switchesKeepTheirSettingAndLogoutAfterConfirmingLeavesTheAccount() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val help = settings.findViewById<CompoundButton>(R.id.switch_setting_help)
        assertTrue("a switch shows the stored setting", help.isChecked)
        // Toggling the switch writes the new value to storage at once, with no confirm step.
        help.performClick()
        assertFalse(SpUserInfoUtils.getSettingHelp())

        settings.findViewById<android.view.View>(R.id.tv_btn_logout).performClick()
        // Running the looper shows the confirm dialog that the logout tap posts.
        ShadowLooper.idleMainLooper()
        assertTrue("nothing happens before the parent confirms", SpUserInfoUtils.isUserLogin())
        // single() fails if the logout tap opened no confirm dialog or more than one.
        val confirm = settings.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        confirm.requireView().findViewById<android.view.View>(R.id.tv_btn_confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(SpUserInfoUtils.isUserLogin())
        // Drains every started intent; the main screen has to be the last, whatever was started
        // before it.
        val started = generateSequence { shadowOf(settings).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(MainActivity::class.java.name, started.last())
    }

    @Test
    fun eyeShieldTimeIsKeptOnceTheBackendTookItAndFeedbackOpens() {
        // Only this test needs the backend, so it starts it here and stops it in finally, even
        // when an assertion fails.
        val backend = OldHost.start()
        try {
            OldHost.logIn(backend)
            val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            tap(settings.findViewById(R.id.rl_setting_eye_shield))
            val shield = settings.supportFragmentManager.fragments.filterIsInstance<EyeShieldFragment>().single().requireView()
            shield.findViewById<WheelPicker>(R.id.wheelPicker).setSelectedItemPosition(2) // 30 minutes
            tap(shield.findViewById(R.id.tv_btn_confirm))
            // The stored time changes only after the backend has answered, so the test waits for
            // it.
            assertTrue(AppHost.waitUntil { SpUserInfoUtils.getEyeShieldTime() == 30 })

            tap(settings.findViewById(R.id.rl_setting_feedback))
            // The intent itself is not used; the call checks that the feedback screen was started.
            started(settings, FeedBackActivity::class.java)
        } finally {
            OldHost.stop(backend)
        }
    }

    @Test
    fun eyeShieldRestScreenClosesOnlyOnTheRightProduct() {
        SpUserInfoUtils.setNeedShowEyeShield(true) // as the eye shield timer sets it when the time is up
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val settings = screen.get()
        // On resume the settings screen sees the flag and starts the rest screen; idling lets that
        // happen.
        ShadowLooper.idleMainLooper()
        val rest = Robolectric.buildActivity(EyeShieldActivity::class.java, started(settings, EyeShieldActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val again = started(rest, EyeShieldActivity::class.java) // its own resume asks again while the time is up
        assertEquals("the one on top takes the request: one rest screen", ActivityInfo.LAUNCH_SINGLE_TOP,
            rest.packageManager.getActivityInfo(again.component!!, 0).launchMode)
        // Answers the multiplication shown: right picks the cell whose code is the product, wrong
        // picks the first cell whose code is not.
        fun answer(right: Boolean) {
            ShadowLooper.idleMainLooper()
            // Each side of " x " is one Chinese numeral, whose index in the ten-character string
            // is its digit: for 三 x 四, a is 3 and b is 4, so the product is 12.
            val (a, b) = rest.findViewById<TextView>(R.id.tv_question).text.split(" x ").map { "零一二三四五六七八九".indexOf(it) }
            val grid = rest.findViewById<GridView>(R.id.gv_verify)
            // first() throws if no cell matches, which fails the test.
            val cell = (0 until grid.adapter.count).first { ((grid.adapter.getItem(it) as Map<*, *>)["code"] == a * b) == right }
            grid.performItemClick(null, cell, cell.toLong())
        }
        answer(right = false)
        assertFalse(rest.isFinishing)
        answer(right = true)
        assertTrue(rest.isFinishing)
        // The right answer also clears the stored flag, so the settings screen has nothing to ask
        // for again.
        assertFalse(SpUserInfoUtils.isNeedShowEyeShield())
        // The settings' resume is where the flag is checked again; with it cleared, nothing is
        // started.
        screen.pause().resume() // back on the settings
        ShadowLooper.idleMainLooper()
        assertNull("no rest screen again", shadowOf(settings).nextStartedActivity)
    }
}
