/*
 * Handles the back button of the knowledge screen by playing the back sound and finishing the
 * hosting KnowledgeActivity.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.view.View;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.KnowledgeActivity;

public class KnowledgeActivityOnClickListener extends OnMultiClickListener {
    @Override
    public void onMultiClick(View v) {
        if (v.getId() == R.id.btn_back) {
            SoundPlayer.getInstance().play(R.raw.click_btn_back);
            closeActivity(v.getContext());
        }
    }

    private void closeActivity(Context context) {
        // Assumes the clicked view's context is the KnowledgeActivity itself; otherwise the cast
        // throws.
        KnowledgeActivity activity = (KnowledgeActivity) context;
        activity.finish();
    }
}
