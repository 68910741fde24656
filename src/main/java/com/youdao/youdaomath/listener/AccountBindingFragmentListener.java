/*
 * Handles clicks in AccountBindingFragment and runs a two-step bind flow. Closing or giving up
 * swaps the fragment for a PhoneNumberLoginDialogFragment, while confirming opens a
 * ConfirmDialogFragment whose confirm button calls sureToBind. That method waits for the login
 * view model's bind result, and on success mergeAccount asks UserViewModel to merge the cellphone
 * account, then records the bind, navigates by activityTag and dismisses the fragment. Each
 * LiveData observer removes itself after its first callback.
 */
package com.youdao.youdaomath.listener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.manager.LoginAndLogoutManager;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.login.AccountBindingFragment;
import com.youdao.youdaomath.view.login.PhoneNumberLoginDialogFragment;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.lang.ref.WeakReference;

public class AccountBindingFragmentListener extends OnMultiClickListener {
    /**
     * The fragment is held both weakly here and strongly in fragment; the strong field is the
     * LifecycleOwner for observers and the source of the ViewModel and the cellphone info.
     */
    private WeakReference<AccountBindingFragment> mWeakReference;
    /**
     * Used both as the tag of the dialogs shown here and as the destination key passed to
     * LoginAndLogoutManager.goTagPage after a successful merge.
     */
    private String activityTag;
    private AccountBindingFragment fragment;
    public AccountBindingFragmentListener(AccountBindingFragment fragment, String activityTag) {
        mWeakReference = new WeakReference<>(fragment);
        this.activityTag = activityTag;
        this.fragment = fragment;
    }

    @Override
    public void onMultiClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_btn_close:
            case R.id.ll_btn_giveup_bind:
                giveUpToBind();
                break;
            case R.id.ll_btn_sure_bind:
                clickToBind();
                break;
        }
    }

    private void giveUpToBind() {
        if (null == mWeakReference) {
            return;
        }
        FragmentActivity activity = mWeakReference.get().getActivity();
        // Showing is skipped when the activity is gone, is not a BaseActivity, or reports its
        // state as saved; the fragment below is dismissed in every case.
        if (null != activity && activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()) {
            PhoneNumberLoginDialogFragment phoneNumberLoginDialogFragment = new PhoneNumberLoginDialogFragment();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            phoneNumberLoginDialogFragment.show(transaction, activityTag);
        }
        mWeakReference.get().dismiss();
    }
    private void clickToBind() {

        if (null == mWeakReference) {
            return;
        }
        FragmentActivity activity = mWeakReference.get().getActivity();
        if (null != activity && activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()) {
            ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            // The confirm dialog gets its message and its cancel and confirm labels as arguments
            // under these keys.
            bundle.putString("tag_des_confirm_dialog", "确认更换该手机号的绑定吗？");
            bundle.putString("tag_cancel_confirm_dialog", "取消");
            bundle.putString("tag_confirm_confirm_dialog", "确认");
            confirmDialog.setArguments(bundle);
            confirmDialog.setOnConfirmClickListener(() -> sureToBind());
            // Cancel only closes the dialog, and no bind result is observed.
            confirmDialog.setOnCancelClickListener(() -> confirmDialog.dismiss());
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            confirmDialog.show(transaction, activityTag);
        }
    }

    private void sureToBind() {
        if (null == mWeakReference) {
            return;
        }
        MutableLiveData<Boolean> isBindSuccess = mWeakReference.get().getmLoginViewModel().getIsBindSuccess();
        // With the fragment as owner, values arrive only while it is started; if the LiveData
        // already holds a value, this new observer receives it at once.
        isBindSuccess.observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean bindSuccess) {
                // A null value counts as failure, the same as false.
                if (null != bindSuccess && bindSuccess) {
                    mergeAccount();
                } else {
                    CommonToast.showShortToast("绑定失败");
                }
                // Removing itself makes this a one-shot observer, so a later value does not start
                // a second merge.
                isBindSuccess.removeObserver(this);
            }
        });
    }

    private void mergeAccount(){
        UserViewModel userViewModel = ViewModelProviders.of(fragment).get(UserViewModel.class);
        // The second argument is fixed to true here, whereas AccountSelectingFragmentListener
        // passes the row choice; getCellPhoneUserInfo() is dereferenced directly, so it must be
        // set before confirming.
        MutableLiveData<Boolean> booleanMutableLiveData = userViewModel.getMergeAccount(fragment.getCellPhoneUserInfo().getCellphoneId(), true);
        booleanMutableLiveData.observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean boo) {
                if (boo != null && boo) {

                    SpUserInfoUtils.setBindSucceed(true);
                    if (mWeakReference != null) {
                        LogHelper.e("login","数据合并成功");
                        CommonToast.showShortToast("绑定成功");
                        LoginAndLogoutManager.goTagPage(mWeakReference.get().getContext(), activityTag);
                        mWeakReference.get().dismiss();
                    }

                } else {

                    LogHelper.e("login","数据合并失败");
                    CommonToast.showShortToast("绑定失败");
                }
                // Dropped after the first value, success or failure, like the bind observer.
                booleanMutableLiveData.removeObserver(this);
            }
        });
    }
}
