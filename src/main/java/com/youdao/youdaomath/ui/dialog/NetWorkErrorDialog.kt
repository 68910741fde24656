/*
 * Shows a network error dialog where a back press or outside touch needs confirming: the first
 * such close only shows a toast, and a second one within two seconds closes the dialog and
 * finishes the host Activity. The empty button texts are non-null, so both buttons stay wired to
 * the listeners below.
 */
package com.youdao.youdaomath.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.ui.R

class NetWorkErrorDialog(context: Context) : CommonCheckDialog(context,"哎呀，检查网络后再试试吧～","","") {
    var internalDismiss : Boolean = false;
    override var positveListener: View.OnClickListener = View.OnClickListener {
        positiveOnClick?.invoke()
        isUserClickDismiss = true
        // Button clicks close at once without finishing the Activity. The flag is cleared once the dialog closes.
        internalDismiss = true
        dismiss()
    }



    override var negativeListener: View.OnClickListener = View.OnClickListener {
        negativeOnClick?.invoke()
        isUserClickDismiss = true
        internalDismiss = true
        dismiss()
    }

    override fun getLayoutId(): Int = R.layout.dialog_net_work_error
    private var mExitTime: Long = 0
    /**
     * Setting the flag here keeps CommonCheckDialog.dismiss, reached through super.dismiss, from
     * firing negativeOnClick.
     */
    override fun dismiss() {
        isUserClickDismiss = true
        exitApplication()
    }
    private fun exitApplication() {
        // Example: with mExitTime at 0, the first back press passes the 2000 ms check, shows the
        // toast and stores the time; a second press 1500 ms later fails the check and closes the
        // dialog.
        if (System.currentTimeMillis() - mExitTime > 2000 && !internalDismiss) {
            ToastUtil.showToast("再按一次确认取消提交");
            mExitTime = System.currentTimeMillis();
        } else {
            super.dismiss()
            if (!internalDismiss&& (mContext is Activity)){
                (mContext as Activity).finish()
            }
            internalDismiss = false
        }
    }

}
