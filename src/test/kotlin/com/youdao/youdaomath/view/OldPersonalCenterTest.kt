/*
 * Edits the personal center against the backend that OldHost starts and logs into before each test
 * and stops after it. Each edit taps a row and acts in the dialog it opens. The intent the dialog
 * starts is then fed back to the same center through newIntent, as the app reopens it. At the end
 * a second, freshly built center must show the same values, which it can only have read back from
 * the backend.
 */
package com.youdao.youdaomath.view

import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The personal center: a head portrait, a nickname, a gender and a birthday, each sent to the backend and shown again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldPersonalCenterTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = OldHost.start()
        OldHost.logIn(backend)
    }

    @After
    fun tearDown() = OldHost.stop(backend)

    /** Taps the row, lets the dialog it opens act, and hands the center the intent the dialog starts. */
    private fun edit(screen: ActivityController<PersonalCenterActivity>, row: Int, act: (View) -> Unit) {
        val center = screen.get()
        // Resets OldHost's click time before the row tap, as the tests do before every repeated
        // tap.
        OldHost.resetClickTime()
        center.findViewById<View>(row).performClick()
        // Idling the main looper commits the dialog's fragment transaction, so its view exists for
        // the lambda.
        ShadowLooper.idleMainLooper()
        // The newest dialog fragment is the one this tap opened; earlier dialogs may still be
        // listed.
        act(center.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView())
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each edit sees only the intent its
        // own dialog started.
        AppHost.waitUntil { next = shadowOf(center).nextStartedActivity; next != null }
        screen.newIntent(next) // the dialog reopens the center with what it sent
    }

    @Test
    fun nicknameGenderAndBirthdayAreSentAndShownAgain() {
        val screen = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup()
        val center = screen.get()
        edit(screen, R.id.rl_nick_name) {
            it.findViewById<EditText>(R.id.et_nick_name).setText("小明")
            it.findViewById<View>(R.id.tv_btn_confirm).performClick()
        }
        edit(screen, R.id.rl_gender) {
            it.findViewById<View>(R.id.iv_gender_male).performClick()
            it.findViewById<View>(R.id.iv_btn_close).performClick()
        }
        // The gender is checked against the app's own string resource, before the birthday edit,
        // so a gender change lost by the later edit would still show.
        assertTrue(AppHost.waitUntil { center.findViewById<TextView>(R.id.tv_gender).text == center.getString(R.string.text_gender_male_personal_center_activity) })
        edit(screen, R.id.rl_birth_day) {
            // DatePicker months count from zero, so 5 is June and the center is expected to show
            // 2015年06月01日.
            it.findViewById<DatePicker>(R.id.data_picker).updateDate(2015, 5, 1)
            it.findViewById<View>(R.id.tv_btn_confirm).performClick()
        }

        // A newly built center has none of the first one's state, so these values can only come
        // from the backend.
        val again = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get()
        assertTrue(AppHost.waitUntil {
            again.findViewById<TextView>(R.id.tv_nick_name).text == "小明" &&
                again.findViewById<TextView>(R.id.tv_gender).text == again.getString(R.string.text_gender_male_personal_center_activity) &&
                again.findViewById<TextView>(R.id.tv_birth_day).text == "2015年06月01日"
        })
    }

    @Test
    fun ownedHeadPortraitIsSentAndShownAgain() {
        val home = OldHost.openHome()
        tap(home.findViewById(R.id.rl_personal_center))
        // The personal center opens only after the parent check that is keyed by its name.
        passParentCheck(home, "PersonalCenterActivity")
        // Built from the intent the home started, so it opens the way the app opens it.
        val screen = Robolectric.buildActivity(PersonalCenterActivity::class.java, started(home, PersonalCenterActivity::class.java)).setup()
        edit(screen, R.id.iv_portrait) {
            val grid = it.findViewById<GridView>(R.id.grid_head_portrait)
            assertTrue(AppHost.waitUntil { grid.adapter.count == 1 }) // the free one of old.json's three
            // Clicks the only portrait in the grid, at position 0 with id 0.
            grid.performItemClick(grid, 0, 0)
        }
        // The center holds the chosen file at once, before any reload from the backend.
        assertEquals("portrait-1.png", screen.get().headPortrait)
        val again = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get()
        assertTrue(AppHost.waitUntil { again.headPortrait == "portrait-1.png" })
    }
}
