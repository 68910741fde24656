/*
 * Handles clicks on the daily training screen, where only the back button does anything. A back
 * press plays a click sound, then closeActivity decides between leaving at once and asking first.
 * Logged-out users leave directly, while logged-in users see a confirm dialog whose confirm
 * callback leads to the same exit path. Every path casts the click context to
 * DailyTrainingActivity, so this listener only works on views whose context is that activity.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.DailyTrainingActivity;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;

/**
 * 每日特训界面的点击事件监听类
 */

public class DailyTrainingActivityOnClickListener extends OnMultiClickListener {

    private static final String TAG = "DailyTrainingActivityOnClickListener";

    @Override
    public void onMultiClick(View v) {
        // Any view id other than the back button falls through to default and is ignored.
        switch (v.getId()) {
            case R.id.tv_btn_back://返回
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                closeActivity(v.getContext());
                break;
            default:
                //do nothing
                break;
        }
    }

    private void closeActivity(final Context context) {
        LogHelper.e(TAG, "closeActivity");
        // The confirm prompt is shown only to a logged-in user; a logged-out user exits without
        // being asked.
        if (!SpUserInfoUtils.isUserLogin()) {
            exitDailyTrainingActivity(context);
        } else {
            LogHelper.e(TAG, "ConfirmDialogFragment");
            ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();

            // The three bundle entries carry the dialog title and the cancel and confirm button
            // labels, all taken from string resources.
            Bundle bundle = new Bundle();
            bundle.putString("tag_title_confirm_dialog", context.getString(R.string.text_des_exit_exercise));
            bundle.putString("tag_cancel_confirm_dialog", context.getString(R.string.text_btn_cancel));
            bundle.putString("tag_confirm_confirm_dialog", context.getString(R.string.text_btn_confirm_exit_exercise));

            dialogFragment.setArguments(bundle);
            // The exit runs only from the confirm callback, so closing the dialog any other way
            // leaves the activity open.
            dialogFragment.setOnConfirmClickListener(new ConfirmDialogFragment.OnConfirmClickListener() {
                @Override
                public void onClick() {
                    exitDailyTrainingActivity(context);
                }
            });

            // The dialog is shown through the activity's support fragment manager, with a fade
            // transition, under this class's TAG.
            FragmentTransaction fragmentTransaction = ((DailyTrainingActivity) context).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialogFragment.show(fragmentTransaction, TAG);
        }
    }

    private void exitDailyTrainingActivity(Context context){
        DailyTrainingActivity dailyTrainingActivity = (DailyTrainingActivity) context;
        // Reports a Mission_Quit event with the user id and the completed count turned into a
        // string, before the activity is torn down.
        ReportHelper.report("Mission_Quit",
                SpUserInfoUtils.getUserId(), dailyTrainingActivity.getCompleteCount() + "");
        // exitExerciseActivity runs before finish, so the activity's own exit work happens while
        // it is still alive.
        dailyTrainingActivity.exitExerciseActivity();
        dailyTrainingActivity.finish();
    }
}
