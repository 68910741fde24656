/*
 * Describes one medal with its display texts, an icon value and an acquired flag. Medals sort by
 * orderId through compareTo. They can be passed between components as a Parcelable, with
 * writeToParcel and the Parcel constructor sharing one field order.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PeppapigFamilyMedal extends BaseLiveData implements Comparable<PeppapigFamilyMedal>,Parcelable {

    private int orderId;                //按序排列
    private boolean acquisition;        //true 是 false 否
    private String medalName;           //佩奇家族中的 - 名称文案
    private String darkContent;         //没有点亮时的文案描述
    private String brightIcon;          //点亮时的icon
    private String brightContent;       //点亮时的文案描述
    private String eventPlanningMedalsId; //勋章方案id

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public boolean isAcquisition() {
        return acquisition;
    }

    public void setAcquisition(boolean acquisition) {
        this.acquisition = acquisition;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getDarkContent() {
        return darkContent;
    }

    public void setDarkContent(String darkContent) {
        this.darkContent = darkContent;
    }

    public String getBrightIcon() {
        return brightIcon;
    }

    public void setBrightIcon(String brightIcon) {
        this.brightIcon = brightIcon;
    }

    public String getBrightContent() {
        return brightContent;
    }

    public void setBrightContent(String brightContent) {
        this.brightContent = brightContent;
    }

    public String getEventPlanningMedalsId() {
        return eventPlanningMedalsId;
    }

    public void setEventPlanningMedalsId(String eventPlanningMedalsId) {
        this.eventPlanningMedalsId = eventPlanningMedalsId;
    }

    /**
     * Returns the same static CREATOR instance each time, adding a getter form of that field.
     */
    public static Creator<PeppapigFamilyMedal> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int compareTo(@NonNull PeppapigFamilyMedal o) {
        // Integer.compare avoids the overflow that subtraction would hit: orderId -2147483648
        // against 1 gives a negative result here, while subtraction would wrap to a positive one.
        // For example, medals with orderId 3, 1 and 2 sort as 1, 2, 3.
        return Integer.compare(getOrderId(), o.getOrderId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven values go out in this order, and the Parcel constructor reads them back in the
        // same order.
        dest.writeInt(this.orderId);
        // The acquired flag is stored as one byte, 1 or 0, and any nonzero byte reads back as
        // true.
        dest.writeByte(this.acquisition ? (byte) 1 : (byte) 0);
        dest.writeString(this.medalName);
        dest.writeString(this.darkContent);
        dest.writeString(this.brightIcon);
        dest.writeString(this.brightContent);
        dest.writeString(this.eventPlanningMedalsId);
    }

    public PeppapigFamilyMedal() {
    }

    /**
     * Mirrors writeToParcel exactly; all five strings may come back null.
     */
    protected PeppapigFamilyMedal(Parcel in) {
        this.orderId = in.readInt();
        this.acquisition = in.readByte() != 0;
        this.medalName = in.readString();
        this.darkContent = in.readString();
        this.brightIcon = in.readString();
        this.brightContent = in.readString();
        this.eventPlanningMedalsId = in.readString();
    }

    public static final Creator<PeppapigFamilyMedal> CREATOR = new Creator<PeppapigFamilyMedal>() {
        @Override
        public PeppapigFamilyMedal createFromParcel(Parcel source) {
            return new PeppapigFamilyMedal(source);
        }

        @Override
        public PeppapigFamilyMedal[] newArray(int size) {
            return new PeppapigFamilyMedal[size];
        }
    };
}
