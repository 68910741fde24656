/*
 * Counts activities between their start and stop callbacks to tell when the whole app moves to the
 * foreground or background, and reports those changes to one listener. The same callbacks pass
 * resumed, stopped and state-saved events to the shared MyActivityManager singleton, which is how
 * that class learns the current activity. Nothing is tracked until register attaches the callbacks
 * to the Application; unRegister detaches the same callback object.
 */
package com.youdao.youdaomath.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class AppFrontBackHelper {

    private OnAppStatusListener mOnAppStatusListener;

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Number of activities started but not yet stopped; it lives in the callback object, so it
        // is kept across unRegister and a later register.
        private int activityStartCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The count goes up even when no listener is set, so it stays correct. Example: a
            // second activity starting raises the count from 1 to 2 and does not fire onFront;
            // only the step from 0 to 1 does.
            if (++activityStartCount == 1 && mOnAppStatusListener != null) {
                // 从后台回到前台
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 每次有页面显示的时候，记录下来
            MyActivityManager.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the step from 1 to 0 counts as going to the background. During a switch between
            // two activities, the new one usually starts before the old one stops, so the count
            // stays above zero.
            if (--activityStartCount == 0 && mOnAppStatusListener != null) {
                // 从前台回到后台
                mOnAppStatusListener.onBack();
            }
            // Runs on every stop, after the background check, whether or not the app left the
            // foreground.
            MyActivityManager.getInstance().setCurrentActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            MyActivityManager.getInstance().setCurrentActivityStateSaved(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * The listener may be null; then counting and activity tracking still run, but no foreground
     * or background calls are made.
     */
    void register(Application app, OnAppStatusListener onAppStatusListener) {
        mOnAppStatusListener = onAppStatusListener;
        app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    void unRegister(Application app) {
        app.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public interface OnAppStatusListener {

        void onFront();
        void onBack();
    }
}
