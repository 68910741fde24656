/*
 * Hosts one web page whose URL, orientation and title-bar settings come from intent extras and are
 * kept in the saved instance state. readIntent fills the fields from the intent. When a bundle
 * exists, initView reapplies the saved values, then lays out the title bar, fixes the orientation
 * and hands the URL to the web view along with its JS setup. Of the IWebActivity callbacks, only
 * the title, back-button and exit ones change anything here, and the web view is destroyed
 * together with the activity.
 */
package com.youdao.youdaomath.web

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.JsonObject
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.common.utils.NotchUtils
import com.youdao.youdaomath.web.databinding.ActivityBaseWebBinding
import com.youdao.youdaomath.web.view.IWebActivity

class BaseWebActivity : BaseActivity<NoViewModel, ActivityBaseWebBinding>(), IWebActivity {

    var mUrl: String? = null
    var mIsLandScape: Boolean = false
    var mIsLesson: Boolean = false
    var mShowTitleBar = false
    var mTitle:String?=null

    override fun layoutId(): Int {
        return R.layout.activity_base_web
    }

    override fun setNeedRefreshOnResume(needRefresh: Boolean) {

    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // This runs only on re-creation: the saved URL, orientation and title-bar flag overwrite
        // the fields, and a missing boolean key reads as false. mTitle and mIsLesson are not part
        // of the bundle.
        savedInstanceState?.let {
            mUrl = it.getString(IntentConsts.WEB_URL)
            mIsLandScape = it.getBoolean(IntentConsts.WEB_IS_LANDSCAPE)
            mShowTitleBar = it.getBoolean(IntentConsts.WEB_IS_SHOW_TITLE)
        }

        // The title bar is pushed down by the status bar height so it is not drawn under the
        // status bar; reassigning layoutParams makes the view apply the new margin.
        val layoutParams = mBinding.llTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = NotchUtils.getStatusBarHeight(this)
        mBinding.llTitle.layoutParams = layoutParams

        requestedOrientation =
            if (!mIsLandScape) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

        // A title from the intent is shown as given; without one, the text is left for onTitle to
        // fill in later.
        if (mShowTitleBar) {
            mBinding.llTitle.visibility = View.VISIBLE
            if (mTitle != null){
                mBinding.tvTitle.text = mTitle
            }
        }

        mUrl?.let {
            mBinding.baseWeb.loadUrl = it
            mBinding.baseWeb.initJs()
        }

        mBinding.includeBg.btnBack.setOnClickListener {
            this.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putString(IntentConsts.WEB_URL, mUrl)
        outState.putBoolean(IntentConsts.WEB_IS_LANDSCAPE, mIsLandScape)
        outState.putBoolean(IntentConsts.WEB_IS_SHOW_TITLE, mShowTitleBar)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentConsts.WEB_URL, mUrl)
        outState.putBoolean(IntentConsts.WEB_IS_LANDSCAPE, mIsLandScape)
        outState.putBoolean(IntentConsts.WEB_IS_SHOW_TITLE, mShowTitleBar)
    }

    override fun readIntent() {
        super.readIntent()
        mUrl = intent.getStringExtra(IntentConsts.WEB_URL)
        // Orientation defaults to landscape when the extra is missing, so a launch that passes
        // only a URL opens sideways.
        mIsLandScape = intent.getBooleanExtra(IntentConsts.WEB_IS_LANDSCAPE, true)
        mIsLesson = intent.getBooleanExtra(IntentConsts.WEB_IS_LESSON, false)
        mShowTitleBar = intent.getBooleanExtra(IntentConsts.WEB_IS_SHOW_TITLE, false)
        mTitle = intent.getStringExtra(IntentConsts.WEB_TITLE)
    }

    override fun isActivityDarkMode() = false

    override fun statusBarColorId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The web view is torn down before the base class runs its own onDestroy.
        mBinding.baseWeb.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }



    override fun hideBackBtn() {
        mBinding.includeBg.btnBack.visibility = View.GONE
    }

    override fun setTitle(title: String?) {

    }

    override fun onTitle(title: String) {
        // A title passed in the intent takes priority, so titles reported by the page are ignored.
        // The text is set through runOnUiThread so the view is touched only on the UI thread.
        if (mTitle != null){
            return
        }
        runOnUiThread {
            mBinding.tvTitle.text = title
        }
    }



    override fun setDownloadInfo(url: String?) {

    }

    override fun onLoading() {

    }

    override fun onHideLoading() {

    }

    override fun onError() {

    }

    override fun openNewWeb(url: String) {

    }

    override fun requestMobilePay(
        message: Message,
        adress: JsonObject?,
        goodId: Int,
        goodsName: String,
        salePrice: Double
    ) {
    }

    override fun showPaySuccessDialog(message: Message?) {

    }

    override fun exitQues() {
       this.finish()
    }

    override fun preProcess() {
        super.preProcess()
    }
}
