/*
 * Shows a QR-code payment dialog and waits for the payment result. show() dismisses any previously
 * tracked instance, then creates a new one with the success callback, goods name and price.
 * onCreateView builds a title whose name-and-price part is coloured red. onViewCreated starts
 * polling through payViewModel.checkQrPayResult, but only when a callback exists. Success shows a
 * toast, runs the callback, refreshes user info and dismisses. Failure shows a toast and logs a
 * pay_result event. Every dismiss cancels the check and clears the tracked reference.
 */
package com.youdao.youdaomath.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.youdao.keuirepos.textview.KEClickAndColorSpan
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.databinding.QrPayDialogBinding
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.viewmodel.vip.VipViewModel
import com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class QrPayDialog(private val onSucceed: (() -> Unit)? = null) : DialogFragment() {
    private val payViewModel: WeChatPayViewModel by activityViewModels()
    private val viewModel: VipViewModel by activityViewModels()
    private lateinit var binding: QrPayDialogBinding

    var salePrice: Double? = null
    var goodsName: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NORMAL, R.style.MathDialogTheme)
        uploadMapLog(
            "dialog", "", hashMapOf(
                "dialog_name" to "会员扫码支付弹窗",
                "goods_id" to payViewModel.nowPayingGoodId.toString()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrPayDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Rounds to two decimals, for example 19.999 becomes Math.round(1999.9) = 2000, then 2000
        // / 100f = 20.0, giving "￥ 20.0". A null price gives an empty string.
        val priceStr = salePrice?.let { "￥ ${Math.round(it * 100).toInt() / 100f}" } ?: ""

        var text = "您即将购买 $priceStr"
        // 5 is the length of the fixed prefix, so the red span starts at the price. With a goods
        // name of length n it starts at 5 + n and also covers the name's trailing space.
        var start = 5
        var end = text.length
        goodsName?.let {
            text = "您即将购买$it $priceStr"
            start = 5 + it.length
            end = text.length
        }
        val span = KEClickAndColorSpan(
            requireContext(),
            Color.parseColor("#F54B4E")
        )
        val ssb = SpannableString(text)
        ssb.setSpan(
            span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTitle.text = ssb
        binding.payVm = payViewModel
        binding.vm = viewModel
        binding.view = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated fragment is built through the no-argument constructor, so onSucceed is null;
        // it closes at once instead of polling with nothing to report to.
        if (onSucceed == null) {
            dismissAllowingStateLoss()
        } else {
            keepOnCheckQrPayResult()
        }
    }

    /**
     * Runs in the activity-scoped VipViewModel's scope, so the coroutine is not tied to this
     * dialog's view lifecycle.
     */
    private fun keepOnCheckQrPayResult() = viewModel.viewModelScope.launch {
        val isSuccess = payViewModel.checkQrPayResult()
        if (isSuccess) {
            // If the fragment is already detached, the callback, the user-info refresh and the
            // dismiss are all skipped.
            context?.let {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
                onSucceed?.invoke()
                viewModel.refreshUserInfo()
                dismiss()
            }
        } else {
            context?.let {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show()
            }
            // The failure event is logged even when there is no context for the toast.
            val map = PointMapHelper.generate()
            PointMapHelper.putgoods_id(map, payViewModel.nowPayingGoodId.toString())
            PointMapHelper.putchannel(map, payViewModel.payChannel.toString())
            PointMapHelper.putresult(map, "支付失败")
            uploadMapLog("pay_result", "会员页", map)
        }
    }

    /**
     * Every close path, including the success path and show() replacing an old dialog, goes
     * through here. So the check is cancelled and current is cleared. dismissAllowingStateLoss
     * avoids an exception once state is saved.
     */
    override fun dismiss() {
        payViewModel.cancelCheck()
        current = null
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * A weak reference, so the companion does not keep a closed dialog's fragment reachable.
         */
        private var current: WeakReference<QrPayDialog>? = null
        fun show(
            fm: FragmentManager,
            goodsName: String? = null,
            salePrice: Double? = null,
            onSucceed: () -> Unit
        ) {
            // The old dialog's dismiss calls cancelCheck on the shared payViewModel before the new
            // dialog starts its own check in onViewCreated.
            current?.get()?.dismiss()

            val dialog = QrPayDialog(onSucceed)
            dialog.goodsName = goodsName
            dialog.salePrice = salePrice

            // Recorded before show() so a later call can replace this dialog.
            current = WeakReference(dialog)
            dialog.show(fm, "QrPayDialog")
        }
    }
}
