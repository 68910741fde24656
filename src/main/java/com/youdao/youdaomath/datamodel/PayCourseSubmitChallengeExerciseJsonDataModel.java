/*
 * Holds the result of submitting a challenge exercise: coins, a pass flag, a new-piece flag, a
 * piece count, follow-up exercises and the user's knowledge state. It shares acquireGoldCoins,
 * newPayJigsawPiece, puzzlePiecesCount and payKnowledgeUserStateWritable with
 * PayCourseSubmitExerciseJsonDataModel. It adds gameResult, consolidateExercise and
 * possessionGoldCoins.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeItemState;

import java.util.ArrayList;

public class PayCourseSubmitChallengeExerciseJsonDataModel extends BaseNetWorkJsonDataModel {
    /**
     * acquireGoldCoins and possessionGoldCoins are separate fields; nothing here derives one from
     * the other.
     */
    private int acquireGoldCoins;

    /**
     * 答题是否通过
     */
    private boolean gameResult;


    private boolean newPayJigsawPiece;
    private int puzzlePiecesCount;
    /**
     * An ArrayList that stays null when unset, so callers cannot rely on getting an empty list.
     */
    private ArrayList<PayKnowledgeItemInfo> consolidateExercise;


    /**
     * 可以获得的金币数量
     */
    private int possessionGoldCoins;

    public int getAcquireGoldCoins() {
        return acquireGoldCoins;
    }

    public void setAcquireGoldCoins(int acquireGoldCoins) {
        this.acquireGoldCoins = acquireGoldCoins;
    }

    public boolean isNewPayJigsawPiece() {
        return newPayJigsawPiece;
    }

    public void setNewPayJigsawPiece(boolean newPayJigsawPiece) {
        this.newPayJigsawPiece = newPayJigsawPiece;
    }

    public int getPuzzlePiecesCount() {
        return puzzlePiecesCount;
    }

    public void setPuzzlePiecesCount(int puzzlePiecesCount) {
        this.puzzlePiecesCount = puzzlePiecesCount;
    }

    public ArrayList<PayKnowledgeItemInfo> getConsolidateExercise() {
        return consolidateExercise;
    }

    public void setConsolidateExercise(ArrayList<PayKnowledgeItemInfo> consolidateExercise) {
        this.consolidateExercise = consolidateExercise;
    }

    public int getPossessionGoldCoins() {
        return possessionGoldCoins;
    }

    public void setPossessionGoldCoins(int possessionGoldCoins) {
        this.possessionGoldCoins = possessionGoldCoins;
    }

    /**
     * Declared after the accessors above, but it is an ordinary field like the others; its type is
     * shared with the plain submit model.
     */
    private PayKnowledgeItemState payKnowledgeUserStateWritable;

    public PayKnowledgeItemState getPayKnowledgeUserStateWritable() {
        return payKnowledgeUserStateWritable;
    }

    public void setPayKnowledgeUserStateWritable(PayKnowledgeItemState payKnowledgeUserStateWritable) {
        this.payKnowledgeUserStateWritable = payKnowledgeUserStateWritable;
    }

    /**
     * False until set, so an unset result reads as not passed.
     */
    public boolean isGameResult() {
        return gameResult;
    }

    public void setGameResult(boolean gameResult) {
        this.gameResult = gameResult;
    }
}
