/*
 * Snaps a vertical RecyclerView to the child whose centre is closest to the list's centre. Each
 * call of findSnapView also stores that child's tag in chosenValue, falling back to 10 when there
 * is no child or the tag is not a Long.
 */
package com.youdao.youdaomath.dialog

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CustomLinearSnapHelper(var chosenValue: Long = 10L) : LinearSnapHelper() {
    private var mVerticalHelper: OrientationHelper? = null

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // 创建一个OrientationHelper实例，用于获取布局元素的尺寸信息
        if (mVerticalHelper == null) {
            // The helper is created once from the first layout manager passed in and reused on
            // later calls.
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }

        // 确保mVerticalHelper不为空
        if (mVerticalHelper == null) {
            return null
        }

        // 获取RecyclerView的子项数量
        val childCount = layoutManager!!.childCount
        if (childCount == 0) {
            return null
        }

        // 获取RecyclerView的中心位置
        val center = mVerticalHelper!!.startAfterPadding + mVerticalHelper!!.totalSpace / 2 + 1

        // 初始化最接近中心的子项和其距离
        var closestChild: View? = null
        var closestDistance = Int.MAX_VALUE

        // 遍历所有子项并找到最接近中心的子项
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            // 计算每个子项的中心位置与RecyclerView的中心位置的距离
            val childCenter = mVerticalHelper!!.getDecoratedStart(child) +
                    mVerticalHelper!!.getDecoratedMeasurement(child) / 2
            // With startAfterPadding 0 and totalSpace 400 the centre is 201; a child starting at
            // 150 with height 100 has centre 200, giving distance 1.
            val distance = abs(childCenter - center)

            // 更新最接近中心的子项和其距离
            if (distance < closestDistance) {
                closestDistance = distance
                closestChild = child
            }
        }
        // Padding rows from EyeProtectionSettingAdapter are tagged Long.MAX_VALUE, which is a
        // Long, so snapping onto them stores MAX_VALUE rather than 10.
        chosenValue = (closestChild?.tag as? Long) ?: 10L
        // 返回最接近中心的子项
        return closestChild
    }
}
