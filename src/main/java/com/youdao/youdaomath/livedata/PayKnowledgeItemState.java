/*
 * Holds seven plain values named for the state of one paid knowledge node, stored and returned by
 * getters and setters without checks. Unlike the Parcelable classes beside it, it has no parcel
 * support, so it cannot be put into an Intent or Bundle as is.
 */
package com.youdao.youdaomath.livedata;

public class PayKnowledgeItemState extends BaseLiveData {

    private long payKnowledgeId;
    /**
     * A long here, while PayKnowledgeInfo and PayKnowledgeParentTestModule keep a field of the
     * same name as a String.
     */
    private long payKnowledgeModuleId;
    private String payKnowledgeName;
    private int level;
    /**
     * A long here, while PayKnowledgeParentTestModule stores payCourseId as a String.
     */
    private long payCourseId;
    private int version; //节点的版本
    private int raiseState;//开课升阶提醒

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getPayCourseId() {
        return payCourseId;
    }

    public void setPayCourseId(long payCourseId) {
        this.payCourseId = payCourseId;
    }

    public long getPayKnowledgeId() {
        return payKnowledgeId;
    }

    public void setPayKnowledgeId(long payKnowledgeId) {
        this.payKnowledgeId = payKnowledgeId;
    }

    public long getPayKnowledgeModuleId() {
        return payKnowledgeModuleId;
    }

    public void setPayKnowledgeModuleId(long payKnowledgeModuleId) {
        this.payKnowledgeModuleId = payKnowledgeModuleId;
    }

    public String getPayKnowledgeName() {
        return payKnowledgeName;
    }

    public void setPayKnowledgeName(String payKnowledgeName) {
        this.payKnowledgeName = payKnowledgeName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getRaiseState() {
        return raiseState;
    }

    public void setRaiseState(int raiseState) {
        this.raiseState = raiseState;
    }
}
