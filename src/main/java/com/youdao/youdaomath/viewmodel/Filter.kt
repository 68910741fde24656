package com.youdao.youdaomath.viewmodel

import com.youdao.youdaomath.bean.Course

data class Filter(val list: List<Course>, val selected: Course?, val isOpen: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (other !is Filter) return false
        // The list check ignores order: this is true when other's list holds every course in this
        // one.
        return other.list.containsAll(list) && selected == other.selected && isOpen == other.isOpen
    }
}
