/*
 * Handles clicks on the personal center screen: onMultiClick dispatches on the clicked view's id,
 * plays a click sound, and then either finishes the screen, opens an edit dialog, or starts
 * another activity. Every helper casts the view's Context to PersonalCenterActivity, so the
 * listener only works on views inflated in that activity. The four dialog helpers share one
 * pattern: read the current value from the activity, pass it in a Bundle, and show the fragment
 * through a fade transaction on the activity's support fragment manager. The study report click
 * also sends a report event tagged with the user id.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.BirthDayDialogFragment;
import com.youdao.youdaomath.view.GenderDialogFragment;
import com.youdao.youdaomath.view.HeadPortraitFragment;
import com.youdao.youdaomath.view.NickNameDialogFragment;
import com.youdao.youdaomath.view.PersonalCenterActivity;
import com.youdao.youdaomath.view.SettingActivity;
import com.youdao.youdaomath.view.StudyReportActivity;

import java.util.HashMap;

public class PersonalCenterActivityOnClickListener extends OnMultiClickListener {

    /**
     * Used as the fragment tag for all four dialogs, so they cannot be told apart by tag in the
     * fragment manager.
     */
    private static final String TAG = "PersonalCenterOnClickListener";

    @Override
    public void onMultiClick(View v) {
        // Any id not listed reaches default, which plays no sound and does nothing.
        switch (v.getId()) {
            case R.id.iv_btn_back_personal_center_activity:
                // 点击返回
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                // The back button plays its own sound; every other branch plays the common click
                // sound.
                closeActivity(v.getContext());
                break;

            case R.id.iv_portrait:
                // 展示头像对话框
                SoundPlayer.getInstance().play(R.raw.click_common);
                goHeadPortraitFragment(v.getContext());
                break;

            case R.id.rl_nick_name:
                // 展示修改昵称对话框
                SoundPlayer.getInstance().play(R.raw.click_common);
                goNickNameFragment(v.getContext());
                break;

            case R.id.rl_gender:
                // 展示修改性别对话框
                SoundPlayer.getInstance().play(R.raw.click_common);
                goGenderFragment(v.getContext());
                break;

            case R.id.rl_birth_day:
                // 展示修改生日对话框
                SoundPlayer.getInstance().play(R.raw.click_common);
                goBirthDayFragment(v.getContext());
                break;

            case R.id.tv_study_report:
                // 点击查看学习报告
                SoundPlayer.getInstance().play(R.raw.click_common);
                goStudyReportActivity(v.getContext());
                // 学习报告埋点
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("click_study_report", map1);
                break;

            case R.id.iv_setting:
                // 点击设置
                SoundPlayer.getInstance().play(R.raw.click_common);
                goSettingActivity(v.getContext());
                break;

            default:
                break;

        }
    }

    /**
     * The cast throws ClassCastException if the context is not a PersonalCenterActivity, for
     * example a wrapped context.
     */
    private void closeActivity(Context context) {
        ((PersonalCenterActivity) context).finish();
    }

    /**
     * 展示头像对话框
     *
     * @param context
     */
    private void goHeadPortraitFragment(Context context) {
        HeadPortraitFragment headPortraitFragment = new HeadPortraitFragment();
        // The dialog receives the portrait value the activity currently holds, under the key
        // "head_portrait".
        String headPortrait = ((PersonalCenterActivity) context).getHeadPortrait();
        Bundle bundle = new Bundle();
        bundle.putString("head_portrait", headPortrait);
        headPortraitFragment.setArguments(bundle);
        FragmentManager fm = ((PersonalCenterActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fade transition is set on the transaction before show, because show commits that
        // same transaction.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        headPortraitFragment.show(ft, TAG);
    }

    /**
     * 展示修改昵称对话框
     *
     * @param context
     */
    private void goNickNameFragment(Context context) {
        NickNameDialogFragment nickNameDialogFragment = new NickNameDialogFragment();
        // The nickname is read from the text shown on screen rather than from stored user info, so
        // the dialog opens with whatever the TextView currently displays.
        String nickName = ((PersonalCenterActivity) context).getBinding().tvNickName.getText()
                .toString();
        Bundle bundle = new Bundle();
        bundle.putString("nickName", nickName);
        nickNameDialogFragment.setArguments(bundle);
        FragmentManager fm = ((PersonalCenterActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        nickNameDialogFragment.show(ft, TAG);
    }

    /**
     * 展示修改性别对话框
     *
     * @param context
     */
    private void goGenderFragment(Context context) {
        GenderDialogFragment genderDialogFragment = new GenderDialogFragment();
        // Like the nickname, the gender is the displayed label text, so the dialog receives the
        // label as shown.
        String gender = ((PersonalCenterActivity) context).getBinding().tvGender.getText()
                .toString();
        Bundle bundle = new Bundle();
        bundle.putString("gender", gender);
        genderDialogFragment.setArguments(bundle);
        FragmentManager fm = ((PersonalCenterActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        genderDialogFragment.show(ft, TAG);
    }

    /**
     * 展示修改生日对话框
     *
     * @param context
     */
    private void goBirthDayFragment(Context context) {
        BirthDayDialogFragment birthDayDialogFragment = new BirthDayDialogFragment();
        // Unlike nickname and gender, the birthday comes from an activity getter as a long and is
        // passed with putLong under "birth_day".
        long birthDay = ((PersonalCenterActivity) context).getBirthDay();
        Bundle bundle = new Bundle();
        bundle.putLong("birth_day", birthDay);
        birthDayDialogFragment.setArguments(bundle);
        FragmentManager fm = ((PersonalCenterActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        birthDayDialogFragment.show(ft, TAG);
    }

    /**
     * 学习报告点击事件
     *
     * @param context
     */
    private void goStudyReportActivity(Context context) {
        // An explicit intent with no extras; starting it from the activity context needs no
        // new-task flag.
        Intent intent = new Intent(context, StudyReportActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置界面点击事件
     *
     * @param context
     */
    private void goSettingActivity(Context context) {
        // Same as the study report: the settings screen opens with no data passed, and this screen
        // stays underneath it.
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}
