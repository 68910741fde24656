/*
 * Shows a tip dialog about the fox's progress going down, with its own voice cue that starts as
 * soon as the view is created. Both the close icon and the confirm button play a click sound and
 * dismiss. Only confirm also sends a report event carrying the stored user id.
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
import com.youdao.youdaomath.databinding.FragmentTipFoxProgressReduceBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

import java.util.HashMap;

/**
 * 狐狸掉级提示
 */

public class TipFoxProgressReduceDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "TipFoxProgressReduceDialogFragment";

    private FragmentTipFoxProgressReduceBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class result is ignored, and this fragment's own inflated binding root becomes
        // the dialog content. The cue starts before inflation, so it plays even while the layout
        // is being built.
        super.onCreateView(inflater, container, savedInstanceState);
        initAudio();
        return initView(inflater, container);
    }

    private void initAudio() {
        SoundPlayer.getInstance().play(R.raw.tip_fox_progress_reduce);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with attachToRoot set to true against the container, and then the
        // binding root is returned. Both buttons route to onClick below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tip_fox_progress_reduce, container, true);
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.tvBtnConfirm.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                dismiss();
                break;
            case R.id.tv_btn_confirm:
                SoundPlayer.getInstance().play(R.raw.click_common);
                dismiss();
                // The report is sent only on confirm, after dismiss has been requested. The event
                // "exercise_new_content" carries a single userId entry read from SpUserInfoUtils.
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("exercise_new_content", map);
                break;
        }
    }

}
