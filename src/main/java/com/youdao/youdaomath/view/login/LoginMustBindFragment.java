/*
 * Shows the forced binding dialog by inflating its layout and handing click handling to
 * LoginMustBindFragmentListener. The fragment never creates its LoginViewModel itself. The field
 * stays null until a caller passes one to setLoginViewModel, so that call should come before the
 * listener needs the view-model.
 */
package com.youdao.youdaomath.view.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentLoginMustBindingBinding;
import com.youdao.youdaomath.listener.LoginMustBindFragmentListener;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.LoginViewModel;

/**
 *  强制绑定页面
 */
public class LoginMustBindFragment extends BaseDialogFragment {
    private static final String TAG = "LoginMustBindFragment";

    private FragmentLoginMustBindingBinding mBinding;
    private LoginViewModel loginViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built here on every onCreateView, after the base class call.
        return initView(inflater, container);
    }

    /**
     * 初始化View
     */
    private View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        /*初始化View*/
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_must_binding, container, true);
        /*绑定事件*/
        mBinding.setOnClickListener(new LoginMustBindFragmentListener(LoginMustBindFragment.this));
        // The binding is kept in mBinding for this fragment.
        return mBinding.getRoot();

    }
    /**
     * Returns null until setLoginViewModel has been called.
     */
    public LoginViewModel getLoginViewModel() {
        return loginViewModel;
    }

    public void setLoginViewModel(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }
}
