/*
 * Handles the buttons of the must-bind dialog. Giving up asks the login view model for phone
 * number login with 11 and then dismisses, while the close icon and the confirm button only
 * dismiss.
 */
package com.youdao.youdaomath.listener;

import android.view.View;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.login.LoginMustBindFragment;

import java.lang.ref.WeakReference;

public class LoginMustBindFragmentListener extends OnMultiClickListener {
    /**
     * Its get() is called without a null check, relying on the dialog being alive while its own
     * buttons are clicked.
     */
    private WeakReference<LoginMustBindFragment> mWeakReference;

    public LoginMustBindFragmentListener(LoginMustBindFragment f) {
        mWeakReference = new WeakReference<>(f);
    }

    @Override
    public void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.ll_btn_giveup_bind:
                //关闭当前页面 放弃继续绑定
                closeDialog();
                break;
            // The close icon shares the confirm button's branch, so closing the dialog also just
            // dismisses it.
            case R.id.iv_btn_close:
            case R.id.ll_btn_sure_bind:
                //关闭当前页面 进入绑定手机号页面
                continueBind();
                break;
            default:
                break;
        }
    }

    private void continueBind() {
        if (mWeakReference != null) {
            mWeakReference.get().dismiss();
        }
    }

    private void closeDialog() {
        if (mWeakReference != null) {
            //返回登录方式选择
            mWeakReference.get().getLoginViewModel().loginWithPhoneNumber(11);
            mWeakReference.get().dismiss();
        }
    }
}
