/*
 * A shipping address (receiver, phone, region, street) that can be passed between components as a
 * Parcelable. The parcel holds the four strings in a fixed order. errorCode from BaseLiveData is
 * not written to the parcel, so an address rebuilt from a parcel has errorCode 0.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户收货地址
 */
public class UserAddress extends BaseLiveData implements Parcelable {
    //收货人
    private String name;
    private String phone;
    //省市区
    private String city;
    //详细地址
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * No-arg constructor for code that builds an address and then fills it through the setters.
     */
    public UserAddress() {
    }

    /**
     * Reads the four strings in the same order writeToParcel wrote them (name, phone, city,
     * address); swapping any two reads would put values into the wrong fields.
     */
    protected UserAddress(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.city = in.readString();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor above.
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.city);
        dest.writeString(this.address);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object; newArray only allocates
     * an array of the requested size.
     */
    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel source) {
            return new UserAddress(source);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };
}
