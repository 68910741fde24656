/*
 * Base for the app's dialog fragments. It applies the MyBaseBottomDialog style and creates a
 * weak-referencing handler, gives the window a translucent black background, and shows the dialog
 * full-screen and immersive. It reports the page start and end to the analytics tracker under the
 * subclass's class name, and runs GCManager.gc on dismiss in low-memory mode. It uses the same 640
 * dp or 360 dp AutoSize scaling as the activities.
 */
package com.youdao.youdaomath.view.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.umeng.analytics.MobclickAgent;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.manager.GCManager;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.UiUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseDialogFragment extends AppCompatDialogFragment implements CustomAdapt{
    private static final String TAG = "BaseDialogFragment";

    /**
     * ARGB string: alpha cc (204 of 255, about 80% opaque) over black.
     */
    protected static final String BACKGROUND_COLOR = "#cc000000";

    /**
     * Static and holding only a WeakReference, so posted work does not keep the fragment
     * reachable.
     */
    public static class MyHandler extends Handler {
        WeakReference<BaseDialogFragment> fragmentWeakReference;

        MyHandler(BaseDialogFragment baseDialogFragment) {
            fragmentWeakReference = new WeakReference<>(baseDialogFragment);
        }
    }
    protected MyHandler mHandler;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyBaseBottomDialog);
        mHandler = new MyHandler(this);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the dialog has no window at this point.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.parseColor(BACKGROUND_COLOR)));
        // The window stays non-focusable until onStart has applied the immersive flags.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        fullScreenImmersive(Objects.requireNonNull(getDialog().getWindow()).getDecorView());
        // Cleared only after the immersive flags are set, so the window takes focus with the bars
        // already hidden. Clearing it restores key input such as the back key.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        view.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the runtime class name, so each subclass is reported as a separate page.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismiss, not on destroy, so memory is reclaimed as soon as the dialog
        // closes.
        if (SpUserInfoUtils.isLowMemoryMode()) {
            GCManager.gc();
        }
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
