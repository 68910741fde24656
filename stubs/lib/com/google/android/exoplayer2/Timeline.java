package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Timeline (not served): only the type of a listener callback; the
 * stand-in player plays one media item and reports no timeline.
 */
public abstract class Timeline {
}
