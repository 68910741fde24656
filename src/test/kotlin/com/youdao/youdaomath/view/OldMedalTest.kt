/*
 * Covers the older medal screens. A passed exercise result is posted through ExerciseViewModel,
 * and then the home's medal button opens the medal grid. The first cell opens a
 * MedalItemDialogFragment, and the dialog's camera button starts MedalShareActivity, which is
 * built from the started intent. The backend and login come from OldHost in setUp and are undone
 * in tearDown. A second test checks that setting the same percentage twice on
 * BezierHorizontalProgressBar adds no child views.
 */
package com.youdao.youdaomath.view

import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.viewmodel.ExerciseViewModel
import org.junit.After
import com.youdao.youdaomath.view.common.BezierHorizontalProgressBar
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

/** Medals: the medal an exercise earned, its card and its share screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldMedalTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = OldHost.start()
        OldHost.logIn(backend)
    }

    @After
    fun tearDown() = OldHost.stop(backend)

    @Test
    fun anEarnedMedalShowsItsCardAndOpensItsShareScreen() {
        // All five answers are marked true, so the item counts as passed.
        val result = ExerciseViewModel().getDoExerciseResult(10101, "7001:true,7002:true,7003:true,7004:true,7005:true", true, 101)
        AppHost.waitUntil { result.value != null } // an item passed: the first medal
        val medals = OldHost.tap(OldHost.openHome(), R.id.btn_medal) as FragmentActivity
        val grid = medals.findViewById<GridView>(R.id.grid_medal)
        // Waits until the adapter holds 4 medals before the grid is laid out.
        AppHost.waitUntil { grid.adapter.count == 4 }
        // Laying out the grid creates the child view that performItemClick needs.
        grid.measure(0, 0); grid.layout(0, 0, 1200, 600)
        // The item click listener keeps its own static lastClickTime, separate from
        // OnMultiClickListener's.
        resetItemClickTime()
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        AppHost.waitUntil { medals.supportFragmentManager.fragments.any { it is MedalItemDialogFragment } }
        val card = medals.supportFragmentManager.fragments.filterIsInstance<MedalItemDialogFragment>().single().requireView()
        // The card's description is the first medal, the one the posted result earned.
        assertEquals("通过了第1个知识点练习", card.findViewById<TextView>(R.id.tv_des).text.toString())

        card.findViewById<android.view.View>(R.id.iv_camera).performClick()
        val share = Robolectric.buildActivity(MedalShareActivity::class.java, shadowOf(medals).nextStartedActivity).setup().get()
        assertEquals("通过了第1个知识点练习", share.findViewById<TextView>(R.id.tv_card_des).text.toString())
    }

    @Test
    fun settingTheProgressAgainAddsNoBubbles() {
        val bar = BezierHorizontalProgressBar(RuntimeEnvironment.getApplication())
        bar.setPercentage(0.3f)
        val bubbles = bar.childCount
        bar.setPercentage(0.3f)
        bar.stop()
        assertTrue(bubbles > 0)
        // The child count after the second call equals the count after the first.
        assertEquals(bubbles, bar.childCount)
    }

    private fun resetItemClickTime() =
        com.youdao.youdaomath.listener.OnMultiAdapterItemClickListener::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
}
