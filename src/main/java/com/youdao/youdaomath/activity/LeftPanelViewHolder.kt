package com.youdao.youdaomath.activity

import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.databinding.CourseListItemLeftPanelItem

/**
 * Holds one chapter row of the course list's left panel.
 */
internal class LeftPanelViewHolder(val binding: CourseListItemLeftPanelItem) : RecyclerView.ViewHolder(binding.root)
