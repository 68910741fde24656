/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, that pairs a list of PayKnowledgeInfo
 * entries with three integer values: month, contentLevel and day.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PayKnowledgeInfo;

import java.util.List;

public class PayKnowledgeJsonDataModel extends BaseNetWorkJsonDataModel {
    /**
     * The int fields default to 0 when never set, so a 0 cannot be told apart from a value that
     * was never assigned.
     */
    private int month;
    private int contentLevel;
    private int day;
    /**
     * Null until set; the setter stores the given list itself.
     */
    private List<PayKnowledgeInfo> payKnowledgeUserStateWritables;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getContentLevel() {
        return contentLevel;
    }

    public void setContentLevel(int contentLevel) {
        this.contentLevel = contentLevel;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<PayKnowledgeInfo> getPayKnowledgeUserStateWritables() {
        return payKnowledgeUserStateWritables;
    }

    public void setPayKnowledgeUserStateWritables(List<PayKnowledgeInfo> payKnowledgeUserStateWritables) {
        this.payKnowledgeUserStateWritables = payKnowledgeUserStateWritables;
    }
}
