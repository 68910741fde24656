/*
 * Shows a full-screen loading dialog over a fixed opaque window color. onCreate sets the shared
 * loading layout, colors the window and stretches it to fill the screen, then initView chooses
 * what to show. In low-memory mode a static drawable is shown; otherwise a Lottie animation loops.
 * The content view must be set before initView, because initView looks up views inside that
 * layout.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseDialog;

public class LoadingDialogDark extends BaseDialog {

    public LoadingDialogDark(@NonNull Context context) {
        super(context);
    }

    public LoadingDialogDark(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0877BF")));
        // MATCH_PARENT in both dimensions makes the dialog cover the whole screen rather than
        // wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        initView();
    }

    private void initView() {
        // In low-memory mode no animation file is loaded. The Lottie view is made INVISIBLE rather
        // than GONE, so it keeps its place in the layout, and the static image is shown in its
        // place.
        if(SpUserInfoUtils.isLowMemoryMode()) {
            LottieAnimationView loadingView = findViewById(R.id.lottieView);
            loadingView.setVisibility(View.INVISIBLE);
            ImageView loadingIV = findViewById(R.id.iv_loading);
            loadingIV.setVisibility(View.VISIBLE);
            loadingIV.setBackgroundResource(R.drawable.bg_loading_dark);
        } else {
            LottieAnimationView loadingView = findViewById(R.id.lottieView);
            loadingView.setVisibility(View.VISIBLE);
            // Images referenced by the animation JSON are resolved from the lottieAnim/ assets
            // folder. An INFINITE repeat count keeps the animation looping for as long as it is
            // shown.
            loadingView.setImageAssetsFolder("lottieAnim/");
            loadingView.setAnimation("lottieAnim/loading_dark.json");
            loadingView.setRepeatCount(LottieDrawable.INFINITE);
            loadingView.playAnimation();
        }
    }
}
