/*
 * Supplies the ItemTouchHelper rules for a RecyclerView: items may be dragged in any direction and
 * swiped left or right. Each accepted move or completed swipe is passed by adapter position to the
 * ItemTouchMoveListener given to the constructor. While swiping, an item fades and shrinks in step
 * with its horizontal offset. clearView restores its background, alpha and scale once the gesture
 * ends. Long press never starts a drag, so drags begin only when ItemTouchHelper.startDrag is
 * called.
 */
package com.youdao.youdaomath.ui.view.adapter.listener;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拉动和滑动删除
 */

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private ItemTouchMoveListener moveListener;

    public ItemDragAndSwipeCallback(ItemTouchMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * 设置Drag的方向
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 上下左右所有方向都可以
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Only horizontal swipes are enabled; vertical motion never counts as a swipe.
        final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Drag的时候记得通知RecyclerView进行位置的交换
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // 不同Type之间禁止移动
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // A true result tells ItemTouchHelper that the item now sits at the target position, so
        // the listener is expected to have moved it in the adapter itself.
        return moveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    /**
     * 当Item被彻底删除时回调
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        moveListener.onItemRemove(viewHolder.getAdapterPosition());
    }

    /**
     * 当拖动选择发生改变时
     * ACTION_STATE_DRAG          拖拽
     * ACTION_STATE_IDLE          静止
     * ACTION_STATE_SWIPE         滑动删除
     */
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Called by the ItemTouchHelper when user is done moving a view in the RecyclerView.
     * 当释放时
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 回复已经拖拽或滑动变化的ViewItem状态
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        // The reset is needed because onChildDraw changed alpha and scale during a swipe; a
        // recycled view would otherwise keep the faded, shrunken look.
        viewHolder.itemView.setAlpha(1);
        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * 拖拽的时候调用
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // This is the fraction of the width still uncovered: a width of 400 and a dX of -100
            // give 1 - 100/400 = 0.75, and a swipe across the full width reaches 0.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setScaleX(alpha);
            viewHolder.itemView.setScaleY(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Returns whether ItemTouchHelper should start a drag and drop operation if an item is long pressed.
     * 不支持长按拖拽
     * @return false
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
