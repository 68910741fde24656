/*
 * Shows one dismissible confirmation dialog and advances the chain when it is dismissed. The chain
 * also advances at once when the dialog data is missing or the current activity has already saved
 * its state.
 */
package com.youdao.youdaomath.utils.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.application.MyActivityManager;
import com.youdao.youdaomath.datamodel.HomePageDialogDataModel;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.common.SingleButtonConfirmDialogFragment;

/**
 * 邀请成功和被邀请成功的弹框数据处理，这两个需求只需要弹框显示/直接跳过即可，不需要执行什么数据请求。
 */
public class SimpleDialogAction implements DialogAction {

    private static final String TAG = "SimpleDialogAction";
    private HomePageDialogDataModel mDialogData;

    public SimpleDialogAction(HomePageDialogDataModel dialogDataModel){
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
        // Requests a close button, which the old-user VIP dialog does not.
        bundle.putBoolean("tag_can_show_close_button",true);
        singleButtonConfirmDialog.setArguments(bundle);

        //设置关闭监听和确定按钮点击事件
        singleButtonConfirmDialog.setOnDismissListener(chain::proceed);
        // Confirm only dismisses, so however the dialog closes, the dismiss listener is what
        // advances the chain.
        singleButtonConfirmDialog.setOnConfirmClickListener(singleButtonConfirmDialog::dismiss);

        // The dialog attaches to whatever activity is current when the chain reaches this step.
        FragmentManager manager = MyActivityManager.getInstance().getCurrentActivity().getSupportFragmentManager();
        //避免状态丢失报错
        if (!manager.isStateSaved()){
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The tag includes the type, so types 1 and 2 get distinct tags: SimpleDialogAction1
            // and SimpleDialogAction2.
            singleButtonConfirmDialog.show(transaction,TAG + mDialogData.getType());
        }else {
            chain.proceed();
        }
    }
}
