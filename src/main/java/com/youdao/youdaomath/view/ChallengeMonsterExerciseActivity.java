/*
 * Runs a six-minute timed challenge quiz shown in an ExerciseWebView and submits the per-question
 * outcomes when time runs out. PayCourseViewModel first supplies a question batch (requested with
 * "-1") and a quiz id, and the web view calls back as each exercise becomes ready or is answered.
 * mCompleteCount indexes the current question in mQuestionList, and outcomes are kept in
 * mQuestionResult keyed by question id. More questions are fetched as the list nears its end. At
 * zero the result string is posted and the activity opens a success, consolidate or failed screen
 * before finishing. mGoPushExerciseResult makes later web view callbacks return early.
 */
package com.youdao.youdaomath.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterExerciseBinding;
import com.youdao.youdaomath.datamodel.PayCourseSubmitChallengeExerciseJsonDataModel;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayKnowledgeInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.manager.PayCourseIdManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;
import com.youdao.youdaomath.view.constructor.LoadingExerciseDialog;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Web view callbacks pass their UI work through runOnUiThread, so the handling runs on the main
 * thread whichever thread delivers the callback.
 */
public class ChallengeMonsterExerciseActivity extends BaseActivity implements ExerciseWebView.OnExerciseStatusChangeListener {
    private static final String TAG = "ChallengeMonsterExerciseActivity";
    /**
     * Set only after the animator has started, so the countdown starts once and pause/resume act
     * only on a running animator.
     */
    private boolean mCountDownIsStarted;
    /**
     * Set when submission begins; from then on every exercise callback returns without touching
     * the UI or the counters.
     */
    private boolean mGoPushExerciseResult;
    /**
     * True once the web view reports an exercise ready and false after a right answer; onResume
     * reads it to decide whether to reload.
     */
    private boolean mHasLoadNextExercise;
    /**
     * Set when the countdown reaches zero; after that no further exercises are loaded and no more
     * questions are requested.
     */
    private boolean mIsTimeOut;
    private int mRightAnswerCount;
    private ActivityChallengeMonsterExerciseBinding mBinding;
    private LoadingExerciseDialog mLoadingDialog;
    /**
     * Holds the outcome most recently recorded; each record path sets it just before storing it.
     */
    private boolean mIsAnswerGreat = true;
    private List<QuestionInfo> mQuestionList = new ArrayList<>();
    /**
     * Question id to correct/incorrect; put replaces an existing key, so a repeated id keeps only
     * its last outcome.
     */
    private LongSparseArray<Boolean> mQuestionResult = new LongSparseArray<>();
    private ValueAnimator mProgressAnim;
    private int mProgressWidth;
    /**
     * False from a right answer until the next exercise is ready, so skip cannot fire while the
     * right-answer voice is playing.
     */
    private boolean mCanSkip = true;
    /**
     * Milliseconds (6 minutes); used both as the animator's start value and as its duration, so
     * the animated value equals the remaining time.
     */
    private int mCountDownDuration = 360000;
    private int mSkipCount;
    private PayKnowledgeInfo mPayKnowledgeInfo;
    /**
     * Null until the view model delivers it; addQuestionListIfNeed waits for it before requesting
     * later batches.
     */
    private String mQuizId;
    private OnWrongAnswerRunnable mOnWrongAnswerRunnable;
    private OnCompleteCountChangeRunnable mOnCompleteCountChangeRunnable;
    /**
     * Count of questions finished, whether answered or skipped; the current question is
     * mQuestionList.get(mCompleteCount - 1).
     */
    private int mCompleteCount;
    private MyVoiceOnCompletionListener myVoiceOnCompletionListener;
    //是否已将进度条切换为最后一分钟的红色警示
    private boolean mTimeWarning;
    private PayCourseViewModel mViewModel;
    /**
     * Start of the current visible period, taken in onResume and turned into elapsed time in
     * onStop.
     */
    private long mUseTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the intent data must be read before the network check calls
        // initViewModel, and the binding must exist before anything touches views.
        super.onCreate(savedInstanceState);
        getIntentData();
        initView();
        showLoadingDialog();
        checkNetWork();
        initAudio();
    }

    private void getIntentData() {
        // May be null; initViewModel then does nothing and no questions are requested.
        mPayKnowledgeInfo = getIntent().getParcelableExtra("tag_pay_knowledge_info");
    }

    private void initView() {
        // Runnables and the voice listener are created once here and reused for every answer.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_challenge_monster_exercise);
        mBinding.mvExercise.setOnExerciseStatusChangeListener(this);
        myVoiceOnCompletionListener = new MyVoiceOnCompletionListener();
        mOnWrongAnswerRunnable = new OnWrongAnswerRunnable();
        mOnCompleteCountChangeRunnable = new OnCompleteCountChangeRunnable();

        MyOnClickListener listener = new MyOnClickListener();
        mBinding.tvBtnBack.setOnClickListener(listener);
        mBinding.tvBtnSkip.setOnClickListener(listener);
    }

    private void checkNetWork() {
        // Offline: the loading dialog is hidden, an error overlay is added and the web view is
        // hidden until the retry button succeeds.
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            hideLoadingDialog();
            initNetWorkError();
            mBinding.mvExercise.setVisibility(View.INVISIBLE);

        } else {
            initViewModel();
            mBinding.mvExercise.setVisibility(View.VISIBLE);
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        NetWorkErrorView errorView = new NetWorkErrorView(this);
        // Retry re-runs the check before removing this overlay; if still offline, checkNetWork
        // adds a fresh overlay.
        errorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(errorView);
        });
        mBinding.rlRoot.addView(errorView, params);
    }

    private void initViewModel() {
        if(mPayKnowledgeInfo == null){
            return;
        }
        showLoadingDialog();
        PayCourseViewModel viewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);

        MutableLiveData<List<QuestionInfo>> questionInfoMutableLiveDataList
                = viewModel.getChallengeQuestionList(mPayKnowledgeInfo.getPayKnowledgeId(), "-1");
        questionInfoMutableLiveDataList.observe(this, new Observer<List<QuestionInfo>>() {
            @Override
            public void onChanged(@Nullable List<QuestionInfo> questionInfoList) {
                // A null or empty list is ignored, and nothing is handed to the web view.
                if (questionInfoList != null&&questionInfoList.size()>0) {
                    LogHelper.e(TAG, "questionInfoList.size()::" + questionInfoList.size());
                    mQuestionList = questionInfoList;
                    mBinding.mvExercise.loadExerciseData(questionInfoList);
                }
                // One-shot observer: removed after the first delivery, so later updates to the
                // same LiveData do not reload the exercises.
                questionInfoMutableLiveDataList.removeObserver(this);
            }
        });

        MutableLiveData<String> quizIdMutableLiveData = viewModel.getChallengeQuizId();
        quizIdMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mQuizId = s;
                // Also one-shot; the first delivered value, possibly null, becomes the quiz id.
                quizIdMutableLiveData.removeObserver(this);
            }
        });
    }

    @Override
    public void onExerciseReady() {
        LogHelper.e(TAG, "onExerciseReady");
        // A ready exercise can be skipped again, and onResume will not reload it.
        mHasLoadNextExercise = true;
        mCanSkip = true;
        if (mGoPushExerciseResult) {
            return;
        }
        hideLoadingDialog();
        // Only the first ready event starts the countdown; later ones just hide the loading
        // dialog.
        if (!mCountDownIsStarted) {
            runOnUiThread(this::startCountDown);
        }
    }

    @Override
    public void onCompleteCountChange(int completeCount) {

    }

    @Override
    public void onRightAnswer(int completeCount) {
        mHasLoadNextExercise = false;
        // Skip is blocked until onExerciseReady, as the next exercise loads only after the
        // right-answer voice ends.
        mCanSkip = false;
        LogHelper.e(TAG, "onCompleteCountChange::" + completeCount);
        if (mGoPushExerciseResult) {
            return;
        }
        // The web view supplies the count here; it must be stored before the runnable runs,
        // because the runnable uses it to find the question id.
        mCompleteCount = completeCount;
        runOnUiThread(mOnCompleteCountChangeRunnable);
    }

    @Override
    public void onWrongAnswer() {
        LogHelper.e(TAG, "onWrongAnswer");
        if (mGoPushExerciseResult) {
            return;
        }
        // The wrong path counts locally: e.g. after 3 completions a wrong answer makes it 4, and
        // the runnable records mQuestionList.get(3).
        mCompleteCount++;
        runOnUiThread(mOnWrongAnswerRunnable);
    }

    @Override
    public void onRenderError() {
        LogHelper.e(TAG, "onRenderError");
        if (mGoPushExerciseResult) {
            return;
        }
        //题目加载失败隐藏加载动画
        hideLoadingDialog();
    }

    private void onAnswerCompletion() {
        // After timeout the next exercise is never loaded.
        if (!mIsTimeOut) {
            mBinding.mvExercise.loadExercise();
        }
    }

    private void playWrongAnswerVoice() {
        if (SpUserInfoUtils.getSettingSound()) {
            VoicePlayer voicePlayer = VoicePlayer.getInstance();
            Random random = new Random();
            // Picks one of two clips with equal chance.
            int nextInt = random.nextInt(2);
            voicePlayer.play(nextInt == 0 ? R.raw.answer_wrong_try_again : R.raw.answer_wrong_think_again);
        }
    }

    private void playRightAnswerVoice() {
        VoicePlayer voicePlayer = VoicePlayer.getInstance();
        if (SpUserInfoUtils.getSettingSound()) {
            // With sound on, the next exercise loads only when this clip finishes, through the
            // completion listener; with sound off it loads at once.
            voicePlayer.setOnCompletionListener(myVoiceOnCompletionListener);
            Random random = new Random();
            int nextInt = random.nextInt(2);
            voicePlayer.play(nextInt == 0 ? R.raw.answer_great : R.raw.answer_right);
        } else {
            onAnswerCompletion();
        }
    }

    private void initAudio() {
        BGMPlayer bgmPlayer = BGMPlayer.getInstance();
        bgmPlayer.setBGM(R.raw.bgm_exercise_activity, true);
    }

    private void showLoadingDialog() {
        // Created lazily and reused; the isShowing check avoids showing it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingExerciseDialog(this, "lottieAnim/loading_daily_training.json");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void startCountDown() {
        LogHelper.e(TAG, "startCountDown");
        // Full bar width in pixels; each update scales it by the remaining fraction.
        mProgressWidth = (int) getResources().getDimension(R.dimen.progress_width_challenge_monster_exercise_activity);

        // Counts from 360000 down to 0 over 360000 ms, so each value is the remaining
        // milliseconds.
        mProgressAnim = ValueAnimator
                .ofInt(mCountDownDuration, 0)
                .setDuration(mCountDownDuration);
        // Identity interpolator makes the count fall at a constant rate.
        mProgressAnim.setInterpolator(input -> input);
        mProgressAnim.addUpdateListener(animation ->
                updateTime((Integer) animation.getAnimatedValue()));
        mProgressAnim.start();

        mCountDownIsStarted = true;
    }

    //注意updateTime的调用不要超出设定的mCountDownDuration
    private void updateTime(int time) {
        // Only the characters from index 4 onward of the formatted string are shown.
        String minSecond = DateTimeUtils.formatMinSecond(time);

        mBinding.tvTime.setText(minSecond.substring(4));
        //updateProgressWidth
        float percent = time / (float) mCountDownDuration;
        int currentProgressWidth = (int) (percent * mProgressWidth);
        // At or below 60000 ms the bar turns red once; the flag stops the background being reset
        // on every frame.
        if (time <= 1000*60 && !mTimeWarning) {
            mBinding.ivTimeProgress.setBackgroundResource(R.drawable.bg_red_progress_challenge_monster_exercise);
            mTimeWarning = true;
        }
        mBinding.ivTimeProgress.getLayoutParams().width = currentProgressWidth;
        mBinding.ivTimeProgress.requestLayout();
        //时间到达 提交结果
        if (time == 0) {
            // The animator finishes on its end value 0, so this is reached as the countdown ends.
            mIsTimeOut = true;
            checkNetWorkAndPushExerciseResult();
        }
    }

    private void checkNetWorkAndPushExerciseResult() {
        // Same offline handling as checkNetWork, but the retry button re-attempts the submission.
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            initPushExerciseNetWorkError();
            mBinding.mvExercise.setVisibility(View.INVISIBLE);
        } else {
            mBinding.mvExercise.setVisibility(View.VISIBLE);
            pushExerciseResult();
        }
    }
    private void initPushExerciseNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        NetWorkErrorView errorView = new NetWorkErrorView(this);
        errorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWorkAndPushExerciseResult();
            mBinding.rlRoot.removeView(errorView);
        });
        mBinding.rlRoot.addView(errorView, params);
    }
    private void addQuestionListIfNeed(){
        // Fetches more when fewer than two unfinished questions remain: with 10 questions, once
        // mCompleteCount exceeds 7, i.e. at 8.
        if(!mIsTimeOut
                && mCompleteCount > mQuestionList.size() - 3
                && mQuizId != null){
            LogHelper.e(TAG, "addQuestionList");
            MutableLiveData<List<QuestionInfo>> questionInfoMutableLiveDataList
                    = ViewModelProviders.of(this).get(PayCourseViewModel.class)
                            .getChallengeQuestionList(mPayKnowledgeInfo.getPayKnowledgeId(), mQuizId);
            questionInfoMutableLiveDataList.observe(this, new Observer<List<QuestionInfo>>() {
                @Override
                public void onChanged(@Nullable List<QuestionInfo> questionInfoList) {
                    if (questionInfoList != null&&questionInfoList.size()>0) {
                        if (mQuestionList != null) {
                            // Appending keeps the indexes used by mCompleteCount valid; the web
                            // view receives the new batch only before timeout.
                            mQuestionList.addAll(questionInfoList);
                            if (!mIsTimeOut) {
                                mBinding.mvExercise.addExerciseData(questionInfoList);
                            }
                        }
                    }
                    questionInfoMutableLiveDataList.removeObserver(this);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts timing the visible period reported by submitPayUserInfo.
        mUseTime = System.currentTimeMillis();
        checkAndResumeExercise();
        resumeCountDown();
    }

    private void checkAndResumeExercise() {
        // Reloads when the last answer was right and no next exercise has become ready, and
        // questions remain; e.g. 3 done of 10 reloads, 10 of 10 does not.
        if (!mHasLoadNextExercise && mCompleteCount > 0 && mCompleteCount < mQuestionList.size()) {
            mBinding.mvExercise.loadExercise();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogHelper.e(TAG, "onPause");
        // The countdown does not run while the activity is not in the foreground.
        pauseCountDown();
    }

    private void resumeCountDown() {
        // Before the first ready event there is no animator, so this does nothing.
        if (mProgressAnim != null && mCountDownIsStarted) {
            LogHelper.e(TAG, "resumeCountDown");
            mProgressAnim.resume();
        }
    }

    private void pauseCountDown() {
        if (mProgressAnim != null && mCountDownIsStarted) {
            LogHelper.e(TAG, "pauseCountDown");
            mProgressAnim.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the back button's click handler, so it gets the same sound
        // and exit path.
        mBinding.tvBtnBack.callOnClick();
    }

    private void closeActivity() {
        LogHelper.e(TAG, "closeActivity");
        // Guests leave at once; logged-in users must confirm in a dialog.
        if (!SpUserInfoUtils.isUserLogin()) {
            exitExerciseActivity();
            finish();
            return;
        }

        LogHelper.e(TAG, "ConfirmDialogFragment");
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog", "再坚持一下就完成了哦");
        bundle.putString("tag_cancel_confirm_dialog", getString(R.string.text_btn_cancel));
        bundle.putString("tag_confirm_confirm_dialog", getString(R.string.text_btn_confirm_exit_exercise));
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.setOnConfirmClickListener(() -> {
            //确认退出，执行退出方法
            exitExerciseActivity();
            finish();
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        confirmDialogFragment.show(fragmentTransaction, TAG);
    }

    /**
     * Releases the voice and sound players and drops the completion listener so no pending clip
     * can load another exercise.
     */
    public void exitExerciseActivity() {
        VoicePlayer voicePlayer = VoicePlayer.getInstance();
        voicePlayer.exitPlayer();

        SoundPlayer soundPlayer = SoundPlayer.getInstance();
        soundPlayer.exitPlayer();

        myVoiceOnCompletionListener = null;
    }

    private void exitWebView() {
        // The web view is detached from its parent first, then disabled, cleared and destroyed.
        ViewParent parent = mBinding.mvExercise.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mBinding.mvExercise);
        }
        mBinding.mvExercise.getSettings().setJavaScriptEnabled(false);
        mBinding.mvExercise.removeJSInterface();
        mBinding.mvExercise.clearHistory();
        mBinding.mvExercise.loadUrl("about:blank");
        mBinding.mvExercise.removeAllViews();
        mBinding.mvExercise.destroy();
    }

    private void skipExercise() {
        if (!mCanSkip) {
            return;
        }
        // Limit of 15 skips: the 16th press is refused and the button is shown as forbidden;
        // onNewIntent restores the look but not the count.
        if (mSkipCount >= 15) {
            CommonToast.showShortToast("跳过的次数太多啦");
            mBinding.tvBtnSkip.setBackgroundResource(R.drawable.bg_btn_forbid_skip_challenge_monster_exercise_activity);
            return;
        }

        // Skipping records the current question as wrong. E.g. with 10 questions and 10 done there
        // is nothing left to skip.
        if (mQuestionList.size() > mCompleteCount) {
            mCompleteCount++;
            mIsAnswerGreat = false;
            long qId = mQuestionList.get(mCompleteCount - 1).getQid();
            mQuestionResult.put(qId, mIsAnswerGreat);
            LogHelper.e(TAG, "第" + (mCompleteCount - 1) + "题的结果::" + qId + "||" + mIsAnswerGreat);
            // After timeout the outcome is still recorded, but the skip is not counted and nothing
            // loads.
            if (!mIsTimeOut) {
                mSkipCount++;
                VoicePlayer.getInstance().pause();
                mBinding.mvExercise.loadExerciseWhenWrong();
            }
        } else {
            LogHelper.e(TAG, "当前题目已经不足以跳过");
        }

        addQuestionListIfNeed();
    }

    private void pushExerciseResult() {
        // Guests submit nothing, and mGoPushExerciseResult stays false.
        if(!SpUserInfoUtils.isUserLogin()){
            return;
        }
        mGoPushExerciseResult = true;
        StringBuilder builder = new StringBuilder();

        // Builds "qid:bool," pairs; LongSparseArray keeps keys ascending, e.g.
        // {101:true,105:false} becomes "101:true,105:false,".
        if (mQuestionResult.size() > 0) {
            for (int i = 0; i < mQuestionResult.size(); i++) {
                builder.append(mQuestionResult.keyAt(i));
                builder.append(":");
                builder.append(mQuestionResult.valueAt(i));
                builder.append(",");
            }
        } else {
            builder.append(mQuestionList.get(0).getQid());
            builder.append(":");
            builder.append(false);
            builder.append(",");
        }

        // Drops the trailing comma added after the last pair.
        String resultString = builder.substring(0, builder.length() - 1);
        LogHelper.e(TAG, "resultString::" + resultString);

        PayCourseViewModel viewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        MutableLiveData<PayCourseSubmitChallengeExerciseJsonDataModel> result
                = viewModel.getSubmitChallengeExerciseResult(mPayKnowledgeInfo.getPayKnowledgeId() , mQuizId, resultString);
        result.observe(this, new Observer<PayCourseSubmitChallengeExerciseJsonDataModel>() {
            @Override
            public void onChanged(@Nullable PayCourseSubmitChallengeExerciseJsonDataModel dataModel) {
                if (dataModel != null) {
                    parseSubmitResult(dataModel);
                }
                result.removeObserver(this);
            }
        });
    }

    private void parseSubmitResult(PayCourseSubmitChallengeExerciseJsonDataModel dataModel){
        // A won game opens the success screen. Otherwise the consolidate screen opens if the
        // server returned practice items, else the failed screen. The consolidate and failed
        // screens also receive the knowledge info.
        if(dataModel.isGameResult()){
            Intent intent = new Intent(this, ChallengeMonsterSuccessActivity.class);
            intent.putExtra("tag_pay_course_user_coin", dataModel.getPossessionGoldCoins());
            intent.putExtra("tag_pay_course_user_coin_acquire", dataModel.getAcquireGoldCoins());
            intent.putExtra("tag_pay_course_user_jigsaw_count", dataModel.getPuzzlePiecesCount());
            intent.putExtra("tag_pay_course_user_has_jigsaw", dataModel.isNewPayJigsawPiece());
            startActivity(intent);
        }
        else {
            ArrayList<PayKnowledgeItemInfo> consolidateExercise = dataModel.getConsolidateExercise();
            if (consolidateExercise != null && consolidateExercise.size() > 0) {
                Intent intent = new Intent(this, ChallengeMonsterConsolidateActivity.class);
                intent.putExtra("tag_pay_course_user_coin", dataModel.getPossessionGoldCoins());
                intent.putExtra("tag_pay_course_user_coin_acquire", dataModel.getAcquireGoldCoins());
                intent.putExtra("tag_pay_course_user_jigsaw_count", dataModel.getPuzzlePiecesCount());
                intent.putExtra("tag_pay_course_user_has_jigsaw", dataModel.isNewPayJigsawPiece());
                intent.putExtra("tag_pay_knowledge_info", mPayKnowledgeInfo);
                Bundle extras = new Bundle();
                extras.putParcelableArrayList("tag_pay_knowledge_item_list_info",consolidateExercise);
                intent.putExtras(extras);
                startActivity(intent);
            }
            else{
                Intent intent = new Intent(this, ChallengeMonsterFailedActivity.class);
                intent.putExtra("tag_pay_course_user_coin", dataModel.getPossessionGoldCoins());
                intent.putExtra("tag_pay_course_user_coin_acquire", dataModel.getAcquireGoldCoins());
                intent.putExtra("tag_pay_course_user_jigsaw_count", dataModel.getPuzzlePiecesCount());
                intent.putExtra("tag_pay_course_user_has_jigsaw", dataModel.isNewPayJigsawPiece());
                intent.putExtra("tag_pay_knowledge_info", mPayKnowledgeInfo);
                startActivity(intent);
            }
        }

        // Finishes on every route once a result model has arrived.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new one, and restores the skip
        // button's normal background.
        setIntent(intent);
        mBinding.tvBtnSkip.setBackgroundResource(R.drawable.bg_btn_skip_challenge_monster_exercise_activity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the time since the last onResume each time the activity stops.
        submitPayUserInfo();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the superclass destroys the activity.
        exitWebView();
        super.onDestroy();
    }

    private void submitPayUserInfo(){
        if(mViewModel == null){
            // Obtained lazily and kept for later stops.
            mViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        mViewModel.submitUserInfo(PayCourseIdManager.getPayCourseId() ,
                System.currentTimeMillis()-mUseTime);
    }

    /**
     * Runs once per right answer: it clears itself from the player after firing, so later clips do
     * not trigger a load.
     */
    private class MyVoiceOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            onAnswerCompletion();
            VoicePlayer.getInstance().setOnCompletionListener(null);
        }
    }

    private class OnWrongAnswerRunnable implements Runnable {

        @Override
        public void run() {
            // Records a wrong outcome for question mCompleteCount - 1, plays a retry voice, loads
            // the next exercise immediately and may request more questions.
            mIsAnswerGreat = false;
            long qId = mQuestionList.get(mCompleteCount - 1).getQid();
            mQuestionResult.put(qId, mIsAnswerGreat);
            LogHelper.e(TAG, "第" + (mCompleteCount - 1) + "题的结果::" + qId + "||" + mIsAnswerGreat);

            playWrongAnswerVoice();
            if (!mIsTimeOut) {
                mBinding.mvExercise.loadExerciseWhenWrong();
            }
            addQuestionListIfNeed();
        }
    }

    private class OnCompleteCountChangeRunnable implements Runnable {

        @Override
        public void run() {
            // Records a right outcome and counts it; loading of the next exercise waits for the
            // voice to finish, through playRightAnswerVoice.
            mIsAnswerGreat = true;
            mRightAnswerCount++;
            LogHelper.e(TAG, "答对了" + mRightAnswerCount + "题");
            long qId = mQuestionList.get(mCompleteCount - 1).getQid();
            mQuestionResult.put(qId, mIsAnswerGreat);
            LogHelper.e(TAG, "第" + (mCompleteCount - 1) + "题的结果::" + qId + "||" + mIsAnswerGreat);

            playRightAnswerVoice();
            addQuestionListIfNeed();
        }
    }

    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            // Both buttons play the same click sound before acting.
            switch (v.getId()) {
                case R.id.tv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    closeActivity();
                    break;
                case R.id.tv_btn_skip:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    skipExercise();
                    break;
            }
        }
    }
}
