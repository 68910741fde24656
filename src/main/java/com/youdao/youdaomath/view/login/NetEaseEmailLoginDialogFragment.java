/*
 * Runs the NetEase email sign-in dialog: it inflates the layout, passes clicks to a listener that
 * holds this fragment and its tag, and watches the email-login result in a LoginViewModel scoped
 * to this fragment. When a result carries user info, or the result is null, it records
 * "netease_login" as the login source and, if stored state says the user is logged in, loads user
 * info to choose the next step. With no mobile phone on the account, the phone-binding dialog
 * opens; otherwise the bind flag is set and the user is sent to the tag page. Error codes 4, 5 or
 * 6 open a verify-code dialog that shares the view model, and any other failure shows a toast.
 */
package com.youdao.youdaomath.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentLoginNeteaseEmailBinding;
import com.youdao.youdaomath.listener.NetEaseEmailLoginFragmentOnClickListener;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.livedata.UserResult;
import com.youdao.youdaomath.manager.LoginAndLogoutManager;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.LoginVerifyCodeDialogFragment;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.LoginViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.Objects;

public class NetEaseEmailLoginDialogFragment extends BaseDialogFragment {
    private static final String TAG = "NetEaseEmailLoginDialogFragment";
    private FragmentLoginNeteaseEmailBinding mBinding;
    private LoginViewModel mLoginViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The observer is registered before the view exists, but its callback reads mBinding. That
        // works because LiveData only delivers to an owner that is at least started, and that
        // happens after onCreateView returns.
        initViewModel();

        return initView(inflater, container);
    }

    private View initView(LayoutInflater inflater, ViewGroup container){
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_netease_email, container, true);
        // Click handling lives in a separate listener. It gets this fragment and the tag this
        // dialog was shown under.
        mBinding.setOnClickListener(new NetEaseEmailLoginFragmentOnClickListener(this, getTag()));

        return mBinding.getRoot();
    }

    private void initViewModel(){
        // The ViewModel is scoped to this fragment, so the same instance outlives configuration
        // changes and is the one handed to the verify-code dialog.
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        MutableLiveData<UserResult> userInfo = mLoginViewModel.getNetEaseEmailLoginUserInfo();
        userInfo.observe(this, new Observer<UserResult>() {
            @Override
            public void onChanged(@Nullable UserResult userResult) {
                LogHelper.e(TAG, "userInfo::" + Objects.toString(userResult));
                // A null result takes the same path as a result that carries user info.
                if(userResult == null || userResult.getUserInfo() != null){
                    LogHelper.e(TAG, "登录成功");
                    LogHelper.e(TAG, "fromTag::" + getTag());
                    LoginFromUserInfo.setLoginFromTag("netease_login");
                    goPhoneNumberBindingView();
                    // The observer removes itself after the first success, so later emissions
                    // cannot start a second navigation. Failures leave it attached so that retries
                    // are still reported.
                    userInfo.removeObserver(this);
                } else {
                    int errorCode = userResult.getErrorCode();
                    // Only these three codes lead to the verify-code dialog. Every other code gets
                    // the generic failure toast.
                    if(4 == errorCode || 5 == errorCode || 6 == errorCode){
                        LogHelper.e(TAG, "登录失败，需要验证码");
                        // The current text of both fields is read at the moment the result
                        // arrives. The password field's text travels as verifyCode under the
                        // "tag_pwd" key.
                        String email = mBinding.etNeteaseEmail.getText().toString();
                        String verifyCode = mBinding.etNeteasePwd.getText().toString();

                        startLoginVerifyCodeDialog(email, verifyCode);
                    } else {
                        CommonToast.showShortToast(getResources().getString(R.string.text_failed_login_fragment_login_netease_email));
                    }
                }
            }
        });
    }

    private void goPhoneNumberBindingView(){
        // When stored state does not report a logged-in user, nothing happens and this dialog
        // stays open.
        if(SpUserInfoUtils.isUserLogin()) {
            LogHelper.e(TAG, "isUserLogin");
            UserViewModel viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
            MutableLiveData<UserInfo> userInfo = viewModel.getUserInfo();
            userInfo.observe(this, new Observer<UserInfo>() {
                @Override
                public void onChanged(@Nullable UserInfo info) {
                    // An empty or null phone number sends the user to phone binding. Otherwise the
                    // account is treated as already bound.
                    if(info != null && TextUtils.isEmpty(info.getMobilePhone())){
                        FragmentActivity activity = getActivity();
                        // DialogFragment.show commits the transaction, and a commit after the
                        // activity has saved its state throws. The guard skips the new dialog, but
                        // dismiss below still runs.
                        if (activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()) {
                            final PhoneNumberLoginDialogFragment fragment = new PhoneNumberLoginDialogFragment();
                        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        // The follow-up dialog reuses this fragment's tag, so the same tag reaches
                        // goTagPage later on.
                        fragment.show(fragmentTransaction, getTag());
                        }
                        dismiss();
                    } else {
                        SpUserInfoUtils.setBindSucceed(true);
                        CommonToast.showShortToast("登录成功");
                        LoginAndLogoutManager.goTagPage(getContext(), getTag());
                        dismiss();
                    }
                    // This is a one-shot observer: it removes itself after the first delivery,
                    // whichever branch ran.
                    userInfo.removeObserver(this);
                }
            });
        }
    }

    private void startLoginVerifyCodeDialog(String email, String verifyCode){
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()) {
            LoginVerifyCodeDialogFragment fragment = new LoginVerifyCodeDialogFragment();
            // The verify-code dialog is given this fragment's LoginViewModel instance instead of
            // obtaining its own.
            fragment.setLoginViewModel(mLoginViewModel);

            Bundle bundle = new Bundle();
            bundle.putString("tag_email", email);
            bundle.putString("tag_pwd", verifyCode);
            fragment.setArguments(bundle);

            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, getTag());
        }
    }

   public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }
}
