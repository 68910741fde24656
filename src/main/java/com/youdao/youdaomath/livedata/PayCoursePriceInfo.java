/*
 * Holds one price offer and makes it Parcelable. The offer has a current and an original price,
 * text for the buy button and bubbles, and a start time, end time and type for priority buying.
 * writeToParcel and the Parcel constructor must walk the eleven fields in the same order and with
 * the same types. PayCourseProductInfo nests two of these objects inside its own Parcel.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCoursePriceInfo implements Parcelable {
    private int p;//现价
    private String nn;//讲课老师
    private String renewBubbleText;
    private String buttonText;//购买按钮文案
    private long t;
    private String bubbleText;
    private int v;//初始价格（原价）
    /**
     * Nothing checks that f comes before l.
     */
    private long f;//优先购买开始时间
    private long l;//优先购买结束时间
    private int type;//优先购买类型
    private String n;//哪一届

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public String getNn() {
        return nn;
    }

    public void setNn(String nn) {
        this.nn = nn;
    }

    public String getRenewBubbleText() {
        return renewBubbleText;
    }

    public void setRenewBubbleText(String renewBubbleText) {
        this.renewBubbleText = renewBubbleText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public void setBubbleText(String bubbleText) {
        this.bubbleText = bubbleText;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public long getF() {
        return f;
    }

    public void setF(long f) {
        this.f = f;
    }

    public long getL() {
        return l;
    }

    public void setL(long l) {
        this.l = l;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, String, String, String, long, String, int, long, long, int,
        // String. The constructor below reads in that exact sequence, and a mismatch would misread
        // every later field.
        dest.writeInt(this.p);
        dest.writeString(this.nn);
        dest.writeString(this.renewBubbleText);
        dest.writeString(this.buttonText);
        dest.writeLong(this.t);
        dest.writeString(this.bubbleText);
        dest.writeInt(this.v);
        dest.writeLong(this.f);
        dest.writeLong(this.l);
        dest.writeInt(this.type);
        dest.writeString(this.n);
    }

    public PayCoursePriceInfo() {
    }

    /**
     * A String that was null when written comes back null, and primitives come back exactly as
     * written.
     */
    protected PayCoursePriceInfo(Parcel in) {
        this.p = in.readInt();
        this.nn = in.readString();
        this.renewBubbleText = in.readString();
        this.buttonText = in.readString();
        this.t = in.readLong();
        this.bubbleText = in.readString();
        this.v = in.readInt();
        this.f = in.readLong();
        this.l = in.readLong();
        this.type = in.readInt();
        this.n = in.readString();
    }

    /**
     * PayCourseProductInfo reads nested prices through readParcelable, which finds this CREATOR by
     * reflection, so it must stay a public static field named CREATOR.
     */
    public static final Parcelable.Creator<PayCoursePriceInfo> CREATOR = new Parcelable.Creator<PayCoursePriceInfo>() {
        @Override
        public PayCoursePriceInfo createFromParcel(Parcel source) {
            return new PayCoursePriceInfo(source);
        }

        @Override
        public PayCoursePriceInfo[] newArray(int size) {
            return new PayCoursePriceInfo[size];
        }
    };
}
