/*
 * Measures how long a logged-in user actively uses the app and keeps the timing values in
 * persisted user preferences through SpUserInfoUtils. The expected call order is recordEnterApp at
 * start, then each recordAppOnBackTime followed by recordPauseAppTotalTime as the app leaves and
 * returns, then reportUseAppTime. Each method does nothing unless a user is logged in.
 */
package com.youdao.youdaomath.manager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.viewmodel.AppRecordViewModel;

/**
 * 应用程序记录管理
 **/

public class AppRecordManager {
    public static final String TAG = "AppRecordManager";

    /**
     * 记录本次程序开始使用的时间
     */
    public static void recordEnterApp() {
        // Resets the back time and the pause total so that time from an earlier session is not
        // subtracted from this one.
        if (SpUserInfoUtils.isUserLogin()) {
            SpUserInfoUtils.setEnterAppTime(System.currentTimeMillis());
            SpUserInfoUtils.setAppOnBackTime(0);
            SpUserInfoUtils.setAppTotalPauseTime(0);
        }
    }

    /**
     * 程序切入到后台的时候，记录时间
     */
    public static void recordAppOnBackTime() {
        if (SpUserInfoUtils.isUserLogin()) {
            SpUserInfoUtils.setAppOnBackTime(System.currentTimeMillis());
        }
    }

    /**
     * 程序从后台切回前台的时候，记录暂停的时长
     */
    public static void recordPauseAppTotalTime() {
        if (SpUserInfoUtils.isUserLogin()) {
            long totalPauseTime = SpUserInfoUtils.getAppTotalPauseTime();
            // Adds the length of this background stay to the running pause total. For example,
            // back at 10,000 ms and returning at 70,000 ms adds 60,000 ms.
            totalPauseTime += System.currentTimeMillis() - SpUserInfoUtils.getAppOnBackTime();
            SpUserInfoUtils.setAppTotalPauseTime(totalPauseTime);
        }
    }

    /**
     * 上报本次使用的时长（不含暂停时长）
     */
    public static void reportUseAppTime(FragmentActivity activity) {
        if (SpUserInfoUtils.isUserLogin()) {
            // The view model is scoped to the given activity, so the report goes through that
            // activity's instance.
            AppRecordViewModel viewModel = ViewModelProviders.of(activity).get(AppRecordViewModel.class);
            long useAppTime = System.currentTimeMillis() -
                    SpUserInfoUtils.getEnterAppTime() - SpUserInfoUtils.getAppTotalPauseTime();

            // For example, entering at 0 with 60,000 ms paused and reporting at 600,000 ms gives
            // 540,000 ms, which is logged as 9 minutes. A zero or negative result is not reported.
            if (useAppTime > 0) {
                LogHelper.e(TAG, "本次使用时长::" + (useAppTime / 1000 / 60) + "分钟");
                viewModel.reportUseAppDuration(useAppTime);
            }
        }
    }
}
