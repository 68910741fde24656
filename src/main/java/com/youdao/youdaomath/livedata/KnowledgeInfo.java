/*
 * Carries one knowledge point's id, name, icon and three display flags, and implements Parcelable
 * so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: a long, two strings, then three flag bytes. A new field has
 * to be added at the same position in both.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeInfo extends BaseLiveData implements Parcelable {
    private long knowledgeId;
    private String knowledgeName;
    private String knowledgeIcon;
    private boolean knowledgeNewLogo;
    private boolean knowledgeVipLogo;
    private boolean knowledgeLockState;

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getKnowledgeIcon() {
        return knowledgeIcon;
    }

    public void setKnowledgeIcon(String knowledgeIcon) {
        this.knowledgeIcon = knowledgeIcon;
    }

    public boolean isKnowledgeNewLogo() {
        return knowledgeNewLogo;
    }

    public void setKnowledgeNewLogo(boolean knowledgeNewLogo) {
        this.knowledgeNewLogo = knowledgeNewLogo;
    }

    public boolean isKnowledgeVipLogo() {
        return knowledgeVipLogo;
    }

    public void setKnowledgeVipLogo(boolean knowledgeVipLogo) {
        this.knowledgeVipLogo = knowledgeVipLogo;
    }

    public boolean isKnowledgeLockState() {
        return knowledgeLockState;
    }

    public void setKnowledgeLockState(boolean knowledgeLockState) {
        this.knowledgeLockState = knowledgeLockState;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.knowledgeId);
        dest.writeString(this.knowledgeName);
        dest.writeString(this.knowledgeIcon);
        // Each flag is written as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.knowledgeNewLogo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.knowledgeVipLogo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.knowledgeLockState ? (byte) 1 : (byte) 0);
    }

    public KnowledgeInfo() {
    }

    /**
     * Reads the fields back in write order. Swapping two reads of the same type, for example name
     * and icon, would exchange their values silently instead of failing.
     */
    protected KnowledgeInfo(Parcel in) {
        this.knowledgeId = in.readLong();
        this.knowledgeName = in.readString();
        this.knowledgeIcon = in.readString();
        this.knowledgeNewLogo = in.readByte() != 0;
        this.knowledgeVipLogo = in.readByte() != 0;
        this.knowledgeLockState = in.readByte() != 0;
    }

    /**
     * The framework looks up this public static CREATOR to rebuild instances from a parcel, and
     * newArray lets it allocate typed arrays.
     */
    public static final Creator<KnowledgeInfo> CREATOR = new Creator<KnowledgeInfo>() {
        @Override
        public KnowledgeInfo createFromParcel(Parcel source) {
            return new KnowledgeInfo(source);
        }

        @Override
        public KnowledgeInfo[] newArray(int size) {
            return new KnowledgeInfo[size];
        }
    };
}
