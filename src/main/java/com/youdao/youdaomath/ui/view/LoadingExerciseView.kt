package com.youdao.youdaomath.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.ui.databinding.ViewLoadingExerciseBinding

/**
 * 练习loading控件: the cover shown while an exercise or lesson page loads, with the lesson's
 * icon, name and a line of text such as "即将进入".
 */
@SuppressLint("ViewConstructor")
class LoadingExerciseView @JvmOverloads constructor(
    context: Context,
    iconUrl: String?,
    defaultSrc: Int,
    name: String?,
    level: Int,
    text: String? = null,
    bgSrc: Int = 0
) : RelativeLayout(context) {

    private val mBinding: ViewLoadingExerciseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_loading_exercise, this, true)

    init {
        setBackground(level, bgSrc)
        setIcon(iconUrl, defaultSrc)
        // A null or empty name or text keeps what the layout defines.
        if (!name.isNullOrEmpty()) mBinding.tvExercise.text = name
        if (!text.isNullOrEmpty()) mBinding.tvDescriptionExercise.text = text
    }

    /**
     * A background drawable wins. Without one, levels 1, 2 and 3 use the three colours in turn
     * and level 4 wraps back to the first; level 0 or below keeps the layout's own background.
     */
    private fun setBackground(level: Int, bgSrc: Int) {
        if (bgSrc != 0) {
            mBinding.rlLayer.setBackgroundResource(bgSrc)
            return
        }
        val colorPosition = level - 1
        if (colorPosition >= 0) {
            mBinding.rlLayer.setBackgroundColor(Color.parseColor(ROOT_VIEW_COLOR[colorPosition % 3]))
        }
    }

    /**
     * Without a url the default image is shown; while the url loads or when it fails, too.
     */
    private fun setIcon(url: String?, defaultSrc: Int) {
        if (url.isNullOrEmpty()) {
            if (defaultSrc != 0) mBinding.ivExercise.setImageResource(defaultSrc)
            return
        }
        val options = if (defaultSrc != 0) RequestOptions().placeholder(defaultSrc).error(defaultSrc) else RequestOptions()
        Glide.with(context).load(url).apply(options).into(mBinding.ivExercise)
    }

    companion object {
        private val ROOT_VIEW_COLOR = arrayOf("#28cc7c", "#0e90e4", "#ffc629")
    }
}
