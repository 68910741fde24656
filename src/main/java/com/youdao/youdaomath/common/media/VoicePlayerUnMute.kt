package com.youdao.youdaomath.common.media

/**
 * A voice player that speaks whatever the sound setting says: the home guide and the contest's
 * round announcements must be heard.
 */
class VoicePlayerUnMute : VoicePlayer() {

    private object SingletonHolder {
        val instance = VoicePlayerUnMute()
    }

    override fun play(resource: Int) {
        SoundPlayer.initAndStart(this, resource)
    }

    companion object {
        @JvmStatic
        fun getInstance(): VoicePlayerUnMute {
            return SingletonHolder.instance
        }
    }
}
