/*
 * Displays a fixed layout whose only behavior is its back button, which plays the back-click sound
 * and then closes the activity.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayCourseToBeContinuedBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseActivity;

public class PayCourseToBeContinueActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The binding is kept as a local because nothing after setup needs it.
        ActivityPayCourseToBeContinuedBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_course_to_be_continued);
        mBinding.tvBtnBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //播放音效
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
            }
        });
    }
}
