/*
 * A plain View that takes on the status bar's height, so it can sit in a layout and reserve that
 * strip; both setters read the height from StatusbarUtils and write it into the view's layout
 * params.
 */
package com.youdao.keuirepos.status;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youdao.keuirepos.util.StatusbarUtils;

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置沉浸式状态栏View的高度
     */
    public void setStatusBar(Activity activity) {
        // A null or finishing activity leaves the height unchanged. Otherwise the view must
        // already have layout params, as it does once inflated inside a parent, or the next lines
        // fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = StatusbarUtils.getStatusBarHeight(activity);
        setLayoutParams(layoutParams);
    }

    /**
     * 高度动态设置为statusBar的高度
     */
    public void setStatusBarByVerM(Activity activity) {
        // Same guard and same height source as setStatusBar, so both methods give the same result.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = StatusbarUtils.getStatusBarHeight(activity);
        setLayoutParams(layoutParams);
    }

}
