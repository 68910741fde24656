package com.youdao.youdaomath.viewmodel

import com.youdao.youdaomath.bean.Course

data class Filter(val list: List<Course>, val selected: Course?, val isOpen: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (other !is Filter) return false
        // The list check is the list's own equality, so it agrees with hashCode.
        return list == other.list && selected == other.selected && isOpen == other.isOpen
    }
}
