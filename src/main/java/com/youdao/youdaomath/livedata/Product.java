/*
 * A shop item, such as an avatar, with an id, image and coin price from the server. It also has
 * two client-side flags, own and selected, which only their setters change. Products sort by coin
 * price.
 */
package com.youdao.youdaomath.livedata;

import androidx.annotation.NonNull;

/**
 * 商城商品（头像等）
 */
public class Product extends BaseLiveData implements Comparable<Product> {
    private String pid;
    //商品图片
    private String image;
    //兑换所需金币
    private int coin;
    //用户是否已拥有，由用户商品列表比对后设置
    private boolean own;
    //界面上是否选中
    private boolean selected;

    public String getPid() {
        return pid;
    }

    public String getImage() {
        return image;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 按兑换所需金币从少到多排序
     */
    @Override
    public int compareTo(@NonNull Product o) {
        // Integer.compare avoids the overflow that subtracting two ints could hit. For example,
        // coins 50 against 120 gives a negative result, so 50 sorts first. Equal prices return 0,
        // and a stable sort such as Collections.sort leaves those products in their input order.
        return Integer.compare(coin, o.coin);
    }
}
