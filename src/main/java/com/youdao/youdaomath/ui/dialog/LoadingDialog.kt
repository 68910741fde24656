/*
 * Shows a progress dialog behind the ILoadingDialog interface. onCreate inflates the layout, looks
 * up the progress label and sets the dimming, after which setProgress writes text into that label.
 * dismiss drops the label reference and runs the stored callback, and show looks the label up
 * again, so progress updates work on each showing. With noDim the dim flag is still added, but the
 * amount is zero, so nothing behind the dialog darkens.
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
import android.widget.TextView

import com.youdao.youdaomath.common.utils.ILoadingDialog
import com.youdao.youdaomath.ui.R

open class LoadingDialog(protected var mContext: Context?, var noDim: Boolean = false) : Dialog(mContext!!, R.style.MathDialogTheme), ILoadingDialog {
    var rootView: View? = null
    var tvProgress: TextView? = null

    private var dismissCallBack: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false)
        setContentView(rootView!!)

        tvProgress = rootView!!.findViewById(R.id.tv_progress)
        val lp = window!!.attributes
        if (!noDim) {
            lp.dimAmount = 0.6f
        } else {
            lp.dimAmount = 0f
        }

        window!!.attributes = lp
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        val metrics = DisplayMetrics()
        val activity = mContext as Activity
        activity.windowManager.defaultDisplay.getMetrics(metrics)

        val params = window!!.attributes
        // The height is the shorter screen side and the window is centred.
        params.height = Math.min(metrics.heightPixels, metrics.widthPixels)
        params.width = Math.min(metrics.widthPixels, metrics.widthPixels)
        params.gravity = Gravity.CENTER
        window!!.attributes = params

    }

    /**
     * Before onCreate has run, tvProgress is null and this call is silently ignored.
     */
    override fun setProgress(str: String) {
        tvProgress?.visibility = View.VISIBLE
        tvProgress?.text = str
    }

    override fun dismiss() {
        // After this, setProgress has no effect until the dialog is shown again, where show
        // looks the view up again since Dialog runs onCreate only once.
        tvProgress = null
        // The callback runs before the window is removed and stays stored, so it fires on every
        // later dismiss until it is replaced.
        getDismissCallBack()?.invoke()
        super.dismiss()
    }

    protected open fun getLayoutId(): Int = R.layout.dialog_loading_view

    override fun getDismissCallBack(): (() -> Unit)? {
        return dismissCallBack
    }

    override fun setDismissCallBack(dismissCallBack: (() -> Unit)?) {
        this.dismissCallBack = dismissCallBack
    }

    override fun show() {
        // Before the first show, rootView is still null, so this yields null and onCreate then
        // does the lookup.
        tvProgress = rootView?.findViewById(R.id.tv_progress)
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
