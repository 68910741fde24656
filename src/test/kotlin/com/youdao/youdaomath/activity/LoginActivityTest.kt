/*
 * Drives the login screen the way a user would. It opens the screen through the ARouter route,
 * types the phone, requests a code, ticks the checkbox, and taps the action button three times:
 * with a wrong code, a too-short one, and the code BackendServer recorded. Toasts and the dialog
 * shadow show each refusal. The last tap must finish the screen, log in both the account manager
 * and userInfo, and the repository's getUser must return the same nickname. tearDown logs out and
 * removes all WebView cookies.
 */
package com.youdao.youdaomath.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import android.webkit.CookieManager
import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.youdaomath.common.RouterMap
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.ydaccount.login.YDLoginManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Phone login with an SMS code from the login screen the app's route opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class LoginActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        app.logout()
        CookieManager.getInstance().removeAllCookies(null)
    }

    @Test
    fun smsCodeRefusesAWrongCodeAndTheRightOneLogsTheUserIn() {
        SpUserInfoUtils.setAgreePrivacy(true)
        val backend = AppHost.startBackend()
        try {
            // The app's route (IntentManager.startLoginActivity), given this test's application.
            ARouter.getInstance().build(RouterMap.LoginActivity).navigation(app)
            // The route may start the activity at once or post it, so this first read can be null
            // and the wait below keeps polling.
            var intent = shadowOf(app).nextStartedActivity
            assertTrue(AppHost.waitUntil { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null })
            assertEquals(LoginActivity::class.java.name, intent.component!!.className)
            val screen = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            // waitUntil { true } drains the main looper once and returns, letting work posted
            // during setup run.
            AppHost.waitUntil { true }

            val phone = "13812345678"
            screen.findViewById<EditText>(R.id.tv_phone_num).setText(phone)
            screen.findViewById<View>(R.id.tv_verification_code).performClick()
            // The backend records the code it sends for each phone, and the test reads the code
            // from there.
            assertTrue(AppHost.waitUntil { backend.smsCodeFor(phone) != null })
            val code = backend.smsCodeFor(phone)!!
            screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true

            // Changes every digit, with 9 wrapping to 0, so the wrong code differs in each place:
            // 4901 becomes 5012.
            val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
            screen.findViewById<EditText>(R.id.tv_phone_code).setText(wrong)
            AppHost.waitUntil { true }
            screen.findViewById<View>(R.id.action).performClick()
            // The toast the screen shows for a rejected code. The user stays logged out and the
            // screen stays open.
            assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码输入错误" })
            assertFalse(YDLoginManager.getInstance(app).isLogin)
            assertFalse(screen.isFinishing)

            screen.findViewById<EditText>(R.id.tv_phone_code).setText("12") // no code at all: refused before sending
            AppHost.waitUntil { true }
            screen.findViewById<View>(R.id.action).performClick()
            AppHost.waitUntil { true }
            // Refused before any request is sent, with a different toast than the wrong code got.
            assertEquals("请输入有效的验证码", ShadowToast.getTextOfLatestToast())
            assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing)

            screen.findViewById<EditText>(R.id.tv_phone_code).setText(code)
            AppHost.waitUntil { true }
            screen.findViewById<View>(R.id.action).performClick()
            // Success finishes the screen.
            assertTrue(AppHost.waitUntil { screen.isFinishing })
            assertTrue(YDLoginManager.getInstance(app).isLogin)
            assertTrue(userInfo.isLoggedIn)
            // Asks the backend for the user with the session just made. Code "0" and a userId show
            // the login is accepted by the server, and the nickname matches the one stored in
            // userInfo.
            val served = runBlocking { UserInfoRepository.getUser() }
            assertEquals("0", served.code())
            assertNotNull(served.data!!.userId)
            assertEquals(served.data!!.nickname, userInfo.nickname)
        } finally {
            backend.stop()
        }
    }
}
