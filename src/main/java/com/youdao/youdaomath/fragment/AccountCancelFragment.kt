/*
 * Shows the account-cancellation page: a risk title, a back button, a consent sentence with a
 * tappable notice link, a consent checkbox and a cancel button. initControls wires all of these
 * once. A cancel tap is debounced and then needs the box checked. It then opens a confirmation
 * dialog whose positive button calls doCancel. doCancel passes the request to the login manager.
 * On success it logs out through the hosting BaseActivity and closes it; on failure it only shows
 * a toast. Page entry is logged once, and each cancel tap that passes the debounce is logged as a
 * click.
 */
package com.youdao.youdaomath.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.youdao.keuirepos.textview.KEClickAndColorSpan
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.BaseBindingFragment
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog
import com.youdao.youdaomath.ui.R.id as ui

class AccountCancelFragment : BaseBindingFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_account_cancel

    companion object {
        /**
         * The bundle, which may be null, is set as the fragment arguments unchanged.
         */
        fun newInstance(arguments: Bundle?): AccountCancelFragment {
            return AccountCancelFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun setListeners() {
    }

    override fun readIntent() {
    }

    override fun initControls(savedInstanceState: Bundle?) {
        rootView?.findViewById<TextView>(ui.tv_main_bg_title)?.apply {
            this.visibility = View.VISIBLE
            this.text = "注销帐号存在以下风险"
        }

        rootView?.findViewById<View>(ui.btn_back)?.setOnClickListener {
            activity?.finish()
        }

        context?.let { ctx ->
            val spannable = SpannableString("本人同意并接受注销须知")
            // This span both colors the link text and opens the notice page in a web view when
            // tapped.
            val highlightColorSpan = KEClickAndColorSpan(ctx, Color.parseColor("#46B5FF")).apply {
                setClickTextListener {
                    IntentManager.startWebViewActivity(
                        ctx,
                        "https://docs.example/thinking/logout.html",
                        null,
                        false
                    )
                }
            }
            // The sentence has 11 characters, so offsets 7 to 11 cover only its last four, the
            // notice title; the exclusive flags keep text added at either edge out of the span.
            spannable.setSpan(
                highlightColorSpan, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rootView?.findViewById<TextView>(R.id.tv_accept)?.apply {
                text = spannable
                // Without a link movement method the TextView would not pass taps to the click
                // span.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        val acceptCB = rootView?.findViewById<CheckBox>(R.id.cb_accept)
        rootView?.findViewById<View>(R.id.tv_btn_logout)?.setOnClickListener {
            // A quick second tap returns here, before both the dialog and the click log.
            if (CommonUtils.isDoubleClick()) {
                return@setOnClickListener
            }
            if (acceptCB?.isChecked == true) {
                CommonCheckDialog(
                    context, "注销账号后数据将被全部丢弃且\n不可恢复，是否确认注销？",
                    "确认注销", "再想一想"
                ).apply {
                    setPositiveButton {
                        doCancel()
                    }
                    setNegativeButton { }
                }.show()
            } else {
                ToastUtil.showToast("请先同意并接受注销须知")
            }

            // This runs after the checkbox branch, so the click is logged whether the dialog or
            // the warning toast was shown.
            val map =
                PointMapHelper.generate()

            PointMapHelper.putclick_location(map, "申请注销点击")

            uploadMapLog(
                "click",
                "",
                map
            )
        }
        val map = PointMapHelper.generate()
        uploadMapLog("page_enter", "账号注销页", map)
    }

    /**
     * 执行注销操作
     */
    private fun doCancel() {
        YDLoginManager.getInstance(activity).cancelAccount(object : YDLoginManager.OnAccountCancel {
            override fun onCancelSuccess() {
                // The result may arrive after the fragment is detached or the activity is closing;
                // both cases do nothing.
                val requireActivity = activity ?: return
                if (requireActivity.isFinishing) {
                    return
                }
                // Logout runs only for a BaseActivity host, but the success toast and finish
                // happen either way.
                if (requireActivity is BaseActivity<*, *>) {
                    requireActivity.logout()
                }
                ToastUtil.showToast("注销成功")
                requireActivity.finish()
            }

            override fun onCancelFailure(message: String?) {
                // The failure toast is shown only while the fragment is still attached.
                if (isAdded && context != null) {
                    ToastUtil.showToast("失败：${message}")
                }
            }

        })
    }
}
