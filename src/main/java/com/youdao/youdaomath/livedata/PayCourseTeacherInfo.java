/*
 * Holds one teacher's name and the wechat and qrid strings, and makes them Parcelable so
 * PayCourseProductInfo can write them as a typed list.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCourseTeacherInfo implements Parcelable {
    private String name;
    private String wechat;
    private String qrid;
    //二维码图片地址，可以拼出来

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQrid() {
        return qrid;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go out in the order name, wechat, qrid, which the Parcel constructor
        // reads back in that same order.
        dest.writeString(this.name);
        dest.writeString(this.wechat);
        dest.writeString(this.qrid);
    }

    public PayCourseTeacherInfo() {
    }

    protected PayCourseTeacherInfo(Parcel in) {
        this.name = in.readString();
        this.wechat = in.readString();
        this.qrid = in.readString();
    }

    /**
     * PayCourseProductInfo passes this CREATOR straight to createTypedArrayList, so renaming or
     * removing it breaks that reader.
     */
    public static final Parcelable.Creator<PayCourseTeacherInfo> CREATOR = new Parcelable.Creator<PayCourseTeacherInfo>() {
        @Override
        public PayCourseTeacherInfo createFromParcel(Parcel source) {
            return new PayCourseTeacherInfo(source);
        }

        @Override
        public PayCourseTeacherInfo[] newArray(int size) {
            return new PayCourseTeacherInfo[size];
        }
    };
}
