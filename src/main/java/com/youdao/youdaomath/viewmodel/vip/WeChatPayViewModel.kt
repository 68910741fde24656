/*
 * Runs a WeChat payment for one good. requestPay picks a channel, logs a pay_start event and asks
 * VipRepository for an order, then either hands that order to the WeChat SDK or emits it on
 * qrCodeOrderFlow to be shown as a QR code. For the QR channel, checkQrPayResult suspends its
 * caller and polls the order until the repository reports true; cancelCheck or onCleared resumes
 * the caller with false instead. onNativePayFailed reports an SDK failure for the order that wxPay
 * stored on WXPayEntryActivity, so wxPay must run before it. nowPayingGoodId and payChannel are
 * shared between requestPay and the polling logs.
 */
package com.youdao.youdaomath.viewmodel.vip

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.bean.Order
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.PackageUtils
import com.youdao.tools.Utils
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.repository.vip.VipRepository
import com.youdao.youdaomath.wxapi.WXPayEntryActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WeChatPayViewModel : BaseViewModel(MathApplication.instance) {

    /**
     * Caller waiting in checkQrPayResult; a new call cancels the previous caller's context, and
     * the field is cleared after success.
     */
    private var checkContinuation: Continuation<Boolean>? = null
    private var localFailedContinuation: Continuation<Boolean>? = null
    /**
     * Kept so that cancelCheck can stop the polling loop.
     */
    private var checkJob: Job? = null

    /**
     * Holds the last channel-4 order; checkQrPayResult reads its orderId, so the order must be
     * emitted before polling starts.
     */
    val qrCodeOrderFlow = MutableStateFlow<Order?>(null)

    var nowPayingGoodId: Int = 0
    /**
     * Set to 1 or 4 by requestPay and read by the log calls; it stays 1 until a request runs.
     */
    var payChannel: Int = 1

    fun requestPay(goodId: Int, contractChecked: Boolean = true) {
        requestPay(goodId, contractChecked, null)
    }

    /**
     * cancelCallback gets request errors, the empty-order case and the missing-WeChat case; only
     * the last is posted on Main, the others come from the IO thread.
     */
    fun requestPay(
        goodId: Int,
        contractChecked: Boolean = true,
        address: JsonObject? = null,
        cancelCallback: ((Throwable) -> Unit)? = null
    ) {
        if (!contractChecked) {
            Toast.makeText(getViewModelApplication(), "请先同意勾选协议", Toast.LENGTH_SHORT).show()
            return
        }
        nowPayingGoodId = goodId
        viewModelScope.launch(Dispatchers.IO) {
            val isPad = Utils.isPad(getViewModelApplication())
            val isWxInstalled = with(PackageUtils) { getViewModelApplication().isWeChatInstalled }
            // 1: pay in the WeChat app, 4: pay by QR code (pads without WeChat)
            payChannel = if (isWxInstalled) {
                1
            } else {
                // Phones without WeChat stop here; only pads fall back to QR channel 4.
                if (!isPad) {
                    launch(Dispatchers.Main) {
                        cancelCallback?.invoke(Exception("未安装微信"))
                        Toast.makeText(getViewModelApplication(), "未安装微信", Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                } else {
                    4
                }
            }

            val map = PointMapHelper.generate()
            PointMapHelper.putgoods_id(map, nowPayingGoodId.toString())
            PointMapHelper.putchannel(map, payChannel.toString())
            uploadMapLog("pay_start", "会员页", map)

            // The first lambda passes thrown errors to cancelCallback; a null order ends the flow
            // after reporting an empty-order error.
            val order = resultOf({ cancelCallback?.invoke(it) }) {
                VipRepository.requestPay(goodsId = goodId, payChannel = payChannel, address = address)
            } ?: run {
                cancelCallback?.invoke(Exception("订单为空"))
                return@launch
            }
            if (payChannel == 1) {
                wxPay(order)
            }

            // Emitting lets the UI show the QR code and then start checkQrPayResult.
            if (payChannel == 4) qrCodeOrderFlow.emit(order)
        }
    }

    private fun wxPay(order: Order) {
        // Kept statically so that the WeChat result activity and onNativePayFailed can reach the
        // order.
        WXPayEntryActivity.order = order
        val req = PayReq()
        val api = WXAPIFactory.createWXAPI(getViewModelApplication(), order.appId, false)
        api.registerApp(order.appId)
        req.appId = order.appId
        req.partnerId = order.wechatSign?.partnerId.toString()
        req.prepayId = order.prepayId
        req.nonceStr = order.wechatSign?.nonceStr
        req.timeStamp = order.wechatSign?.timeStamp.toString()
        req.packageValue = "Sign=WXPay"
        req.sign = order.wechatSign?.sign.toString()
        api.sendReq(req)
    }

    suspend fun checkQrPayResult(): Boolean {
        return suspendCoroutine { cont ->
            val orderId = qrCodeOrderFlow.value?.orderId ?: ""
            checkContinuation?.context?.cancel()
            checkContinuation = cont
            checkJob = viewModelScope.launch(Dispatchers.IO) {
                // Any result other than true, including null from a failed request, keeps the loop
                // going, with a pay_result log before each 2500 ms wait. The loop therefore ends
                // only on success or when checkJob is cancelled.
                var result = resultOf { VipRepository.checkPayResult(orderId) }
                while (result != true) {
                    val map = PointMapHelper.generate()
                    PointMapHelper.putgoods_id(map, nowPayingGoodId.toString())
                    PointMapHelper.putchannel(map, payChannel.toString())
                    PointMapHelper.putresult(map, "支付中")
                    uploadMapLog("pay_result", "会员页", map)
                    delay(2500)
                    result = resultOf { VipRepository.checkPayResult(orderId) }
                }
                cont.resume(true)
                checkContinuation = null
            }
        }
    }

    suspend fun onNativePayFailed(error: String?): Boolean {
        return suspendCoroutine<Boolean> { cont ->
            if (error == null) {
                cont.resume(false)
                return@suspendCoroutine
            }

            localFailedContinuation?.context?.cancel()
            localFailedContinuation = cont
            viewModelScope.launch(Dispatchers.IO) {
                val orderId = WXPayEntryActivity.order.orderId
                val result =
                    resultOf { VipRepository.onPayFailed(orderId = orderId, error = error) }
                        ?: false
                cont.resume(result)
            }
        }
    }

    /**
     * Resumes a waiting checkQrPayResult with false only while its context is active, then stops
     * polling; returns null when no check is pending.
     */
    fun cancelCheck() = checkContinuation?.run {
        if (this.context.isActive) {
            this.resume(false)
        }
        checkJob?.cancel()
    }

    /**
     * Releases any suspended callers with false so they do not wait forever once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        localFailedContinuation?.let {
            if (it.context.isActive) it.resume(false)
        }
        cancelCheck()
    }
}
