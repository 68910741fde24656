// Stand-in for AigeStudio's WheelPicker (cn.aigestudio.wheelpicker, not served): a vertical list
// of items drawn as a wheel; dragging moves the selection by whole items.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> mData = new ArrayList<>();
    private int mItemSpace;
    private int mSelected;
    private float mDownY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(Color.DKGRAY);
    }

    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        mSelected = Math.max(0, Math.min(mSelected, mData.size() - 1));
        invalidate();
    }

    public void setItemSpace(int space) {
        mItemSpace = space;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        mSelected = Math.max(0, Math.min(position, mData.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelected;
    }

    private float itemHeight() {
        return mPaint.getTextSize() + mItemSpace;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Each whole item height dragged moves the selection by one item at once, with no
                // scroll animation or fling, where the library's wheel scrolls smoothly and
                // flings.
                int steps = (int) ((mDownY - event.getY()) / itemHeight());
                if (steps != 0) {
                    setSelectedItemPosition(mSelected + steps);
                    mDownY -= steps * itemHeight();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mData.size(); i++) {
            float y = centerY + (i - mSelected) * itemHeight() + mPaint.getTextSize() / 3;
            if (y < 0 || y > getHeight() + mPaint.getTextSize()) {
                continue;
            }
            mPaint.setAlpha(i == mSelected ? 255 : 110);
            canvas.drawText(String.valueOf(mData.get(i)), getWidth() / 2f, y, mPaint);
        }
    }
}
