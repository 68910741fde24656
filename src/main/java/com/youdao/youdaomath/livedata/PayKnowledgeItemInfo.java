/*
 * Stores eleven values for one item belonging to a paid knowledge entry, including two video ids
 * and a video time, with getters and setters that store and return values unchanged. The class is
 * Parcelable: writeToParcel emits the fields in one fixed order, the protected Parcel constructor
 * consumes them in that same order, and CREATOR wires that constructor into the Android
 * unparceling path. The order in which fields are declared and accessors are listed does not
 * matter; only the parcel order does.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class PayKnowledgeItemInfo extends BaseLiveData implements Parcelable {
    /**
     * Written and read first in the parcel although its accessors sit at the end of the class.
     */
    private long payKnowledgeId;
    private long payKnowledgeItemId;
    private int payKnowledgeItemType;
    private int payKnowledgeItemSourceType;
    private String payKnowledgeItemName;
    /**
     * Stored as a String and returned unchanged; no code here checks or resolves it.
     */
    private String icon;
    private int finishCount;
    private int reviewCount;
    private String sdVideoId;
    private String hdVideoId;
    /**
     * A long, so it is parcelled with writeLong and must be read with readLong; mixing int and
     * long calls here would shift every later value.
     */
    private long payVideoTime;

    public long getPayKnowledgeItemId() {
        return payKnowledgeItemId;
    }

    public void setPayKnowledgeItemId(long payKnowledgeItemId) {
        this.payKnowledgeItemId = payKnowledgeItemId;
    }

    public int getPayKnowledgeItemType() {
        return payKnowledgeItemType;
    }

    public void setPayKnowledgeItemType(int payKnowledgeItemType) {
        this.payKnowledgeItemType = payKnowledgeItemType;
    }

    public int getPayKnowledgeItemSourceType() {
        return payKnowledgeItemSourceType;
    }

    public void setPayKnowledgeItemSourceType(int payKnowledgeItemSourceType) {
        this.payKnowledgeItemSourceType = payKnowledgeItemSourceType;
    }

    public String getPayKnowledgeItemName() {
        return payKnowledgeItemName;
    }

    public void setPayKnowledgeItemName(String payKnowledgeItemName) {
        this.payKnowledgeItemName = payKnowledgeItemName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getSdVideoId() {
        return sdVideoId;
    }

    public void setSdVideoId(String sdVideoId) {
        this.sdVideoId = sdVideoId;
    }

    public String getHdVideoId() {
        return hdVideoId;
    }

    public void setHdVideoId(String hdVideoId) {
        this.hdVideoId = hdVideoId;
    }

    public long getPayVideoTime() {
        return payVideoTime;
    }

    public void setPayVideoTime(long payVideoTime) {
        this.payVideoTime = payVideoTime;
    }

    public long getPayKnowledgeId() {
        return payKnowledgeId;
    }

    public void setPayKnowledgeId(long payKnowledgeId) {
        this.payKnowledgeId = payKnowledgeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is two longs, two ints, two strings, two ints, two strings and a long; the
        // Parcel constructor must mirror it exactly.
        dest.writeLong(this.payKnowledgeId);
        dest.writeLong(this.payKnowledgeItemId);
        dest.writeInt(this.payKnowledgeItemType);
        dest.writeInt(this.payKnowledgeItemSourceType);
        dest.writeString(this.payKnowledgeItemName);
        dest.writeString(this.icon);
        dest.writeInt(this.finishCount);
        dest.writeInt(this.reviewCount);
        // Both video ids may be null and are parcelled independently, so one can be set while the
        // other stays null.
        dest.writeString(this.sdVideoId);
        dest.writeString(this.hdVideoId);
        dest.writeLong(this.payVideoTime);
    }

    /**
     * All numeric fields start at zero and all strings at null.
     */
    public PayKnowledgeItemInfo() {
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them.
     */
    protected PayKnowledgeItemInfo(Parcel in) {
        this.payKnowledgeId = in.readLong();
        this.payKnowledgeItemId = in.readLong();
        this.payKnowledgeItemType = in.readInt();
        this.payKnowledgeItemSourceType = in.readInt();
        this.payKnowledgeItemName = in.readString();
        this.icon = in.readString();
        this.finishCount = in.readInt();
        this.reviewCount = in.readInt();
        this.sdVideoId = in.readString();
        this.hdVideoId = in.readString();
        this.payVideoTime = in.readLong();
    }

    /**
     * The platform finds this field by name to rebuild instances; newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<PayKnowledgeItemInfo> CREATOR = new Parcelable.Creator<PayKnowledgeItemInfo>() {
        @Override
        public PayKnowledgeItemInfo createFromParcel(Parcel source) {
            return new PayKnowledgeItemInfo(source);
        }

        @Override
        public PayKnowledgeItemInfo[] newArray(int size) {
            return new PayKnowledgeItemInfo[size];
        }
    };
}
