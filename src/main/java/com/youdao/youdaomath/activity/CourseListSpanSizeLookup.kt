package com.youdao.youdaomath.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.youdao.youdaomath.bean.Lesson

/**
 * A lesson takes one column; a chapter title, or anything else, takes the whole row.
 */
class CourseListSpanSizeLookup(
    private val data: List<*>?,
    private val activity: CourseListActivity
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (data?.getOrNull(position) is Lesson) 1 else activity.courseItemDisplay.row
}
