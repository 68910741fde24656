/*
 * Gives each grid position its column width: ICustomSpan items report their own width, and all
 * other items, or positions past the list end, take one column.
 */
package com.youdao.youdaomath.fragment.course

import androidx.recyclerview.widget.GridLayoutManager

import com.youdao.youdaomath.common.utils.ICustomSpan

import java.util.ArrayList

class CourseSpanLookup(val data: ArrayList<Any>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (data.size > position && data[position] is ICustomSpan) (data[position] as ICustomSpan).getSpanSize() else 1
    }
}
