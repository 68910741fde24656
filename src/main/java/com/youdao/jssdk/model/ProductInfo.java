/*
 * Holds the app and device facts that the app fills in through setters before handing the object
 * on as a BaseInfo. Every field has a setter and none has a getter, so the values leave this
 * object only through code that reads its fields directly. Each field keeps its Java default,
 * false or null, until its setter runs.
 */
package com.youdao.jssdk.model;

/**
 * The app and device facts the app hands to its pages.
 */
public class ProductInfo extends BaseInfo {
    /**
     * Stays false unless setDebug(true) is called; nothing here derives it from another field.
     */
    private boolean debug;
    private String version;
    private String vendor;
    private String screen;
    private String abtest;
    private String mid;
    private String model;
    private String keyfrom;
    private String imei;
    private String productName;
    /**
     * Set on its own through setLastVersion; nothing here compares version against anything to
     * derive it.
     */
    private boolean lastVersion;
    private String downloadUrl;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setAbtest(String abtest) {
        this.abtest = abtest;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setKeyfrom(String keyfrom) {
        this.keyfrom = keyfrom;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setLastVersion(boolean lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
