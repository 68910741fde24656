/*
 * Walks the older jigsaw prize through its screens. Robolectric starts no activity by itself, so
 * each step taps with the tap helper, reads the started intent with started, which checks its
 * class, and builds the next activity from that intent. Results travel back by hand through
 * receiveResult, first from the address editor to the prize screen and then from the prize screen
 * to the jigsaw screen. A second test lays out a RecyclerView twice with JigsawLayoutManager and
 * checks that it keeps one child per item.
 */
package com.youdao.youdaomath.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.AppHost.waitUntil
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.view.common.ConfirmDialogFragment
import com.youdao.youdaomath.viewmodel.PayCourseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older jigsaw prize: a jigsaw completed by watched course videos, its prize sent to an address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldJigsawTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend from this
     * initializer, and tearDown stops it.
     */
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() = oldLogOut(backend)

    @Test
    fun aCompletedJigsawsPrizeGoesToAFullAddress() {
        // oldLogIn also stores the account cookie and the login flag that the older screens read.
        oldLogIn(backend, "13800000166")
        val course = PayCourseViewModel(RuntimeEnvironment.getApplication())
        // Joining the experience course comes before the course screen is built, so the screen
        // loads a course the user is in.
        course.joinExperienceCourse()
        val main = Robolectric.buildActivity(PayCourseMainActivity2::class.java).setup().get()
        // Waits for the empty jigsaw before videos are submitted, so the later count of 2 comes
        // from these two videos.
        assertTrue(waitUntil { main.findViewById<TextView>(R.id.tv_jigsaw_count).text.toString() == "0" })
        course.getSubmitVideoResult(610101); course.getSubmitVideoResult(610201) // both videos watched: two pieces
        tap(main.findViewById(R.id.view_jigsaw))
        val jigsaw = Robolectric.buildActivity(JigsawActivity::class.java, started(main, JigsawActivity::class.java)).setup().get()
        // "2/2" shows that both pieces arrived and the jigsaw is complete, which lets the box be
        // tapped for the prize.
        assertTrue(waitUntil { jigsaw.findViewById<TextView>(R.id.tv_jigsaw_count).text.toString() == "2/2" })

        tap(jigsaw.findViewById(R.id.view_jigsaw_box))
        // The confirm dialog is tagged with its simple class name.
        val ask = jigsaw.supportFragmentManager.findFragmentByTag(ConfirmDialogFragment::class.java.simpleName) as ConfirmDialogFragment
        tap(ask.requireView().findViewById(R.id.tv_btn_confirm))
        // Confirming opens the parent check under the prize screen's tag, and passing it starts
        // that screen.
        passParentCheck(jigsaw, "ReceiveJigsawPrizeActivity")
        val receiveIntent = started(jigsaw, ReceiveJigsawPrizeActivity::class.java)
        val receive = Robolectric.buildActivity(ReceiveJigsawPrizeActivity::class.java, receiveIntent).setup().get()
        assertEquals("狐狸玩偶", receive.findViewById<TextView>(R.id.tv_receive_prize_name).text.toString())

        tap(receive.findViewById(R.id.btn_receive_prize_edit_address))
        val editIntent = started(receive, EditAddressActivity::class.java)
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, editIntent).setup().get()
        // The area is left unset here, so the first save must be refused.
        edit.findViewById<EditText>(R.id.et_name).setText("王小明")
        edit.findViewById<EditText>(R.id.et_phone).setText("13800000166")
        edit.findViewById<EditText>(R.id.et_detail_address).setText("中关村大街1号")
        tap(edit.findViewById(R.id.btn_save_address))
        // waitUntil(1500) is false if the editor has not finished within 1.5 s; a refused save
        // keeps the screen open.
        assertFalse("an address without an area is refused", waitUntil(1500) { edit.isFinishing })
        // The area is set directly on its TextView rather than through a picker.
        edit.findViewById<TextView>(R.id.tv_area).text = "北京市-北京市-海淀区"
        edit.findViewById<EditText>(R.id.et_detail_address).setText("")
        tap(edit.findViewById(R.id.btn_save_address))
        assertFalse("an empty detail address is refused", waitUntil(1500) { edit.isFinishing })
        edit.findViewById<EditText>(R.id.et_detail_address).setText("中关村大街1号")
        tap(edit.findViewById(R.id.btn_save_address))
        assertTrue(waitUntil { edit.isFinishing })
        // Hands the editor's result back to the prize screen as the system would on a real device.
        shadowOf(receive).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).resultIntent)

        tap(receive.findViewById(R.id.btn_jigsaw_receive_prize_confirm))
        assertTrue(waitUntil { receive.isFinishing })
        // The prize screen's result makes the jigsaw screen start the logistics screen read below.
        shadowOf(jigsaw).receiveResult(receiveIntent, Activity.RESULT_OK, shadowOf(receive).resultIntent)
        val logistics = Robolectric.buildActivity(JigsawPrizeLogisticsActivity::class.java,
            started(jigsaw, JigsawPrizeLogisticsActivity::class.java)).setup().get()
        assertTrue(waitUntil { logistics.findViewById<TextView>(R.id.tv_prize_logistics_status).text.toString() == "待发货" })
        assertEquals("狐狸玩偶", logistics.findViewById<TextView>(R.id.tv_prize_name).text.toString())
    }

    @Test
    fun aSecondLayoutPassKeepsOneViewAPiece() {
        val app = RuntimeEnvironment.getApplication()
        val pieces = RecyclerView(app)
        // Four items for the layout manager built with (2, 2).
        pieces.layoutManager = JigsawLayoutManager(2, 2)
        pieces.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Plain views with nothing bound are enough, since only the count of children is
            // checked.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(app)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 4
        }
        repeat(2) { // as a change of the pieces lays them out again
            pieces.adapter!!.notifyDataSetChanged()
            // Exact 400×400 specs, so the layout does not depend on any parent.
            pieces.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            pieces.layout(0, 0, 400, 400)
        }
        // Four items must give four children; a second pass that added views without reusing the
        // old ones would leave more.
        assertEquals(4, pieces.childCount)
    }
}
