package com.youdao.youdaomath.common.media

import android.content.res.Resources
import android.media.MediaPlayer

import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss

import java.io.IOException

/**
 * One shared player for short sound effects (clicks and the like). Each play cuts off the sound
 * before it. Silent while the sound setting is off.
 */
class SoundPlayer : MediaPlayer(), MediaPlayer.OnPreparedListener {

    private object SingletonHolder {
        val instance = SoundPlayer()
    }

    init {
        setOnPreparedListener(this)
    }

    fun play(resource: Int) {
        if (SpUserInfoUtils.getSettingSound()) {
            initAndStart(this, resource)
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }

    fun exitPlayer() {
        if (isPlaying) {
            stop()
        }
        reset()
    }

    companion object {
        @JvmStatic
        fun getInstance(): SoundPlayer {
            return SingletonHolder.instance
        }

        /**
         * Prepares a raw resource on the player; playback starts in its onPrepared.
         */
        internal fun initAndStart(player: MediaPlayer, resource: Int) {
            player.reset()
            try {
                val file = Constss.application!!.resources.openRawResourceFd(resource)
                player.setDataSource(file.fileDescriptor, file.startOffset, file.length)
                file.close()
                player.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
