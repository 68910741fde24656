package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's ExoPlaybackException (not served): a failure of playback. */
public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
