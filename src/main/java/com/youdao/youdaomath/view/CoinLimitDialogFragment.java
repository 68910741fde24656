/*
 * Dialog that shows a fixed message with a single confirm button. Confirm plays the close-dialog
 * sound and dismisses the dialog. Nothing is passed in, and no result goes back to the caller.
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
import com.youdao.youdaomath.databinding.FragmentCoinLimitBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class CoinLimitDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        // The returned root is the inflated layout. Its only handler is on the confirm button.
        FragmentCoinLimitBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coin_limit, container, true);
        binding.tvBtnConfirm.setOnClickListener(view -> {
            SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
            dismiss();
        });
        return binding.getRoot();
    }

}
