/*
 * Binds one header option in a multi-type list by loading item.imageUrl into iv_bg_head with Glide
 * and showing the check mark and selection background only when item.isSelect is true.
 */
package com.youdao.youdaomath.setting.vh

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.ImageTextBean
import com.youdao.youdaomath.ui.view.adapter.base.MultiItemView
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder

class SettingHeaderViewHolder : MultiItemView<ImageTextBean>() {
    override fun getLayoutId(): Int {
        return R.layout.view_holder_setting_header
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ImageTextBean, position: Int) {
        Glide.with(holder.context).load(item.imageUrl)
            .into(holder.getView<View>(R.id.iv_bg_head) as ImageView)
        // Both branches set visibility explicitly, so a recycled holder does not keep the selected
        // look of a previous item.
        if (item.isSelect) {
            holder.getView<View>(R.id.iv_check).setVisibility(View.VISIBLE)
            holder.getView<View>(R.id.iv_bg_head_select_bg).setVisibility(View.VISIBLE)
        } else {
            holder.getView<View>(R.id.iv_check).setVisibility(View.GONE)
            holder.getView<View>(R.id.iv_bg_head_select_bg).setVisibility(View.GONE)
        }
    }
}
