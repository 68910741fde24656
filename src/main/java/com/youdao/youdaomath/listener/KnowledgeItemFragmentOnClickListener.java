/*
 * Handles the close button of a knowledge item dialog fragment. It plays the close sound,
 * dismisses the fragment when that is allowed, and reports the close with the user id, knowledge
 * id and current time.
 */
package com.youdao.youdaomath.listener;

import android.view.View;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.KnowledgeItemFragment;
import com.youdao.youdaomath.view.base.BaseActivity;

import java.util.HashMap;

public class KnowledgeItemFragmentOnClickListener extends OnMultiClickListener {
    private static final String TAG = "KnowledgeItemFragmentOnClickListener";
    private KnowledgeItemFragment mKnowledgeItemFragment;
    /**
     * Id of the knowledge item shown; it is only used here, as a string, in the close report.
     */
    private long mKnowledgeID;

    public KnowledgeItemFragmentOnClickListener(KnowledgeItemFragment f,long knowledgeID) {
        mKnowledgeItemFragment = f;
        this.mKnowledgeID=knowledgeID;
    }

    @Override
    public void onMultiClick(View v) {
        if (v.getId() == R.id.iv_btn_close_dialog_fragment_knowledge) {
            SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
            closeDialog();
            // The report is sent even when the dismiss was skipped because the activity had
            // already saved its state.
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", SpUserInfoUtils.getUserId());
            map.put("knowledgeId", ""+mKnowledgeID);
            map.put("knowledge_leavingTime", ""+System.currentTimeMillis());
            ReportHelper.YDReport("knowledge_fragment_close", map);
        }
    }

    private void closeDialog() {
        // Dismissing after the activity has saved its state would throw IllegalStateException, so
        // the dismiss is skipped then; the cast assumes the host is a BaseActivity.
        if (mKnowledgeItemFragment!=null&&!((BaseActivity)mKnowledgeItemFragment.getActivity()).isStateSaved()) {
            mKnowledgeItemFragment.dismiss();
        }
    }
}
