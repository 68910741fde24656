/*
 * Handles the captcha step of email login. Email and password come from the arguments, the three
 * buttons are wired to onClick, and a captcha image is requested as soon as the view is built. The
 * SDK callback posts the bitmap to VerifyCodeHandler, which puts it into the image view. On login,
 * the typed code is sent with the stored email and password to the LoginViewModel that callers
 * supply through setLoginViewModel. The dialog is then dismissed.
 */
package com.youdao.youdaomath.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.note.login.LoginSdk;
import com.youdao.note.login.network.IVCodeCallback;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentLoginVerifyCodeBinding;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.LoginViewModel;

import java.lang.ref.WeakReference;

public class LoginVerifyCodeDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "LoginVerifyCodeDialogFragment";

    /**
     * Each defaults to "" when its key is missing, but stays null when there are no arguments at
     * all.
     */
    private String mEmail;
    private String mPwd;
    private VerifyCodeHandler mVerifyCodeHandler;

    private FragmentLoginVerifyCodeBinding mBinding;

    private LoginViewModel mLoginViewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getBundle();
        return initView(inflater,container);
    }

    private void getBundle(){
        Bundle bundle = getArguments();
        if (bundle != null){
            mEmail = bundle.getString("tag_email","");
            mPwd = bundle.getString("tag_pwd","");
        }
    }

    private View initView(LayoutInflater inflater,@Nullable ViewGroup container){
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_login_verify_code,container,true);
        mBinding.ivBtnBack.setOnClickListener(this);
        mBinding.ivBtnRefreshVcode.setOnClickListener(this);
        mBinding.tvBtnLogin.setOnClickListener(this);
        // Must exist before refreshVerifyCode, because the success callback uses it. The
        // no-argument Handler binds to the current thread's looper, which is the main thread
        // during onCreateView, so handleMessage runs on the UI thread.
        mVerifyCodeHandler  = new VerifyCodeHandler(this);

        refreshVerifyCode();

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_btn_back:
                dismiss();
                break;
            case R.id.iv_btn_refresh_vcode:
                refreshVerifyCode();
                break;
            case R.id.tv_btn_login:
                login();
                break;
        }
    }

    private void refreshVerifyCode(){
        // Each call fetches a fresh image; the refresh button repeats this. On failure a short
        // toast appears and the previous image stays.
        LoginSdk.getInstance().requestVCode(new IVCodeCallback(){
            @Override
            public void onSucceed(Bitmap bitmap) {
                // Hand the captcha image over to the handler to display it
                Message message = mVerifyCodeHandler.obtainMessage();
                // Sending the bitmap through the handler moves the image update onto the handler's
                // thread, whatever thread the callback ran on.
                message.obj = bitmap;
                mVerifyCodeHandler.sendMessage(message);
            }

            @Override
            public void onFailed() {
                CommonToast.showShortToast("获取验证码失败");
            }
        });
    }

    /**
     * Static and holding only a weak reference, so a pending message does not keep the fragment
     * alive. The image goes to that fragment's binding while the fragment is still reachable.
     */
    private static class VerifyCodeHandler extends  Handler{
        WeakReference<LoginVerifyCodeDialogFragment> mWeakReference;

        VerifyCodeHandler(LoginVerifyCodeDialogFragment loginVerifyCodeDialogFragment){
            mWeakReference = new WeakReference<>(loginVerifyCodeDialogFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LogHelper.e(TAG,"handleMessage");
            Bitmap bitmap = (Bitmap) msg.obj;
            LoginVerifyCodeDialogFragment fragment = mWeakReference.get();
            // If the fragment has been collected or its binding is not set, the image is simply
            // dropped.
            if (fragment != null && fragment.mBinding != null) {
                fragment.mBinding.ivVerifyCode.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Must be called before the user taps login; without it, login only dismisses the dialog.
     */
    public void setLoginViewModel(LoginViewModel viewModel) { this.mLoginViewModel = viewModel; }

    private void login(){
        // The text is used as typed, with no trimming or empty check, so an empty code is passed
        // on unchanged.
        String vCode = mBinding.etVerifyCode.getText().toString();
        if (mLoginViewModel != null){
            mLoginViewModel.loginWithNetEaseEmail(mEmail, mPwd,vCode);
        }
        // Dismisses whether or not a view model was set, without waiting for the login result.
        dismiss();

    }
}
