/*
 * Hosts a WebView taken from WebViewCachePool and puts it in a full-screen container. It also
 * answers the IWebActivity callbacks that the page makes, turning them into UI changes such as
 * closing, hiding the back button, setting the title, showing the download button and handling
 * back presses. readIntent copies the launch options from the intent into fields, and initView
 * reads mIsLandScape, extMap and mUrl to set the orientation, fill the header and load the page.
 * showLoadingView puts an overlay on the page, and hideLoadingView removes it when the page calls
 * onHideLoading or after 1500 ms, whichever comes first. The timestamps in the companion object
 * are shared by every instance, and hideLoadingView logs the gaps between them.
 */
package com.youdao.youdaomath.web

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonObject
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.BGMPlayer
import com.youdao.youdaomath.common.network.course.NetWorkHelper
import com.youdao.youdaomath.common.utils.AndroidBug5497Workaround
import com.youdao.youdaomath.common.utils.IEyeProtector
import com.youdao.youdaomath.common.utils.ILoadingDialog
import com.youdao.youdaomath.common.utils.ShareHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.ui.dialog.LoadingDialog
import com.youdao.youdaomath.ui.view.LoadingExerciseView
import com.youdao.youdaomath.web.databinding.ActivitySimpleBaseWebBinding
import com.youdao.youdaomath.web.util.WebViewCachePool
import com.youdao.youdaomath.web.view.CommonWebView
import com.youdao.youdaomath.web.view.IWebActivity

/**
 * 精简版本的Web显示类
 */
open class SimpleBaseWebActivity<VM : BaseViewModel, DB : ViewBinding> : BaseActivity<NoViewModel, ActivitySimpleBaseWebBinding>(), IWebActivity, IEyeProtector {

    /**
     * Null until initView takes a view from the pool; onDestroy destroys it. Every use goes
     * through a safe call, so callbacks that arrive before initView do nothing.
     */
    var mWebView: CommonWebView? = null                          // H5页面
    /**
     * Taken from the mUrl query string in normalLoadUrl and sent with the download click log; a
     * null value is logged as an empty string.
     */
    var quiz_id: String? = null
    var module_id: String? = null
    var mUrl: String? = null                                    // 加载的链接
    private var downloadUrl: String? = null                     // 下载地址
    /**
     * Launch extras; initView reads only the keys fileUrl, title and useCourseWeb.
     */
    var extMap: HashMap<String, String?>? = null                // 额外参数
    private var mLoadingView: LoadingExerciseView? = null       // 加载页
    var mIsLandScape: Boolean = false                           // 是否需要横屏
    var mIsUseBackStack: Boolean = false                        // 是否可以回退
    var mIsLesson: Boolean = false
    var mShowTitleBar: Boolean = false
    var mShowLoading: Boolean = false
    var mTitle: String? = null
    /**
     * True from showLoadingView until the overlay is removed, so the overlay is removed and
     * onLoadingViewHide runs once per show.
     */
    var mIsLoading: Boolean = false                             // 是否正在加载中
    var isJpkJsLoaded: Boolean = false                          // 是否从js回调 h5加载完成
    var blockBgm: Boolean = false                               // 是否阻止播放背景音乐

    var needRefreshOnResumeTag: Boolean = false                 // onResume后是否要刷新webview

    /**
     * Static, so a second web page overwrites the first one's values; in this class only time2 and
     * time5 are assigned.
     */
    companion object {
        var time1: Long = 0
        var time2: Long = 0
        var time3: Long = 0
        var time4: Long = 0
        var time5: Long = 0
    }

    /**
     * 控制内部js是否使用护眼模式
     * true 不使用
     */
    override fun getIsBlock(): Boolean {
        // A null WebView counts as not blocked, so eye protection stays on until a view exists and
        // sets blockEyeProtection.
        return this.mWebView?.blockEyeProtection == true
    }

    override fun layoutId(): Int {
        return R.layout.activity_simple_base_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置播放横竖屏
        requestedOrientation = if (mIsLandScape) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // 由于状态栏消失，会遮挡输入框
        AndroidBug5497Workaround.assistActivity(this)
        val context = this
        // The pooled view gets this activity as mContext so it can act on the current screen.
        mWebView = WebViewCachePool.acquireWebViewInternal(context)
        mWebView?.mContext = context

        mBinding.flWebContainer.addView(mWebView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        // With no extMap, setDownloadInfo and setTitle are not called here, and the header and
        // download button keep their layout defaults.
        extMap?.let {
            setDownloadInfo(it["fileUrl"])
            setTitle(it["title"])
            // Only the exact string "true" turns on course mode, which sets the WebView flag and
            // pauses the background music.
            if (it["useCourseWeb"] == "true") {
                setCourseWeb()
                blockBgm = true
                BGMPlayer.getInstance()?.pauseBGM()     // 播放H5时停止播放背景音乐
            }
        }
        normalLoadUrl()     // 普通链接

        // outActivity is set after the load starts, so anything that reads it during the first
        // load still sees the old value.
        mWebView?.outActivity = this
        mBinding.btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Sets loadUrl, runs initJs and then parses the query. For "p?quiz_id=7&module_id=3&x", params
     * becomes {quiz_id=7, module_id=3}; "x" is skipped because it splits into one part, and
     * "a=b=c" is skipped because it splits into three. Values are not URL-decoded, and a
     * "#fragment" stays on the last value.
     */
    private fun normalLoadUrl() {
        mUrl?.run {
            mWebView?.loadUrl = this
            mWebView?.initJs()
            time2 = System.currentTimeMillis()
            try {
                // If the URL has no "?", quiz_id and module_id keep their earlier values.
                if (this.contains("?")) {
                    val params: HashMap<String, String> = HashMap()
                    val cmds: List<String> = this.split("?")[1].split("&")
                    for (cmd in cmds) {
                        val cm: List<String> = cmd.split("=")
                        if (cm.size == 2) {
                            params[cm[0]] = cm[1]
                        }
                    }
                    quiz_id = params["quiz_id"]
                    module_id = params["module_id"]
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReport.postCatchedException(e)
            }
        }
    }

    /**
     * 如果启动时H5助手没有加载完要加载简易动画
     */
    fun showLoadingView(icon: String, defaultSrc: Int = 0, name: String?, level: Int = 1, bgSrc: Int = 0) {
        mIsLoading = true
        if (mLoadingView == null) {
            var iconIncludeHost: String? = null
            // A relative icon such as "a/b.png" becomes NetWorkHelper.URL_FILE_DOWNLOAD +
            // "a/b.png"; an icon starting with "http" is used as it is.
            if (icon?.isNotEmpty() == true) {
                // 非完整链接时拼接下载基地址
                val baseUrl = if (icon.startsWith("http")) {
                    ""
                } else {
                    NetWorkHelper.URL_FILE_DOWNLOAD
                }
                iconIncludeHost = "$baseUrl$icon"
            }

            mLoadingView = LoadingExerciseView(this, iconIncludeHost, defaultSrc, name, level, "即将进入",bgSrc)
        }

        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // Checking the parent stops a second addView from throwing when the overlay is already
        // attached.
        if (mLoadingView!!.parent == null) {
            mBinding.root.addView(mLoadingView, params)
        }
        val activity = this
        mBinding.root.postDelayed({
            activity.hideLoadingView()
        }, 1500)
    }

    /**
     * Can run twice for one show, from onHideLoading and from the delayed post. The second run
     * skips the removal but logs the timings again with a new time5.
     */
    open fun hideLoadingView() {
        mBinding.root.visibility = View.VISIBLE
        if (mLoadingView != null && mIsLoading) {
            mBinding.root.removeView(mLoadingView)
            mIsLoading = false
            onLoadingViewHide()
        }
        if (mIsLoading) {
            return
        }
        time5 = System.currentTimeMillis()
        val logInit = time2 - time1
        val logHtml = time3 - time2
        val logLoad = time4 - time3
        val logGPU = time5 - time4
        val log = "初始化activity"  + logInit + " 初始化web" + logHtml + " web加载" + logLoad +
                " 真正渲染" + logGPU
        Log.d("H5-TAG", "onHideLoading: $log")
        mIsLoading = false
    }

    /**
     * Hook for subclasses; it runs right after the overlay is removed.
     */
    protected open fun onLoadingViewHide() {
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun readIntent() {
        super.readIntent()
        mUrl = intent.getStringExtra(IntentConsts.WEB_URL)
        // These defaults apply when an extra is missing: landscape, no back stack, not a lesson,
        // no title bar, no loading view.
        mIsLandScape = intent.getBooleanExtra(IntentConsts.WEB_IS_LANDSCAPE, true)
        mIsUseBackStack = intent.getBooleanExtra(IntentConsts.WEB_IS_USE_BACKSTACK, false)
        mIsLesson = intent.getBooleanExtra(IntentConsts.WEB_IS_LESSON, false)
        mShowTitleBar = intent.getBooleanExtra(IntentConsts.WEB_IS_SHOW_TITLE, false)
        mShowLoading = intent.getBooleanExtra(IntentConsts.WEB_IS_SHOW_LOADING,false)
        mTitle = intent.getStringExtra(IntentConsts.WEB_TITLE)
        try {
            // If the extra is missing or is not a HashMap, the as? gives null. Values are not
            // type-checked, so a non-String value fails only when it is read.
            extMap = intent.getSerializableExtra(IntentConsts.WEB_ETX_DATA) as? HashMap<String, String?>
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy; it is not given back to the pool here.
        mWebView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        // Cookies are synced on every resume. A reload happens only once for each
        // setNeedRefreshOnResume(true), because the flag is cleared afterwards.
        mWebView?.syncCookie()
        if (needRefreshOnResumeTag) {
            mWebView?.reload()
            needRefreshOnResumeTag = false
        }

        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 退出作业 IWebActivity
     */
    override fun exitQues() {
        // Posted to the UI thread, so it can be called from any thread.
        runOnUiThread { finish() }
    }

    /**
     * 隐藏back按钮
     */
    override fun hideBackBtn() {
        runOnUiThread {
            mBinding.btnBack.visibility = View.GONE
        }
    }

    /**
     * 显示加载动画
     */
    override fun onLoading() {

    }

    /**
     * 隐藏加载动画
     */
    override fun onHideLoading() {
        // Marks the course page as loaded, which onBackPressed needs before it sends back presses
        // to onJPKBack.
        isJpkJsLoaded = true
        hideLoadingView()
    }

    /**
     * 展示加载失败
     */
    override fun onError() {

    }

    /**
     * Back is handled in this order: the page's own back handler once isYdkReady; then onJPKBack
     * for a loaded course page; then WebView history if mIsUseBackStack; otherwise the activity
     * closes.
     */
    override fun onBackPressed() {
        if (mWebView != null && mWebView!!.isYdkReady) {
            mWebView?.onBackPress()
            return
        } else if (mWebView?.isCourseWeb == true && isJpkJsLoaded) {
            mWebView?.onJPKBack()
            return
        }
        if (mIsUseBackStack && mWebView != null && mWebView!!.canGoBack()) {
            mWebView?.goBack()
            return
        }
        super.onBackPressed()
    }

    /**
     * webview标题
     */
    override fun onTitle(title: String) {

    }

    override fun openNewWeb(url: String) {

    }

    /**
     * Payment is not supported on this page; the request only shows a toast and the message gets
     * no reply.
     */
    override fun requestMobilePay(message: Message, adress: JsonObject?, goodId: Int, goodsName: String, salePrice: Double) {
        ToastUtil.showToast("当前页面无法支付")
    }

    override fun showPaySuccessDialog(message: Message?) {
        ToastUtil.showToast("当前页面无法展示支付成功弹窗")
    }

    /**
     * 设置下载信息
     */
    override fun setDownloadInfo(url: String?) {
        // Runs on the UI thread and does nothing after destroy. A null url hides the button;
        // otherwise each click downloads and shares the file and logs the quiz and module ids.
        runOnUiThread {
            if (isDestroyed) {
                return@runOnUiThread
            }
            downloadUrl = url
            if (url != null) {
                mBinding.btnDownload.visibility = View.VISIBLE
                mBinding.btnDownload.setOnClickListener {
                    downloadAndShare()
                    uploadMapLog("click", "", hashMapOf(
                            "click_location" to "试卷下载",
                            "quiz_id" to quiz_id.orEmpty(),
                            "module_id" to module_id.orEmpty()
                    ))
                }
            } else {
                mBinding.btnDownload.visibility = View.GONE
            }
        }
    }

    /**
     * 下载分享试卷
     */
    private fun downloadAndShare() {
        if (downloadUrl != null) {
            // Each click makes a new LoadingDialog for the download.
            ShareHelper.downLoadFileAndShare(this, downloadUrl, "", LoadingDialog(this) as ILoadingDialog)
        }
    }

    /**
     * 设置标题
     */
    override fun setTitle(title: String?) {
        // Same thread and destroy checks as setDownloadInfo. A null title hides the whole header,
        // while an empty string shows an empty header.
        runOnUiThread {
            if (isDestroyed) {
                return@runOnUiThread
            }
            if (title != null) {
                mBinding.clHeader.visibility = View.VISIBLE
                mBinding.tvHeaderTitle.visibility = View.VISIBLE
                mBinding.tvHeaderTitle.text = title
            } else {
                mBinding.clHeader.visibility = View.GONE
                mBinding.tvHeaderTitle.visibility = View.GONE
            }
        }
    }

    override fun setNeedRefreshOnResume(needRefresh: Boolean) {
        // Read and cleared in onResume.
        needRefreshOnResumeTag = needRefresh
    }

    /**
     * 是否阻断播放背景音乐
     */
    fun blockBgm(): Boolean {
        return blockBgm
    }

    /**
     * 是否深色模式 IWebActivity
     */
    override fun isActivityDarkMode(): Boolean {
        return false
    }

    override fun statusBarColorId(): Int {
        return 0
    }

    override fun initData() {
    }

    /**
     * 设置该页面是精品课页面
     */
    fun setCourseWeb() {
        // Has no effect before initView has created the WebView.
        mWebView?.setCourseWeb()
    }

    override fun preProcess() {
        super.preProcess()
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish, so every close path uses it, including
        // exitQues and the default back press.
        overridePendingTransition(com.youdao.youdaomath.common.R.anim.anim_math_bottom_left_in,
                com.youdao.youdaomath.common.R.anim.anim_math_right_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 carries the WebView file chooser result. Without a pending callback
        // there is nothing to answer.
        if (requestCode == 1001) {
            val uploadCallback = mWebView?.fileUploadCallback
                    ?: return
            val uri = data?.dataString
            // Only the single URI in dataString is returned. A cancel or an empty result sends
            // null, which tells the page no file was chosen.
            val results = if (resultCode == RESULT_OK && uri != null) {
                arrayOf(Uri.parse(uri))
            } else {
                null
            }
            mWebView?.fileUploadCallback?.onReceiveValue(results)
            // Cleared so the next chooser request can install a new callback.
            mWebView?.fileUploadCallback = null
        }
    }

    /**
     * Returns true at once when storage permission is already held, and grantedCallback is not
     * called in that case. Otherwise it starts the request and returns false; the callback runs
     * only on grant, and a denial shows a toast.
     */
    private fun requestStorageRxPermissions(grantedCallback: () -> Unit): Boolean {
        val context = this
        return if (PermissionHelper.hasStoragePermissions(context)) {
            true
        } else {
            PermissionHelper.requestStoragePermission(context,
                    object : PermissionRequestListener {
                        override fun onGranted(activity: Activity?, requestCode: Int) {
                            grantedCallback()
                        }

                        override fun onDenied(activity: Activity?, requestCode: Int) {
                            ToastUtil.showToast("请开启存储权限")
                        }

                        override fun onAsked(activity: Activity?, requestCode: Int) {}
                    })
            false
        }
    }

}
