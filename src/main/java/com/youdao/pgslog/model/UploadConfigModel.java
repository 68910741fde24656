/*
 * Carries one FailedLog together with the per-request settings UploadLogHelper reads when it
 * builds and sends it: timeout, debug flag, client credentials and an optional analyzer product.
 */
package com.youdao.pgslog.model;

public class UploadConfigModel {
    private int uploadTimeoutMillis;
    /**
     * Takes effect only if the log's Server also has a non-empty debug URL; then both the target
     * URL and the shape of the payload switch to debug.
     */
    private boolean isDebug;
    private String clientId;
    /**
     * Sent as a request parameter only when non-empty.
     */
    private String sinkAnalyzerProduct;
    /**
     * Never sent as it is; UploadLogHelper hashes it together with the request timestamp into the
     * sign parameter.
     */
    private String clientSecret;
    private FailedLog failedLog;

    public UploadConfigModel(FailedLog failedLog, int uploadTimeoutMillis, boolean isDebug, String clientId, String sinkAnalyzerProduct,String clientSecret) {
        this.failedLog = failedLog;
        this.uploadTimeoutMillis = uploadTimeoutMillis;
        this.isDebug = isDebug;
        this.clientId = clientId;
        this.sinkAnalyzerProduct = sinkAnalyzerProduct;
        this.clientSecret =clientSecret;
    }

    public FailedLog getFailedLog() {
        return failedLog;
    }

    public void setFailedLog(FailedLog failedLog) {
        this.failedLog = failedLog;
    }

    public int getUploadTimeoutMillis() {
        return uploadTimeoutMillis;
    }

    public void setUploadTimeoutMillis(int uploadTimeoutMillis) {
        this.uploadTimeoutMillis = uploadTimeoutMillis;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public String getSinkAnalyzerProduct() {
        return sinkAnalyzerProduct;
    }

    public void setSinkAnalyzerProduct(String sinkAnalyzerProduct) {
        this.sinkAnalyzerProduct = sinkAnalyzerProduct;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

}
