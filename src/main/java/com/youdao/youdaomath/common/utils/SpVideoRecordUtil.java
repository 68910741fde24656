/*
 * Stores per-lesson video resume data through PreferenceUtil, keyed by lesson id: a float or long
 * play position, and the path of the last played segment.
 */
package com.youdao.youdaomath.common.utils;

import com.youdao.tools.PreferenceUtil;

public class SpVideoRecordUtil {

    private static final String VIDEO_RECORD = "video_record";

    private static String VIDEO_SEGMENT = "videoSegment";

    public static void setLastPlayTime(long lessonId, float playTime) {
        PreferenceUtil.putFloat(String.valueOf(lessonId),playTime);
    }

    public static float getLastPlayTime(long lessonId) {
        return PreferenceUtil.getFloat(String.valueOf(lessonId),0f);
    }

    /**
     * The key appends videoSegment to the id, so lesson 42 gives 42videoSegment and never collides
     * with the bare-id position key.
     */
    public static void setLastPlaySegment(long lessonId, String path) {
        PreferenceUtil.putString(lessonId + VIDEO_SEGMENT, path);
    }

    public static String getLastPlaySegment(long lessonId) {
        return PreferenceUtil.getString(lessonId + VIDEO_SEGMENT, "");
    }

    /**
     * Uses the same bare-id key as setLastPlayTime, so the float and long variants address one
     * stored entry.
     */
    public static void setLastPlayTimeNative(long lessonId, long playTime) {
        PreferenceUtil.putLong(String.valueOf(lessonId),playTime);
    }

    public static long getLastPlayTimeNative(long lessonId) {
        return PreferenceUtil.getLong(String.valueOf(lessonId),0l);
    }
}
