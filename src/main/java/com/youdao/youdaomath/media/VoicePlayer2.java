/*
 * Follows the same flow as VoicePlayer but is a separate singleton whose constructor is private,
 * so getInstance is the only way to reach it. Because it is its own MediaPlayer, a clip here can
 * play alongside one in VoicePlayer, and each is paused, resumed and stopped on its own.
 */
package com.youdao.youdaomath.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.io.IOException;

public class VoicePlayer2 extends MediaPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener{

    /**
     * Set in onPrepared. It is cleared by each new load and by exitPlayer when it stops a playing
     * clip.
     */
    private boolean mPrepared;

    private VoicePlayer2 (){
        setOnPreparedListener(this);
        setOnCompletionListener(this);
    }

    private static class SingletonHolder {
        private static VoicePlayer2 instance = new VoicePlayer2();
    }

    public static VoicePlayer2 getInstance() {
        return SingletonHolder.instance;
    }

    public void play(int resource) {
        if (SpUserInfoUtils.getSettingSound()) {
            initAndStart(resource);
        }
    }

    private void initAndStart(int resource) {
        // Cleared first so that recoveryVoice does nothing until the new clip is prepared.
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
        // A paused clip is left loaded with mPrepared true, so recoveryVoice can still resume it
        // after this call.
        if (getInstance() != null &&isPlaying()) {
            stop();
            mPrepared = false;
            reset();
        }
    }
}
