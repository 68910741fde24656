/*
 * Holds the app's custom permission names as string constants, so code can refer to them without
 * retyping the literals.
 */
package com.youdao.youdaomath;

public final class Manifest {
    /**
     * Each value is the complete permission name string, ready to pass wherever a permission name
     * is expected.
     */
    public static final class permission {
        public static final String ACCESS_DOWNLOAD_MANAGER = "com.youdao.permission.ACCESS_DOWNLOAD_MANAGER";
        public static final String ACCESS_DOWNLOAD_MANAGER_ADVANCED = "com.youdao.permission.ACCESS_DOWNLOAD_MANAGER_ADVANCED";
        public static final String SEND_DOWNLOAD_COMPLETED_INTENTS = "com.youdao.permission.SEND_DOWNLOAD_COMPLETED_INTENTS";
    }
}
