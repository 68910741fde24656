/*
 * Shows a VIP-expiry reminder as a dismissible confirmation dialog whose confirm button opens a
 * VerifyDialogFragment on top of it. The reminder advances the chain only through its dismiss
 * listener, or at once when the data is missing or the fragment manager has already saved its
 * state.
 */
package com.youdao.youdaomath.utils.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.application.MyActivityManager;
import com.youdao.youdaomath.datamodel.HomePageDialogDataModel;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.VerifyDialogFragment;
import com.youdao.youdaomath.view.common.SingleButtonConfirmDialogFragment;

/**
 * Vip 即将过期 提醒
 */
public class VipExpireNotifyDialogAction implements DialogAction {

    private static final String TAG = "VipExpireNotifyDialogAction";

    private HomePageDialogDataModel mDialogData;

    public VipExpireNotifyDialogAction(HomePageDialogDataModel dialogDataModel){
        this.mDialogData = dialogDataModel;
    }

    @Override
    public void doAction(Chain chain) {
        showDialog(chain);
    }

    private void showDialog(Chain chain){
        if (mDialogData == null){
            LogHelper.e(TAG,"Dialog data is null");
            chain.proceed();
            return;
        }
        SingleButtonConfirmDialogFragment singleButtonConfirmDialog = new SingleButtonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog", mDialogData.getTitle());
        bundle.putString("tag_des_confirm_dialog", mDialogData.getBody());
        bundle.putString("tag_confirm_confirm_dialog", mDialogData.getButton());
        bundle.putBoolean("tag_can_show_close_button",true);
        singleButtonConfirmDialog.setArguments(bundle);

        singleButtonConfirmDialog.setOnDismissListener(chain::proceed);
        // Confirm does not dismiss the reminder, so the chain stays paused while the verify dialog
        // is open. It continues only once the reminder itself is closed.
        singleButtonConfirmDialog.setOnConfirmClickListener(() -> {

            VerifyDialogFragment fragment = new VerifyDialogFragment();
            FragmentManager manager1 = MyActivityManager.getInstance().getCurrentActivity().getSupportFragmentManager();
            //避免状态丢失报错
            if (!manager1.isStateSaved()){
                FragmentTransaction transaction1 = manager1.beginTransaction();
                transaction1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragment.show(transaction1,"VipMainActivity");
            }
        });

        FragmentManager manager = MyActivityManager.getInstance().getCurrentActivity().getSupportFragmentManager();
        //避免状态丢失报错
        if (!manager.isStateSaved()){
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // For type 4 the tag becomes VipExpireNotifyDialogAction4.
            singleButtonConfirmDialog.show(transaction,TAG + mDialogData.getType());
        }else {
            chain.proceed();
        }
    }
}
