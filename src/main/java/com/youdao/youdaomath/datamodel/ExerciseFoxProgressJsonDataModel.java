/*
 * Holds one progress float parsed from a response; nothing in the class writes it after parsing.
 */
package com.youdao.youdaomath.datamodel;

/**
 * 小狐狸的练习进度
 */
public class ExerciseFoxProgressJsonDataModel extends BaseNetWorkJsonDataModel {
    private float progress;

    public float getProgress() {
        return progress;
    }
}
