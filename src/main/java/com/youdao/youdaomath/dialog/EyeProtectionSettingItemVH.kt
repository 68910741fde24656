package com.youdao.youdaomath.dialog

import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.databinding.EyeProtectionSettingDialogItemBinding

/**
 * Holds one row of the eye protection time picker.
 */
class EyeProtectionSettingItemVH(val binding: EyeProtectionSettingDialogItemBinding) : RecyclerView.ViewHolder(binding.root)
