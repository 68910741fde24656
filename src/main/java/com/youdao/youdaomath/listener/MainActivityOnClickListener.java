/*
 * Routes taps on the main screen to their destinations: each branch of onMultiClick plays a click
 * sound, opens an activity or dialog, and sends analytics events keyed by the stored user id. Taps
 * arrive only after the 500 ms throttle in OnMultiClickListener, and that throttle is shared with
 * every other listener of that kind. Login state from SpUserInfoUtils decides whether the personal
 * center, invite and exercise entries open directly or first show a login dialog.
 * mTestMonkeyStart, flipped by onForbidLoginOutLongClick, turns the personal-center tap into a
 * sound only and makes onSwitchHostLongClick refuse the long press.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityMainBinding;
import com.youdao.youdaomath.manager.entrance.EntranceManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.DailyTrainingActivity;
import com.youdao.youdaomath.view.InviteFriendActivity;
import com.youdao.youdaomath.view.KnowledgeActivity;
import com.youdao.youdaomath.view.KnowledgeActivityOptimize;
import com.youdao.youdaomath.view.LoginDialogFragment;
import com.youdao.youdaomath.view.MainActivity;
import com.youdao.youdaomath.view.MedalActivity;
import com.youdao.youdaomath.view.PayCourseMainActivity2;
import com.youdao.youdaomath.view.PeppapigExerciseActivity;
import com.youdao.youdaomath.view.ServicePlatformActivity;
import com.youdao.youdaomath.view.ShopActivity;
import com.youdao.youdaomath.view.VerifyDialogFragment;
import com.youdao.youdaomath.view.VipMainActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class MainActivityOnClickListener extends OnMultiClickListener {

    private static final String TAG = "MainActivityOnClickListener";
    private static final String ANDROID_RESOURCE = "android.resource://";
    /**
     * Binding of the main screen; onSwitchHostLongClick writes the header views through it and the
     * curriculum branch hides its VIP tip.
     */
    private ActivityMainBinding mBinding;
    /**
     * Supplies the VIP knowledge timestamp and the fragment manager for the invite login dialog;
     * only the curriculum branch checks it for null.
     */
    private MainActivity mActivity;
    /**
     * Starts false; while true, the personal-center tap stops after its sound and the host-switch
     * long press is not consumed.
     */
    private boolean mTestMonkeyStart;

    public MainActivityOnClickListener(MainActivity activity, ActivityMainBinding binding) {
        mActivity = activity;
        mBinding = binding;
        setTestSwitchHost();
        setTestMonkeyForbidLoginOut();
    }

    /**
     * Follows the long-click convention: false lets the press fall through, true consumes it.
     * After switching the network host it puts the header back to a logged-out look: the
     * not-logged-in nickname label, a coin count of 0, the default avatar and the non-VIP button.
     */
    private boolean onSwitchHostLongClick(View v) {
        if (mTestMonkeyStart) {
            return false;
        } else {
            NetWorkHelper.getInstance().switchHost();
            mBinding.mainNickName.setText("未登录");
            mBinding.tvCoin.setText(String.valueOf(0));
            // The default avatar goes through Picasso as an android.resource URI and is resized to
            // the header's dimension resources; low-memory mode decodes it as RGB_565, otherwise
            // ARGB_4444.
            Uri uri = resourceIdToUri(v.getContext(), R.drawable.ic_head_portrait_default);
            Picasso.get().load(uri)
                    .resize((int) v.getContext().getResources().getDimension(R.dimen.ic_head_portrait_width_activity_main),
                            (int) v.getContext().getResources().getDimension(R.dimen.ic_head_portrait_height_activity_main))
                    .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                    .into(mBinding.icHeadPortrait);
            mBinding.btnVip.setBackgroundResource(R.drawable.bg_not_vip_main_activity);
            mBinding.btnVip.setText("未开通VIP");
            // COMPLEX_UNIT_SP makes the 7.0 a scaled-pixel size, so it follows the user's font
            // scale.
            mBinding.btnVip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7.0f);
            return true;
        }
    }

    /**
     * Each long press flips the lock and shows a toast naming the new state; returning true keeps
     * the press from also acting as a click.
     */
    private boolean onForbidLoginOutLongClick(View v) {
        mTestMonkeyStart = !mTestMonkeyStart;
        CommonToast.showShortToast(mTestMonkeyStart ? "monkey测试锁定" : "monkey测试解锁");
        return true;
    }

    private static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + "/" + resourceId);
    }

    @Override
    public void onMultiClick(View v) {
        // Dispatches on the tapped view's id; any id not listed reaches default and nothing
        // happens, not even a sound.
        switch (v.getId()) {
            // 日常训练
            case R.id.btn_daily_training:
                SoundPlayer.getInstance().play(R.raw.click_enter_exercise);
                goDailyTraining(v.getContext());
                Map<String, String> map3 = new HashMap<>();
                map3.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Homepage_Exercise", map3);//埋点
                break;
            // 课程
            case R.id.btn_curriculum:
                SoundPlayer.getInstance().play(R.raw.click_enter_exercise);
                // The VIP tip is hidden before navigating; a timestamp of -1 from the activity is
                // not stored, so a value saved earlier stays in SpUserInfoUtils.
                mBinding.llCurriculumVipTipInfo.setVisibility(View.GONE);
                if (mActivity != null && mActivity.getVipNewKnowledgeItemUpdateTimestamp() != -1) {
                    SpUserInfoUtils.setVipNewKnowledgeItemUpdateTimeStamp(mActivity.getVipNewKnowledgeItemUpdateTimestamp());
                }
                goCurriculum(v.getContext());

                // The same event name goes out through both report and YDReport, the latter with a
                // userId map.
                ReportHelper.report("Homepage_Course", SpUserInfoUtils.getUserId());

                Map<String, String> map2 = new HashMap<>();
                map2.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Homepage_Course", map2);
                break;
            // 付费课程
            case R.id.btn_pay_course:
                SoundPlayer.getInstance().play(R.raw.click_enter_exercise);
                goPayCourse(v.getContext());
                Map<String, String> map11 = new HashMap<>();
                map11.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("PayCourse_EntranceClick", map11);//埋点
                break;
            // 勋章
            case R.id.btn_medal:
                SoundPlayer.getInstance().play(R.raw.click_enter_exercise);
                goMedal(v.getContext());
                ReportHelper.report("Homepage_Badge", SpUserInfoUtils.getUserId());

                Map<String, String> map4 = new HashMap<>();
                map4.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Homepage_Badge", map4);
                break;
            // 服务平台
            case R.id.btn_service_platform:
                SoundPlayer.getInstance().play(R.raw.click_common);
                goServicePlatform(v.getContext());
                ReportHelper.report("Homepage_service_platform", SpUserInfoUtils.getUserId());

                Map<String, String> map6 = new HashMap<>();
                map6.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Homepage_service_platform", map6);//埋点
                break;
            // 商店
            case R.id.rl_coin:
                SoundPlayer.getInstance().play(R.raw.click_common);
                goShop(v.getContext());
                ReportHelper.report("Homepage_Coins", SpUserInfoUtils.getUserId());

                Map<String, String> map5 = new HashMap<>();
                map5.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Homepage_Coins", map5);
                break;
            // 个人中心
            case R.id.rl_personal_center:
                SoundPlayer.getInstance().play(R.raw.click_common);
                // The sound has already played; breaking here skips navigation and both reports
                // while the lock is on.
                if (mTestMonkeyStart) {
                    break;
                }
                goPersonalCenter(v.getContext());
                ReportHelper.report("Homepage_PersonalCenter", SpUserInfoUtils.getUserId());

                Map<String, String> map7 = new HashMap<>();
                map7.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Homepage_PersonalCenter", map7);
                break;
            case R.id.iv_pj_masks:
                SoundPlayer.getInstance().play(R.raw.click_common);
                goPeppapigMainActivity(v.getContext());
                Map<String, String> map8 = new HashMap<>();
                map8.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Homepage_peppa", map8);
                break;
            case R.id.view_invite_friend:
                // Unlike the other branches, this one plays no sound, and it reports only when the
                // user is logged in; a logged-out user gets the login dialog shown through
                // mActivity's fragment manager.
                if(SpUserInfoUtils.isUserLogin()) {
                    Map<String, String> map9 = new HashMap<>();
                    map9.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("Homepage_Invitation", map9);
                    Intent intent = new Intent(v.getContext(), InviteFriendActivity.class);
                    v.getContext().startActivity(intent);
                }else {
                    LoginDialogFragment fragment = new LoginDialogFragment();
                    FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    fragment.show(transaction, "MainActivity");
                }
                break;
            case R.id.title_name:
                SoundPlayer.getInstance().play(R.raw.click_common);
                goEditCourseId(v.getContext());
                break;
            // vip入口
            case R.id.btn_vip:
                SoundPlayer.getInstance().play(R.raw.click_common);
                goVipLogin(v.getContext());
                Map<String, String> map10 = new HashMap<>();
                map10.put("userId", SpUserInfoUtils.getUserId());
                ReportHelper.YDReport("Homepage_vip", map10);
                break;
            default:
                break;
        }
    }

    /**
     * Casts the view's context to MainActivity, so the button must sit directly in that activity
     * or a ClassCastException follows. A logged-in user gets VerifyDialogFragment under tag
     * "PersonalCenterActivity"; otherwise the login dialog is shown under tag "MainActivity".
     */
    private void goPersonalCenter(Context context) {
        if (SpUserInfoUtils.isUserLogin()) {
            VerifyDialogFragment fragment = new VerifyDialogFragment();
            FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, "PersonalCenterActivity");
        } else {
            LoginDialogFragment fragment = new LoginDialogFragment();
            FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, "MainActivity");
        }
    }

    private void goDailyTraining(Context context) {
        context.startActivity(new Intent(context, DailyTrainingActivity.class));
    }

    private void goShop(Context context) {
        context.startActivity(new Intent(context, ShopActivity.class));
    }

    private void goServicePlatform(Context context) {
        context.startActivity(new Intent(context, ServicePlatformActivity.class));
    }

    private void goMedal(Context context) {
        context.startActivity(new Intent(context, MedalActivity.class));
    }

    /**
     * Low-memory mode opens KnowledgeActivityOptimize in place of KnowledgeActivity; the same flag
     * picks the avatar bitmap config above.
     */
    private void goCurriculum(Context context) {
        if (SpUserInfoUtils.isLowMemoryMode()) {
            context.startActivity(new Intent(context, KnowledgeActivityOptimize.class));
        } else {
            context.startActivity(new Intent(context, KnowledgeActivity.class));
        }
    }

    private void goPayCourse(Context context) {
        context.startActivity(new Intent(context, PayCourseMainActivity2.class));
    }

    /**
     * Logged-out users get a confirm dialog first. The bundle keys are the ones
     * ConfirmDialogFragment reads for its title, description and two button labels.
     */
    private void goPeppapigMainActivity(Context context) {
        if (SpUserInfoUtils.isUserLogin()) {
            context.startActivity(new Intent(context, PeppapigExerciseActivity.class));
        } else {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag_title_confirm_dialog", "提示");
            bundle.putString("tag_des_confirm_dialog", "登录后才能与睡衣小英雄一起学习哦～");
            bundle.putString("tag_cancel_confirm_dialog", "取消");
            bundle.putString("tag_confirm_confirm_dialog", "登录");
            fragment.setArguments(bundle);
            // Confirming opens the login dialog from inside the lambda, which reuses the captured
            // context and therefore also needs it to be a MainActivity.
            fragment.setOnConfirmClickListener(() -> {

                LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
                FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                loginDialogFragment.show(transaction, "MainActivity");
            });
            // Cancel only dismisses the confirm dialog; nothing opens.
            fragment.setOnCancelClickListener(fragment::dismiss);
            FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, "MainActivityOnClickListener");
        }
    }

    private void setTestSwitchHost() {
    }

    private void setTestMonkeyForbidLoginOut() {
    }

    private void goEditCourseId(Context context) {
    }

    /**
     * Builds an entrance ticket from EntranceManager with the caller tag, entrance tag and target
     * class, then hands it the value 3 through enterVipActivity; what happens next is up to the
     * manager.
     */
    private void goVipLogin(Context context) {
        //跳转会员入口
        EntranceManager.getInstance().getTicket((MainActivity) context)
                .setComeFromTag("MainActivity")
                .setEntranceTag("VipMainActivity")
                .setTagActivity(VipMainActivity.class)
                .enterVipActivity(3);
    }
}
