/*
 * One knowledge module: its name and a list of KnowledgeInfo entries. KnowledgeJsonDataModel holds
 * these modules in a list, and the getter here returns the stored list itself.
 */
package com.youdao.youdaomath.livedata;

import java.util.ArrayList;

/**
 * 知识点模块：模块名与模块下的知识点（带用户状态）
 */
public class knowledgeMoudel extends BaseLiveData {
    private String moduleName;
    private ArrayList<KnowledgeInfo> knowledgeUserStateList;

    public String getModuleName() {
        return moduleName;
    }

    public ArrayList<KnowledgeInfo> getKnowledgeUserStateList() {
        return knowledgeUserStateList;
    }
}
