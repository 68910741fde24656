/*
 * Fetches the medal catalogue and the user's earned medals in one reply, then reorders and
 * annotates them before publishing. getOrderMedalList marks earned medals and puts them first,
 * earliest obtain time first, then sorts the rest by Medal's natural order. getProgressMedalList
 * then sets each medal's progress as a fraction of its threshold, capped at 1. An empty catalogue
 * publishes nothing.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.datamodel.MedalJsonDataModel;
import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.livedata.UserMedal;
import com.youdao.youdaomath.network.MedalService;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedalViewModel extends BaseViewModel {
    private static final String TAG = "MedalViewModel";
    /**
     * Created lazily and reused; each getMedalList call refetches and republishes into it.
     */
    private MutableLiveData<List<Medal>> mMedalList;
    private MutableLiveData<List<UserMedal>> mUserMedalList;

    public MedalViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Medal>> getMedalList() {
        if (mMedalList == null) {
            mMedalList = new MutableLiveData<>();
        }
        loadMedalData();
        return mMedalList;
    }

    private void loadMedalData() {
        NetWorkHelper.getInstance().getCookieRetrofit().create(MedalService.class)
                .getMedals("getMedals", "K.2.6.0.android")
                .enqueue(new Callback<MedalJsonDataModel>() {
                    @Override
                    public void onResponse(Call<MedalJsonDataModel> call, Response<MedalJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        // Ordering runs first and mutates the Medal objects from the response
                        // body, which the progress pass then updates further.
                        List<Medal> medalList = getOrderMedalList(response);
                        HashMap<String, Float> progressMap = response.body().getProgress();
                        if (medalList != null && medalList.size() > 0) {
                            // Progress is applied only when the map has entries; otherwise the
                            // ordered list is published without a progress pass.
                            if (progressMap != null && progressMap.size() > 0)  {
                                LogHelper.e(TAG, "progressMap:" + progressMap.size());
                                medalList =  getProgressMedalList(medalList, progressMap);
                            }
                            mMedalList.setValue(medalList);
                        }
                    }

                    @Override
                    public void onFailure(Call<MedalJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "Throwable::" + t.toString());
                    }
                });
    }

    /**
     * Obtained medals first, ordered by obtain time, followed by the remaining medals in their natural order.
     */
    private List<Medal> getOrderMedalList(Response<MedalJsonDataModel> response) {
        // Returns null for a missing or empty catalogue, which the caller treats as nothing to
        // publish.
        List<Medal> medalList = response.body().getMedals();
        List<UserMedal> userMedalList = response.body().getUserMedals();
        if (medalList == null || medalList.size() <= 0) {
            return null;
        }
        if (userMedalList != null && userMedalList.size() > 0) {
            List<Medal> obtainMedalList = new ArrayList<>();
            // Earned medals are moved out of the catalogue list itself through iterator.remove, so
            // after the loop medalList holds only unearned ones.
            for (Iterator<Medal> iterator = medalList.iterator(); iterator.hasNext(); ) {
                Medal medal = iterator.next();
                for (UserMedal userMedal : userMedalList) {
                    if (TextUtils.equals(medal.getMid(), userMedal.getMid())) {
                        medal.setObtain(true);
                        medal.setObtainTime(userMedal.getTime());
                        obtainMedalList.add(medal);
                        iterator.remove();
                    }
                }
            }
            // Sorted ascending by obtain time: for example, times 300, 100 and 200 order as 100,
            // 200, 300, so the earliest earned medal comes first.
            Collections.sort(obtainMedalList, new Comparator<Medal>() {
                @Override
                public int compare(Medal medal1, Medal medal2) {
                    if (medal1.getObtainTime() > medal2.getObtainTime()) {
                        return 1;
                    }
                    if (medal1.getObtainTime() < medal2.getObtainTime()) {
                        return -1;
                    }
                    return 0;
                }
            });
            // Unearned medals use Medal's own compareTo and are appended after all earned ones.
            Collections.sort(medalList);
            obtainMedalList.addAll(medalList);
            return obtainMedalList;
        } else {
            // With no earned medals, the whole catalogue is sorted and returned as the same list
            // object.
            Collections.sort(medalList);
            return medalList;
        }

    }

    /**
     * Updates medals in place and returns the same list. Progress 3 with threshold 5 gives 0.6,
     * and 7 with 5 gives 1.4, capped to 1. The division is done in float, so a threshold of 0
     * yields Infinity, capped to 1, or NaN when progress is also 0, which the cap does not catch.
     */
    private List<Medal> getProgressMedalList(List<Medal> medalList, HashMap<String, Float> progressMap) {
        float percent;
        for (Medal medal : medalList) {
            // Each medal scans all map keys, so medals missing from the map keep their existing
            // progress.
            for (String mid : progressMap.keySet()) {
                if (TextUtils.equals(medal.getMid(), mid)) {
                    float progress = progressMap.get(mid);
                    percent = progress / medal.getThreshold();
                    if (percent > 1) {
                        percent = 1f;
                    }
                    medal.setProgress(percent);
                }
            }
        }

        return medalList;
    }

}
