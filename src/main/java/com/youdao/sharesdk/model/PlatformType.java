package com.youdao.sharesdk.model;

public enum PlatformType {
    QQ("qq"),
    QZONE("qzone"),
    /** A post on QZone rather than a shared link. */
    QZONE_PUBLISH("qzone_publish"),
    SINA("sina");

    private final String tag;

    PlatformType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
