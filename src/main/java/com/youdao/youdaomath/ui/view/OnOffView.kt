package com.youdao.youdaomath.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton
import com.youdao.youdaomath.ui.R

/**
 * On/off switch of the setting rows: a rounded track in onColor or offColor with a round knob
 * that sits right when on. A tap toggles it and tells the listener set by setCheckBoxCall.
 */
class OnOffView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var onColor = Color.parseColor("#46B5FF")
    private var offColor = Color.parseColor("#C1CDDE")
    private var backWidth = 0
    private var iconSize = 0
    private var paddingSize = 0
    private var checkBoxCall: OnCheckedChangeListener? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OnOffView)
        onColor = ta.getColor(R.styleable.OnOffView_onColor, onColor)
        offColor = ta.getColor(R.styleable.OnOffView_offColor, offColor)
        // Without attributes: a 24dp knob, 3dp inside a track two knobs wide.
        val density = resources.displayMetrics.density
        iconSize = ta.getDimensionPixelSize(R.styleable.OnOffView_iconSize, (24 * density).toInt())
        paddingSize = ta.getDimensionPixelSize(R.styleable.OnOffView_paddingSize, (3 * density).toInt())
        backWidth = ta.getDimensionPixelSize(R.styleable.OnOffView_backWith, iconSize * 2 + paddingSize * 2)
        val on = ta.getBoolean(R.styleable.OnOffView_defOff, false)
        ta.recycle()
        buttonDrawable = null
        background = null
        isClickable = true
        setDefOff(on)
    }

    /**
     * Sets the state without telling the listener, as when a stored value is shown.
     */
    fun setDefOff(on: Boolean) {
        val listener = checkBoxCall
        super.setOnCheckedChangeListener(null)
        isChecked = on
        super.setOnCheckedChangeListener(listener)
    }

    fun setCheckBoxCall(listener: OnCheckedChangeListener?) {
        checkBoxCall = listener
        super.setOnCheckedChangeListener(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(backWidth, widthMeasureSpec),
            resolveSize(iconSize + paddingSize * 2, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        paint.color = if (isChecked) onColor else offColor
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        val radius = (h - paddingSize * 2) / 2
        val cx = if (isChecked) w - paddingSize - radius else paddingSize + radius
        paint.color = Color.WHITE
        canvas.drawCircle(cx, h / 2, radius, paint)
    }
}
