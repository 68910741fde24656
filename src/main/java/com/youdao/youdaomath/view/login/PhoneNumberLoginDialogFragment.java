/*
 * Runs the phone-number login dialog, which also serves for binding a phone after another login
 * source. It restores the area code, number and verify code from its arguments (the keys
 * PhoneAreaFragment writes), prefills the fields with 86 as the default area, and sets title and
 * button text from the login-source tag in LoginFromUserInfo. It observes the phone-login result
 * in its LoginViewModel. On failure it switches the Lottie animation to the error file and maps
 * the error code to a toast or a navigation. On success the source tag decides the next step: a
 * plain phone login goes to the tag page, while "wx_login", "netease_login" and "acc_bind" go to
 * binding. Binding is either direct, waiting on isBindSuccess, or through an account-selecting or
 * account-binding dialog, depending on user type. The bind-succeeded flag is set false when the
 * view model is set up and true on each completion path.
 */
package com.youdao.youdaomath.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentLoginPhoneNumberBinding;
import com.youdao.youdaomath.listener.PhoneNumberLoginFragmentOnClickListener;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.manager.LoginAndLogoutManager;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.LoginDialogFragment;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.AccountReleaseFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.LoginViewModel;

public class PhoneNumberLoginDialogFragment extends BaseDialogFragment {
    private static final String TAG = "PhoneNumberLoginDialogFragment";
    /**
     * Compared with UserInfo.getUserType to choose between the account-selecting dialog and the
     * account-binding dialog.
     */
    private static final int CELL_PHONE = 2;
    /**
     * Animation states for initLottie. Both LOGIN and LOGIN_SUCCESS play the normal animation;
     * only FAILED uses the error file.
     */
    private final int CAS_LOGIN = 1, CAS_LOGIN_SUCCESS = 2, CAS_LOGIN_FAILED = 3;
    private int mPhoneAreaCode;
    private String mPhoneNum, mVerifyCode;
    private LoginViewModel mLoginViewModel;
    private FragmentLoginPhoneNumberBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reads the arguments first, because setContent inside initView fills the fields from
        // them.
        getBundle();
        // Sets the bind flag to false before any result can arrive.
        initViewModel();

        return initView(inflater, container);
    }

    private void getBundle() {
        if(getArguments() != null){
            mPhoneAreaCode = getArguments().getInt("tag_phone_area_code");
            mPhoneNum = getArguments().getString("tag_cell_phone_num");
            mVerifyCode = getArguments().getString("tag_cell_phone_verify_code");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container){
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_phone_number, container, true);
        mBinding.setOnClickListener(new PhoneNumberLoginFragmentOnClickListener(this, getTag()));
        setOnBackClick();
        initLottie(CAS_LOGIN);
        setTitle();
        setContent();

        return mBinding.getRoot();
    }

    private void setOnBackClick() {
        // getDialog is non-null only while this fragment shows as a dialog. The back key is
        // consumed on both down and up, but the close click runs only on ACTION_UP, so one press
        // closes once. All other keys pass through untouched.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    mBinding.ivBtnCloseDialogFragmentLogin.callOnClick();
                }
                return true;
            } else {
                return false;
            }
        });
    }

    private void initLottie(int animState){
        switch (animState){
            case CAS_LOGIN:
            case CAS_LOGIN_SUCCESS:
                mBinding.cellphoneLoginLottie.setAnimation("lottieAnim/login/login_phone.json");
                break;

            case CAS_LOGIN_FAILED:
                mBinding.cellphoneLoginLottie.setAnimation("lottieAnim/login/login_phone_error.json");
                break;

            default:
                break;
        }
        // A repeat count of -1 makes Lottie loop forever, so each state's animation keeps playing
        // until initLottie swaps it.
        mBinding.cellphoneLoginLottie.setRepeatCount(-1);
        mBinding.cellphoneLoginLottie.playAnimation();
    }

    private void setTitle(){
        // Every source other than "phone_login" gets the bind-phone title and a confirm label in
        // place of the login wording.
        if (!LoginFromUserInfo.getLoginFromTag().equals("phone_login")) {
            mBinding.cellPhoneLoginTitle.setText("绑定手机号完成登录");
            mBinding.tvBtnLoginDialogFragmentLoginPhone.setText("确认");
        }
    }

    private void setContent(){
        // A code of 0 means none was passed, so 86 is shown. A passed code of 44 shows as "44".
        int phoneArea = (mPhoneAreaCode == 0)? 86 : mPhoneAreaCode;
        mBinding.tvPhoneArea.setText(phoneArea + "");

        if(!TextUtils.isEmpty(mPhoneNum)){
            mBinding.loginEditPhoneNumber.setText(mPhoneNum);
        }

        if(!TextUtils.isEmpty(mVerifyCode)){
            mBinding.verifyPhoneEdit.setText(mVerifyCode);
        }
    }

    private void initViewModel(){
        SpUserInfoUtils.setBindSucceed(false);
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // The observer is never removed, so every later result from the same LiveData runs through
        // this handler again.
        mLoginViewModel.getPhoneNumberLoginUserInfo().observe(this, userInfo -> {
            LogHelper.e(TAG, "userInfo::" + userInfo);
            // A null result only shows a toast and the error animation; no error code is read.
            if(userInfo == null){
                LogHelper.e("login", "手机号登录失败");
                CommonToast.showShortToast("登录失败");
                initLottie(CAS_LOGIN_FAILED);
                return;
            }
            if(userInfo.getUserInfo() == null){
                LogHelper.e("login", "手机号登录失败");
                errorDeal(userInfo.getErrorCode());
                initLottie(CAS_LOGIN_FAILED);

            } else {
                initLottie(CAS_LOGIN_SUCCESS);
                LogHelper.e("login", "手机号登录成功");
                LogHelper.e("login", "userId:" + userInfo.getUserInfo().getUid());
                LogHelper.e("login", "userId:" + userInfo.getUserInfo().getUn());
                UserInfo userInfo1 = userInfo.getUserInfo();
                int identify = -1;

                // Maps the login-source tag to a number. An unknown tag leaves -1, and the switch
                // below then does nothing beyond the success animation.
                switch (LoginFromUserInfo.getLoginFromTag()){
                    case "wx_login":
                        identify = 0;
                        break;

                    case "netease_login":
                        identify = 1;
                        break;

                    case "acc_bind":
                        identify = 2;
                        break;

                    case "phone_login":
                        identify = 3;
                        break;

                    default:
                        break;
                }

                switch (identify){
                    case 0:
                    case 1:
                    case 2:
                        // For the wx, netease and acc_bind sources, login here only links the
                        // phone, so what happens next depends on the returned account.
                        showUserBindInfo(userInfo1);
                        break;
                    case 3:
                        // A direct phone login finishes here: the flag is set, the user goes to
                        // the tag page, and the dialog closes.
                        SpUserInfoUtils.setBindSucceed(true);
                        LoginAndLogoutManager.goTagPage(getContext(), getTag());
                        CommonToast.showShortToast("登录成功");
                        dealWithDismiss();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void errorDeal(int errorCode) {
            // Codes 412, 413 and 415 and the default only show a toast and keep the dialog open
            // for another try. Codes 11 and 33 close it, and 422, 602 and 635 start the
            // account-release flow.
            switch (errorCode) {
                case 11:
                    // For code 11, an "acc_bind" source goes back to the tag page; every other
                    // source is logged out.
                    if(!LoginFromUserInfo.getLoginFromTag().equals("acc_bind")){
                        LoginAndLogoutManager.logout(getContext(), getTag(), getActivity());
                    } else {
                        LoginAndLogoutManager.goTagPage(getContext(), getTag());
                    }
                    dealWithDismiss();
                    break;

                case 422:
                case 602:
                case 635:
                    CommonToast.showShortToast("账户已被冻结");
                    accountRelease();
                    break;

                case 33:
                    // Opens the general login dialog before this one closes.
                    goLoginDialogFragment();
                    dealWithDismiss();
                    break;

                case 412:
                case 415:
                    CommonToast.showShortToast("登录失败次数过多，请稍后再试");
                    break;

                case 413:
                    CommonToast.showShortToast("验证码错误");
                    break;

                default:
                    CommonToast.showShortToast("登录失败");
                    break;
            }

    }

    private void showUserBindInfo(UserInfo userInfo) {
        if(userInfo != null){
            // A directly bound account waits for the bind result in toBind, and this dialog stays
            // open until that succeeds.
            if(userInfo.getBoundDirectly()){
                toBind();
            } else {
                if(userInfo.getUserType() == CELL_PHONE){
                    // dealWithDismiss runs even when the state-saved guard inside skips showing
                    // the next dialog.
                    goSelectAccountView(userInfo);
                    dealWithDismiss();
                } else {
                    goChangAccountView(userInfo);
                    dealWithDismiss();
                }
            }
        }
    }

    private void goChangAccountView(UserInfo userInfo){
        FragmentActivity activity = getActivity();
        // show commits a transaction, so it is skipped once the activity has saved its state, to
        // avoid an exception.
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()) {
            final AccountBindingFragment fragment = new AccountBindingFragment();
            fragment.setUserInfo(userInfo);
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(fragmentTransaction, getTag());
        }
    }

    private void goSelectAccountView(UserInfo userInfo){
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()) {
            final AccountSelectingFragment fragment = new AccountSelectingFragment();
            fragment.setUserInfo(userInfo);
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(fragmentTransaction, getTag());
        }
    }

    private void goLoginDialogFragment() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()) {
            LoginDialogFragment fragment = new LoginDialogFragment();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, getTag());
        }
    }

    private void accountRelease(){
        AccountReleaseFragment fragment = new AccountReleaseFragment();
        // The fragment is not shown through a transaction here. Its accountRelease method gets the
        // activity and this fragment's tag.
        fragment.accountRelease(getActivity(), getTag());
    }

    /**
     * This is the shared completion step. It is public so other classes, such as the click
     * listener holding this fragment, can close the dialog the same way.
     */
    public void dealWithDismiss() {
        TimeCountDown.setCloseTimeDown();
        // Every close through this method marks the bind as succeeded, including the error-code
        // paths that call it.
        SpUserInfoUtils.setBindSucceed(true);
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void toBind() {
        mLoginViewModel.getIsBindSuccess().observe(this, isBindSuccess -> {
            // Both null and false count as failure: a toast is shown and the dialog stays open.
            if(isBindSuccess != null && isBindSuccess) {
                SpUserInfoUtils.setBindSucceed(true);
                LoginAndLogoutManager.goTagPage(getContext(), getTag());
                CommonToast.showShortToast("账号绑定成功");
                dealWithDismiss();
            } else {
                CommonToast.showShortToast("账号绑定失败");
            }
        });
    }

    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * Exposes the binding so that code outside this class can reach the views.
     */
    public FragmentLoginPhoneNumberBinding getmBinding() {
        return mBinding;
    }
}
