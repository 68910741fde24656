/*
 * A WebView that follows the same AutoSize scaling as the activities, 640 dp or 360 dp. It
 * implements LifecycleObserver but defines no lifecycle callbacks itself.
 */
package com.youdao.youdaomath.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleObserver;

import com.youdao.youdaomath.utils.UiUtils;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseWebView extends WebView implements LifecycleObserver, CustomAdapt {

    /**
     * Only the XML-inflation constructor exists, so instances come from layouts.
     */
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isBaseOnWidth() {
        return UiUtils.isScaleBaseOnScreenWidth();
    }

    @Override
    public float getSizeInDp() {
        return UiUtils.isScaleBaseOnScreenWidth()?640:360;
    }
}
