/*
 * Shows a dialog for binding a phone number to the current account. onCreateView creates a
 * fragment-scoped LoginViewModel, inflates the layout and shows the current phone number or a
 * placeholder. A caller hands in account details through setUserInfo. On each onResume, if a user
 * is logged in, a one-shot observer on UserViewModel's user info fills in the login mode, account
 * name and binding hint from those stored details.
 */
package com.youdao.youdaomath.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentAccountBindingBinding;
import com.youdao.youdaomath.listener.AccountBindingFragmentListener;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.LoginViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

public class AccountBindingFragment extends BaseDialogFragment {

    private static final String TAG = "AccountBindingFragment";
    private FragmentAccountBindingBinding mBinding;
    private LoginViewModel mLoginViewModel;

    /**
     * getUserType values that pick the login-mode label; any other type leaves the mode and name
     * views as the layout set them.
     */
    private static final int EMAILE = 3;
    private static final int WX = 4;

    /**
     * Null until setUserInfo is called, and initAccountView does nothing while it stays null.
     */
    private UserInfo cellPhoneUserInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Done before inflating, so getmLoginViewModel already returns a non-null model once the
        // view and its click listener exist.
        initViewModel();
        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        //binding
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_binding, container, true);
        mBinding.setOnClickListener(new AccountBindingFragmentListener(this, getTag()));

        //提示文字可滚动
        mBinding.bindText.setMovementMethod(ScrollingMovementMethod.getInstance());
        //绑定手机号-显示
        mBinding.cellPhoneNumber.setText(TextUtils.isEmpty(LoginFromUserInfo.getCurrentCellPhone()) ? "手机号" : LoginFromUserInfo.getCurrentCellPhone());

        return mBinding.getRoot();
    }


    /**
     * 初始化账号展示
     */
    private void initAccountView() {
        // Only bindText is updated when the user type is neither EMAILE nor WX.
        if (cellPhoneUserInfo != null) {
            //登录方式
            if (cellPhoneUserInfo.getUserType() == WX) {
                mBinding.loginMode.setText("微信");
                //账号名
                mBinding.loginModeName.setText(TextUtils.isEmpty(cellPhoneUserInfo.getAccountNickname()) ? "宝宝" : cellPhoneUserInfo.getAccountNickname());
            } else if (cellPhoneUserInfo.getUserType() == EMAILE) {
                mBinding.loginMode.setText("邮箱");
                mBinding.loginModeName.setText(TextUtils.isEmpty(cellPhoneUserInfo.getAccountNickname()) ? "邮箱账户" : cellPhoneUserInfo.getAccountNickname());
            }

            //账号绑定手机号账号提示文字
            mBinding.bindText.setText(TextUtils.isEmpty(cellPhoneUserInfo.getMobilePhoneText()) ? "继续绑定" : cellPhoneUserInfo.getMobilePhoneText());
        }
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    /**
     * 获取登录界面的ViewModel
     *
     * @return loginViewModel
     */
    public LoginViewModel getmLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * 外界设置学生登陆的手机号相关信息
     *
     * @param userInfo userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        cellPhoneUserInfo = userInfo;
    }

    public UserInfo getCellPhoneUserInfo() {
        return cellPhoneUserInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.e(TAG, "setUserInfo");
        if (SpUserInfoUtils.isUserLogin()) {
            LogHelper.e(TAG, "isUserLogin");

            final MutableLiveData<UserInfo> userInfoLiveData = ViewModelProviders.of(this).get(UserViewModel.class).getUserInfo();
            // Registered while resumed, so a value already in the LiveData is delivered at once;
            // otherwise the observer waits for the first value.
            userInfoLiveData.observe(this, new Observer<UserInfo>() {
                @Override
                public void onChanged(@Nullable UserInfo currentUserInfo) {
                    if (currentUserInfo != null) {
                        // Views are filled from cellPhoneUserInfo; the observed value only decides
                        // whether the refresh runs.
                        initAccountView();
                    }
                    // Removed even on a null value, so each onResume triggers at most one refresh.
                    userInfoLiveData.removeObserver(this);
                }
            });
        }
    }
}
