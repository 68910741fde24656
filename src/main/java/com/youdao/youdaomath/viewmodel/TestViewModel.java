/*
 * Supplies fixed sample knowledge data without any network or storage access. getmKnowledgeMap
 * builds a new map on every call, with the single key 1 mapped to a list of two KnowledgeInfo
 * entries that carry the same name.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.youdao.youdaomath.livedata.KnowledgeInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class TestViewModel extends BaseViewModel {

    private HashMap<Integer, ArrayList<KnowledgeInfo>> mKnowledgeMap;

    public TestViewModel(@NonNull Application application) {
        super(application);
    }

    public HashMap<Integer, ArrayList<KnowledgeInfo>> getmKnowledgeMap() {
        // The field is replaced on every call, so a map passed to setmKnowledgeMap is overwritten
        // the next time this getter runs.
        mKnowledgeMap = new HashMap<>();
        ArrayList<KnowledgeInfo> knowledgeInfoArrayList = new ArrayList<>();
        KnowledgeInfo knowledgeInfo = new KnowledgeInfo();
        knowledgeInfo.setKnowledgeName("测试数据1");
        knowledgeInfoArrayList.add(knowledgeInfo);
        KnowledgeInfo knowledgeInfo2 = new KnowledgeInfo();
        knowledgeInfo2.setKnowledgeName("测试数据1");
        knowledgeInfoArrayList.add(knowledgeInfo2);
        mKnowledgeMap.put(1, knowledgeInfoArrayList);
        return mKnowledgeMap;
    }

    public void setmKnowledgeMap(HashMap<Integer, ArrayList<KnowledgeInfo>> mKnowledgeMap) {
        this.mKnowledgeMap = mKnowledgeMap;
    }
}
