/*
 * A ConstraintLayout that paints a two-layer rounded card behind its children. The
 * secondary-colored shape sits secondaryDistance lower than the primary one and is drawn first, so
 * it shows only as a band under the primary shape's bottom edge. Both layers reuse one Paint, one
 * Path and one RectF, each reset before use. Both shapes are inset horizontally so they are never
 * wider than the view is tall. onMeasure reserves the band's height as bottom padding, which keeps
 * children inside the primary shape.
 */
package com.youdao.youdaomath.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.common.utils.i
import com.youdao.youdaomath.ui.dp
import com.youdao.youdaomath.ui.dpf
import com.youdao.youdaomath.ui.ptf

class CourseListItemCard @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val paint = Paint()
    private val rect = RectF()
    private val path = Path()

    private val bgRadius = if (isInEditMode) 77.dpf else 77.ptf

    /**
     * 是否选中状态
     */
    var selected = false
        internal set

    var radius = 30.dpf
        internal set
    var primaryColor = Color.parseColor("#FFFFFF")
        internal set
    var secondaryColor = Color.parseColor("#F7B825")
        internal set

    // 主背景和副背景之间的间距
    private val secondaryDistance: Float
        get() = 10.ptf;

    /**
     * Centers a shape whose width equals the view height. For example, width 300 and height 200
     * give 50 on each side, so the shape is 200 wide; a view taller than it is wide gets 0.
     */
    private val paddingHorizontal: Int
        get() {
            if (width < height) {
                return 0
            }
            return (width - height) / 2
        }

    /**
     * This getter and secondaryRect both overwrite and return the same rect, so each result must
     * be used before the other getter is read.
     */
    private val primaryRect: RectF
        get() {
            rect.let {
                it.left = paddingHorizontal.f;
                it.right = width.f - paddingHorizontal
                it.top = 0f
                it.bottom = height.f - secondaryDistance
                return it
            }
        }

    private val secondaryRect: RectF
        get() {
            rect.let {
                it.left = paddingHorizontal.f;
                it.right = width.f - paddingHorizontal
                it.top = secondaryDistance;
                it.bottom = height.f
                return it
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setPadding(0.dp, 0.dp, 0.dp, secondaryDistance.i)
    }

    /**
     * Order matters: the secondary layer goes first so the primary covers all of it except the
     * bottom band, and the children are drawn last, on top of both.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawSecondary(canvas)
        drawPrimary(canvas)
        super.dispatchDraw(canvas)
    }

    private fun drawPrimary(canvas: Canvas) {
        paint.reset()
        paint.color = primaryColor

        this.path.reset()
        this.path.addRoundRect(this.primaryRect, bgRadius, bgRadius, Path.Direction.CW)
        canvas.drawPath(this.path, paint)
    }

    private fun drawSecondary(canvas: Canvas) {
        paint.reset()
        paint.color = secondaryColor

        this.path.reset()
        this.path.addRoundRect(this.secondaryRect, bgRadius, bgRadius, Path.Direction.CW)
        canvas.drawPath(this.path, paint)
    }

}
