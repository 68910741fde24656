/*
 * Base view model that launches network or local work in viewModelScope and reports progress to
 * the screen through the SingleLiveEvent fields of UIChange. Each launch helper follows the same
 * order. It requests the loading dialog before launching, if asked. It runs the work inside
 * handleException. On failure it may toast the message and then calls the error callback. In the
 * complete block it dismisses the dialog and then calls complete. The class also mirrors the
 * global userInfoFlow into a StateFlow that screens can read.
 */
package com.youdao.youdaomath.common.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.youdao.youdaomath.common.app.UserInfo
import com.youdao.youdaomath.common.app.userInfoFlow
import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.bean.IBaseResponse
import com.youdao.youdaomath.common.error.ResponseThrowable
import com.youdao.youdaomath.common.event.ErrorEvent
import com.youdao.youdaomath.common.event.Message
import com.youdao.youdaomath.common.event.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * des   :ViewModel基类
 */
open class BaseViewModel @JvmOverloads constructor(application: Application = Application()) :
    AndroidViewModel(application),
    LifecycleObserver {

    companion object {
        const val ERROR_MORE_THAN_STUDY_LIMIT = 2003
    }

    /**
     * Holds UserInfo.emptyUserInfo until userInfoFlow emits. It is internal, so code in the same
     * module can also write to it.
     */
    internal val _userInfo = MutableStateFlow(UserInfo.emptyUserInfo)

    /**
     * Read-only view of the mirrored user info. Every collector sees the latest value at once.
     */
    val userInfo: StateFlow<UserInfo>
        get() = _userInfo

    // 同步全局用户信息
    init {
        // The collector runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            userInfoFlow.collect { _userInfo.value = it }
        }
    }

    /**
     * Returns the Application passed to the constructor, typed as the plain Application class.
     */
    fun getViewModelApplication(): Application = getApplication()

    // runBlocking 会阻塞当前线程，直到请求处理完毕
    suspend fun <T> resultOf(
        onFailed: ((throwable: ResponseThrowable) -> Unit)? = null,
        onCompleted: (() -> Unit)? = null,
        request: suspend () -> BaseResult<T>,
    ): T? {
        // The caller's coroutine suspends here until request finishes and resume hands back its
        // data, or null on failure.
        return suspendCoroutine { continuation ->
            var data: T? = null
            // The request runs to the end on the calling thread before resume is reached. Success
            // and failure both resume, with data left null on failure.
            runBlocking {
                handleException(
                    { data = request().data },
                    {
                        // A caller's onFailed replaces the default toast; the two never both run.
                        if (onFailed != null) onFailed(it) else defUI.toastEvent.postValue(it.message)
                    },
                    { onCompleted?.invoke() }
                )
            }
            // Codes 2001, 1401 and 2003 reach neither block's end nor error, so resume goes here.
            continuation.resume(data)
        }
    }

    /*
    * UI事件
    */
    val defUI: UIChange by lazy { UIChange() }

    /**
     * Each event is created lazily on first access. This lets a screen observe only the events it
     * needs.
     */
    inner class UIChange {
        val showDialog: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }
        val dismissDialog: SingleLiveEvent<Any?> by lazy { SingleLiveEvent<Any?>() }
        val toastEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
        val msgEvent: SingleLiveEvent<Message> by lazy { SingleLiveEvent<Message>() }
        val showNetError: SingleLiveEvent<ErrorEvent> by lazy { SingleLiveEvent<ErrorEvent>() }
        val remoteLogin: SingleLiveEvent<Any?> by lazy { SingleLiveEvent<Any?>() }
    }

    /**
     * @param block 请求体
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }

    /**
     * The flow is cold: block runs again on every collection and emits exactly one value.
     */
    fun <T> launchFlow(block: suspend () -> T): Flow<T> =
        flow { emit(block()) }

    /**
     * @param block 请求体
     * @param error 失败回调 可不给
     * @param isShowDialog 是否显示加载框
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.message) },
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true,
        isShowErrorNet: Boolean = true,
    ) {
        // The dialog request is posted before the coroutine starts. The matching dismissDialog is
        // sent from the complete block.
        if (isShowDialog) defUI.showDialog.call()
        //如果需要弹窗 通知Activity/fragment弹窗
        //开启协程
        launchUI {
            // Only block moves to Dispatchers.IO. The error and complete lambdas run on
            // viewModelScope's dispatcher, the main thread.
            handleException(
                //请求体
                { withContext(Dispatchers.IO) { block() } },
                {
                    // This toast is separate from the error callback. With isShowErrorNet true and
                    // a custom error, both run, toast first.
                    if (isShowErrorNet) defUI.toastEvent.postValue(it.message)
                    error(it)
                },
                {
                    defUI.dismissDialog.call()
                    complete()
                }
            )
        }
    }

    /**
     * Unlike launchGo, block runs on viewModelScope's dispatcher with no IO switch. Its possibly
     * null result goes straight to success.
     */
    fun <T> launchOnlyResultLocal(
        block: suspend CoroutineScope.() -> T?,
        success: (T?) -> Unit,
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.message) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true,
        isShowErrorNet: Boolean = true,
    ) {
        if (isShowDialog) defUI.showDialog.call()
        launchUI {
            handleException(
                { success(block()) },
                {
                    if (isShowErrorNet) defUI.toastEvent.postValue(it.message)
                    error(it)
                },
                {
                    defUI.dismissDialog.call()
                    complete()
                }
            )
        }
    }

    /**
     * @param block 请求体
     * @param success 成功回调
     * @param error 失败回调 可不给
     * @param isShowDialog 是否显示加载框
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.message) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true,
        isShowErrorNet: Boolean = true,
    ) {
        if (isShowDialog) defUI.showDialog.call()
        launchUI {
            handleException(
                //请求体：服务器返回失败码时按失败处理
                {
                    val response = block()
                    // A response whose isSuccess is false becomes a ResponseThrowable carrying its
                    // code and msg. So success is skipped and the failure takes the error path.
                    if (!response.isSuccess()) throw ResponseThrowable(response.code(), response.msg())
                    success(response.data())
                },
                {
                    if (isShowErrorNet) defUI.toastEvent.postValue(it.message)
                    error(it)
                },
                {
                    defUI.dismissDialog.call()
                    complete()
                }
            )
        }
    }

    /**
     * @param block 请求体
     * @param success 成功回调
     * @param error 失败回调 可不给
     * @param isShowDialog 是否显示加载框
     */
    fun <T> launchMightNoResult(
        block: suspend () -> IBaseResponse<T>,
        success: () -> Unit,
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.message) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true,
        isShowErrorNet: Boolean = true,
    ) {
        if (isShowDialog) defUI.showDialog.call()
        launchUI {
            handleException(
                {
                    block()
                    success()
                },
                {
                    if (isShowErrorNet) defUI.toastEvent.postValue(it.message)
                    error(it)
                },
                {
                    defUI.dismissDialog.call()
                    complete()
                }
            )
        }
    }

    /**
     * 异常统一处理
     * @param block 正常请求体
     * @param error 异常请求体
     * @param complete 最终请求体
     */
    open suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit,
    ) {
        // coroutineScope waits for every child block launches before returning. It passes this
        // view model on to the four-argument handleException. Subclasses may override this method
        // to change how the three lambdas are handled.
        coroutineScope {
            // The backend's codes 2001 (remote login), 1401 (expired login) and 2003 (daily
            // limit) go to the app-wide handling in HandleException.kt; complete always runs.
            handleException(block, error, complete, this@BaseViewModel)
        }
    }

}
