/*
 * Endless background strip cut from one wide asset image. The asset is read once under a lock into
 * a shared byte array. Each bind decodes only its slice on an IO coroutine, and the bitmap is
 * shown only if the view still holds the same position tag.
 */
package com.youdao.youdaomath.adapter

import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.common.utils.i

import java.io.InputStream
import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainBgAdapter(
    private val activity: MainActivity,
    private val assetPath: String
) : RecyclerView.Adapter<MainBgViewHolder>() {
    /**
     * Weak cache keyed by asset path. The byteArray field keeps the bytes strongly reachable.
     */
    private val bgCacheMap = hashMapOf<String, WeakReference<ByteArray>?>()
    private val parts = 7
    /**
     * 10360 / 7 = 1480 source pixels per slice.
     */
    private val itemWidth = 10360 / parts

    private var byteArray: ByteArray? = null

    private fun getByteArray(): ByteArray? {
        synchronized(this) {
            // If the open fails, byteArray stays null, so the next call retries.
            if (byteArray == null) {
                if (bgCacheMap.containsKey(assetPath) && bgCacheMap[assetPath]?.get() != null) {
                    return bgCacheMap[assetPath]?.get().also { byteArray = it }
                }
                var ins: InputStream? = null
                try {
                    ins = activity.assets.open(assetPath)
                    byteArray = ins.readBytes()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    ins?.close()
                }
                bgCacheMap[assetPath] = WeakReference(byteArray)
            }
            return byteArray
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainBgViewHolder =
        ImageView(activity).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            scaleX = 1.001f
            layoutParams = ViewGroup.LayoutParams(
                (itemWidth.f / 1500f * parent.height.f).i,
                parent.height
            )
        }.let {
            val rect = Rect()
            rect.top = 0
            rect.bottom = 1500
            MainBgViewHolder(it, rect)
        }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: MainBgViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        val rect = holder.rect
        // For example, position 9 gives 9 % 7 = 2, so left = 2960 and right = 4440.
        rect.left = position % parts * itemWidth
        rect.right = rect.left + itemWidth
        // Copied because a rebind mutates the holder's rect while this decode may still be
        // running.
        val region = Rect(rect)
        view.tag = position
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val byte = getByteArray()
            if (byte != null) {
                val decoder = BitmapRegionDecoder.newInstance(byte, 0, byte.size, false)
                val bit = decoder?.decodeRegion(region, holder.factoryOptions)
                decoder?.recycle()
                view.post {
                    // A recycled view now shows another position, so a stale bitmap is dropped.
                    if (view.tag == position) {
                        view.setImageBitmap(bit)
                    }
                }
            }
        }
    }
}
