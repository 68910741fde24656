/*
 * Declares the operations a native screen must provide when it hosts a web page driven through the
 * ydk jsbridge: replying to bridge messages, showing dialogs and loading, moving between slices,
 * recording, payment, sharing and navigation. Most methods receive the bridge Message that
 * triggered them, and response pairs such a Message with a JsonObject reply. setmMessage and
 * getmMessage form a setter and getter pair for one Message.
 */
package com.youdao.youdaomath.web.ydk

import android.content.Context
import com.google.gson.JsonObject
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.model.AjaxInfo
import java.io.Serializable

/**
 * interface 定义 ydk jsbridge 返回特定个别对应不能复用的接口（界面业务接口等）；
 */
interface CommonNativeView {
    fun getViewContext(): Context

    /**
     * Both arguments are nullable, so an implementation must cope with a missing message or a
     * missing reply body.
     */
    fun response(message: Message?, jsonObject: JsonObject?)

    fun showPaySuccessDialog(message: Message?)

    fun showParentVerificationDialog(message: Message?)

    fun toNextSlice()

    fun showSliceList()

    /**
     * url may be null, but extMap is non-null and must be Serializable; the three flags are all
     * required.
     */
    fun openNewWeb(url:String?,isNewWindow:Boolean,isNeedLoading:Boolean,isPortrait:Boolean,extMap: Serializable)

    fun exitQues()

    //图灵加载
    fun showTuringLoading()

    fun hideTuringLoading()

    fun jumpTuringHome(courseId: String?)

    fun showConfirmPop(message: Message?, title: String?, content: String?, okText: String?, cancelText: String?, confirmType: String?)

    /**
     * Setter half of the Message pair; getmMessage is the matching getter.
     */
    fun setmMessage(msg: Message?)

    fun getmMessage(): Message?

    fun handleAjaxRequest(message: Message?, ajaxInfo: AjaxInfo?)

    fun requestShare(message: Message?, fileUrl: String?, text: String?)

    fun setTitle(message: Message?, title: String?)

    fun setVisibility(visibility: Int)

    fun getVisibility(): Int

    fun getCanStartOnVisible(): Boolean

    /**
     * goodId and salePrice are primitives and need values; address may be null.
     */
    fun requestMobilePay(message: Message, address: JsonObject?, goodId: Int, goodsName: String, salePrice: Double)

    fun showMultiLoginAlert()

    fun setYdkLoaded(hideBackBtn: Boolean, blockEyeProtection: Boolean)

    fun setDownloadInfo(message: Message?, url: String)

    fun recordInit(message: Message?)

    fun recordStart(message: Message?)

    fun recordStop(message: Message?)

    /**
     * Identifies the finished interaction by an Int id and a Long timestamp, with no Message to
     * answer.
     */
    fun finishInteract(interactId: Int, timeStamp: Long)

    fun finishSlice(message: Message?,title: String?,content: String?, okText: String?, cancelText: String?)

    fun onActivityResume()
}
