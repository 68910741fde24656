/*
 * Draws a pulsing marker: a side-specific background image anchored to the left or right edge,
 * with an avatar image drawn over it near the same edge. The side comes from the scroll_type
 * attribute at construction, and it fixes which background resource is loaded. While the view is
 * visible and attached, a repeating animator swings scale between 1 and 1.3 and invalidates. On
 * each frame, onDraw recomputes both bounds from the current scale. Hiding or detaching the view
 * cancels and drops the animator.
 */
package com.youdao.youdaomath.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.youdao.youdaomath.common.utils.i
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.ui.pt
import com.youdao.youdaomath.ui.ptf

class ScrollToTargetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Which edge the marker hugs; both bounds functions mirror their math on it.
     */
    sealed class Type {
        object Left : Type()
        object Right : Type()
    }

    private var animator: ValueAnimator? = null

    var type: Type = Type.Left
    private var scale: Float
    /**
     * Assigning null is ignored, so the last non-null avatar stays; a real drawable triggers a
     * redraw at once.
     */
    var avatarDrawable: Drawable? = null
        set(value) {
            if (value == null) return
            field = value
            invalidate()
        }

    private val bgDrawable: Drawable?
    private val bgWidth: Int
    private val bgHeight: Int

    /**
     * One Rect is reused by getBgRect and getAvatarRect; Drawable.setBounds copies its values, so
     * each result is handed over before the other function overwrites it.
     */
    private val rect: Rect

    private val avatarMargin: Int
    private val pointerSize: Int

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ScrollToTargetView).apply {
            // Value 2 selects Right; 1 (the default) and any other value give Left.
            val type = getInt(R.styleable.ScrollToTargetView_scroll_type, 1)
            this@ScrollToTargetView.type = if (type == 2) Type.Right else Type.Left
            recycle()
        }
        // The resource is chosen once here, so setting type later moves the bounds but keeps this
        // background image.
        val bgResId = when (type) {
            Type.Left -> com.youdao.youdaomath.R.drawable.ic_scroll_to_target_left
            Type.Right -> com.youdao.youdaomath.R.drawable.ic_scroll_to_target_right
        }
        bgDrawable = ContextCompat.getDrawable(context, bgResId)
        avatarDrawable = ContextCompat.getDrawable(context, com.youdao.youdaomath.R.drawable.ic_default_avatar)
        bgWidth = 122.ptf.i
        bgHeight = 114.ptf.i
        scale = 1f
        rect = Rect()
        avatarMargin = 6.pt
        pointerSize = 18.pt
    }

    /**
     * Anchors the background to the side edge and centres it vertically, with every side scaled by
     * scale; with height 200, bgHeight 100 and scale 1.3, top is 100 - 65 = 35 and bottom is 165.
     */
    private fun getBgRect() = rect.apply {
        left = when (type) {
            Type.Left -> 0
            Type.Right -> (width - bgWidth * scale).i
        }
        top = (height / 2 - (bgHeight / 2 * scale)).i
        bottom = (height / 2 + (bgHeight / 2 * scale)).i
        right = when (type) {
            Type.Left -> (bgWidth * scale).i
            Type.Right -> width
        }
    }

    /**
     * Avatar side before scaling: the view height minus avatarMargin above and below.
     */
    private fun getAvatarSize() = height - 2 * avatarMargin

    /**
     * Places the avatar pointerSize (scaled) in from the anchored edge, nudged 2 pt further
     * outward, lifted by 3 pt and grown by 1 pt at top and bottom; Right mirrors Left against
     * width.
     */
    private fun getAvatarRect() = rect.apply {
        left = when (type) {
            Type.Left -> (pointerSize * scale).i - 2.pt
            Type.Right -> width - (pointerSize * scale + getAvatarSize() * scale).i
        }
        top = ((height / 2 - (getAvatarSize() / 2 * scale)).i - 3.pt) - 1.pt
        bottom = ((height / 2 + (getAvatarSize() / 2 * scale)).i - 3.pt) + 1.pt
        right = when (type) {
            Type.Left -> ((pointerSize + getAvatarSize()) * scale).i
            Type.Right -> width - (pointerSize * scale).i + 2.pt
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        animator?.cancel()
        // Only a visible, attached view animates; otherwise the animator is dropped, so a later
        // show builds a new one.
        if (visibility != VISIBLE || !isAttachedToWindow) {
            animator = null
            return
        }
        if (animator?.isRunning == true) return

        // Swings scale from 1 to 1.3 over 800 ms and back, without end, redrawing on every frame.
        animator = ValueAnimator.ofFloat(1f, 1.3f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                scale = it.animatedValue as Float; invalidate()
            }
            start()
        }
    }

    /**
     * Cancelling before detaching stops the update listener from invalidating a view that is off
     * screen.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    /**
     * The background is drawn first so the avatar lands on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        drawBg(canvas)
        drawAvatar(canvas)
    }

    private fun drawBg(canvas: Canvas) {
        bgDrawable?.apply { bounds = getBgRect() }?.draw(canvas)
    }

    private fun drawAvatar(canvas: Canvas) {
        avatarDrawable?.apply { bounds = getAvatarRect() }?.draw(canvas)
    }

    // Converts typographic points to pixels based on the horizontal screen density.
    private val Int.ptf: Float get() {
        // There are 72 points to an inch, so xdpi / 72 is pixels per point; the + 0.5 stays in the
        // Float result too.
        return (this * context.resources.displayMetrics.xdpi / 72f + 0.5).toFloat()
    }

    /**
     * Same formula truncated to Int; with xdpi 320, 6.pt is 6 × 320 / 72 + 0.5 ≈ 27.2, giving 27.
     */
    private val Int.pt: Int get() {
        return (this * context.resources.displayMetrics.xdpi / 72f + 0.5).toInt()
    }

}
