/*
 * Flow collector that forwards each received UserInfo to the view model's _userInfo by calling its
 * emit.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.app.UserInfo

import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val viewModel: BaseViewModel) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        viewModel._userInfo.emit(value)
    }
}
