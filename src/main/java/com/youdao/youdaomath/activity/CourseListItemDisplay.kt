/*
 * Lesson card dimensions and the number of cards per row.
 */
package com.youdao.youdaomath.activity

import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.ui.pt

data class CourseListItemDisplay(private val activity: CourseListActivity) {
    val width = 224.pt
    val height = 310.pt
    private val rvPadding = 44.pt * 2
    private val rvItemMargin = 24.pt

    /**
     * Lazy, so fixed on first use: a row holds 5 cards only if 5*224pt + 4*24pt = 1216pt is below
     * the list width minus 88pt of padding, and otherwise holds 4.
     */
    val row by lazy {
        val rvWidth = activity.findViewById<RecyclerView>(R.id.rv_course_list).width - rvPadding

        if (width * 5 + rvItemMargin * 4 >= rvWidth) 4 else 5
    }
}
