/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which the registry does not serve: the ids
 * that the device's id service hands back.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
