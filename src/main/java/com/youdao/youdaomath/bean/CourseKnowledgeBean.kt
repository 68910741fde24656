/*
 * Wraps one nullable title; data-class equality compares only that title.
 */
package com.youdao.youdaomath.bean

data class CourseKnowledgeBean(
    var title:String?//标题
)
