/*
 * Shows a single image loaded from url, with a close control. onCreate inflates the layout, sizes
 * and centres the window, wires the close view to dismiss and the image to clickCallBack, and then
 * starts loading the image. Tapping the image runs clickCallBack but does not close the dialog.
 * Every dismiss, whether from the close view, a back press or the caller, runs dismissCallBack
 * first.
 */
package com.youdao.youdaomath.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.youdao.youdaomath.common.recognize.ImageUtil
import com.youdao.youdaomath.ui.R

open class SimpleImgDialog(protected var mContext: Context?, url : String) : Dialog(mContext!!, R.style.MathDialogTheme)   {

    var rootView : View? = null

    /**
     * This is read only in onCreate, so changing it after the first show does not reload the
     * image.
     */
    var url : String? = url

    open var clickCallBack: (() -> Unit)? = null
    open var dismissCallBack: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        this.rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false)
        setContentView(this.rootView!!)

        // No dimAmount is set here, so the dim level comes from the dialog theme.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val metrics = DisplayMetrics()
        val activity = mContext as Activity
        activity.windowManager.defaultDisplay.getMetrics(metrics)

        val params = window!!.attributes
        // The height is the shorter screen side, so a 1920x1080 landscape screen gives 1080.
        params.height = Math.min(metrics.heightPixels, metrics.widthPixels)
        params.width = Math.min(metrics.widthPixels, metrics.widthPixels)
        params.gravity = Gravity.CENTER
        window!!.attributes = params

        this.rootView?.findViewById<View>(R.id.iv_close)?.setOnClickListener {
            this.dismiss()
        }


        var imageView : ImageView? = this.rootView?.findViewById<ImageView>(R.id.iv_dialog_ad)

        imageView?.setOnClickListener {
            this.clickCallBack?.invoke()
        }

        ImageUtil.loadPicOrGif(this.context, url, imageView, 0)

    }

    override fun dismiss() {
        dismissCallBack?.invoke()
        super.dismiss()
    }
    protected open fun getLayoutId(): Int = R.layout.dialog_simple_img

    /**
     * As in the other dialogs, a null context or a finishing Activity makes show do nothing.
     */
    override fun show() {
        // activity 已结束时不显示弹窗
        if (mContext != null) {
            if (mContext is Activity) {
                val activity = mContext as Activity
                if (!activity.isFinishing) {
                    super.show()
                    return
                }
            }
            if (mContext !is Activity) {
                super.show()
            }
        }
    }

}
