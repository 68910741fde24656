/*
 * Stores ten values for one paid knowledge entry, with plain getters and setters that do no
 * checking, so null strings and any int values are accepted as given. Instances can cross Android
 * component boundaries as a Parcelable. writeToParcel and the protected Parcel constructor form a
 * pair that must agree on field order and types, and CREATOR is what calls that constructor when
 * the platform rebuilds an instance.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class PayKnowledgeInfo extends BaseLiveData implements Parcelable {

    private long payKnowledgeId;
    private String payKnowledgeName;
    private int raiseState;
    private int payKnowledgeState;
    private int starCount;
    private boolean lastGameResult;
    private String coursePlanName;
    /**
     * Kept as a String here, while PayKnowledgeItemState holds a field of the same name as a long,
     * so moving a value between the two classes needs a conversion.
     */
    private String payKnowledgeModuleId;
    private boolean isAllCompleteNode; //true 当前模块已完成所有基础节点内容 false 当前模块未完成所有基础节点内容
    private int gameCount; //游戏本数

    public long getPayKnowledgeId() {
        return payKnowledgeId;
    }

    public void setPayKnowledgeId(long payKnowledgeId) {
        this.payKnowledgeId = payKnowledgeId;
    }

    public String getPayKnowledgeName() {
        return payKnowledgeName;
    }

    public void setPayKnowledgeName(String payKnowledgeName) {
        this.payKnowledgeName = payKnowledgeName;
    }

    public int getRaiseState() {
        return raiseState;
    }

    public void setRaiseState(int raiseState) {
        this.raiseState = raiseState;
    }

    public int getPayKnowledgeState() {
        return payKnowledgeState;
    }

    public void setPayKnowledgeState(int payKnowledgeState) {
        this.payKnowledgeState = payKnowledgeState;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public boolean isLastGameResult() {
        return lastGameResult;
    }

    public void setLastGameResult(boolean lastGameResult) {
        this.lastGameResult = lastGameResult;
    }

    public String getCoursePlanName() {
        return coursePlanName;
    }

    public void setCoursePlanName(String coursePlanName) {
        this.coursePlanName = coursePlanName;
    }

    public String getPayKnowledgeModuleId() {
        return payKnowledgeModuleId;
    }

    public void setPayKnowledgeModuleId(String payKnowledgeModuleId) {
        this.payKnowledgeModuleId = payKnowledgeModuleId;
    }

    public boolean isAllCompleteNode() {
        return isAllCompleteNode;
    }

    public void setAllCompleteNode(boolean allCompleteNode) {
        isAllCompleteNode = allCompleteNode;
    }

    public int getGameCount() {
        return gameCount;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the whole format: the Parcel constructor reads the same ten values in
        // the same sequence, so adding, removing or reordering a field in one method without the
        // other makes every later value come from the wrong position.
        dest.writeLong(this.payKnowledgeId);
        dest.writeString(this.payKnowledgeName);
        dest.writeInt(this.raiseState);
        dest.writeInt(this.payKnowledgeState);
        dest.writeInt(this.starCount);
        // The flag is written as a single byte, 1 for true and 0 for false, and the reader maps
        // any nonzero byte back to true.
        dest.writeByte(this.lastGameResult ? (byte) 1 : (byte) 0);
        // A null string is written as null and read back as null by Parcel, so unset text fields
        // survive the round trip.
        dest.writeString(this.coursePlanName);
        dest.writeString(this.payKnowledgeModuleId);
        dest.writeByte(this.isAllCompleteNode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gameCount);
    }

    /**
     * Leaves numbers at zero, both flags false and all strings null until the setters run.
     */
    public PayKnowledgeInfo() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; from outside the package and its
     * subclasses, CREATOR is the way to reach this constructor.
     */
    protected PayKnowledgeInfo(Parcel in) {
        this.payKnowledgeId = in.readLong();
        this.payKnowledgeName = in.readString();
        this.raiseState = in.readInt();
        this.payKnowledgeState = in.readInt();
        this.starCount = in.readInt();
        this.lastGameResult = in.readByte() != 0;
        this.coursePlanName = in.readString();
        this.payKnowledgeModuleId = in.readString();
        this.isAllCompleteNode = in.readByte() != 0;
        this.gameCount = in.readInt();
    }

    /**
     * The Parcelable machinery looks up this static field by name; newArray only allocates an
     * array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<PayKnowledgeInfo> CREATOR = new Parcelable.Creator<PayKnowledgeInfo>() {
        @Override
        public PayKnowledgeInfo createFromParcel(Parcel source) {
            return new PayKnowledgeInfo(source);
        }

        @Override
        public PayKnowledgeInfo[] newArray(int size) {
            return new PayKnowledgeInfo[size];
        }
    };
}
