/*
 * Runs the eye-care reminder countdown on a single Timer and signals through a persisted flag when
 * the reminder is due. The length comes from the minutes stored in SpUserInfoUtils, and 0 or 10000
 * minutes schedules nothing. pauseTask stamps the time and cancels the task. resumeTask then
 * either continues the countdown or restarts it, depending on how long the app was away.
 */
package com.youdao.youdaomath.manager;

import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description    护眼管理类
 */
public class EyeShieldManager {
    /**
     * 表示用户还没有设置关于护眼时长的设置，还不知道用户将要设置多长时间的护眼提醒
     */
    public static final int UNDEFINED_TIME = -1;
    /**
     * 旧版本中用户选择永不提醒时，时间设置为了0，因此0也需要按永不提醒处理
     */
    private static final int OLD_INFINITE_TIME = 0;
    /**
     * 表示用户设置了永不提醒关于护眼时长的设置，该时长过大，千年难得一遇，后面用到的时候需要特殊处理
     */
    public static final int INFINITE_TIME = 10000;
    /**
     * Created once in the constructor and reused for every task. Cancelling a TimerTask leaves
     * this Timer able to schedule new tasks.
     */
    private Timer mTimer;
    /**
     * Holds the most recently scheduled task so that cancel, pause and restart can stop it. It
     * stays null until the first task is scheduled.
     */
    private TimerTask mTimerTask;
    /**
     * 记录app切换到后台的时间（具体到毫秒）
     */
    private long mAppPauseTime;

    private EyeShieldManager() {
        mTimer = new Timer();
    }

    public static EyeShieldManager getInstance() {
        return EyeShieldManager.SingletonHolder.instance;
    }

    /**
     * 开始计时
     */
    private void startTask() {
        long eyeShieldTime = SpUserInfoUtils.getEyeShieldTime();

        if (eyeShieldTime != OLD_INFINITE_TIME && eyeShieldTime != INFINITE_TIME) {//非0且不是10000的情况，交给定时器处理
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread and only sets the persisted flag, which
                    // callers read through isNeedShowEyeShield.
                    setNeedShowEyeShield(true);
                }
            };
            // The delay converts minutes to milliseconds. For example, 20 minutes gives 1,200,000
            // ms.
            mTimer.schedule(mTimerTask, eyeShieldTime * 60L * 1000L);
        }
    }

    /**
     * 取消定时器
     */
    public void cancelTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    /**
     * 重新开始计时，打断以前的定时器，重新计算
     */
    public void restartTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        startTask();
    }

    /**
     * 程序暂停的时候记录时间和取消定时器
     */
    public void pauseTask() {
        mAppPauseTime = System.currentTimeMillis();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    /**
     * 在程序启动的时候，继续定时器的计算，
     * 如果时间大于3分钟则重新开始计时，否则按照剩下的时间计时
     */
    public void resumeTask() {
        // This is the time spent away since the last pauseTask stamp.
        long usedTime = System.currentTimeMillis() - mAppPauseTime;

        // 180,000 ms is 3 minutes. An absence of exactly 3 minutes still continues the old
        // countdown.
        if (usedTime <= 180000) {//离开了一会，继续之前的计时
            resumeTaskForPreTime(usedTime);
        } else {//离开了很长时间，重新计时
            restartTask();
        }
    }

    /**
     * 计算剩余需要的时间
     *
     * @param usedTime
     */
    private void resumeTaskForPreTime(long usedTime) {
        long eyeShieldTime = SpUserInfoUtils.getEyeShieldTime();

        if (eyeShieldTime != INFINITE_TIME && eyeShieldTime != OLD_INFINITE_TIME) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    setNeedShowEyeShield(true);
                }
            };
            // The delay is the full period minus the time spent away. For example, a 20 minute
            // setting and 60,000 ms away gives 1,140,000 ms.
            mTimer.schedule(mTimerTask, eyeShieldTime * 60L * 1000L - usedTime);
        }
    }

    public boolean isNeedShowEyeShield() {
        return SpUserInfoUtils.isNeedShowEyeShield();
    }

    public void setNeedShowEyeShield(boolean need) {
        SpUserInfoUtils.setNeedShowEyeShield(need);
    }


    /**
     * 单例模式
     * 静态内部类持有外部类的实例
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialised by the JVM the first time getInstance is called, which
         * creates the single instance once and lazily.
         */
        private static EyeShieldManager instance = new EyeShieldManager();
    }

}
