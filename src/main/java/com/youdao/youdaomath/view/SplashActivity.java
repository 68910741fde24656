/*
 * Shows the splash layout for one second, then opens MainActivity and finishes itself. The delayed
 * message goes through a static Handler that holds the activity only through a WeakReference.
 * onDestroy removes any pending message, so a splash closed early does not launch MainActivity.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.base.BaseActivity;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {

    private static final int MESSAGE_MAIN_ACTIVITY = 0;

    /**
     * Delay in milliseconds before the main screen opens.
     */
    private static final int TIME_SPLASH = 1000;

    private SplashHandler splashHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        postMainActivity();
    }

    private void postMainActivity() {
        splashHandler = new SplashHandler(this);
        splashHandler.sendMessageDelayed(splashHandler.obtainMessage(MESSAGE_MAIN_ACTIVITY), TIME_SPLASH);
    }

    @Override
    protected void onDestroy() {
        if (splashHandler != null) {
            splashHandler.removeMessages(MESSAGE_MAIN_ACTIVITY);
        }
        super.onDestroy();
    }

    private static class SplashHandler extends Handler {

        WeakReference<SplashActivity> activityWeakReference;

        SplashHandler(SplashActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_MAIN_ACTIVITY) {
                startMainActivity();
            }
        }

        private void startMainActivity() {
            // If the activity has already been collected, the reference is cleared and nothing is
            // started.
            SplashActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }
}
