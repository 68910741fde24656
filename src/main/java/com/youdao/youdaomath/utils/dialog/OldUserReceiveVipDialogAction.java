/*
 * Claims a free VIP for an existing user through a receiveFreeVip request. Only when the server's
 * result flag is true does it refetch the user info and show a one-button confirmation dialog
 * built from the home-page dialog data. The chain advances in any of these cases: the request
 * fails, is unsuccessful or reports false; the fragment manager has already saved its state; or
 * the dialog is dismissed. The confirm button only dismisses, so it advances the chain through the
 * same dismiss listener.
 */
package com.youdao.youdaomath.utils.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.application.MyActivityManager;
import com.youdao.youdaomath.datamodel.HomePageDialogDataModel;
import com.youdao.youdaomath.datamodel.SendVipResultJsonDataModel;
import com.youdao.youdaomath.datamodel.UserInfoJsonDataModel;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.manager.ReloadUserInfoManager;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.UserService;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.common.SingleButtonConfirmDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 老用户领取正式vip
 * show dialog
 */
public class OldUserReceiveVipDialogAction implements DialogAction {

    private static final String TAG = "OldUserReceiveVipDialogAction";

    private HomePageDialogDataModel mDialogData;

    public OldUserReceiveVipDialogAction(HomePageDialogDataModel dialogDataModel){
        this.mDialogData = dialogDataModel;
    }

    @Override
    public void doAction(Chain chain) {
        // With no dialog data, nothing is requested, so the VIP is not claimed, and the chain
        // moves straight on.
        if(mDialogData == null){
            LogHelper.e(TAG,"Dialog data is null");
            chain.proceed();
            return;
        }
        UserService userService = NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class);
        Call<SendVipResultJsonDataModel> call = userService.receiveFreeVip("receiveFreeVip","K.2.6.0.android");
        call.enqueue(new Callback<SendVipResultJsonDataModel>() {
            @Override
            public void onResponse(@NonNull Call<SendVipResultJsonDataModel> call, @NonNull Response<SendVipResultJsonDataModel> response) {
                if (!response.isSuccessful()){
                    chain.proceed();
                    return;
                }
                // A successful HTTP status is not enough on its own; the body's result flag
                // decides whether a dialog is shown.
                boolean result = response.body().isResult();
                if (result){
                    // The reload is only enqueued here, so the dialog appears without waiting for
                    // fresh user info.
                    reloadUserInfo(chain);
                    showSendVipDialog(chain);
                }else {
                    chain.proceed();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SendVipResultJsonDataModel> call, @NonNull Throwable t) {
                chain.proceed();
            }
        });
    }

    /**
     * Refetches the user so the new VIP status reaches listeners through ReloadUserInfoManager. It
     * does not call proceed; advancing is left to the dialog's dismiss listener.
     */
    private void reloadUserInfo(Chain chain){
        UserService userService1 = NetWorkHelper.getInstance().getCookieRetrofit().create(UserService.class);
        Call<UserInfoJsonDataModel> call1 = userService1.getUserInfo("get", SpUserInfoUtils.getUserId(), "K.2.6.0.android");
        call1.enqueue(new Callback<UserInfoJsonDataModel>() {
            @Override
            public void onResponse(Call<UserInfoJsonDataModel> call, Response<UserInfoJsonDataModel> response) {
                if (!response.isSuccessful()){
                    LogHelper.e(TAG,"Reload user info failed");
                    return;
                }
                UserInfo userInfo = response.body().getUser();
                // Only a non-null user is passed on; otherwise the manager is left untouched.
                if (userInfo!=null){
                    ReloadUserInfoManager.getInstance().notifyReloadUserInfo(userInfo);
                    ReloadUserInfoManager.getInstance().removeAllMutableLiveData();
                }
            }

            @Override
            public void onFailure(Call<UserInfoJsonDataModel> call, Throwable t) {
                LogHelper.e(TAG,"Reload user info failed");
            }
        });
    }

    private void showSendVipDialog(Chain chain){
        SingleButtonConfirmDialogFragment singleButtonConfirmDialog = new SingleButtonConfirmDialogFragment();
        Bundle bundle1 = new Bundle();
        // These three string keys match those of the other dialog actions, but this dialog does
        // not set the tag_can_show_close_button flag that they set.
        bundle1.putString("tag_title_confirm_dialog", mDialogData.getTitle());
        bundle1.putString("tag_des_confirm_dialog", mDialogData.getBody());
        bundle1.putString("tag_confirm_confirm_dialog", mDialogData.getButton());
        singleButtonConfirmDialog.setArguments(bundle1);

        //设置关闭监听和确定按钮点击事件
        singleButtonConfirmDialog.setOnDismissListener(chain::proceed);
        // Confirm only dismisses, so both ways of closing the dialog reach proceed through the
        // dismiss listener.
        singleButtonConfirmDialog.setOnConfirmClickListener(singleButtonConfirmDialog::dismiss);

        // The dialog attaches to whatever activity is current when the response arrives, which may
        // no longer be Home.
        FragmentManager manager = MyActivityManager.getInstance().getCurrentActivity().getSupportFragmentManager();
        //避免状态丢失报错
        if (!manager.isStateSaved()){
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Uses the fixed TAG, while the other actions append the dialog type to their tag.
            singleButtonConfirmDialog.show(transaction,TAG);
        }else {
            // Committing after state is saved would throw, so the dialog is skipped and the chain
            // advances, even though the VIP has already been granted.
            chain.proceed();
        }
    }
}
