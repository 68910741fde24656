/*
 * Fetches the home-page dialog list from the server and turns each entry into a DialogAction
 * chosen by its type. The actions then run in order through a DialogActionChain that starts at
 * index 0, so each dialog waits until the previous one has been dismissed or skipped. The static
 * isFirst flag is shared across calls: loadHomeDialogData clears it before requesting, so later
 * calls do nothing until setIsFirstLoad sets it again, even when the request failed.
 */
package com.youdao.youdaomath.utils.dialog;

import androidx.annotation.NonNull;

import com.youdao.youdaomath.datamodel.HomePageDialogDataModel;
import com.youdao.youdaomath.network.HomeHintService;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home界面弹框的数据控制
 */
public class HomeDialogUtils {

    private static boolean isFirst = true;
    public static void loadHomeDialogData(){
        if (!isFirst){
            return;
        }
        // Cleared before the request is enqueued, so a second call made while the first is still
        // in flight is ignored as well.
        isFirst = false;
        HomeHintService homeHintService = NetWorkHelper.getInstance().getCookieRetrofit().create(HomeHintService.class);
        Call<List<HomePageDialogDataModel>> call = homeHintService.getHomePageDialogData("pullMessage");
        call.enqueue(new Callback<List<HomePageDialogDataModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<HomePageDialogDataModel>> call, @NonNull Response<List<HomePageDialogDataModel>> response) {
                if (response.isSuccessful()){
                    // Retrofit delivers callbacks on the Android main thread by default, which
                    // lets the actions show fragments directly from here.
                    showHomeDialog(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<HomePageDialogDataModel>> call, @NonNull Throwable t) {
                LogHelper.e("HomeDialogUtils","loadHomeDialogData onFailure::" + call.toString());
            }
        });
    }

    private static void showHomeDialog(List<HomePageDialogDataModel> data){
        if (data == null || data.isEmpty()){
            return;
        }
        List<DialogAction> actions = new ArrayList<>(data.size());
        for (HomePageDialogDataModel model : data){
            DialogAction action = null;
            // Example: types [1, 5, 4] give a SimpleDialogAction and a
            // VipExpireNotifyDialogAction; type 5 matches no case, stays null and is dropped.
            switch (model.getType()){
                case HomeDialogTypes.INVITE_VIP:
                case HomeDialogTypes.INVITED_VIP:
                    action = new SimpleDialogAction(model);
                    break;
                case HomeDialogTypes.OLD_USER_RECEIVE_VIP:
                    action = new OldUserReceiveVipDialogAction(model);
                    break;
                case HomeDialogTypes.VIP_EXPIRE_NOTIFY:
                    action = new VipExpireNotifyDialogAction(model);
                    break;
            }
            if (action != null){
                actions.add(action);
            }
        }
        // If every type was unknown, actions is empty and proceed returns at once, so no dialog
        // appears.
        DialogActionChain actionChain = new DialogActionChain(actions,0);
        actionChain.proceed();
    }

    /**
     * 确保下次返回Home时弹窗数据会被重新加载。
     */
    public static void setIsFirstLoad(){
        isFirst = true;
    }

    static class HomeDialogTypes {
        /**
         * 新用户注册被邀请成功
         */
        static final int INVITED_VIP = 2;

        /**
         * 邀请成功
         */
        static final int INVITE_VIP = 1;

        /**
         * 老用户领取正式vip
         */
        static final int OLD_USER_RECEIVE_VIP = 3;

        /**
         * vip 过期提醒
         */
        static final int VIP_EXPIRE_NOTIFY = 4;
    }
}
