package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer's TrackSelection (not served): only its Factory type is used. */
public interface TrackSelection {

    /** Makes track selections; in the stand-in, MediaPlayer picks the tracks itself. */
    interface Factory {
    }
}
