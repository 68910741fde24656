/*
 * Declares static composition locals whose defaults create new States and Configuration objects
 * when no provider supplies them.
 */
@file:JvmName("DevToolsActivityKt")

package com.youdao.youdaomath.devtools

import androidx.compose.runtime.staticCompositionLocalOf
import com.youdao.youdaomath.devtools.compose.Configuration
import com.youdao.youdaomath.devtools.compose.States

val LocalStates = staticCompositionLocalOf {
    States()
}

val LocalConfigs = staticCompositionLocalOf {
    Configuration()
}
