/*
 * Runs a quiz of Peppa Pig exercise questions shown in an ExerciseWebView, and tracks progress,
 * coins, help and per-question analytics around it. On create it binds the layout and shows a
 * loading dialog. If the network is up and the user is logged in, it then loads the questions, the
 * quiz id and the user's coin total from view models, and hands the question list to the web view.
 * The web view calls back through OnExerciseStatusChangeListener: a ready call enables help after
 * a delay, a wrong answer marks the question as not great, and a right answer records the result,
 * plays a voice, flies a coin and fills a progress dot. When the voice finishes, or at once if
 * sound is off, the next question loads; after the last one, results are submitted and a
 * completion dialog is shown, or both are deferred to onResume if state was already saved.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPeppapigExerciseBinding;
import com.youdao.youdaomath.listener.PeppapigExerciseActivityOnClickListener;
import com.youdao.youdaomath.livedata.PeppapigFamilyMedal;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;
import com.youdao.youdaomath.view.constructor.LoadingExerciseDialog;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.formulae.CoinAnimatorSetHelper;
import com.youdao.youdaomath.viewmodel.PeppapigExerciseViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The answer callbacks hand their work to runOnUiThread, which runs it at once on the main thread
 * or posts it there from any other thread, so all view updates happen on the main thread.
 */
public class PeppapigExerciseActivity extends BaseActivity implements ExerciseWebView.OnExerciseStatusChangeListener {

    public static final String TAG = "PeppapigExerciseActivity";

    private ActivityPeppapigExerciseBinding mBinding;
    private LoadingExerciseDialog mLoadingDialog;
    /**
     * Number of questions answered right so far, as reported by the web view. Index mCompleteCount
     * - 1 is the question just finished and index mCompleteCount is the one now on screen.
     */
    private int mCompleteCount;
    /**
     * Set when the completion dialog is shown so onResume does not submit and show it a second
     * time; exerciseContinue clears it.
     */
    private boolean mHasShowCompleteDialog;
    /**
     * True between onExerciseReady and the next right answer; while it is false in mid-quiz,
     * checkAndResumeExercise requests the next question again on resume.
     */
    private boolean mHasLoadNextExercise;
    /**
     * Stays true for the current question until a wrong answer or any touch on the help button. It
     * picks the dot colour, the voice clip, the recorded result and, through mCoinAnswerGreat, the
     * coin amount, and is reset to true once a right answer is handled.
     */
    private boolean mIsAnswerGreat = true;
    /**
     * The value of mIsAnswerGreat for the question whose coin is in flight.
     */
    private boolean mCoinAnswerGreat = true;

    /**
     * Built by initCoinAnim from on-screen positions and null until the first layout pass, so
     * playCoinAnim only shows the coin until then.
     */
    private AnimatorSet mCoinAnimatorSet;

    private MyVoiceOnCompletionListener myVoiceOnCompletionListener;
    private OnWrongAnswerRunnable mOnWrongAnswerRunnable;
    private OnCompleteCountChangeRunnable mOnCompleteCountChangeRunnable;
    private String mQuizId;

    private List<QuestionInfo> mQuestionList = new ArrayList<>();

    /**
     * Incremented only for questions answered without a wrong try or help, and reset by
     * exerciseContinue.
     */
    private int mRightAnswerCount;
    private int mAnswerAccuracy = 4;
    /**
     * Outcome of each question keyed by question id, filled on each right answer; a repeated id
     * overwrites the earlier entry. pushExerciseResult sends it as one string.
     */
    private HashMap<Long, Boolean> mQuestionResult = new HashMap<>();

    /**
     * A single Timer thread runs the delayed help enabling; onDestroy cancels it.
     */
    private Timer timer = new Timer();
    private TimerTask mEnableHelpTask;
    /**
     * Wall-clock milliseconds at which the current question was entered, used for spendTime on
     * exit.
     */
    private long mPreQuestionEnterTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before checkNetWork, because it creates the binding and the loading
        // dialog that checkNetWork hides or leaves up.
        syncNewTag();
        initView();
        checkNetWork();
        initAudio();
    }

    private void syncNewTag() {
        if (SpUserInfoUtils.isFirstEnterPeppapigExercise()) {
            SpUserInfoUtils.setIsFirstEnterPeppapigExercise(false);
        }
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_peppapig_exercise);
        mBinding.setOnClickListener(new PeppapigExerciseActivityOnClickListener());
        // The coin count is shown only to logged-in users, matching updateCoin, which only changes
        // it for them.
        mBinding.tvCoin.setVisibility(SpUserInfoUtils.isUserLogin() ? View.VISIBLE : View.GONE);
        mBinding.wvKnowledgeTraining.setOnExerciseStatusChangeListener(this);
        mBinding.tvHelp.setOnTouchListener(new MyHelpOnTouchListener());
        // Help starts disabled; it is enabled 60 seconds after a question is ready, or at once
        // after a wrong answer.
        mBinding.tvHelp.setEnabled(false);
        if (!SpUserInfoUtils.getSettingHelp()) {
            mBinding.viewTitleBarRight.setVisibility(View.GONE);
        }
        myVoiceOnCompletionListener = new MyVoiceOnCompletionListener();
        mOnWrongAnswerRunnable = new OnWrongAnswerRunnable();
        mOnCompleteCountChangeRunnable = new OnCompleteCountChangeRunnable();
        // The coin path needs real on-screen positions, so it is measured only after the view tree
        // has been laid out.
        measureCoinAnim();

        // Stays up until the web view reports ready or a render error, or until checkNetWork finds
        // no network.
        showLoadingDialog();
    }

    //金币动画边界处理
    private void measureCoinAnim() {
        // The listener removes itself after its first call, so each measureCoinAnim builds the
        // path once; each build replaces mCoinAnimatorSet.
        mBinding.lottieCoin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initCoinAnim();
                mBinding.lottieCoin.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    //初始化金币扇形动画
    private void initCoinAnim() {
        int[] coinStartLocation = new int[2];
        mBinding.ivAnimCoin.getLocationOnScreen(coinStartLocation);// 获取起点坐标
        PointF start = new PointF(coinStartLocation[0], coinStartLocation[1]);
        int[] coinEndLocation = new int[2];
        mBinding.ivAnimCoinEnd.getLocationOnScreen(coinEndLocation);// 获取终点坐标
        PointF end = new PointF(coinEndLocation[0], coinEndLocation[1]);
        // Passed to CoinAnimatorSetHelper as the control point: halfway along x at the start's
        // height, so a start of (100, 800) and an end of (900, 50) give (500, 800).
        PointF control = new PointF((end.x + start.x) / 2, start.y);// 获取控制点坐标
        mCoinAnimatorSet = CoinAnimatorSetHelper.getCoinAnimatorSet(mBinding.ivAnimCoin, start, end, control);

        mCoinAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                SoundPlayer.getInstance().play(R.raw.coin_show);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.lottieCoin.playAnimation();
                        SoundPlayer.getInstance().play(R.raw.coin_obtain);
                        mBinding.ivAnimCoin.setVisibility(View.INVISIBLE);
                        // Puts the hidden coin back at its start point so the next playCoinAnim
                        // starts from there.
                        mBinding.ivAnimCoin.setX(start.x);
                        mBinding.ivAnimCoin.setY(start.y);
                        // The reward is added only when the flight lands, using mCoinAnswerGreat,
                        // which was copied before mIsAnswerGreat was reset for the next question.
                        updateCoin(mCompleteCount);
                    }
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

    //检查网络状态
    private void checkNetWork() {
        // The retry button calls this again, so each retry either loads the data or shows the
        // error view again.
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {//无网络时，加载网络异常
            hideLoadingDialog();
            initNetWorkError();
            mBinding.llCount.setVisibility(View.INVISIBLE);
            mBinding.wvKnowledgeTraining.setVisibility(View.INVISIBLE);
        } else {
            initViewModel();
            mBinding.llCount.setVisibility(View.VISIBLE);
            mBinding.wvKnowledgeTraining.setVisibility(View.VISIBLE);
        }

    }

    //初始化网络异常的控件
    private void initNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        NetWorkErrorView errorView = new NetWorkErrorView(this);
        errorView.getBinding().ivBtnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance().play(R.raw.click_common);
                // checkNetWork runs before this view is removed, so if the network is still down a
                // new error view is added first and exactly one stays on screen.
                checkNetWork();
                mBinding.rlRoot.removeView(errorView);
            }
        });
        mBinding.rlRoot.addView(errorView, params);
    }

    private void initViewModel() {

        // For a guest nothing is requested, so no questions, quiz id or coin total reach this
        // screen.
        if (SpUserInfoUtils.isUserLogin()) {
            initPeppapigUserInfoViewModel();
            initPeppapigExerciseViewModel();
            initUserInfoViewModel();
        }

    }

    //初始化用户佩奇数据
    private void initPeppapigUserInfoViewModel() {
        // ViewModelProviders.of(this) returns the same PeppapigExerciseViewModel instance for this
        // activity, so this request and the observers set up next share it.
        ViewModelProviders.of(this).get(PeppapigExerciseViewModel.class).getUserPeppapigInfo();
    }

    //初始化题目数据
    private void initPeppapigExerciseViewModel() {
        PeppapigExerciseViewModel peppapigExerciseViewModel = ViewModelProviders.of(this).get(PeppapigExerciseViewModel.class);
        final MutableLiveData<List<QuestionInfo>> questionListMutableLiveData = peppapigExerciseViewModel.getQuestionList();
        Observer<List<QuestionInfo>> listObserver = new Observer<List<QuestionInfo>>() {
            @Override
            public void onChanged(@Nullable List<QuestionInfo> questionInfos) {
                // A null or empty list is ignored, and mQuestionList stays the empty list.
                if (questionInfos != null && questionInfos.size() > 0) {
                    LogHelper.e(TAG, "size::" + (questionInfos.size()));
                    mBinding.wvKnowledgeTraining.loadExerciseData(questionInfos);
                    mQuestionList = questionInfos;
                    // Reports entry to the first question and starts its timer.
                    reportQuestionEnter(0);
                }
                // Removes itself after the first value, whether or not it held questions, so later
                // updates of this LiveData do not reload the web view in mid-quiz.
                questionListMutableLiveData.removeObserver(this);
            }
        };
        questionListMutableLiveData.observe(this, listObserver);
        //获取测验ID
        peppapigExerciseViewModel.getQuizId().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String quizId) {
                // This observer stays attached, so pushExerciseResult submits the latest quiz id.
                mQuizId = quizId;
            }
        });
    }

    private void initUserInfoViewModel() {
        ViewModelProviders.of(this).get(UserViewModel.class).getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                if (userInfo != null) {
                    LogHelper.e(TAG, "getEnergy::" + (userInfo.getEnergy()));
                    mBinding.tvCoin.setText(String.valueOf(userInfo.getEnergy()));
                    // Measures the coin path again, since the new coin text can shift the layout
                    // the start and end positions were taken from.
                    measureCoinAnim();
                }
            }
        });
    }

    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_exercise_activity, true);
    }

    public ActivityPeppapigExerciseBinding getBinding() {
        return mBinding;
    }

    @Override
    public void onExerciseReady() {
        // Marks the next question as loaded so checkAndResumeExercise does not request it again.
        mHasLoadNextExercise = true;
        hideLoadingDialog();
        // Help becomes available once this question has been on screen for 60 seconds, unless a
        // right answer cancels the timer first.
        postEnableHelpTask();
    }

    @Override
    public void onRightAnswer(int completeCount) {
        // Stays false until the web view reports the next question ready.
        mHasLoadNextExercise = false;
        mCompleteCount = completeCount;
        runOnUiThread(mOnCompleteCountChangeRunnable);
    }

    @Override
    public void onWrongAnswer() {
        runOnUiThread(mOnWrongAnswerRunnable);
    }

    @Override
    public void onRenderError() {
        hideLoadingDialog();
    }

    @Override
    public void onCompleteCountChange(int count) {

    }

    private void playCoinAnim() {
        // The coin is made visible even when the animator set has not been built yet.
        mBinding.ivAnimCoin.setVisibility(View.VISIBLE);
        if (mCoinAnimatorSet != null) {
            mCoinAnimatorSet.start();
        }
    }

    private void updateIvCount(int completeCount) {
        // Only counts 1 to 5 have a dot, so any other count leaves every dot unchanged. The colour
        // comes from mIsAnswerGreat, which must still hold this question's value when this runs.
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

    private void updateCoin(int completeCount) {
        if (SpUserInfoUtils.isUserLogin()) {
            // The running total is read back from the coin text, which the user-info observer and
            // each earlier reward have set.
            int currentEnergy = Integer.parseInt((mBinding.tvCoin.getText().toString()));
            int newEnergy;
            // Nothing is added while the coin limit flag is set.
            if (!SpUserInfoUtils.isCoinLimit() && mQuestionList != null) {
                if (mQuestionList.size() > completeCount - 1) {
                    // A great answer earns the full score and any other answer half of it, rounded
                    // down by integer division, so a score of 5 gives 5 or 2. The size check skips
                    // the update when the list is shorter than completeCount.
                    newEnergy = currentEnergy + (mCoinAnswerGreat ? mQuestionList.get(completeCount - 1).getScore() : mQuestionList.get(completeCount - 1).getScore() / 2);
                    mBinding.tvCoin.setText(String.valueOf(newEnergy));
                }
            }
        }
    }

    private void onAnswerCompletion() {
        // Reports leaving the question just finished, before the next question's entry resets the
        // timer.
        reportQuestionExit(mCompleteCount - 1, "peppapig_exercise_complete");
        if (mCompleteCount == mQuestionList.size()) {
            // Detaches the voice listener so no later voice clip runs this method again.
            VoicePlayer.getInstance().setOnCompletionListener(null);
            // Committing a dialog fragment after state is saved throws IllegalStateException, so
            // in that case both steps are left to onResume, which checks the same completion
            // condition.
            if (!isStateSaved()) {
                pushExerciseResult();
                showCompleteAllDialog();
            }
        } else {
            //加载下一题脚本
            mBinding.wvKnowledgeTraining.loadExercise();
            // Starts the timer for the question at index mCompleteCount, the next one.
            reportQuestionEnter(mCompleteCount);
        }
    }

    //随机播放错误语音
    private void playWrongAnswerVoice() {
        // nextInt(2) yields 0 or 1, so each clip plays about half the time.
        int j = new Random().nextInt(2);
        VoicePlayer.getInstance().play((j == 0) ? (R.raw.answer_wrong_try_again) : (R.raw.answer_wrong_think_again));
    }

    //播放正确或完美语音
    private void playRightAnswerVoice() {
        VoicePlayer voicePlayer = VoicePlayer.getInstance();
        if (SpUserInfoUtils.getSettingSound()) {
            // With sound on, the next step waits for the voice to end through
            // MyVoiceOnCompletionListener; with sound off it runs at once.
            voicePlayer.setOnCompletionListener(myVoiceOnCompletionListener);
            if (mIsAnswerGreat) {
                voicePlayer.play(R.raw.answer_great);
            } else {
                voicePlayer.play(R.raw.answer_right);
            }
        } else {
            onAnswerCompletion();
        }
    }

    //提交答题结果
    private void pushExerciseResult() {
        if (!SpUserInfoUtils.isUserLogin()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Builds "id:result," pairs and drops the final comma, so {101=true, 102=false} becomes
        // "101:true,102:false" in HashMap order, not answer order.
        for (Map.Entry<Long, Boolean> resultEntry : mQuestionResult.entrySet()) {
            stringBuilder.append(resultEntry.getKey() + ":" + resultEntry.getValue() + ",");
        }
        String resultString = stringBuilder.substring(0, stringBuilder.length() - 1);
        LogHelper.e(TAG, "resultString::" + resultString);
        PeppapigExerciseViewModel viewModel = ViewModelProviders.of(this).get(PeppapigExerciseViewModel.class);
        final MutableLiveData<List<PeppapigFamilyMedal>> result = viewModel.getSubmitPeppapigExerciseResult(mQuizId, resultString);
        Observer<List<PeppapigFamilyMedal>> listObserver = new Observer<List<PeppapigFamilyMedal>>() {
            @Override
            public void onChanged(@Nullable List<PeppapigFamilyMedal> familyMedalList) {
                // The returned medal list is not used, and the observer removes itself after the
                // first value.
                result.removeObserver(this);
            }
        };
        result.observe(this, listObserver);
    }

    private void showCompleteAllDialog() {
        // Set before the dialog is shown so onResume does not show it again.
        mHasShowCompleteDialog = true;
        PeppapigExerciseCompleteDialogFragment mPeppapigExerciseCompleteDialogFragment = new PeppapigExerciseCompleteDialogFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mPeppapigExerciseCompleteDialogFragment.show(transaction, TAG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent.
        setIntent(intent);
        // The extra's value must itself equal "tag_exercise_continue"; TextUtils.equals also gives
        // false when the extra is missing.
        String tag = intent.getStringExtra("tag_exercise_continue");
        if (TextUtils.equals(tag, "tag_exercise_continue")) {
            exerciseContinue();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkAndResumeExercise();
        // With five questions, a count of 5 and no dialog yet, the finish was deferred, so the
        // results are submitted and the dialog is shown here.
        if (mCompleteCount > 0 && mQuestionList.size() > 0 &&
                mCompleteCount == mQuestionList.size() && !mHasShowCompleteDialog) {
            pushExerciseResult();
            showCompleteAllDialog();
        }
    }

    //加载下一题脚本失败时，重新加载
    private void checkAndResumeExercise() {
        // A right answer clears mHasLoadNextExercise. If the next question was never reported
        // ready and the quiz is neither unstarted nor finished, it is requested again.
        if (!mHasLoadNextExercise && mCompleteCount > 0 && mCompleteCount < mQuestionList.size()) {
            mBinding.wvKnowledgeTraining.loadExercise();
        }
    }

    private void exerciseContinue() {
        // Resets progress, results and dots, then restarts the same question list in the web view;
        // mQuizId is kept.
        mCompleteCount = 0;
        mHasShowCompleteDialog = false;
        mRightAnswerCount = 0;
        mQuestionResult.clear();
        mBinding.ivCount1.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.ivCount2.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.ivCount3.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.ivCount4.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.ivCount5.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
        mBinding.wvKnowledgeTraining.exerciseTryAgain(mQuestionList);
        reportQuestionEnter(0);
        mIsAnswerGreat = true;
        // Disables help and cancels its pending timer; onExerciseReady sets the timer again for
        // the first question.
        setHelpBtnEnable(false);
    }

    private void setHelpBtnEnable(boolean enable) {
        // Both branches cancel any pending 60-second task, so an explicit enable or disable always
        // overrides the timer.
        cancelPreEnableHelpTask();
        if (enable) {
            mBinding.tvHelp.setBackgroundResource(R.drawable.bg_help_activity_exercise);
            mBinding.tvHelp.setEnabled(true);
            mBinding.tvHelp.setClickable(true);
        } else {
            mBinding.tvHelp.setBackgroundResource(R.drawable.bg_help_forbid_activity_exercise);
            mBinding.tvHelp.setEnabled(false);
            mBinding.tvHelp.setClickable(false);
        }
    }

    private void showLoadingDialog() {
        // Each call creates a new dialog and replaces the reference, and hideLoadingDialog
        // dismisses only the latest one.
        mLoadingDialog = new LoadingExerciseDialog(this, "lottieAnim/loading_daily_training.json");
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void postEnableHelpTask() {
        LogHelper.e(TAG, "postEnableHelpTask");
        // The task runs on the Timer thread, so the button change is posted to the main thread.
        mEnableHelpTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setHelpBtnEnable(true);
                    }
                });
            }
        };
        // 60 * 1000 ms is 60 seconds.
        timer.schedule(mEnableHelpTask, 60 * 1000);
    }

    private void cancelPreEnableHelpTask() {
        if (mEnableHelpTask != null) {
            LogHelper.e(TAG, "cancelPreEnableHelpTask");
            mEnableHelpTask.cancel();
        }
    }

    /**
     * Stops the voice and sound players, drops the voice listener and cancels the help timer; it
     * is public so callers outside this class can run it.
     */
    public void exitExerciseActivity() {
        VoicePlayer.getInstance().exitPlayer();
        SoundPlayer.getInstance().exitPlayer();
        myVoiceOnCompletionListener = null;
        cancelPreEnableHelpTask();
    }

    private void exitWebView() {
        LogHelper.e(TAG, "exitWebView");
        // The web view is detached from its parent, and JavaScript, its JS interface, history and
        // page are cleared before destroy.
        ViewParent parentView = mBinding.wvKnowledgeTraining.getParent();
        if (parentView != null) {
            ((ViewGroup) parentView).removeView(mBinding.wvKnowledgeTraining);
        }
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
        // Stops the Timer thread so no help task runs against a destroyed activity.
        timer.cancel();
        exitWebView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the on-screen back button's click handler, so both share one
        // exit path.
        mBinding.tvBtnBack.callOnClick();
    }

    //获取完成题目数量
    public int getCompleteCount() {
        return mCompleteCount;
    }

    private void reportQuestionEnter(int currentQuestionIndex) {
        // Out-of-range indexes are ignored without a report, including -1 and a count equal to the
        // list size.
        if (mQuestionList == null || mQuestionList.size() <= 0 || currentQuestionIndex < 0 || currentQuestionIndex >= mQuestionList.size()) {
            return;
        }
        LogHelper.e(TAG, "第" + (currentQuestionIndex + 1) + "题进入");
        Map<String, String> questionInfo = new HashMap<>();
        questionInfo.put("userId", SpUserInfoUtils.getUserId());
        questionInfo.put("questionID", "" + mQuestionList.get(currentQuestionIndex).getQid());
        ReportHelper.YDReport("peppapig_exercise_enter", questionInfo);
        // Start time for the spendTime of the matching reportQuestionExit.
        mPreQuestionEnterTime = System.currentTimeMillis();
    }

    public void reportQuestionExit(int currentQuestionIndex, String action) {
        if (mQuestionList == null || mQuestionList.size() <= 0 || currentQuestionIndex < 0 || currentQuestionIndex >= mQuestionList.size()) {
            return;
        }
        LogHelper.e(TAG, "第" + (currentQuestionIndex + 1) + "题退出" + action);
        LogHelper.e(TAG, "消耗时间：" + (System.currentTimeMillis() - mPreQuestionEnterTime));
        Map<String, String> questionInfo = new HashMap<>();
        questionInfo.put("userId", SpUserInfoUtils.getUserId());
        questionInfo.put("questionID", "" + mQuestionList.get(currentQuestionIndex).getQid());
        questionInfo.put("action", action);
        // Milliseconds since the last reportQuestionEnter, so entering at 1000 and leaving at
        // 13500 gives "12500".
        questionInfo.put("spendTime", (System.currentTimeMillis() - mPreQuestionEnterTime) + "");
        ReportHelper.YDReport("peppapig_exercise_leaving", questionInfo);
    }

    /**
     * Singleton Handler held by SingletonHolder, which the JVM initialises on the first
     * getInstance call. Both message codes, 1 and 2, reach cases that take no action.
     */
    private static class ExerciseHandler extends Handler {

        private interface ExerciseHandlerMsg {
            int OnWrongAnswer = 1;
            int OnCompleteCountChange = 2;
        }

        public static ExerciseHandler getInstance() {
            return ExerciseHandler.SingletonHolder.instance;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int message = msg.what;
            switch (message) {
                case ExerciseHandlerMsg.OnWrongAnswer:

                    break;
                case ExerciseHandlerMsg.OnCompleteCountChange:

                    break;
                default:
                    break;
            }
        }

        private static class SingletonHolder {
            private static ExerciseHandler instance = new ExerciseHandler();
        }
    }

    //答案正确后，由语音来决定结束当页面脚本
    private class MyVoiceOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Runs after the right-answer voice ends. The listener then unregisters itself so
            // later clips, such as the wrong-answer voice, do not advance the quiz.
            onAnswerCompletion();
            VoicePlayer.getInstance().setOnCompletionListener(null);
        }
    }

    private class OnWrongAnswerRunnable implements Runnable {

        @Override
        public void run() {
            // Any wrong answer makes the current question count as not great, even if it is later
            // answered right.
            mIsAnswerGreat = false;
            playWrongAnswerVoice();
            setHelpBtnEnable(true);
            if (mQuestionList != null && mQuestionList.size() > 0) {
                Map<String, String> questionInfo = new HashMap<>();
                questionInfo.put("userId", SpUserInfoUtils.getUserId());
                // Index mCompleteCount is the question now on screen, since only right answers
                // raise the count.
                questionInfo.put("questionID", mQuestionList.get(mCompleteCount).getQid() + "");
                ReportHelper.YDReport("peppapig_exercise_wrong", questionInfo);
            }
        }
    }

    private class OnCompleteCountChangeRunnable implements Runnable {

        @Override
        public void run() {
            // Order matters: mIsAnswerGreat must still hold this question's value for
            // mRightAnswerCount, mQuestionResult, the voice clip and updateIvCount. It is reset
            // only after being copied to mCoinAnswerGreat for the coin flight that ends later.
            if (mIsAnswerGreat) {
                mRightAnswerCount++;
            }
            // onRightAnswer set mCompleteCount to the number done, so index mCompleteCount - 1 is
            // the question just answered.
            long qid = mQuestionList.get(mCompleteCount - 1).getQid();
            mQuestionResult.put(qid, mIsAnswerGreat);
            playRightAnswerVoice();
            // Disabling help also cancels the pending help timer for the finished question.
            setHelpBtnEnable(false);
            playCoinAnim();
            //更新进度指示
            updateIvCount(mCompleteCount);
            mCoinAnswerGreat = mIsAnswerGreat;
            mIsAnswerGreat = true;
            Map<String, String> questionInfo = new HashMap<>();
            questionInfo.put("userId", SpUserInfoUtils.getUserId());
            questionInfo.put("questionID", qid + "");
            ReportHelper.YDReport("peppapig_exercise_right", questionInfo);
        }
    }

    /**
     * Press and hold to show: a press sends SHOW_EXPLAIN to the web view, and a release or cancel
     * sends HIDE_EXPLAIN. Other actions return without a script. Android calls this listener only
     * while the view is enabled.
     */
    private class MyHelpOnTouchListener implements View.OnTouchListener {

       /**
        * Holds the script for the action being handled; each handled action sets it again.
        */
       String script = "";

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    LogHelper.e(TAG, "ACTION_UP");
                    script = "_IO.callJS({\"type\":\"HIDE_EXPLAIN\"})";
                    break;
                case MotionEvent.ACTION_DOWN:
                    SoundPlayer.getInstance().play(R.raw.click_exercise_help);
                    LogHelper.e(TAG, "ACTION_DOWN");
                    script = "_IO.callJS({\"type\":\"SHOW_EXPLAIN\"})";
                    Map<String,String> param = new HashMap<>();
                    param.put("userId",SpUserInfoUtils.getUserId());
                    ReportHelper.YDReport("peppapig_exercise_help",param);
                    break;
                default:
                    return false;
            }
            mBinding.wvKnowledgeTraining.evaluateJavascript(script , null);
            // Both the press and the release mark the question as not great.
            mIsAnswerGreat = false;//查看帮助后算错题
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }
}
