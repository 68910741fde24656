/*
 * Singleton factory that returns a new SingleLiveEvent of Message on every call, never a shared
 * instance.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.event.Message
import com.youdao.youdaomath.common.event.SingleLiveEvent

object MsgEventFactory : () -> SingleLiveEvent<Message> {
    override fun invoke(): SingleLiveEvent<Message> {
        return SingleLiveEvent()
    }
}
