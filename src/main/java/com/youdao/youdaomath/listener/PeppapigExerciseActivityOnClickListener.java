/*
 * Handles the back button of PeppapigExerciseActivity. A logged-out user leaves at once; a
 * logged-in user first confirms through ConfirmDialogFragment. Every back tap sends one analytics
 * event. An actual exit sends a quit event with the completed count and a timestamp, reports the
 * question exit to the activity, and then calls exitExerciseActivity and finish.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.PeppapigExerciseActivity;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class PeppapigExerciseActivityOnClickListener extends OnMultiClickListener {

    private static final String TAG = "PeppapigExerciseActivityOnClickListener";

    @Override
    public void onMultiClick(View v) {
        if (v.getId() == R.id.tv_btn_back) {
            SoundPlayer.getInstance().play(R.raw.click_btn_back);
            closeActivity(v.getContext());

            //埋点
            Map<String, String> map2 = new HashMap<>();
            // This report runs after closeActivity returns, so it is sent even when only the
            // dialog was shown and the user later stays.
            map2.put("userId", SpUserInfoUtils.getUserId());
            ReportHelper.YDReport("peppaexercise_back", map2);

        }
    }

    private void closeActivity(Context context) {
        // Both paths cast the context to PeppapigExerciseActivity, so the back button must belong
        // directly to that activity.
        if (!SpUserInfoUtils.isUserLogin()) {
            exitPeppaPigExerciseActivity(context);
        } else {
            ConfirmDialogFragment fragment =new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag_title_confirm_dialog",context.getString(R.string.text_des_exit_exercise));
            bundle.putString("tag_cancel_confirm_dialog",context.getString(R.string.text_btn_cancel));
            bundle.putString("tag_confirm_confirm_dialog",context.getString(R.string.text_btn_confirm_exit_exercise));
            fragment.setArguments(bundle);
            // Only confirming leads to exit and the quit reports; the lambda holds the activity
            // context until the dialog goes away.
            fragment.setOnConfirmClickListener(() -> exitPeppaPigExerciseActivity(context));

            FragmentTransaction transaction = ((PeppapigExerciseActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, "PeppapigExerciseActivityOnClickListener");
        }
    }

    private void exitPeppaPigExerciseActivity(Context context) {
        PeppapigExerciseActivity activity = (PeppapigExerciseActivity) context;

        //埋点
        Map<String, String> map2 = new HashMap<>();
        map2.put("userId", SpUserInfoUtils.getUserId());
        // Map values must be strings, so the count and the epoch-millisecond quit time are turned
        // into text by concatenating them with an empty string.
        map2.put("completeCount",activity.getCompleteCount()+"");
        map2.put("Exercise_quitTime", ""+System.currentTimeMillis());
        ReportHelper.YDReport("peppapig_exercise_quit", map2);

        // The count is passed a second time, to the activity's own exit report, before
        // exitExerciseActivity and finish tear the screen down.
        activity.reportQuestionExit(activity.getCompleteCount(),"peppapig_exercise_leave");
        activity.exitExerciseActivity();
        activity.finish();
    }

}
