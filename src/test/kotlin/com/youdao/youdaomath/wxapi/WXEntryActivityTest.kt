package com.youdao.youdaomath.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.youdao.note.login.LoginSdk
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** WeChat's callback screen, joined to the manifest: a share's answer is told to the user and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Before
    fun setUp() {
        // The consent sets the sign-in SDK up; the login dialog's WeChat login registers WeChat.
        SpUserInfoUtils.setAgreePrivacy(true)
        MathApplication.instance.initPrivacyRelated(null)
        LoginSdk.getInstance().register(5, WXApiManager.WXEntry.APP_ID, WXApiManager.WXEntry.APP_SECRET)
    }

    private fun answer(errCode: Int): WXEntryActivity {
        val callback = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        callback.onResp(SendMessageToWX.Resp().apply { this.errCode = errCode })
        return callback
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
