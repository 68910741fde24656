package com.youdao.youdaomath.common.recognize

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

object ImageUtil {
    /**
     * Loads a picture or an animated GIF (by the URL's ending) into the view; placeholder is a
     * drawable shown while loading and on failure, 0 for none.
     */
    @JvmStatic
    fun loadPicOrGif(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) {
        if (context == null || imageView == null) return
        val manager = Glide.with(context)
        val request = if (url?.substringBefore('?')?.endsWith(".gif", ignoreCase = true) == true) {
            manager.asGif().load(url)
        } else {
            manager.load(url)
        }
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder).into(imageView)
        } else {
            request.into(imageView)
        }
    }
}
