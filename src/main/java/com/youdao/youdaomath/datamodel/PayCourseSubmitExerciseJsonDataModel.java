/*
 * Holds the result of submitting an ordinary exercise: coins gained, a new-piece flag, a piece
 * count and two state objects of different types. Accessors read and write the fields directly.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PayKnowledgeItemState;
import com.youdao.youdaomath.livedata.PayKnowledgeItemUserState;

public class PayCourseSubmitExerciseJsonDataModel extends BaseNetWorkJsonDataModel {
    private int acquireGoldCoins;

    private boolean newPayJigsawPiece;
    private int puzzlePiecesCount;
    /**
     * This field and payKnowledgeUserStateWritable below have similar names but different types,
     * PayKnowledgeItemUserState here and PayKnowledgeItemState there; each has its own accessor
     * pair.
     */
    private PayKnowledgeItemUserState payKnowledgeItemUserStateWritable;

    public int getAcquireGoldCoins() {
        return acquireGoldCoins;
    }

    public void setAcquireGoldCoins(int acquireGoldCoins) {
        this.acquireGoldCoins = acquireGoldCoins;
    }

    /**
     * A plain int, not derived from newPayJigsawPiece; the two can be set independently.
     */
    public int getPuzzlePiecesCount() {
        return puzzlePiecesCount;
    }

    public void setPuzzlePiecesCount(int puzzlePiecesCount) {
        this.puzzlePiecesCount = puzzlePiecesCount;
    }

    public boolean isNewPayJigsawPiece() {
        return newPayJigsawPiece;
    }

    public void setNewPayJigsawPiece(boolean newPayJigsawPiece) {
        this.newPayJigsawPiece = newPayJigsawPiece;
    }

    private PayKnowledgeItemState payKnowledgeUserStateWritable;


    public PayKnowledgeItemState getPayKnowledgeUserStateWritable() {
        return payKnowledgeUserStateWritable;
    }

    public void setPayKnowledgeUserStateWritable(PayKnowledgeItemState payKnowledgeUserStateWritable) {
        this.payKnowledgeUserStateWritable = payKnowledgeUserStateWritable;
    }

    public PayKnowledgeItemUserState getPayKnowledgeItemUserStateWritable() {
        return payKnowledgeItemUserStateWritable;
    }

    public void setPayKnowledgeItemUserStateWritable(PayKnowledgeItemUserState payKnowledgeItemUserStateWritable) {
        this.payKnowledgeItemUserStateWritable = payKnowledgeItemUserStateWritable;
    }
}
