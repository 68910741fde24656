/*
 * Connects named calls from a JavaScript bridge on an H5 page to a native CommonNativeView. Each
 * @JsBridgeInterface function or getter builds a new BaseJsHandler. Its handle(message) logs under
 * TAG_H5, reads fields from the message through YDKMsgUtils with per-field defaults, and calls the
 * matching view method. The view is reached only through a WeakReference, so most handlers first
 * check that both the reference and its target are non-null, and otherwise drop the message
 * without replying. Replies go through view.response(message, json), usually with
 * JsonUtils.makeOkJsonObject(). Some handlers instead pass the message itself to the view, and
 * some send no reply at all.
 */
package com.youdao.youdaomath.web.ydk

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.jssdk.model.AjaxInfo
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Each exposed member is a factory for a fresh handler, not the handler itself, so nothing is
 * cached between bridge calls apart from the weak view reference.
 */
class CommonNativeApi(view: CommonNativeView) {
    /**
     * A weak reference, so the bridge does not keep the view alive; once the view is collected,
     * get() returns null and guarded handlers become no-ops. Declared nullable although init sets
     * it, which is why handlers test both levels.
     */
    var mWRView: WeakReference<CommonNativeView>? = null

    init {
        // Set once at construction from the only constructor argument.
        mWRView = WeakReference(view)
    }

    @JsBridgeInterface
    fun hideLoading(): BaseJsHandler =
        object : BaseJsHandler() {
            // Calls the view's hideTuringLoading but sends no reply, unlike the
            // showTuringLoading/hideTuringLoading bridge handlers further down, which only reply.
            override fun handle(message: Message) {
                Log.d(TAG_H5, "hideLoading: ")
                // Standard guard used by most handlers: skip the call entirely when the field is
                // null or the referenced view has been collected.
                if (mWRView != null && mWRView!!.get() != null) {
                    mWRView!!.get()!!.hideTuringLoading()
                }
            }
        }

    @JsBridgeInterface
    fun close(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "close: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // close and back both end in exitQues, so the page cannot tell them apart on
                    // the native side.
                    mWRView?.get()?.exitQues()
                }
            }
        }

    @JsBridgeInterface
    fun back(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "back: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    mWRView?.get()?.exitQues()
                }
            }
        }

    @JsBridgeInterface
    fun ajax(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "ajax: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    try {
                        // Parses the raw message data into AjaxInfo with a new Gson instance; the
                        // view gets both the parsed info and the original message so it can answer
                        // the request itself.
                        val info = Gson().fromJson(message.data, AjaxInfo::class.java)
                        mWRView?.get()?.handleAjaxRequest(message, info)
                    } catch (e: Exception) {
                        // A parse failure, or any exception thrown by handleAjaxRequest, is only
                        // printed; no error reply reaches the page.
                        e.printStackTrace()
                    }
                }
            }
        }

    @JsBridgeInterface
    fun finishInteract(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "finishInteract: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Missing fields default to 0, so a message without interactId or timeStamp
                    // still reaches finishInteract, as finishInteract(0, 0).
                    val interactId = YDKMsgUtils.optInt(message, "interactId", 0)
                    val timeStamp = YDKMsgUtils.optLong(message, "timeStamp", 0)
                    mWRView?.get()?.finishInteract(interactId, timeStamp)
                }
            }
        }

    @JsBridgeInterface
    fun webviewVisible(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "webviewVisible: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Replies at once only when the view is VISIBLE and getCanStartOnVisible() is
                    // true; for example, if it is visible but cannot start yet, the message is
                    // handed to setmMessage and no reply is sent here.
                    if (mWRView!!.get()!!.getVisibility() == View.VISIBLE
                            && mWRView!!.get()!!.getCanStartOnVisible()) {
                        mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
                    } else {
                        mWRView!!.get()!!.setmMessage(message)
                    }
                }
            }
        }

    @JsBridgeInterface
    fun rlog(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "rlog : ")
                // Flattens every top-level entry of the message data into a string map; each value
                // goes through toString(), so nested values arrive as their serialized text rather
                // than as structures.
                val logMap: MutableMap<String, String?> = HashMap()
                for (entry in message.data.entrySet()) {
                    val k = entry.key
                    val v = entry.value.toString()
                    logMap[k] = v
                }
                // Unlike most handlers, this one uses safe calls instead of the guard, so a
                // missing view or a null context simply means nothing is logged and no reply is
                // sent.
                val context = mWRView?.get()?.getViewContext()
                context?.let { YDCommonLogManager.getInstance().logMap(it, logMap) }
            }
        }

    @JsBridgeInterface
    fun openWebview(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "openWebview: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // The url may be null when the page omits it; the three flags default to
                    // false.
                    val url = YDKMsgUtils.optString(
                            message, "url", null)
                    val isNewWindow = YDKMsgUtils.optBoolean(
                            message, "isNewWindow", false)
                    val isNeedLoading = YDKMsgUtils
                            .optBoolean(message, "isNeedLoading", false)
                    val isPortrait = YDKMsgUtils
                            .optBoolean(message, "isPortrait", false)
                    // Only fields the page actually supplied are put into intentMap, so the
                    // receiver can tell "absent" from "empty".
                    val intentMap: HashMap<String, String?> = HashMap()
                    // The message's fileUrl value is stored under FILE_URL_KEY, which has the same
                    // text, so the key passes through unchanged.
                    val theme = YDKMsgUtils.optString(message, "fileUrl", null)
                    if (theme != null) {
                        intentMap[FILE_URL_KEY] = theme
                    }
                    val title = YDKMsgUtils.optString(message, "title", null)
                    if (title != null) {
                        intentMap[TITLE_KEY] = title
                    }
                    // The flag is carried as the string "true" only when set; a false or missing
                    // flag leaves the key out of intentMap entirely.
                    if (YDKMsgUtils.optBoolean(message, USE_COURSE_WEB, false)) {
                        intentMap[USE_COURSE_WEB] = "true"
                    }
                    // The message is stored on the view before the new page is opened, and this
                    // handler sends no reply of its own.
                    mWRView!!.get()?.setmMessage(message)
                    mWRView!!.get()?.openNewWeb(url, isNewWindow, isNeedLoading, isPortrait, intentMap)
                }
            }
        }

    @JsBridgeInterface
    fun jumpTuringHome(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "jumpTuringHome: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // courseId may be null; the ok reply is sent right after jumpTuringHome
                    // returns, whatever the view did with the id.
                    val courseId = YDKMsgUtils
                            .optString(message, "courseId", null)
                    mWRView!!.get()?.jumpTuringHome(courseId)
                    mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
                }
            }
        }

    @JsBridgeInterface
    fun showTuringLoading(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                // Only replies ok; the view's loading state is not touched here (hideLoading above
                // is the handler that hides it).
                Log.d(TAG_H5, "showTuringLoading: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
                }
            }
        }

    @JsBridgeInterface
    fun hideTuringLoading(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                // Same as showTuringLoading: an ok reply with no view call.
                Log.d(TAG_H5, "hideTuringLoading: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
                }
            }
        }

    @JsBridgeInterface
    fun recordInit(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "recordInit: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // The message is passed on so the view answers the recording request itself;
                    // no reply is sent here.
                    mWRView!!.get()!!.recordInit(message)
                }
            }
        }

    @JsBridgeInterface
    fun recordStart(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "recordStart: ")
                if (mWRView != null && mWRView!!.get() != null) {
                    mWRView!!.get()!!.recordStart(message)
                }
            }
        }

    @JsBridgeInterface
    fun recordStop(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "recordStop : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    mWRView!!.get()!!.recordStop(message)
                }
            }
        }

    @JsBridgeInterface
    fun finishSlice(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "finishSlice : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Each dialog text falls back to a fixed Chinese string when the page omits
                    // it, so the view always receives four non-null texts.
                    val title = YDKMsgUtils.optString(message, "title", "恭喜你，完成挑战")
                    val content = YDKMsgUtils.optString(message, "content", "太棒啦！继续向前闯关吧～")
                    val okText = YDKMsgUtils.optString(message, "okText", "继续学习")
                    val cancelText = YDKMsgUtils.optString(message, "cancelText", "留在本关")
                    mWRView!!.get()!!.finishSlice(message, title, content, okText, cancelText)
                }
            }
        }

    @JsBridgeInterface
    fun toNextSlice(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "toNextSlice : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Fire-and-forget: no reply is sent to the page.
                    mWRView!!.get()!!.toNextSlice()
                }
            }
        }

    @JsBridgeInterface
    fun showSliceList(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "showSliceList : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Also fire-and-forget; no data is read from the message.
                    mWRView!!.get()!!.showSliceList()
                }
            }
        }

    @JsBridgeInterface
    fun ydkLoaded(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "ydkLoaded : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Both flags default to false when missing; the view is updated before the ok
                    // reply is sent, so the page's callback runs after the state change.
                    val hideBackButton = YDKMsgUtils.optBoolean(message, "hideBackButton", false)
                    val blockEyeProtection = YDKMsgUtils.optBoolean(message, "blockEyeProtection", false)
                    mWRView!!.get()!!.setYdkLoaded(hideBackButton, blockEyeProtection)
                    mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
                }
            }
        }

    @JsBridgeInterface
    fun showCommonDialog(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "showCommonDialog : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Title and content fall back to empty strings, but the button texts stay null
                    // when absent; confirmType defaults to "normal".
                    val title = YDKMsgUtils.optString(message, "title", "")
                    val content = YDKMsgUtils.optString(message, "content", "")
                    val okText = YDKMsgUtils.optString(message, "confirmText", null)
                    val cancelText = YDKMsgUtils.optString(message, "cancelText", null)
                    val type = YDKMsgUtils.optString(message, "confirmType", "normal")
                    mWRView!!.get()!!.showConfirmPop(message, title, content, okText, cancelText, type)
                }
            }
        }

    @JsBridgeInterface
    fun confirm(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "confirm : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // A second entry point to the same dialog that uses other field names (msg,
                    // desc, ok, cancel), gives the buttons Chinese defaults and fixes the type to
                    // "jpk".
                    val title = YDKMsgUtils.optString(message, "msg", "")
                    val content = YDKMsgUtils.optString(message, "desc", "")
                    val okText = YDKMsgUtils.optString(message, "ok", "确定")
                    val cancelText = YDKMsgUtils.optString(message, "cancel", "取消")
                    mWRView!!.get()!!.showConfirmPop(message, title, content, okText, cancelText, "jpk")
                }
            }
        }

    @get:JsBridgeInterface
    val loginStatus: BaseJsHandler
        get() = object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "getLoginStatus : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    val jsonObject = JsonUtils.makeOkJsonObject()
                    // status is 1 when YDAccountInfoManager reports a login and 0 otherwise, added
                    // to the ok object together with code 1000 and an empty errMsg.
                    jsonObject.addProperty("status", if (YDAccountInfoManager.getInstance().isLogin) 1 else 0)
                    jsonObject.addProperty("code", 1000)
                    jsonObject.addProperty("errMsg", "")
                    mWRView!!.get()!!.response(message, jsonObject)
                }
            }
        }

    @JsBridgeInterface
    fun showMultiLoginAlert(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "showMultiLoginAlert  : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // The alert is shown first, then the ok reply is sent at once, without waiting
                    // for the user's choice.
                    mWRView!!.get()!!.showMultiLoginAlert()
                    mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
                }
            }
        }

    @JsBridgeInterface
    fun showParentVerificationDialog(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "showParentVerificationDialog  : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    mWRView!!.get()!!.showParentVerificationDialog(message)
                }
            }
        }

    @JsBridgeInterface
    fun requestMobilePay(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "requestMobilePay  : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // goodId is read as orderId with -1 when missing, salePrice defaults to 0.0,
                    // and address stays null when absent; the view replies through the passed
                    // message.
                    val orderId = YDKMsgUtils.optInt(message, "goodId", -1);
                    val title = YDKMsgUtils.optString(message, "goodsName", "");
                    val cost = YDKMsgUtils.optDouble(message, "salePrice", 0.0);
                    val addressInfo = YDKMsgUtils.optJsonObject(message, "address", null);
                    mWRView!!.get()!!.requestMobilePay(message, addressInfo, orderId, title, cost)
                }
            }
        }

    @JsBridgeInterface
    fun requestShare(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "requestShare  : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // fileUrl may be null while text falls back to an empty string.
                    val url = YDKMsgUtils.optString(message, "fileUrl", null);
                    val text = YDKMsgUtils.optString(message, "text", "");
                    mWRView!!.get()!!.requestShare(message, url, text)
                }
            }
        }

    @JsBridgeInterface
    fun setTitle(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "setTitle  : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Prefers "text" and falls back to "title": {"text":"B","title":"A"} gives
                    // "B", {"title":"A"} gives "A", and neither gives null.
                    val textOld = YDKMsgUtils.optString(message, "text", null);
                    val text = textOld ?: YDKMsgUtils.optString(message, "title", null)
                    mWRView!!.get()!!.setTitle(message, text)
                }
            }
        }

    @JsBridgeInterface
    fun setDownloadInfo(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "setDownloadInfo  : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // The url may be null when fileUrl is missing; the view gets the message to
                    // reply with.
                    val url = YDKMsgUtils.optString(message, "fileUrl", null);
                    mWRView!!.get()!!.setDownloadInfo(message, url)
                }
            }
        }

    @JsBridgeInterface
    fun dismiss(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "dismiss  : ")
                // Only acknowledges with the ok object; nothing else happens on the native side.
                mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
            }
        }

    @JsBridgeInterface
    fun hideAnswerCardEntry(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "hideAnswerCardEntry  : ")
                // Acknowledges only; no native state changes.
                mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
            }
        }

    @JsBridgeInterface
    fun showAnswerCardEntry(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "showAnswerCardEntry  : ")
                // Acknowledges only, same as hideAnswerCardEntry.
                mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
            }
        }

    @get:JsBridgeInterface
    val clientInfo: BaseJsHandler
        get() = object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "getClientInfo  : ")
                mWRView!!.get()!!.response(message, JsonUtils.makeOkJsonObject())
            }
        }

    @JsBridgeInterface
    fun showPaySuccessDialog(): BaseJsHandler =
        object : BaseJsHandler() {
            override fun handle(message: Message) {
                Log.d(TAG_H5, "showPaySuccessDialog  : ")
                if (mWRView != null && mWRView!!.get() != null) {
                    // Passes the message so the view owns the reply.
                    mWRView!!.get()!!.showPaySuccessDialog(message)
                }
            }
        }

    companion object {
        /**
         * Log tag shared by every handler.
         */
        val TAG_H5 = "TAG_H5"
        /**
         * Key in intentMap for the file URL forwarded to openNewWeb.
         */
        const val FILE_URL_KEY = "fileUrl"
        const val TITLE_KEY = "title"
        /**
         * Used both as the message field that is read and as the intentMap key that is written.
         */
        const val USE_COURSE_WEB = "useCourseWeb"
    }
}
