/*
 * Logs in through the real login screen and then ends that login twice: once by logout from the
 * settings' account tab, and once by deleting the account from the cancel page. Screens are opened
 * by ARouter routes and built from the intent the application recorded. open() turns that intent
 * back into a running activity. After each ending, both the login manager and the app's userInfo
 * must report the user as logged out. After deletion, the backend must also reject the session.
 */
package com.youdao.youdaomath.setting.fragment

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.LoginActivity
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import android.webkit.CookieManager
import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.youdaomath.common.RouterMap
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.fragment.AccountCancelFragment
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.ydaccount.login.YDLoginManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Logout and account deletion from the account tab of the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class AccountManagementFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        app.logout()
        // Cookies are cleared along with the login, so no session cookie is left for later tests.
        CookieManager.getInstance().removeAllCookies(null)
    }

    @Test
    fun logoutAndAccountDeletionEndTheLogin() {
        SpUserInfoUtils.setAgreePrivacy(true)
        val backend = AppHost.startBackend()
        try {
            logIn(backend)
            val settings = accountTab()
            settings.findViewById<View>(R.id.tv_btn_logout).performClick()
            // Logout acts only after its confirmation dialog is accepted.
            confirm()
            assertTrue(AppHost.waitUntil { settings.isFinishing })
            assertLoggedOut()

            logIn(backend)
            // The settings' deletion item opens the cancel page by this route (IntentManager).
            ARouter.getInstance().build("/main/SingleFragmentActivity")
                .withString(IntentConsts.FRAGMENT_NAME, AccountCancelFragment::class.java.name).navigation(app)
            val cancel = open()
            // Two seconds pass before each tap, so taps that follow each other are not taken for a
            // double tap.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            cancel.findViewById<View>(R.id.tv_btn_logout).performClick()
            // Without the accept box ticked, deletion shows this toast and the user stays logged
            // in.
            assertEquals("请先同意并接受注销须知", ShadowToast.getTextOfLatestToast())
            assertTrue(YDLoginManager.getInstance(app).isLogin)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            // Ticking the box is enough for the second tap to reach the confirmation dialog.
            cancel.findViewById<CheckBox>(R.id.cb_accept).isChecked = true
            cancel.findViewById<View>(R.id.tv_btn_logout).performClick()
            confirm()
            assertTrue(AppHost.waitUntil { cancel.isFinishing })
            assertLoggedOut()
            // The deleted account's session is gone on the backend too.
            assertEquals("1401", runBlocking { UserInfoRepository.getUser() }.code())
        } finally {
            backend.stop()
        }
    }

    private fun assertLoggedOut() {
        assertFalse(YDLoginManager.getInstance(app).isLogin)
        assertFalse(userInfo.isLoggedIn)
    }

    /**
     * Always acts on the most recently shown dialog, so it must be called right after the action
     * that opens the dialog.
     */
    private fun confirm() {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_button_positive).performClick()
    }

    /** The activity started last. ARouter keeps the application of its first start, so routes are given this test's. */
    private fun open(): Activity {
        // An intent that is already recorded is used at once. Otherwise the wait polls, and once
        // the intent is found the `?:` keeps it from being replaced.
        var intent = shadowOf(app).nextStartedActivity
        assertTrue(AppHost.waitUntil { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null })
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        // The always-true wait after setup serves as a single settling pass before the screen is
        // used.
        return Robolectric.buildActivity(type, intent).setup().get().also { AppHost.waitUntil { true } }
    }

    private fun accountTab(): Activity {
        ARouter.getInstance().build("/main/SettingActivity").navigation(app)
        val settings = open()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        (settings.findViewById<ViewGroup>(R.id.ll_board).getChildAt(1)).performClick()
        AppHost.waitUntil { true }
        return settings
    }

    /**
     * Logs in with a phone number and the code the backend issued for it. It returns only once the
     * login screen is finishing and userInfo reports a login.
     */
    private fun logIn(backend: BackendServer) {
        ARouter.getInstance().build(RouterMap.LoginActivity).navigation(app)
        val screen = open() as LoginActivity
        val phone = "13812345678"
        screen.findViewById<EditText>(R.id.tv_phone_num).setText(phone)
        screen.findViewById<View>(R.id.tv_verification_code).performClick()
        // The code is read from the backend, so the test waits until one has been issued for this
        // number.
        assertTrue(AppHost.waitUntil { backend.smsCodeFor(phone) != null })
        // The agreement box is ticked before the code is entered and the action is tapped.
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        screen.findViewById<EditText>(R.id.tv_phone_code).setText(backend.smsCodeFor(phone))
        AppHost.waitUntil { true }
        screen.findViewById<View>(R.id.action).performClick()
        assertTrue(AppHost.waitUntil { screen.isFinishing && userInfo.isLoggedIn })
    }
}
