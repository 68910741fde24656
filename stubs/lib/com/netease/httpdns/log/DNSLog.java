/*
 * Stand-in for NetEase's HttpDNS SDK, which the registry does not serve: its log switch.
 */
package com.netease.httpdns.log;

public class DNSLog {
    public static boolean DEBUG = false;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }
}
