/*
 * Keeps the tip position and the knowledge item list from an exercise in static fields, so any
 * screen in the process can read them. The list getter returns the reference that was stored, or
 * null before any set, and the tip position reads 0 until it is set.
 */
package com.youdao.youdaomath.manager;

import com.youdao.youdaomath.livedata.KnowledgeItem;

import java.util.ArrayList;

/**
 * 做练习题的结果记录，保存解题贴士的位置和试卷中题目过的知识点
 */
public class DoExerciseResultManager {
    private static int mTipPosition;
    private static ArrayList<KnowledgeItem> mKnowledgeItemList;

    public static ArrayList<KnowledgeItem> getKnowledgeItemList() {
        return mKnowledgeItemList;
    }

    public static void setKnowledgeItemList(ArrayList<KnowledgeItem> knowledgeItemList) {
        DoExerciseResultManager.mKnowledgeItemList = knowledgeItemList;
    }

    public static int getTipPosition() {
        return mTipPosition;
    }

    public static void setTipPosition(int tipPosition) {
        DoExerciseResultManager.mTipPosition = tipPosition;
    }
}
