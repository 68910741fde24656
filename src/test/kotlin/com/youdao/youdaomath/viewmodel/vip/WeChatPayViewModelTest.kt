/*
 * Logs a phone in through the account library and then the app's user/login, then checks WeChat
 * VIP payment by QR order against the local backend. The test requests an order, starts
 * checkQrPayResult in the background and confirms that it keeps waiting while the backend reports
 * the order unpaid and the user is not VIP. Once the backend marks the order paid, the pending
 * check must finish with true and the refreshed user must be VIP.
 */
package com.youdao.youdaomath.viewmodel.vip

import android.app.Activity
import backend.BackendServer
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.youdao.ydaccount.internet.LoginException
import com.youdao.ydaccount.login.Params
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.common.app.refreshUserInfo
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.repository.main.MainRepository
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.youdaomath.repository.vip.VipRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Logs the phone in as the login screen does (SMS code from the stand-in, then user/login). */
internal fun loginTo(backend: BackendServer, phone: String) {
    // Clears the static instances through reflection so each login rebuilds them for this activity
    // instead of reusing ones from an earlier test.
    for ((cls, field) in listOf(YDLoginManager::class.java to "sInstance", YDUserManager::class.java to "sInstance", PhoneLogin::class.java to "sContext")) {
        cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    // A bare started activity is enough as the Context the login calls take.
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The callback ignores the result; success is judged by the backend holding a code for this
    // phone.
    PhoneLogin.requestValidateCode(phone, object : URSAPICallback {
        override fun onSuccess(api: URSAPI?, response: Any?, tag: Any?) {}
        override fun onError(api: URSAPI?, type: Int, code: Int, msg: String?, desc: Any?, tag: Any?) {}
    }, activity)
    assertTrue(AppHost.waitUntil { backend.smsCodeFor(phone) != null })
    // The login listener sets done on success; waitUntil polls it.
    var done = false
    YDLoginManager.getInstance(activity).login(activity, object : Params() {
        override fun getLoginType() = YDLoginManager.LoginType.PHONE
        override fun getUserName() = phone
        override fun getValidateCode() = backend.smsCodeFor(phone)
    }, object : YDLoginManager.LoginListener<String>() {
        override fun onSuccess(response: String?) { done = true }
        override fun onError(e: LoginException?) {}
        override fun onSSOComplete() {}
    })
    assertTrue(AppHost.waitUntil { done })
    // The app's own user/login must also answer "success" before userInfo can be relied on.
    assertEquals("success", runBlocking(Dispatchers.IO) { MainRepository.login() }.msg)
}

/** VIP purchase as the web VIP page starts it in CommonWebActivity: QR channel on a pad without WeChat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class WeChatPayViewModelTest {

    @Test
    fun anOrderStaysUnpaidUntilTheBackendMarksItPaidThenTheUserIsVip() {
        val backend = AppHost.startBackend()
        try {
            loginTo(backend, "13800000011")
            val pay = WeChatPayViewModel()
            pay.requestPay(101)
            assertTrue(AppHost.waitUntil { pay.qrCodeOrderFlow.value != null })
            val orderId = pay.qrCodeOrderFlow.value!!.orderId

            // Runs in GlobalScope so the check keeps polling while the test asserts that it has
            // not finished; the 3 s sleep gives it time to see unpaid answers.
            val check = GlobalScope.async { pay.checkQrPayResult() }
            Thread.sleep(3000)
            assertFalse("an unpaid order is not reported paid", check.isCompleted)
            assertEquals(false, runBlocking(Dispatchers.IO) { VipRepository.checkPayResult(orderId) }.data)
            // Refreshes userInfo straight from the backend so isVip reflects the server.
            refreshUserInfo(runBlocking(Dispatchers.IO) { UserInfoRepository.getUser() }.data)
            assertFalse("an unpaid order gives no VIP", userInfo.vipInfo.isVip)

            assertTrue(backend.markPaid(orderId))
            // Once paid, the pending check must complete within 8 s.
            assertTrue(AppHost.waitUntil(8000) { check.isCompleted })
            assertTrue(runBlocking { check.await() })
            VipViewModel().refreshUserInfo()
            assertTrue(AppHost.waitUntil { userInfo.vipInfo.isVip })
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            backend.stop()
        }
    }
}
