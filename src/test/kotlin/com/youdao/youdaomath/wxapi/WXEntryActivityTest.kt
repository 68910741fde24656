package com.youdao.youdaomath.wxapi

import android.app.Activity
import android.content.pm.PackageInfo
import backend.BackendServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.youdao.note.login.LoginResultListener
import com.youdao.note.login.data.LoginError
import com.youdao.note.login.data.LoginResult
import com.youdao.note.login.logic.WXLoginLogic
import com.youdao.youdaomath.AppHost
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.youdao.note.login.LoginSdk
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** WeChat's callback screen, joined to the manifest: a share's answer is told to the user and the screen closes; a login's code logs in. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Before
    fun setUp() {
        // The consent sets the sign-in SDK up; the login dialog's WeChat login registers WeChat.
        SpUserInfoUtils.setAgreePrivacy(true)
        MathApplication.instance.initPrivacyRelated(null)
        LoginSdk.getInstance().register(5, WXApiManager.WXEntry.APP_ID, WXApiManager.WXEntry.APP_SECRET)
    }

    private fun answer(errCode: Int) = answer(SendMessageToWX.Resp().apply { this.errCode = errCode })

    private fun answer(resp: BaseResp): WXEntryActivity {
        val callback = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        callback.onResp(resp)
        return callback
    }

    @Test
    fun aLoginAnswerWithACodeLogsInAtTheAccountServer() {
        val backend = BackendServer().start()
        val host = WXLoginLogic.API_HOST
        try {
            // The settings that point WeChat's API and the sign-in SDK's account server at the stand-in.
            WXLoginLogic.API_HOST = backend.baseUrl()
            LoginSdk.getInstance().configurationData.host = backend.baseUrl().removePrefix("http://")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
            val results = ArrayList<Any>()
            LoginSdk.getInstance().registerListener(object : LoginResultListener {
                override fun onSucceed(result: LoginResult) { results.add(result) }
                override fun onFailed(error: LoginError) { results.add(error) }
            })
            // As the older login dialog's WeChat button does; WeChat then answers this screen.
            LoginSdk.getInstance().ssoLogin(Robolectric.buildActivity(Activity::class.java).setup().get(), 5)
            assertTrue(answer(SendAuth.Resp().apply { code = "never-issued" }).isFinishing)
            assertTrue(AppHost.waitUntil { results.isNotEmpty() })
            assertTrue(results.removeAt(0) is LoginError)

            answer(SendAuth.Resp().apply { code = backend.weChatCode("wx-open-1") })
            // The SDK tries https first, which the stand-in does not speak, then its plain-http login.
            assertTrue(AppHost.waitUntil(30_000) { results.isNotEmpty() })
            val login = results[0] as LoginResult
            assertEquals("wx-open-1", login.openId)
            assertTrue(login.userId.isNotEmpty() && login.yNotePC.isNotEmpty())
            assertTrue(login.cookies.any { it.startsWith("K12_SESS=") })
        } finally {
            WXLoginLogic.API_HOST = host
            LoginSdk.getInstance().destroy()
            backend.stop()
        }
    }

    @Test
    fun aShareAnswerIsToldAndTheScreenCloses() {
        var shared = 0
        WXShareManager.addWXShareCallback { shared++ }
        assertTrue(answer(BaseResp.ErrCode.ERR_OK).isFinishing)
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, shared)

        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing)
        assertEquals("a cancelled share counts as failed", "分享失败", ShadowToast.getTextOfLatestToast())
        assertEquals(1, shared)
        WXShareManager.removeWXShareCallback()
    }
}
