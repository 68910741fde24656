/*
 * Shared view helpers: a single default outline provider that rounds corners from a radius kept in
 * the view's tag, Int extensions converting between dp, px and pt, a superellipse path builder,
 * and a RecyclerView smooth scroll that lands at an offset. clipRoundCorner and the binding
 * adapter write the radius tag that the provider reads when the outline is requested.
 */
package com.youdao.youdaomath.ui

import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.youdao.tools.AdaptScreenUtils
import com.youdao.youdaomath.common.R
import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.common.utils.i
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * One instance is shared by every view that uses it; it keeps no state of its own and reads each
 * view's tag.
 */
private val defaultOutlineProvider = object : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, getR(view))
    }

    private fun getR(v: View): Float {
        // A missing tag or a radius of -1 gives half the shorter side, which makes a pill or
        // circle shape.
        val r = v.getTag(R.id.corner_radius) as? Float ?: -1f
        if (r.i == -1) return Math.min(v.width, v.height).f / 2f
        return r
    }
}

val Int.dp: Int
    get() = dpf.toInt()
val Int.dpf: Float
    get() = (this * Resources.getSystem().displayMetrics.density)
val Int.px: Int
    get() = (this.f / Resources.getSystem().displayMetrics.density).toInt()
val Int.pt: Int
    get() = AdaptScreenUtils.pt2Px(this.f)
val Int.ptf: Float
    get() = this.pt.f

fun getDefaultOutlineProvider(): ViewOutlineProvider {
    return defaultOutlineProvider
}

/**
 * 设置View为按照指定圆角大小裁剪
 *
 */
fun View.clipRoundCorner(radius: Float = -1f) {
    clipToOutline = true
    setTag(R.id.corner_radius, radius)
    // Unlike the binding adapter, this leaves an existing provider in place and only changes the
    // radius.
    if (getTag(R.id.view_outline_provider) == null) {
        outlineProvider = defaultOutlineProvider
        setTag(R.id.view_outline_provider, defaultOutlineProvider)
    }
    invalidateOutline()
}

/**
 * Traces a superellipse with |x/a|^n + |y/b|^n = 1 inside rect; n = 2 gives an ordinary ellipse
 * and larger n gives squarer corners.
 */
fun Path.hypoEllipseOf(
    rect: RectF,
    n: Double = 5.0 //幂次
): Path {
    // Clears earlier contents, so the path holds only this shape.
    this.reset()
    val a = rect.width() / 2f
    val b = rect.height() / 2f

    val cx = rect.centerX()
    val cy = rect.centerY()
    // One point per degree, 361 points in all; t = -180 and t = 180 land on the same point.
    for (t in -180..180) {
        val rad = Math.PI * t / 180
        val x = cx + sign(cos(rad)).toFloat() * a * (abs(cos(rad))).pow(2 / n).toFloat()
        // y is subtracted because screen y grows downward.
        val y = cy - sign(sin(rad)).toFloat() * b * (abs(sin(rad))).pow(2 / n).toFloat()

        if (t == -180) this.moveTo(x, y) else this.lineTo(x, y)
    }
    this.close()
    return this
}

fun RecyclerView.smoothScrollToPositionWithOffset(
    position: Int,
    offset: Int = 0,
    snapToStart: Boolean = false
) {
    val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action
        ) {
            super.onTargetFound(targetView, state, action)
            val dx = calculateDxToMakeVisible(
                targetView,
                if (snapToStart) SNAP_TO_START else horizontalSnapPreference
            )
            val dy = calculateDyToMakeVisible(
                targetView,
                if (snapToStart) SNAP_TO_START else verticalSnapPreference
            )
            // The offset is subtracted on both axes. With dx 0, dy -300 and offset 50, the
            // distance is about 304 and the update is (-50, 250).
            val distance = sqrt((dx * dx + dy * dy + offset * offset).toDouble())
            val time = calculateTimeForDeceleration(distance.toInt())
            // When the computed time is 0, the action already set by super is kept.
            if (time > 0) {
                action.update(-dx - offset, -dy - offset, time, mDecelerateInterpolator)
            }
        }
    }
    linearSmoothScroller.targetPosition = position
    // With no layout manager attached, nothing scrolls.
    layoutManager?.startSmoothScroll(linearSmoothScroller)
}
