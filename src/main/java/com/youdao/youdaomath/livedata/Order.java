/*
 * Holds one order record as a mutable bean that inherits from BaseLiveData. Every field is private
 * and is read and written only through its own getter and setter, with no checks, conversions or
 * rules across fields. Numeric fields start at 0 and object fields at null until a setter runs.
 * The two JSONObject fields keep whatever reference the caller passes in. PayCourseOrder reuses
 * this whole layout by extending the class without adding members.
 */
package com.youdao.youdaomath.livedata;

import org.json.JSONObject;

/**
 * Nothing here ties fields together: status, the price and amount fields and the timestamps can be
 * set in any order and to any value, so callers must keep them consistent themselves.
 */
public class Order extends BaseLiveData {
    private long oid;//订单编号
    private String uid;//用户Id
    private int status;//订单状态
    private int pty;//产品类型
    private long pid;//产品Id
    private int up;//单价产品的价格
    private int amount;//产品数量
    private int money;
    /**
     * Stored by reference: the setter keeps the caller's JSONObject and the getter hands back that
     * same object, so edits made through either side show up in this order.
     */
    private JSONObject address;//收获地址
    private String pFrom;//支付平台
    private String pVou;
    private int reM;
    private long lsTime;
    /**
     * Each time field below is a plain long with no unit or zone fixed by this class, and a time
     * that was never set reads as 0.
     */
    private long crTime;//订单创建时间
    private long pTime;//支付时间
    private long sTime;//发货时间
    private long cTime;//收货时间（取消时间）
    private long rTime;//退货时间
    private long rsTime;//退货发货时间
    private long rrTime;//退货收货时间
    private String cNum;
    private String rcNum;
    private String waybillCompany;
    /**
     * Nothing checks that vFrom is not after vTo.
     */
    private long vFrom;//组成year月数据
    private long vTo;//组成到year月数据
    private String ao;//allocation订单产品资源Id
    /**
     * Handled the same way as address: no copy is made on set or on get.
     */
    private JSONObject pp;//产品的付款方式
    private int agt;
    private String tqi;
    private String cf;

    public String getWaybillCompany() {
        return waybillCompany;
    }

    public void setWaybillCompany(String waybillCompany) {
        this.waybillCompany = waybillCompany;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPty() {
        return pty;
    }

    public void setPty(int pty) {
        this.pty = pty;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public JSONObject getAddress() {
        return address;
    }

    public void setAddress(JSONObject address) {
        this.address = address;
    }

    /**
     * Accessors keep the field's lower-case second letter (getpFrom, getsTime, getcNum), so any
     * code that maps properties by accessor name depends on these exact spellings.
     */
    public String getpFrom() {
        return pFrom;
    }

    public void setpFrom(String pFrom) {
        this.pFrom = pFrom;
    }

    public String getpVou() {
        return pVou;
    }

    public void setpVou(String pVou) {
        this.pVou = pVou;
    }

    public int getReM() {
        return reM;
    }

    public void setReM(int reM) {
        this.reM = reM;
    }

    public long getLsTime() {
        return lsTime;
    }

    public void setLsTime(long lsTime) {
        this.lsTime = lsTime;
    }

    public long getCrTime() {
        return crTime;
    }

    public void setCrTime(long crTime) {
        this.crTime = crTime;
    }

    public long getpTime() {
        return pTime;
    }

    public void setpTime(long pTime) {
        this.pTime = pTime;
    }

    public long getsTime() {
        return sTime;
    }

    public void setsTime(long sTime) {
        this.sTime = sTime;
    }

    public long getrTime() {
        return rTime;
    }

    public void setrTime(long rTime) {
        this.rTime = rTime;
    }

    public long getcTime() {
        return cTime;
    }

    public void setcTime(long cTime) {
        this.cTime = cTime;
    }

    public long getRsTime() {
        return rsTime;
    }

    public void setRsTime(long rsTime) {
        this.rsTime = rsTime;
    }

    public long getRrTime() {
        return rrTime;
    }

    public void setRrTime(long rrTime) {
        this.rrTime = rrTime;
    }

    public String getcNum() {
        return cNum;
    }

    public void setcNum(String cNum) {
        this.cNum = cNum;
    }

    public String getRcNum() {
        return rcNum;
    }

    public void setRcNum(String rcNum) {
        this.rcNum = rcNum;
    }

    public long getvFrom() {
        return vFrom;
    }

    public void setvFrom(long vFrom) {
        this.vFrom = vFrom;
    }

    public long getvTo() {
        return vTo;
    }

    public void setvTo(long vTo) {
        this.vTo = vTo;
    }

    public String getAo() {
        return ao;
    }

    public void setAo(String ao) {
        this.ao = ao;
    }

    public JSONObject getPp() {
        return pp;
    }

    public void setPp(JSONObject pp) {
        this.pp = pp;
    }

    public int getAgt() {
        return agt;
    }

    public void setAgt(int agt) {
        this.agt = agt;
    }

    public String getTqi() {
        return tqi;
    }

    public void setTqi(String tqi) {
        this.tqi = tqi;
    }

    public String getCf() {
        return cf;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }
}
