/*
 * Dialog for choosing a gender, which is handed to PersonalCenterActivity when the dialog is
 * closed. The current gender arrives in the arguments and selects which icon is highlighted.
 * Tapping an icon highlights it, resets the other and stores its label string. Both the close
 * button and the back key go through updateGender, so with no choice made the dialog stays open.
 */
package com.youdao.youdaomath.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentGenderBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

/**
 * 内容：更新性别提示框
 */

public class GenderDialogFragment extends BaseDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    private FragmentGenderBinding mBinding;
    /**
     * Holds the localized gender label as shown on screen, compared with the string resources
     * rather than with a code.
     */
    private String mGender;
    private static final String TAG = "NickNameDialogFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getBundle();
        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields an empty string, which leaves both icons unhighlighted.
            mGender = bundle.getString("gender", "");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gender, container, true);
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.ivGenderMale.setOnClickListener(this);
        mBinding.ivGenderFemale.setOnClickListener(this);
        // Routes key presses to onKey so that the back key is handled by updateGender.
        getDialog().setOnKeyListener(this);
        // Only the matching icon is switched; any other value leaves the layout's default images.
        if (TextUtils.equals(mGender, getString(R.string.text_gender_male_personal_center_activity))) {
            mBinding.ivGenderMale.setImageResource(R.drawable.ic_male_gender_dialog_fragment);
        } else if (TextUtils.equals(mGender, getString(R.string.text_gender_female_personal_center_activity))) {
            mBinding.ivGenderFemale.setImageResource(R.drawable.ic_female_gender_dialog_fragment);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                updateGender();
                break;
            case R.id.iv_gender_male:
                SoundPlayer.getInstance().play(R.raw.click_common);
                mBinding.ivGenderMale.setImageResource(R.drawable.ic_male_gender_dialog_fragment);
                mBinding.ivGenderFemale.setImageResource(R.drawable.ic_default_gender_dialog_fragment);
                mGender = getString(R.string.text_gender_male_personal_center_activity);
                break;
            case R.id.iv_gender_female:
                SoundPlayer.getInstance().play(R.raw.click_common);
                mBinding.ivGenderMale.setImageResource(R.drawable.ic_default_gender_dialog_fragment);
                mBinding.ivGenderFemale.setImageResource(R.drawable.ic_female_gender_dialog_fragment);
                mGender = getString(R.string.text_gender_female_personal_center_activity);
                break;
        }
    }

    private void updateGender() {
        // Without a choice nothing is sent and the dialog stays open.
        if (TextUtils.isEmpty(mGender)) return;
        // The choice travels as the gender extra in a new start of PersonalCenterActivity, after
        // which the dialog closes.
        Intent intent = new Intent(getContext(), PersonalCenterActivity.class);
        intent.putExtra("gender", mGender);
        startActivity(intent);
        dismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            updateGender();
            // Returning true consumes the back key even when updateGender did nothing.
            return true;
        }
        return false;
    }
}
