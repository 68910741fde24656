/*
 * Draws a button as two stacked rounded shapes and a bold label. onDraw paints the secondary
 * shape, then the primary shape over it, then the text. Both shapes are shadowDistance shorter
 * than the view and offset by that distance, so only a strip of the secondary colour shows below
 * the primary one. Both rect helpers overwrite the one shared RectF, so each result must be used
 * before the other helper runs.
 */
package com.youdao.youdaomath.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.ui.dp
import com.youdao.youdaomath.ui.dpf
import com.youdao.youdaomath.ui.pt

class ShadowActionButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * This is null when the view is given a context that is not itself an Activity.
     */
    val activity: Activity? = if (context is Activity) context else null
    private val paint = Paint()
    private val shadowDistance: Int =
        if (isInEditMode) 8.dp else 8.pt
    private val rect = RectF()
    /**
     * Setting these properties does not call invalidate, so new values appear only on the next
     * draw pass.
     */
    var text: String = "按钮"
        internal set
    var textSize: Float = if (isInEditMode) 16.dpf else 16.pt.f
        internal set
    var primaryColor: Int = Color.parseColor("#46B5FF")
        internal set
    var secondaryColor: Int = Color.parseColor("#1CA0F9")
        internal set
    var textColor: Int = Color.parseColor("#FFFFFF")
        internal set

    private fun getPrimaryRect(): RectF {
        rect.left = 0F
        rect.right = width.f
        rect.top = 0F
        rect.bottom = height.f - shadowDistance
        return rect
    }

    private fun getSecondaryRect(): RectF {
        rect.left = 0F
        rect.right = width.f
        rect.top = shadowDistance.f
        rect.bottom = height.f
        return rect
    }


    /**
     * Order matters: the later shapes cover the earlier ones, so the secondary shape must be
     * painted first.
     */
    override fun onDraw(canvas: Canvas) {
        drawSecondary(canvas)
        drawPrimary(canvas)
        drawText(canvas)
    }

    private fun drawPrimary(canvas: Canvas) {
        paint.color = primaryColor
        canvas.drawRoundRect(
            getPrimaryRect(),
            getPrimaryRect().height(),
            getPrimaryRect().height(),
            paint
        )
    }

    private fun drawSecondary(canvas: Canvas) {
        paint.color = secondaryColor
        canvas.drawRoundRect(
            getSecondaryRect(),
            getSecondaryRect().height(),
            getSecondaryRect().height(),
            paint
        )
    }

    private fun drawText(canvas: Canvas) {
        paint.color = textColor
        paint.textSize = textSize
        paint.typeface = Typeface.DEFAULT_BOLD
        val textWidth = paint.measureText(text)
        // Example: height 100, shadowDistance 8, fontMetrics top -20, bottom 5 gives 50 - 5 + 12.5
        // - 4 = 53.5 for the baseline; shadowDistance / 2 is integer division.
        val fontMetrics = paint.fontMetrics
        // vertically centred baseline, shifted up by half the shadow
        val baseLineY =
            getSecondaryRect().bottom / 2 - fontMetrics.bottom + (fontMetrics.bottom - fontMetrics.top) / 2 - shadowDistance / 2
        canvas.drawText(
            text,
            width / 2 - textWidth / 2,
            baseLineY,
            paint
        )
    }

}
