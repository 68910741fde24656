/*
 * Shows one fixed-size card per Goods entry and binds each card to its item and to the shared
 * VipViewModel, with the VipActivity as lifecycle owner.
 */
package com.youdao.youdaomath.activity

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.youdao.youdaomath.bean.Goods
import com.youdao.youdaomath.databinding.VipItemBinding
import com.youdao.youdaomath.ui.pt
import com.youdao.youdaomath.viewmodel.vip.VipViewModel

internal class VipItemAdapter(
    val data: List<Goods>,
    val activity: VipActivity,
    val vm: VipViewModel
) : RecyclerView.Adapter<VipItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipItemViewHolder {
        // Inflated without a parent, so the explicit layout params set its size.
        val wid = VipItemBinding.inflate(activity.layoutInflater)
        wid.root.layoutParams = ViewGroup.LayoutParams(292.pt, 320.pt)
        return VipItemViewHolder(wid)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VipItemViewHolder, position: Int) {
        with(holder.binding) {
            lifecycleOwner = activity
            model = data[position]
            this.vm = this@VipItemAdapter.vm
        }
    }
}
