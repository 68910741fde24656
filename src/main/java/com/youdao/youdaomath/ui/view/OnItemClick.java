/*
 * Callback that reports a click by the position of the clicked item.
 */
package com.youdao.youdaomath.ui.view;

public interface OnItemClick {

    void onClick(int position);
}
