package com.youdao.youdaomath.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.VipActivityBinding
import com.youdao.youdaomath.dialog.PaySucceedDialog
import com.youdao.youdaomath.dialog.QrPayDialog
import com.youdao.youdaomath.viewmodel.vip.VipViewModel
import com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel
import com.youdao.youdaomath.wxapi.WXPayEntryActivity
import kotlinx.coroutines.launch

/**
 * 会员购买页: the goods on sale, the agreement and the pay button (bound in the layout). A payment
 * counts only once the backend confirms it: through WXPayEntryActivity for the WeChat app, or
 * through QrPayDialog's polling for a QR code.
 */
class VipActivity : BaseActivity<VipViewModel, VipActivityBinding>() {
    private val payViewModel: WeChatPayViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_vip

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vm = mViewModel
        mBinding.wxVm = payViewModel
        mBinding.activity = this
        // The agreement names are ClickableSpans, which need a movement method to get taps.
        mBinding.tvContract.movementMethod = LinkMovementMethod.getInstance()
        mBinding.rvVipType.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mViewModel.goodsFlow.collect(lifecycleScope) { goods ->
            mBinding.rvVipType.adapter = VipItemAdapter(goods ?: emptyList(), this, mViewModel)
        }
        payViewModel.qrCodeOrderFlow.collect(lifecycleScope) { order ->
            if (order == null) return@collect
            val good = mViewModel.selectedGoodFlow.value
            QrPayDialog.show(supportFragmentManager, good?.goodsName, good?.salePrice) {
                onPaySucceed()
            }
        }
    }

    override fun initData() {
        mViewModel.getGoods()
    }

    override fun onResume() {
        super.onResume()
        // paySucceed is true only when the backend confirmed the WeChat payment.
        when (WXPayEntryActivity.paySucceed) {
            true -> {
                WXPayEntryActivity.paySucceed = null
                WXPayEntryActivity.error = ""
                onPaySucceed()
            }
            false -> onPayFailed()
            null -> {}
        }
    }

    private fun onPaySucceed() {
        mViewModel.refreshUserInfo()
        PaySucceedDialog.show(supportFragmentManager)
    }

    private fun onPayFailed() = lifecycleScope.launch {
        // The backend may still know the order as paid.
        if (payViewModel.onNativePayFailed(WXPayEntryActivity.error)) {
            onPaySucceed()
        } else {
            ToastUtil.showToast("支付失败")
        }
        WXPayEntryActivity.paySucceed = null
        WXPayEntryActivity.error = ""
    }
}
