/*
 * Holds one knowledge item: its id, name and icon key, flags for the new, lock and member logos
 * and the tip animation, and a pass count. It can be written to and rebuilt from an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types, because Parcel values are read back by position. CREATOR lets the Parcel
 * framework create instances and arrays.
 */
package com.youdao.youdaomath.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeItem implements Parcelable {
    private long knowledgeItemId; // 小节id
    private String knowledgeItemName; // 小节名称
    private String knowledgeItemIcon; // 小节图标标识
    private boolean knowledgeItemNewLogo; // 是否展示Newlogo
    private boolean knowledgeItemLockState; // 是否加锁
    private boolean knowledgeItemVipLogo; // 是否展示会员logo
    private boolean needTipAnim; // 是否需要提示动画
    private int passCount; // 通过数


    /**
     * Leaves the id and pass count at 0, both strings null and all flags false; callers fill in
     * the fields through the setters.
     */
    public KnowledgeItem() {

    }


    public long getKnowledgeItemId() {
        return knowledgeItemId;
    }

    public void setKnowledgeItemId(long knowledgeItemId) {
        this.knowledgeItemId = knowledgeItemId;
    }

    public String getKnowledgeItemName() {
        return knowledgeItemName;
    }

    public void setKnowledgeItemName(String knowledgeItemName) {
        this.knowledgeItemName = knowledgeItemName;
    }

    public String getKnowledgeItemIcon() {
        return knowledgeItemIcon;
    }

    public void setKnowledgeItemIcon(String knowledgeItemIcon) {
        this.knowledgeItemIcon = knowledgeItemIcon;
    }

    public boolean isKnowledgeItemNewLogo() {
        return knowledgeItemNewLogo;
    }

    public void setKnowledgeItemNewLogo(boolean knowledgeItemNewLogo) {
        this.knowledgeItemNewLogo = knowledgeItemNewLogo;
    }

    public boolean isKnowledgeItemLockState() {
        return knowledgeItemLockState;
    }

    public void setKnowledgeItemLockState(boolean knowledgeItemLockState) {
        this.knowledgeItemLockState = knowledgeItemLockState;
    }

    public boolean isKnowledgeItemVipLogo() {
        return knowledgeItemVipLogo;
    }

    public void setKnowledgeItemVipLogo(boolean knowledgeItemVipLogo) {
        this.knowledgeItemVipLogo = knowledgeItemVipLogo;
    }

    public boolean isNeedTipAnim() {
        return needTipAnim;
    }

    public void setNeedTipAnim(boolean needTipAnim) {
        this.needTipAnim = needTipAnim;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. A new field must be added at the same position
        // here and in the Parcel constructor, or every later value is read into the wrong field.
        dest.writeLong(this.knowledgeItemId);
        // writeString accepts null, and readString then returns null, so a missing name or icon
        // survives the round trip.
        dest.writeString(this.knowledgeItemName);
        dest.writeString(this.knowledgeItemIcon);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.knowledgeItemNewLogo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.knowledgeItemLockState ? (byte) 1 : (byte) 0);
        dest.writeByte(this.knowledgeItemVipLogo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needTipAnim ? (byte) 1 : (byte) 0);
        dest.writeInt(this.passCount);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; any non-zero byte reads back as
     * true.
     */
    protected KnowledgeItem(Parcel in) {
        this.knowledgeItemId = in.readLong();
        this.knowledgeItemName = in.readString();
        this.knowledgeItemIcon = in.readString();
        this.knowledgeItemNewLogo = in.readByte() != 0;
        this.knowledgeItemLockState = in.readByte() != 0;
        this.knowledgeItemVipLogo = in.readByte() != 0;
        this.needTipAnim = in.readByte() != 0;
        this.passCount = in.readInt();
    }

    public static final Creator<KnowledgeItem> CREATOR = new Creator<KnowledgeItem>() {
        @Override
        public KnowledgeItem createFromParcel(Parcel source) {
            return new KnowledgeItem(source);
        }

        @Override
        public KnowledgeItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new KnowledgeItem[size];
        }
    };
}
