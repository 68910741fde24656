/*
 * Handles clicks in AccountSelectingFragment, where one of two account rows is selected before a
 * phone number is bound and data merged. The two rows set the fragment's isMainAccount flag and
 * restyle both rows; giving up swaps in a PhoneNumberLoginDialogFragment, and confirming opens a
 * ConfirmDialogFragment. After confirmation, clickSureToBind waits for the login view model's bind
 * result, and mergeAccount sends the cellphone id and isMainAccount to UserViewModel, navigating
 * by activityTag and dismissing on success. Both observers remove themselves after the first
 * value.
 */
package com.youdao.youdaomath.listener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentAccountSelectingBinding;
import com.youdao.youdaomath.manager.LoginAndLogoutManager;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.login.AccountSelectingFragment;
import com.youdao.youdaomath.view.login.PhoneNumberLoginDialogFragment;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.lang.ref.WeakReference;

public class AccountSelectingFragmentListener extends OnMultiClickListener {
    private final String TAG = "AccountSelectingFragmentListener";
    /**
     * Weak and strong references to the same fragment; the strong one is the LifecycleOwner and
     * ViewModel scope and holds the selection and expand flags read here.
     */
    private WeakReference<AccountSelectingFragment> mWeakReference;
    private String activityTag;
    private AccountSelectingFragment fragment;
    public AccountSelectingFragmentListener(AccountSelectingFragment fragment, String activityTag) {
        mWeakReference = new WeakReference<>(fragment);
        this.fragment = fragment;
        this.activityTag = activityTag;
    }

    @Override
    public void onMultiClick(View v) {
        // Declared without a value and assigned only inside the two account-row cases.
        FragmentAccountSelectingBinding binding ;
        int id = v.getId();
        switch (id) {
            case R.id.iv_btn_close:
            case R.id.ll_btn_giveup_bind:
                giveUpToBind();
                break;
            case R.id.ll_btn_sure_bind:
                clickToBind();
                break;
            // Selecting the current-account row sets isMainAccount to true and gives this row the
            // selected background, highlight text colour and selected arrow, while the other row
            // is reset to the plain style.
            case R.id.current_account:
                if ( mWeakReference != null ) {
                    fragment.isMainAccount = true;
                    binding = mWeakReference.get().getBinding();
                    binding.currentAccount.setBackgroundResource(R.drawable.bg_current_account_selected);
                    // The arrow depends on whether the row is expanded: an expanded row shows a
                    // reduce icon and a collapsed one an extend icon, each in the selected or
                    // plain variant.
                    binding.ivBtnCurrentAccountExtend.setBackgroundResource(
                            fragment.mIsCurrentAccountExtend ? R.drawable.ic_bind_account_selected_reduce
                                    :R.drawable.ic_bind_account_selected_extend);
                    binding.bindingAccount.setBackgroundResource(R.drawable.bg_bind_account);
                    binding.ivBtnBindingAccountExtend.setBackgroundResource(
                            fragment.mIsCellPhoneAccountExtend? R.drawable.ic_bind_account_reduce
                                    :R.drawable.ic_bind_account_extend);
                    binding.currentUsername.setTextColor(Color.parseColor("#fea602"));
                    binding.bindingUsername.setTextColor(Color.parseColor("#524939"));

                }
                break;
            // Mirror of the case above: isMainAccount becomes false and the styling of the two
            // rows swaps, so after either click one row looks selected and the other plain.
            case R.id.binding_account:
                if ( mWeakReference != null ) {
                    fragment.isMainAccount = false;
                    binding = mWeakReference.get().getBinding();
                    binding.currentAccount.setBackgroundResource(R.drawable.bg_bind_account);
                    binding.ivBtnCurrentAccountExtend.setBackgroundResource(
                            fragment.mIsCurrentAccountExtend? R.drawable.ic_bind_account_reduce
                                    :R.drawable.ic_bind_account_extend);
                    binding.bindingAccount.setBackgroundResource(R.drawable.bg_current_account_selected);
                    binding.ivBtnBindingAccountExtend.setBackgroundResource(
                            fragment.mIsCellPhoneAccountExtend?R.drawable.ic_bind_account_selected_reduce
                            :R.drawable.ic_bind_account_selected_extend);
                    binding.currentUsername.setTextColor(Color.parseColor("#524939"));
                    binding.bindingUsername.setTextColor(Color.parseColor("#fea602"));
                }
                break;
        }
    }

    private void giveUpToBind() {
        if (null == mWeakReference) {
            return;
        }
        FragmentActivity activity = mWeakReference.get().getActivity();
        // Skipped when the activity is gone, is not a BaseActivity, or reports its state as saved;
        // the fragment is dismissed either way.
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
            // The message and the two button labels reach the dialog as arguments under these
            // keys.
            bundle.putString("tag_des_confirm_dialog", "确认绑定该手机号并合并数据吗？");
            bundle.putString("tag_cancel_confirm_dialog", "取消");
            bundle.putString("tag_confirm_confirm_dialog", "确认");
            confirmDialog.setArguments(bundle);
            confirmDialog.setOnConfirmClickListener(() -> clickSureToBind());
            // Cancel just closes the dialog, and nothing is observed.
            confirmDialog.setOnCancelClickListener(() -> confirmDialog.dismiss());
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            confirmDialog.show(transaction, activityTag);
        }
    }


    private void clickSureToBind() {
        if (null == mWeakReference) {
            return;
        }
        MutableLiveData<Boolean> isBindSuccess = mWeakReference.get().getLoginViewModel().getIsBindSuccess();
        // Owned by the fragment, so values arrive only while it is started; a value the LiveData
        // already holds is delivered to this new observer at once.
        isBindSuccess.observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean bindSuccess) {
                // Both null and false fall through to the failure toast.
                if (null != bindSuccess && bindSuccess) {

                    LogHelper.e(TAG,"绑定成功");

                    mergeAccount();
                } else {
                    CommonToast.showShortToast("绑定失败");
                }
                // Removing itself keeps this one-shot, so later values don't start another merge.
                isBindSuccess.removeObserver(this);
            }
        });
    }

    private void mergeAccount(){
        UserViewModel userViewModel = ViewModelProviders.of(fragment).get(UserViewModel.class);
        // The second argument is the flag set by the row clicks: tapping the binding-account row
        // and then confirming passes false, while tapping the current-account row passes true.
        // getCellPhoneUserInfo() is dereferenced directly, so it must be set first.
        MutableLiveData<Boolean> booleanMutableLiveData = userViewModel.getMergeAccount(fragment.getCellPhoneUserInfo().getCellphoneId(), fragment.isMainAccount);
        booleanMutableLiveData.observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean boo) {
                // true means the merge succeeded; the bind flag, toast, navigation and dismissal
                // then follow in that order.
                if (boo) {
                    if (mWeakReference != null) {
                        SpUserInfoUtils.setBindSucceed(true);
                        LogHelper.e("login","数据合并成功");
                        CommonToast.showShortToast("绑定成功");
                        LoginAndLogoutManager.goTagPage(mWeakReference.get().getContext(), activityTag);
                        mWeakReference.get().dismiss();
                    }
                } else {
                    LogHelper.e("login","数据合并失败");
                    CommonToast.showShortToast("绑定失败");
                }
                // Removed after the first value, whatever it is.
                booleanMutableLiveData.removeObserver(this);
            }
        });
    }
}
