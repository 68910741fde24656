/*
 * Carries one round exercise as an id plus an ordered list of rounds, each round wrapping a list
 * of QuestionInfo, so the whole structure can be passed between Android components as a
 * Parcelable. writeToParcel writes the id and then the rounds, and the Parcel constructor reads
 * them back in that same order. Each round is written and rebuilt through its own writeToParcel
 * and CREATOR, which in turn rely on QuestionInfo.CREATOR. Public constructors and setters let
 * code fill both classes in outside the Parcel path.
 */
package com.youdao.youdaomath.bean.ringmatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.youdao.youdaomath.bean.QuestionInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class RoundExerciseQuestionJsonDataModel implements Parcelable {

    private long quizId;  //round exercise Id

    public long getQuizId() {
        return quizId;
    }

    public void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    public ArrayList<RoundInfoWrapperData> getRoundList() {
        return roundList;
    }

    public void setRoundList(ArrayList<RoundInfoWrapperData> roundList) {
        this.roundList = roundList;
    }

    private  ArrayList<RoundInfoWrapperData> roundList;

    public RoundExerciseQuestionJsonDataModel() {

    }

    /**
     * Reads must mirror writeToParcel exactly, the long first and then the typed list; swapping
     * the order would misread both values.
     */
    protected RoundExerciseQuestionJsonDataModel(Parcel in) {
        quizId = in.readLong();
        roundList = in.createTypedArrayList(RoundInfoWrapperData.CREATOR);
    }

    public static final Creator<RoundExerciseQuestionJsonDataModel> CREATOR = new Creator<RoundExerciseQuestionJsonDataModel>() {
        @Override
        public RoundExerciseQuestionJsonDataModel createFromParcel(Parcel in) {
            return new RoundExerciseQuestionJsonDataModel(in);
        }

        @Override
        public RoundExerciseQuestionJsonDataModel[] newArray(int size) {
            return new RoundExerciseQuestionJsonDataModel[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the layout the Parcel constructor depends on, and a null roundList is read
        // back as null rather than as an empty list.
        parcel.writeLong(quizId);
        parcel.writeTypedList(roundList);
    }

    /**
     * Wraps one round's questions and is both Parcelable and Serializable, so Java serialization
     * of a round also needs its QuestionInfo elements to be serializable.
     */
    public static class RoundInfoWrapperData implements Parcelable, Serializable {

        public RoundInfoWrapperData(ArrayList<QuestionInfo> questions) {
            this.questions = questions;
        }

        protected RoundInfoWrapperData(Parcel in) {
            questions = in.createTypedArrayList(QuestionInfo.CREATOR);
        }

        public static final Creator<RoundInfoWrapperData> CREATOR = new Creator<RoundInfoWrapperData>() {
            @Override
            public RoundInfoWrapperData createFromParcel(Parcel in) {
                return new RoundInfoWrapperData(in);
            }

            @Override
            public RoundInfoWrapperData[] newArray(int size) {
                return new RoundInfoWrapperData[size];
            }
        };

        public ArrayList<QuestionInfo> getQuestions() {
            return questions;
        }

        public void setQuestions(ArrayList<QuestionInfo> questions) {
            this.questions = questions;
        }

        private ArrayList<QuestionInfo> questions; // questions of this round

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Only the questions list is parceled, which matches the single read in the Parcel
            // constructor.
            parcel.writeTypedList(questions);
        }
    }
}
