package com.youdao.commoninfo.info;

import com.youdao.commoninfo.info.base.YDBaseAccountInfo;

/**
 * Holds the account source that the app registers at start; null until then.
 */
public class YDAccountInfoManager {

    private static volatile YDBaseAccountInfo sAccountInfo;

    public static void setYdAccountInfo(YDBaseAccountInfo accountInfo) {
        sAccountInfo = accountInfo;
    }

    public static YDBaseAccountInfo getInstance() {
        return sAccountInfo;
    }
}
