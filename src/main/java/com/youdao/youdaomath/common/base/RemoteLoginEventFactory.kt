/*
 * Singleton factory that builds a new nullable-valued SingleLiveEvent on each invocation.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.event.SingleLiveEvent

object RemoteLoginEventFactory : () -> SingleLiveEvent<Any?> {
    override fun invoke(): SingleLiveEvent<Any?> {
        return SingleLiveEvent()
    }
}
