package com.youdao.youdaomath.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in scope, so the collection ends with the scope (e.g. lifecycleScope).
 */
fun <T> Flow<T>.collect(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { this@collect.collect { action(it) } }

@JvmName("collectFlow")
fun <T> collect(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    flow.collect(scope, action)
