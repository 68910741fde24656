/*
 * Delivery details of one jigsaw prize order: id, product name, status code, courier and tracking
 * number, each with a getter and a setter.
 */
package com.youdao.youdaomath.livedata;

/**
 * 拼图奖品订单的物流信息
 */
public class JigsawPrizeOrderInfo extends BaseLiveData {
    /**
     * orderId is a long, matching the long orderId that the pay endpoints post.
     */
    private long orderId;
    private String productName;
    //订单状态
    private int status;
    //快递公司
    private String waybillCompany;
    //快递单号
    private String cNum;
    /**
     * amount has a setter but no getter in this class, so it can be written but not read back
     * through it.
     */
    private int amount;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWaybillCompany() {
        return waybillCompany;
    }

    public void setWaybillCompany(String waybillCompany) {
        this.waybillCompany = waybillCompany;
    }

    /**
     * The accessor names keep the field name cNum as written, which gives getcNum and setcNum.
     */
    public String getcNum() {
        return cNum;
    }

    public void setcNum(String cNum) {
        this.cNum = cNum;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
