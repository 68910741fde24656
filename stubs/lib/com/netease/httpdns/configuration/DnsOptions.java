/*
 * Stand-in for NetEase's HttpDNS SDK, which the registry does not serve: its options.
 */
package com.netease.httpdns.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the hot host list; the timeout and IPv6 settings are accepted and dropped.
 */
public class DnsOptions {
    private final List<String> mHotNameList;

    private DnsOptions(List<String> hotNameList) {
        mHotNameList = hotNameList;
    }

    public List<String> getHotNameList() {
        return mHotNameList;
    }

    public static class Builder {
        private final List<String> mHotNameList = new ArrayList<>();

        public Builder setHotNameList(List<String> hotNameList) {
            mHotNameList.clear();
            mHotNameList.addAll(hotNameList);
            return this;
        }

        public Builder setHttpTimeOut(int timeOut) {
            return this;
        }

        public Builder setOpenIpv6Request(boolean open) {
            return this;
        }

        public DnsOptions build() {
            return new DnsOptions(mHotNameList);
        }
    }
}
