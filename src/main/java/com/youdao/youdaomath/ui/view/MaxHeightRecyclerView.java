/*
 * Caps a RecyclerView's measured height at the maxHeight attribute in pixels, so the list wraps
 * short content and scrolls once taller. The cap works by rewriting the height spec before the
 * normal measure runs.
 */
package com.youdao.youdaomath.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.ui.R;

/**
 * A RecyclerView that grows with its content up to maxHeight, then scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    // 0 means no limit.
    private int mMaxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A parent's tighter limit still applies.
        if (mMaxHeight > 0 && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightSpec) > mMaxHeight)) {
            // Example with maxHeight 300px: a parent spec of EXACTLY 500 becomes AT_MOST 300, so a
            // 120px list measures 120 and a 900px list measures 300. A spec of EXACTLY 200 is left
            // untouched.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
