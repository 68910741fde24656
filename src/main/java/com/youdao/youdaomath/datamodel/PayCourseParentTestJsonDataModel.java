/*
 * Holds the two lists used by the parent-test level list, a module list and a knowledge list, with
 * direct accessors.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PayKnowledgeInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeParentTestModule;

import java.util.List;

/**
 * 家长测试关卡列表用的数据
 */
public class PayCourseParentTestJsonDataModel extends BaseNetWorkJsonDataModel {
    private List<PayKnowledgeParentTestModule> payKnowledgeModuleList;
    /**
     * No link between the two lists is kept here; matching entries across them is up to the
     * caller.
     */
    private List<PayKnowledgeInfo> listPayKnowledge;

    public List<PayKnowledgeParentTestModule> getPayKnowledgeModuleList() {
        return payKnowledgeModuleList;
    }

    public void setPayKnowledgeModuleList(List<PayKnowledgeParentTestModule> payKnowledgeModuleList) {
        this.payKnowledgeModuleList = payKnowledgeModuleList;
    }

    public List<PayKnowledgeInfo> getListPayKnowledge() {
        return listPayKnowledge;
    }

    public void setListPayKnowledge(List<PayKnowledgeInfo> listPayKnowledge) {
        this.listPayKnowledge = listPayKnowledge;
    }
}
