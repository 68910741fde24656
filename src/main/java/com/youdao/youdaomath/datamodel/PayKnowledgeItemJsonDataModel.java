/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, that carries one PayKnowledgeItemState
 * and a list of PayKnowledgeItemInfo entries through matching getters and setters, with no logic
 * between them.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeItemState;

import java.util.List;

public class PayKnowledgeItemJsonDataModel extends BaseNetWorkJsonDataModel {
    private PayKnowledgeItemState payKnowledgeUserStateWritable;
    /**
     * Keeps the very list passed to the setter, without copying it, and stays null until set, so
     * callers must check before iterating.
     */
    private List<PayKnowledgeItemInfo> payKnowledgeItemUserStateWritables;

    public PayKnowledgeItemState getPayKnowledgeUserStateWritable() {
        return payKnowledgeUserStateWritable;
    }

    public void setPayKnowledgeUserStateWritable(PayKnowledgeItemState payKnowledgeUserStateWritable) {
        this.payKnowledgeUserStateWritable = payKnowledgeUserStateWritable;
    }

    public List<PayKnowledgeItemInfo> getPayKnowledgeItemUserStateWritables() {
        return payKnowledgeItemUserStateWritables;
    }

    public void setPayKnowledgeItemUserStateWritables(List<PayKnowledgeItemInfo> payKnowledgeItemUserStateWritables) {
        this.payKnowledgeItemUserStateWritables = payKnowledgeItemUserStateWritables;
    }
}
