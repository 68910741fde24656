/*
 * Maps prepare, play-when-ready, seek, position and release onto a new android.media.MediaPlayer
 * for each prepare, whose prepared, completion, seek, info and error callbacks drive setState and
 * the listeners. Unlike ExoPlayer, which takes any MediaSource, prepare casts its source to
 * ExtractorMediaSource and so throws ClassCastException for any other kind.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2, not served): plays the
 * media source's Uri through android.media.MediaPlayer and reports to its listeners as ExoPlayer
 * does: STATE_BUFFERING while preparing or rebuffering, STATE_READY, STATE_ENDED at the end, and
 * onPlayerError followed by STATE_IDLE on a failure.
 */
public class SimpleExoPlayer implements Player {

    private final Context context;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    /** The position while no prepared MediaPlayer holds it: where playback starts once prepared. */
    private long position;
    private SurfaceHolder surfaceHolder;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) mediaPlayer.setDisplay(null);
        }
    };

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** resetPosition starts at 0, else at the current position; resetState has nothing to reset. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        long startPosition = resetPosition ? 0 : getCurrentPosition();
        releaseMediaPlayer();
        position = startPosition;
        ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        player.setOnSeekCompleteListener(mp -> {
            for (EventListener listener : listeners) listener.onSeekProcessed();
        });
        player.setOnInfoListener(this::onInfo);
        player.setOnErrorListener((mp, what, extra) -> {
            fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
            return true;
        });
        if (surfaceHolder != null && surfaceHolder.getSurface() != null
                && surfaceHolder.getSurface().isValid()) {
            player.setDisplay(surfaceHolder);
        }
        setState(STATE_BUFFERING);
        Map<String, String> headers =
                Collections.singletonMap("User-Agent", source.getDataSourceFactory().getUserAgent());
        try {
            player.setDataSource(context, source.getUri(), headers);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            fail(new ExoPlaybackException("Cannot load " + source.getUri(), e));
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        applyPlayWhenReady();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public void seekTo(long positionMs) {
        position = positionMs;
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
            // A seek out of STATE_ENDED goes straight to STATE_READY here, where ExoPlayer passes
            // through STATE_BUFFERING before it is ready again.
            if (playbackState == STATE_ENDED) {
                setState(STATE_READY);
                applyPlayWhenReady();
            }
        }
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : position;
    }

    public void release() {
        releaseMediaPlayer();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceHolder = null;
        }
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    /** Shows the video on the holder's surface (the PlayerView's). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) surfaceHolder.removeCallback(surfaceCallback);
        surfaceHolder = holder;
        holder.addCallback(surfaceCallback);
        if (mediaPlayer != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public void clearVideoSurfaceHolder(SurfaceHolder holder) {
        if (holder == null || holder != surfaceHolder) return;
        holder.removeCallback(surfaceCallback);
        surfaceHolder = null;
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }

    private void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (position > 0) mp.seekTo((int) position);
        setState(STATE_READY);
        applyPlayWhenReady();
    }

    private boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && playbackState == STATE_READY) {
            setState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && playbackState == STATE_BUFFERING) {
            setState(STATE_READY);
        }
        return false;
    }

    /** Plays while ready and wanted; at the end it stays ended until a seek. */
    private void applyPlayWhenReady() {
        if (!prepared || playbackState == STATE_ENDED) return;
        if (playWhenReady && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        } else if (!playWhenReady && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void fail(ExoPlaybackException error) {
        position = getCurrentPosition();
        releaseMediaPlayer();
        for (EventListener listener : listeners) listener.onPlayerError(error);
        setState(STATE_IDLE);
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer == null) return;
        mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }

    private void setState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
