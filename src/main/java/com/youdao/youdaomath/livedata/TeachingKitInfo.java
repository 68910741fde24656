/*
 * Holds the details of one sellable kit, including its prices, its sales figures, a pre-sale time
 * and a list of age strings. Getters and setters store and return values unchanged, and getAges
 * hands out the list object itself rather than a copy. The class is Parcelable, and writeToParcel
 * and the protected Parcel constructor must keep the same twelve-value order, which ends with the
 * string list.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeachingKitInfo extends BaseLiveData implements Parcelable {

    private long taid;
    private String name;
    private String spec;
    private String desc;
    private String iconId;
    /**
     * Both prices are plain ints with no unit or range enforced here; activityPrice is independent
     * of price and is not checked against it.
     */
    private int price;
    private int activityPrice;
    private String activityName;
    /**
     * Parcelled with writeLong, so it must be read back with readLong.
     */
    private long preSaleTime;
    private int volumeOfSales;
    private int saleNumLimit;
    /**
     * Can be null; Parcel writes a null list as a marker, and createStringArrayList returns null
     * for it, so the null state survives parcelling.
     */
    private ArrayList<String> ages;

    public long getTaid() {
        return taid;
    }

    public void setTaid(long taid) {
        this.taid = taid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(int activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getPreSaleTime() {
        return preSaleTime;
    }

    public void setPreSaleTime(long preSaleTime) {
        this.preSaleTime = preSaleTime;
    }

    public int getVolumeOfSales() {
        return volumeOfSales;
    }

    public void setVolumeOfSales(int volumeOfSales) {
        this.volumeOfSales = volumeOfSales;
    }

    public int getSaleNumLimit() {
        return saleNumLimit;
    }

    public void setSaleNumLimit(int saleNumLimit) {
        this.saleNumLimit = saleNumLimit;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object.
     */
    public ArrayList<String> getAges() {
        return ages;
    }

    public void setAges(ArrayList<String> ages) {
        this.ages = ages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves numbers at zero and strings and ages null until the setters fill them.
     */
    public TeachingKitInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the format the Parcel constructor reads, so any added field has to go
        // in the same position in both methods.
        dest.writeLong(this.taid);
        dest.writeString(this.name);
        dest.writeString(this.spec);
        dest.writeString(this.desc);
        dest.writeString(this.iconId);
        dest.writeInt(this.price);
        dest.writeInt(this.activityPrice);
        dest.writeString(this.activityName);
        dest.writeLong(this.preSaleTime);
        dest.writeInt(this.volumeOfSales);
        dest.writeInt(this.saleNumLimit);
        // writeStringList stores the element count and then each string, so elements that are null
        // are kept in their positions.
        dest.writeStringList(this.ages);
    }

    protected TeachingKitInfo(Parcel in) {
        this.taid = in.readLong();
        this.name = in.readString();
        this.spec = in.readString();
        this.desc = in.readString();
        this.iconId = in.readString();
        this.price = in.readInt();
        this.activityPrice = in.readInt();
        this.activityName = in.readString();
        this.preSaleTime = in.readLong();
        this.volumeOfSales = in.readInt();
        this.saleNumLimit = in.readInt();
        // Builds a new ArrayList from the parcel, so the rebuilt object never shares its list with
        // the instance that was written.
        this.ages = in.createStringArrayList();
    }

    /**
     * Looked up by name by the platform when unparceling; newArray allocates an array filled with
     * nulls.
     */
    public static final Parcelable.Creator<TeachingKitInfo> CREATOR = new Parcelable.Creator<TeachingKitInfo>() {
        @Override
        public TeachingKitInfo createFromParcel(Parcel source) {
            return new TeachingKitInfo(source);
        }

        @Override
        public TeachingKitInfo[] newArray(int size) {
            return new TeachingKitInfo[size];
        }
    };
}
