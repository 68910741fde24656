package com.youdao.youdaomath.ui.view.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * One item type of MultiTypeAdapter: its layout and how an item of type T is bound to it.
 */
public abstract class MultiItemView<T> {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T item, int position);
}
