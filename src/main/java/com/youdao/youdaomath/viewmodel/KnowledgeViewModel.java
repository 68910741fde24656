/*
 * Loads knowledge content at two levels: a module list for a course, and the item list of one
 * module. Each is published through its own lazily created LiveData. Both getters send a new
 * request on every call and return the same LiveData instance. Non-successful responses and
 * network failures are dropped without changing the held value.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.datamodel.KnowledgeItemListJsonDataModel;
import com.youdao.youdaomath.datamodel.KnowledgeJsonDataModel;
import com.youdao.youdaomath.livedata.knowledgeMoudel;
import com.youdao.youdaomath.manager.TestCourseIdManager;
import com.youdao.youdaomath.network.CourseService;
import com.youdao.youdaomath.network.NetWorkHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KnowledgeViewModel extends BaseViewModel {
    private static final String TAG = "KnowledgeViewModel";
    /**
     * Holds the module list taken out of the course reply.
     */
    private MutableLiveData<ArrayList<knowledgeMoudel>> mKnowledgeMoudelList;
    /**
     * Holds the whole item-list reply for the module whose request last succeeded.
     */
    private MutableLiveData<KnowledgeItemListJsonDataModel> mKnowledgeItemListJsonData;

    public KnowledgeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ArrayList<knowledgeMoudel>> getKnowledgeMoudelList() {
        if (mKnowledgeMoudelList == null) {
            mKnowledgeMoudelList = new MutableLiveData<>();
        }
        loadKnowledgeMoudelList();
        return mKnowledgeMoudelList;
    }

    /**
     * getTestCourseId is read twice, once for the zero check and once as the value, so a nonzero
     * test id such as 42 is sent unchanged.
     */
    private void loadKnowledgeMoudelList() {
        // falls back to the default course id when no test course id is set
        NetWorkHelper.getInstance().getCookieRetrofit().create(CourseService.class)
                .getKnowledgeList("getVipKnowledgeList", TestCourseIdManager.getTestCourseId() == 0 ? 1591134671462857L : TestCourseIdManager.getTestCourseId(), "K.2.6.0.android")
                .enqueue(new Callback<KnowledgeJsonDataModel>() {
                    @Override
                    public void onResponse(Call<KnowledgeJsonDataModel> call, Response<KnowledgeJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        // Only the extracted module list is published, not the wrapper reply.
                        mKnowledgeMoudelList.setValue(response.body().getKnowledgeMoudelList());
                    }

                    @Override
                    public void onFailure(Call<KnowledgeJsonDataModel> call, Throwable t) {
                    }
                });
    }

    /**
     * mid selects the module; requests for different modules share this one LiveData.
     */
    public MutableLiveData<KnowledgeItemListJsonDataModel> getKnowledgeItemListJsonData(long mid) {
        if (mKnowledgeItemListJsonData == null) {
            mKnowledgeItemListJsonData = new MutableLiveData<>();
        }
        loadKnowledgeItemList(mid);
        return mKnowledgeItemListJsonData;
    }

    private void loadKnowledgeItemList(long mid) {
        NetWorkHelper.getInstance().getCookieRetrofit().create(CourseService.class)
                .getKnowledgeItemList("getVipKnowledgeItemList", mid, "K.2.6.0.android")
                .enqueue(new Callback<KnowledgeItemListJsonDataModel>() {
                    @Override
                    public void onResponse(Call<KnowledgeItemListJsonDataModel> call, Response<KnowledgeItemListJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        mKnowledgeItemListJsonData.setValue(response.body());
                    }

                    // Failures are ignored, so observers get no signal for a lost request.
                    @Override
                    public void onFailure(Call<KnowledgeItemListJsonDataModel> call, Throwable t) {

                    }
                });

    }

}
