/*
 * Plays one voice clip at a time from raw resources through a shared MediaPlayer subclass, gated
 * by the sound setting. play resets the player, loads the clip and prepares it asynchronously.
 * onPrepared then starts the clip and sets mPrepared. recoveryVoice resumes only a prepared clip,
 * so it does nothing while preparation is pending.
 */
package com.youdao.youdaomath.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.io.IOException;

public class VoicePlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener{

    /**
     * True from onPrepared until the next load, or until exitPlayer stops a playing clip. It keeps
     * recoveryVoice from starting an idle or preparing player.
     */
    private boolean mPrepared;

    public VoicePlayer (){
        setOnPreparedListener(this);
        setOnCompletionListener(this);
    }

    private static class SingletonHolder {
        private static VoicePlayer instance = new VoicePlayer();
    }

    public static VoicePlayer getInstance() {
        return SingletonHolder.instance;
    }

    public void play(int resource) {
        if (SpUserInfoUtils.getSettingSound()) {
            initAndStart(resource);
        }
    }

    private void initAndStart(int resource) {
        // Cleared before reset so that recoveryVoice cannot start the player while the new clip is
        // idle or preparing.
        mPrepared = false;
        reset();
        // Resources.NotFoundException for a bad id is thrown here, outside the try, and reaches
        // the caller of play.
        AssetFileDescriptor mFd = MyApplication.getInstance().getResources().openRawResourceFd(resource);
        try {
            setDataSource(mFd.getFileDescriptor(), mFd.getStartOffset(), mFd.getLength());
            mFd.close();
            prepareAsync();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mPrepared = true;
        if (!isPlaying()) {
            mediaPlayer.start();
            mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    public void recoveryVoice() {
        // Resumes regardless of the sound setting, which only play checks.
        if (mPrepared && !isPlaying()) {
            this.start();
        }
    }

    public void pauseVoice() {
        if (getInstance() != null && isPlaying()) {
            pause();
        }
    }

    public void exitPlayer() {
        // Only a playing clip is stopped. A paused clip keeps mPrepared true and can still be
        // resumed.
        if (getInstance() != null &&isPlaying()) {
            stop();
            mPrepared = false;
            reset();
        }
    }
}
