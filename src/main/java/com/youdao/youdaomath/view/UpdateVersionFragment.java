/*
 * Shows either a version-upgrade prompt or an app-error notice, depending on whether the arguments
 * carry a non-empty APK download URL. The URL is read first in onCreateView. It then decides
 * whether the upgrade sound plays and which title, description and button texts are set. On
 * confirm, the upgrade prompt hands the URL to UpdateVersionManager.downloadAPK before dismissing,
 * while the error notice only dismisses.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentUpdateVersionBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.UpdateVersionManager;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

/**
 * 版本升级
 */

public class UpdateVersionFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "UpdateVersionFragment";

    private FragmentUpdateVersionBinding mBinding;

    private String mDownLoadUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This must run before initAudio and initView, since both branch on mDownLoadUrl.
        getBundle();
        initAudio();
        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        // With no arguments, mDownLoadUrl stays null. TextUtils.isEmpty treats null like an empty
        // string, so the dialog falls back to the error texts.
        if (bundle != null) {
            mDownLoadUrl = bundle.getString("tag_apk_download_url", "");
        }
    }

    private void initAudio() {
        // The upgrade sound is skipped for the error notice, so an empty or missing URL opens
        // silently.
        if (!TextUtils.isEmpty(mDownLoadUrl)) {
            SoundPlayer.getInstance().play(R.raw.tip_update_version);
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_version, container, true);
        // An empty URL selects the three app-error strings; otherwise the three update strings are
        // used. Both cases share the same buttons and listeners.
        if (TextUtils.isEmpty(mDownLoadUrl)) {
            mBinding.tvTitle.setText(getString(R.string.text_title_app_error));
            mBinding.tvDes.setText(getString(R.string.text_des_app_error));
            mBinding.tvBtnConfirm.setText(getString(R.string.text_btn_confirm_app_error));
        } else {
            mBinding.tvTitle.setText(getString(R.string.text_title_update_version));
            mBinding.tvDes.setText(getString(R.string.text_des_update_version));
            mBinding.tvBtnConfirm.setText(getString(R.string.text_btn_confirm_update_version));
        }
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
                onConfirmClick();
                break;
        }
    }

    private void onConfirmClick() {
        // This is the same emptiness test as in initView, so the button text always matches its
        // action. The error confirm just closes; the update confirm starts the download and then
        // closes.
        if (TextUtils.isEmpty(mDownLoadUrl)) {
            dismiss();
        } else {
            updateVersion();
            dismiss();
        }
    }

    private void updateVersion() {
        // Nothing here waits for or checks the download; dismiss follows right after this call
        // returns.
        UpdateVersionManager.downloadAPK(mDownLoadUrl);
    }

}
