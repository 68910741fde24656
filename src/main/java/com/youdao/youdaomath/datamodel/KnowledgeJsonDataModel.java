/*
 * Carries the list of knowledge modules, each a module name with its knowledge points and user
 * states; the getter returns the stored ArrayList itself.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.knowledgeMoudel;
import java.util.ArrayList;

/**
 * 知识点模块列表
 */
public class KnowledgeJsonDataModel extends BaseNetWorkJsonDataModel {
    private ArrayList<knowledgeMoudel> knowledgeMoudelList;

    public ArrayList<knowledgeMoudel> getKnowledgeMoudelList() {
        return knowledgeMoudelList;
    }
}
