package com.youdao.jssdk.model;

/**
 * What the page asks the app to share. A silent share goes out without showing the share panel.
 */
public class ShareInfo extends BaseInfo {
    private boolean silence;

    public void setSilence(boolean silence) {
        this.silence = silence;
    }
}
