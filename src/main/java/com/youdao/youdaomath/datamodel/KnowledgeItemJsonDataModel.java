/*
 * Pairs a list of knowledge items with a separate list of the user's exercise states, so callers
 * match the two lists themselves.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.livedata.UserExerciseState;
import java.util.List;

/**
 * 知识点列表与用户在各知识点的练习状态
 */
public class KnowledgeItemJsonDataModel extends BaseNetWorkJsonDataModel {
    private List<KnowledgeItem> knowledgeItems;
    /**
     * Each UserExerciseState in ess carries an eid and a pass count; the getter returns the stored
     * list itself.
     */
    private List<UserExerciseState> ess;

    public List<KnowledgeItem> getKnowledgeItems() {
        return knowledgeItems;
    }

    public List<UserExerciseState> getEss() {
        return ess;
    }
}
