/*
 * Keeps a weak reference to the AppCompatActivity that was resumed most recently, with two flags
 * that record whether it has since saved its state or stopped. Callers can check these before
 * acting on the activity. The package-private setters are called from the activity lifecycle
 * callbacks, and each resume clears both flags.
 */
package com.youdao.youdaomath.application;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class MyActivityManager {
    private static MyActivityManager mInstance = new MyActivityManager();
    /**
     * Weak, so the manager never keeps a finished activity in memory; getCurrentActivity can
     * return null once the activity has been collected.
     */
    private WeakReference<AppCompatActivity> mCurrentActivityWeakRef;
    private boolean mStateSaved;
    private boolean mStopped;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return mInstance;
    }

    public AppCompatActivity getCurrentActivity() {
        AppCompatActivity currentActivity = null;
        if (mCurrentActivityWeakRef != null) {
            currentActivity = mCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    void setCurrentActivity(Activity activity) {
        // Activities that are not AppCompatActivity are ignored, so the previous reference and
        // both flags stay as they were.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        // If the same activity resumes again, the existing reference is reused; only a different
        // activity gets a new one.
        if (mCurrentActivityWeakRef == null || mCurrentActivityWeakRef.get() != activity) {
            mCurrentActivityWeakRef = new WeakReference<>((AppCompatActivity) activity);
        }
        mStateSaved = false;
        mStopped = false;
    }

    public boolean isCurrentActivityStateSaved() {
        // True from the current activity's onSaveInstanceState or onStop until the next resume.
        return mStateSaved || mStopped;
    }

    void setCurrentActivityStateSaved(Activity context) {
        // Compared by identity, so events from any activity other than the current one leave the
        // flags unchanged.
        if (mCurrentActivityWeakRef != null && mCurrentActivityWeakRef.get() == context) {
            mStateSaved = true;
        }
    }

    void setCurrentActivityStopped(Activity context) {
        if (mCurrentActivityWeakRef != null && mCurrentActivityWeakRef.get() == context) {
            mStopped = true;
        }
    }
}
