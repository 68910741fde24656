/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, that wraps a single WebPackageInfo
 * object, null until setWebPackage is called.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.WebPackageInfo;

public class WebPackageInfoJsonModel extends BaseNetWorkJsonDataModel {
    private WebPackageInfo webPackage;

    public WebPackageInfo getWebPackage() {
        return webPackage;
    }

    public void setWebPackage(WebPackageInfo webPackage) {
        this.webPackage = webPackage;
    }
}
