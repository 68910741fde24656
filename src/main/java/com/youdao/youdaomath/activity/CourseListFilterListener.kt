package com.youdao.youdaomath.activity

import com.youdao.youdaomath.bean.Course

/**
 * Handles a course picked in the filter (which has already closed itself): the list reloads
 * for that course.
 */
class CourseListFilterListener(private val activity: CourseListActivity) : (Course) -> Unit {
    override fun invoke(course: Course) {
        activity.mViewModel.onFilterSelected(course)
    }
}
