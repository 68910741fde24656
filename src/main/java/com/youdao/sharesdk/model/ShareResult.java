package com.youdao.sharesdk.model;

/**
 * The outcome of a share, posted on the EventBus.
 */
public class ShareResult {
    public static final int REUSLT_SUCCESS = 0;
    public static final int REUSLT_FAIL = 1;
    public static final int REUSLT_CANCEL = 2;

    public final int result;
    public final PlatformType platformType;

    public ShareResult(int result, PlatformType platformType) {
        this.result = result;
        this.platformType = platformType;
    }
}
