package com.youdao.youdaomath.bean.book

/**
 * 进阶课bean
 */
data class AdvancedItemBean(
    //课程图片
    var courseImage: String? = null,
    //课程名
    var courseName: String? = null,
    //课程页面地址
    var paperUrl: String? = null,
    var courseId: Int? = null,
    var hasUpload: Boolean? = null,
    var courseType: Int = 0
)
