/*
 * Handles the back button on the exercise screen. After the back sound, it records the quit
 * through both reporting calls, tells the activity the exercise was left, and then finishes it.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.view.View;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.ExerciseActivity;

import java.util.HashMap;

public class ExerciseActivityOnClickListener extends OnMultiClickListener {
    private static final String TAG = "ExerciseActivityOnClickListener";

    @Override
    public void onMultiClick(View v) {
        if (v.getId() == R.id.tv_btn_back) {
            SoundPlayer.getInstance().play(R.raw.click_btn_back);
            exitExerciseActivity(v.getContext());
        }
    }

    private void exitExerciseActivity(Context context) {
        // A view whose context is not an ExerciseActivity is ignored, so no report is sent and
        // nothing closes.
        if (!(context instanceof ExerciseActivity)) {
            return;
        }
        ExerciseActivity mContext = (ExerciseActivity) context;
        ReportHelper.report("Exercise_Quit", SpUserInfoUtils.getUserId(), mContext.getExerciseId(), "" + mContext.getCompleteCount());
        //有道统计：练习界面退出
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SpUserInfoUtils.getUserId());
        map.put("exerciseId", mContext.getExerciseId());
        map.put("completeCount", "" + mContext.getCompleteCount());
        // The quit time is the wall-clock milliseconds at the click, turned into a string like
        // every other value in the map.
        map.put("Exercise_quitTime", "" + System.currentTimeMillis());
        ReportHelper.YDReport("Exercise_Quit", map);
        // Reporting and exit handling run before finish(), while the activity's exercise id and
        // completed count are read from it.
        mContext.reportQuestionExit(mContext.getCompleteCount(), "leave");
        mContext.exitExerciseActivity();
        mContext.finish();
    }
}
