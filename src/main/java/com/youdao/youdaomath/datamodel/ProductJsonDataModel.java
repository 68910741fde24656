/*
 * Carries the full product list and the user's owned products as two lists; Product.own is not set
 * here, so ownership comes from comparing pids across the two lists.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.Product;
import com.youdao.youdaomath.livedata.UserProduct;
import java.util.List;

/**
 * 全部商品与用户拥有的商品
 */
public class ProductJsonDataModel extends BaseNetWorkJsonDataModel {
    private List<Product> products;
    private List<UserProduct> userProducts;

    public List<Product> getProducts() {
        return products;
    }

    public List<UserProduct> getUserProducts() {
        return userProducts;
    }
}
