/*
 * Binds one knowledge tree group title: the layout item_knowledge_grid_title provides a TextView
 * with id title, and that view receives the bean's title text.
 */
package com.youdao.youdaomath.item

import android.widget.TextView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.GridTitleBean
import com.youdao.youdaomath.ui.view.adapter.base.MultiItemView
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder

//知识树分组标题itemView
class KnowledgeGridTitleItem : MultiItemView<GridTitleBean>() {
    override fun getLayoutId() = R.layout.item_knowledge_grid_title

    override fun onBindViewHolder(holder: ViewHolder, item: GridTitleBean, position: Int) {
        // The ?. skips the assignment when getView returns null, for example in a layout without
        // that id.
        holder.getView<TextView>(R.id.title)?.text = item.title
    }
}
