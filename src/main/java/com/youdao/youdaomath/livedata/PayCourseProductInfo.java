/*
 * Describes one purchasable course product: two nested price offers, sold count, description,
 * contained level, ids, name, start time and a teacher list. It is Parcelable and writes its
 * fields in a fixed order in writeToParcel. The Parcel constructor reads them back in the same
 * order. The nested prices come back through readParcelable and PayCoursePriceInfo's CREATOR, and
 * the teachers through PayCourseTeacherInfo.CREATOR.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayCourseProductInfo extends BaseLiveData implements Parcelable {
    /**
     * Either price may be null; writeParcelable records a null marker that readParcelable turns
     * back into null.
     */
    private PayCoursePriceInfo renewalActivePriorityPrice;
    private PayCoursePriceInfo activePriorityPrice;
    private long soldNum;
    private String description;
    private int containLevel;
    private String productPayCourseId;
    /**
     * The getter and setter share this list reference with the caller; no copy is made.
     */
    private List<PayCourseTeacherInfo> teachers;
    private String name;
    /**
     * This id is a String, while PayCourse and PayCourseUserInfo hold payCourseId as a long.
     */
    private String payCourseId;
    private long courseStartTime;

    public PayCoursePriceInfo getRenewalActivePriorityPrice() {
        return renewalActivePriorityPrice;
    }

    public void setRenewalActivePriorityPrice(PayCoursePriceInfo renewalActivePriorityPrice) {
        this.renewalActivePriorityPrice = renewalActivePriorityPrice;
    }

    public PayCoursePriceInfo getActivePriorityPrice() {
        return activePriorityPrice;
    }

    public void setActivePriorityPrice(PayCoursePriceInfo activePriorityPrice) {
        this.activePriorityPrice = activePriorityPrice;
    }

    public long getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(long soldNum) {
        this.soldNum = soldNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getContainLevel() {
        return containLevel;
    }

    public void setContainLevel(int containLevel) {
        this.containLevel = containLevel;
    }

    public String getProductPayCourseId() {
        return productPayCourseId;
    }

    public void setProductPayCourseId(String productPayCourseId) {
        this.productPayCourseId = productPayCourseId;
    }

    public List<PayCourseTeacherInfo> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<PayCourseTeacherInfo> teachers) {
        this.teachers = teachers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayCourseId() {
        return payCourseId;
    }

    public void setPayCourseId(String payCourseId) {
        this.payCourseId = payCourseId;
    }

    public long getCourseStartTime() {
        return courseStartTime;
    }

    public void setCourseStartTime(long courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each price's class name ahead of its fields, which is why the
        // reader below must pass a ClassLoader that can load PayCoursePriceInfo.
        dest.writeParcelable(this.renewalActivePriorityPrice, flags);
        dest.writeParcelable(this.activePriorityPrice, flags);
        dest.writeLong(this.soldNum);
        dest.writeString(this.description);
        dest.writeInt(this.containLevel);
        dest.writeString(this.productPayCourseId);
        // writeTypedList writes the size, or -1 for a null list, and then each element's fields
        // without a class name, so every element is read back as a PayCourseTeacherInfo through
        // its CREATOR.
        dest.writeTypedList(this.teachers);
        dest.writeString(this.name);
        dest.writeString(this.payCourseId);
        dest.writeLong(this.courseStartTime);
    }

    public PayCourseProductInfo() {
    }

    protected PayCourseProductInfo(Parcel in) {
        // Reads must mirror the write order above: two Parcelables, long, String, int, String,
        // list, String, String, long.
        this.renewalActivePriorityPrice = in.readParcelable(PayCoursePriceInfo.class.getClassLoader());
        this.activePriorityPrice = in.readParcelable(PayCoursePriceInfo.class.getClassLoader());
        this.soldNum = in.readLong();
        this.description = in.readString();
        this.containLevel = in.readInt();
        this.productPayCourseId = in.readString();
        // createTypedArrayList returns null when the stored size is -1, so a null teacher list
        // survives the round trip as null rather than as an empty list.
        this.teachers = in.createTypedArrayList(PayCourseTeacherInfo.CREATOR);
        this.name = in.readString();
        this.payCourseId = in.readString();
        this.courseStartTime = in.readLong();
    }

    public static final Parcelable.Creator<PayCourseProductInfo> CREATOR = new Parcelable.Creator<PayCourseProductInfo>() {
        @Override
        public PayCourseProductInfo createFromParcel(Parcel source) {
            return new PayCourseProductInfo(source);
        }

        @Override
        public PayCourseProductInfo[] newArray(int size) {
            return new PayCourseProductInfo[size];
        }
    };
}
