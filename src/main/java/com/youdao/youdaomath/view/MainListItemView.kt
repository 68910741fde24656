/*
 * Draws a card-like container in three shapes chosen by an XML attribute: Start is rounded on the
 * left, End on the right, and Middle is a plain band whose left and right sides get no border. In
 * dispatchDraw, before the children, it paints a shadow band, a white fill, the enabled or
 * disabled drawable, and then the border stroke, whose color also follows isLocked. The shadow and
 * border shapes are rebuilt in one shared Path by property getters. onMeasure pads the children so
 * they stay inside the border and above the shadow.
 */
package com.youdao.youdaomath.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.common.utils.i
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.ui.ptf

class MainListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read on every draw: true selects borderLockedColor and disableBg, false selects borderColor
     * and enableBg.
     */
    var isLocked = false

    private val shadowColor = Color.parseColor("#21000000")
    private val borderColor = Color.parseColor("#FEC05C")
    private val borderLockedColor = Color.parseColor("#C1CDDE")
    private val backgroundColor = Color.parseColor("#FFFFFF")

    /**
     * These use the member Int.ptf declared below, which takes precedence over the imported one,
     * so the sizes scale with the display's xdpi.
     */
    private val shadowDistance = 14.ptf
    private val radius = 90.ptf
    private val borderWidth = 16.ptf
    private val shadowRectWidth = radius * 2 // arc bounds for the Start left and End right shadow corners

    private var type: Type
    private var enableBg: Drawable?
    private var disableBg: Drawable?

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MainListItemView)

        // Attribute value 1 maps to Start and 3 to End; 2, a missing attribute or any other value
        // gives Middle.
        this.type = when (ta.getInt(R.styleable.MainListItemView_view_type, 2)) {
            2 -> Type.Middle
            1 -> Type.Start
            3 -> Type.End
            else -> Type.Middle
        }
        this.enableBg = ta.getDrawable(R.styleable.MainListItemView_main_list_item_bg_enabled)
        this.disableBg = ta.getDrawable(R.styleable.MainListItemView_main_list_item_bg_disabled)

        ta.recycle()
    }

    private val _bgDrawableRect: Rect by lazy { Rect() }
    private val _path = Path()
    private val paint = Paint()

    /**
     * Top of the shadow's arc bounds, 2 * (shadowDistance + radius) above the bottom; e.g. height
     * 600, shadowDistance 10, radius 40 gives 600 - 100 = 500.
     */
    private val shadowRectTop get() = height.f - (shadowDistance + radius) * 2
    /**
     * A stroke is centered on its path, so placing the path half a border width in keeps the whole
     * stroke inside the view: borderWidth 16 puts the line at 8, covering 0 to 16.
     */
    private val outlinePadding get() = borderWidth / 2f
    private val outlineBottom get() = height.f - shadowDistance - outlinePadding

    /**
     * Both path getters reset and refill the same _path, so a returned Path is only valid until
     * the next getter call.
     */
    private val shadowPath
        get() = _path.apply {
            reset()
            moveTo(0f, shadowRectTop)
            lineTo(width.f, shadowRectTop)
            if (type == Type.End) {
                // With forceMoveTo false, arcTo first draws a line down the right edge to the
                // arc's start point at mid-height, then arcs to the bottom center of its bounds,
                // rounding the bottom-right corner.
                arcTo(
                    width.f - shadowRectWidth, shadowRectTop,
                    width.f, height.f,
                    0f, 90f, false
                )
                lineTo(0f, height.f)
                close()
            } else if (type == Type.Middle) {
                lineTo(width.f, height.f)
                lineTo(0.f, height.f)
                close()
            } else if (type == Type.Start) {
                lineTo(width.f, height.f)
                // Starts at the bottom point of the oval and sweeps to its leftmost point; close()
                // then returns to the top-left corner.
                arcTo(
                    0f, shadowRectTop,
                    shadowRectWidth, height.f,
                    90f, 90f, false
                )
                close()
            }
        }

    private val outlinePath
        get() = _path.apply {
            reset()
            // Left side stays open: top line, two right-hand arcs, bottom line, with no vertical
            // edge at x = 0.
            if (type == Type.End) {
                moveTo(0f, outlinePadding)
                lineTo(width.f - outlinePadding - radius, outlinePadding)
                arcTo(
                    width.f - radius * 2f - outlinePadding, outlinePadding,
                    width.f - outlinePadding, radius.times(2f) + outlinePadding,
                    -90f, 90f, false
                )
                lineTo(width.f - outlinePadding, height.f - outlinePadding - radius)
                arcTo(
                    width.f - radius * 2f + outlinePadding,
                    height.f - radius * 2f + outlinePadding - shadowDistance,
                    width.f - outlinePadding, outlineBottom,
                    0f, 90f, false
                )
                lineTo(0f, outlineBottom)
            } else if (type == Type.Middle) {
                // Two separate contours, top and bottom, with no vertical sides.
                moveTo(0f, outlinePadding)
                lineTo(width.f, outlinePadding)
                moveTo(0f, outlineBottom)
                lineTo(width.f, outlineBottom)
            } else if (type == Type.Start) {
                moveTo(width.f, outlineBottom)
                lineTo(outlinePadding + radius, outlineBottom)
                // Mirrors the End outline: bottom line leftwards, bottom-left arc, left edge,
                // top-left arc, top line, leaving the right side open.
                arcTo(
                    outlinePadding,
                    height.f - (outlinePadding + radius) * 2f, (outlinePadding + radius) * 2f,
                    outlineBottom,
                    90f, 90f, false
                )
                lineTo(outlinePadding, outlinePadding + radius)
                arcTo(
                    outlinePadding, outlinePadding,
                    (outlinePadding + radius) * 2f, (outlinePadding + radius) * 2f,
                    180f, 90f, false
                )
                lineTo(width.f, outlinePadding)
            }
        }

    /**
     * Insets the children by the border on the top and on any rounded side, and by border plus
     * shadow at the bottom.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (type == Type.End) {
            setPadding(0, borderWidth.i, borderWidth.i, (borderWidth + shadowDistance).i)
        } else if (type == Type.Middle) {
            setPadding(0, borderWidth.i, 0, (borderWidth + shadowDistance).i)
        } else if (type == Type.Start) {
            setPadding(borderWidth.i, borderWidth.i, 0, (borderWidth + shadowDistance).i)
        }
        // Padding is set before super so the children are measured with it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Order matters: each step paints over the one before it, and the children are drawn last, on
     * top of everything.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawShadow(canvas)
        drawBackground(canvas)
        drawDrawable(canvas)
        drawOutline(canvas)
        super.dispatchDraw(canvas)
    }

    private fun drawShadow(canvas: Canvas) {
        // Reset so settings from the last drawOutline call, such as strokeWidth, do not carry over
        // into the fills.
        paint.reset()
        paint.apply {
            style = Paint.Style.FILL
            color = shadowColor
        }
        val path = shadowPath
        canvas.drawPath(path, paint)
    }

    private fun drawOutline(canvas: Canvas) {
        paint.reset()
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = if (!isLocked)
                borderColor else
                borderLockedColor
        }
        val path = outlinePath
        canvas.drawPath(path, paint)
    }

    private fun drawBackground(canvas: Canvas) {
        paint.reset()
        paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = backgroundColor
        }
        if (type == Type.End || type == Type.Start) {
            // Filling the open outline closes it with a straight edge along the side that has no
            // border.
            canvas.drawPath(outlinePath, paint)
        } else if (type == Type.Middle) {
            canvas.drawRect(0f, 0f, width.f, outlineBottom, paint)
        }
    }

    private fun drawDrawable(canvas: Canvas) {
        val bg = if (!isLocked) enableBg else disableBg
        bg?.bounds = getBgDrawableRect()
        bg?.draw(canvas)
    }

    private fun getBgDrawableRect() =
        _bgDrawableRect.apply {
            // Each edge reaches one pixel into the border band, which drawOutline paints over
            // afterwards.
            bottom = height - shadowDistance.i - borderWidth.i + 1
            top = borderWidth.i - 1
            if (type == Type.End) {
                left = 0
                right = width - borderWidth.i + 1
            } else if (type == Type.Middle) {
                left = 0
                right = width
            } else if (type == Type.Start) {
                left = borderWidth.i - 1
                right = width
            }
        }

    /**
     * Example: at xdpi 320, 14.ptf = 14 * 320 / 72 + 0.5 ≈ 62.72.
     */
    private val Int.ptf get() =
        (this * context.resources.displayMetrics.xdpi / 72f + 0.5).toFloat()

    sealed class Type {
        object Start : Type()
        object Middle : Type()
        object End : Type()
    }
}
