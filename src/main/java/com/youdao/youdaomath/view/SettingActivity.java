/*
 * Settings page that reflects four stored switches (exercise voice, background music, sound
 * effects, help) and writes each change back to the preferences, reports it to analytics, and for
 * background music pauses or resumes playback at once. The version row also works as a hidden tap
 * target: five taps within two seconds show the distribution channel read by Walle and a build
 * number in a toast. initView binds the layout and click listener, then sets the switch states and
 * the version text.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.meituan.android.walle.WalleChannelReader;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.OldActivitySettingBinding;
import com.youdao.youdaomath.listener.SettingActivityOnClickListener;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;

import java.util.HashMap;

/**
 * 设置页
 */

public class SettingActivity extends BaseActivity {

    private OldActivitySettingBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.old_activity_setting);
        // Clicks on the other items go to a shared listener class; only the version row is handled
        // here.
        mBinding.setOnClickListener(new SettingActivityOnClickListener());
        mBinding.rlSettingVersion.setOnClickListener(new View.OnClickListener() {
            static final int COUNTS = 5;//点击次数
            static final long DURATION = 2 * 1000;//规定有效时间
            long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                // mHits holds the times of the last five taps: every tap shifts them one slot
                // left, dropping the oldest, and puts the newest at the end.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length -1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Fires when the oldest of the five taps is within 2000 ms of now; for taps at 0,
                // 300, 600, 900 and 1200 ms, mHits[0] is 0, which is at least 1200 − 2000, so the
                // toast shows, and each further quick tap shows it again.
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)){
                    String vendor = WalleChannelReader.getChannel(getApplicationContext());
                    String strToast = "vendor::" + vendor + "\n" + "version::21";
                    CommonToast.showShortToast(strToast);
                }
            }
        });
        initSwitchBtn();
        initVersionName();
    }

    private void initSwitchBtn() {
        // The checked states are set before the listeners are attached, so loading saved values
        // does not write them back or send reports.
        mBinding.switchSettingTrainingVoice.setChecked(SpUserInfoUtils.getSettingJsExerciseVoice());
        mBinding.switchSettingBgm.setChecked(SpUserInfoUtils.getSettingBgm());
        mBinding.switchSettingSound.setChecked(SpUserInfoUtils.getSettingSound());
        mBinding.switchSettingHelp.setChecked(SpUserInfoUtils.getSettingHelp());
        mBinding.switchSettingHelp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUserInfoUtils.setSettingHelp(isChecked);
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", SpUserInfoUtils.getUserId());
            params.put("switchState", isChecked ? "1" : "0");
            ReportHelper.YDReport("Help_Switch",params);
        });
        mBinding.switchSettingTrainingVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUserInfoUtils.setSettingJsExerciseVoice(isChecked);
            // This switch, like background music and sound effects, is reported twice, once
            // through report and once through YDReport with a map; the help switch uses only
            // YDReport.
            ReportHelper.report("Question_Sound",SpUserInfoUtils.getUserId(), isChecked ? "1" : "0");
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", SpUserInfoUtils.getUserId());
            params.put("switchState", isChecked ? "1" : "0");
            ReportHelper.YDReport("Question_Sound",params);
        });
        mBinding.switchSettingBgm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUserInfoUtils.setSettingBgm(isChecked);
            // Turning music on resumes it and turning it off pauses it straight away, in addition
            // to saving the preference.
            if (isChecked){
                BGMPlayer.getInstance().recoveryBGM();
            }else {
                BGMPlayer.getInstance().pauseBGM();
            }
            ReportHelper.report("BackgroundMusic",SpUserInfoUtils.getUserId(), isChecked ? "1" : "0");
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", SpUserInfoUtils.getUserId());
            params.put("switchState", isChecked ? "1" : "0");
            ReportHelper.YDReport("BackgroundMusic",params);
        });
        mBinding.switchSettingSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUserInfoUtils.setSettingSound(isChecked);
            ReportHelper.report("Sound_Effects",SpUserInfoUtils.getUserId(), isChecked ? "1" : "0");
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", SpUserInfoUtils.getUserId());
            params.put("switchState", isChecked ? "1" : "0");
            ReportHelper.YDReport("Sound_Effects",params);
        });
    }

    private void initVersionName() {
        // The displayed version is a fixed literal and is not read from the package info.
        mBinding.tvVersionName.setText("2.6.0");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent after the activity is reused.
        setIntent(intent);
        updateSetting(intent);
    }

    private void updateSetting(Intent intent) {

    }

}
