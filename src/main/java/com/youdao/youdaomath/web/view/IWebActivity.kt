package com.youdao.youdaomath.web.view

import androidx.fragment.app.FragmentManager

import com.google.gson.JsonObject
import com.youdao.jssdk.jsbridge.entity.Message

/**
 * Callbacks a hosting web screen provides. CommonWebView calls several of them through
 * outActivity and skips the call when that returns null.
 */
interface IWebActivity {

    fun hideBackBtn()

    fun exitQues()

    fun onTitle(title: String)

    fun onLoading()

    fun onError()

    fun onHideLoading()

    fun openNewWeb(url: String)

    fun setNeedRefreshOnResume(needRefresh: Boolean)

    fun setTitle(title: String?)

    fun requestMobilePay(message: Message, address: JsonObject?, goodId: Int, goodsName: String, salePrice: Double)

    fun getSupportFragmentManager(): FragmentManager

    fun setDownloadInfo(url: String?)

    fun showPaySuccessDialog(message: Message?)
}
