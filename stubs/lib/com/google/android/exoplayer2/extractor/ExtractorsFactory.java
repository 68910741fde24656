package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's ExtractorsFactory (not served): only a type; the stand-in player leaves
 * reading the container to android.media.MediaPlayer.
 */
public interface ExtractorsFactory {
}
