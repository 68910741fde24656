/*
 * Feeds a vertical picker of minute values, with blank rows at both ends and a 无限制 row, so the
 * snap helper can centre any real row. Each row's tag carries its minute value, or Long.MAX_VALUE
 * for non-value rows.
 */
package com.youdao.youdaomath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.databinding.EyeProtectionSettingDialogItemBinding

class EyeProtectionSettingAdapter(
    private val items: List<Long>
) : RecyclerView.Adapter<EyeProtectionSettingItemVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EyeProtectionSettingItemVH {
        val binding = EyeProtectionSettingDialogItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        // Each row is a quarter of the parent's height, which depends on the parent already being
        // measured.
        binding.root.layoutParams.height = parent.height / 4
        return EyeProtectionSettingItemVH(binding)
    }

    /**
     * Four rows are added to items.size for the blank padding and the 无限制 row.
     */
    override fun getItemCount(): Int = items.size + 4

    override fun onBindViewHolder(holder: EyeProtectionSettingItemVH, position: Int) {
        // Positions from 2 up to itemCount-4 show items[position-2], position itemCount-3 shows
        // 无限制, and the rest show blank text.
        holder.binding.tv.text = when (position) {
            in 2 until itemCount - 3 -> "${items[position - 2]}分钟"
            itemCount - 3 -> "无限制"
            else -> ""
        }
        holder.binding.tv.tag = when (position) {
            in 2 until itemCount - 3 -> items[position - 2]
            else -> Long.MAX_VALUE
        }
    }
}
