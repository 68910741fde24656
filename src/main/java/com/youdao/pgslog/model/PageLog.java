/*
 * Holds one page visit as plain fields and makes it Parcelable so it can be passed in a Parcel.
 * The protected constructor reads the fields back in exactly the order and types that
 * writeToParcel writes them. extraParams travels behind a 0/1 presence flag, so a null map and an
 * empty map stay distinct after the round trip. CREATOR builds instances through that constructor.
 */
package com.youdao.pgslog.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * One visit of a page: its name, when it was shown and hidden, and the server (as JSON) it is
 * reported to.
 */
public class PageLog implements Parcelable {
    private int id;
    private String pageName;
    private long startTime;
    private long endTime;
    /**
     * Not derived from startTime and endTime here; YDLogTracker.pageLog sets it to end minus
     * start, so a start of 1000 and an end of 4500 store 3500.
     */
    private long duration;
    /**
     * Server as JSON text, or null on the page-path copy that YDLogTracker.onPause records.
     */
    private String logServer;
    private Map<String, String> extraParams;

    public PageLog() {
    }

    /**
     * Any change to the order of these reads must match writeToParcel, or every later field is
     * read from the wrong bytes.
     */
    protected PageLog(Parcel in) {
        id = in.readInt();
        pageName = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        duration = in.readLong();
        logServer = in.readString();
        // 1 means a map follows; 0 leaves extraParams null instead of creating an empty map.
        if (in.readInt() == 1) {
            extraParams = new HashMap<String, String>();
            in.readMap(extraParams, String.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pageName);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(duration);
        dest.writeString(logServer);
        // Written before the map so that a null map is restored as null.
        dest.writeInt(extraParams == null ? 0 : 1);
        if (extraParams != null) {
            dest.writeMap(extraParams);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageLog> CREATOR = new Creator<PageLog>() {
        @Override
        public PageLog createFromParcel(Parcel in) {
            return new PageLog(in);
        }

        @Override
        public PageLog[] newArray(int size) {
            return new PageLog[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLogServer() {
        return logServer;
    }

    public void setLogServer(String logServer) {
        this.logServer = logServer;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }
}
