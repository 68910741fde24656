/*
 * Result of claiming free VIP: a boolean result and a UserInfo returned alongside it, both
 * readable only through getters.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.UserInfo;

/**
 * 领取免费 VIP 的结果
 */
public class SendVipResultJsonDataModel extends BaseNetWorkJsonDataModel {
    private boolean result;
    private UserInfo user;

    public boolean isResult() {
        return result;
    }

    public UserInfo getUser() {
        return user;
    }
}
