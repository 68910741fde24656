/*
 * Guides the user towards signing up for an experience course. Close just plays a close sound and
 * dismisses. Confirm first opens a VerifyDialogFragment and then dismisses this one. The verify
 * dialog is shown with the tag "PayCourseIntroductionActivity", which VerifyDialogFragment uses
 * after a correct answer to pick PayCourseIntroductionActivity as the next page.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentTipJoinExperienceCourseBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

/**
 * 体验课报名引导提示
 */

public class TipJoinExperienceCourseDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "TipJoinExperienceCourseDialogFragment";

    private FragmentTipJoinExperienceCourseBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tip_join_experience_course, container, true);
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
                // The verify dialog is shown before dismiss, while this fragment is still attached
                // and getActivity() still returns its host.
                onConfirmClick();
                dismiss();
                break;
        }
    }

    private void onConfirmClick() {
        VerifyDialogFragment verifyDialogFragment = new VerifyDialogFragment();
        // The activity's fragment manager is used rather than this dialog's, so the verify dialog
        // is not removed when this one is dismissed.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The tag string is not just a label: VerifyDialogFragment switches on getTag() to choose
        // where to navigate once the check passes.
        verifyDialogFragment.show(transaction, "PayCourseIntroductionActivity");
    }
}
