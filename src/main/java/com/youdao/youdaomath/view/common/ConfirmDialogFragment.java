/*
 * Shows a two-button dialog. onCreateView first reads the texts from the fragment arguments into
 * fields and then inflates the binding and fills it from them. The confirm and cancel listeners
 * are set by the caller through the setters. Confirm always closes the dialog after calling its
 * listener; cancel closes it only when no cancel listener is set.
 */
package com.youdao.youdaomath.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentConfirmDialogBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

/**
 * Dialog with a cancel and a confirm button. Its title, description and button texts come from
 * the fragment arguments (the same keys as SingleButtonConfirmDialogFragment, plus
 * tag_cancel_confirm_dialog).
 */
public class ConfirmDialogFragment extends BaseDialogFragment {

    private FragmentConfirmDialogBinding mBinding;

    private OnConfirmClickListener mConfirmClickListener;

    private OnCancelClickListener mCancelClickListener;

    /**
     * The texts read from the arguments; they stay null when the fragment has no arguments, and a
     * TextView shows null as empty text.
     */
    private String mTitle, mDes, mCancel, mConfirm;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must come before initView, because initView puts these fields into the views.
        getBundle();
        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string, so the matching title or button shows no text.
            mTitle = bundle.getString("tag_title_confirm_dialog", "");
            mDes = bundle.getString("tag_des_confirm_dialog", "");
            mCancel = bundle.getString("tag_cancel_confirm_dialog", "");
            mConfirm = bundle.getString("tag_confirm_confirm_dialog", "");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_dialog, container, true);
        mBinding.tvTitle.setText(mTitle);
        // An empty description is removed from the layout with GONE instead of being left as blank
        // space.
        if (mDes == null || mDes.isEmpty()) {
            mBinding.tvDes.setVisibility(View.GONE);
        } else {
            mBinding.tvDes.setText(mDes);
        }
        mBinding.tvBtnCancel.setText(mCancel);
        mBinding.tvBtnConfirm.setText(mConfirm);
        // The listener runs before dismiss, so it can still use the fragment while it handles the
        // confirm.
        mBinding.tvBtnConfirm.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick();
            }
            dismiss();
        });
        // Without a cancel listener the cancel button just closes the dialog.
        mBinding.tvBtnCancel.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick();
            } else {
                dismiss();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Listeners can be set before or after the view is created, because the click handlers read
     * the fields at the moment of the click.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mConfirmClickListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.mCancelClickListener = listener;
    }

    public interface OnConfirmClickListener {

        void onClick();
    }

    public interface OnCancelClickListener {

        void onClick();
    }
}
