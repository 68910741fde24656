package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DefaultBandwidthMeter (not served): handed to the adaptive track
 * selection, which the stand-in player does not use.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter {
}
