/*
 * Data binding adapters that let layout XML set rounded outline clipping, ShadowActionButton and
 * TextView colours and text, Glide image loading with optional rounded corners, and a bitmap built
 * from a QR string. Colour attributes arrive as strings and go through Color.parseColor. Sizes are
 * given in pt and converted to pixels with ptf or pt. Corner clipping shares a radius stored in
 * the view's tag with the outline provider from UiExtentions, so the tag must be set before
 * invalidateOutline asks the provider for a new outline.
 */
package com.youdao.youdaomath.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.youdaomath.common.R
import com.youdao.youdaomath.common.utils.generateBitmap
import com.youdao.youdaomath.common.utils.img.GlideRoundTransform
import com.youdao.youdaomath.ui.view.ShadowActionButton

/**
 * A bound value of -1 stores the Int -1 rather than a Float, so the provider's as? Float cast
 * falls back to -1 and uses half the shorter side; a 100x40 view gets radius 20. Any other value
 * is converted from pt to pixels before it is stored.
 */
@BindingAdapter(requireAll = false, value = ["adapter_cornerRadius"])
fun View.cornerRadius(cornerRadius: Int) = apply {
    clipToOutline = true
    setTag(R.id.corner_radius, if (cornerRadius != -1) cornerRadius.ptf else -1)
    // A provider already kept in the view's tag is reused, so repeated bindings put back the same
    // instance instead of replacing it.
    val provider = getTag(R.id.view_outline_provider) as? ViewOutlineProvider
    if (provider == null) {
        outlineProvider = getDefaultOutlineProvider()
        setTag(R.id.view_outline_provider, outlineProvider)
    } else {
        outlineProvider = provider
    }
    // Forces the outline to be rebuilt so the new radius takes effect.
    invalidateOutline()
}

@BindingAdapter(
    requireAll = false,
    value = ["primary_color", "secondary_color", "text_color", "text", "text_size"]
)
fun ShadowActionButton.configShadowActionButton(
    primaryColorString: String? = null,
    secondaryColorString: String? = null,
    textColorString: String? = null,
    newText: String? = null,
    newTextSize: Int? = null
) = apply {
    // Each attribute is applied only when it is bound non-null. Color.parseColor throws
    // IllegalArgumentException for a string it cannot parse, and nothing here catches it.
    primaryColorString?.apply { primaryColor = Color.parseColor(this) }
    secondaryColorString?.apply { secondaryColor = Color.parseColor(this) }
    textColorString?.apply { textColor = Color.parseColor(this) }
    newText?.apply { text = this }
    // Inside apply, this is the Int size, so the pt value is converted to pixels before it is
    // assigned.
    newTextSize?.apply { textSize = ptf }
    invalidate()
}

@BindingAdapter("text_color")
fun TextView.configTextView(colorString: String? = null) = apply {
    colorString?.apply { setTextColor(Color.parseColor(this)) }
}

@BindingAdapter(
    requireAll = false,
    value = ["url", "placeholder", "failed_res", "pic_corner_radius", "lr_padding", "tb_padding"]
)
fun ImageView.setUrlImage(
    url: String? = null,
    placeHolder: Drawable? = null,
    failed: Drawable? = null,
    cornerRadius: Int = 0,
    lrPadding: Int = 0,
    tbPadding: Int = 0
) {
    // Glide is started only once the view is attached; otherwise the same request is deferred
    // until the first attach.
    if (ViewCompat.isAttachedToWindow(this)) {
        try {
            Glide
                .with(this.context)
                .load(url)
                .placeholder(placeHolder)
                .error(failed)
                .apply(
                    if (cornerRadius > 0)
                        RequestOptions()
                            .transform(
                                GlideRoundTransform(
                                    this.context,
                                    cornerRadius.ptf.toInt(), 2,
                                    lrPadding.ptf, tbPadding.ptf
                                )
                            ) else RequestOptions()
                )
                .into(this)
        } catch (e: Exception) {
            // Load errors are printed and sent to Bugly instead of propagating out of the binding.
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
    } else {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(view: View) {
            }

            override fun onViewAttachedToWindow(view: View) {
                // Removing the listener first makes the deferred load run once, not again on every
                // later reattach.
                this@setUrlImage.removeOnAttachStateChangeListener(this)
                try {
                    Glide
                        .with(this@setUrlImage.context)
                        .load(url)
                        .placeholder(placeHolder)
                        .error(failed)
                        .apply(
                            if (cornerRadius > 0)
                                RequestOptions()
                                    .transform(
                                        GlideRoundTransform(
                                            this@setUrlImage.context,
                                            cornerRadius.ptf.toInt(), 2,
                                            lrPadding.ptf, tbPadding.ptf
                                        )
                                    ) else RequestOptions()
                        )
                        .into(this@setUrlImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(e)
                }
            }
        })
    }
}

@BindingAdapter(requireAll = false, value = ["tv_color", "text_flag"])
fun TextView.setupTextView(colorString: String? = null, flag: Int? = null) = apply {
    // The flag is OR-ed into the existing paint flags, so bindings only add flags and never clear
    // earlier ones.
    flag?.apply { paintFlags = paintFlags or this }
    colorString?.apply { setTextColor(Color.parseColor(this)) }
}

@BindingAdapter("imageBitmap")
fun loadImage(iv: ImageView, bitmap: Bitmap?) {
    iv.setImageBitmap(bitmap)
}

@BindingAdapter(requireAll = true, value = ["qrCode", "qrWidthPt", "qrHeightPt"])
fun ImageView.loadQrCode(qrCode: String?, qrWidthPt: Int, qrHeightPt: Int): Boolean =
    post {
        qrCode?.run {
            this@loadQrCode.setImageBitmap(generateBitmap(qrWidthPt.pt, qrHeightPt.pt))
        }
    }
