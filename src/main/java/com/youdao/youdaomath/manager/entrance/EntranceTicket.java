/*
 * Routes an entrance click. A user who is not logged in gets LoginDialogFragment, tagged with the
 * origin or the entrance. A logged-in user gets VerifyDialogFragment for the entrances
 * getNeedCheckTag lists, and any other entrance starts the target activity directly. The tag
 * passed to show and the optional "tag_enter_vip_page_from" value carry the routing data.
 */
package com.youdao.youdaomath.manager.entrance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.LoginDialogFragment;
import com.youdao.youdaomath.view.VerifyDialogFragment;
import com.youdao.youdaomath.view.base.BaseActivity;

public class EntranceTicket {

    /**
     * Wraps the activity; its methods show dialogs or start activities at once rather than
     * building an object.
     */
    public static final class Builder {
        private static final String mDefaultLoginSuccessTag = "DEFAULT";
        /**
         * Both public methods cast this to BaseActivity, so it must be one or a ClassCastException
         * is thrown.
         */
        private AppCompatActivity mContextActivity;

        Builder(AppCompatActivity contextActivity) {
            this.mContextActivity = contextActivity;
        }

        public void showLoginDialog(String entranceTag) {
            //页面状态保存后禁止弹出弹窗，防止影响恢复
            if (((BaseActivity) mContextActivity).isStateSaved()) {
                return;
            }
            LoginDialogFragment dialogFragment = new LoginDialogFragment();
            FragmentTransaction transaction = mContextActivity.getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // A null or empty tag becomes "DEFAULT".
            dialogFragment.show(transaction, TextUtils.isEmpty(entranceTag) ? mDefaultLoginSuccessTag : entranceTag);
        }

        /**
         * @param comeFromTag   返回到当前activity的TAG，例如从习题详情页点击VIP，那么就是习题详情activity标记
         * @param entranceTag   点击入口标签，例如点击VIP，那么tag就是VipMainActivity标记
         * @param tagActivity   跳转到指定activity的类
         * @param vipPageFromId 进入VIP页面的来源，小于0时不传递
         */
        public void enter(String comeFromTag, String entranceTag, Class<?> tagActivity, int vipPageFromId) {
            //页面状态保存后禁止弹出弹窗，防止影响恢复
            if (((BaseActivity) mContextActivity).isStateSaved()) {
                return;
            }
            // Login state is read from SpUserInfoUtils at click time.
            if (!SpUserInfoUtils.isUserLogin()) {
                //没有登陆,当前activity弹出登陆弹窗，完成后跳转到下一级activity
                LoginDialogFragment dialogFragment = new LoginDialogFragment();
                FragmentTransaction transaction = mContextActivity.getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // The switch in getNeedCheckTag throws NullPointerException on null, so enter
                // requires a non-null entranceTag. For listed entrances the login dialog is tagged
                // with comeFromTag, e.g. a VIP click from a detail page uses the detail page's
                // tag.
                if (!TextUtils.isEmpty(getNeedCheckTag(entranceTag))) {
                    dialogFragment.show(transaction, comeFromTag);
                } else {
                    dialogFragment.show(transaction, TextUtils.isEmpty(entranceTag) ? mDefaultLoginSuccessTag : entranceTag);
                }
            } else {
                //已经登陆
                if (!TextUtils.isEmpty(getNeedCheckTag(entranceTag))) {
                    //验证用户信息性弹窗
                    VerifyDialogFragment verifyDialogFragment = new VerifyDialogFragment();
                    // A negative id leaves the dialog without arguments, the same rule the intent
                    // branch below follows.
                    if (vipPageFromId >= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag_enter_vip_page_from", vipPageFromId);
                        verifyDialogFragment.setArguments(bundle);
                    }
                    FragmentTransaction verifyDialogFragmentTransaction = mContextActivity.getSupportFragmentManager().beginTransaction();
                    verifyDialogFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    verifyDialogFragment.show(verifyDialogFragmentTransaction, entranceTag);
                } else {
                    Intent intent = new Intent(mContextActivity, tagActivity);
                    if (vipPageFromId >= 0) {
                        intent.putExtra("tag_enter_vip_page_from", vipPageFromId);
                    }
                    mContextActivity.startActivity(intent);
                }
            }
        }

        /**
         * Returns entranceTag itself for the five listed names and "" for any other; callers only
         * test whether the result is empty.
         */
        private String getNeedCheckTag(String entranceTag) {
            String tag;
            switch (entranceTag) {
                case "PersonalCenterActivity":
                    tag = "PersonalCenterActivity";
                    break;
                case "StudyReportActivity":
                    tag = "StudyReportActivity";
                    break;
                case "ChooseTeachingKitActivity":
                    tag = "ChooseTeachingKitActivity";
                    break;
                case "PayCourseIntroductionActivity":
                    tag = "PayCourseIntroductionActivity";
                    break;
                case "VipMainActivity":
                    tag = "VipMainActivity";
                    break;
                default:
                    tag = "";
                    break;
            }
            return tag;
        }
    }
}
