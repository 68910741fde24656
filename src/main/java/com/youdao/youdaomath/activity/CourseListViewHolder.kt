package com.youdao.youdaomath.activity

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one course list row: a chapter title or a lesson item binding.
 */
internal class CourseListViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
