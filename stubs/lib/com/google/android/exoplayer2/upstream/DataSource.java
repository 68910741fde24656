package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DataSource (not served): android.media.MediaPlayer loads the media, so
 * a factory only says which user agent its requests send.
 */
public interface DataSource {

    interface Factory {
        String getUserAgent();
    }
}
