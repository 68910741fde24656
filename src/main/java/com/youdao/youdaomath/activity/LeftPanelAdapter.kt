/*
 * Binds the chapter rows of the course list's left panel, one row per Chapter, and gives every row
 * the same CourseListViewModel.
 */
package com.youdao.youdaomath.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.bean.Chapter
import com.youdao.youdaomath.databinding.CourseListItemLeftPanelItem
import com.youdao.youdaomath.viewmodel.CourseListViewModel

internal class LeftPanelAdapter(
    var data: List<Chapter> = listOf(),
    private val lifecycleOwner: LifecycleOwner,
    private val layoutInflater: LayoutInflater,
    private val vm: CourseListViewModel
) : RecyclerView.Adapter<LeftPanelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LeftPanelViewHolder(
        CourseListItemLeftPanelItem.inflate(layoutInflater).apply {
            // Set once per view holder at creation, so rebinding only swaps the model and vm.
            lifecycleOwner = this@LeftPanelAdapter.lifecycleOwner
        })

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: LeftPanelViewHolder, position: Int) {
        holder.binding.model = data[position]
        holder.binding.vm = vm
    }
}
