/*
 * Shows the same full-screen loading dialog as the dark variant, differing only in the window
 * color, the static drawable and the animation file. onCreate sets the shared loading layout,
 * colors and stretches the window, then initView shows either a static drawable (low-memory mode)
 * or a looping Lottie animation. initView depends on setContentView having run first, since it
 * looks up views inside that layout.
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

public class LoadingDialogLight extends BaseDialog {

    private static final String TAG = LoadingDialogLight.class.getSimpleName();

    public LoadingDialogLight(@NonNull Context context) {
        super(context);
    }

    public LoadingDialogLight(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFF7DF")));
        // Filling the screen in both dimensions makes this color the backdrop of the whole screen
        // while loading.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        initView();
    }

    private void initView() {
        // The low-memory branch loads no animation JSON at all. INVISIBLE keeps the Lottie view's
        // space, so the static image lays out the same way the animation would.
        if(SpUserInfoUtils.isLowMemoryMode()) {
            LottieAnimationView loadingView = findViewById(R.id.lottieView);
            loadingView.setVisibility(View.INVISIBLE);
            ImageView loadingIV = findViewById(R.id.iv_loading);
            loadingIV.setVisibility(View.VISIBLE);
            loadingIV.setBackgroundResource(R.drawable.bg_loading_light);
        } else {
            LottieAnimationView loadingView = findViewById(R.id.lottieView);
            loadingView.setVisibility(View.VISIBLE);
            // Image assets referenced by the JSON are looked up under lottieAnim/. With an
            // infinite repeat count the animation plays until the view stops it.
            loadingView.setImageAssetsFolder("lottieAnim/");
            loadingView.setAnimation("lottieAnim/loading_light.json");
            loadingView.setRepeatCount(LottieDrawable.INFINITE);
            loadingView.playAnimation();
        }
    }
}
