/*
 * Draws a lesson card: a white rounded panel with an unlockedColor or lockedColor border, a lesson
 * image clipped to an inner rounded area, a star badge above the panel, a lock icon at the bottom
 * when locked, and a pulsing hand on the panel's bottom-right corner. All geometry is recomputed
 * from width and height on every draw by helper methods that fill shared scratch RectF, Path and
 * Rect objects. The hand appears only when isShowHand is set and the lesson and chapter ids match
 * the current ones. The invalidate override starts or stops the ValueAnimator that scales the
 * hand, and detaching cancels it.
 */
package com.youdao.youdaomath.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat

import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.common.utils.i
import com.youdao.youdaomath.ui.ptf

class MainListLessonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    /**
     * Space above the panel holds the star badge drawn near the top; space below lets the lock
     * icon, aligned to the view's bottom, overlap the panel's lower edge.
     */
    private val containerTop = 48.ptf
    private val containerBottom = 18.ptf

    private val borderWidth = 11.ptf
    private val contentGapWidth = 4.ptf
    private val unlockedColor = Color.parseColor("#FEC05C")
    private val lockedColor = Color.parseColor("#E3EAF4")
    private val borderRadius = 110.ptf
    private val contentRadius = 100.ptf

    private val lockDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_lock)
    }
    private val lockSize = 56.ptf

    private var starDrawableRes: Int? = null
        set(value) {
            field = value
            starDrawable = value?.let { ContextCompat.getDrawable(context, it) }
        }
    /**
     * Setting this picks the star drawable from isLocked as it is at that moment, so set isLocked
     * first; later changes to isLocked do not swap the drawable. Values other than 0 to 3 clear
     * it, and then no stars are drawn.
     */
    var starNum: Int = -1
        set(value) {
            starDrawableRes = when (value) {
                0 -> {
                    if (isLocked) R.drawable.ic_star_0_disable else R.drawable.ic_star_0_enable
                }
                1 -> {
                    if (isLocked) R.drawable.ic_star_1_disable else R.drawable.ic_star_1_enable
                }
                2 -> {
                    if (isLocked) R.drawable.ic_star_2_disable else R.drawable.ic_star_2_enable
                }
                3 -> {
                    if (isLocked) R.drawable.ic_star_3_disable else R.drawable.ic_star_3_enable
                }
                else -> null
            }
            field = value
        }
    private var starDrawable: Drawable? = null
    private val starWidth = 182.ptf.i
    private val starHeight = 67.ptf.i

    var isLocked = false
    var chapterId: Int = -1
    /**
     * These defaults differ from chapterId and lessonId, so getShowHand stays false until a caller
     * sets matching ids.
     */
    var currentChapterId: Int = -2
    var lessonId: Int = -1
    var currentLessonId: Int = -2

    /**
     * Changing this or the ids does not redraw by itself; the caller must invalidate so the hand
     * animator starts or stops.
     */
    var isShowHand = false
    private val handDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_hand)
    }
    private val handSize = 80.ptf

    /**
     * Any assignment, including null, fixes the drawn image size at 260 by 290 ptf; until the
     * first assignment both are 0.
     */
    var imgDrawable: Drawable? = null
        set(value) {
            field = value
            imgWidth = 260.ptf
            imgHeight = 290.ptf
        }

    private var imgWidth = 0f
    private var imgHeight = 0f

    /**
     * Scratch objects reused by the helpers so onDraw allocates none; each helper returns the same
     * instance, so its result must be used before the next helper call overwrites it.
     */
    private val _rect = RectF()
    private val _path = Path()
    private val _drawableRect = Rect()

    init {
        if (isInEditMode) {
            imgDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.ic_main_lesson_default
            )
            starNum = 1
        }
        clipToOutline = false
        if (isInEditMode) {
            currentLessonId = lessonId
            currentChapterId = chapterId
        }
    }

    /**
     * Insets by half the border because the stroke is centred on this rectangle: half of
     * borderWidth falls inside and half outside, so the stroke's outer edge meets the view's
     * sides.
     */
    private fun getOutlineRect(): RectF {
        _rect.apply {
            left = borderWidth / 2f
            top = borderWidth / 2f + containerTop
            right = width.f - borderWidth / 2f
            bottom = height.f - containerBottom - borderWidth / 2f
        }
        return _rect
    }

    /**
     * Grows the outline by 1 pixel on each side so the white fill reaches past the stroke's centre
     * line, under the border.
     */
    private fun getBgPath(): Path {
        _path.apply {
            reset()
            getOutlineRect().apply {
                left -= 1f
                top -= 1f
                right += 1f
                bottom += 1f
                addRoundRect(this, borderRadius, borderRadius, Path.Direction.CW)
            }
        }
        return _path
    }

    /**
     * The stroke's inner edge lies borderWidth/2 inside the outline, and contentGapWidth more
     * leaves a white gap between the border and the image.
     */
    private fun getImgPath(): Path {
        _path.apply {
            reset()
            getOutlineRect().apply {
                left = left + contentGapWidth + borderWidth / 2f
                top = top + contentGapWidth + borderWidth / 2f
                right = right - contentGapWidth - borderWidth / 2f
                bottom = bottom - contentGapWidth - borderWidth / 2f
                addRoundRect(this, contentRadius, contentRadius, Path.Direction.CW)
            }
        }
        return _path
    }

    /**
     * Centres the image in the part of the view below containerTop; with a height of 400 and
     * containerTop of 48 pixels, the centre is 48 + 352/2 = 224, so a 290-high image spans 79 to
     * 369.
     */
    private fun getImgRect(): Rect {
        _drawableRect.apply {
            left = (width.f / 2f - imgWidth / 2f).i
            top =
                (containerTop + (height.f - containerTop) / 2f - imgHeight / 2f).i
            right = (width.f / 2f + imgWidth / 2f).i
            bottom =
                (containerTop + (height.f - containerTop) / 2f + imgHeight / 2f).i
        }
        return _drawableRect
    }

    /**
     * Centred by mirroring left, so right = width - left; top sits 3 ptf below the view's top.
     */
    private fun getStarRect(): Rect {
        _drawableRect.apply {
            top = 3.ptf.i
            left = (width / 2f - starWidth / 2f).i
            right = width - left
            bottom = top + starHeight
        }
        return _drawableRect
    }

    /**
     * Centred horizontally and aligned to the view's bottom edge.
     */
    private fun getLockRect(): Rect {
        _drawableRect.apply {
            left = (width.f / 2f - lockSize / 2f).i
            top = height - lockSize.i
            right = (width.f / 2f + lockSize / 2f).i
            bottom = height
        }
        return _drawableRect
    }

    /**
     * Centres the hand on the outline's bottom-right corner, scaled by scaleSize, then lifts it by
     * half the unscaled handSize; at scaleSize 1.3 and handSize 80, the square is 104 wide and
     * centred 40 above the corner.
     */
    private fun getHandRect(): Rect {
        _drawableRect.apply {
            val rf = getOutlineRect()
            left = (rf.right - handSize / 2f * scaleSize).i
            right = (rf.right + handSize / 2f * scaleSize).i
            top = (rf.bottom - handSize / 2f * scaleSize).i - (handSize / 2f).i
            bottom = (rf.bottom + handSize / 2f * scaleSize).i - (handSize / 2f).i
        }
        return _drawableRect
    }

    private fun getShowHand(): Boolean {
        return isShowHand &&
                currentLessonId == lessonId &&
                currentChapterId == chapterId
    }

    /**
     * Each layer paints over the ones before it, so the lock, star and hand cover the panel and
     * the hand ends on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawBorder(canvas)
        drawImg(canvas)
        if (isLocked) {
            drawLock(canvas)
        }
        drawStar(canvas)
        if (getShowHand()) {
            drawHand(canvas)
        }
    }

    private fun drawStar(canvas: Canvas) {
        starDrawable?.apply {
            val _rect = getStarRect()
            bounds = _rect
            starDrawable?.draw(canvas)
        }
    }

    private fun drawBackground(canvas: Canvas) {
        with(paint) {
            // The shared paint is reset so the stroke settings from drawBorder do not carry into
            // the next frame's fill.
            reset()
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        canvas.drawPath(getBgPath(), paint)
    }

    private fun drawBorder(canvas: Canvas) {
        with(paint) {
            reset()
            color = if (!isLocked) unlockedColor else lockedColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }
        canvas.drawRoundRect(
            getOutlineRect(),
            borderRadius,
            borderRadius,
            paint
        )
    }

    private fun drawImg(canvas: Canvas) {
        canvas.apply {
            // save and restore confine the clip to the image, so the lock, star and hand are drawn
            // unclipped.
            save()
            clipPath(getImgPath())
            if (imgDrawable != null) {
                val _rect = getImgRect()
                imgDrawable?.bounds = _rect
                imgDrawable?.draw(this)
            }
            restore()
        }
    }

    private fun drawLock(canvas: Canvas) {
        if (lockDrawable != null) {
            val rect = getLockRect()
            lockDrawable!!.bounds = rect
            lockDrawable!!.draw(canvas)
        }
    }

    private var animator: ValueAnimator? = null
    private var scaleSize: Float = 1f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the hand animation after reattaching, because detaching cancelled it.
        invalidate()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the update listener from posting redraws for a detached view.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    // Keeps the pulsing hand animation running only while the hand is shown.
    override fun invalidate() {
        if (!getShowHand()) {
            animator?.cancel()
            animator = null
        }
        // With animations off (duration scale 0) the pulse would end at once and restart on every
        // redraw: the hand then stays still.
        if (getShowHand() && animator?.isRunning != true && ValueAnimator.areAnimatorsEnabled()) {
            // Scales from 1 to 1.3 and back; with REVERSE each one-way run takes 800 ms, so a full
            // pulse lasts 1.6 s.
            animator = ValueAnimator.ofFloat(1f, 1.3f).apply {
                duration = 800L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    scaleSize = it.animatedValue as Float
                    // postInvalidate leads back into this override, where the isRunning check
                    // keeps it from creating a second animator.
                    postInvalidate()
                }
            }
            animator?.start()
        }
        super.invalidate()
    }

    private fun drawHand(canvas: Canvas) {
        if (handDrawable != null) {
            val rect = getHandRect()
            handDrawable!!.bounds = rect
            handDrawable!!.draw(canvas)
        }
    }

    // Converts a size in points to pixels using the horizontal screen density.
    private val Float.ptf: Float get() {
        return (this * context.resources.displayMetrics.xdpi / 72f + 0.5).toFloat()
    }
}
