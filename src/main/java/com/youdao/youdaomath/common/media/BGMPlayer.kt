/*
 * Plays one background-music raw resource at a time through a single shared MediaPlayer subclass
 * obtained from getInstance. setBGM either resumes the track already loaded or resets the player
 * and prepares the new one asynchronously. onPrepared then seeks, applies looping and starts at
 * low volume. mIsPreparing links the two paths, and the user's BGM setting gates every start.
 */
package com.youdao.youdaomath.common.media

import android.content.res.Resources
import android.media.MediaPlayer
import android.util.SparseIntArray

import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss

import java.io.IOException

class BGMPlayer : MediaPlayer(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    private object SingletonHolder{
        /**
         * Created on the first call to getInstance, because the holder object is initialized
         * lazily on first access.
         */
        val instance = BGMPlayer()
    }

    private var mCurrentResourceId = 0
    private var mCurrentProgress = 0
    private var mIsLooping = false
    private var mIsPreparing = false
    private var mBGMMap: SparseIntArray? = SparseIntArray()

    init {
        setOnPreparedListener(this)
        setOnCompletionListener(this)
    }

    fun setBGM(bgmResId: Int, isLooping: Boolean) {
        // A repeated id only resumes and ignores isLooping, so setBGM(r, true) followed by
        // setBGM(r, false) keeps looping.
        if (mCurrentResourceId == bgmResId) {
            recoveryBGM()
            return
        }
        mCurrentResourceId = bgmResId
        mIsLooping = isLooping
        initAndStart()
    }

    private fun initAndStart() {
        // reset returns the player to the idle state, the only state where setDataSource is
        // allowed.
        reset()
        try {
            val file =
                Constss.application!!.resources.openRawResourceFd(mCurrentResourceId)
            setDataSource(
                file.fileDescriptor, file.startOffset, file.length
            )
            file.close()
            // Set before prepareAsync so recoveryBGM skips start until onPrepared clears it. If an
            // exception is caught earlier, the flag stays false and nothing plays.
            mIsPreparing = true
            prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        mIsPreparing = false
        mp.seekTo(mCurrentProgress)
        mp.isLooping = mIsLooping
        if (getInstance() != null && !isPlaying && SpUserInfoUtils.getSettingBgm()
        ) {
            SpUserInfoUtils.getSettingBgm()
            mp.setVolume(0.15f, 0.15f)
            mp.start()
        }
    }

    override fun onCompletion(mp: MediaPlayer) {
    }

    fun recoveryBGM() {
        if (getInstance() != null && !mIsPreparing && !isPlaying && SpUserInfoUtils.getSettingBgm()) {
            start()
        }
    }

    fun pauseBGM() {
        if (getInstance() != null && isPlaying) {
            pause()
        }
    }

    fun exitBGMPlayer() {
        if (getInstance() != null && isPlaying) {
            stop()
            reset()
        }
        // Clearing the id makes the next setBGM reload the resource, even when it is the same one.
        mCurrentResourceId = 0
        mCurrentProgress = 0
        if (mBGMMap != null) {
            mBGMMap!!.clear()
            mBGMMap = null
        }
    }

    companion object {
        private const val TAG = "BGMPlayer"
        fun getInstance():BGMPlayer{
            return SingletonHolder.instance
        }
    }
}
