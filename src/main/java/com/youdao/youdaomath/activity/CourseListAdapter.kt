/*
 * Feeds the course list RecyclerView from a mixed list in which Chapter entries become title rows
 * and Lesson entries become fixed-size lesson cards. getItemViewType tags each position by its
 * runtime type, and onCreateViewHolder inflates the matching binding. onBindViewHolder then fills
 * the row with the chapter name, or with the lesson, the view model, the activity and the selected
 * course and chapter read from the view model's flows.
 */
package com.youdao.youdaomath.activity

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.bean.Chapter
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.databinding.CourseListItemBinding
import com.youdao.youdaomath.databinding.CourseListTitleBinding
import com.youdao.youdaomath.viewmodel.CourseListViewModel
import com.youdao.youdaomath.viewmodel.Filter
import com.youdao.youdaomath.viewmodel.LeftPanelItem

internal class CourseListAdapter(
    val data: List<*>,
    val activity: CourseListActivity,
    val vm: CourseListViewModel,
    val courseItemDisplay: CourseListItemDisplay
) :
    RecyclerView.Adapter<CourseListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseListViewHolder {
        return CourseListViewHolder(
            if (viewType == 1) {
                CourseListItemBinding.inflate(activity.layoutInflater).apply {
                    root.layoutParams = ViewGroup.LayoutParams(
                        courseItemDisplay.width,
                        courseItemDisplay.height
                    )
                }
            } else {
                CourseListTitleBinding.inflate(activity.layoutInflater)
            }
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CourseListViewHolder, position: Int) {
        val binding = holder.binding
        if (binding is CourseListTitleBinding) {
            binding.text = (data[position] as Chapter).chapterName
        }
        if (binding is CourseListItemBinding) {
            binding.vm = vm
            binding.model = data[position] as Lesson
            binding.activity = activity
            // Selections are read once at bind time, so a later change shows only after the row is
            // rebound.
            binding.course = vm.filterFlow.value?.selected
            binding.chapter = vm.leftPanelFLow.value?.selected
        }
        binding.lifecycleOwner = activity
    }

    override fun getItemViewType(position: Int) = if (data[position] is Lesson) {
        1
    } else {
        0
    }
}
