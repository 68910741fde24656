/*
 * Shows a dialog with a close button and a copy button, both handled by one OnMultiClickListener
 * subclass. The copy button puts a fixed account string on the clipboard, calls
 * joinExperienceCourse on the PayCourseViewModel shared with the host activity, and then dismisses
 * the dialog. If the target app is installed, a toast is shown, and 500 ms later its launcher
 * activity is opened and the toast cancelled.
 */
package com.youdao.youdaomath.view;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentJoinExperienceCourseBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;
import com.youdao.youdaomath.wxapi.WXPackageUtil;

public class JoinExperienceCourseDialogFragment extends BaseDialogFragment {

    private static final String TAG = "JoinExperienceCourseDialogFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        FragmentJoinExperienceCourseBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_experience_course, container, true);
        MyOnClickListener onClickListener = new MyOnClickListener();
        fragmentBinding.ivBtnClose.setOnClickListener(onClickListener);
        fragmentBinding.tvBtnCopyWx.setOnClickListener(onClickListener);
        return fragmentBinding.getRoot();
    }

    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.iv_btn_close:
                    SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                    dismiss();
                    break;
                case R.id.tv_btn_copy_wx:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    copyWX();
                    // The ViewModel is fetched from the activity, not the fragment, so it is the
                    // host's shared instance and outlives this dialog, which is dismissed next.
                    ViewModelProviders.of(requireActivity()).get(PayCourseViewModel.class).joinExperienceCourse();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    private void copyWX() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", "示例公众账号");
        // The clipboard write is skipped if the service lookup returns null, but the toasts below
        // still run.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        // Captured before the delay because the dialog is dismissed right after copyWX returns, so
        // the fragment may have no activity when the posted code runs.
        Context context = getActivity().getBaseContext();
        if (WXPackageUtil.isWeChatAppInstalled(context)) {
            CommonToast.showShortToast("复制微信号成功，正在跳转微信～");
            // new Handler() binds to the calling thread's looper, here the UI thread that handled
            // the click.
            new Handler().postDelayed(() -> {
                goWeChat(context);
                CommonToast.mShortToast.cancel();
            }, 500);
        } else {
            CommonToast.showShortToast("复制微信号成功，但是检查到您手机没有安装微信～");
        }
    }

    private void goWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed because the base context is not an activity, and starting an activity from
            // such a context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
