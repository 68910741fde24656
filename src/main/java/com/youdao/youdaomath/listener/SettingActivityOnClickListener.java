/*
 * Routes clicks on the settings screen to one handler per view id, and each handler acts on the
 * SettingActivity passed in as the click's Context. Back closes the activity, and the account and
 * feedback rows start other activities. Eye shield, cache cleaning and logout show dialog
 * fragments through the activity's support FragmentManager, and the cache and logout dialogs do
 * their work only in the confirm callback. Copying user info puts a diagnostic text on the
 * clipboard and, if WXPackageUtil finds the messaging app installed, opens that app half a second
 * later. The instance holds no state, so one object can serve every view on the screen.
 */
package com.youdao.youdaomath.listener;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.meituan.android.walle.WalleChannelReader;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.manager.LoginAndLogoutManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.FileHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.AccountMessageActivity;
import com.youdao.youdaomath.view.EyeShieldFragment;
import com.youdao.youdaomath.view.FeedBackActivity;
import com.youdao.youdaomath.view.SettingActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.wxapi.WXPackageUtil;

import java.util.HashMap;

/**
 * 设置界面监听器
 */

public class SettingActivityOnClickListener {
    /**
     * Used both as the log tag and as the fragment tag for every dialog shown here, so all dialogs
     * from this listener share one tag in the FragmentManager.
     */
    private static final String TAG = "SettingActivityOnClickListener";

    /**
     * 设置界面控件点击入口
     *
     * @param v 点击控件
     */
    public void onClick(View v) {
        // Ids not listed fall through to default and are ignored. Only the back button and the
        // logout button play a click sound before acting.
        switch (v.getId()) {
            case R.id.iv_btn_back:
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                //返回键
                closeActivity(v.getContext());
                break;
            case R.id.rl_setting_copy_user_info:
                copyUserInfo(v.getContext());
                break;
            case R.id.rl_setting_account:
                //前往 账号信息
                goAccount(v.getContext());
                break;
            case R.id.rl_setting_eye_shield:
                // 前往 护眼模式设置
                goEyeShield(v.getContext());
                break;
            case R.id.rl_setting_feedback:
                //前往 意见反馈
                goFeedBack(v.getContext());
                break;
            case R.id.rl_setting_cache:
                //清理缓存文件
                goCacheClean(v.getContext());
                break;
            case R.id.tv_btn_logout:
                SoundPlayer.getInstance().play(R.raw.click_common);
                //退出当前登录账号
                logout(v.getContext());
                break;
            default:
                break;
        }
    }

    /**
     * 关闭此页面
     */
    private void closeActivity(Context context) {
        ((SettingActivity) context).finish();
    }

    /**
     * 护眼模式设置
     */
    private void goEyeShield(Context context) {
        EyeShieldFragment fragment = new EyeShieldFragment();
        // The context must be the SettingActivity itself, because this cast throws
        // ClassCastException for any other Context, such as the application context.
        FragmentTransaction transaction = ((SettingActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(transaction, TAG);
    }

    /**
     * 前往账号信息页
     */
    private void goAccount(Context context) {
        Intent intent = new Intent(context, AccountMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * 复制用户信息
     */
    private void copyUserInfo(Context context) {
        // getSystemService can return null, which is why the clipboard write is guarded. The toast
        // and the app launch still run when it is null.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String appVersion = "K.2.6.0.android";
        String sysVersion = "Android" + Build.VERSION.SDK_INT;
        // Builds a multi-line plain-text record of user id, app version, SDK level, device model,
        // brand and the channel that WalleChannelReader reads from the application context.
        // "Label" is only the clip's description and is not part of the pasted text.
        ClipData mClipData = ClipData.newPlainText("Label", "用户ID：" + SpUserInfoUtils.getUserId() + "\nApp版本：" + appVersion
                + "\n手机系统：" + sysVersion + "\n手机型号：" + Build.MODEL + "\n手机厂商：" + Build.BRAND + "\n软件渠道：" + WalleChannelReader.getChannel(MyApplication.getInstance().getApplicationContext()));
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
        if (WXPackageUtil.isWeChatAppInstalled(context)) {
            CommonToast.showShortToast("信息已复制，快去微信粘贴给客服吧～");
            // new Handler() uses the looper of the thread running onClick, so that thread must
            // have a looper, as the UI thread does. The lambda captures context, which keeps the
            // activity reachable until the callback runs 500 ms later.
            new Handler().postDelayed(() -> {
                goWeChat(context);
                //主动关闭兜底toast
                CommonToast.mShortToast.cancel();
            }, 500L);
        } else {
            CommonToast.showShortToast("信息已复制，但是检查到您手机没有安装微信～");
        }
    }

    /**
     * Starts the messaging app's launcher activity by explicit package and class name.
     * FLAG_ACTIVITY_NEW_TASK puts it in its own task, and if that component is absent the
     * ActivityNotFoundException is only logged.
     */
    private void goWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.e(TAG, "ActivityNotFoundException::" + e.getMessage());
        }
    }


    /**
     * 前往 意见反馈
     */
    private void goFeedBack(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 清理缓存数据 弹框
     */
    private void goCacheClean(Context context) {
        // logout below uses the same four argument keys, for title, description, cancel label and
        // confirm label; only the title and description strings differ.
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog", context.getString(R.string.text_title_delete_cache));
        bundle.putString("tag_des_confirm_dialog", context.getString(R.string.text_des_delete_cache));
        bundle.putString("tag_cancel_confirm_dialog", context.getString(R.string.text_btn_cancel));
        bundle.putString("tag_confirm_confirm_dialog", context.getString(R.string.text_btn_confirm));
        confirmDialogFragment.setArguments(bundle);
        // Nothing is deleted unless the user confirms. The callback cleans the cache, then sends
        // the same Clean_Cache event through both ReportHelper.report and ReportHelper.YDReport,
        // the second with the user id in a map.
        confirmDialogFragment.setOnConfirmClickListener(() -> {
            //删除文件
            cleanCacheFile(context);
            ReportHelper.report("Clean_Cache", SpUserInfoUtils.getUserId());
            HashMap<String, String> contentMap = new HashMap<>();
            contentMap.put("userId", SpUserInfoUtils.getUserId());
            ReportHelper.YDReport("Clean_Cache", contentMap);
        });
        FragmentTransaction transaction = ((SettingActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        confirmDialogFragment.show(transaction, TAG);
    }

    /**
     * 退出登录
     *
     * @param context 上下文类
     */
    private void logout(Context context) {
        // The dialog setup matches the cache prompt; only the confirm callback differs.
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog", context.getString(R.string.text_title_logout));
        bundle.putString("tag_des_confirm_dialog", context.getString(R.string.text_des_logout));
        bundle.putString("tag_cancel_confirm_dialog", context.getString(R.string.text_btn_cancel));
        bundle.putString("tag_confirm_confirm_dialog", context.getString(R.string.text_btn_confirm));
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.setOnConfirmClickListener(() -> {
            LogHelper.e(TAG, "退出登录");
            // LoginAndLogoutManager.logout runs before the two reports, so the user id they send
            // is whatever SpUserInfoUtils returns after logout has run.
            LoginAndLogoutManager.logout(context, "MainActivity", (SettingActivity) context);
            ReportHelper.report("Logout", SpUserInfoUtils.getUserId());
            HashMap<String, String> contentMap = new HashMap<>();
            contentMap.put("userId", SpUserInfoUtils.getUserId());
            ReportHelper.YDReport("Logout", contentMap);
        });
        FragmentTransaction transaction = ((SettingActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        confirmDialogFragment.show(transaction, TAG);
    }

    private void cleanCacheFile(Context context) {
        // The size is read before FileHelper.cleanCacheFile runs, so the toast reports what is
        // about to be removed; reading it afterwards would give the size left over. If the
        // resource holds one %s and the size is "3.5M", the toast shows that text with 3.5M in
        // place of %s.
        String cacheSize = FileHelper.getCacheFileSize();
        String format = context.getResources().getString(R.string.text_result_success_delete_cache);
        format = String.format(format, cacheSize);
        FileHelper.cleanCacheFile();
        //弹出toast提示
        CommonToast.showShortToast(format);
    }
}
