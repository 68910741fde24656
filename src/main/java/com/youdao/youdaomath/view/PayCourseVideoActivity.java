/*
 * Plays a paid-course knowledge-point video with ExoPlayer and, once playback ends while set to
 * play, reports completion and hands off to PayExerciseCompleteActivity. The launch intent
 * supplies the item, a parent-video flag, the item's position and the item list, and these are
 * passed on to the completion screen. Each onResume re-checks connectivity: with no network a
 * retry overlay covers the player, on Wi-Fi the player is created or resumed with autoplay, and on
 * a mobile network it is prepared or kept paused. A connectivity receiver, registered in onCreate
 * and unregistered in onDestroy, records the playback position when the network drops and rebuilds
 * the source at that position when it returns. onStop submits the time elapsed since the last
 * onResume.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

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
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayCourseVideoBinding;
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.manager.PayCourseIdManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PayCourseVideoActivity extends BaseActivity {

    private static final String TAG = "PayCourseVideoActivity";

    /**
     * Set once in initView; rlRoot hosts the error overlay and videoPlayer shows the player.
     */
    private ActivityPayCourseVideoBinding mBinding;

    /**
     *  付费课信息
     */
    private PayKnowledgeItemInfo mPayKnowledgeItemInfo;

    /**
     * Decides the report type ("1" when true, "2" otherwise) and which extras showCompleteActivity
     * forwards.
     */
    private boolean mIsParentVideo;

    /**
     *  知识点在列表中的位置
     */
    private int mPayKnowledgePosition;

    private ArrayList<PayKnowledgeItemInfo> mPayKnowledgeItemList;
    /**
     *  开始使用的时间
     */
    private long mUseTime;

    /**
     * Created lazily by initVideo through initPlayer and set back to null by releasePlayer in
     * onDestroy, so null means no player exists yet or any more.
     */
    private SimpleExoPlayer mSimpleExoPlayer;

    private NetworkChangeReceiver networkChangeReceiver;

    private IntentFilter intentFilter;

    private PayCourseViewModel mViewModel;

    /**
     * Set by the receiver when the network is lost while a player exists, then cleared after the
     * next mobile or Wi-Fi broadcast rebuilds the source.
     */
    private boolean mIsVideoDiscontinuity;

    /**
     * Playback position in milliseconds, captured when the network dropped and restored with
     * seekTo after re-preparing.
     */
    private long mVideoDiscontinuityPosition;

    /**
     * The overlay currently attached, kept so a later initNetWorkError can remove it before adding
     * a new one.
     */
    private NetWorkErrorView mNetWorkErrorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();

        initView();

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver,intentFilter);
    }

    private void getIntentData() {
        // These keys match the ones showCompleteActivity writes; missing extras leave a null item
        // or list, a false flag and position 0.
        mPayKnowledgeItemInfo = getIntent().getParcelableExtra("tag_pay_knowledge_item_info");
        mIsParentVideo = getIntent().getBooleanExtra("tag_pay_video_is_parent", false);
        mPayKnowledgePosition = getIntent().getIntExtra("tag_pay_knowledge_item_position",0);
        mPayKnowledgeItemList = getIntent().getParcelableArrayListExtra("tag_pay_knowledge_item_list_info");
    }

    private void initView(){
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_course_video);
    }


    /**
     * Runs on every onResume and from the retry button. Whenever any network is available the
     * start event is reported, so each resume with a network reports PayCourse_VideoStart again.
     */
    private void checkNetWork() {
            // 判断网络当前是否可用
            if (!NetWorkHelper.getInstance().isNetworkAvailable(this)){
                mBinding.videoPlayer.setVisibility(View.INVISIBLE);
                initNetWorkError();
                CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
            } else {
                // 判断当前网络是否是Wi-Fi网络
                if (NetWorkHelper.getInstance().isWifi(this)){
                    mBinding.videoPlayer.setVisibility(View.VISIBLE);
                    if (mSimpleExoPlayer != null) {
                        // An existing player keeps its source and position and only resumes,
                        // rather than being re-prepared.
                        mSimpleExoPlayer.setPlayWhenReady(true);
                    } else {
                        initVideo(true);
                    }
                } else {
                    // 当前为运营商网络
                    mBinding.videoPlayer.setVisibility(View.VISIBLE);
                    CommonToast.showShortToast("当前使用的是运营商网络");
                    if (mSimpleExoPlayer != null) {
                        // On a mobile network playback is held paused, whether or not the player
                        // already existed.
                        mSimpleExoPlayer.setPlayWhenReady(false);
                    } else {
                        // 准备视频但不自动播放
                        initVideo(false);
                    }
                }
                // 上报视频开始
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", SpUserInfoUtils.getUserId());
                params.put("knowledgeId", "" + mPayKnowledgeItemInfo.getPayKnowledgeId());
                params.put("knowledgeItemId", "" + mPayKnowledgeItemInfo.getPayKnowledgeItemId());
                // Same type mapping as the completion report: "1" for a parent video, "2"
                // otherwise.
                params.put("type",mIsParentVideo ? "1" : "2");
                ReportHelper.YDReport("PayCourse_VideoStart", params);
            }
    }

    /**
     * Each call replaces any earlier error view with a new full-screen one. Retry runs checkNetWork before removing this
     * view, so if the network is still down a fresh error view is already on top when this one
     * goes.
     */
    private void initNetWorkError() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mNetWorkErrorView != null) {
            mBinding.rlRoot.removeView(mNetWorkErrorView);
        }
        NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        mNetWorkErrorView = netWorkErrorView;
        // 重试
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener((View.OnClickListener) view -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });
        // Added as the last child of rlRoot, so it is drawn above the video player.
        mBinding.rlRoot.addView(netWorkErrorView,layoutParams);
    }

    /**
     * isProgress is passed straight to setPlayWhenReady: true starts playback once ready, false
     * only prepares. With no item info nothing is created.
     */
    private void initVideo(boolean isProgress) {
        if (mPayKnowledgeItemInfo == null) {
            return;
        }
        if(mSimpleExoPlayer == null){
            initPlayer();
        }
        // The source URL is the download base URL with the item's HD video id appended.
        MediaSource mediaSource = buildMediaSource(Uri.parse(NetWorkHelper.URL_VIDEO_DOWNLOAD + mPayKnowledgeItemInfo.getHdVideoId()));
        // resetPosition is true, so playback restarts at zero; the receiver therefore calls seekTo
        // afterwards to restore the position it recorded.
        mSimpleExoPlayer.prepare(mediaSource, true, false);
        mSimpleExoPlayer.setPlayWhenReady(isProgress);
        mBinding.videoPlayer.setParentActivity(this);
    }

    /**
     * The adaptive track selector uses the bandwidth meter's estimates to choose tracks. The
     * listener is attached before any source is prepared, so the end of the first playback is
     * observed.
     */
    private void initPlayer(){
        // 设置 TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        // 设置 SimpleExoPlayer
        mSimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(videoTrackSelectionFactory));
        mSimpleExoPlayer.addListener(MyPlayerEventListener);
        // 绑定 player
        mBinding.videoPlayer.setPlayer(mSimpleExoPlayer);
    }


    @NonNull
    private MediaSource buildMediaSource(@NonNull Uri uri) {
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "ExoPlayer"));
        // This is the MediaSource representing the media to be played.
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The two nulls are the event handler and listener, so this source reports no load events
        // to the activity.
        return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the usage interval that onStop measures; for example, resumed at 10,000 ms and
        // stopped at 70,000 ms submits 60,000.
        mUseTime = System.currentTimeMillis();
        // Background music is paused on every resume, so it does not play under the video.
        initAudio();
        checkNetWork();
    }

    private void initAudio() {
        BGMPlayer.getInstance().pauseBGM();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSimpleExoPlayer != null){
            // Only pauses; the player and its position are kept so checkNetWork can resume on the
            // next onResume.
            mSimpleExoPlayer.setPlayWhenReady(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        unregisterReceiver(networkChangeReceiver);
    }


    private void releasePlayer() {
        if (mSimpleExoPlayer != null){
            mSimpleExoPlayer.setPlayWhenReady(false);
            mSimpleExoPlayer.release();
            // Nulled so later null checks treat the player as gone.
            mSimpleExoPlayer = null;
        }
    }

    private Player.EventListener MyPlayerEventListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        // STATE_ENDED is the only state acted on, and only while set to play: showCompleteActivity
        // finishes this activity, and onPause's setPlayWhenReady(false) reports STATE_ENDED again.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogHelper.e(TAG, "playbackState::" + playbackState);
            if (playWhenReady && playbackState == Player.STATE_ENDED) {
                showCompleteActivity();
            }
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
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }
    };

    /**
     * Parent videos forward only the flag; other videos forward their position and the full item
     * list instead. The completion event is reported before the next activity starts, and finish()
     * removes the ended video from the back stack.
     */
    private void showCompleteActivity(){
        Intent intent = new Intent(this, PayExerciseCompleteActivity.class);
        intent.putExtra("tag_pay_knowledge_item_info",mPayKnowledgeItemInfo);
        if (mIsParentVideo) {
            intent.putExtra("tag_pay_video_is_parent",mIsParentVideo);
        } else {
            intent.putExtra("tag_pay_knowledge_item_position", mPayKnowledgePosition);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("tag_pay_knowledge_item_list_info",mPayKnowledgeItemList);
            intent.putExtras(bundle);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SpUserInfoUtils.getUserId());
        params.put("knowledgeId", "" + mPayKnowledgeItemInfo.getPayKnowledgeId());
        params.put("knowledgeItemId", "" + mPayKnowledgeItemInfo.getPayKnowledgeItemId());
        params.put("type",mIsParentVideo ? "1" : "2");
        ReportHelper.YDReport("PayCourse_VideoComplete", params);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        submitPayUserInfo();
    }

    private void submitPayUserInfo(){
        if (mViewModel == null){
            // Obtained lazily, scoped to this activity, and reused on later stops.
            mViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        // Duration in milliseconds since the most recent onResume.
        mViewModel.submitUserInfo(PayCourseIdManager.getPayCourseId(),System.currentTimeMillis() - mUseTime);
    }


    /**
     * An inner class, so it reads and updates the activity's player and discontinuity fields
     * directly; broadcasts arrive on the main thread.
     */
    class NetworkChangeReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取系统的网络服务
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取网络连接的信息
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // 判断网络是否连接
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()){
                // The position is recorded only when a player exists; otherwise the flag stays
                // false and reconnecting prepares nothing here.
                if(mSimpleExoPlayer != null){
                    mIsVideoDiscontinuity = true;
                    mVideoDiscontinuityPosition = mSimpleExoPlayer.getCurrentPosition();
                }
                CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
            } else {
                // 判断网络类型
                int networkType = activeNetworkInfo.getType();
                // Network types other than mobile and Wi-Fi match no case and leave the player
                // untouched.
                switch (networkType){
                    case ConnectivityManager.TYPE_MOBILE: // 移动网络
                        // After a drop the source is rebuilt at position zero, then moved back;
                        // for example, lost at 42,000 ms, re-prepared, then seekTo(42,000).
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
                    case ConnectivityManager.TYPE_WIFI: // Wi-Fi网络
                        // Wi-Fi resumes playback only while the activity is at least RESUMED, so a
                        // broadcast arriving while paused or stopped leaves the video paused.
                        boolean isResumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                        if (mIsVideoDiscontinuity) {
                            initVideo(isResumed);
                            mSimpleExoPlayer.seekTo(mVideoDiscontinuityPosition);
                            mIsVideoDiscontinuity = false;
                        }
                        if (mSimpleExoPlayer != null) {
                            mSimpleExoPlayer.setPlayWhenReady(isResumed);
                        }
                        break;
                }
            }
        }
    }
}
