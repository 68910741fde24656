/*
 * Runs one practice round of questions for a knowledge item. It checks the network, shows a
 * loading overlay, fetches the questions through ExerciseViewModel and hands them to an
 * ExerciseWebView, whose callbacks then drive the round. A wrong answer marks the current question
 * as not right on the first try, plays a voice and enables help. A right answer records a
 * per-question result, flies a coin and colours a progress dot; when the right-answer voice ends,
 * or at once with sound off, the next question loads or, after the last one, results are submitted
 * and the completion dialog opens. mCompleteCount, mIsAnswerGreat, mQuestionList and
 * mQuestionResult carry the round's state, a Timer enables help 60 seconds after each question is
 * ready, and onResume catches up any reload or dialog that was skipped while the activity was in
 * the background.
 */
package com.youdao.youdaomath.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.OldActivityExerciseBinding;
import com.youdao.youdaomath.datamodel.DoExerciseResultJsonDataModel;
import com.youdao.youdaomath.bean.ExerciseQuestionJsonDataModel;
import com.youdao.youdaomath.listener.ExerciseActivityOnClickListener;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.manager.DoExerciseResultManager;
import com.youdao.youdaomath.manager.entrance.EntranceManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;
import com.youdao.youdaomath.view.constructor.LoadingExerciseView;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.formulae.CoinAnimatorSetHelper;
import com.youdao.youdaomath.viewmodel.ExerciseViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Web view callbacks are routed through runOnUiThread before they touch views, so their effects
 * are applied on the main thread whichever thread calls them.
 */
public class ExerciseActivity extends BaseActivity implements ExerciseWebView.OnExerciseStatusChangeListener {

    /**
     * Also used as the fragment tag for the medal and completion dialogs and as the come-from tag
     * for the VIP entrance.
     */
    public static final String TAG = "ExerciseActivity";

    /**
     * Assigned in initView; every view access goes through it, so initView has to run before
     * checkNetWork and anything else that touches views.
     */
    private OldActivityExerciseBinding mBinding;
    /**
     * This is set to false by a wrong answer or by any help touch. It goes back to true once a
     * right answer is scored, and in exerciseContinue.
     */
    private boolean mIsAnswerGreat = true; // 标记当前题目是否一次答对
    /**
     * Needed because updateCoin runs only when the coin animation ends, and by then
     * OnCompleteCountChangeRunnable has already reset mIsAnswerGreat to true for the next
     * question.
     */
    private boolean mCoinAnswerGreat = true; // the flag of the question whose coin is in flight
    /**
     * Created lazily on the first showLoadingView and reused afterwards; it is taken off rlRoot
     * when its slide-out animation ends.
     */
    private LoadingExerciseView mLoadingView;

    /**
     * Wall-clock milliseconds of the last question-enter report; reportQuestionExit subtracts it
     * to get spendTime, e.g. entered at 10000 and left at 25500 gives "15500".
     */
    private long mPreQuestionEnterTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: the intent data must be read first because the loading view and the
        // question request both read mKnowledgeItem, and the binding must exist before
        // checkNetWork shows or hides views.
        super.onCreate(savedInstanceState);

        getIntentData();

        initView();

        // 判断当前的网络状态是否正常
        checkNetWork();

        // 初始化音频相关设置
        initAudio();
    }

    // 从Intent中获取数据
    private void getIntentData() {
        // Falls back to 0 when the extra is absent; the value is sent as knowledgeID in enter and
        // exit reports and passed along when results are submitted.
        mKnowledgeId = getIntent().getLongExtra("knowledgeInfo", 0);
        // May be null, in which case neither the loading view nor the question request happens, so
        // the question list stays empty.
        mKnowledgeItem = getIntent().getParcelableExtra("knowledgeItem");
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.old_activity_exercise);
        mBinding.setOnClickListener(new ExerciseActivityOnClickListener());
        // Coins are only shown to logged-in users; updateCoin also does nothing when the user is
        // not logged in.
        mBinding.tvCoin.setVisibility(SpUserInfoUtils.isUserLogin() ? View.VISIBLE : View.GONE);
        mBinding.wvKnowledgeTraining.setOnExerciseStatusChangeListener(this);
        // A touch listener rather than a click listener, so that pressing shows the explanation
        // and releasing hides it.
        mBinding.tvHelp.setOnTouchListener(new MyHelpOnTouchListener());
        // Help stays disabled until the delayed task from postEnableHelpTask or a wrong answer
        // enables it.
        mBinding.tvHelp.setEnabled(false);

        // With the help setting off, the right side of the title bar starts hidden; setVideoHelp
        // can show it again when a question has a video.
        if (!SpUserInfoUtils.getSettingHelp()) {
            mBinding.viewTitleBarRight.setVisibility(View.GONE);
        }

        // The two runnables and this listener are created once and reused for every callback, so
        // they can be passed to runOnUiThread or set on the player without new allocations.
        myVoiceOnCompletionListener = new MyVoiceOnCompletionListener();

        mOnWrongAnswerRunnable = new OnWrongAnswerRunnable();

        mOnCompleteCountChangeRunnable = new OnCompleteCountChangeRunnable();

        // 计算坐标
        measureCoinAnim();
    }

    /**
     * Screen positions are only valid after layout, so building the coin animation waits for a
     * global layout pass.
     */
    private void measureCoinAnim() {
        mBinding.lottieCoin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                initCoinAnim();
                // The listener removes itself after the first pass, so each measureCoinAnim call
                // builds the animator set exactly once.
                mBinding.lottieCoin.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * 金币动画路径
     */
    private void initCoinAnim() {
        int[] locationStart = new int[2];
        mBinding.ivAnimCoin.getLocationOnScreen(locationStart);
        final PointF start = new PointF(locationStart[0], locationStart[1]);

        int[] locationEnd = new int[2];
        mBinding.ivAnimCoinEnd.getLocationOnScreen(locationEnd);
        final PointF end = new PointF(locationEnd[0], locationEnd[1]);

        // The control point lies halfway between the two x positions at the start height; e.g.
        // start (100, 800) and end (900, 100) give control (500, 800).
        PointF control = new PointF((end.x + start.x) / 2, start.y);

        // Each call replaces the previous set, and the listener below is attached to the new one
        // only.
        mCoinAnimatorSet = CoinAnimatorSetHelper.getCoinAnimatorSet(mBinding.ivAnimCoin, start, end, control);
        mCoinAnimatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // 开始时播放音效
                SoundPlayer.getInstance().play(R.raw.coin_show);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The coin total is bumped only after the flight ends, and it uses
                // mCoinAnswerGreat rather than mIsAnswerGreat, because the latter has already been
                // reset by then.
                ExerciseActivity.this.runOnUiThread(() -> {
                    // 动画结束时播放lottie和音效
                    mBinding.lottieCoin.playAnimation();
                    SoundPlayer.getInstance().play(R.raw.coin_obtain);
                    // 复位
                    mBinding.ivAnimCoin.setVisibility(View.INVISIBLE);
                    // Puts the coin back at its start point so the next playCoinAnim starts from
                    // the same place.
                    mBinding.ivAnimCoin.setX(start.x);
                    mBinding.ivAnimCoin.setY(start.y);

                    // 增加金币
                    updateCoin(mCompleteCount);
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 判断当前的网络状态是否正常
     */
    private void checkNetWork() {
        // Offline, the error view with a retry button is shown and the exercise area is hidden;
        // online, the question load starts.
        boolean networkAvailable = NetWorkHelper.getInstance().isNetworkAvailable(this);
        if (!networkAvailable) {
            // Retry calls checkNetWork before removing this error view, so a retry that is still
            // offline adds a fresh error view first and then removes the old one, leaving exactly
            // one on screen.
            initNetWorkError();
            mBinding.llCount.setVisibility(View.INVISIBLE);
            mBinding.wvKnowledgeTraining.setVisibility(View.INVISIBLE);
        } else {
            initViewModel();
            mBinding.llCount.setVisibility(View.VISIBLE);
            mBinding.wvKnowledgeTraining.setVisibility(View.VISIBLE);
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });
        mBinding.rlRoot.addView(netWorkErrorView, params);
    }

    private void initViewModel() {
        // The loading overlay is shown first so that it covers the web view while the questions
        // are fetched.
        showLoadingView();

        // 初次加载页面,这里要先加载题目文件,再初始化视频讲解
        initExerciseViewModel();
    }

    /**
     * 加载题目
     */
    private void initExerciseViewModel() {
        // Without a knowledge item there is no id to request questions for, so the round never
        // starts.
        if (mKnowledgeItem == null) {
            return;
        }
        ExerciseViewModel viewModel = ViewModelProviders.of(this).get(ExerciseViewModel.class);
        // The observer removes itself after the first delivery, so later updates to this LiveData
        // are ignored; a null or empty question list leaves mQuestionList empty and loads nothing.
        MutableLiveData<ExerciseQuestionJsonDataModel> questionList = viewModel.getQuestionList(mKnowledgeItem.getKnowledgeItemId());
        questionList.observe(this, new Observer<ExerciseQuestionJsonDataModel>() {
            @Override
            public void onChanged(@Nullable ExerciseQuestionJsonDataModel exerciseQuestionJsonDataModel) {
                if (exerciseQuestionJsonDataModel != null) {
                    List<QuestionInfo> questions = exerciseQuestionJsonDataModel.getQuestions();
                    if (questions != null && questions.size() > 0) {
                        LogHelper.e(TAG, "size::" + questions.size());
                        mBinding.wvKnowledgeTraining.loadExerciseData(questions);
                        // reportQuestionEnter reads mQuestionList, so the list has to be stored
                        // before the first question's enter is reported.
                        mQuestionList = questions;
                        // 这里手动上报第一题开始
                        reportQuestionEnter(0);
                    }
                }
                questionList.removeObserver(this);
            }
        });
    }

    /**
     * 设置视频讲解
     *
     * @param videoUri 视频讲解地址
     */
    private void setVideoHelp(String videoUri) {
        // Called for each question from onExerciseReady, so the help and video buttons follow the
        // current question.
        LogHelper.e(TAG, "videoUri::" + videoUri);
        boolean exerciseHelpUriExist = !TextUtils.isEmpty(videoUri);
        boolean settingHelp = SpUserInfoUtils.getSettingHelp();

        // The title bar area stays visible if either the video or the help button has to be shown;
        // the help button alone follows the help setting.
        mBinding.viewTitleBarRight.setVisibility((exerciseHelpUriExist || settingHelp ? View.VISIBLE : View.GONE));
        mBinding.tvHelp.setVisibility(settingHelp ? View.VISIBLE : View.GONE);

        if (exerciseHelpUriExist) {
            LogHelper.e(TAG, "setVideoHelp可见");
            // Clickable is set again here because a right answer turned it off while the next
            // question was loading.
            mBinding.ivBtnVideoHelp.setClickable(true);
            mBinding.ivBtnVideoHelp.setVisibility(View.VISIBLE);
            mBinding.ivBtnVideoHelp.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    goLoginIfNeed(videoUri);
                }
            });
        } else {
            mBinding.ivBtnVideoHelp.setVisibility(View.GONE);
        }
    }

    private void goLoginIfNeed(String videoUri) {
        // mUserInfo is only filled in when logged-in user info arrives in onResume, so users who
        // are not logged in, or who are not VIP, are sent to the VIP entrance instead of the
        // video.
        if (mUserInfo != null && mUserInfo.getVipInfo() != null && mUserInfo.getVipInfo().isVip()) {
            // 跳转至视频讲解界面
            Intent intent = new Intent(this, ExerciseVideoHelpActivity.class);
            intent.putExtra("tag_exercise_video_help_uri", videoUri);
            startActivity(intent);
        } else {
            // 跳转至会员界面
            EntranceManager.getInstance().getTicket(this)
                    .setComeFromTag(TAG)
                    .setEntranceTag("VipMainActivity")
                    .setTagActivity(VipMainActivity.class)
                    .enterVipActivity(1);
        }
    }

    /**
     * Called on every onResume while logged in, so the coin count and VIP state are refreshed each
     * time the screen comes back.
     */
    private void initUserInfoViewModel() {
        UserViewModel viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        MutableLiveData<UserInfo> userInfo = viewModel.getUserInfo();
        userInfo.observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo info) {
                if (info != null) {
                    LogHelper.e(TAG, "getEnergy::" + info.getEnergy());
                    mBinding.tvCoin.setVisibility(SpUserInfoUtils.isUserLogin() ? View.VISIBLE : View.GONE);
                    // updateCoin parses this text back with Integer.parseInt, so it has to stay a
                    // plain number.
                    mBinding.tvCoin.setText(String.valueOf(info.getEnergy()));

                    // 登录状态改变之后重新计算坐标
                    measureCoinAnim();

                    mUserInfo = info;
                }
                // Single-delivery observer, the same pattern as the question list.
                userInfo.removeObserver(this);
            }
        });
    }

    /**
     * 初始化音频数据
     */
    private void initAudio() {
        // 设置BGM
        BGMPlayer.getInstance().setBGM(R.raw.bgm_exercise_activity, true);
    }


    public OldActivityExerciseBinding getBinding() {
        return mBinding;
    }

    private static class ExerciseHandler extends Handler {

        private ExerciseHandler() {
        }

        public static ExerciseHandler getInstance() {
            return SingletonHolder.instance;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }

        /**
         * The holder class is initialised only on the first getInstance call, so the instance is
         * created lazily and only once, without locking.
         */
        private static class SingletonHolder {
            private static ExerciseHandler instance = new ExerciseHandler();
        }
    }

    private interface ExerciseHandlerMsg {
        int OnWrongAnswer = 1;
        int OnCompleteCountChange = 2;
    }

    /**
     * Called by the web view when a question is ready to be answered.
     */
    @Override
    public void onExerciseReady() {
        // 标记当前题目已加载
        mHasLoadNextExercise = true;

        // 新的习题开始加载,发送延时任务
        postEnableHelpTask();

        // 当前显示对应的视频讲解
        if (mQuestionList != null && mQuestionList.size() > mCompleteCount) {
            runOnUiThread(() -> setVideoHelp(mQuestionList.get(mCompleteCount).getHdVideoId()));
        }
    }

    @Override
    public void onWrongAnswer() {
        // Posted so that the runnable runs on the UI thread when this is called from another
        // thread.
        runOnUiThread(mOnWrongAnswerRunnable);
    }

    @Override
    public void onRightAnswer(int completeCount) {
        // 答对后下一题尚未加载
        mHasLoadNextExercise = false;

        // The count reported by the web view is stored before the runnable runs, because the
        // runnable reads it; e.g. completeCount 3 refers to the question at index 2.
        mCompleteCount = completeCount;
        runOnUiThread(mOnCompleteCountChangeRunnable);
    }

    @Override
    public void onRenderError() {

    }

    @Override
    public void onCompleteCountChange(int completeCount) {
    }

    /**
     * Runs once for each wrong attempt; several wrong attempts on one question each play a voice
     * and send a report.
     */
    private class OnWrongAnswerRunnable implements Runnable {

        @Override
        public void run() {
            mIsAnswerGreat = false;

            // 播放答错音频
            playWrongAnswerVoice();

            // 设置帮助按钮
            setHelpBtnEnable(true);

            if (mQuestionList != null && mQuestionList.size() > 0) {
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", SpUserInfoUtils.getUserId());
                // mCompleteCount counts finished questions, so it is the index of the question
                // still being answered.
                map.put("questionID", "" + mQuestionList.get(mCompleteCount).getQid());
                if (mKnowledgeItem != null) {
                    map.put("knowledgeID", "" + mKnowledgeItem.getKnowledgeItemId());
                } else {
                    map.put("knowledgeID", "");
                }
                ReportHelper.YDReport("Question_Wrong", map);
            }
        }
    }

    /**
     * Runs once for each right answer, after mCompleteCount has been advanced.
     */
    private class OnCompleteCountChangeRunnable implements Runnable {

        @Override
        public void run() {
            // 答对题目径直播放音频
            // 更新计数View
            // 设置帮助按钮
            // 播放金币动画

            if (mIsAnswerGreat) {
                // Only questions answered right on the first try count towards the pass mark in
                // showCompleteAllDialog.
                mRightAnswerCount++;
            }

            QuestionInfo questionInfo = mQuestionList.get(mCompleteCount - 1);
            long qid = questionInfo.getQid();
            // Keyed by qid, so a repeated qid overwrites the earlier result; LongSparseArray keeps
            // keys sorted, so the submitted string is in qid order, not answer order.
            mQuestionResult.put(qid, mIsAnswerGreat);

            // 根据是否一次答对播放对应的音频
            playRightAnswerVoice();

            // 禁用帮助按钮
            setHelpBtnEnable(false);

            // 禁用视频讲解按钮
            mBinding.ivBtnVideoHelp.setClickable(false);

            // 播放金币动画
            playCoinAnim();

            // 更新计数View
            updateIvCount(mCompleteCount);
            mCoinAnswerGreat = mIsAnswerGreat;
            mIsAnswerGreat = true;

            HashMap<String, String> map = new HashMap<>();
            map.put("userId", SpUserInfoUtils.getUserId());
            map.put("questionID", qid + "");
            if (mKnowledgeItem != null) {
                map.put("knowledgeID", mKnowledgeItem.getKnowledgeItemId() + "");
            } else {
                map.put("knowledgeID", "");
            }
            ReportHelper.YDReport("Question_Right", map);
        }
    }

    /**
     * 只播放金币动画,不改变内容
     */
    private void playCoinAnim() {
        // If layout has not finished yet, the animator set does not exist; the coin then shows
        // without moving and updateCoin does not run for that question.
        mBinding.ivAnimCoin.setVisibility(View.VISIBLE);
        if (mCoinAnimatorSet != null) {
            mCoinAnimatorSet.start();
        }
    }

    /**
     * 每答对一道题更新一次对应View背景
     */
    private void updateIvCount(int completeCount) {
        // Only completion counts 1 to 5 have a dot; any other value changes nothing.
        switch (completeCount) {
            case 1:
                mBinding.ivCount1.setBackgroundResource(mIsAnswerGreat ? R.drawable.bg_shape_exercise_count_complete_right : R.drawable.bg_shape_exercise_count_complete_wrong);
                break;
            case 2:
                mBinding.ivCount2.setBackgroundResource(mIsAnswerGreat ? R.drawable.bg_shape_exercise_count_complete_right : R.drawable.bg_shape_exercise_count_complete_wrong);
                break;
            case 3:
                mBinding.ivCount3.setBackgroundResource(mIsAnswerGreat ? R.drawable.bg_shape_exercise_count_complete_right : R.drawable.bg_shape_exercise_count_complete_wrong);
                break;
            case 4:
                mBinding.ivCount4.setBackgroundResource(mIsAnswerGreat ? R.drawable.bg_shape_exercise_count_complete_right : R.drawable.bg_shape_exercise_count_complete_wrong);
                break;
            case 5:
                mBinding.ivCount5.setBackgroundResource(mIsAnswerGreat ? R.drawable.bg_shape_exercise_count_complete_right : R.drawable.bg_shape_exercise_count_complete_wrong);
                break;
        }
    }

    /**
     * 更新金币数量:一次答对获得全部分数,否则获得一半
     */
    private void updateCoin(int completeCount) {
        // Adds the question's score to the shown total: e.g. a score of 10 adds 10 on a first-try
        // answer and 5 otherwise, and a score of 7 adds 3, since the division is on ints.
        if (SpUserInfoUtils.isUserLogin()) {
            int totalCoin = Integer.parseInt(mBinding.tvCoin.getText().toString());
            // When the coin limit is reached the total is left unchanged, though the animation
            // still plays.
            if (!SpUserInfoUtils.isCoinLimit()) {
                int index = completeCount - 1;
                if (index >= 0 && mQuestionList != null && mQuestionList.size() > index) {
                    int coinCount = mCoinAnswerGreat ? mQuestionList.get(index).getScore() : mQuestionList.get(index).getScore()/2; // 当前应该增加的金币数量
                    totalCoin += coinCount;
                    mBinding.tvCoin.setText(String.valueOf(totalCoin));
                }
            }
        }
    }

    /**
     * 答对音频播放完成后的回调
     */
    private class MyVoiceOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            onAnswerCompletion();
            VoicePlayer.getInstance().setOnCompletionListener(null);
        }
    }

    /**
     * Moves on from a right answer: it reports leaving the question just finished, then either
     * loads the next question or ends the round.
     */
    private void onAnswerCompletion() {
        // 上报当前题目退出
        reportQuestionExit(mCompleteCount-1,"complete");
        // e.g. with 5 questions, the fifth right answer makes mCompleteCount 5 and ends the round.
        if (mCompleteCount == mQuestionList.size()) {
            VoicePlayer.getInstance().setOnCompletionListener(null);
            // 页面状态未保存时才弹窗
            if (!isStateSaved()) {
                pushExerciseResult();
                showCompleteAllDialog();
            }
        } else {
            mBinding.wvKnowledgeTraining.loadExercise();

            // 这里手动上报下一道题开始
            reportQuestionEnter(mCompleteCount);
        }
    }

    /**
     * 播放答错音频
     */
    private void playWrongAnswerVoice() {
        // 播放随机答错语音
        Random random = new Random();
        // nextInt(2) returns 0 or 1 with equal chance, so either of the two wrong-answer voices is
        // picked.
        int index = random.nextInt(2);
        VoicePlayer.getInstance().play(index == 0 ? R.raw.answer_wrong_try_again : R.raw.answer_wrong_think_again);
    }

    /**
     * 播放答对音频
     */
    private void playRightAnswerVoice() {
        // With sound on, the round advances only when the voice finishes; with sound off it
        // advances at once.
        VoicePlayer instance = VoicePlayer.getInstance();
        boolean settingSound = SpUserInfoUtils.getSettingSound();
        if (settingSound) {
            // 设置监听器
            instance.setOnCompletionListener(myVoiceOnCompletionListener);

            if (mIsAnswerGreat) {
                instance.play(R.raw.answer_great);
            } else {
                instance.play(R.raw.answer_right);
            }
        } else {
            // 未开启声音时直接进入下一步
            onAnswerCompletion();
        }
    }


    /**
     * 提交当前练习的结果
     */
    private void pushExerciseResult() {
        // Results are submitted for logged-in users only; the completion dialog is still shown
        // either way.
        if (!SpUserInfoUtils.isUserLogin()) {
            return;
        }

        long knowledgeItemId = mKnowledgeItem.getKnowledgeItemId();
        long knowledgeId = mKnowledgeId;
        // Produces qid:flag pairs separated by commas; e.g. {101: true, 205: false} gives
        // "101:true,205:false".
        StringBuilder stringBuilder = new StringBuilder();
        // 使用for循环手动拼装比较方便
        for (int i = 0; i < mQuestionResult.size(); i++) {
            stringBuilder.append(mQuestionResult.keyAt(i));
            stringBuilder.append(":");
            stringBuilder.append(mQuestionResult.valueAt(i));
            stringBuilder.append(",");
        }
        // 去除末尾的","
        String resultString = stringBuilder.substring(0, stringBuilder.length() - 1);
        LogHelper.e(TAG, "resultString::" + resultString);

        ExerciseViewModel viewModel = ViewModelProviders.of(this).get(ExerciseViewModel.class);

        MutableLiveData<DoExerciseResultJsonDataModel> result = viewModel.getDoExerciseResult(knowledgeItemId, resultString, true, knowledgeId);
        // Single-delivery observer: the first response is handled and the observer removes itself.
        result.observe(this, new Observer<DoExerciseResultJsonDataModel>() {
            @Override
            public void onChanged(@Nullable DoExerciseResultJsonDataModel entity) {
                if (entity != null) {
                    entity.getFr();

                    List<Medal> obtainMedalList = entity.getObtainMedalList();

                    // 存储提交结果之后返回的数据
                    DoExerciseResultManager.setKnowledgeItemList(entity.getKnowledgeItemList());
                    DoExerciseResultManager.setTipPosition(entity.getTipPosition());

                    // 弹出奖章弹窗
                    showObtainMedal(obtainMedalList);
                }
                result.removeObserver(this);
            }
        });
    }

    /**
     * Shows medals one at a time: it shows the first, removes it from the list, and calls itself
     * again with what is left when that dialog is dismissed, so three medals give three dialogs in
     * a row.
     */
    private void showObtainMedal(List<Medal> list) {
        // The same saved-state rule as the completion dialog applies; if state is saved, the
        // remaining medals are not shown.
        if (isStateSaved()) {
            return;
        }
        if (list != null) {
            if (list.size() > 0) {
                MedalItemDialogFragment medalItemDialogFragment = new MedalItemDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("tag_medal_item", list.get(0));
                medalItemDialogFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                medalItemDialogFragment.show(fragmentTransaction, TAG);

                list.remove(0);

                medalItemDialogFragment.setOnDismissListener(() -> showObtainMedal(list));
            }
        }
    }

    /**
     * 最后一道题弹窗显示,并结算报告
     */
    private void showCompleteAllDialog() {
        // 标记已弹出结算弹窗
        mHasShowCompleteDialog = true;
        ExerciseCompleteDialogFragment exerciseCompleteDialogFragment = new ExerciseCompleteDialogFragment();
        Bundle bundle = new Bundle();
        // 以刷题通过标准是否"4/5"做判断
        boolean throughFlag = mRightAnswerCount >= 4;
        bundle.putBoolean("tag_exercise_through", throughFlag);
        bundle.putString("tag_exercise_name", mKnowledgeItem.getKnowledgeItemName());
        bundle.putString("tag_exercise_id", mKnowledgeItem.getKnowledgeItemId() + "");
        exerciseCompleteDialogFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        exerciseCompleteDialogFragment.show(fragmentTransaction, TAG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);

        String tag = intent.getStringExtra("tag_exercise_continue");
        // Only this tag restarts the round; any other new intent is just stored.
        if (TextUtils.equals(tag, "tag_exercise_continue")) {
            exerciseContinue();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.e(TAG, "onResume");

        // 更新用户信息,防止用户刷新列表后信息没有得到更新
        if (SpUserInfoUtils.isUserLogin()) {
            initUserInfoViewModel();
        }

        checkAndResumeExercise();

        // 页面从后台返回之后展示结算弹窗
        if (mCompleteCount > 0 && mQuestionList.size() > 0 && mCompleteCount == mQuestionList.size() && !mHasShowCompleteDialog) {
            pushExerciseResult();
            showCompleteAllDialog();
        }
    }

    /**
     * Covers the gap between a right answer and the next onExerciseReady: if the screen left and
     * came back in that gap, the next question is loaded again.
     */
    private void checkAndResumeExercise() {
        // 答对后下一道题尚未加载时,这里手动重新加载一次
        if (!mHasLoadNextExercise) {
            // mCompleteCount > 0 skips the first question, which is loaded through
            // loadExerciseData, and the upper bound skips the end of the round, where there is
            // nothing left to load.
            if (mCompleteCount > 0 && mCompleteCount < mQuestionList.size()) {
                mBinding.wvKnowledgeTraining.loadExercise();
            }
        }
    }

    /**
     * Starts the same questions over: counters, results and the completion flag are reset so the
     * next submission reflects only the new round, and all five dots go back to the normal
     * background.
     */
    private void exerciseContinue() {
        // 初始化数据
        mCompleteCount = 0;
        mRightAnswerCount = 0;
        mQuestionResult.clear();
        mHasShowCompleteDialog = false;
        // 刷新数据
        mBinding.ivCount1.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.ivCount2.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.ivCount3.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.ivCount4.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.ivCount5.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);

        // 重置题目
        mBinding.wvKnowledgeTraining.exerciseTryAgain(mQuestionList);

        // 手动上报当前的题目进入
        reportQuestionEnter(0);

        mIsAnswerGreat = true;
        // Disabling also cancels any pending help task left from the previous round.
        setHelpBtnEnable(false);
    }

    /**
     * 设置帮助按钮状态,启用或者禁用然后更新样式
     *
     * @param b 是否启用
     */
    private void setHelpBtnEnable(boolean b) {
        // 取消之前的延时启用任务
        cancelPreEnableHelpTask();

        if (b) {
            mBinding.tvHelp.setBackgroundResource(R.drawable.bg_help_activity_exercise);
            mBinding.tvHelp.setEnabled(true);
            mBinding.tvHelp.setClickable(true);
        } else {
            mBinding.tvHelp.setBackgroundResource(R.drawable.bg_help_forbid_activity_exercise);
            mBinding.tvHelp.setEnabled(false);
            mBinding.tvHelp.setClickable(false);
        }
    }

    /**
     * 题目加载完成后,延时60秒启用帮助按钮
     */
    private void postEnableHelpTask() {
        LogHelper.e(TAG, "postEnableHelpTask");
        // A TimerTask runs on the Timer's own thread, so the view change is sent to the UI thread.
        mEnableHelpTask = new TimerTask() {
            @Override
            public void run() {
                ExerciseActivity.this.runOnUiThread(() -> {
                    setHelpBtnEnable(true);
                });
            }
        };
        // Uses the single activity Timer; the delay is 60000 ms, i.e. 60 seconds.
        timer.schedule(mEnableHelpTask, 60000);
    }

    /**
     * 停止任务,尤其是首次加载时候已经发送了提醒任务,一定要停止本Activity未结束的任务
     */
    private void cancelPreEnableHelpTask() {
        // TimerTask.cancel stops only this task, and calling it on a task that already ran or was
        // cancelled has no effect; the Timer keeps running for later tasks.
        if (mEnableHelpTask != null) {
            LogHelper.e(TAG, "cancelPreEnableHelpTask");
            mEnableHelpTask.cancel();
        }
    }

    /**
     * Stops both players, drops the right-answer listener and cancels the pending help task.
     */
    public void exitExerciseActivity() {
        VoicePlayer.getInstance().exitPlayer();
        SoundPlayer.getInstance().exitPlayer();
        myVoiceOnCompletionListener = null;
        cancelPreEnableHelpTask();
    }

    private void exitWebView() {
        LogHelper.e(TAG, "exitWebView");
        // The web view is taken out of its parent before it is destroyed.
        ViewParent parent = mBinding.wvKnowledgeTraining.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mBinding.wvKnowledgeTraining);
        }

        // JavaScript and the JS interface are switched off and a blank page is loaded before
        // destroy, so the page can no longer run or call back into the app.
        mBinding.wvKnowledgeTraining.getSettings().setJavaScriptEnabled(false);
        mBinding.wvKnowledgeTraining.removeJSInterface();
        mBinding.wvKnowledgeTraining.clearHistory();
        mBinding.wvKnowledgeTraining.loadUrl("about:blank");
        mBinding.wvKnowledgeTraining.removeAllViews();

        mBinding.wvKnowledgeTraining.destroy();
    }

    @Override
    protected void onDestroy() {
        LogHelper.e(TAG, "onDestroy");
        // Timer.cancel discards any scheduled help task and ends the timer thread, so no task
        // fires after teardown; the timer cannot be used again.
        timer.cancel();
        exitWebView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 使用这个方法可以模拟点击事件
        mBinding.tvBtnBack.callOnClick();
    }

    public int getCompleteCount() {
        return mCompleteCount;
    }

    /**
     * Returns an empty string when there is no knowledge item.
     */
    public String getExerciseId() {
        String id = "";
        if (mKnowledgeItem != null) {
            id = mKnowledgeItem.getKnowledgeItemId() + "";
        }
        return id;
    }

    /**
     * 手动上报用户进入该题
     */
    private void reportQuestionEnter(int position) {
        if (mQuestionList != null && mQuestionList.size() > 0) {
            if (position >= 0 && position < mQuestionList.size()) {
                LogHelper.e(TAG, "第" + (position + 1) + "题进入");
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", SpUserInfoUtils.getUserId());
                map.put("exerciseId", "" + mKnowledgeItem.getKnowledgeItemId());
                map.put("questionID", "" + mQuestionList.get(position).getQid());
                map.put("knowledgeID", "" + mKnowledgeId);
                ReportHelper.YDReport("Question_Enter", map);

                mPreQuestionEnterTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 手动上报用户退出该题
     */
    public void reportQuestionExit(int position, String action) {
        if (mQuestionList != null && mQuestionList.size() > 0) {
            if (position >= 0 && position < mQuestionList.size()) {
                LogHelper.e(TAG, "第" + (position + 1) + "题退出" + action);
                LogHelper.e(TAG, "消耗时间：" + (System.currentTimeMillis() - mPreQuestionEnterTime));

                HashMap<String, String> map = new HashMap<>();
                map.put("userId", SpUserInfoUtils.getUserId());
                map.put("exerciseId", "" + mKnowledgeItem.getKnowledgeItemId());
                map.put("questionID", "" + mQuestionList.get(position).getQid());
                map.put("knowledgeID", "" + mKnowledgeId);
                map.put("action", action);

                long preQuestionExitTime = System.currentTimeMillis();
                map.put("spendTime", "" + (preQuestionExitTime - mPreQuestionEnterTime));
                ReportHelper.YDReport("Question_Leaving", map);
            }
        }
    }

    /**
     * The overlay is added to rlRoot on each call and starts hiding itself 1500 ms later.
     */
    private void showLoadingView() {
        if (mKnowledgeItem == null) {
            return;
        }
        // Built once and reused, so a retry after a network error shows the same view again.
        if (mLoadingView == null) {
            String iconUri = NetWorkHelper.URL_FILE_DOWNLOAD + mKnowledgeItem.getKnowledgeItemIcon();
            int position = 1;
            mLoadingView = new LoadingExerciseView(ExerciseActivity.this, iconUri, mKnowledgeItem.getKnowledgeItemName(), position);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mBinding.rlRoot.addView(mLoadingView, params);

        mHandler.postDelayed(() -> hideLoadingView(), 1500);
    }

    private void hideLoadingView() {
        if (mLoadingView != null) {
            // Slides the overlay left by its own full width, with no vertical change, over 1000
            // ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f);
            // fillAfter keeps the overlay in its end position until it is removed from rlRoot when
            // the animation ends.
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(1000);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.rlRoot.removeView(mLoadingView);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mLoadingView.startAnimation(translateAnimation);
        }
    }

    /**
     * Set only when logged-in user info arrives, so it stays null for users who are not logged in.
     */
    private UserInfo mUserInfo;
    private KnowledgeItem mKnowledgeItem;
    private long mKnowledgeId;
    /**
     * False until the first onExerciseReady and again after each right answer;
     * checkAndResumeExercise reads it.
     */
    private boolean mHasLoadNextExercise;
    private int mCompleteCount; // 当前已完成题目数量
    private int mRightAnswerCount; // 一次答对的题目数量
    /**
     * Starts empty rather than null, so the size checks in onResume and checkAndResumeExercise
     * work before the questions arrive.
     */
    private List<QuestionInfo> mQuestionList = new ArrayList<>();
    /**
     * Maps each answered qid to whether it was answered right on the first try.
     */
    private LongSparseArray<Boolean> mQuestionResult = new LongSparseArray<>();
    private AnimatorSet mCoinAnimatorSet; // 金币动画
    private OnWrongAnswerRunnable mOnWrongAnswerRunnable;
    private OnCompleteCountChangeRunnable mOnCompleteCountChangeRunnable;
    private MyVoiceOnCompletionListener myVoiceOnCompletionListener;
    /**
     * One Timer serves the whole activity; it is cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * The most recently scheduled help task, kept so that it can be cancelled.
     */
    private TimerTask mEnableHelpTask;
    private boolean mHasShowCompleteDialog; // 是否已经展示过结算弹窗

    /**
     * A view calls its touch listener only while it is enabled, so setHelpBtnEnable also controls
     * whether a touch can show the explanation.
     */
    private class MyHelpOnTouchListener implements View.OnTouchListener {

        /**
         * This is kept between events. Only down, up and cancel send a script; other actions
         * are ignored.
         */
        String script = "";

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    SoundPlayer.getInstance().play(R.raw.click_exercise_help);
                    LogHelper.e(TAG, "ACTION_DOWN");
                    // 按下的时候调用js方法
                    script = "_IO.callJS({\"type\":\"SHOW_EXPLAIN\"})";

                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("course_help", map);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    LogHelper.e(TAG, "ACTION_UP");
                    // 抬起的时候调用js方法
                    script = "_IO.callJS({\"type\":\"HIDE_EXPLAIN\"})";
                    break;
                default:
                    return false;
            }

            // The script runs once on press and once on release or cancel; other actions returned
            // earlier, so the stored script is never run twice for one action.
            mBinding.wvKnowledgeTraining.evaluateJavascript(script, null);
            mIsAnswerGreat = false;

            // 返回false,不消费触摸事件
            return false;
        }
    }
}
