package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's PlaybackParameters (not served): only the type of a listener callback;
 * the stand-in player plays at normal speed and never changes them.
 */
public final class PlaybackParameters {
}
