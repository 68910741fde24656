/*
 * Serves as OkHttp's Dns, with one shared instance handed out through getInstance.
 */
package com.youdao.youdaomath.common.network

import com.netease.httpdns.HttpDnsService

import okhttp3.Dns

import java.net.InetAddress

/**
 * Resolves the hot hosts (NetWorkConfig.hotDomainList) through HttpDNS, the others through the
 * system.
 */
class OKHttpDns private constructor() : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        if (NetWorkConfig.getInstance().hotDomainList.contains(hostname)) {
            val addresses = HttpDnsService.getInstance().getAddressesByHost(hostname)
            // An empty HttpDNS answer falls through to the system resolver, so a hot host still
            // resolves when HttpDNS has no address for it.
            if (addresses.isNotEmpty()) {
                return addresses
            }
        }
        return Dns.SYSTEM.lookup(hostname)
    }

    companion object {
        private val sInstance = OKHttpDns()

        @JvmStatic
        fun getInstance(): OKHttpDns = sInstance
    }
}
