/*
 * A Robolectric test of LoginActivity where one-key login is not shown: the code-login card is
 * visible and the one-key button is gone. A long press on the back button, with the static debug
 * flag set, switches to password login. The test then checks a wrong password and the right one
 * against a password stored on the backend. The debug flag, the login and the backend are all
 * undone in finally, because the flag is static and would otherwise carry into later tests.
 */
package com.youdao.youdaomath.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The login screen without one-key login (not available here) and the password login of debug builds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OtherLoginWaysTest {

    @Test
    fun theCodeCardShowsAndALongPressOpensThePasswordLoginThatTheAccountServerChecks() {
        SpUserInfoUtils.setAgreePrivacy(true)
        val backend = AppHost.startBackend()
        // The old flag value is kept so that finally can put it back.
        val debug = Constss.isDebug
        Constss.isDebug = true
        try {
            val phone = "13800000024"
            // The backend is given the account's password before the screen exists, so the login
            // request has something to check against.
            backend.setPassword(phone, "pass-2468")
            val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // The condition is already true, so this returns at its first check; the line only
            // runs whatever AppHost.waitUntil does before checking.
            AppHost.waitUntil { true }
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_card).visibility)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_one_key_login).visibility)

            // performLongClick returns true only if a long-click listener handled it. In password
            // mode the verification-code button is hidden.
            assertTrue(screen.findViewById<View>(R.id.btn_back).performLongClick())
            assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_verification_code).visibility)
            screen.findViewById<EditText>(R.id.tv_phone_num).setText(phone)
            // The checkbox is ticked before submitting, as the screen's login flow requires.
            screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
            // In password mode the code field takes the password, and a wrong one is tried first.
            screen.findViewById<EditText>(R.id.tv_phone_code).setText("pass-1357")
            AppHost.waitUntil { true }
            screen.findViewById<View>(R.id.action).performClick()
            // The backend rejects the password, so the screen shows its error toast and the login
            // manager stays logged out.
            assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "手机号或密码错误~" })
            assertFalse(YDLoginManager.getInstance(screen).isLogin)

            screen.findViewById<EditText>(R.id.tv_phone_code).setText("pass-2468")
            AppHost.waitUntil { true }
            screen.findViewById<View>(R.id.action).performClick()
            // Both conditions are needed: the screen closes and the app-level user info reports a
            // login.
            assertTrue(AppHost.waitUntil { screen.isFinishing && userInfo.isLoggedIn })
            assertTrue(YDLoginManager.getInstance(screen).isLogin)
        } finally {
            Constss.isDebug = debug
            RuntimeEnvironment.getApplication().logout()
            backend.stop()
        }
    }
}
