/*
 * Singleton factory that creates a new SingleLiveEvent for ErrorEvent values each time it is
 * invoked as a function.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.event.ErrorEvent
import com.youdao.youdaomath.common.event.SingleLiveEvent

object ShowNetErrorEventFactory : () -> SingleLiveEvent<ErrorEvent> {
    override fun invoke(): SingleLiveEvent<ErrorEvent> {
        return SingleLiveEvent()
    }
}
