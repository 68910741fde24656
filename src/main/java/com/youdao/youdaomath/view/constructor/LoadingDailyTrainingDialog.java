/*
 * Full-screen loading dialog that plays a looping Lottie animation from the app's assets on an
 * opaque white background.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.base.BaseDialog;

public class LoadingDailyTrainingDialog extends BaseDialog {

    public LoadingDailyTrainingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDailyTrainingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_loading);
        // The opaque white background and the full-screen size hide whatever screen sits behind
        // the dialog while it is shown.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView(){
        LottieAnimationView lottieView = findViewById(R.id.lottieView);
        // Images referenced inside the animation JSON are looked up in this assets folder.
        lottieView.setImageAssetsFolder("lottieAnim/");
        lottieView.setAnimation("lottieAnim/loading_daily_training.json");
        // A repeat count of -1 is Lottie's infinite value, so the animation loops for as long as
        // the dialog is shown.
        lottieView.setRepeatCount(-1);
        lottieView.playAnimation();
    }
}
