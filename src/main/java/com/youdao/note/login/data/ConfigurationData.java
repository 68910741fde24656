/*
 * Holds the device and app settings of the login SDK as plain getters and setters, with no
 * validation. ThirdPartyLoginActivity reads the SSL warning flag from it to choose how WebView
 * certificate errors are handled.
 */
package com.youdao.note.login.data;

public class ConfigurationData {
    private String mScreenResolution;
    private String mPackageVersionName;
    private String mImei;
    private String mDeviceId;
    private String mHost;
    /**
     * Defaults to false, in which case ThirdPartyLoginActivity cancels any load with an SSL error
     * instead of asking the user.
     */
    private boolean mIsSslWarnningEnabled;

    public boolean isSslWarnningEnabled() {
        return mIsSslWarnningEnabled;
    }

    public void setSslWarnningEnabled(boolean mIsSslWarnningEnabled) {
        this.mIsSslWarnningEnabled = mIsSslWarnningEnabled;
    }

    public String getHost() {
        return mHost;
    }

    public void setHost(String host) {
        this.mHost = host;
    }

    public String getScreenResolution() {
        return mScreenResolution;
    }

    public void setScreenResolution(String screenResolution) {
        this.mScreenResolution = screenResolution;
    }

    public String getPackageVersionName() {
        return mPackageVersionName;
    }

    public void setPackageVersionName(String packageVersionName) {
        this.mPackageVersionName = packageVersionName;
    }

    public String getImei() {
        return mImei;
    }

    public void setImei(String imei) {
        this.mImei = imei;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }
}
