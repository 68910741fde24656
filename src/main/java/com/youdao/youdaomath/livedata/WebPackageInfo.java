/*
 * Read-only descriptor with resourceUrl to fetch and md5sum as a string, both null until parsed.
 */
package com.youdao.youdaomath.livedata;

/**
 * 网页资源包的版本信息：下载地址与 md5 校验值
 */
public class WebPackageInfo extends BaseLiveData {
    private String resourceUrl;
    private String md5sum;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getMd5sum() {
        return md5sum;
    }
}
