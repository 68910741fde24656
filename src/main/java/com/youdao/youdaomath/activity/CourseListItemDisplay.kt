package com.youdao.youdaomath.activity

import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.ui.getPt

data class CourseListItemDisplay(private val activity: CourseListActivity) {
    val width = getPt(224)
    val height = getPt(310)
    private val rvPadding = getPt(44) * 2
    private val rvItemMargin = getPt(24)

    /**
     * Computed once, on first use. Before layout the list width is 0, which fixes the count at 4.
     */
    val row by lazy {
        val rvWidth = activity.findViewById<RecyclerView>(R.id.rv_course_list).width - rvPadding

        if (width * 5 + rvItemMargin * 4 >= rvWidth) 4 else 5
    }
}
