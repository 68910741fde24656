/*
 * Shows a confirmation dialog saying the phone number is frozen and offering an appeal. Confirming
 * opens the appeal web page through a VIEW intent, and cancelling dismisses the dialog.
 */
package com.youdao.youdaomath.view.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.view.base.BaseActivity;

/**
 * 账号资源被封禁提示
 */
public class AccountReleaseFragment {
    public void accountRelease(FragmentActivity fragmentActivity, String tag) {
        // 仅在 BaseActivity 且状态未保存时弹窗
        if (fragmentActivity == null || !(fragmentActivity instanceof BaseActivity) || ((BaseActivity) fragmentActivity).isStateSaved()) return;
        // The guard above returns before this point if the activity's state is already saved,
        // because committing the show transaction after that would throw.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        String desContent = "检测到该手机号已被冻结，请前往星云账号中心进行申述";
        // The text and both button labels are passed as fragment arguments under these keys, so
        // they survive the fragment being recreated.
        bundle.putString("tag_des_confirm_dialog", desContent);
        bundle.putString("tag_cancel_confirm_dialog", "取消");
        bundle.putString("tag_confirm_confirm_dialog", "去申述");
        fragment.setArguments(bundle);
        // The confirm listener only launches the intent and does not dismiss the dialog itself.
        fragment.setOnConfirmClickListener(() -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse("https://account-center.example/appeal/offline");
            intent.setData(uri);
            fragmentActivity.startActivity(intent);
        });
        fragment.setOnCancelClickListener(fragment::dismiss);
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(4099);
        fragment.show(fragmentTransaction, tag);
    }
}
