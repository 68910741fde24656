package com.youdao.youdaomath.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youdao.youdaomath.bean.Order
import com.youdao.youdaomath.repository.vip.VipRepository
import kotlinx.coroutines.launch

/**
 * Receives WeChat's pay result. WeChat's answer only reports: the order counts as paid only when
 * the backend's verify call says so. The outcome is left in paySucceed and error for the screen
 * that started the payment to read on resume; the activity always finishes.
 */
class WXPayEntryActivity : ComponentActivity(), IWXAPIEventHandler {

    private lateinit var mWxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWxApi = WXAPIFactory.createWXAPI(this, WXApiManager.WXEntry.APP_ID)
        mWxApi.handleIntent(intent, this)
        overridePendingTransition(0, 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mWxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null || resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish()
            return
        }
        Log.e(TAG, "errCode::" + resp.errCode)
        // The older version's pay screens take WeChat's answer from WXPayManager and then ask
        // their backend for the order.
        WXPayManager.setWXPaySuc(resp.errCode == BaseResp.ErrCode.ERR_OK)
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            paySucceed = false
            error = resp.errStr ?: resp.errCode.toString()
            finish()
            return
        }
        lifecycleScope.launch {
            val paid = try {
                val result = VipRepository.checkPayResult(order.orderId)
                result.isSuccess() && result.data == true
            } catch (e: Exception) {
                Log.e(TAG, "verify::" + e.message)
                false
            }
            // An order the backend does not confirm goes down the failure path, where the
            // backend is asked once more.
            paySucceed = paid
            error = if (paid) "" else "支付结果未确认"
            finish()
        }
    }

    companion object {
        private const val TAG = "WXPayEntryActivity"

        /**
         * null: nothing pending; true: the backend confirmed the order; false: it did not.
         */
        @JvmStatic
        var paySucceed: Boolean? = null

        @JvmStatic
        var error: String? = ""

        /**
         * The order handed to WeChat, set before the pay request is sent.
         */
        @JvmStatic
        lateinit var order: Order
    }
}
