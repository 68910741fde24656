/*
 * Holds the result of submitting a video: coins gained and whether a new puzzle piece came with
 * it, with direct accessors.
 */
package com.youdao.youdaomath.datamodel;

public class PayCourseSubmitVideoJsonDataModel extends BaseNetWorkJsonDataModel {
    private int acquireGoldCoins;
    private boolean newPayJigsawPiece;

    public int getAcquireGoldCoins() {
        return acquireGoldCoins;
    }

    public void setAcquireGoldCoins(int acquireGoldCoins) {
        this.acquireGoldCoins = acquireGoldCoins;
    }

    /**
     * Reads false until set, the Java default for a boolean field.
     */
    public boolean isNewPayJigsawPiece() {
        return newPayJigsawPiece;
    }

    public void setNewPayJigsawPiece(boolean newPayJigsawPiece) {
        this.newPayJigsawPiece = newPayJigsawPiece;
    }
}
