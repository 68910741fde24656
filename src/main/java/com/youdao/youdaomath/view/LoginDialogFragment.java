/*
 * Login dialog that plays a looping Lottie animation and hands all clicks to a
 * LoginFragmentOnClickListener built from this fragment and its tag. The LoginViewModel is
 * obtained before the view is inflated and exposed through getLoginViewModel, so other code can
 * share the same instance.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieDrawable;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentLoginBinding;
import com.youdao.youdaomath.listener.LoginFragmentOnClickListener;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.LoginViewModel;

public class LoginDialogFragment extends BaseDialogFragment {

    private static final String TAG = "LoginDialogFragment";

    private LoginViewModel mLoginViewModel;

    private FragmentLoginBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initViewModel();
        return initView(inflater,container);
    }

    private View initView(LayoutInflater inflater,ViewGroup container){
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_login,container,false);
        // getTag() returns the tag this dialog was shown with, and it is null if none was given.
        LoginFragmentOnClickListener onClickListener = new LoginFragmentOnClickListener(this,getTag());
        binding.setOnClickListener(onClickListener);
        initLottie();

        return binding.getRoot();
    }

    private void initLottie(){
        binding.loginDialogLottie.setAnimation("lottieAnim/login/login_dialog.json");
        // Loops for as long as the view lives, instead of stopping after one play.
        binding.loginDialogLottie.setRepeatCount(LottieDrawable.INFINITE);
        binding.loginDialogLottie.playAnimation();

    }

    private void initViewModel(){
        // Scoped to this fragment; other screens reach the same instance through
        // getLoginViewModel.
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    public LoginViewModel getLoginViewModel() { return mLoginViewModel; }
}
