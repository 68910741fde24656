/*
 * Checks that MultiTypeAdapter picks each row's view from the MultiItemView registered for the
 * item's class, or for a superclass of it. An item whose class matches no registration makes
 * getItemViewType throw IllegalStateException. The first test registers two views, sets a two-item
 * list and attaches the adapter to a RecyclerView laid out at 1000 by 1000 so both rows exist. It
 * then reads each row's text and clicks the second row to check what the listener gets.
 */
package com.youdao.youdaomath.ui.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.ui.view.adapter.base.MultiItemView
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder
import com.youdao.youdaomath.ui.view.adapter.listener.OnItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiTypeAdapterTest {

    /**
     * Writes into the grid-title layout's title TextView with a title: prefix, so the assertion
     * can tell which view bound the row.
     */
    private class TitleView : MultiItemView<String>() {
        override fun getLayoutId() = R.layout.item_knowledge_grid_title
        override fun onBindViewHolder(holder: ViewHolder, item: String, position: Int) {
            holder.getView<TextView>(R.id.title).text = "title:$item"
        }
    }

    /**
     * Uses the course layout with a number: prefix; its item type is Number, so the Integer 7 is
     * bound through it.
     */
    private class NumberView : MultiItemView<Number>() {
        override fun getLayoutId() = R.layout.item_knowledge_grid_course
        override fun onBindViewHolder(holder: ViewHolder, item: Number, position: Int) {
            holder.getView<TextView>(R.id.tv_item_title).text = "number:$item"
        }
    }

    @Test
    fun rowsAreDrawnByTheViewRegisteredForTheirClassAndClicksReportTheItem() {
        val adapter = MultiTypeAdapter()
        adapter.register(String::class.java, TitleView())
        // Integer items find the view registered for their superclass Number.
        adapter.register(Number::class.java, NumberView())
        adapter.setData(listOf("a", 7))
        // Each click records the item together with its adapter position.
        val clicked = ArrayList<Pair<Any?, Int>>()
        adapter.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(view: View, vh: ViewHolder, data: Any?, position: Int) {
                clicked.add(data to position)
            }

            // Returning false leaves long clicks unconsumed; this test never long-clicks.
            override fun onItemLongClick(view: View, vh: ViewHolder, data: Any?, position: Int) = false
        })
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        // An exact measure and layout make the LinearLayoutManager create the rows, so children 0
        // and 1 are the two items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 1000)

        assertEquals("title:a", rv.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("number:7", rv.getChildAt(1).findViewById<TextView>(R.id.tv_item_title).text.toString())
        rv.getChildAt(1).performClick()
        // Clicking row 1 must report exactly one event: the Integer 7 at position 1.
        assertEquals(listOf<Pair<Any?, Int>>(7 to 1), clicked)
    }

    @Test(expected = IllegalStateException::class)
    fun anItemOfAnUnregisteredClassIsRejected() {
        val adapter = MultiTypeAdapter()
        adapter.register(String::class.java, TitleView())
        // A Float is neither a String nor a subclass of a registered class here, so asking for its
        // view type must fail.
        adapter.setData(listOf(1.5f))
        adapter.getItemViewType(0)
    }
}
