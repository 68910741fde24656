/*
 * Finds the Window behind a view's context by unwrapping ContextWrapper layers until an Activity
 * appears, giving null otherwise.
 */
package com.youdao.youdaomath.devtools

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window

val View.decor: View?
    get() = context.findWindow()?.decorView


fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}
