/*
 * Grid course item that inflates the knowledge grid course layout, but its bind step is empty, so
 * no CourseKnowledgeBean field is written to any view.
 */
package com.youdao.youdaomath.item

import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.CourseKnowledgeBean
import com.youdao.youdaomath.ui.view.adapter.base.MultiItemView
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder

//知识树课程itemView
class KnoledgeGridCourseItem : MultiItemView<CourseKnowledgeBean>() {
    override fun getLayoutId() = R.layout.item_knowledge_grid_course

    override fun onBindViewHolder(holder: ViewHolder, item: CourseKnowledgeBean, position: Int) {
    }
}
