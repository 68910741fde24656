/*
 * Plain data holder, extending BaseNetWorkJsonDataModel, that wraps a single UserAddress under the
 * field name addr.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.UserAddress;

public class UserAddressJsonDataModel extends BaseNetWorkJsonDataModel {
    private UserAddress addr;

    public UserAddress getAddr() {
        return addr;
    }

    public void setAddr(UserAddress addr) {
        this.addr = addr;
    }
}
