/*
 * Holds four plain values for a user's result on one item type, with getters and setters that pass
 * values through unchanged and no validation of ranges.
 */
package com.youdao.youdaomath.livedata;

public class PayKnowledgeItemUserState extends BaseLiveData {
    private long payKnowledgeId;
    private int payKnowledgeItemType;
    private int realAccuracy;

    public long getPayKnowledgeId() {
        return payKnowledgeId;
    }

    public void setPayKnowledgeId(long payKnowledgeId) {
        this.payKnowledgeId = payKnowledgeId;
    }

    public int getPayKnowledgeItemType() {
        return payKnowledgeItemType;
    }

    public void setPayKnowledgeItemType(int payKnowledgeItemType) {
        this.payKnowledgeItemType = payKnowledgeItemType;
    }

    public int getRealAccuracy() {
        return realAccuracy;
    }

    public void setRealAccuracy(int realAccuracy) {
        this.realAccuracy = realAccuracy;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    /**
     * Declared after its accessors, which Java allows; like the other ints it is zero until set.
     */
    private int starCount;
}
