/*
 * Carries one knowledge item: id, name, icon, four flags and a pass count, with plain accessors
 * and Parcelable support so it can be passed in an Intent or Bundle. The parcel layout is a long,
 * two strings, four flag bytes, then an int. writeToParcel and the Parcel constructor must keep
 * that exact order, because Parcel stores values without names.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeItem extends BaseLiveData implements Parcelable {
    private long knowledgeItemId;
    private String knowledgeItemName;
    private String knowledgeItemIcon;
    private boolean knowledgeItemNewLogo;
    private boolean knowledgeItemLockState;
    private boolean knowledgeItemVipLogo;
    private boolean needTipAnim;
    /**
     * passCount has no bounds check here; any value that is set gets parcelled as is.
     */
    private int passCount;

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
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.knowledgeItemId);
        dest.writeString(this.knowledgeItemName);
        dest.writeString(this.knowledgeItemIcon);
        // Flags are written as bytes in the order new, lock, vip, tip animation, and the
        // constructor reads them in that same order. For example, a true lock state written second
        // comes back into knowledgeItemLockState.
        dest.writeByte(this.knowledgeItemNewLogo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.knowledgeItemLockState ? (byte) 1 : (byte) 0);
        dest.writeByte(this.knowledgeItemVipLogo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needTipAnim ? (byte) 1 : (byte) 0);
        dest.writeInt(this.passCount);
    }

    /**
     * The no-argument constructor leaves every field at its Java default: 0, null or false.
     */
    public KnowledgeItem() {
    }

    /**
     * Rebuilds an item from a parcel written by writeToParcel. A parcel in any other layout yields
     * shifted or wrong values rather than an error.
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

    /**
     * createFromParcel delegates to the protected constructor, and newArray creates typed arrays
     * for the framework.
     */
    public static final Creator<KnowledgeItem> CREATOR = new Creator<KnowledgeItem>() {
        @Override
        public KnowledgeItem createFromParcel(Parcel source) {
            return new KnowledgeItem(source);
        }

        @Override
        public KnowledgeItem[] newArray(int size) {
            return new KnowledgeItem[size];
        }
    };
}
