package com.youdao.commoninfo.interfaces;

/**
 * The product values that Env puts into the common request info. A null value is left out.
 */
public interface InitConfig {
    String getProductName();

    String getPdt();

    String getClient();

    /** The channel of this install. */
    String getMkt();

    /** The channel of the first install. */
    String getVendor();
}
