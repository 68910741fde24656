/*
 * Plays short sound effects from raw resources through one shared MediaPlayer subclass, and each
 * play call replaces whatever was loaded before. play loads and prepares a sound asynchronously
 * only when the sound setting is on. onPrepared then starts it with the looping flag last passed
 * to setIsLooping. mHasSound records that a source is loaded, so recoverySound can resume after
 * pauseSound, and exitPlayer clears it.
 */
package com.youdao.youdaomath.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.io.IOException;

public class SoundPlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    /**
     * Read in onPrepared, so it must be set before play to apply to that sound.
     */
    private boolean mIsLooping;
    /**
     * True once a source has been set. It becomes false again only when exitPlayer stops a sound
     * that is playing.
     */
    private boolean mHasSound;

    public SoundPlayer() {
        setOnPreparedListener(this);
        setOnCompletionListener(this);
    }

    private static class SingletonHolder {
        private static SoundPlayer instance = new SoundPlayer();
    }

    public static SoundPlayer getInstance() {
        return SingletonHolder.instance;
    }

    public void play(int resource) {
        if (SpUserInfoUtils.getSettingSound()) {
            initAndStart(resource);
        }
    }

    private void initAndStart(int resource) {
        // Returns the player to idle so a new source can be set even mid-playback; the previous
        // sound is cut off.
        reset();
        // This runs outside the try, so Resources.NotFoundException for a bad id reaches the
        // caller of play.
        AssetFileDescriptor mFd = MyApplication.getInstance().getResources().openRawResourceFd(resource);
        try {
            setDataSource(mFd.getFileDescriptor(), mFd.getStartOffset(), mFd.getLength());
            mHasSound = true;
            mFd.close();
            prepareAsync();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(mIsLooping);
        // The sound starts only if nothing is playing, at full volume on both channels.
        if (!isPlaying()) {
            mediaPlayer.start();
            mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    public void recoverySound() {
        // Only a player that has been given a sound can start: start() before play() is an
        // illegal state.
        if (mHasSound && !isPlaying() && SpUserInfoUtils.getSettingSound()) {
            this.start();
        }
    }

    public void pauseSound() {
        // The sound is paused only while playing, which keeps the position for recoverySound.
        if (isPlaying()) {
            pause();
        }
    }

    public void exitPlayer() {
        // Only a playing sound is stopped and reset. A paused sound stays loaded with mHasSound
        // still true, so recoverySound can still resume it.
        if (getInstance() != null && isPlaying()) {
            stop();
            reset();
            mHasSound = false;
        }
    }

    /**
     * Takes effect only for sounds prepared after this call.
     */
    public void setIsLooping(boolean mIsLooping) {
        this.mIsLooping = mIsLooping;
    }
}
