/*
 * Pairs one course's info with a list of courses.
 */
package com.youdao.youdaomath.bean

data class MainPage(val courseInfo: Course, val courseList: List<Course>)
