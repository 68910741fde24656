/*
 * Mutable record for one log batch waiting to be uploaded: its JSON text, how many entries it
 * holds and the Server it goes to, plus retry bookkeeping that UploadLogHelper does not read.
 */
package com.youdao.pgslog.model;

public class FailedLog {
    private int id;
    /**
     * UploadLogHelper parses this as a JSON array of objects in normal mode, or as one object with
     * the enclosing brackets cut off in debug mode.
     */
    private String logContent;//日志内容
    private int logCount;//日志数量
    private Server logServer;//上报服务信息
    private int logRetryTimes = 0;//已经重试次数
    private String logRetryDate;//下次重试时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public Server getLogServer() {
        return logServer;
    }

    public void setLogServer(Server logServer) {
        this.logServer = logServer;
    }

    public int getLogRetryTimes() {
        return logRetryTimes;
    }

    public void setLogRetryTimes(int logRetryTimes) {
        this.logRetryTimes = logRetryTimes;
    }

    public String getLogRetryDate() {
        return logRetryDate;
    }

    public void setLogRetryDate(String logRetryDate) {
        this.logRetryDate = logRetryDate;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }
}
