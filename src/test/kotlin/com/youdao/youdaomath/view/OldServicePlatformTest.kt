/*
 * Checks that the service platform shows the VIP contact only to a VIP. A first visit from the
 * home finds the VIP QR code invisible. The test then makes the user a VIP by ordering product 101
 * through WeChatPayViewModel's QR-code path and having the backend mark that order paid. A second
 * visit shows the QR code and loads the contact's WeChat name, and the copy dialog puts the
 * contact's id on the clipboard.
 */
package com.youdao.youdaomath.view

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The service platform from the home: the VIPs' service contact for a VIP only, copied to the clipboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land") // a pad: it pays VIP by QR code without WeChat
class OldServicePlatformTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = OldHost.start()
        OldHost.logIn(backend)
    }

    @After
    fun tearDown() = OldHost.stop(backend)

    @Test
    fun vipServiceContactIsForAVip() {
        val before = OldHost.tap(OldHost.openHome(), R.id.btn_service_platform)
        // Before any purchase the VIP QR code is present but INVISIBLE.
        assertTrue(AppHost.waitUntil { before.findViewById<View>(R.id.iv_wx_vip_qr_code).visibility == View.INVISIBLE })

        val pay = WeChatPayViewModel() // a VIP bought by QR code and paid (the test marks it paid)
        pay.requestPay(101)
        // The QR-code order reaches the flow only after the backend answers the request.
        assertTrue(AppHost.waitUntil { pay.qrCodeOrderFlow.value != null })
        // The test fails unless the backend marks that order as paid.
        assertTrue(backend.markPaid(pay.qrCodeOrderFlow.value!!.orderId))

        // A new home and platform are opened so that the platform reads the user's new VIP state.
        val platform = OldHost.tap(OldHost.openHome(), R.id.btn_service_platform) as FragmentActivity
        // mVipWXName is private, so reflection reads it to tell when the contact's name has
        // loaded.
        val name = ServicePlatformActivity::class.java.getDeclaredField("mVipWXName").apply { isAccessible = true }
        assertTrue(AppHost.waitUntil { platform.findViewById<View>(R.id.iv_wx_vip_qr_code).visibility == View.VISIBLE && name.get(platform) != null })
        // Resets the shared click time so the copy tap is not judged against an earlier tap.
        OldHost.resetClickTime()
        platform.findViewById<View>(R.id.tv_btn_copy_vip_qr_code).performClick()
        var dialog: View? = null
        // The dialog fragment may be added later than the click, so it is looked up on every poll
        // and kept for the checks below.
        assertTrue(AppHost.waitUntil {
            dialog = platform.supportFragmentManager.fragments.filterIsInstance<CopyServicePlatformOrCodeDialogFragment>().firstOrNull()?.view
            dialog?.findViewById<TextView>(R.id.tv_title)?.text == "已复制“数学VIP小助手”微信号"
        })
        val copy = dialog!!.findViewById<View>(R.id.tv_btn_copy)
        assertTrue("the copy button shows", copy.isShown)
        tap(copy)
        // The clipboard holds the contact's WeChat id, not the name shown in the title.
        assertEquals("math_vip_helper", platform.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text)
    }
}
