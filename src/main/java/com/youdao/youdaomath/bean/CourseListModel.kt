package com.youdao.youdaomath.bean

// 课程列表页面的数据：课程列表和课程信息
data class CourseListModel(
    var courseList: List<Course>, // 课程列表
    var courseInfo: CourseInfo, // 课程信息

    var requestedCourseId: String? = null, // 请求的课程 id

)
