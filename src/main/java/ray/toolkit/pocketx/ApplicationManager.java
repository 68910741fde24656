/*
 * Keeps a static registry of the application and its live activities, fed by lifecycle calls the
 * host must forward. onActivityCreate adds each activity once to a creation-ordered history and
 * makes it current, and onActivityResume only changes current. onActivityDestroy removes the
 * activity and clears current when it was current or the history is empty. Lookups and closeApp
 * scan that shared list under the class lock.
 */
package ray.toolkit.pocketx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationManager {
    private static Application sApplication;
    private static List<Activity> sActivityHistory = new ArrayList<>();
    private static Activity sCurrentActivity;

    public static void onApplicationCreate(Application application) {
        sApplication = application;
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    static synchronized void setCurrentActivity(Activity activity) {
        sCurrentActivity = activity;
    }

    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }

    public static synchronized void onActivityCreate(Activity activity) {
        // The contains check keeps a repeated create call from listing the same instance twice.
        if (!sActivityHistory.contains(activity)) {
            sActivityHistory.add(activity);
        }
        setCurrentActivity(activity);
    }

    public static synchronized void onActivityResume(Activity activity) {
        setCurrentActivity(activity);
    }

    public static synchronized void onActivityDestroy(Activity activity) {
        sActivityHistory.remove(activity);
        if (sCurrentActivity == activity || sActivityHistory.size() == 0)
            setCurrentActivity(null);
    }

    public static synchronized <T> T find(Class<T> cls) {
        if (sActivityHistory != null) {
            for (Activity activity : sActivityHistory) {
                // The class must match exactly, so subclasses are skipped, and the
                // earliest-created match wins.
                if (activity != null && activity.getClass() == cls) {
                    return (T) activity;
                }
            }
        }
        return null;
    }

    public static synchronized boolean hasActivity(Class cls) {
        if (sActivityHistory != null) {
            for (Activity activity : sActivityHistory) {
                if (activity.getClass() == cls)
                    return true;
            }
        }

        return false;
    }

    public static boolean isAppRunning() {
        return getCurrentActivity() != null;
    }

    public static synchronized List<Activity> activityStack() {
        // The view is backed by the live list, so later lifecycle calls show through it.
        return Collections.unmodifiableList(sActivityHistory);
    }

    public static int activitySize() {
        return sActivityHistory == null ? 0 : sActivityHistory.size();
    }

    public static synchronized void quit() {
        // Unlike closeApp, this only forgets activities and finishes none.
        sActivityHistory.clear();
        sCurrentActivity = null;
    }

    public static synchronized void closeApp() {
        if (sActivityHistory != null) {
            // Walks backward so the newest activity is finished first, and leaves the list for
            // onActivityDestroy to shrink.
            for (int i = sActivityHistory.size() - 1; i >= 0; i--) {
                sActivityHistory.get(i).finish();
            }
        }
    }
}
