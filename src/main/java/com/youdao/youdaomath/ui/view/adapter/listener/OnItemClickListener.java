package com.youdao.youdaomath.ui.view.adapter.listener;

import android.view.View;

import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder;

/**
 * only one click listener at recycler view
 * @param <T>
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view, ViewHolder vh, T data, int position);

    boolean onItemLongClick(View view, ViewHolder vh, T data, int position);

}
