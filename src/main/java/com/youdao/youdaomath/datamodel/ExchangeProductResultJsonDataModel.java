/*
 * Carries the outcome of a product exchange: the UserProduct involved and a success flag.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.UserProduct;

public class ExchangeProductResultJsonDataModel extends BaseNetWorkJsonDataModel {

    private UserProduct userProduct;

    /**
     * 兑换结果
     */
    private boolean result;

    public UserProduct getUserProduct() {
        return userProduct;
    }

    public void setUserProduct(UserProduct userProduct) {
        this.userProduct = userProduct;
    }

    /**
     * Reads the field named result, so the accessor name differs from the field name; it returns
     * false until the setter runs.
     */
    public boolean isExchangeSuccessful() {
        return result;
    }

    public void setExchangeSuccessful(boolean result) {
        this.result = result;
    }
}
