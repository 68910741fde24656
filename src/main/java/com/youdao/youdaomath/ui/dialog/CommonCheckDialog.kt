/*
 * Shows a two-button confirm dialog. onCreate inflates the layout from getLayoutId, dims the
 * window and passes the view to initViews, which applies the title, button texts and listeners;
 * subclasses change the look by overriding those two hooks. Callers set the texts through the
 * secondary constructor or the fields, and register lambdas with setPositiveButton and
 * setNegativeButton, before the first show, because initViews reads them only once. show clears
 * isUserClickDismiss, the button listeners set it, and dismiss reads it so that any other close,
 * such as a back press, counts as the negative choice.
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
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.youdao.keuirepos.util.DensityUtils
import com.youdao.youdaomath.ui.R

/*
* 基础公共弹窗
* */
open class CommonCheckDialog(
        protected var mContext: Context?)
        : Dialog(mContext!!, R.style.MathDialogTheme) {
    var rootView: View? = null
    var positiveTv: TextView? = null
        protected set
    var negativeTv: TextView? = null

    var titleTv : TextView? = null

    var posStr : String? = ""

    var nagStr : String? = ""

    var title : String = ""

    var isHideRobotIcon: Boolean = false

    protected var positiveOnClick: (() -> (Unit))? = null
    protected var negativeOnClick: (() -> (Unit))? = null
    /**
     * True only when a button closed the dialog; while it is false, dismiss runs negativeOnClick.
     */
    var isUserClickDismiss = false

    /**
     * This runs as part of the primary constructor, before the secondary constructor's body, so
     * that constructor's arguments replace these defaults, and they may replace them with null.
     */
    init {
        title = "上次的内容还没有听完哦"
        posStr = "继续学习"
        nagStr = "从头开始"

    }

    constructor(context: Context?, title: String, posStr : String?, nagStr : String?)
            : this(context) {
        this.title = title
        this.posStr = posStr
        this.nagStr = nagStr
    }

    protected open fun getLayoutId(): Int = R.layout.dialog_common_check

    protected open fun initViews(rootView: View?) {

        positiveTv = rootView!!.findViewById(R.id.tv_button_positive)
        negativeTv = rootView.findViewById(R.id.tv_button_negative)

        titleTv = rootView.findViewById(R.id.im_tv_title)
        titleTv?.let {
            it.setText(title)
        }

        // A null text hides the button and the shared divider, while an empty string keeps the
        // button visible with no label; if either text is null, the divider is hidden.
        if (posStr == null) {
            rootView.findViewById<View>(R.id.ke_v_two_divider).visibility = View.GONE
            positiveTv?.visibility = View.GONE
        } else {
            positiveTv?.let {
                it.setOnClickListener(positveListener)
            }
            positiveTv?.let {
                it.setText(posStr)
            }
        }


        if (nagStr == null) {
            rootView.findViewById<View>(R.id.ke_v_two_divider).visibility = View.GONE
            negativeTv?.visibility = View.GONE
        } else {
            negativeTv?.let {
                it.setOnClickListener(negativeListener)
            }

            negativeTv?.let {
                it.setText(nagStr)
            }
        }



        // This is read once during onCreate, so it must be set before the first show.
        if(isHideRobotIcon){
            rootView.findViewById<View>(R.id.iv_robot).visibility = View.GONE
        }

    }

    /**
     * In landscape the width is a third of the screen plus 100 dp; in portrait 40 dp is left on
     * each side, e.g. a 1080 px portrait screen at 3x density gives 1080 - 120*2 = 840 px, and the
     * height always wraps content.
     */
    protected fun updateLayoutParams(rootView: View?): ViewGroup.LayoutParams {
        val width: Int
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (DensityUtils.isScreenLandscape(mContext)) {
            width = DensityUtils.getScreenWidth(mContext) / 3 + DensityUtils.dpToPx(mContext, 100f)
        } else {
            width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 40f) * 2
        }
        return ViewGroup.LayoutParams(width, height)
    }

    /**
     * initViews attaches whatever this property holds, so an override takes effect. Setting the
     * flag before dismiss stops dismiss from also firing negativeOnClick.
     */
    protected open var positveListener: View.OnClickListener = View.OnClickListener {
        positiveOnClick?.invoke()
        isUserClickDismiss = true
        dismiss()
    }
    protected open var negativeListener: View.OnClickListener = View.OnClickListener {
        negativeOnClick?.invoke()
        isUserClickDismiss = true
        dismiss()
    }

    fun setPositiveButton(positiveOnClick: () -> Unit) {
        this.positiveOnClick = positiveOnClick
    }

    fun setNegativeButton(negativeOnClick: () -> Unit) {
        this.negativeOnClick = negativeOnClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false)
        setContentView(rootView!!)

        // dimAmount only takes effect together with FLAG_DIM_BEHIND; 0.6 darkens the screen behind
        // the dialog.
        val lp = window!!.attributes
        lp.dimAmount = 0.6f
        window!!.attributes = lp
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        initViews(rootView)

        val metrics = DisplayMetrics()
        val activity = mContext as Activity
        activity.windowManager.defaultDisplay.getMetrics(metrics)

        // The window height becomes the shorter screen side, e.g. 1080 on a 1920x1080 display, and
        // the window is centred.
        val params = window!!.attributes
        params.height = Math.min(metrics.heightPixels, metrics.widthPixels)
        params.width = Math.min(metrics.widthPixels, metrics.widthPixels)
        params.gravity = Gravity.CENTER
        window!!.attributes = params

    }



    /**
     * A back press or outside touch reaches here with the flag still false, so negativeOnClick
     * runs before the window is removed.
     */
    override fun dismiss() {
        if (!isUserClickDismiss) {
            negativeOnClick?.invoke()
        }
        super.dismiss()
    }

    override fun show() {
        // activity 已结束时不显示弹窗
        if (mContext != null) {
            // The flag is reset on every show, so a dialog reused after a button close again
            // treats a later back press as negative.
            isUserClickDismiss = false
            if (mContext is Activity) {
                val activity = mContext as Activity
                if (!activity.isFinishing) {
                    super.show()
                    return
                }
            }
            // A context that is not an Activity skips the finishing check and always shows; a null
            // context shows nothing.
            if (mContext !is Activity) {
                super.show()
            }
        }
    }


    interface CustomOnClick {
        fun onClick()
    }
}
