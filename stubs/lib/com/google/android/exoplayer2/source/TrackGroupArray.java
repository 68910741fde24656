package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's TrackGroupArray (not served): only the type of a listener callback;
 * MediaPlayer picks the tracks and the stand-in player reports none.
 */
public final class TrackGroupArray {
}
