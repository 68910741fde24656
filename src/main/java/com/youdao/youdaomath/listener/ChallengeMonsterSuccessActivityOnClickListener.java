/*
 * Handles clicks on the back button of the monster-challenge success screen. It plays the back
 * sound and finishes the activity that hosts the clicked view.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.view.View;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.ChallengeMonsterSuccessActivity;

public class ChallengeMonsterSuccessActivityOnClickListener extends OnMultiClickListener {
    private static final String TAG = "ChallengeMonsterSuccessActivityOnClickListener";

    @Override
    public void onMultiClick(View v) {
        if (v.getId() == R.id.tv_btn_back) {
            SoundPlayer.getInstance().play(R.raw.click_btn_back);
            closeActivity(v.getContext());
        }
    }

    private void closeActivity(Context context) {
        // The cast assumes the view's context is this activity itself; any other context, such as
        // a wrapper, throws ClassCastException.
        ChallengeMonsterSuccessActivity activity = (ChallengeMonsterSuccessActivity) context;
        activity.finish();
    }
}
