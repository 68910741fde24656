/*
 * Describes one medal: image and cartoon ids and descriptions in dark and bright forms, plus a
 * type, a threshold, an order, whether and when it was obtained, and a progress value. compareTo
 * orders medals by orderId alone, so orderIds 3, 1, 2 sort to 1, 2, 3. A sorted set keeps only one
 * of two medals that have the same orderId. Parcelable lets a medal travel in an Intent or Bundle,
 * and writeToParcel and the Parcel constructor share one fixed order of thirteen fields.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 勋章实体类
 */
public class Medal extends BaseLiveData implements Comparable<Medal>, Parcelable {
    private String mid;

    /**
     * Each visual has a dark and a bright variant held as separate strings. Nothing in this class
     * picks between them based on isObtain.
     */
    private String imgDarkId;
    private String imgBrightId;
    private String cartoonDarkId;
    private String cartoonBrightId;
    private String desDark;
    private String desBright;

    //勋章类型
    private int type;

    private float threshold;

    //勋章顺序
    private int orderId;

    //是否获得
    private boolean isObtain;

    //获得时间
    private long obtainTime;

    //进度
    private float progress;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getImgDarkId() {
        return imgDarkId;
    }

    public void setImgDarkId(String imgDarkId) {
        this.imgDarkId = imgDarkId;
    }

    public String getImgBrightId() {
        return imgBrightId;
    }

    public void setImgBrightId(String imgBrightId) {
        this.imgBrightId = imgBrightId;
    }

    public String getCartoonDarkId() {
        return cartoonDarkId;
    }

    public void setCartoonDarkId(String cartoonDarkId) {
        this.cartoonDarkId = cartoonDarkId;
    }

    public String getCartoonBrightId() {
        return cartoonBrightId;
    }

    public void setCartoonBrightId(String cartoonBrightId) {
        this.cartoonBrightId = cartoonBrightId;
    }

    public String getDesDark() {
        return desDark;
    }

    public void setDesDark(String desDark) {
        this.desDark = desDark;
    }

    public String getDesBright() {
        return desBright;
    }

    public void setDesBright(String desBright) {
        this.desBright = desBright;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * The field is isObtain, but the accessors isObtain()/setObtain() describe a property named
     * obtain, so field-based and accessor-based mapping see different names.
     */
    public boolean isObtain() {
        return isObtain;
    }

    public void setObtain(boolean obtain) {
        isObtain = obtain;
    }

    public long getObtainTime() {
        return obtainTime;
    }

    public void setObtainTime(long obtainTime) {
        this.obtainTime = obtainTime;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * 按勋章顺序比较
     *
     * @param o that medal
     * @return 1：当前勋章顺序大于对比勋章，升序时排在其后；顺序相同时 0；否则 -1
     */
    @Override
    public int compareTo(@NonNull Medal o) {
        // Only orderId is compared. Equal orderIds return 0.
        return Integer.compare(getOrderId(), o.getOrderId());
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven strings first, then int type, float threshold, int orderId, a 1/0 byte
        // for isObtain, long obtainTime and float progress. The constructor below must read the
        // same sequence.
        dest.writeString(this.mid);
        dest.writeString(this.imgDarkId);
        dest.writeString(this.imgBrightId);
        dest.writeString(this.cartoonDarkId);
        dest.writeString(this.cartoonBrightId);
        dest.writeString(this.desDark);
        dest.writeString(this.desBright);
        dest.writeInt(this.type);
        dest.writeFloat(this.threshold);
        dest.writeInt(this.orderId);
        dest.writeByte(this.isObtain ? (byte) 1 : (byte) 0);
        dest.writeLong(this.obtainTime);
        dest.writeFloat(this.progress);
    }

    public Medal() {
    }

    /**
     * Reads in exact write order. Any mismatch shifts every later value; for example, reading
     * orderId before threshold would put the threshold's float bits into an int.
     */
    protected Medal(Parcel in) {
        this.mid = in.readString();
        this.imgDarkId = in.readString();
        this.imgBrightId = in.readString();
        this.cartoonDarkId = in.readString();
        this.cartoonBrightId = in.readString();
        this.desDark = in.readString();
        this.desBright = in.readString();
        this.type = in.readInt();
        this.threshold = in.readFloat();
        this.orderId = in.readInt();
        this.isObtain = in.readByte() != 0;
        this.obtainTime = in.readLong();
        this.progress = in.readFloat();
    }

    /**
     * Used by the framework to rebuild medals from a parcel and to allocate Medal arrays.
     */
    public static final Creator<Medal> CREATOR = new Creator<Medal>() {
        @Override
        public Medal createFromParcel(Parcel source) {
            return new Medal(source);
        }

        @Override
        public Medal[] newArray(int size) {
            return new Medal[size];
        }
    };
}
