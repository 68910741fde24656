/*
 * Shows a VIP introduction with an optional description passed in the arguments under
 * "tag_vip_help_des". When that text is non-empty, it replaces the layout's description and the
 * view gets scrolling; otherwise the layout's own text stays. The confirm label is always set to
 * "知道啦". Both buttons play their click sound and dismiss.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentVipIntroductionBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

/**
 * VIP介绍弹框
 */

public class VipIntroductionDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "VipIntroductionDialogFragment";

    private FragmentVipIntroductionBinding mBinding;

    private String mDesText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This must be read before initView, which depends on mDesText.
        getBundle();
        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string, and missing arguments leave mDesText null. In
            // both cases the layout's default text is kept.
            mDesText = bundle.getString("tag_vip_help_des", "");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_introduction, container, true);
        mBinding.tvBtnConfirm.setText("知道啦");
        if (!TextUtils.isEmpty(mDesText)) {
            mBinding.tvDes.setText(mDesText);
            // Touch scrolling of tvDes is enabled only when supplied text has replaced the
            // default.
            mBinding.tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.tvBtnConfirm.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Nothing is returned to the caller; the two exits differ only in their sound.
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
