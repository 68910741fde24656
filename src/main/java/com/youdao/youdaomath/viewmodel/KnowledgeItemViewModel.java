/*
 * Fetches a topic's knowledge items over Retrofit and publishes them through LiveData, first
 * copying each user's pass count onto the matching item. A caller observes the holder returned by
 * getKnowledgeItemLiveData. It then passes the published list to getKnowledgeItemList, which drops
 * items whose isD is true, sorts the rest and marks the least-passed item for a tip animation.
 * Each request runs asynchronously, and only a successful, non-empty response changes the
 * LiveData.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.youdao.youdaomath.datamodel.KnowledgeItemJsonDataModel;
import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.livedata.UserExerciseState;
import com.youdao.youdaomath.network.CourseService;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KnowledgeItemViewModel extends BaseViewModel {
    private static final String TAG = "KnowledgeItemViewModel";
    /**
     * Created once and kept across calls, so every load publishes into the same holder that
     * earlier observers are attached to.
     */
    private MutableLiveData<List<KnowledgeItem>> mKnowledgeItemList;
    private MutableLiveData<List<UserExerciseState>> mUserExerciseStateList;

    public KnowledgeItemViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Every call starts a fresh request for kId even when the holder already exists; the returned
     * holder keeps its previous value until that request succeeds.
     */
    public MutableLiveData<List<KnowledgeItem>> getKnowledgeItemLiveData(long kId){
        if (mKnowledgeItemList == null){
            mKnowledgeItemList = new MutableLiveData<>();
        }
        loadKnowledgeItemList(kId);
        return mKnowledgeItemList;
    }

    /**
     * Lazily creates the holder on first call; unlike the knowledge-item getter it starts no
     * request.
     */
    public MutableLiveData<List<UserExerciseState>> getUserExerciseStateList(){
        if (mUserExerciseStateList == null){
            mUserExerciseStateList = new MutableLiveData<>();
        }
        return mUserExerciseStateList;
    }

    private void loadKnowledgeItemList(long kId){
        LogHelper.e(TAG, "kid::" + kId);
        NetWorkHelper.getInstance().getCookieRetrofit().create(CourseService.class)
                .getKnowledgeItem("getKnowledgeItems", kId, "K.1.0.0.android")
                .enqueue(new Callback<KnowledgeItemJsonDataModel>() {
                    @Override
                    public void onResponse(Call<KnowledgeItemJsonDataModel> call, Response<KnowledgeItemJsonDataModel> response) {
                        // An HTTP error, like a network failure below, leaves the LiveData
                        // untouched, so observers receive nothing for this request.
                        if (!response.isSuccessful()){
                            return;
                        }
                        LogHelper.e(TAG, "response::" + response.body());
                        List<KnowledgeItem> knowledgeItemList = response.body().getKnowledgeItems();
                        LogHelper.e(TAG, "knowledgeItemList::" + (knowledgeItemList == null ? 0 : knowledgeItemList.size()));
                        List<UserExerciseState> stateList = response.body().getEss();
                        LogHelper.e(TAG, "stateList::" + (stateList == null ? 0 : stateList.size()));
                        // An empty or missing item list publishes nothing, so observers keep the
                        // previous list rather than getting an empty one.
                        if (knowledgeItemList == null || knowledgeItemList.size() <= 0){
                            return;
                        }
                        if (stateList != null && stateList.size() > 0){
                            // 按eid把用户的通过次数写入对应知识点
                            for (KnowledgeItem item : knowledgeItemList){
                                for (UserExerciseState state : stateList){
                                    // Items with no matching eid keep their existing pass count;
                                    // if several states share an eid, the last one in stateList
                                    // wins.
                                    if (state.getEid() == item.getEid()){
                                        item.setPassCount(state.getPassC());
                                    }
                                }
                            }
                        }
                        // The merged pass counts are written into the item objects before
                        // publishing, so observers see them already filled in.
                        mKnowledgeItemList.setValue(knowledgeItemList);
                    }

                    @Override
                    public void onFailure(Call<KnowledgeItemJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + call.toString());
                        LogHelper.e(TAG, "Throwable::" + t.toString());
                    }
                });
    }

    /**
     * 过滤掉isD的知识点并排序,通过次数最少的知识点标记为需要提示动画
     * @param knowledgeItemList 全部知识点
     * @return 过滤并排序后的知识点列表
     * */
    public ArrayList<KnowledgeItem> getKnowledgeItemList(List<KnowledgeItem> knowledgeItemList){
        ArrayList<KnowledgeItem> safeItem = new ArrayList<>();

        // The list must not be null, since the for-each would throw; an empty list returns an
        // empty result with no item flagged.
        for (KnowledgeItem item : knowledgeItemList){
            if (!item.isD()){
                safeItem.add(item);
            }
        }

        // Ordering comes from KnowledgeItem's own natural order, and that order decides which item
        // wins a tie below.
        Collections.sort(safeItem);
        KnowledgeItem trainingLowItem = null;
        for (KnowledgeItem item : safeItem){
            // The strict less-than keeps the earliest item on ties: with pass counts 3, 1, 1 in
            // sorted order, the second item is flagged, not the third.
            if (trainingLowItem == null || item.getPassCount() < trainingLowItem.getPassCount()){
                trainingLowItem = item;
            }
        }
        if (trainingLowItem != null){
            // Only this item's flag is set; flags already set on other items are left as they
            // were.
            trainingLowItem.setNeedTipAnim(true);
        }
        return safeItem;
    }
}
