/*
 * Callbacks a view implements to show a loading dialog, with or without text, or to hide it.
 */
package com.youdao.youdaomath.common.base

interface OnLoadingViewListener {
    /**
     * 显示loading
     */
    fun onShowLoadingDialog()

    /**
     * 显示loading
     */
    fun onShowLoadingDialog(loadingText: String)

    /**
     * 隐藏loading
     */
    fun onDismissLoadingDialog()
}
