package com.youdao.youdaomath.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.ui.pt

/**
 * Spacing of the course list: a gap of 24 pt below each lesson card, and 24 pt above each chapter
 * title except the first row.
 */
class CourseListDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (parent.adapter?.getItemViewType(position) == 1) {
            outRect.bottom = 24.pt
        } else if (position > 0) {
            outRect.top = 24.pt
        }
    }
}
