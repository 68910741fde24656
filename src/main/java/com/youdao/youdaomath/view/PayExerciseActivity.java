/*
 * Runs one paid-course exercise session. It reads the knowledge item from the launching intent and
 * checks the network. It then loads the question list through PayCourseViewModel and hands it to
 * the exercise web view, which reports readiness and right or wrong answers back through the
 * listener callbacks. A right answer records the per-question result, plays a voice, flies a coin
 * and marks the title indicator; when the voice ends, or at once if sound is off, the next
 * exercise loads or the completion screen opens. The shared flag mIsAnswerGreat is cleared by a
 * wrong answer or a help touch and reset after each right answer. A one-minute timer enables the
 * help button, onStop submits time spent, and onDestroy tears down the timer and web view.
 */
package com.youdao.youdaomath.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayExerciseBinding;
import com.youdao.youdaomath.listener.PayExerciseActivityOnClickListener;
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.manager.PayCourseIdManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;
import com.youdao.youdaomath.view.constructor.LoadingExerciseView;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.formulae.CoinAnimatorSetHelper;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as the web view's status listener in initView; the answer callbacks arrive off the UI
 * thread, so their work is posted with runOnUiThread.
 */
public class PayExerciseActivity extends BaseActivity implements ExerciseWebView.OnExerciseStatusChangeListener {
    private static final String TAG = "PayExerciseActivity";
    private ActivityPayExerciseBinding mBinding;
    private PayKnowledgeItemInfo mPayKnowledgeItemInfo;
    private ArrayList<PayKnowledgeItemInfo> mPayKnowledgeItemList;
    /**
     * Read from the intent only when this is not a consolidation exercise; otherwise it stays 0.
     * It is passed on to the completion activity together with mPayKnowledgeItemList.
     */
    private int mPayKnowledgePosition;
    private boolean mIsConsolidateExercise;
    /**
     * Count of completed questions as reported by onRightAnswer; mCompleteCount - 1 is the index
     * of the question just finished, in both mQuestionList and mTitleItemCountList.
     */
    private int mCompleteCount;
    /**
     * Incremented only for questions finished with no wrong attempt and no help touch.
     */
    private int mRightAnswerCount;
    /**
     * True until the current question gets a wrong answer or a help-button touch;
     * OnCompleteCountChangeRunnable resets it to true once the question is answered right.
     */
    private boolean mIsAnswerGreat = true;
    /**
     * Copied from mIsAnswerGreat just before that flag is reset, because updateCoin runs later, at
     * the end of the coin animation.
     */
    private boolean mCoinAnswerGreat = true; // the flag of the question whose coin is in flight
    private PayCourseViewModel mViewModel;
    /**
     * Starts empty rather than null so the size comparisons in checkAndResumeExercise and
     * onAnswerCompletion work before the questions arrive.
     */
    private List<QuestionInfo> mQuestionList = new ArrayList<>();
    /**
     * One indicator per question, created when the question list first arrives.
     */
    private List<ImageView> mTitleItemCountList;
    private AnimatorSet mCoinAnimatorSet;
    private LoadingExerciseView mLoadingView;
    /**
     * True from onExerciseReady until the next right answer; while it is true, onResume does not
     * reload the exercise.
     */
    private boolean mHasLoadNextExercise;
    /**
     * Filled from the view model's LiveData and forwarded to the completion activity.
     */
    private String mQuizId;
    // 记录用户每道题的答题结果
    private LongSparseArray<Boolean> mQuestionResult = new LongSparseArray<>();
    // 用户做题时间
    private long mUseTime;
    private MyVoiceOnCompletionListener myVoiceOnCompletionListener;
    /**
     * One Timer serves every delayed help-enable task; onDestroy cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Only the most recently scheduled task is kept, so only that one can be cancelled.
     */
    private TimerTask mEnableHelpTask;
    private OnWrongAnswerRunnable mOnWrongAnswerRunnable;
    private OnCompleteCountChangeRunnable mOnCompleteCountChangeRunnable;

    /**
     * getIntentData must run before checkNetWork, because showLoadingView and
     * initPayExerciseViewModel both return early when mPayKnowledgeItemInfo is null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initView();
        checkNetWork();
        initAudio();
    }

    private void getIntentData() {
        mIsConsolidateExercise = getIntent().getBooleanExtra("tag_pay_course_is_consolidate_exercise", false);
        mPayKnowledgeItemInfo = getIntent().getParcelableExtra("tag_pay_knowledge_item_info");
        if (!mIsConsolidateExercise) {
            mPayKnowledgePosition = getIntent().getIntExtra("tag_pay_knowledge_item_position", 0);
            mPayKnowledgeItemList = getIntent().getParcelableArrayListExtra("tag_pay_knowledge_item_list_info");
        }
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_exercise);
        mBinding.setOnClickListener(new PayExerciseActivityOnClickListener());
        mBinding.tvCoin.setVisibility(SpUserInfoUtils.isUserLogin() ? View.VISIBLE : View.GONE);
        mBinding.wvPayExercise.setOnExerciseStatusChangeListener(this);
        mBinding.tvHelp.setOnTouchListener(new MyHelpOnTouchListener());
        // Help starts disabled. It is enabled by a wrong answer or by the one-minute task that
        // onExerciseReady schedules.
        mBinding.tvHelp.setEnabled(false);
        // 未开启帮助设置时隐藏标题栏右侧区域
        if (!SpUserInfoUtils.getSettingHelp()) {
            mBinding.viewTitleBarRight.setVisibility(View.GONE);
        }
        myVoiceOnCompletionListener = new MyVoiceOnCompletionListener();
        mOnWrongAnswerRunnable = new OnWrongAnswerRunnable();
        mOnCompleteCountChangeRunnable = new OnCompleteCountChangeRunnable();
        // View positions are unknown until layout, so the coin path is computed from a layout
        // callback instead of here.
        measureCoinAnim();
    }

    /**
     * 布局完成后初始化金币动画；初始化界面时调用一次，金币数更新后再调用一次以重新计算坐标。
     */
    private void measureCoinAnim() {
        mBinding.lottieCoin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initCoinAnim();
                // Removing the listener after its first call makes each measureCoinAnim call
                // rebuild the coin animation only once.
                mBinding.lottieCoin.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Builds the coin flight from the on-screen positions of the start and end coin images. The
     * control point takes the midpoint x and the start y: for a start of (100, 800) and an end of
     * (900, 50), it is (500, 800).
     */
    private void initCoinAnim() {
        final int[] startLocation = new int[2];
        mBinding.ivAnimCoin.getLocationOnScreen(startLocation);
        PointF coinAnimStartPoint = new PointF(startLocation[0], startLocation[1]);
        final int[] endLocation = new int[2];
        mBinding.ivAnimCoinEnd.getLocationOnScreen(endLocation);
        PointF coinAnimEndPoint = new PointF(endLocation[0], endLocation[1]);
        PointF coinAnimControlPoint = new PointF((coinAnimEndPoint.x + coinAnimStartPoint.x) / 2, coinAnimStartPoint.y);
        // Each call replaces the previous animator set, so after a coin-count update the flight
        // uses the newly measured positions.
        mCoinAnimatorSet = CoinAnimatorSetHelper.getCoinAnimatorSet(mBinding.ivAnimCoin, coinAnimStartPoint, coinAnimEndPoint, coinAnimControlPoint);
        mCoinAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                SoundPlayer.getInstance().play(R.raw.coin_show);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runOnUiThread(() -> {
                    mBinding.lottieCoin.playAnimation();
                    SoundPlayer.getInstance().play(R.raw.coin_obtain);
                    mBinding.ivAnimCoin.setVisibility(View.INVISIBLE);
                    // The coin is moved back to its start point so the next flight begins from the
                    // same place.
                    mBinding.ivAnimCoin.setX(coinAnimStartPoint.x);
                    mBinding.ivAnimCoin.setY(coinAnimStartPoint.y);
                    // Reads mCompleteCount when the animation ends, which is the question whose
                    // coin was flying unless another right answer has arrived since.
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
     * Adds one indicator view per question to the title bar. The LinearLayout params given to
     * addView replace the plain params set on the view, so the size, vertical centering and
     * margins come from llLp.
     */
    private void initTitleItemCount(int size) {
        mTitleItemCountList = new ArrayList<>();

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.ic_count_title_width_activity_daily_training),
                (int) getResources().getDimension(R.dimen.ic_count_title_height_activity_daily_training));

        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.ic_count_title_width_activity_daily_training),
                (int) getResources().getDimension(R.dimen.ic_count_title_height_activity_daily_training));
        llLp.gravity = Gravity.CENTER_VERTICAL;
        llLp.leftMargin = (int) getResources().getDimension(R.dimen.ic_count_title_margin_left_activity_daily_training);
        llLp.rightMargin = (int) getResources().getDimension(R.dimen.ic_count_title_margin_right_activity_daily_training);
        for (int i = 0; i < size; i++) {
            ImageView ivItemCount = new ImageView(this);
            ivItemCount.setLayoutParams(layoutParams);
            ivItemCount.setScaleType(ImageView.ScaleType.FIT_XY);
            ivItemCount.setBackgroundResource(R.drawable.bg_shape_exercise_count_normal);
            mBinding.llCount.addView(ivItemCount, llLp);
            mTitleItemCountList.add(ivItemCount);
        }
    }

    /**
     * Also called again from the retry button of the network error view.
     */
    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            initNetWorkError();
            mBinding.llCount.setVisibility(View.INVISIBLE);
            mBinding.wvPayExercise.setVisibility(View.INVISIBLE);
        } else {
            initViewModel();
            mBinding.llCount.setVisibility(View.VISIBLE);
            mBinding.wvPayExercise.setVisibility(View.VISIBLE);
        }
    }

    private void initNetWorkError() {
        // 添加网络信息提示语布局
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        // A retry reruns the check first; if the network is still down, a new error view is added
        // before this one is removed.
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });
        mBinding.rlRoot.addView(netWorkErrorView, layoutParams);
    }

    /**
     * The loading cover is shown before the data requests so it hides the web view while questions
     * load.
     */
    private void initViewModel() {
        //加载界面
        showLoadingView();
        initPayExerciseViewModel();
        if (SpUserInfoUtils.isUserLogin()) {
            initUserInfoViewModel();
        }
    }

    private void initPayExerciseViewModel() {
        // Without item info, no questions are requested and mViewModel stays null;
        // submitPayUserInfo obtains it later.
        if (mPayKnowledgeItemInfo == null) {
            return;
        }
        mViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        mViewModel.getQuestionList(mPayKnowledgeItemInfo.getPayKnowledgeItemId()).observe(this, questionList -> {
            // A null or empty list is ignored, so no indicators are created and no exercise is
            // loaded.
            if (questionList == null || questionList.size() <= 0) {
                return;
            }
            LogHelper.e(TAG, "size::" + questionList.size());
            // 刚进来时初始化题目的数量
            initTitleItemCount(questionList.size());
            mBinding.wvPayExercise.loadExerciseData(questionList);
            mQuestionList = questionList;
        });
        mViewModel.getQuizId().observe(this, s -> mQuizId = s);
    }

    private void initUserInfoViewModel() {
        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // Each user-info update rewrites the coin text and re-measures the coin path, since the
        // new text can shift the end position.
        userViewModel.getUserInfo().observe(this, userInfo -> {
            if (userInfo == null) {
                return;
            }
            LogHelper.e(TAG, "getEnergy::" + userInfo.getEnergy());
            mBinding.tvCoin.setText(String.valueOf(userInfo.getEnergy()));
            //金币数更新后布局会变化，所以要重新初始化一次金币动画。
            measureCoinAnim();
        });
    }

    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_exercise_activity, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so onStop submits only the time since the last resume.
        mUseTime = System.currentTimeMillis();
        checkAndResumeExercise();
    }

    /**
     * Reloads the current exercise after the activity returns, unless one is already loaded and
     * waiting. With 5 questions: 2 completed gives a reload, 5 completed opens the completion
     * screen, and 0 does nothing because the question observer does the first load.
     */
    private void checkAndResumeExercise() {
        if (mHasLoadNextExercise) {
            return;
        }
        if (mCompleteCount > 0 && mCompleteCount < mQuestionList.size()) {
            mBinding.wvPayExercise.loadExercise();
        } else if (mCompleteCount > 0 && mCompleteCount == mQuestionList.size()) {
            showCompleteActivity();
        }
    }

    @Override
    public void onExerciseReady() {
        // Marks the exercise as loaded and starts the one-minute wait before help becomes
        // available.
        mHasLoadNextExercise = true;
        postEnableHelpTask();
    }

    @Override
    public void onRightAnswer(int completeCount) {
        // Clearing the flag lets onResume reload if the activity is paused before the next
        // exercise reports ready.
        mHasLoadNextExercise = false;
        mCompleteCount = completeCount;
        // javascript回来不在UI主线程上
        runOnUiThread(mOnCompleteCountChangeRunnable);
    }

    /**
     * Runs on the UI thread after a right answer. The order matters: the result, the indicator
     * colour and the coin flag all read mIsAnswerGreat, so they must run before it is reset on the
     * last line.
     */
    private class OnCompleteCountChangeRunnable implements Runnable {
        @Override
        public void run() {
            // 统计正确的答案
            if (mIsAnswerGreat) {
                mRightAnswerCount++;
            }
            // Keyed by question id, so a second result for the same id overwrites the first.
            mQuestionResult.put(mQuestionList.get(mCompleteCount - 1).getQid(), mIsAnswerGreat);
            // With sound off, this calls onAnswerCompletion at once, so the next exercise is
            // requested before the rest of this runnable runs.
            playRightAnswerVoice();
            setHelpBtnEnable(false);
            playCoinAnim();
            updateIvCount(mCompleteCount);
            mCoinAnswerGreat = mIsAnswerGreat;
            mIsAnswerGreat = true;
        }
    }

    @Override
    public void onWrongAnswer() {
        // javascript回来不在UI主线程上
        runOnUiThread(mOnWrongAnswerRunnable);
    }

    private class OnWrongAnswerRunnable implements Runnable {
        @Override
        public void run() {
            // Marks the current question as not answered great; the flag stays false until the
            // question is finally answered right.
            mIsAnswerGreat = false;
            playWrongAnswerVoice();
            // A wrong answer enables help at once and cancels any pending timed enable.
            setHelpBtnEnable(true);
        }
    }

    @Override
    public void onRenderError() {
        // ignore
    }

    @Override
    public void onCompleteCountChange(int count) {
        // ignore
    }

    /**
     * The coin animator is built by initCoinAnim after the first layout; this shows the coin and
     * starts its flight.
     */
    private void playCoinAnim() {
        mBinding.ivAnimCoin.setVisibility(View.VISIBLE);
        mCoinAnimatorSet.start();
    }

    /**
     * completeCount is 1-based, so the first question's indicator is at index 0.
     */
    private void updateIvCount(int completeCount) {
        mTitleItemCountList.get(completeCount - 1).setBackgroundResource(mIsAnswerGreat ? R.drawable.bg_shape_exercise_count_complete_right : R.drawable.bg_shape_exercise_count_complete_wrong);
    }

    /**
     * Adds the finished question's score to the shown coin count, or half of it with integer
     * division when that question was not answered great. For a score of 10 the gain is 10 or 5;
     * for a score of 5 it is 5 or 2. Nothing changes when the user is logged out, the coin limit
     * is reached, or the index is past the list.
     */
    private void updateCoin(int completeCount) {
        if (SpUserInfoUtils.isUserLogin()) {
            int oldCoin = Integer.parseInt(mBinding.tvCoin.getText().toString());
            int newCoin;
            if (!SpUserInfoUtils.isCoinLimit()) {
                if (mQuestionList != null && mQuestionList.size() > completeCount - 1) {
                    newCoin = oldCoin + (mCoinAnswerGreat ? mQuestionList.get(completeCount - 1).getScore() : mQuestionList.get(completeCount - 1).getScore() / 2);
                    mBinding.tvCoin.setText(String.valueOf(newCoin));
                }
            }
        }
    }

    /**
     * Runs after the right-answer voice ends, or directly when sound is off. After the last
     * question it opens the completion screen; otherwise it asks the web view for the next
     * exercise.
     */
    private void onAnswerCompletion() {
        if (mCompleteCount == mQuestionList.size()) {
            VoicePlayer.getInstance().setOnCompletionListener(null);
            // 状态已保存时不再跳转
            if (!isStateSaved()) {
                showCompleteActivity();
            }
        } else {
            mBinding.wvPayExercise.loadExercise();
        }
    }

    /**
     * Set on the shared VoicePlayer only for right-answer voices; it clears itself after one use,
     * so the wrong-answer voices do not trigger a move to the next question.
     */
    private class MyVoiceOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            onAnswerCompletion();
            VoicePlayer.getInstance().setOnCompletionListener(null);
        }
    }

    private void playWrongAnswerVoice() {
        Random random = new Random();
        // nextInt(2) returns 0 or 1, picking one of the two wrong-answer voices with equal odds.
        int tag = random.nextInt(2);
        VoicePlayer.getInstance().play(tag == 0 ? R.raw.answer_wrong_try_again : R.raw.answer_wrong_think_again);
    }

    private void playRightAnswerVoice() {
        VoicePlayer voicePlayer = VoicePlayer.getInstance();
        // With sound on, moving to the next question waits for the voice to finish through the
        // completion listener.
        if (SpUserInfoUtils.getSettingSound()) {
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

    /**
     * Opens the completion screen only for a logged-in user with item info; otherwise the activity
     * stays. Results are joined as id:flag pairs with the trailing comma cut, so ids 11 (true) and
     * 12 (false) give "11:true,12:false".
     */
    private void showCompleteActivity() {
        if (SpUserInfoUtils.isUserLogin() && mPayKnowledgeItemInfo != null) {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < mQuestionResult.size(); i++) {
                result.append(mQuestionResult.keyAt(i)).append(":").append(mQuestionResult.valueAt(i)).append(",");
            }
            String resultString = result.substring(0, result.length() - 1);
            LogHelper.e(TAG, "resultString::" + resultString);
            Intent intent = new Intent(this, PayExerciseCompleteActivity.class);
            intent.putExtra("tag_pay_knowledge_item_info", mPayKnowledgeItemInfo);
            intent.putExtra("tag_pay_knowledge_item_quiz_id", mQuizId);
            intent.putExtra("tag_pay_exercise_result_string", resultString);
            // Normal exercises forward the position and item list; consolidation exercises forward
            // only the flag.
            if (!mIsConsolidateExercise) {
                intent.putExtra("tag_pay_knowledge_item_position", mPayKnowledgePosition);
                Bundle dataBundle = new Bundle();
                dataBundle.putParcelableArrayList("tag_pay_knowledge_item_list_info", mPayKnowledgeItemList);
                intent.putExtras(dataBundle);
            } else {
                intent.putExtra("tag_pay_course_is_consolidate_exercise", true);
            }
            startActivity(intent);
            // Finishing here removes the exercise screen so going back does not return to it.
            finish();
        }
    }

    /**
     * Any pending timed enable is cancelled first, so a later timer tick cannot override this
     * call.
     */
    private void setHelpBtnEnable(boolean enable) {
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

    /**
     * While the help button is held, the web view shows the explanation; on release or cancel it
     * hides it.
     */
    private class MyHelpOnTouchListener implements View.OnTouchListener {
        String script;

        public MyHelpOnTouchListener() {
            script = "";
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only DOWN, UP and CANCEL send a script. Other actions such as MOVE are ignored.
            int eventAction = event.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN:
                    SoundPlayer.getInstance().play(R.raw.click_exercise_help);
                    LogHelper.e(TAG, "ACTION_DOWN");
                    script = "_IO.callJS({\"type\":\"SHOW_EXPLAIN\"})";
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    LogHelper.e(TAG, "ACTION_UP");
                    script = "_IO.callJS({\"type\":\"HIDE_EXPLAIN\"})";
                    break;
                default:
                    return false;
            }
            mBinding.wvPayExercise.evaluateJavascript(script, null);
            // Any handled help touch counts as using help, so the question is no longer scored as
            // great.
            mIsAnswerGreat = false;
            // Returning false leaves the event to the view's own touch handling as well.
            return false;
        }
    }

    /**
     * Enables help one minute after an exercise is ready, unless a right or wrong answer cancels
     * the task first.
     */
    private void postEnableHelpTask() {
        LogHelper.e(TAG, "postEnableHelpTask");
        mEnableHelpTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> setHelpBtnEnable(true));
            }
        };
        // 1000 * 60 is 60,000 ms, one minute.
        timer.schedule(mEnableHelpTask, 1000 * 60);
    }

    private void cancelPreEnableHelpTask() {
        if (mEnableHelpTask != null) {
            LogHelper.e(TAG, "cancelPreEnableHelpTask");
            mEnableHelpTask.cancel();
        }
    }

    /**
     * Stops the voice and sound players, drops the right-answer completion listener and cancels
     * any pending help enable.
     */
    public void exitExerciseActivity() {
        VoicePlayer.getInstance().exitPlayer();
        SoundPlayer.getInstance().exitPlayer();
        myVoiceOnCompletionListener = null;
        cancelPreEnableHelpTask();
    }

    /**
     * The web view is detached from its parent and its JavaScript and interface are turned off
     * before it is cleared and destroyed.
     */
    private void exitWebView() {
        ViewParent parent = mBinding.wvPayExercise.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mBinding.wvPayExercise);
        }
        mBinding.wvPayExercise.getSettings().setJavaScriptEnabled(false);
        mBinding.wvPayExercise.removeJSInterface();
        mBinding.wvPayExercise.clearHistory();
        mBinding.wvPayExercise.loadUrl("about:blank");
        mBinding.wvPayExercise.removeAllViews();
        mBinding.wvPayExercise.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the back button's click handler, so both exits take the same path.
        mBinding.tvBtnBack.callOnClick();
    }

    public int getCompleteCount() {
        return mCompleteCount;
    }

    /**
     * Covers the screen with a loading view built once from the item's icon and name, then hides
     * it after 1.5 s.
     */
    private void showLoadingView() {
        if (mPayKnowledgeItemInfo == null) {
            return;
        }
        if (mLoadingView == null) {
            String iconFullAddress = NetWorkHelper.URL_FILE_DOWNLOAD + mPayKnowledgeItemInfo.getIcon();
            mLoadingView = new LoadingExerciseView(PayExerciseActivity.this, iconFullAddress,
                    mPayKnowledgeItemInfo.getPayKnowledgeItemName(), 1);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is added to the root each time this runs, and removed again when its hide
        // animation ends.
        mBinding.rlRoot.addView(mLoadingView, lp);
        mHandler.postDelayed(() -> hideLoadingView(), 1500);
    }

    private void hideLoadingView() {
        if (mLoadingView != null) {
            // Slides the loading view left by its own width, from x offset 0 to -1 times its
            // width.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            // Fill-after keeps the view off-screen at the end position until onAnimationEnd
            // removes it.
            animation.setFillAfter(true);
            animation.setDuration(1000);
            animation.setAnimationListener(new Animation.AnimationListener() {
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
            mLoadingView.startAnimation(animation);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Submitted on every stop, so each visible stretch is reported separately.
        submitPayUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer drops any help task that has not run yet.
        timer.cancel();
        exitWebView();
    }

    /**
     * Sends the course id and the milliseconds spent since the last onResume; the view model is
     * obtained here if the questions were never requested.
     */
    private void submitPayUserInfo() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }
        mViewModel.submitUserInfo(PayCourseIdManager.getPayCourseId(), System.currentTimeMillis() - mUseTime);
    }
}
