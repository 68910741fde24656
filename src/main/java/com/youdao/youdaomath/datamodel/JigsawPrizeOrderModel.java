/*
 * Wraps the one Order that a jigsaw prize order response carries, exposed through a getter only.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.Order;

/**
 * 拼图奖品订单
 */
public class JigsawPrizeOrderModel extends BaseNetWorkJsonDataModel {
    private Order order;

    public Order getOrder() {
        return order;
    }
}
