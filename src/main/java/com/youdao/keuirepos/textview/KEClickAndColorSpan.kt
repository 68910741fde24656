package com.youdao.keuirepos.textview

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable text in the given colour, without underline. The TextView needs a
 * LinkMovementMethod for the click to arrive.
 */
class KEClickAndColorSpan(context: Context, private val color: Int) : ClickableSpan() {
    private var clickTextListener: (() -> Unit)? = null

    fun setClickTextListener(listener: () -> Unit) {
        clickTextListener = listener
    }

    override fun onClick(widget: View) {
        clickTextListener?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
