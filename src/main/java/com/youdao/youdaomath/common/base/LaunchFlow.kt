/*
 * Wraps a suspending block in a cold flow that emits its single result.
 */
package com.youdao.youdaomath.common.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//flow封装
fun launchFlow(block: suspend () -> Any): Flow<Any> {
    return flow {
        emit(block())
    }
}
