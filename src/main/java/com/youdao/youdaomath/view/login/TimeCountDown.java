/*
 * Keeps one app-wide countdown in static fields. It builds, but does not start, a linear
 * ValueAnimator that runs from the duration in milliseconds down to zero. It stores the latest
 * remaining-time string passed to updateTime, and saves that value with an exit timestamp so the
 * remaining seconds can be worked out later.
 */
package com.youdao.youdaomath.view.login;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.youdao.youdaomath.utils.SpUserInfoUtils;

public class TimeCountDown {
    private static ValueAnimator mProgressAnim;
    private static String timeLeave = "0";

    public static void timeCountDown(int duration) {
        // Seconds become milliseconds, so 60 gives an animator whose values fall from 60000 to 0
        // over 60000 ms.
        startCountDown(duration * 1000);
    }

    private static void startCountDown(int duration) {
        mProgressAnim = ValueAnimator.ofInt(duration, 0);
        mProgressAnim.setDuration(duration);
        // The identity curve keeps the animated value linear in elapsed time.
        mProgressAnim.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
    }

    public static void updateTime(String timeLeaveString) {
        timeLeave = timeLeaveString;
    }

    public static void setCloseTimeDown() {
        SpUserInfoUtils.setExitTimeMillis(System.currentTimeMillis());
        SpUserInfoUtils.setExitTimeLeave(Integer.valueOf(timeLeave));
    }

    public static int getCloseTimeDown() {
        // The elapsed time is truncated to whole seconds. For example, 30 saved with 12 s gone
        // yields 18, and the result goes negative once more time has passed than was left.
        int timediffernce = (int) ((System.currentTimeMillis() - SpUserInfoUtils.getExitTimeMillis()) / 1000);
        return SpUserInfoUtils.getExitTimeLeave() - timediffernce;
    }

    public static int getTimeLeave() {
        return Integer.valueOf(timeLeave);
    }

    public static ValueAnimator getmProgressAnim() {
        return mProgressAnim;
    }
}
