/*
 * Result of an order request: the Order and an int errcode that the response carries next to it.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.Order;

/**
 * 订单请求的结果
 */
public class OrderJsonDataModel extends BaseNetWorkJsonDataModel {
    private Order order;
    private int errcode;

    public Order getOrder() {
        return order;
    }

    public int getErrcode() {
        return errcode;
    }
}
