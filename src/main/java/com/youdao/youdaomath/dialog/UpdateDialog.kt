/*
 * Shows an update prompt built on the shared check dialog, where isForce decides whether the user
 * can close it. initViews lets the base class set up its views first. In forced mode it then hides
 * the negative button and its divider and widens the positive button; in both modes it resizes the
 * robot image and swaps in the fox drawable. Both overridden listeners run the caller's callback
 * and mark the close as user-driven. They dismiss the dialog only when it is not forced.
 */
package com.youdao.youdaomath.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.youdao.tools.AdaptScreenUtils
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog

/**
 * 强制更新/非强制更新
 */
class UpdateDialog(
    context: Context?, title: String, posStr: String, nagStr: String, val isForce: Boolean
) : CommonCheckDialog(context, title, posStr, nagStr) {

    override fun initViews(view: View?) {
        // Runs first so the base views and texts are set before this class hides or resizes them.
        super.initViews(view)
        val ivRobot = view?.findViewById<ImageView>(R.id.iv_robot)
        if (isForce) {
            view?.findViewById<View>(R.id.tv_button_negative)?.visibility = View.GONE
            view?.findViewById<View>(R.id.ke_v_two_divider)?.visibility = View.GONE
            view?.findViewById<View>(R.id.tv_button_positive)?.apply {
                val params = layoutParams as? LinearLayout.LayoutParams
                // With the negative button and divider gone, the positive button is widened to
                // 502pt so it fills the row alone.
                params?.width = AdaptScreenUtils.pt2Px(502f)
                layoutParams = params
            }
        }

        val robotParams = ivRobot?.layoutParams as? ConstraintLayout.LayoutParams
        robotParams?.height = AdaptScreenUtils.pt2Px(210f)
        robotParams?.width = AdaptScreenUtils.pt2Px(296f)
        ivRobot?.layoutParams = robotParams
        ivRobot?.background =
            ResourcesCompat.getDrawable(context.resources, R.drawable.math_icon_fox_ufo, null)
    }

    override var positveListener: View.OnClickListener = View.OnClickListener {
        positiveOnClick?.invoke()
        isUserClickDismiss = true
        // In forced mode the dialog stays up after a tap, so the update can only move on through
        // the callback.
        if (!isForce) {
            dismiss()
        }
    }

    override var negativeListener: View.OnClickListener = View.OnClickListener {
        negativeOnClick?.invoke()
        isUserClickDismiss = true
        if (!isForce) {
            dismiss()
        }
    }
}
