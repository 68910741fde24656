/*
 * Holds the slice rect and decode options reused on every bind. On low-memory devices inSampleSize
 * 2 halves each side, so a 1480×1500 slice decodes to 740×750. RGB_565 uses two bytes per pixel.
 */
package com.youdao.youdaomath.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youdao.youdaomath.common.consts.Constss

class MainBgViewHolder(
    view: ImageView,
    val rect: Rect,
    val factoryOptions: BitmapFactory.Options = BitmapFactory.Options().apply {
        inSampleSize = if (Constss.isLowMemoryDevice) {
            2
        } else {
            1
        }
        inPreferredConfig = Bitmap.Config.RGB_565
    }
) : RecyclerView.ViewHolder(view)
