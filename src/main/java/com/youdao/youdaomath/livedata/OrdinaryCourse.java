/*
 * Carries a learner's finished-question count, user name and learning-day count, and lets them
 * pass through Android Parcels by writing and reading the three fields in one fixed order.
 */
package com.youdao.youdaomath.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class OrdinaryCourse extends BaseLiveData implements Parcelable {

    /**
     * Both counters start at 0, while userName stays null until it is set.
     */
    private int finishQuestionNumbers = 0;
    private String userName;
    private int learningDays = 0;


    public OrdinaryCourse() {
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order: int, String, int; reordering
     * either side shifts every later value.
     */
    protected OrdinaryCourse(Parcel in) {
        finishQuestionNumbers = in.readInt();
        userName = in.readString();
        learningDays = in.readInt();
    }

    public static final Creator<OrdinaryCourse> CREATOR = new Creator<OrdinaryCourse>() {
        @Override
        public OrdinaryCourse createFromParcel(Parcel in) {
            return new OrdinaryCourse(in);
        }

        @Override
        public OrdinaryCourse[] newArray(int size) {
            return new OrdinaryCourse[size];
        }
    };

    public int getFinishQuestionNumbers() {
        return finishQuestionNumbers;
    }

    public void setFinishQuestionNumbers(int finishQuestionNumbers) {
        this.finishQuestionNumbers = finishQuestionNumbers;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getLearningDays() {
        return learningDays;
    }

    public void setLearningDays(int learningDays) {
        this.learningDays = learningDays;
    }

    @Override
    public int describeContents() {
        // 0 means none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(finishQuestionNumbers);
        dest.writeString(userName);
        dest.writeInt(learningDays);
    }
}
