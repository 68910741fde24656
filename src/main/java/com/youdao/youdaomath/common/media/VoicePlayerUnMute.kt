package com.youdao.youdaomath.common.media

/**
 * A voice player that speaks whatever the sound setting says: the home guide and the contest's
 * round announcements must be heard.
 */
class VoicePlayerUnMute : VoicePlayer() {

    private object SingletonHolder {
        val instance = VoicePlayerUnMute()
    }

    override fun play(resource: Int) = play(resource, 1f)

    /**
     * Plays at the given volume (0 to 1); the plain play goes back to full volume.
     */
    fun play(resource: Int, volume: Float) {
        setVolume(volume, volume)
        SoundPlayer.initAndStart(this, resource)
    }

    companion object {
        @JvmStatic
        fun getInstance(): VoicePlayerUnMute {
            return SingletonHolder.instance
        }
    }
}
