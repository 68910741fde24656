/*
 * Pauses the background music, voice and sound effect players when the system reports that its
 * dialogs closed because the user pressed Home or opened recent apps. Other close reasons and
 * other actions leave playback running.
 */
package com.youdao.youdaomath.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.utils.LogHelper;

/**
 * 监听 Home 键与最近任务键（系统对话框关闭的广播），按下时暂停背景音乐、语音和音效
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String TAG = "HomeWatcherReceiver";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early for any other action the receiver is given.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        LogHelper.e(TAG, "reason::" + reason);
        // TextUtils.equals accepts null, so a missing reason matches neither value and nothing is
        // paused.
        if (TextUtils.equals(reason, SYSTEM_DIALOG_REASON_HOME_KEY)
                || TextUtils.equals(reason, SYSTEM_DIALOG_REASON_RECENT_APPS)) {
            BGMPlayer.getInstance().pauseBGM();
            VoicePlayer.getInstance().pauseVoice();
            SoundPlayer.getInstance().pauseSound();
        }
    }
}
