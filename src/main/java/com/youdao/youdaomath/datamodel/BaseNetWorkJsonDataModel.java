/*
 * Shared base for network response models; adds nothing to BaseLiveData.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.BaseLiveData;

public class BaseNetWorkJsonDataModel extends BaseLiveData {
}
