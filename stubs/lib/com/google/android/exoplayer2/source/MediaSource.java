package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's MediaSource (not served): the media a SimpleExoPlayer is prepared with. */
public interface MediaSource {
}
