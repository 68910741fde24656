package com.youdao.youdaomath.ui.view.adapter.listener;

import android.view.View;

import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder;

/**
 * multi stage click listener for item in recycler view
 */

public interface OnItemMultiStageListener<T> {

    void onItemClick(ViewHolder vh, View view, T data, int position, int stage);

}
