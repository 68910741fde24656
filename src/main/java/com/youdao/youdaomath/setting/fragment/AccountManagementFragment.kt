/*
 * Account management screen: it shows the current user's ID and a partly masked phone number, lets
 * the user copy account info, opens the account cancellation page, and asks for confirmation
 * before logging out. Each emission of userInfoFlow refreshes both displayed items and re-binds
 * the copy button to that user. Taps on cancellation and logout each upload a "click" log carrying
 * the clicked location.
 */
package com.youdao.youdaomath.setting.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.app.userInfoFlow
import com.youdao.youdaomath.common.base.BaseFragment
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.common.utils.SystemHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.FragmentAccountManagementBinding
import com.youdao.youdaomath.fragment.AccountCancelFragment
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog
import com.youdao.youdaomath.ui.setting.OnMultiClickListener

/**
 *
 * 设置-账号管理
 */
class AccountManagementFragment : BaseFragment<NoViewModel, FragmentAccountManagementBinding>() {

    companion object {
        /**
         * The given bundle becomes the fragment's arguments; passing null leaves it without any.
         */
        fun newInstance(args: Bundle?): AccountManagementFragment {
            return AccountManagementFragment().apply {
                arguments = args
            }
        }
    }

    override fun readIntent() {}

    override fun initControls(viewBundle: Bundle?) {
        // The cancellation page opens in its own single-fragment activity with no arguments, and
        // the click is reported right after it starts.
        mBinding.svSettingAccountLogout.setOnClickListener {
            IntentManager.startSingleFragmentActivity(AccountCancelFragment::class.java.name, null)
            //上报点击注销事件
            val map = PointMapHelper.generate()
            PointMapHelper.putclick_location(map, "账号注销")
            uploadMapLog("click", "", map)
        }

        mBinding.tvBtnLogout.setOnClickListener {
            val dialog = CommonCheckDialog(context, "是否确定退出登录？", "退出", "取消")
            dialog.apply {
                setPositiveButton {
                    //退出登录
                    logOut()
                }
                // The empty handler adds no action of its own for "取消".
                setNegativeButton {

                }
                show()
            }

            //上报退出登录事件
            val map = PointMapHelper.generate()
            PointMapHelper.putclick_location(map, "退出登录")
            uploadMapLog("click", "", map)
        }

        // Collection runs for as long as the UI scope lasts, re-running this block for every user
        // emitted.
        mViewModel.launchUI {
            userInfoFlow.collect { user ->
                mBinding.svSettingCopyAccount.updateItem(user.ydUserId)
                // Numbers longer than 10 characters have indices 3 to 6 masked, e.g. "12345678901"
                // becomes "123****8901"; empty, null or shorter numbers are shown unchanged.
                if (user.mobile.isNullOrEmpty() || user.mobile.length <= 10) {
                    mBinding.svSettingPhoneNumber.updateItem(user.mobile)
                } else {
                    //中间四位换成掩码
                    mBinding.svSettingPhoneNumber.updateItem(
                        user.mobile.replaceRange(3, 7, "****")
                    )
                }

                // The listener is replaced on each emission so copying always uses the latest
                // user's ID.
                mBinding.svSettingCopyAccount.setOnButtonClickListener(object :
                    OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        val clipboard =
                            context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        val clip =
                            ClipData.newPlainText("Label", SystemHelper.getAccountInfo(user.ydUserId))
                        // The copy and the success toast happen only when the clipboard service
                        // was obtained.
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip)
                            ToastUtil.showToast("复制成功")
                        }
                    }

                })
            }
        }
    }

    /**
     * Both calls are skipped if no activity is attached.
     */
    fun logOut() {
        activity?.logout()
        activity?.finish()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_account_management
    }
}
