package com.youdao.youdaomath.ui.view.adapter.listener;

/**
 * Item Move or Remove listener
 */

public interface ItemTouchMoveListener {

    boolean onItemMove(int fromPosition, int toPosition);

    boolean onItemRemove(int position);

}
