package com.youdao.youdaomath.common.media

import android.media.MediaPlayer

import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils

/**
 * A player for voice clips, separate from SoundPlayer so a voice does not cut off a sound effect.
 * The shared instance serves most screens; a screen may make its own to overlap two voices. Silent
 * while the sound setting is off. Callers may set a completion listener to chain clips.
 */
open class VoicePlayer : MediaPlayer(), MediaPlayer.OnPreparedListener {

    private object SingletonHolder {
        val instance = VoicePlayer()
    }

    init {
        setOnPreparedListener(this)
    }

    open fun play(resource: Int) {
        if (SpUserInfoUtils.getSettingSound()) {
            SoundPlayer.initAndStart(this, resource)
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }

    fun recoveryVoice() {
        if (!isPlaying) {
            start()
        }
    }

    fun pauseVoice() {
        if (isPlaying) {
            pause()
        }
    }

    fun exitPlayer() {
        if (isPlaying) {
            stop()
        }
        reset()
    }

    companion object {
        @JvmStatic
        fun getInstance(): VoicePlayer {
            return SingletonHolder.instance
        }
    }
}
