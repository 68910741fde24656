/*
 * Holds one question: its id, type, names, version and time values, its content or a resource
 * reference to that content, image ids, two video ids, a list of sub-questions and a completion
 * time. It implements Parcelable for passing through Android Parcels and also Serializable.
 * writeToParcel and the protected constructor handle the fields in the same order, and
 * sub-questions go through the same code again, so a whole tree of questions is written and
 * rebuilt in one pass.
 */
package com.youdao.youdaomath.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Parcelable, Serializable {
    private long qid; // 题目id
    private int qt; // 题目类型
    private String name; // 题目名称
    private String knowledgeName;// 题目应用的知识点
    private int v; // 版本号
    private long at;
    private long ut; // 更新时间
    private String ctt; // 题目内容
    private int score; // 题目总分
    private List<String> imageIds; // 题目中使用的图片id列表
    private boolean cttInR; // 题目内容是否存放在资源中
    private String cttRId; // 题目内容的资源id
    private boolean d;
    private String sdVideoId; // sd视频id
    private String hdVideoId; // hd视频id
    /**
     * Sub-questions are instances of this same class, nested to any depth. Java serialization
     * walks this list and imageIds too, so the List objects stored in them must themselves be
     * serializable for that to succeed.
     */
    private List<QuestionInfo> innerList; // 子题目列表
    private long timeComplete; // 完成时间

    /**
     * Leaves numbers at 0, strings and lists null and flags false; fields are filled in through
     * the setters.
     */
    public QuestionInfo() {

    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public int getQt() {
        return qt;
    }

    public void setQt(int qt) {
        this.qt = qt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public long getAt() {
        return at;
    }

    public void setAt(long at) {
        this.at = at;
    }

    public long getUt() {
        return ut;
    }

    public void setUt(long ut) {
        this.ut = ut;
    }

    public String getCtt() {
        return ctt;
    }

    public void setCtt(String ctt) {
        this.ctt = ctt;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public void setImageIds(List<String> imageIds) {
        this.imageIds = imageIds;
    }

    public boolean isCttInR() {
        return cttInR;
    }

    public void setCttInR(boolean cttInR) {
        this.cttInR = cttInR;
    }

    public String getCttRId() {
        return cttRId;
    }

    public void setCttRId(String cttRId) {
        this.cttRId = cttRId;
    }

    public boolean isD() {
        return d;
    }

    public void setD(boolean d) {
        this.d = d;
    }

    public String getSdVideoId() {
        return sdVideoId;
    }

    public void setSdVideoId(String sdVideoId) {
        this.sdVideoId = sdVideoId;
    }

    public String getHdVideoId() {
        return hdVideoId;
    }

    public void setHdVideoId(String hdVideoId) {
        this.hdVideoId = hdVideoId;
    }

    public List<QuestionInfo> getInnerList() {
        return innerList;
    }

    public void setInnerList(List<QuestionInfo> innerList) {
        this.innerList = innerList;
    }

    public long getTimeComplete() {
        return timeComplete;
    }

    public void setTimeComplete(long timeComplete) {
        this.timeComplete = timeComplete;
    }

    /**
     * Also used by the Parcel constructor to rebuild each entry of innerList, so nested questions
     * are created through this same CREATOR.
     */
    public static final Parcelable.Creator<QuestionInfo> CREATOR = new Parcelable.Creator<QuestionInfo>() {
        @Override
        public QuestionInfo createFromParcel(Parcel source) {
            return new QuestionInfo(source);
        }

        @Override
        public QuestionInfo[] newArray(int size) {
            return new QuestionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. Any new field must be written here and read in the
        // constructor at the same position, or every later value shifts into the wrong field.
        dest.writeLong(this.qid);
        dest.writeInt(this.qt);
        dest.writeString(this.name);
        dest.writeString(this.knowledgeName);
        dest.writeInt(this.v);
        dest.writeLong(this.at);
        dest.writeLong(this.ut);
        dest.writeString(this.ctt);
        dest.writeInt(this.score);
        // writeStringList writes a length and then each string; a null list is written as -1, and
        // createStringArrayList turns that back into null.
        dest.writeStringList(this.imageIds);
        // Booleans are stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.cttInR ? 1 : 0));
        dest.writeString(this.cttRId);
        dest.writeByte((byte) (this.d ? 1 : 0));
        dest.writeString(this.sdVideoId);
        dest.writeString(this.hdVideoId);
        // writeTypedList writes the size and then calls writeToParcel on each element, so
        // sub-questions are written recursively; a null list is stored as -1 and reads back as
        // null.
        dest.writeTypedList(this.innerList);
        dest.writeLong(this.timeComplete);
    }

    /**
     * Mirrors writeToParcel value by value; reading in any other order would misread every later
     * field.
     */
    protected QuestionInfo(Parcel in) {
        this.qid = in.readLong();
        this.qt = in.readInt();
        this.name = in.readString();
        this.knowledgeName = in.readString();
        this.v = in.readInt();
        this.at = in.readLong();
        this.ut = in.readLong();
        this.ctt = in.readString();
        this.score = in.readInt();
        // Returns a new ArrayList of the written strings, or null if a null list was written.
        this.imageIds = in.createStringArrayList();
        this.cttInR = in.readByte() != 0;
        this.cttRId = in.readString();
        this.d = in.readByte() != 0;
        this.sdVideoId = in.readString();
        this.hdVideoId = in.readString();
        // Rebuilds each sub-question through CREATOR and so through this constructor again,
        // restoring the full tree before the last field is read.
        this.innerList = in.createTypedArrayList(QuestionInfo.CREATOR);
        // Read last because it was written last, after the whole nested list.
        this.timeComplete = in.readLong();
    }
}
