/*
 * Builds a centered tips dialog with a title, a subtitle and positive and negative text buttons,
 * binding its layout once in initView; neither back press nor outside taps can close it. Setters
 * and getters reach the views through the nullable binding, and setContentParams can later resize
 * the same bound root. The theme constructor leaves showing to the caller, while the
 * cancel-listener constructor shows the dialog immediately. The class is open, so subclasses can
 * build on these accessors.
 */
package com.youdao.keuirepos.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.youdao.keuirepos.R
import com.youdao.keuirepos.databinding.KeDialogTipsBinding
import com.youdao.keuirepos.util.DensityUtils

open class KeTipsDialog : Dialog{
    private lateinit var mContext: Context
    var width :Int = 0
    var permissionType = -1
    private var mBinding: KeDialogTipsBinding? = null

    val imageView: ImageView?
        get() = mBinding?.keIvImage

    fun getKEImageView(): ImageView?{
        return mBinding?.keIvImage
    }

    /**
     * Reuses the bound root view, so mBinding and every setter and getter keep referring to the
     * views that are shown.
     */
    fun setContentParams(contentWidth: Int, contentHeight: Int) {
        // The inflate fallback runs only when the binding is null. For example,
        // setContentParams(width, -2) keeps the 285dp width and wraps the height.
        val view = mBinding?.root ?: LayoutInflater.from(mContext).inflate(R.layout.ke_dialog_tips, null, false)
        setContentView(view, ViewGroup.LayoutParams(contentWidth, contentHeight))
    }

    /**
     * Takes a CharSequence so spanned text keeps its spans; because initView sets
     * LinkMovementMethod, clickable spans in it respond to taps.
     */
    fun setContent(msg: CharSequence) {
        val keTvSubTitle = mBinding?.keTvSubTitle
        keTvSubTitle?.text = msg
    }

    fun setTitleText(text: String) {
        mBinding?.keTvTitle?.setText(text)
    }

    fun setSubTitleText(text: String?) {
        if (text == null) {
            mBinding?.keTvSubTitle?.visibility = View.GONE
        } else {
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            mBinding?.keTvSubTitle?.setText(text)
        }
    }

    fun setPosBtnText(text: String) {
        mBinding?.tvTipsPositive?.setText(text)
    }

    fun setNegBtnText(text: String) {
        mBinding?.tvTipsNegative?.setText(text)
    }

    fun getPosBtn(): TextView? {
        return mBinding?.tvTipsPositive
    }

    fun getNegBtn(): TextView? {
        return mBinding?.tvTipsNegative
    }

    fun getSubText(): TextView? {
        return mBinding?.keTvSubTitle
    }

/**
 * Unlike the other constructor, this one does not call show(), so callers can configure the
 * content first and then show it.
 */
@JvmOverloads
constructor(context: Context, themeResId: Int = R.style.ImageDialog): super(context, themeResId){
        mContext = context
        initView()
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?): super(context, cancelable, cancelListener){
        mContext = context
        initView()
        show()
    }

    private fun initView(){
        val view = LayoutInflater.from(mContext).inflate(R.layout.ke_dialog_tips, null, false)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBinding = DataBindingUtil.bind<KeDialogTipsBinding>(view)
        width = DensityUtils.dpToPx(285f)

        setContentView(view, ViewGroup.LayoutParams(width, -2))

        // Centers the dialog window; the !! relies on Dialog creating its window in its own
        // constructor.
        window!!.setGravity(Gravity.CENTER)
        // LinkMovementMethod handles taps on clickable spans and, as a scrolling movement method,
        // also scrolls subtitle text that overflows.
        mBinding?.keTvSubTitle?.movementMethod = LinkMovementMethod.getInstance()

    }
}
