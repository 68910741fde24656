/*
 * Supplies invite information as LiveData. getInviteInfo creates the holder on its first call and
 * then starts a fresh request on every call. The Retrofit callback writes the body, or null on
 * transport failure, into that one holder, so observers always see the latest result.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.datamodel.InviteFriendNetWorkDataModel;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.VipService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VipViewModel extends BaseViewModel {

    private MutableLiveData<InviteFriendNetWorkDataModel> mInviteLiveData;

    public VipViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts another network load, even when the holder already exists, so observers may
     * get several updates.
     */
    public MutableLiveData<InviteFriendNetWorkDataModel> getInviteInfo() {
        if (mInviteLiveData == null) {
            mInviteLiveData = new MutableLiveData<>();

        }
        loadInviteInfo();
        return mInviteLiveData;
    }

    /**
     * The callbacks write into mInviteLiveData, so it must be non-null before this runs;
     * getInviteInfo guarantees that by creating it first.
     */
    private void loadInviteInfo() {
        Retrofit retrofit = NetWorkHelper.getInstance().getCookieRetrofit();
        VipService appService = retrofit.create(VipService.class);
        appService.getInviteInfo("getInviteInfo", 400)
                .enqueue(new Callback<InviteFriendNetWorkDataModel>() {
                    @Override
                    public void onResponse(Call<InviteFriendNetWorkDataModel> call, Response<InviteFriendNetWorkDataModel> response) {
                        // A non-2xx reply leaves the current value as it is, while onFailure below
                        // clears it to null.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        // LiveData.setValue must run on the main thread, and this callback relies
                        // on that.
                        mInviteLiveData.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<InviteFriendNetWorkDataModel> call, Throwable t) {
                        // Observers must handle a null model, which signals a network or
                        // conversion failure.
                        mInviteLiveData.setValue(null);
                    }
                });

    }


}
