/*
 * Dialog shown after a WeChat id has been copied to the clipboard, giving the user follow-up
 * steps. The arguments choose between a named VIP service account and the fixed service account,
 * which sets the title and the step-3 image. They also choose between a single copy button and a
 * copy-again/confirm pair. Button taps other than close are passed to an OnBtnClickListener that
 * the host sets. getBundle runs before initView because initView reads the fields it fills.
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
import com.youdao.youdaomath.databinding.FragmentCopyServicePlatformOrCodeBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class CopyServicePlatformOrCodeDialogFragment extends BaseDialogFragment {
    /**
     * Host callback. While it is null, the copy buttons only play their sound.
     */
    private OnBtnClickListener mOnBtnClickListener;
    /**
     * When true, the copy-again/confirm pair is shown instead of the single copy button.
     */
    private boolean mIsWXComeBack;
    private boolean mIsCopyVipService;
    private String mVipWXName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getBundle();
        return initView(inflater, container);
    }

    public void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys leave the booleans false, which selects the fixed-account title and the
            // single copy button.
            mIsWXComeBack = arguments.getBoolean("tag_is_wx_come_back_copy_service_or_code");
            mIsCopyVipService = arguments.getBoolean("tag_is_copy_vip_service");
            mVipWXName = arguments.getString("tag_vip_service_name");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        FragmentCopyServicePlatformOrCodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_copy_service_platform_or_code, container, true);

        // The VIP branch puts the passed service name inside the title's quotes. The other branch
        // uses a fixed title and its own step image.
        if (mIsCopyVipService) {
            binding.tvTitle.setText(String.valueOf("已复制“" + mVipWXName + "”微信号"));
            binding.ivStep3.setBackgroundResource(R.drawable.ic_content3_copy_vip_service);
        } else {
            binding.tvTitle.setText("已复制微信号“有道数学服务号”");
            binding.ivStep3.setBackgroundResource(R.drawable.ic_content3_copy_service_platform);
        }

        MyOnClickListener myOnClickListener = new MyOnClickListener();
        binding.ivBtnClose.setOnClickListener(myOnClickListener);
        binding.tvBtnCopy.setOnClickListener(myOnClickListener);
        binding.tvBtnCopyAgain.setOnClickListener(myOnClickListener);
        binding.tvBtnCopyConfirm.setOnClickListener(myOnClickListener);


        if (mIsWXComeBack) {
            binding.rlBtn.setVisibility(View.VISIBLE);
            binding.tvBtnCopy.setVisibility(View.GONE);
        } else {
            binding.rlBtn.setVisibility(View.GONE);
            binding.tvBtnCopy.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    /**
     * Every tap plays the common click sound, including close, before dispatching by view id.
     */
    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View view) {
            SoundPlayer.getInstance().play(R.raw.click_common);
            switch (view.getId()) {
                case R.id.iv_btn_close:
                    // Only close dismisses the dialog itself. After the other buttons it is up to
                    // the host whether the dialog stays open.
                    dismiss();
                    break;
                case R.id.tv_btn_copy:
                    if (mOnBtnClickListener != null) {
                        mOnBtnClickListener.onBtnCopyClick();
                    }
                    break;
                case R.id.tv_btn_copy_again:
                    if (mOnBtnClickListener != null) {
                        mOnBtnClickListener.onBtnCopyAgainClick();
                    }
                    break;
                case R.id.tv_btn_copy_confirm:
                    if (mOnBtnClickListener != null) {
                        mOnBtnClickListener.onBtnCopyConfirmClick();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The listener is read at tap time, so it can be set before or after the dialog is shown.
     */
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnCopyClick();

        void onBtnCopyAgainClick();

        void onBtnCopyConfirmClick();
    }
}
