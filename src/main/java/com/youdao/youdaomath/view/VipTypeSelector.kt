/*
 * A ConstraintLayout that paints a layered card behind its children: a tertiary shape at the
 * bottom, a secondary shape shifted down by 2.5% of the height, the primary shape on top, an
 * outline when selected, and an optional corner label. Every shape is a path built by
 * hypoEllipseOf from a rectangle derived from the current width and height. All layers share one
 * Paint, RectF and Path, so each draw step resets the paint and uses its rect before the next is
 * computed. Children are drawn last, over the painted layers, and edit mode switches sizes to dp
 * and supplies a sample label.
 */
package com.youdao.youdaomath.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.common.utils.i
import com.youdao.youdaomath.ui.dp
import com.youdao.youdaomath.ui.dpf
import com.youdao.youdaomath.ui.pt
import com.youdao.youdaomath.ui.ptf
import com.youdao.youdaomath.ui.hypoEllipseOf

class VipTypeSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private fun getSecondaryDistance() = height * 0.025f
    private fun getTertiaryDistance() = height * 0.1f
    /**
     * When the view is wider than tall, shapes are confined to a centred band as wide as the
     * height: width 300 and height 200 give 50 on each side; when it is taller, there is no inset.
     */
    private fun getPaddingHorizontal() = if (width < height) 0 else (width - height) / 2
    private fun getTextSize() = if (isInEditMode) 20.dpf else 20.ptf
    private val outlineWidth = if (isInEditMode) 3.dpf else 3.ptf

    private val paint = Paint()
    private val atop = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    private val rect = RectF()
    private val path = Path()

    /**
     * The main shape spans the band except the bottom 10% of the height: with height 200, top is 0
     * and bottom is 180.
     */
    private fun getPrimaryRect() = rect.apply {
        left = getPaddingHorizontal().f
        right = width.f - getPaddingHorizontal()
        top = 0f
        bottom = height.f - getTertiaryDistance()
    }

    /**
     * Same size as the primary rect but moved down by 2.5% of the height (5 px at height 200), so
     * its lower edge peeks out below the primary.
     */
    private fun getSecondaryRect() = rect.apply {
        left = getPaddingHorizontal().f
        right = width.f - getPaddingHorizontal()
        top = getSecondaryDistance()
        bottom = height.f - getTertiaryDistance() + getSecondaryDistance()
    }

    /**
     * Lower half of the view, inset 20 on each side and reaching the bottom edge, below the other
     * two shapes.
     */
    private fun getTertiaryRect() = rect.apply {
        left = getPaddingHorizontal().f + if (isInEditMode) 20.dp else 20.pt
        right = width.f - getPaddingHorizontal() - if (isInEditMode) 20.dp else 20.pt
        top = (height.f) / 2
        bottom = height.f
    }

    /**
     * The primary rect is shrunk by half the stroke width on each side so the centred stroke stays
     * inside the primary bounds; the bottom is pushed down 1 px.
     */
    private fun getOutlineRect() = rect.apply {
        left = getPaddingHorizontal().f + outlineWidth / 2
        right = width.f - getPaddingHorizontal() - outlineWidth / 2
        top = outlineWidth / 2
        bottom = height.f - getTertiaryDistance() - outlineWidth / 2 + 1
    }

    /**
     * Edit mode shows a sample label; at runtime this starts null and no label is drawn.
     */
    var labelStr: String? = if (isInEditMode) "\u4e70\u4e09\u4e2a\u6708\u9001\u4e09\u4e2a\u6708" else null
        set(value) {
            paint.textSize = getTextSize()
            // Width is the measured text at the current text size, plus 15 pt of left padding and
            // 39 pt more; null resets it to 0.
            labelWidth = if (value == null) 0f else paint.measureText(value) + 15.pt + 39.pt; field = value
        }
    /**
     * A property initializer does not run the setter, so the edit-mode width is computed here
     * directly.
     */
    private var labelWidth = if (isInEditMode) paint.measureText(labelStr) + 15.dp + 39.dp else 0f

    /**
     * Reaches far past the right and top edges, so after clipping to the primary shape only its
     * rounded lower-left corner shows; its height inside the view is the text size plus 16.
     */
    private fun getLabelRect() = rect.apply {
        left = width.f - labelWidth
        right = width.f * 1.5f
        top = -height.f
        bottom = getTextSize() + (if (isInEditMode) 16.dpf else 16.ptf)
    }

    var selected = false
        internal set

    var primaryColor: Int = Color.parseColor("#FFFFFF")
        internal set
    var secondaryColor: Int = Color.parseColor("#FFE08C")
        internal set
    var tertiaryColor: Int = Color.parseColor("#4CFFA100")
    private val labelBgColor = Color.parseColor("#FF7C11")
    private val labelTextColor = Color.parseColor("#FFFFFF")
    var outlineColor: Int = Color.parseColor("#FA7500")

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Bottom padding of one eighth of the measured height keeps children above the lower strip
        // where only the shifted and tertiary shapes show; height 200 gives 25 px.
        setPadding(0.dp, 0.dp, 0.dp, (measuredHeight * 0.125f).i)
    }

    /**
     * Layers go back to front, and super runs last so children appear over the painted card.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawTertiary(canvas)
        drawSecondary(canvas)
        drawPrimary(canvas)
        drawOutline(canvas)
        labelStr?.apply { drawLabel(canvas, this) }
        super.dispatchDraw(canvas)
    }

    private fun drawPrimary(canvas: Canvas) {
        paint.reset()
        paint.isAntiAlias = true
        paint.color = primaryColor
        canvas.drawPath(path.hypoEllipseOf(getPrimaryRect()), paint)
    }

    private fun drawSecondary(canvas: Canvas) {
        paint.reset()
        paint.isAntiAlias = true
        paint.color = secondaryColor
        canvas.drawPath(path.hypoEllipseOf(getSecondaryRect()), paint)
    }

    private fun drawTertiary(canvas: Canvas) {
        paint.reset()
        paint.isAntiAlias = true
        paint.color = tertiaryColor
        canvas.drawPath(path.hypoEllipseOf(getTertiaryRect(), 4.0), paint)
    }

    private fun drawOutline(canvas: Canvas) {
        paint.reset()
        paint.isAntiAlias = true
        // The reset happens before this check, so an unselected view leaves the paint cleared and
        // draws nothing.
        if (!selected) return
        paint.color = outlineColor
        paint.strokeWidth = outlineWidth
        paint.style = Paint.Style.STROKE
        canvas.drawPath(path.hypoEllipseOf(getOutlineRect(), 5.1), paint)
    }

    private fun drawLabel(canvas: Canvas, labelStr: String) {
        paint.reset()
        paint.isAntiAlias = true

        canvas.save()
        // Everything drawn for the label is clipped to the primary shape; save and restore keep
        // that clip away from the children.
        canvas.clipPath(path.hypoEllipseOf(getPrimaryRect()))

        // SRC_ATOP paints only where pixels already exist; the paint is not reset before the text,
        // so the text uses this mode too.
        paint.xfermode = atop
        paint.color = labelBgColor
        val roundRadius = if (isInEditMode) 20.dpf else 20.ptf
        canvas.drawRoundRect(getLabelRect(), roundRadius, roundRadius, paint)
        paint.color = labelTextColor
        paint.textSize = getTextSize()
        val fontMetrics = paint.fontMetrics
        // Places the middle of the font's top-to-bottom box at half the label's bottom, centring
        // the text vertically in the visible part of the label.
        val baseline = (getLabelRect().bottom / 2) - fontMetrics.bottom +
                (fontMetrics.bottom - fontMetrics.top) / 2

        // Text starts 15 in from the label's left edge, matching the 15 pt counted in labelWidth.
        canvas.drawText(
            labelStr, getLabelRect().left + if (isInEditMode) 15.dpf else 15.ptf, baseline, paint
        )
        canvas.restore()
    }

}
