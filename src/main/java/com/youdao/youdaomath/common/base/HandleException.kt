/*
 * Runs a suspending block and routes its failures. Three ResponseThrowable codes become UI events
 * on the given view model: 2001 triggers remoteLogin, 1401 logs out and posts a toast, and 2003
 * posts a Message. Any other failure goes through the global exception handler to the error
 * callback. complete runs in every case.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.app.CommonUtil
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.error.ResponseThrowable
import com.youdao.youdaomath.common.event.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

//执行block，按错误码分发异常，最后总是执行complete
suspend fun CoroutineScope.handleException(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit,
    model:BaseViewModel
) {

            try {
                block()
            } catch (e: Throwable) {
                // An exception that is not a ResponseThrowable gives a null code here, so it falls
                // to the else branch.
                when((e as? ResponseThrowable)?.code){
                    //服务器强制退出登录
                    "2001"->{
                       MainScope().launch {
                           model.defUI.remoteLogin.call()
                       }
                    }
                    "1401"->{
                        MainScope().launch {
                            Constss.application?.let {
                                it.logout()
                            }
                            model.defUI.toastEvent.postValue("登录已经过期 请重新登录")
                        }
                    }

                    "2003"->{
                        MainScope().launch {
                            model.defUI.msgEvent.postValue(
                                Message(2003)
                            )
                        }
                    }
                    else->{
                        // The global handler turns e into the ResponseThrowable that error
                        // receives.
                        error(CommonUtil.config.globalExceptionHandle(e))

                    }
                }
            } finally {
                // Runs after success, after any branch above, and even if error itself throws.
                complete()
            }
    }
