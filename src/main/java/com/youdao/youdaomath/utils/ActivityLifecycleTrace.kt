package com.youdao.youdaomath.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import java.lang.ref.WeakReference

/**
 * The activity in front, held weakly; null when none is.
 */
data class ActivityTrace(val current: WeakReference<Activity>?)

private val traceFlow = MutableStateFlow(ActivityTrace(null))

/**
 * Follows the activities of the app (registered by MathApplication) and emits the one in front.
 */
object ActivityLifecycleTrace : StateFlow<ActivityTrace> by traceFlow, Application.ActivityLifecycleCallbacks {

    val topActivity: Activity?
        get() = value.current?.get()

    override fun onActivityResumed(activity: Activity) {
        traceFlow.value = ActivityTrace(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (topActivity === activity) {
            traceFlow.value = ActivityTrace(null)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
