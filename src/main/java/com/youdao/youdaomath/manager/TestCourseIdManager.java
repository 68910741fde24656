/*
 * Holds one process-wide test course id in a static field, which getTestCourseId reads and which
 * stays 0 until setTestCourseId is called.
 */
package com.youdao.youdaomath.manager;

public class TestCourseIdManager {
    private static final String TAG = "SpecialDeviceManager";
    private static long mTestCourseId;

    public static long getTestCourseId() {
        return mTestCourseId;
    }

    public static void setTestCourseId(long testCourseId) {
        TestCourseIdManager.mTestCourseId = testCourseId;
    }
}
