package com.youdao.youdaomath.activity

import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.databinding.VipItemBinding

/**
 * Holds one VIP goods card.
 */
internal class VipItemViewHolder(val binding: VipItemBinding) : RecyclerView.ViewHolder(binding.root)
