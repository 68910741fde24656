/*
 * Abstract LinearLayout base for network-error views with a retry control. Subclasses supply that
 * control through getRefreshView, and setRefreshListener routes its clicks to an
 * OnRefreshListener.
 */
package com.youdao.youdaomath.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseNetWorkErrorView extends LinearLayout {

    public BaseNetWorkErrorView(Context context) {
        super(context);
    }

    public BaseNetWorkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNetWorkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing if the subclass returns null, so call it once the refresh view exists. With a
     * null listener, clicks are still handled but ignored.
     */
    public void setRefreshListener(OnRefreshListener listener) {
        if (getRefreshView() == null) {
            return;
        }
        getRefreshView().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    protected abstract View getRefreshView();

    public interface OnRefreshListener {
        void onRefresh();
    }
}
