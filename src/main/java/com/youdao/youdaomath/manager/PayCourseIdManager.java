/*
 * Holds one process-wide pay course id in a static field, which reads 0 until set.
 */
package com.youdao.youdaomath.manager;

public class PayCourseIdManager {
    private static long mPayCourseId;

    public static long getPayCourseId() {
        return mPayCourseId;
    }

    public static void setPayCourseId(long payCourseId) {
        PayCourseIdManager.mPayCourseId = payCourseId;
    }
}
