/*
 * Lays out every adapter item once in a fixed, non-scrolling grid of mRaw rows by mCol columns,
 * filling each column top to bottom before moving right, with each child drawn larger than its
 * cell so it overlaps its neighbours.
 */
package com.youdao.youdaomath.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class JigsawLayoutManager extends RecyclerView.LayoutManager {

    private final float IMAGE_RATIO = 0.32f;

    //行列
    private int mRaw, mCol;

    public JigsawLayoutManager(int raw, int col) {
        this.mRaw = raw;
        this.mCol = col;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(getWidth() / mCol, getHeight() / mRaw);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);

        if (getItemCount() == 0 || mRaw == 0 || mCol == 0) return;

        int width = getWidth();
        int height = getHeight();

        int itemWidth = width / mCol;
        int itemHeight = height / mRaw;

        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);

            // The column comes from division and the row from the remainder, so with mRaw 2, item
            // 4 lands in column 2, row 0.
            int x = i / mRaw;
            int y = i % mRaw;

            // Each side is pushed out by IMAGE_RATIO of a cell: with itemWidth 200, column 2 spans
            // 336 to 664, or 1.64 cells wide, and the casts below truncate.
            float l = x * itemWidth - itemWidth * IMAGE_RATIO;
            float t = y * itemHeight - itemHeight * IMAGE_RATIO;
            float r = x * itemWidth + itemWidth * (1 + IMAGE_RATIO);
            float b = y * itemHeight + itemHeight * (1 + IMAGE_RATIO);

            layoutDecorated(view, (int) l, (int) t, (int) r, (int) b);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
