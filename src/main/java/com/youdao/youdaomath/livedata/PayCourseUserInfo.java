/*
 * Holds a user's id, pay phase string, pay state and two course ids, and makes them Parcelable.
 * writeToParcel emits the five fields as String, String, int, long, long. The Parcel constructor
 * reads them back in that same order, so adding a field means changing both in step.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCourseUserInfo extends BaseLiveData implements Parcelable {
    private String userId;
    private String payPhase;//年级段
    /**
     * Stored as a bare int with no range check; a new instance reads 0.
     */
    private int userPayPartState;//用户状态
    /**
     * Both course ids are longs that read 0 until they are set.
     */
    private long experienceCourseId;//体验课id
    private long payCourseId;//每部分课的课程id
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPayPhase() {
        return payPhase;
    }

    public void setPayPhase(String payPhase) {
        this.payPhase = payPhase;
    }

    public int getUserPayPartState() {
        return userPayPartState;
    }

    public void setUserPayPartState(int userPayPartState) {
        this.userPayPartState = userPayPartState;
    }

    public long getExperienceCourseId() {
        return experienceCourseId;
    }

    public void setExperienceCourseId(long experienceCourseId) {
        this.experienceCourseId = experienceCourseId;
    }

    public long getPayCourseId() {
        return payCourseId;
    }

    public void setPayCourseId(long payCourseId) {
        this.payCourseId = payCourseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.payPhase);
        dest.writeInt(this.userPayPartState);
        dest.writeLong(this.experienceCourseId);
        dest.writeLong(this.payCourseId);
    }

    public PayCourseUserInfo() {
    }

    /**
     * Parcel reads are positional, so swapping two lines of the same type, such as the two longs,
     * would silently exchange experienceCourseId and payCourseId.
     */
    protected PayCourseUserInfo(Parcel in) {
        this.userId = in.readString();
        this.payPhase = in.readString();
        this.userPayPartState = in.readInt();
        this.experienceCourseId = in.readLong();
        this.payCourseId = in.readLong();
    }

    /**
     * Parcelable needs this field to read the class back from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<PayCourseUserInfo> CREATOR = new Parcelable.Creator<PayCourseUserInfo>() {
        @Override
        public PayCourseUserInfo createFromParcel(Parcel source) {
            return new PayCourseUserInfo(source);
        }

        @Override
        public PayCourseUserInfo[] newArray(int size) {
            return new PayCourseUserInfo[size];
        }
    };
}
