/*
 * Tells the user that the study report has moved. A voice cue plays through VoicePlayer when the
 * view is created, while button clicks use SoundPlayer. The close icon and the confirm button each
 * only play their click sound and dismiss. Nothing is reported or passed back.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentStudyReportMovedBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

/**
 * 学习报告位置变化提示
 */

public class TipStudyReportMovedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "TipStudyReportMovedDialogFragment";

    private FragmentStudyReportMovedBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initAudio();
        return initView(inflater, container);
    }

    private void initAudio() {
        // The cue is played before inflation, so it starts as the dialog opens, whichever button
        // is pressed later.
        VoicePlayer.getInstance().play(R.raw.tip_study_report_moved);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_study_report_moved, container, true);
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.tvBtnConfirm.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Close and confirm differ only in which click sound is played.
        switch (v.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                dismiss();
                break;
            case R.id.tv_btn_confirm:
                SoundPlayer.getInstance().play(R.raw.click_common);
                dismiss();
                break;
        }
    }

}
