/*
 * Dialog that shows which kind of account the signed-in user has, based on the user id saved in
 * local user info. initView inflates the layout, wires the close button and then fills the views
 * through initData, so the binding exists before any view is set. The binding's root is returned
 * to the dialog framework.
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
import com.youdao.youdaomath.databinding.FragmentAccountBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class AccountFragment extends BaseDialogFragment {

    private FragmentAccountBinding mBinding;

    // clz log
    private static final String TAG = "AccountFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, true);

        // The close button plays the dialog-close sound before dismissing.
        mBinding.ivBtnClose.setOnClickListener(view -> {
            // play sound
            SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
            dismiss();
        });

        initData();

        return mBinding.getRoot();
    }

    private void initData() {
        String userId = SpUserInfoUtils.getUserId();

        // Matching is by substring and runs in order, so an id containing the WX key wins even if
        // it also contains the NetEase key. An id matching neither keeps the icon and description
        // from the layout.
        if (userId.contains(Account_Key.WX)) {
            mBinding.ivAccount.setBackgroundResource(R.drawable.ic_wx_account);
            mBinding.tvDes.setText(R.string.text_des_account_wx);
        } else if (userId.contains(Account_Key.NetEase)) {
            mBinding.ivAccount.setBackgroundResource(R.drawable.ic_netease_account);
            mBinding.tvDes.setText(R.string.text_des_account_netease_email);
        }

        // The shown "ID" is the saved user name, not the user id used for matching above.
        mBinding.tvAccount.setText(String.valueOf("ID: " + SpUserInfoUtils.getUserName()));
    }

    private interface Account_Key {
        String WX = "weixin";

        String NetEase = "@163.com";
    }

}
