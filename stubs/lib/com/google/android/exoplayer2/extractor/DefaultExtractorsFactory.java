package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's DefaultExtractorsFactory (not served): the formats are those that
 * android.media.MediaPlayer reads.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
