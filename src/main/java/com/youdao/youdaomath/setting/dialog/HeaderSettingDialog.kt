/*
 * A confirm/cancel dialog that shows the ImageTextBean list in a six-column grid and keeps one
 * item marked as selected. iconList must be assigned before initViews runs, because initViews
 * forces it non-null when it hands the list to the adapter. Each click goes to onItemClick, which
 * clears the old flag, sets the new one, redraws both rows and saves the item's imageUrl in
 * clickUrl.
 */
package com.youdao.youdaomath.setting.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.ImageTextBean
import com.youdao.youdaomath.setting.vh.SettingHeaderViewHolder
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog
import com.youdao.youdaomath.ui.view.adapter.MultiTypeAdapter
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder
import com.youdao.youdaomath.ui.view.adapter.listener.OnItemClickListener

class HeaderSettingDialog(context: Context) : CommonCheckDialog(context,"设置头像","确认","取消") ,OnItemClickListener<ImageTextBean> {

    var iconList :ArrayList<ImageTextBean>?=null
    var rv_content:RecyclerView?=null
    var adapter: MultiTypeAdapter?=null
    /**
     * Index of the item currently marked selected; it stays null until the first click.
     */
    var lstSelect:Int?=null
    var clickUrl:String?=null
    override fun getLayoutId(): Int  = R.layout.dialog_header_setting

    override fun initViews(view: View?) {
        super.initViews(view)
        rv_content = view!!.findViewById(R.id.rv_content)
        adapter = MultiTypeAdapter()
        adapter?.register(ImageTextBean::class.java, SettingHeaderViewHolder())
        adapter?.setOnItemClickListener(this)
        adapter?.setData(iconList!!)
        rv_content?.setAdapter(adapter)
        val manager = GridLayoutManager(context, 6)
        rv_content?.setLayoutManager(manager)
        adapter?.notifyDataSetChanged()
    }

    override fun onItemClick(
        view: View,
        holder: ViewHolder,
        t: ImageTextBean?,
        position: Int
    ) {
        // For example, clicking position 2 and then position 5 resets and redraws item 2 before
        // item 5 is marked, so only one item ever shows as selected.
        if(null!=lstSelect){
            iconList?.get(lstSelect!!)?.isSelect =false
            adapter?.notifyItemChanged(lstSelect!!)
        }
        lstSelect=position
        iconList?.get(lstSelect!!)?.isSelect=true
        adapter?.notifyItemChanged(lstSelect!!)
        // clickUrl follows the last click, so it is null if that item had no URL or no click
        // happened.
        clickUrl = t?.imageUrl
    }

    /**
     * Long presses return true without touching the selection or clickUrl.
     */
    override fun onItemLongClick(
        view: View,
        holder: ViewHolder,
        t: ImageTextBean?,
        position: Int
    ): Boolean  = true
}
