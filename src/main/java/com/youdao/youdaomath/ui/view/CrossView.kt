/*
 * Draws a cross turned 45 degrees into an X over a solid background. The background and line
 * colours come from the CrossView styled attributes in the constructor. onDraw rotates the canvas
 * about the centre and then draws one horizontal and one vertical stroke through the middle, each
 * ending `padding` short of the view edges.
 */
package com.youdao.youdaomath.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.common.utils.i
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.ui.clipRoundCorner
import com.youdao.youdaomath.ui.dpf
import com.youdao.youdaomath.ui.ptf

class CrossView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attr, defStyleAttr) {

    private val paint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = if (isInEditMode) 2.dpf else 2.ptf
    }

    private var backgroundColor: Int = 0
    private val padding: Float

    private var outPadding: Float = 200F

    init {

        clipRoundCorner()
        // Both colours fall back to the given defaults when the layout leaves the attribute out,
        // and the TypedArray is recycled once they are read.
        context.obtainStyledAttributes(attr, R.styleable.CrossView).apply {
            backgroundColor = getColor(
                R.styleable.CrossView_background_color, Color.parseColor("#FFAE00")
            )
            paint.color = getColor(
                R.styleable.CrossView_cross_color, Color.parseColor("#F6F7F9")
            )
            recycle()
        }

        padding = if (isInEditMode) 5.dpf else 5.ptf

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view padding is reset to outPadding on every side at each measure pass. onDraw ends
        // its lines with the separate `padding` field and ignores view padding, so this does not
        // move the strokes.
        setPadding(outPadding.i, outPadding.i, outPadding.i, outPadding.i)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        // Turning the canvas about its centre makes the two axis-aligned strokes below into
        // diagonals. For a 100 by 100 view with padding 5, the first stroke runs from (5,50) to
        // (95,50) and then shows as a diagonal.
        canvas.rotate(45f, width / 2f, height / 2f)
        canvas.drawLine(padding, height / 2F, width.f - padding, height / 2F, paint)
        canvas.drawLine(width / 2F, padding, width / 2F, height.f - padding, paint)
    }

}
