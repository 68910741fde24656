/*
 * Shows an email and password login dialog backed by a LoginViewModel scoped to this fragment.
 * Clicks in the layout go to a listener built with this fragment and its tag, and the fragment
 * observes the view model's login result. Error codes 4, 5 and 6 open a verification-code dialog
 * that carries the typed email and password and the same view model, and other errors show a
 * failure toast. Otherwise the fragment opens the activity named by its own tag and closes, so the
 * tag decides where a successful login leads.
 */
package com.youdao.youdaomath.view;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentLoginNeteaseEmailBinding;
import com.youdao.youdaomath.listener.NetEaseEmailLoginFragmentOnClickListener;
import com.youdao.youdaomath.livedata.UserResult;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.LoginViewModel;

public class NetEaseEmailLoginDialogFragment extends BaseDialogFragment {

    private static final String TAG = "NetEaseEmailLoginDialogFragment";

    private FragmentLoginNeteaseEmailBinding mBinding;

    private LoginViewModel mLoginViewModel;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is created before inflation, so mLoginViewModel is already set when the
        // click listener receives this fragment.
        super.onCreateView(inflater, container, savedInstanceState);
        initViewModel();
        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_login_netease_email, container, true);
        mBinding.setOnClickListener(new NetEaseEmailLoginFragmentOnClickListener(this, getTag()));
        return mBinding.getRoot();
    }

    private void initViewModel() {
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // With this fragment as lifecycle owner, results arrive only while it is at least started,
        // and the observer is dropped when it is destroyed.
        mLoginViewModel.getNetEaseEmailLoginUserInfo().observe(this, new Observer<UserResult>() {
            @Override
            public void onChanged(@Nullable UserResult userInfoResult) {
                LogHelper.e(TAG, "userInfo::" + userInfoResult);
                // Only a non-null result without user info counts as failure; a null result falls
                // through to the success branch.
                if (userInfoResult != null && userInfoResult.getUserInfo() == null) {
                    int errorCode = userInfoResult.getErrorCode();
                    // 这些错误码需要验证码
                    if (errorCode == 4 || errorCode == 5 || errorCode == 6) {
                        LogHelper.e(TAG, "登录失败，需要验证码");
                        String email = mBinding.etNeteaseEmail.getText().toString();
                        String pwd = mBinding.etNeteasePwd.getText().toString();
                        // The verify dialog opens on top, and this dialog stays open beneath it.
                        startLoginVerifyCodeDialog(email, pwd);
                    } else {
                        // 登录失败
                        Toast.makeText(getContext(), R.string.text_failed_login_fragment_login_netease_email, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 登陆成功
                    LogHelper.e(TAG, "登录成功");
                    Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                    String fromTag = getTag();
                    LogHelper.e(TAG, "fromTag::" + fromTag);
                    // Navigation uses this fragment's own tag and happens before the dialog is
                    // dismissed.
                    goTagPage(fromTag);
                    dismiss();
                }
            }
        });
    }

    /**
     * The verify dialog gets the same view model instance, and its arguments hold the email and
     * password under "tag_email" and "tag_pwd".
     */
    private void startLoginVerifyCodeDialog(String email, String pwd) {
        LoginVerifyCodeDialogFragment loginVerifyCodeDialogFragment = new LoginVerifyCodeDialogFragment();
        loginVerifyCodeDialogFragment.setLoginViewModel(mLoginViewModel);
        Bundle bundle = new Bundle();
        bundle.putString("tag_email", email);
        bundle.putString("tag_pwd", pwd);
        loginVerifyCodeDialogFragment.setArguments(bundle);
        // Uses the activity's fragment manager, so the new dialog is not a child of this one; it
        // is shown with this fragment's tag, which carries the tag forward.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        loginVerifyCodeDialogFragment.show(fragmentTransaction, getTag());
    }

    /**
     * Returns null until onCreateView has run initViewModel.
     */
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * A switch on a String throws NullPointerException for null, so a null tag throws here; a tag
     * that matches no case opens nothing, although the dialog still dismisses.
     */
    private void goTagPage(String fromTag) {
        switch (fromTag) {
            case "MainActivity":
                startActivity(new Intent(getContext(), MainActivity.class));
                break;
            case "ShopActivity":
                startActivity(new Intent(getContext(), ShopActivity.class));
                break;
            case "StudyReportActivity":
                startActivity(new Intent(getContext(), StudyReportActivity.class));
                break;
            case "MedalActivity":
                startActivity(new Intent(getContext(), MedalActivity.class));
                break;
            case "KnowledgeActivity":
                startActivity(new Intent(getContext(), KnowledgeActivity.class));
                break;
            case "DailyTrainingMapActivity":
                startActivity(new Intent(getContext(), DailyTrainingMapActivity.class));
                break;
            default:
                break;
        }
    }
}
