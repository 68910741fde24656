/*
 * Counts the activities that are started but not yet stopped, using lifecycle callbacks that init
 * registers at most once. Listeners are told when the count goes from 0 to 1 and from 1 to 0. get
 * throws until init has run. addListener returns a Binding whose unbind removes that listener. The
 * copy-on-write list lets a listener unbind during a notification without disturbing the loop.
 */
package com.youdao.pgslog.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app's first activity starts (foreground) and its last one stops
 * (background).
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public interface Binding {
        void unbind();
    }

    private static Foreground sInstance;
    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    /**
     * Lifecycle callbacks arrive on the main thread, which is the only place this count changes.
     */
    private int startedCount;

    /**
     * Later calls return the first instance and ignore their application argument.
     */
    public static synchronized Foreground init(Application application) {
        if (sInstance == null) {
            sInstance = new Foreground();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public static synchronized Foreground get() {
        if (sInstance == null) {
            throw new IllegalStateException("Foreground.init() must be called first");
        }
        return sInstance;
    }

    public Binding addListener(final Listener listener) {
        listeners.add(listener);
        return new Binding() {
            @Override
            public void unbind() {
                listeners.remove(listener);
            }
        };
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value, so only the change from 0 to 1 fires
        // onBecameForeground.
        if (startedCount++ == 0) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard stops an unmatched stop from pushing the count below zero, for example a stop
        // for an activity that started before init registered the callbacks.
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
