/*
 * Retry action that asks the activity's view model to refresh.
 */
package com.youdao.youdaomath.activity

class ShowNetErrorRetry(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.refresh()
    }
}
