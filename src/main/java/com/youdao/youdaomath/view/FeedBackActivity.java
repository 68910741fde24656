/*
 * Lets the user type feedback and hands the text to another app chosen from the system share
 * chooser. The back button plays a sound and closes the screen. Submit plays a sound, trims the
 * text and only continues when something is left.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityFeedBackBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseActivity;

/**
 * 意见反馈: the user writes a message and hands it to an app of their choice (mail, chat) to send.
 */
public class FeedBackActivity extends BaseActivity {

    private ActivityFeedBackBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        mBinding.ivBtnBack.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_btn_back);
            finish();
        });
        mBinding.tvBtnSubmit.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            // Because of the trim, input made only of spaces or line breaks counts as empty, and
            // then submit does nothing beyond the click sound.
            String content = mBinding.etFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            // The chooser lists every app that accepts plain text, with the feedback title string
            // as its heading; the text is passed as EXTRA_TEXT and not sent by this screen.
            startActivity(Intent.createChooser(intent, getString(R.string.text_title_feed_back)));
        });
    }
}
