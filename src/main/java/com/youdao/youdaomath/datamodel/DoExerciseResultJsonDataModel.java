/*
 * Pairs the same knowledgeItemList and tipPosition fields found in KnowledgeItemListJsonDataModel
 * with two medal lists, the fr value and a level-unlock flag. Every accessor reads or writes its
 * field directly, with no checks or copies. A list obtained from a getter is therefore the stored
 * instance itself.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.livedata.UserMedal;

import java.util.ArrayList;
import java.util.List;

/**
 * 完成练习后返回的数据
 */
public class DoExerciseResultJsonDataModel extends BaseNetWorkJsonDataModel {
    /**
     * Declared as ArrayList rather than List, so the setter's caller must supply that concrete
     * type.
     */
    private ArrayList<KnowledgeItem> knowledgeItemList;
    /**
     * 解锁提示的位置
     */
    private int tipPosition;
    /**
     * 获得的勋章列表
     */
    private List<UserMedal> newMedals;

    /**
     * 已经获得的勋章
     */
    private List<Medal> obtainMedalList;

    /**
     * 完成率
     */
    private float fr;

    /**
     * 是否解锁下一级
     */
    private boolean unlockNextLevel;


    public ArrayList<KnowledgeItem> getKnowledgeItemList() {
        return knowledgeItemList;
    }

    public void setKnowledgeItemList(ArrayList<KnowledgeItem> knowledgeItemList) {
        this.knowledgeItemList = knowledgeItemList;
    }

    public int getTipPosition() {
        return tipPosition;
    }

    public void setTipPosition(int tipPosition) {
        this.tipPosition = tipPosition;
    }

    /**
     * Null until set; nothing here substitutes an empty list.
     */
    public List<UserMedal> getNewMedals() {
        return newMedals;
    }

    public void setNewMedals(List<UserMedal> newMedals) {
        this.newMedals = newMedals;
    }

    public List<Medal> getObtainMedalList() {
        return obtainMedalList;
    }

    public void setObtainMedalList(List<Medal> obtainMedalList) {
        this.obtainMedalList = obtainMedalList;
    }

    /**
     * Left unset, fr reads as 0.0f and unlockNextLevel reads as false, the Java field defaults.
     */
    public float getFr() {
        return fr;
    }

    public void setFr(float fr) {
        this.fr = fr;
    }

    public boolean isUnlockNextLevel() {
        return unlockNextLevel;
    }

    public void setUnlockNextLevel(boolean unlockNextLevel) {
        this.unlockNextLevel = unlockNextLevel;
    }
}
