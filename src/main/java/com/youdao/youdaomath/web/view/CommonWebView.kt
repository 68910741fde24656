/*
 * Acts as the native side of a JS bridge: the page's calls arrive through the overridden
 * callbacks. Most are forwarded to the hosting screen via outActivity, to mYdkManager to reply to
 * the page, or to mHandlerCallback for ajax requests. Calls that open screens, show dialogs or
 * reach the host are wrapped in post, so they run later on the view's message queue rather than
 * inside the bridge call. isYdkReady is cleared when an http or file URL starts loading and set
 * again when the page calls setYdkLoaded. Several callbacks are empty or return fixed values.
 */
package com.youdao.youdaomath.web.view

import android.content.Context
import android.util.AttributeSet

import com.google.gson.JsonObject
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.model.AjaxInfo
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog

import java.io.Serializable

open class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseWebView(context, attrs, defStyleAttr) {

    override var loadUrl: String? = null
    /**
     * False from the start of each load whose URL begins with "http" (which covers https) or
     * "file" until the page calls setYdkLoaded; other URLs leave it unchanged.
     */
    var isYdkReady: Boolean = false
    /**
     * Taken from the page's setYdkLoaded call and not reset by loadUrl, so it keeps the last
     * page's value until the next ready call.
     */
    var blockEyeProtection: Boolean = false

    override fun loadUrl(url: String) {
        if (url.startsWith("http") || url.startsWith("file")) {
            isYdkReady = false
        }
        super.loadUrl(url)
    }

    override val jsInterface: JSInterface
        get() = JSInterface()

    override fun exitQues() {
        outActivity?.exitQues()
    }

    override fun response(message: Message?, jsonObject: JsonObject?) {
        mYdkManager?.response(message, jsonObject)
    }

    override fun getViewContext(): Context {
        return mContext
    }

    /**
     * web跳转至新的页面
     */
    override fun openNewWeb(url: String?, isNewWindow: Boolean, isNeedLoading: Boolean, isPortrait: Boolean, extMap: Serializable) {
        // A new window starts a separate activity through IntentManager, passing !isPortrait for
        // the orientation flag; otherwise this same view loads the URL, which also clears
        // isYdkReady for http or file URLs.
        if (isNewWindow) {
            post {
                IntentManager.startSimpleWebViewActivity(
                    url,
                    null,
                    false,
                    isNeedLoading,
                    !isPortrait,
                    false,
                    mContext,
                    extMap
                )
            }
        } else {
            post {
                // A null url is ignored, so nothing loads.
                url?.let { loadUrl(it) }
            }
        }
    }


    override fun requestMobilePay(message: Message, address: JsonObject?, goodId: Int, goodsName: String, salePrice: Double) {
        post {
            outActivity?.apply {
                requestMobilePay(message, address, goodId, goodsName, salePrice)
            }
        }
    }

    override fun showPaySuccessDialog(message: Message?) {
        post {
            outActivity?.apply {
                showPaySuccessDialog(message)
            }
        }
    }

    override fun handleAjaxRequest(message: Message?, ajaxInfo: AjaxInfo?) {
        mHandlerCallback?.handleAjaxRequest(message, ajaxInfo)
    }

    override fun hideTuringLoading() {
        post {
            outActivity?.apply {
                onHideLoading()
            }
        }
    }

    override fun toNextSlice() {

    }

    override fun showSliceList() {

    }

    override fun jumpTuringHome(courseId: String?) {

    }

    override fun finishInteract(interactId: Int, timeStamp: Long) {
    }


    override fun showTuringLoading() {

    }

    override fun recordInit(message: Message?) {
    }

    override fun recordStart(message: Message?) {
    }

    override fun recordStop(message: Message?) {
    }

    override fun finishSlice(message: Message?, title: String?, content: String?, okText: String?, cancelText: String?) {
    }

    override fun setYdkLoaded(hideBackBtn: Boolean, blockEyeProtection: Boolean) {
        // The back button is only hidden on request; passing false never shows it again.
        if (hideBackBtn) outActivity?.hideBackBtn()

        isYdkReady = true
        // The this@ qualifier is needed because the parameter has the same name as the property.
        this@CommonWebView.blockEyeProtection = blockEyeProtection
    }

    override fun showConfirmPop(message: Message?, title: String?, content: String?, okText: String?, cancelText: String?, confirmType: String?) {
        post {
            try {
                // For "jpk" the dialog text is title followed by content, and the reply is wrapped
                // by makeOkJsonObject under "data". The positive button answers userResponse false
                // and the negative button answers true.
                if ("jpk" == confirmType) {
                    val dialog = CommonCheckDialog(mContext, title!! + content, cancelText, okText)

                    dialog.setPositiveButton {
                        val json = JsonObject()
                        val data = JsonObject()
                        data.addProperty("userResponse", false)
                        json.add("data", data)
                        mYdkManager?.response(message, JsonUtils.makeOkJsonObject(json))
                    }

                    dialog.setNegativeButton {
                        val json = JsonObject()
                        val data = JsonObject()
                        data.addProperty("userResponse", true)
                        json.add("data", data)

                        mYdkManager?.response(message, JsonUtils.makeOkJsonObject(json))
                    }

                    dialog.show()
                } else {
                    // For any other type only the title is shown, and the reply carries confirm 0
                    // for the positive button and 1 for the negative, with code 1000 and an empty
                    // errMsg.
                    val dialog = CommonCheckDialog(mContext, title!!, cancelText, okText)
                    dialog.setPositiveButton {
                        val json = JsonUtils.makeOkJsonObject()
                        json.addProperty("confirm", 0)
                        json.addProperty("code", 1000)
                        json.addProperty("errMsg", "")
                        response(message, json)
                    }
                    dialog.setNegativeButton {
                        val json = JsonUtils.makeOkJsonObject()
                        json.addProperty("confirm", 1)
                        json.addProperty("code", 1000)
                        json.addProperty("errMsg", "")
                        response(message, json)
                    }
                    dialog.show()
                }

            } catch (e: Exception) {
                // A null title makes the !! throw here; it is printed and reported to Bugly, and
                // the page gets no reply because response is never called.
                e.printStackTrace()
                CrashReport.postCatchedException(e)
            }
        }
    }

    override fun setmMessage(msg: Message?) {
    }

    override fun getmMessage(): Message? {
        // Always null, and setmMessage above drops its argument, so no message is kept.
        return null
    }

    override fun getCanStartOnVisible(): Boolean {
        return true
    }

    fun setCourseWeb() {
        isCourseWeb = true
    }

    /**
     * Replies to the pay request's message with goodId, payStatus, code 1000 and errMsg, which
     * defaults to an empty string.
     */
    open fun onPayResult(message: Message, goodId: Int, payStatus: Int, errMsg: String = "") {
        val json = JsonUtils.makeOkJsonObject()
        json.addProperty("goodId", goodId)
        json.addProperty("payStatus", payStatus)
        json.addProperty("code", 1000)
        json.addProperty("errMsg", errMsg)

        response(message, json)
    }
}
