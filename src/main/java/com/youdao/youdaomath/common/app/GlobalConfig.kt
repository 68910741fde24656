/*
 * Defines hooks for app-wide behavior; both have bodies, so an empty implementation, like
 * CommonUtil's default, converts errors with ExceptionHandle and creates view models with the
 * shared ViewModelFactory.
 */
package com.youdao.youdaomath.common.app

import androidx.lifecycle.ViewModelProvider

import com.youdao.youdaomath.common.base.ViewModelFactory
import com.youdao.youdaomath.common.error.ExceptionHandle
import com.youdao.youdaomath.common.error.ResponseThrowable

interface GlobalConfig {

    /**
     * 全局错误处理
     */
    fun globalExceptionHandle(e: Throwable): ResponseThrowable {
        return ExceptionHandle.handleException(e)
    }

    /**
     * 提供vm注册工厂
     */
    fun viewModelFactory(): ViewModelProvider.Factory = ViewModelFactory.getInstance()
}
