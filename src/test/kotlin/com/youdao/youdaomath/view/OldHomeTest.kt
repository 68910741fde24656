/*
 * Drives the older home through Robolectric. Each test opens it with OldHost.openHome, which runs
 * the splash screen and builds the MainActivity that the splash starts. The tests then check views
 * or dialogs, and dialogs are found by fragment tag. Tests that need a user start the backend
 * through OldHost, log in, and stop it in a finally block, so a failing assertion still logs out
 * and shuts the server down. setUp silences sounds and music for every test.
 */
package com.youdao.youdaomath.view

import android.app.Activity
import android.content.Intent
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.application.MyApplication
import com.youdao.youdaomath.listener.OnMultiClickListener
import com.youdao.youdaomath.utils.SpUserInfoUtils
import com.youdao.youdaomath.utils.dialog.HomeDialogUtils
import com.youdao.youdaomath.viewmodel.UserViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The older version, started from its own launcher screen: its home, its reminder of a VIP ending soon and the gate before its VIP page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldHomeTest {

    @Before
    fun setUp() {
        // The host's media player plays every sound as one second of silence, and cannot resume
        // background music that was never loaded (a device ignores that): music off.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        SpUserInfoUtils.setSettingBgm(false)
    }

    @After
    fun tearDown() {
        // Clears the login flag that the VIP gate test sets straight in preferences, so the next
        // test opens the home as a guest; tests with a backend also clear it through OldHost.stop.
        SpUserInfoUtils.setUserIsLogin(false)
    }

    private fun openHome(): MainActivity = OldHost.openHome()

    /**
     * Clears the listener's static lastClickTime by reflection, so two taps in one test both
     * count, then idles the main looper so the dialog that the tap shows is added before the test
     * looks it up.
     */
    private fun tapVip(home: Activity) {
        // The home buttons drop a tap within 500 ms (wall clock) of the last one.
        OnMultiClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        home.findViewById<TextView>(R.id.btn_vip).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The screens started since the last call (the home also asks for its permissions). */
    private fun started(home: Activity): List<String?> =
        generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()

    /**
     * The nullable cast gives null for an absent tag instead of failing, so the tests can both
     * wait for a dialog and check that one is there.
     */
    private fun dialog(home: FragmentActivity, tag: String) =
        home.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun splashOpensTheOldHomeOnTheCurrentApplication() {
        val home = openHome()
        // Checks that the app's singleton is the application Robolectric made for this test, not
        // one kept from an earlier test.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance())
        assertTrue(home.findViewById<TextView>(R.id.btn_vip).isShown)
    }

    @Test
    fun homeShowsTheUserAndTheNewKnowledgeTipOfTheBackend() {
        // Started before the try, so stop only runs on a server that exists.
        val backend = OldHost.start()
        try {
            OldHost.logIn(backend)
            val home = openHome()
            // The tip comes from the backend asynchronously, so the test polls for it instead of
            // reading it once.
            assertTrue(AppHost.waitUntil { home.findViewById<TextView>(R.id.tv_curriculum_vip_tip_info).text == "新增4个知识点" })
            val nickname = home.getString(R.string.text_default_nick_name_personal_center_activity)
            assertTrue(AppHost.waitUntil { home.findViewById<TextView>(R.id.main_nick_name).text.toString() == nickname }) // the user's answer may come after the tip's
            // A user new to the backend has no coins and no VIP, which these texts reflect.
            assertEquals("0", home.findViewById<TextView>(R.id.tv_coin).text.toString())
            assertEquals("未开通VIP", home.findViewById<TextView>(R.id.btn_vip).text.toString())
            assertTrue(SpUserInfoUtils.isUserLogin()) // the backend knew the user
        } finally {
            OldHost.stop(backend)
        }
    }

    @Test
    fun aVipEndingSoonIsRemindedOnTheHome() {
        val backend = OldHost.start()
        try {
            OldHost.logIn(backend)
            // The redeemed VIP is short, which is what makes the home remind the user that it ends
            // soon.
            backend.addRedeemCode("TWO-DAYS", 2)
            // Redeemed through the view model before the home opens, so the home loads a user who
            // already has the VIP.
            val redeemed = UserViewModel(RuntimeEnvironment.getApplication()).redeemVipCode("TWO-DAYS")
            assertTrue(AppHost.waitUntil { redeemed.value != null })
            HomeDialogUtils.setIsFirstLoad() // the home's dialogs load once an app run
            val home = openHome()
            assertTrue(AppHost.waitUntil { dialog(home, "VipExpireNotifyDialogAction4") != null })
        } finally {
            OldHost.stop(backend)
        }
    }

    @Test
    fun vipEntranceAsksAGuestToLogInAndAParentToAnswer() {
        val home = openHome()
        tapVip(home)
        // A guest gets the login dialog under the home's tag, and no VIP page is started.
        assertTrue(dialog(home, "MainActivity") is LoginDialogFragment)
        assertTrue(VipMainActivity::class.java.name !in started(home))

        dialog(home, "MainActivity")!!.dismiss()
        // No backend runs here, so only the local flag marks the user as logged in.
        SpUserInfoUtils.setUserIsLogin(true)
        tapVip(home)
        val gate = dialog(home, "VipMainActivity") as VerifyDialogFragment
        val question = gate.requireView().findViewById<TextView>(R.id.tv_question).text.toString()
        // The text after the full-width colon lists characters split by the enumeration comma, and
        // each one maps to its index in the ten-character string; the second character gives 1,
        // for example.
        val asked = question.substringAfter("：").split("、").map { "零壹贰叁肆伍陆柒捌玖".indexOf(it.trim()) }
        val grid = gate.requireView().findViewById<GridView>(R.id.gv_verify)
        // The grid creates its cells only when laid out, so childCount stays 0 without this pass.
        grid.measure(0, 0); grid.layout(0, 0, 900, 900)
        // Picks the cell whose text is the digit; first throws if no cell matches.
        fun cell(value: Int) = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_verify_code).text == value.toString() }

        cell(asked[1]).performClick(); cell(asked[0]).performClick() // wrong order: asked again
        ShadowLooper.idleMainLooper()
        assertTrue(VipMainActivity::class.java.name !in started(home))

        // The question is read again because a wrong answer asks a new one.
        val again = gate.requireView().findViewById<TextView>(R.id.tv_question).text.toString()
            .substringAfter("：").split("、").map { "零壹贰叁肆伍陆柒捌玖".indexOf(it.trim()) }
        grid.measure(0, 0); grid.layout(0, 0, 900, 900)
        cell(again[0]).performClick(); cell(again[1]).performClick()
        ShadowLooper.idleMainLooper()
        // Only the right order starts the VIP page; started drains every intent the home has
        // started.
        assertTrue(VipMainActivity::class.java.name in started(home))
    }
}
