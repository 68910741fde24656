/*
 * Loading dialog contract: text progress plus a nullable dismiss-callback getter and setter.
 */
package com.youdao.youdaomath.common.utils

interface ILoadingDialog {
    fun show()
    fun dismiss()
    fun setProgress(progress:String)
    fun getDismissCallBack(): (() -> Unit)?
    fun setDismissCallBack(dismissCallBack: (() -> Unit)?)
}
