/*
 * Keeps the set of clicked jigsaw ids under one key in a private preferences file of its own.
 * setClickedJigsaw reads the set, copies it, adds an id and writes it back synchronously.
 * clearClickedJigsaw drops the key, so the next getClickedJigsaw returns an empty set.
 */
package com.youdao.youdaomath.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.youdao.youdaomath.application.MyApplication;

import java.util.HashSet;
import java.util.Set;

public class SPJigsawUtils {
    private static final String JIGSAW_INFO = "jigsaw_info";

    private static final String IS_CLICKED = "is_clicked";

    private static final SharedPreferences mSp = MyApplication.getInstance().getApplicationContext().getSharedPreferences(JIGSAW_INFO, Context.MODE_PRIVATE);

    /**
     * 设置点击过的JigsawId
     * @param jigsawId
     */
    public static boolean setClickedJigsaw(String jigsawId) {
        // Adding an id that is already present leaves the set unchanged but still commits; the
        // result is commit's success flag.
        Set<String> clickedJigsaw = mSp.getStringSet(IS_CLICKED, new HashSet<>());
        if (clickedJigsaw == null) {
            clickedJigsaw = new HashSet<>();
        }
        // 不能直接修改SharedPreferences返回的集合,否则修改不会被写入磁盘
        clickedJigsaw = new HashSet<>(clickedJigsaw);
        clickedJigsaw.add(jigsawId);
        return mSp.edit().putStringSet(IS_CLICKED, clickedJigsaw).commit();
    }

    /**
     * 获取点击过的JigsawId
     *
     * @return
     */
    public static Set<String> getClickedJigsaw() {
        // The returned set belongs to SharedPreferences, so treat it as read-only and add ids only
        // through setClickedJigsaw.
        return mSp.getStringSet(IS_CLICKED, new HashSet<>());
    }

    /**
     * 清空点击过的JigsawId
     * @return
     */
    public static boolean clearClickedJigsaw() {
        return mSp.edit().remove(IS_CLICKED).commit();
    }

}
