/*
 * Drives the login method chooser dialog: each click plays a sound, then either closes the chooser
 * or starts WeChat, NetEase email or phone login. WeChat login is asynchronous: the listener
 * observes the view model's result once, then, if the user is logged in, observes the user info
 * once to decide between opening phone binding or finishing login and navigating to the page named
 * by the from tag. The email and phone paths push a new dialog fragment tagged with the from tag
 * and dismiss the chooser. Each observer removes itself after its first value.
 */
package com.youdao.youdaomath.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.manager.LoginAndLogoutManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.LoginDialogFragment;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.login.LoginFromUserInfo;
import com.youdao.youdaomath.view.login.NetEaseEmailLoginDialogFragment;
import com.youdao.youdaomath.view.login.PhoneNumberLoginDialogFragment;
import com.youdao.youdaomath.viewmodel.LoginViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.lang.ref.WeakReference;

/**
 * 登录选择界面点击事件
 * */

public class LoginFragmentOnClickListener extends OnMultiClickListener {
    private static final String TAG="LoginFragmentOnClickListener";
    /**
     * The methods below call get() directly, relying on the chooser still being alive while it
     * handles its own clicks.
     */
    private WeakReference<LoginDialogFragment> mWeakReference;
    /**
     * Used both as the tag of the next dialog fragment shown and, after WeChat login, to pick the
     * page opened through LoginAndLogoutManager.
     */
    private String mFromTag;
    /**
     * Strong reference to the same chooser, used as the LifecycleOwner for the observers and as
     * the owner of the UserViewModel.
     */
    private LoginDialogFragment fragment;

    public LoginFragmentOnClickListener(LoginDialogFragment f, String fromTag) {
        mWeakReference = new WeakReference<>(f);
        mFromTag = fromTag;
        fragment=f;
    }

    @Override
    public void onMultiClick(View v) {
        // The common click sound plays for every view, including ids that fall to the default
        // branch.
        SoundPlayer.getInstance().play(R.raw.click_common);
        switch (v.getId()) {
            case R.id.iv_btn_close_dialog_fragment_login:
                //关闭登录选择dialogFragment
                closeDialog();
                break;
            case R.id.ll_btn_login_wx:
                //微信授权登录
                loginWithWX();
                break;
            case R.id.ll_btn_login_netease_email:
                //网易邮箱登录
                goNetEaseEmailLogin();
                break;
            case R.id.ll_btn_login_phone:
                //手机登录
                goPhoneNumberLogin();
                break;
            default:
                break;
        }
    }

    private void closeDialog() {
        if (mWeakReference!=null) {
            BaseActivity baseActivity=(BaseActivity)mWeakReference.get().getActivity();
            // The dismiss only happens while the activity has not saved its state, since a dismiss
            // after that would throw.
            if (baseActivity!=null&&!baseActivity.isStateSaved()) {
                mWeakReference.get().dismiss();
            }
        }

    }

    /**
     * 调用微信授权登录
     * 登录成功后进入手机绑定流程
     * 已绑定手机号则进度->即为登录完成
     * */
    private void loginWithWX() {
        if (mWeakReference!=null) {
            LoginViewModel mLoginViewModel = mWeakReference.get().getLoginViewModel();
            mLoginViewModel.loginWithWX(mWeakReference.get().getActivity());
            // The observer is tied to the chooser's lifecycle, so it only receives values while
            // that fragment is started and is dropped when it is destroyed.
            final MutableLiveData<UserInfo> userInfoLiveData = mLoginViewModel.getWXLoginUserInfo();
            userInfoLiveData.observe(fragment, new Observer<UserInfo>() {
                @Override
                public void onChanged(@Nullable UserInfo userInfo) {
                    LogHelper.e(TAG,"userInfo::"+ userInfo);
                    // A null user info is treated as a failed WeChat login.
                    if (userInfo == null) {
                        CommonToast.showShortToast("登录失败");
                    } else {
                        LogHelper.e(TAG,"fromTag::"+mFromTag);
                        goPhoneNumberBindingView();
                        // goPhoneNumberBindingView has already set this same tag, so this call
                        // leaves it unchanged.
                        LoginFromUserInfo.setLoginFromTag("wx_login");
                    }
                    // Removing itself makes this a one-shot observer; without it, each later value
                    // would run the branch again, once for every observer added by repeated
                    // clicks.
                    userInfoLiveData.removeObserver(this);
                }
            });
        }
    }

    private void goPhoneNumberBindingView() {
        LoginFromUserInfo.setLoginFromTag("wx_login");
        // If the user is not logged in yet, nothing happens here, so the chooser stays open with
        // no message.
        if (SpUserInfoUtils.isUserLogin()) {
            LogHelper.e(TAG,"isUserLogin");
            // The view model is scoped to the chooser fragment, so it lives as long as that
            // fragment.
            UserViewModel userViewModel = ViewModelProviders.of(fragment).get(UserViewModel.class);
            final MutableLiveData<UserInfo> liveData = userViewModel.getUserInfo();
            liveData.observe(fragment, new Observer<UserInfo>() {
                @Override
                public void onChanged(@Nullable UserInfo userInfo) {
                    // Only a non-null user with an empty mobile number goes to binding; a null
                    // user info falls to the else branch and counts as a completed login, with the
                    // success toast and navigation.
                    if (userInfo != null && TextUtils.isEmpty(userInfo.getMobilePhone())) {
                        cellPhoneBind();
                    } else {
                        CommonToast.showShortToast("登录成功");
                        SpUserInfoUtils.setBindSucceed(true);
                        if (mWeakReference != null) {
                            // Navigation runs before dismiss, using the chooser's context to open
                            // the page named by the from tag.
                            LoginAndLogoutManager.goTagPage(mWeakReference.get().getContext(), mFromTag);
                            mWeakReference.get().dismiss();
                        }
                    }
                    // One-shot, like the WeChat result observer, so a later user info update does
                    // not repeat binding or navigation.
                    liveData.removeObserver(this);
                }
            });
        }
    }

    //绑定手机号
    private void cellPhoneBind() {
        if (mWeakReference != null) {
            FragmentActivity mActivity = mWeakReference.get().getActivity();
            if(mActivity!=null) {
                // Defaults to false, so a host that is not a BaseActivity never gets the new
                // dialog.
                boolean isMActivityCanPush = false;
                if (mActivity instanceof BaseActivity) {
                    isMActivityCanPush = !((BaseActivity) mActivity).isStateSaved();
                }
                if (isMActivityCanPush) {
                    PhoneNumberLoginDialogFragment f = new PhoneNumberLoginDialogFragment();
                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // show() commits the transaction itself, adding the dialog under the from tag.
                    f.show(ft, mFromTag);
                }
            }
            // The chooser is dismissed even when the phone dialog was not shown, for example when
            // there was no activity or its state was saved.
            mWeakReference.get().dismiss();
        }
    }

    /**
     * 调用手机号登录
     * */
    private void goPhoneNumberLogin() {
        if (mWeakReference != null) {
            FragmentActivity mActivity = mWeakReference.get().getActivity();
            if (mActivity != null) {
                // The login source is recorded as phone before the dialog opens, whether or not it
                // can be shown.
                LoginFromUserInfo.setLoginFromTag("phone_login");
                boolean isMActivityCanPush = false;
                if (mActivity instanceof BaseActivity) {
                    isMActivityCanPush = !((BaseActivity) mActivity).isStateSaved();
                }
                if (isMActivityCanPush) {
                    PhoneNumberLoginDialogFragment f = new PhoneNumberLoginDialogFragment();
                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    f.show(ft, mFromTag);
                }
            }
            // As in cellPhoneBind, the chooser is dismissed whether or not the phone dialog was
            // pushed.
            mWeakReference.get().dismiss();
        }
    }

    /**
     * 调用网易邮箱登录
     * */
    private void goNetEaseEmailLogin() {
        if (mWeakReference != null) {
            FragmentActivity mActivity = mWeakReference.get().getActivity();
            if (mActivity != null) {
                boolean isMActivityCanPush = false;
                if (mActivity instanceof BaseActivity) {
                    isMActivityCanPush = !((BaseActivity) mActivity).isStateSaved();
                }
                if (isMActivityCanPush) {
                    NetEaseEmailLoginDialogFragment f = new NetEaseEmailLoginDialogFragment();
                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    f.show(ft, mFromTag);
                    // Unlike the phone paths, the chooser is only dismissed when the email dialog
                    // was actually shown, so it stays open otherwise.
                    mWeakReference.get().dismiss();
                }
            }
        }
    }
}
