/*
 * Plays one background track at a time through a single shared MediaPlayer subclass that listens
 * to its own prepare and completion events. setBGM loads a raw resource and prepares it
 * asynchronously, and onPrepared then seeks, applies looping and starts playback only when the
 * background-music setting is on. Asking again for the track already loaded resumes it through
 * recoveryBGM instead of reloading it. pauseBGM and recoveryBGM pause and resume playback around
 * that. exitBGMPlayer clears the current id, so the next setBGM reloads even the same track.
 */
package com.youdao.youdaomath.media;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.SparseIntArray;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.io.IOException;

public class BGMPlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    private static final String TAG = "BGMPlayer";

    /**
     * Raw resource id of the loaded track, where 0 means none; setBGM compares against it to
     * choose between resuming and reloading.
     */
    private int mCurrentResourceId;
    /**
     * Start position in milliseconds handed to seekTo on each preparation; exitBGMPlayer resets it
     * to 0.
     */
    private int mCurrentProgress;
    private boolean mIsLooping;
    /**
     * True from prepareAsync until onPrepared. Calling start() during preparation is an illegal
     * state, so recoveryBGM skips starting while this is true.
     */
    private boolean mIsPreparing;
    private SparseIntArray mBGMMap = new SparseIntArray();

    public BGMPlayer() {
        setOnPreparedListener(this);
        setOnCompletionListener(this);
    }

    private static class SingletonHolder {
        private static BGMPlayer instance = new BGMPlayer();
    }

    public static BGMPlayer getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * A repeat of the loaded id only resumes and keeps the playback position. For example,
     * setBGM(a, true) followed later by setBGM(a, false) leaves looping on, because the second
     * call never reaches the line that stores loop.
     */
    public void setBGM(int resourceId, boolean loop) {
        if (mCurrentResourceId == resourceId) {
            recoveryBGM();
            return;
        }
        mCurrentResourceId = resourceId;
        mIsLooping = loop;
        initAndStart();
    }

    private void initAndStart() {
        // reset returns the player to idle from any state, which setDataSource requires before a
        // new source can be set.
        reset();
        try {
            AssetFileDescriptor mFd = MyApplication.getInstance().getResources().openRawResourceFd(mCurrentResourceId);
            setDataSource(mFd.getFileDescriptor(), mFd.getStartOffset(), mFd.getLength());
            // MediaPlayer keeps its own reference once setDataSource returns, so the descriptor is
            // closed straight away.
            mFd.close();
            mIsPreparing = true;
            prepareAsync();
        } catch (IOException | Resources.NotFoundException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mIsPreparing = false;
        // The seek comes before start so playback begins at mCurrentProgress. Looping is set here
        // because reset cleared it.
        mediaPlayer.seekTo(mCurrentProgress);
        mediaPlayer.setLooping(mIsLooping);
        // Playback starts only if it is not already playing and the background-music setting is
        // on. Otherwise the track stays prepared, and recoveryBGM can start it later.
        if (getInstance() != null && !isPlaying() ) {
            if (SpUserInfoUtils.getSettingBgm()) {
                mediaPlayer.start();
                mediaPlayer.setVolume(1.0f, 1.0f);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    public void recoveryBGM() {
        // Only a player that has a track can start: start() before any setBGM is an illegal state.
        if (mCurrentResourceId != 0 && getInstance() != null && !mIsPreparing && !isPlaying() ) {
            if (SpUserInfoUtils.getSettingBgm()) {
                this.start();
            }
        }
    }

    /**
     * The player is paused only while it is playing, since pause in the prepared or stopped state
     * is illegal. The position is kept for recoveryBGM.
     */
    public void pauseBGM() {
        if (getInstance() != null && isPlaying()) {
            pause();
        }
    }

    /**
     * 停止播放并释放背景音乐相关资源
     */
    public void exitBGMPlayer() {
        // Only a playing track is stopped and reset; a paused one keeps its source. Clearing the
        // id below still makes recoveryBGM do nothing and forces the next setBGM to reload.
        if (getInstance() != null && isPlaying()) {
            stop();
            reset();
        }
        mCurrentResourceId = 0;
        mCurrentProgress = 0;

        if (mBGMMap != null) {
            mBGMMap.clear();
            mBGMMap = null;
        }
    }

}
