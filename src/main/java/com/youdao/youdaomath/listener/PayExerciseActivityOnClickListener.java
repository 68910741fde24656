/*
 * Handles the back button of PayExerciseActivity. A logged-out user leaves at once; a logged-in
 * user first confirms through ConfirmDialogFragment. Leaving calls the activity's
 * exitExerciseActivity and then finish.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.PayExerciseActivity;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;

public class PayExerciseActivityOnClickListener extends OnMultiClickListener {

    private static final String TAG = "PayExerciseActivityOnClickListener";

    @Override
    public void onMultiClick(View v) {
        // Taps on any other view are ignored, and no sound plays for them.
        if (v.getId() == R.id.tv_btn_back) {
            SoundPlayer.getInstance().play(R.raw.click_btn_back);
            closeActivity(v.getContext());
        }
    }

    private void closeActivity(Context context) {
        LogHelper.e( TAG ,"closeActivity");

        // Both paths cast the context to PayExerciseActivity, so the back button must belong
        // directly to that activity.
        if (!SpUserInfoUtils.isUserLogin()) {
            exitPayExerciseActivity(context);
        } else {
            LogHelper.e( TAG ,"ConfirmDialogFragment");
            ConfirmDialogFragment fragment =new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            // The title and both button labels come from string resources; no description key is
            // set.
            bundle.putString("tag_title_confirm_dialog",context.getString(R.string.text_des_exit_exercise));
            bundle.putString("tag_cancel_confirm_dialog",context.getString(R.string.text_btn_cancel));
            bundle.putString("tag_confirm_confirm_dialog",context.getString(R.string.text_btn_confirm_exit_exercise));
            fragment.setArguments(bundle);
            // Only the confirm button leads to exit; the lambda keeps the activity context until
            // the dialog goes away.
            fragment.setOnConfirmClickListener(() -> exitPayExerciseActivity(context));
            FragmentTransaction transaction = ((PayExerciseActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, "PayExerciseActivityOnClickListener");
        }
    }

    private void exitPayExerciseActivity(Context context) {
        PayExerciseActivity activity = (PayExerciseActivity) context;
        activity.exitExerciseActivity();
        activity.finish();
    }

}
