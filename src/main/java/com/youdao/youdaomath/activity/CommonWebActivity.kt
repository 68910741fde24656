/*
 * Handles pay requests from a web page's JS bridge: it stores the pending bridge message and good
 * id, starts payment through WeChatPayViewModel and reports the outcome back through mWebView.
 * Results arrive by two routes: a QR-code order flow that opens QrPayDialog, and static fields on
 * WXPayEntryActivity read in onResume. Success refreshes user info, uploads a pay_result log and
 * notifies the page, while failure or cancel sends code 3. When the activity was restored after
 * its process was reclaimed, success is shown as a dialog instead, since the stored message and
 * good id are plain fields and not kept in the saved state.
 */
package com.youdao.youdaomath.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonObject
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.youdaomath.bean.Content
import com.youdao.youdaomath.bean.Goods
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.error.ResponseThrowable
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.dialog.PaySucceedDialog
import com.youdao.youdaomath.dialog.QrPayDialog
import com.youdao.youdaomath.viewmodel.vip.VipViewModel
import com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel
import com.youdao.youdaomath.web.SimpleBaseWebActivity
import com.youdao.youdaomath.web.databinding.ActivitySimpleBaseWebBinding
import com.youdao.youdaomath.web.view.CommonWebView
import com.youdao.youdaomath.wxapi.WXPayEntryActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.Volatile

open class CommonWebActivity<VM : BaseViewModel, DB : ViewBinding> :
    SimpleBaseWebActivity<NoViewModel, ActivitySimpleBaseWebBinding>() {
    /**
     * Guards observeQrOrder so the QR flow is collected once per activity; that collector keeps
     * the name and price of the request that registered it.
     */
    @Volatile
    var hasRegDialogCallBack = false
    /**
     * The message and good id are both required by the result callbacks, which do nothing unless
     * both are non-null.
     */
    var nowPayingMessage: Message? = null
    var nowPayinggoodId: Int? = null
    private val payViewModel: WeChatPayViewModel by viewModels()


    private val vipViewModel: VipViewModel by viewModels()
    var recFromKilled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity was recreated from saved state.
        if (savedInstanceState != null) {
            // 通过进程被回收重进的
            recFromKilled = true;
        }
    }

    override fun requestMobilePay(
        message: Message,
        address: JsonObject?,
        goodId: Int,
        goodsName: String,
        salePrice: Double
    ) {
        nowPayingMessage = message
        // The good id is set on the view model before requestPay and is read back later for the
        // pay_result log.
        payViewModel.nowPayingGoodId = goodId
        // 会员商品支付时额外刷新价格
        vipViewModel.selectedGoodFlow.value =
            Goods(
                goodId,
                0L,
                goodsName,
                content = Content("", 0L),
                salePrice = salePrice
            )
        nowPayinggoodId = goodId
        if (!hasRegDialogCallBack) {
            observeQrOrder(goodsName, salePrice)
            hasRegDialogCallBack = true
        }
        // The lambda receives the request's error, or null, and forwards it to the page as a
        // cancel result.
        payViewModel.requestPay(goodId, address = address) { payCancelCallBack(it) }

    }

    private fun observeQrOrder(
        goodsName: String? = null,
        price: Double? = null
    ) = payViewModel.qrCodeOrderFlow.collect(lifecycleScope) { value ->
        when (value) {
            // A null order means no QR payment is pending, so no dialog is shown.
            null -> {
                return@collect
            }
            else -> {
                // 展示二维码支付界面
                QrPayDialog.show(supportFragmentManager, goodsName, price, {
                    onPaySucceed()
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // paySucceed has three states: true, false, or null for no result; resetting it to null
        // stops the same result from firing again on the next resume.
        if (WXPayEntryActivity.paySucceed == true) {
            WXPayEntryActivity.paySucceed = null
            WXPayEntryActivity.error = ""
            onPaySucceed()
        } else if (WXPayEntryActivity.paySucceed == false) {
            onPayFailed()
        }

    }

    /**
     * User info is refreshed inside the coroutine before the log upload and page callback run.
     */
    private fun onPaySucceed(): Job = lifecycleScope.launch {
        //刷新用户信息
        vipViewModel.refreshUserInfo()
        val map = PointMapHelper.generate()
        PointMapHelper.putgoods_id(map, payViewModel.nowPayingGoodId.toString())
        PointMapHelper.putchannel(map, payViewModel.payChannel.toString())
        PointMapHelper.putresult(map, "支付成功")
        uploadMapLog("pay_result", "会员页", map)
        paySucceedCallBack()
    }

    private fun onPayFailed(): Job = lifecycleScope.launch {
        // The view model may still judge the payment successful from the error text; true takes
        // the success path.
        var payresult = payViewModel.onNativePayFailed(WXPayEntryActivity.error)
        if (payresult) {
            onPaySucceed()
        } else {
            ToastUtil.showToast("支付失败")
            val map = PointMapHelper.generate()
            PointMapHelper.putgoods_id(map, payViewModel.nowPayingGoodId.toString())
            PointMapHelper.putchannel(map, payViewModel.payChannel.toString())
            PointMapHelper.putresult(map, "支付失败")
            uploadMapLog("pay_result", "会员页", map)
            payCancelCallBack(null)
        }
        // Cleared after either branch so the failure is handled only once.
        WXPayEntryActivity.paySucceed = null
        WXPayEntryActivity.error = ""
    }

    /**
     * Both buttons answer the same bridge message with code 1000, differing only in passed, true
     * for confirm and false for the normal button.
     */
    override fun showPaySuccessDialog(message : Message?) {
        val dialog = PaySucceedDialog.show(supportFragmentManager)
        dialog.confirmClick = {
          message?.let {
              val result = JsonUtils.makeOkJsonObject()
              result.addProperty("passed", true)
              result.addProperty("code", 1000)
              result.addProperty("errMsg", "")
              mWebView?.response(it, result)
          }
        }
        dialog.normalClick = {
            message?.let {
                val result = JsonUtils.makeOkJsonObject()
                result.addProperty("passed", false)
                result.addProperty("code", 1000)
                result.addProperty("errMsg", "")
                mWebView?.response(it, result)
            }
        }
    }

    /**
     * Reports code 3 with an error text: errMsg for a ResponseThrowable, an empty string for null,
     * otherwise the exception message or empty.
     */
    fun payCancelCallBack(throwable : Throwable?) {
        (nowPayingMessage)?.let {message->
            (nowPayinggoodId)?.let {goodId ->
                mWebView?.onPayResult(
                    message,goodId,3,
                    when(throwable){
                        is ResponseThrowable -> throwable.errMsg
                        null -> ""
                        else -> throwable.message?:""
                    }
                )
            }
        }
    }

    // 一般后刷新用户信息成功后调用
    fun paySucceedCallBack() {
        // After a restore the pending message is gone, so a dialog without a bridge message is
        // shown.
        if (recFromKilled) {
            showPaySuccessDialog(null)
        }else{
          (nowPayingMessage)?.let {message->
              (nowPayinggoodId)?.let {goodId ->
                  mWebView?.onPayResult(message,goodId,1)
              }
          }
        }
    }

    fun payingCallBack() {

    }



}
