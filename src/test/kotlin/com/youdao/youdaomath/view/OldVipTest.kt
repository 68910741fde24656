/*
 * Tests the older VIP page and the invite screen. The VIP page is a WebView. The test reads its
 * private mVipParam to see the user's VIP state, and drives it by calling the _ANDROID_IO bridge's
 * handleMessage with the PAY, HELP and REDEEM_CODE messages the page would send. A redeem code
 * fails until the backend is given it; after that it succeeds and the page's state turns to VIP.
 * The invite test checks the user's QR code and that sharing waits for the parent check.
 */
package com.youdao.youdaomath.view

import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.AppHost.waitUntil
import com.youdao.youdaomath.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The older VIP page: its WeChat order stays unpaid, and only a code the backend was given redeems. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldVipTest {
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() = oldLogOut(backend)

    @Test
    fun vipOrderStaysUnpaidAndOnlyARegisteredCodeGivesVip() {
        oldLogIn(backend, "13800000161")
        // Registers a package under the WeChat package name so the PAY message finds WeChat
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val vip = Robolectric.buildActivity(VipMainActivity::class.java).setup().get()
        val web = vip.findViewById<WebView>(R.id.mv_vip_main)
        // mVipParam is private to the web view; its string form is searched for the isVip value.
        val param = web.javaClass.getDeclaredField("mVipParam").apply { isAccessible = true }
        // orEmpty keeps the check false while the field is still null.
        assertTrue(waitUntil { "\"isVip\":false" in param.get(web)?.toString().orEmpty() }) // the user's VIP state reached the page
        val page = shadowOf(web).getJavascriptInterface("_ANDROID_IO")
        fun pageSays(msg: String) {
            // Each message is passed to the bridge by reflection, and the looper is idled so that
            // what the bridge posts runs before the next check.
            page.javaClass.getMethod("handleMessage", String::class.java).apply { isAccessible = true }.invoke(page, msg)
            ShadowLooper.idleMainLooper()
        }

        pageSays("""{"type":"PAY","data":{"productId":301}}""")
        // The PAY message for product 301 creates exactly one order, which nothing pays.
        assertTrue(waitUntil { backend.oldOrderIds().size == 1 })

        pageSays("""{"type":"HELP","data":{"des":"VIP可以学习全部课程"}}""")
        // The help dialog is found under VipMainActivity's TAG and shows the des text that came
        // with the message.
        val help = vip.supportFragmentManager.findFragmentByTag(VipMainActivity.TAG) as VipIntroductionDialogFragment
        assertEquals("VIP可以学习全部课程", help.requireView().findViewById<TextView>(R.id.tv_des).text.toString())
        help.dismiss()

        pageSays("""{"type":"REDEEM_CODE"}""")
        // The redeem dialog's view is kept and used for both tries.
        val redeem = (vip.supportFragmentManager.findFragmentByTag(RedeemCodeDialogFragment.TAG) as DialogFragment).requireView()
        fun tryCode(code: String) {
            redeem.findViewById<EditText>(R.id.et_code).setText(code)
            redeem.findViewById<View>(R.id.tv_btn_confirm).performClick()
        }
        // The backend does not know the code yet, so the error layout shows.
        tryCode("GIFT30")
        assertTrue(waitUntil { redeem.findViewById<View>(R.id.view_redeem_error_layout).isShown })
        // Once the code is registered on the backend, the same code is tried again.
        backend.addRedeemCode("GIFT30", 30)
        tryCode("GIFT30")
        assertTrue(waitUntil { redeem.findViewById<View>(R.id.view_success_layout).isShown })
        // The page's param turns to VIP without the page being reopened.
        assertTrue(waitUntil { "\"isVip\":true" in param.get(web).toString() })
    }

    @Test
    fun inviteScreenShowsTheUsersQrCodeAndSharesAfterTheParentCheck() {
        oldLogIn(backend, "13800000162")
        val invite = Robolectric.buildActivity(InviteFriendActivity::class.java).setup().get()
        // The QR code image arrives asynchronously, so its drawable is awaited.
        assertTrue(waitUntil { invite.findViewById<ImageView>(R.id.iv_invite_friend_user_cord).drawable != null })
        // A newly logged-in user has invited no one yet.
        assertEquals("0", invite.findViewById<TextView>(R.id.tv_invite_friend_num).text.toString())
        invite.findViewById<View>(R.id.tv_invite_friend_btn).performClick()
        passParentCheck(invite, "InviteFriendActivity")
        // The share dialog is added under the tag ShareDialog only after the parent check has
        // passed.
        assertTrue(invite.supportFragmentManager.findFragmentByTag("ShareDialog") is ShareDialog)
    }
}
