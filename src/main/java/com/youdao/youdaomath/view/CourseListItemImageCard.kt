/*
 * A FrameLayout that clips its children to a rounded rectangle covering the whole view and, while
 * isLocked is true, darkens them with a translucent black overlay. onSizeChanged keeps rect
 * matched to the current size, and the path getter rebuilds the shared Path from rect and radii on
 * each read. dispatchDraw first clips, then draws the children, then fills the clipped area with
 * mask.
 */
package com.youdao.youdaomath.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.ui.ptf

class CourseListItemImageCard @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    /**
     * Setting this does not redraw the view by itself; the binding adapter calls invalidate right
     * after assigning it.
     */
    var isLocked: Boolean = false;

    private var w = 0;
    private var h = 0;

    private val rect = RectF()

    // 四个角的 x、y 半径
    private var radii = floatArrayOf(
        70.ptf, 70.ptf,
        70.ptf, 70.ptf,
        70.ptf, 70.ptf,
        70.ptf, 70.ptf,
    )

    private val _path = Path()

    private val path: Path
        get() {
            val path = _path
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            return path;
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w;
        this.h = h;

        rect.let {
            it.left = 0f
            it.top = 0f
            it.right = w.f
            it.bottom = h.f
        }
    }

    private val mask: Int
        get() {
            if (!isLocked) {
                return Color.TRANSPARENT;
            }
            return Color.parseColor("#33000000")
        }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.clipPath(this.path)

        super.dispatchDraw(canvas);

        canvas.drawColor(this.mask)
    }
}
