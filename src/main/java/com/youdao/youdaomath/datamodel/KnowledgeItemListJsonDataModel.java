/*
 * Carries a knowledge item list and the unlock-tip position, with direct accessors and no checks.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.KnowledgeItem;

import java.util.ArrayList;

public class KnowledgeItemListJsonDataModel extends BaseNetWorkJsonDataModel {
    private ArrayList<KnowledgeItem> knowledgeItemList;
    /**
     * 解锁提示的位置
     */
    private int tipPosition;

    /**
     * Reads 0 when unset; nothing here checks it against the size of knowledgeItemList.
     */
    public int getTipPosition() {
        return tipPosition;
    }

    public void setTipPosition(int tipPosition) {
        this.tipPosition = tipPosition;
    }

    public ArrayList<KnowledgeItem> getKnowledgeItemList() {
        return knowledgeItemList;
    }

    public void setKnowledgeItemList(ArrayList<KnowledgeItem> knowledgeItemList) {
        this.knowledgeItemList = knowledgeItemList;
    }
}
