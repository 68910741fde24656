/*
 * Opens VerifyDialogFragment on a bare FragmentActivity with two counting callbacks. Each test
 * reads the question to learn the two asked numbers, then taps their grid cells in the wrong or
 * the right order. open shows the dialog and returns it by tag. cells must be read again after
 * every tap, since each answer can bring a new question. tap clicks two cells and idles the main
 * looper so the dialog's reaction runs before the counters and dialog state are checked.
 */
package com.youdao.youdaomath.ui.dialog

import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.youdao.youdaomath.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The parent gate as the web pages open it: tap the two asked numbers in order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class VerifyDialogFragmentTest {
    private var passed = 0
    private var ignored = 0

    private fun open(): DialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first lambda is the one expected after three wrong answers; the trailing one is
        // expected after the right answer.
        VerifyDialogFragment.show(activity.supportFragmentManager, { ignored++ }) { passed++ }
        ShadowLooper.idleMainLooper()
        // The lookup depends on show adding the fragment under the tag VerifyDialogFragment.
        return activity.supportFragmentManager.findFragmentByTag("VerifyDialogFragment") as DialogFragment
    }

    /** The asked numbers, read from the question, and the cell of each number in the grid. */
    private fun cells(gate: DialogFragment): Pair<List<Int>, Map<Int, Int>> {
        ShadowLooper.idleMainLooper()
        // Keeps the text after the full-width colon, which lists the asked numerals separated by
        // the enumeration comma.
        val tip = gate.requireView().findViewById<TextView>(R.id.tip).text.toString().substringAfter("：")
        // A numeral's value is its index in the ten-character string, so the fourth character maps
        // to 3; a character not in it gives -1, and getValue later throws.
        val asked = tip.split("、").map { "零壹贰叁肆伍陆柒捌玖".indexOf(it.trim()) }
        val grid = gate.requireView().findViewById<GridView>(R.id.gv_verify)
        // Measuring and laying out the grid in a 20000-pixel square gives every cell a child view;
        // without it childCount would not cover all nine cells.
        val spec = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)
        grid.measure(spec, spec); grid.layout(0, 0, 20000, 20000)
        // Maps the digit shown in each cell to the cell's child index; if a digit appeared twice,
        // only the last cell would be kept.
        val cells = (0 until grid.childCount).associate {
            (grid.getChildAt(it).findViewById<TextView>(R.id.text).text.toString().toInt()) to it
        }
        return asked to cells
    }

    private fun tap(gate: DialogFragment, first: Int, second: Int) {
        val grid = gate.requireView().findViewById<GridView>(R.id.gv_verify)
        grid.getChildAt(first).performClick()
        grid.getChildAt(second).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aWrongAnswerKeepsTheGateClosedAndTheRightOneRunsTheGuardedAction() {
        val gate = open()
        // Declared var so the pair can be replaced once the wrong tap brings a new question.
        var (asked, cells) = cells(gate)
        assertEquals(9, cells.size)
        // Tapping the second asked number first is a wrong order.
        tap(gate, cells.getValue(asked[1]), cells.getValue(asked[0]))
        assertEquals(0, passed)
        assertTrue("a wrong order keeps the gate open", gate.dialog!!.isShowing)

        cells(gate).let { asked = it.first; cells = it.second }
        tap(gate, cells.getValue(asked[0]), cells.getValue(asked[1]))
        assertEquals(1, passed)
        assertEquals(0, ignored)
        // A right answer dismisses the dialog, so the fragment is no longer added.
        assertFalse(gate.isAdded)
    }

    @Test
    fun theThirdWrongAnswerClosesTheGateWithoutTheAction() {
        val gate = open()
        // Each round reads the current question, so only the order is wrong, never the numbers.
        repeat(3) {
            val (asked, cells) = cells(gate)
            tap(gate, cells.getValue(asked[1]), cells.getValue(asked[0]))
        }
        assertEquals(0, passed)
        assertEquals(1, ignored)
        assertFalse(gate.isAdded)
    }
}
