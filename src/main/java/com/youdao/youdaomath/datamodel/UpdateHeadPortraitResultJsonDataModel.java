/*
 * Reports avatar update success as one boolean, which defaults to false.
 */
package com.youdao.youdaomath.datamodel;

/**
 * 更新头像的结果
 */
public class UpdateHeadPortraitResultJsonDataModel extends BaseNetWorkJsonDataModel {
    private boolean successful;

    public boolean isSuccessful() {
        return successful;
    }
}
