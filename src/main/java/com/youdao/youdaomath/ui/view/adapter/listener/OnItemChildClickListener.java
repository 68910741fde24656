/*
 * Callbacks for taps and long presses on a child view inside an item, given the holder and
 * position.
 */
package com.youdao.youdaomath.ui.view.adapter.listener;

import android.view.View;

import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder;

public interface OnItemChildClickListener {

    void onItemChildClick(ViewHolder vh, View view, int position);

    boolean onItemChildLongClick(ViewHolder vh, View view, int position);

}
