/*
 * Checks that the older login dialog's WeChat button ends in a failure toast on a device without
 * WeChat. The home is opened through OldHost, the personal center entry opens the login dialog,
 * and the test polls for the toast text. setUp starts the backend and then the privacy-dependent
 * setup, and tearDown logs out and stops the backend.
 */
package com.youdao.youdaomath.view

import android.view.View
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.application.MathApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The older login dialog's WeChat button, on a device without WeChat: the login fails. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldLoginTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = OldHost.start()
        MathApplication.instance.initPrivacyRelated(null) // as the app does on the consent OldHost gives
    }

    @After
    fun tearDown() = OldHost.stop(backend)

    @Test
    fun weChatLoginWithoutWeChatFails() {
        val home = OldHost.openHome()
        // Each tap is preceded by a reset, since both taps fall within the listener's 500 ms
        // window.
        OldHost.resetClickTime()
        home.findViewById<View>(R.id.rl_personal_center).performClick()
        ShadowLooper.idleMainLooper()
        // single fails if the tap showed no login dialog or more than one.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        OldHost.resetClickTime()
        dialog.requireView().findViewById<View>(R.id.ll_btn_login_wx).performClick()
        // The failure is reported asynchronously, so the test polls the latest toast's text.
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "登录失败" })
    }
}
