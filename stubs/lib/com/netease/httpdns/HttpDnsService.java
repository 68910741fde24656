/*
 * Stand-in for NetEase's HttpDNS SDK, which the registry does not serve. No HTTPDNS server can be
 * had here, so the hot hosts it was given are resolved by the system resolver.
 */
package com.netease.httpdns;

import android.content.Context;

import com.netease.httpdns.configuration.DnsOptions;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HttpDnsService {
    private static final HttpDnsService sInstance = new HttpDnsService();
    private DnsOptions mOptions;

    public static HttpDnsService getInstance() {
        return sInstance;
    }

    public void init(Context context, DnsOptions options) {
        mOptions = options;
    }

    public List<InetAddress> getAddressesByHost(String host) {
        if (mOptions == null || !mOptions.getHotNameList().contains(host)) {
            return Collections.emptyList();
        }
        try {
            return Arrays.asList(InetAddress.getAllByName(host));
        } catch (UnknownHostException e) {
            return Collections.emptyList();
        }
    }
}
