/*
 * Shows a full-screen white loading dialog that loops a caller-chosen Lottie animation. The path
 * is given to the constructor, and initView checks it and plays it when onCreate runs. A bad or
 * missing path makes onCreate throw instead of showing an empty dialog.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.base.BaseDialog;

/**
 * 练习loading弹窗
 */
public class LoadingExerciseDialog extends BaseDialog {

    /**
     * Asset path of the animation JSON. Only the (Context, String) constructor sets it. After the
     * themed constructor it stays null, so onCreate throws.
     */
    private String mLottieAnimFilePath;

    public LoadingExerciseDialog(@NonNull Context context, String lottieAnimFilePath) {
        super(context);
        mLottieAnimFilePath = lottieAnimFilePath;
    }

    public LoadingExerciseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        initView();
    }

    private void initView() {
        // The path is rejected when it is null or empty, or when it lacks the substring
        // lottieAnim/. For example, "lottieAnim/x.json" passes and "x.json" throws. The check uses
        // contains, not startsWith, so "a/lottieAnim/x.json" also passes.
        if(TextUtils.isEmpty(mLottieAnimFilePath) || !mLottieAnimFilePath.contains("lottieAnim/")) {
            throw new IllegalStateException("Please check that the path of lottieAnim is correct::" + mLottieAnimFilePath);
        }
        LottieAnimationView loadingView = findViewById(R.id.lottieView);
        // The image folder is fixed to lottieAnim/ whatever animation path was given.
        loadingView.setImageAssetsFolder("lottieAnim/");
        loadingView.setAnimation(mLottieAnimFilePath);
        loadingView.setRepeatCount(LottieDrawable.INFINITE);
        loadingView.playAnimation();
    }
}
