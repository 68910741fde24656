/*
 * Plays a help video streamed from NetWorkHelper.URL_VIDEO_DOWNLOAD plus a path from the launching
 * intent, using an ExoPlayer whose start depends on the network. Each onResume runs checkNetWork.
 * On Wi-Fi the video plays; on another connection it is prepared but paused and a toast is shown;
 * with no connection the player is hidden under a retry overlay. A connectivity receiver,
 * registered in onCreate and unregistered in onDestroy, records the playback position when the
 * network drops. When a connection returns, it rebuilds the source and seeks back to that
 * position. mIsResumed, set by onResume and onPause, keeps this recovery from starting playback
 * while the activity is in the background.
 */
package com.youdao.youdaomath.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityExerciseVideoHelpBinding;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;

public class ExerciseVideoHelpActivity extends BaseActivity {
    private static final String TAG = "ExerciseVideoHelpActivity";
    private ActivityExerciseVideoHelpBinding mBinding;

    /**
     * Relative video path from the intent extra, appended to the download base URL; when it is
     * empty no player is ever created.
     */
    private String mVideoUri;
    private SimpleExoPlayer mSimpleExoPlayer;

    /**
     * Set when the network drops while a player exists; the receiver rebuilds the source on
     * reconnect and then clears it.
     */
    private boolean mIsVideoDiscontinuity;
    /**
     * Playback position in milliseconds captured at the drop, used as the seek target after the
     * source is prepared again.
     */
    private long mVideoDiscontinuityPosition;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * True between onResume and onPause; decides whether a Wi-Fi reconnect resumes playback.
     */
    private boolean mIsResumed;
    /**
     * The retry overlay currently in rlRoot, kept so that a new one replaces it instead of
     * stacking on top.
     */
    private NetWorkErrorView mNetWorkErrorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initView();
        // Listens for connectivity changes for the whole life of the activity; the matching
        // unregister is in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the active network at the moment of the broadcast rather than the intent's
            // extras.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                switch (activeNetworkInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        // prepare in initVideo restarts from position zero, so the seek to the
                        // saved position must come after it; a drop at 42000 ms, for example,
                        // resumes at 42000 ms.
                        if (mIsVideoDiscontinuity) {
                            initVideo(mIsResumed);
                            mSimpleExoPlayer.seekTo(mVideoDiscontinuityPosition);
                            mIsVideoDiscontinuity = false;
                        }
                        if (mSimpleExoPlayer != null) {
                            mSimpleExoPlayer.setPlayWhenReady(mIsResumed);
                        }
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        // On a metered connection the video is rebuilt and positioned but left
                        // paused, whatever mIsResumed is.
                        if (mIsVideoDiscontinuity) {
                            initVideo(false);
                            mSimpleExoPlayer.seekTo(mVideoDiscontinuityPosition);
                            mIsVideoDiscontinuity = false;
                        }
                        if (mSimpleExoPlayer != null) {
                            mSimpleExoPlayer.setPlayWhenReady(false);
                        }
                        CommonToast.showShortToast("当前使用的是运营商网络");
                        break;
                    // Other network types leave the player as it is.
                    default:
                        break;
                }
            } else {
                // With no player yet there is no position to keep, so only the toast is shown.
                if (mSimpleExoPlayer != null) {
                    mIsVideoDiscontinuity = true;
                    mVideoDiscontinuityPosition = mSimpleExoPlayer.getCurrentPosition();
                }
                CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
            }
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mVideoUri = intent.getStringExtra("tag_exercise_video_help_uri");
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exercise_video_help);
    }

    /**
     * Called on every resume and by the overlay's retry button. It reuses an existing player and
     * only toggles playWhenReady, creating a player through initVideo only when none exists.
     */
    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(ExerciseVideoHelpActivity.this)) {
            // INVISIBLE keeps the video view's space in the layout while the error overlay covers
            // it.
            mBinding.videoPlayer.setVisibility(View.INVISIBLE);
            initNetWorkError();
            CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
        } else {
            if (NetWorkHelper.getInstance().isWifi(ExerciseVideoHelpActivity.this)) {
                mBinding.videoPlayer.setVisibility(View.VISIBLE);
                if (mSimpleExoPlayer != null) {
                    mSimpleExoPlayer.setPlayWhenReady(true);
                } else {
                    initVideo(true);
                }
            } else {
                mBinding.videoPlayer.setVisibility(View.VISIBLE);
                CommonToast.showShortToast("当前使用的是运营商网络");
                if (mSimpleExoPlayer != null) {
                    mSimpleExoPlayer.setPlayWhenReady(false);
                } else {
                    initVideo(false);
                }
            }
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        // Retry runs checkNetWork first. If the device is still offline, that installs a fresh
        // overlay, so removing this older one afterwards leaves only the new one.
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });
        // Drops any previous overlay so that repeated failures keep a single error view in rlRoot.
        if (mNetWorkErrorView != null) mBinding.rlRoot.removeView(mNetWorkErrorView);
        mNetWorkErrorView = netWorkErrorView;
        mBinding.rlRoot.addView(netWorkErrorView, layoutParams);
    }

    /**
     * The flag only decides whether playback starts once the media is ready; callers pass either
     * the Wi-Fi state or mIsResumed.
     */
    private void initVideo(boolean isWifi) {
        if (TextUtils.isEmpty(mVideoUri)) return;
        if (mSimpleExoPlayer == null) {
            initPlayer();
        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(NetWorkHelper.URL_VIDEO_DOWNLOAD + mVideoUri));
        // resetPosition true sends the player back to the start of the new source; resetState
        // false keeps its other state.
        mSimpleExoPlayer.prepare(mediaSource, true, false);
        mSimpleExoPlayer.setPlayWhenReady(isWifi);
        mBinding.videoPlayer.setParentActivity(this);
    }

    private void initPlayer() {
        // Adaptive track selection chooses tracks from the bandwidth measured by the meter. The
        // player is then attached to the layout's video view so it renders there.
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        mSimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(videoTrackSelectionFactory));
        mBinding.videoPlayer.setPlayer(mSimpleExoPlayer);
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Progressive source: the default data source fetches the URL with an ExoPlayer user
        // agent, and the default extractors detect the container. The null handler and listener
        // mean no load events are reported.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
    }

    /**
     * Only logs playback state changes; every other callback is empty.
     */
    private Player.EventListener MyPlayerEventListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogHelper.e(TAG, "playbackState::" + playbackState);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onSeekProcessed() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
        // Pauses background music and voice so they do not play over the video.
        initAudio();
        checkNetWork();
    }

    private void initAudio() {
        BGMPlayer.getInstance().pauseBGM();
        VoicePlayer.getInstance().pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing mIsResumed makes a later Wi-Fi broadcast leave the video paused until the next
        // resume.
        mIsResumed = false;
        if (mSimpleExoPlayer != null) mSimpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        unregisterReceiver(networkChangeReceiver);
    }

    private void releasePlayer() {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.setPlayWhenReady(false);
            mSimpleExoPlayer.release();
            // Nulling the field lets onPause and the receiver's null checks skip the released
            // player.
            mSimpleExoPlayer = null;
        }
    }
}
