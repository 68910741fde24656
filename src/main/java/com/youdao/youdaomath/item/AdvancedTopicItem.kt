/*
 * Binds a course card by setting its title and loading its image through Glide with a placeholder,
 * then sends one "show" log per bean. The logged flag lives on the bean, not the view, so
 * rebinding the same bean after scrolling does not log it again.
 */
package com.youdao.youdaomath.item

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.book.AdvancedItemBean
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.ui.view.adapter.base.MultiItemView
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder

class AdvancedTopicItem : MultiItemView<AdvancedItemBean>() {
    override fun getLayoutId() = R.layout.item_knowledge_grid_course

    override fun onBindViewHolder(holder: ViewHolder, item: AdvancedItemBean, position: Int) {
        holder.getView<TextView>(R.id.tv_item_title)?.text = item.courseName
        holder.getView<ImageView>(R.id.iv_item_bg)?.run {
            Glide.with(holder.context).load(item.courseImage).apply(RequestOptions().placeholder(R.drawable.header_course_list)).into(this)
        }


        // A null flag counts as not yet logged. The flag is set before the upload call, so a
        // failing upload is not retried on the next bind.
        if (item.hasUpload != true) {
            item.hasUpload = true
            uploadMapLog("show", "",
                    hashMapOf(
                            "show_location" to "课程卡片",
                            "aicourse_id" to item.courseId.toString(),
                            "aicourse_type" to if (item.courseType == 3) "试卷资料" else ""
                    )
            )
        }
    }
}
