package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's BandwidthMeter (not served): only a type; nothing measures bandwidth. */
public interface BandwidthMeter {
}
