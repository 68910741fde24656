/*
 * Runs a daily practice session: it checks connectivity, asks a view model for a question list and
 * hands it to an embedded exercise web view, then reacts to that view's callbacks as answers
 * arrive. A wrong answer or any press of the help button clears a per-question flag, so the
 * question is later recorded as not great. When a question is finished, its result is stored by
 * question id, one of nine title icons is marked, a coin flies to the counter and a voice plays.
 * After that the next exercise loads or, once every question is done, the results are submitted
 * and a completion dialog opens. The help button starts disabled and is enabled either by a wrong
 * answer or by a 60-second timer started when the exercise is ready; every change to the button
 * first cancels any pending timer task. Callbacks only store state and post prebuilt runnables
 * through runOnUiThread.
 */
package com.youdao.youdaomath.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityDailyTrainingBinding;
import com.youdao.youdaomath.datamodel.SubmitQuickQuizResultJsonDataModel;
import com.youdao.youdaomath.listener.DailyTrainingActivityOnClickListener;
import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;
import com.youdao.youdaomath.view.constructor.LoadingDailyTrainingDialog;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.formulae.CoinAnimatorSetHelper;
import com.youdao.youdaomath.viewmodel.DailyTrainingViewModel;
import com.youdao.youdaomath.viewmodel.PersonalCenterViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class DailyTrainingActivity extends BaseActivity
        implements ExerciseWebView.OnExerciseStatusChangeListener {

    private static final String TAG = "DailyTrainingActivity";

    /**
     * Created in initView, so every other method that touches views relies on initView having run
     * first.
     */
    private ActivityDailyTrainingBinding mBinding;

    /**
     * 默认答案是高质量回答
     */
    private boolean mIsAnswerGreat = true;
    private boolean mCoinAnswerGreat = true; // the flag of the question whose coin is in flight
    /**
     * Number of finished questions as last reported by the web view; it is also the 1-based
     * position of the latest finished question, so count - 1 indexes both mQuestionList and the
     * title icons.
     */
    private int mCompleteCount;

    private MyVoiceOnCompletionListener myVoiceOnCompletionListener;

    /**
     * 60s后启用帮助按钮的定时任务
     */
    private TimerTask mEnableHelpTask;

    /**
     * Built once in initView and reused; the web view callbacks post them to the UI thread instead
     * of touching views directly.
     */
    private OnWrongAnswerRunnable mOnWrongAnswerRunnable;
    private OnCompleteCountChangeRunnable mOnCompleteCountChangeRunnable;

    /**
     * 用来计算重新显示mEnableHelpTask的定时器
     */
    private Timer timer = new Timer();

    private LoadingDailyTrainingDialog mLoadingDialog;
    private AnimatorSet mCoinAnimatorSet;
    private DailyTrainingViewModel mViewModel;
    /**
     * Replaced by the list the view model delivers; answer handling looks up question ids and
     * scores in it by completed count.
     */
    private List<QuestionInfo> mQuestionList = new ArrayList<>();
    private int mAnswerAccuracy = 4;
    /**
     * Counts questions finished while mIsAnswerGreat was still true.
     */
    private int mRightAnswerCount;
    /**
     * Maps each question id to whether it was answered great; a repeated id keeps only its latest
     * value. Its entries become the submitted result string.
     */
    private HashMap<Long, Boolean> mQuestionResult = new HashMap<>();
    /**
     * Quiz id delivered by the view model and sent along with the results.
     */
    private String mQuizId;

    /**
     * The nine progress icons in title order; index i stands for question i + 1.
     */
    private List<ImageView> mTitleItemCountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: it creates the binding and shows the loading dialog that
        // checkNetWork hides when offline.
        initView();
        checkNetWork();
        initAudio();
    }

    /**
     * 初始化所有的View
     */
    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_daily_training);

        initTitleItemCount();

        //设置监听器
        mBinding.setOnClickListener(new DailyTrainingActivityOnClickListener());

        //用户登录后显示金币
        mBinding.tvCoin.setVisibility(SpUserInfoUtils.isUserLogin() ? View.VISIBLE : View.GONE);

        // This activity receives the ready, answer and count callbacks from the exercise web view.
        mBinding.wvDailyTraining.setOnExerciseStatusChangeListener(this);

        //设置帮助按钮开始被禁用
        mBinding.tvHelp.setOnTouchListener(new MyHelpOnTouchListener());
        mBinding.tvHelp.setEnabled(false);

        myVoiceOnCompletionListener = new MyVoiceOnCompletionListener();
        mOnWrongAnswerRunnable = new OnWrongAnswerRunnable();
        mOnCompleteCountChangeRunnable = new OnCompleteCountChangeRunnable();

        // Screen positions are only known after layout, so the coin animation is built on the
        // first global layout; the listener then removes itself so initCoinAnim runs once.
        mBinding.lottieCoin.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        initCoinAnim();
                        mBinding.lottieCoin.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });

        //初始化加载效果
        showLoadingDialog();
    }

    /**
     * Builds the coin flight from ivAnimCoin's on-screen position to ivAnimCoinEnd's and keeps it
     * in mCoinAnimatorSet so each finished question replays the same animator.
     */
    private void initCoinAnim() {
        int[] locStart = new int[2];
        mBinding.ivAnimCoin.getLocationOnScreen(locStart);
        final PointF startPoint = new PointF(locStart[0], locStart[1]);
        int[] locEnd = new int[2];
        mBinding.ivAnimCoinEnd.getLocationOnScreen((locEnd));
        PointF endPoint = new PointF(locEnd[0], locEnd[1]);

        // The control point takes the end's x and the start's y; for a start at (100, 800) and an
        // end at (600, 50) it is (600, 800).
        PointF controlPoint = new PointF(endPoint.x, startPoint.y);
        mCoinAnimatorSet = CoinAnimatorSetHelper.getCoinAnimatorSet(mBinding.ivAnimCoin, startPoint, endPoint
                , controlPoint);

        mCoinAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                SoundPlayer.getInstance().play(R.raw.coin_show);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On arrival the counter animation and sound play, the flying coin is
                        // hidden and moved back to its start point so the next run begins there,
                        // and the coin total is updated.
                        mBinding.lottieCoin.playAnimation();
                        SoundPlayer.getInstance().play(R.raw.coin_obtain);
                        mBinding.ivAnimCoin.setVisibility(View.INVISIBLE);
                        mBinding.ivAnimCoin.setX(startPoint.x);
                        mBinding.ivAnimCoin.setY(startPoint.y);

                        // This reads mCompleteCount when the animation ends, not when the
                        // answer came in.
                        updateCoin(mCompleteCount);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 初始化标题图片
     */
    private void initTitleItemCount() {
        mTitleItemCountList = new ArrayList<>();

        // Nine equal-weight slots, one per question, so updateIvCount expects a count from 1 to 9.
        mBinding.llCount.setWeightSum(9);
        for (int i = 0; i < 9; i++) {
            ImageView ivTitleCount = new ImageView(this);
            ivTitleCount.setImageResource(R.drawable.ic_count_normal_title_activity_exercise);
            LinearLayout.LayoutParams layoutParamsCount = new LinearLayout.LayoutParams(
                    UiUtils.dipToPx(16), UiUtils.dipToPx(16));
            layoutParamsCount.weight = 1;
            layoutParamsCount.gravity = Gravity.CENTER_VERTICAL;
            layoutParamsCount.leftMargin = UiUtils.dipToPx(2);
            layoutParamsCount.rightMargin = UiUtils.dipToPx(2);
            mBinding.llCount.addView(ivTitleCount, layoutParamsCount);
            mTitleItemCountList.add(ivTitleCount);
        }
    }

    /**
     * Offline, it hides the loading dialog, adds a retry view and hides the progress row and web
     * view; online, it starts loading data, and the loading dialog stays until onExerciseReady.
     */
    private void checkNetWork() {
        //判断网络状态并添加访问失败的错误界面
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            hideLoadingDialog();

            initNetWorkError();

            mBinding.llCount.setVisibility(View.INVISIBLE);
            mBinding.wvDailyTraining.setVisibility(View.INVISIBLE);
        } else {
            //初始化ViewModel，获取当前页面需要的数据
            initViewModel();

            mBinding.llCount.setVisibility(View.VISIBLE);
            mBinding.wvDailyTraining.setVisibility(View.VISIBLE);
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams
                .WRAP_CONTENT);
        params.topMargin = UiUtils.dipToPx(86);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        final NetWorkErrorView errorView = new NetWorkErrorView(this);
        errorView.getBinding().ivBtnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().play(R.raw.click_common);
                // checkNetWork runs before the old error view is removed, so if the device is
                // still offline a fresh error view is added and only one remains on screen.
                checkNetWork();

                mBinding.rlRoot.removeView(errorView);
            }
        });
        mBinding.rlRoot.addView(errorView, params);
    }

    /**
     * Question data is always requested; user info, which fills the coin counter, is requested
     * only for a logged-in user.
     */
    private void initViewModel() {
        initDailyTrainingViewModel();
        if (SpUserInfoUtils.isUserLogin()) {
            initUserInfoViewModel();
        }
    }

    private void initDailyTrainingViewModel() {
        mViewModel = ViewModelProviders.of(this).get(DailyTrainingViewModel.class);

        mViewModel.getQuestionList(1554069898161605L).observe(this
                , new Observer<List<QuestionInfo>>() {
                    @Override
                    public void onChanged(@Nullable List<QuestionInfo> questionInfos) {

                        // A null or empty list is ignored, so nothing is sent to the web view and
                        // mQuestionList keeps its previous value.
                        if (questionInfos != null && questionInfos.size() > 0) {
                            LogHelper.e(TAG, "size::" + questionInfos.size());
                            mBinding.wvDailyTraining.loadExerciseData(questionInfos);
                            mQuestionList = questionInfos;
                        }
                    }
                });

        mViewModel.getQuizId().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mQuizId = s;
            }
        });
    }

    private void initUserInfoViewModel() {
        PersonalCenterViewModel viewModel = ViewModelProviders.of(this).get
                (PersonalCenterViewModel.class);
        viewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                if (userInfo != null) {
                    LogHelper.e(TAG, "getEnergy::" + userInfo.getEnergy());
                    // The energy value becomes the coin text that updateCoin later parses as an
                    // integer.
                    mBinding.tvCoin.setText(String.valueOf(userInfo.getEnergy()));
                }

            }
        });
    }

    /**
     * 初始化音频相关
     */
    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_exercise_activity, true);
    }

    public ActivityDailyTrainingBinding getBinding() {
        return mBinding;
    }

    /**
     * Called once the web view has the exercise ready: the loading dialog closes and the 60-second
     * help timer starts.
     */
    @Override
    public void onExerciseReady() {
        hideLoadingDialog();

        postEnableHelpTask();
    }

    @Override
    public void onCompleteCountChange(int count) {
        // The count is stored before the runnable is posted because the runnable reads
        // mCompleteCount instead of taking an argument.
        mCompleteCount = count;
        runOnUiThread(mOnCompleteCountChangeRunnable);
    }

    @Override
    public void onWrongAnswer() {
        runOnUiThread(mOnWrongAnswerRunnable);
    }

    @Override
    public void onRightAnswer(int completeCount) {
    }

    @Override
    public void onRenderError() {
    }

    /**
     * Runs on the UI thread for each finished question, using the flag as it stands: it records
     * the result, starts the answer voice, disables help (which also cancels its timer), starts
     * the coin and marks the title icon. With mCompleteCount 3, question index 2 is recorded and
     * icon index 2 is marked.
     */
    private class OnCompleteCountChangeRunnable implements Runnable {

        @Override
        public void run() {
            if (mIsAnswerGreat) {
                mRightAnswerCount++;
            }

            //添加当前回答结果到mQuestionResult中
            mQuestionResult.put(mQuestionList.get(mCompleteCount - 1).getQid(), mIsAnswerGreat);

            playRightAnswerVoice();

            //添加动画后禁用帮助按钮
            setHelpBtnEnable(false);

            playCoinAnim();
            updateIvCount(mCompleteCount);
            // Copied only after the coin has started, since updateCoin reads it when the flight
            // ends; mIsAnswerGreat then resets so the next question starts as great.
            mCoinAnswerGreat = mIsAnswerGreat;
            mIsAnswerGreat = true;
        }
    }

    /**
     * A wrong answer marks the current question as not great for all its remaining attempts and
     * makes help available at once, dropping any pending enable timer.
     */
    private class OnWrongAnswerRunnable implements Runnable {

        @Override
        public void run() {
            //回答错误
            mIsAnswerGreat = false;

            //播放答案错误声音
            playWrongAnswerVoice();

            //设置帮助按钮重新可用
            setHelpBtnEnable(true);
        }
    }

    /**
     * Shows the coin at its start point and replays the shared animator built in initCoinAnim.
     */
    private void playCoinAnim() {
        mBinding.ivAnimCoin.setVisibility(View.VISIBLE);
        mCoinAnimatorSet.start();
    }

    private void updateIvCount(int count) {
        //设置结果图
        mTitleItemCountList.get(count - 1)
                .setImageResource(R.drawable.ic_count_complete_title_activity_exercise);
    }

    /**
     * Adds the question's score to the shown total: the full score when mCoinAnswerGreat,
     * otherwise half with integer division, so a score of 5 on a total of 20 gives 25 or 22.
     */
    private void updateCoin(int count) {
        //用户未登录则直接返回
        if (!SpUserInfoUtils.isUserLogin()) {
            return;
        }

        // The current total is read back from the text view, which holds the user's energy or an
        // earlier result of this method.
        int originCoin = Integer.parseInt(mBinding.tvCoin.getText().toString());
        int newCoin = mCoinAnswerGreat ? originCoin + mQuestionList.get(count - 1)
                .getScore() : originCoin + mQuestionList.get(count - 1).getScore() / 2;
        mBinding.tvCoin.setText("" + newCoin);
    }

    /**
     * Runs after the answer voice ends, or at once when sound is off. Equal counts mean every
     * question is done: the voice listener is cleared, results are submitted and the completion
     * dialog opens; otherwise the web view loads the next exercise.
     */
    private void onAnswerCompletion() {
        if (mCompleteCount == mQuestionList.size()) {
            //取消监听器
            VoicePlayer.getInstance().setOnCompletionListener(null);

            //完成所有练习
            //向网络发送提交结果
            pushExerciseResult();

            showCompleteAllDialog();
        } else {
            mBinding.wvDailyTraining.loadExercise();
        }
    }

    private void playWrongAnswerVoice() {
        // nextInt(2) yields 0 or 1, so either wrong-answer clip is picked with equal chance.
        int random = new Random().nextInt(2);
        VoicePlayer.getInstance().play(random == 0 ? R.raw.answer_wrong_try_again : R.raw
                .answer_wrong_think_again);
    }

    /**
     * With the sound setting on, the completion listener moves on once the voice ends; with it
     * off, the next step runs immediately. Exactly one of the two paths calls onAnswerCompletion.
     */
    private void playRightAnswerVoice() {
        VoicePlayer instance = VoicePlayer.getInstance();
        boolean settingSound = SpUserInfoUtils.getSettingSound();
        if (settingSound) {
            instance.setOnCompletionListener(myVoiceOnCompletionListener);
            if (mIsAnswerGreat) {
                instance.play(R.raw.answer_great);
            } else {
                instance.play(R.raw.answer_right);
            }
        } else {
            onAnswerCompletion();
        }
    }

    /**
     * 答案播放结束后监听器中，进行下一练习的加载
     */
    private class MyVoiceOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            onAnswerCompletion();
            // Cleared after use so that a later voice, such as a wrong-answer clip, does not
            // advance the exercise.
            VoicePlayer.getInstance().setOnCompletionListener(null);
        }
    }

    /**
     * Nothing is submitted for a guest. Entries are joined as id:flag with commas and the final
     * comma is dropped; for ids 7 true and 9 false it reads 7:true,9:false, in HashMap iteration
     * order.
     */
    private void pushExerciseResult() {
        //用户未登录则直接返回
        if (!SpUserInfoUtils.isUserLogin()) {
            return;
        }

        //提交后的练习结果上传到服务端
        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<Long, Boolean>> entries = mQuestionResult.entrySet();
        for (Map.Entry<Long, Boolean> entry : entries) {
            builder.append(entry.getKey() + ":" + entry.getValue() + ",");
        }
        String resultString = builder.substring(0, builder.length() - 1);
        LogHelper.e(TAG,"resultString::" + resultString);

        // The server's reply carries the medals to show one after another.
        mViewModel.getSubmitQuickResult(mQuizId, resultString).observe(this,
                new Observer<SubmitQuickQuizResultJsonDataModel>() {
                    @Override
                    public void onChanged(@Nullable SubmitQuickQuizResultJsonDataModel model) {
                        List<Medal> obtainMedalList = model.getObtainMedalList();
                        showObtainMedal(obtainMedalList);
                    }
                });
    }

    /**
     * mOnDismissListener回调中再调用自己，实现每个奖章都弹窗显示
     *
     * @param obtainMedalList
     */
    private void showObtainMedal(final List<Medal> obtainMedalList) {
        //弹出获取Medal的Dialog
        if (obtainMedalList != null && obtainMedalList.size() > 0) {
            MedalItemDialogFragment dialogFragment = new MedalItemDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("tag_medal_item", obtainMedalList.get(0));
            dialogFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialogFragment.show(transaction, TAG);

            // The shown medal is removed from the passed list itself, so each dismissal shows the
            // next one; three medals give three dialogs in turn, and an empty list ends the chain.
            obtainMedalList.remove(0);

            dialogFragment.setOnDismissListener(new MedalItemDialogFragment
                    .OnDismissListener() {
                @Override
                public void onDismiss() {
                    showObtainMedal(obtainMedalList);
                }
            });
        }
    }

    /**
     * Opens the session-end dialog with a fade; that dialog finishes this activity when it is
     * closed.
     */
    private void showCompleteAllDialog() {
        DailyTrainingCompleteDialogFragment dialogFragment = new
                DailyTrainingCompleteDialogFragment();
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialogFragment.show(transaction, TAG);
    }

    /**
     * Each change first cancels a pending enable task, so an older timer cannot re-enable the
     * button after it has been disabled.
     */
    private void setHelpBtnEnable(boolean isEnabled) {
        //取消之前可能有的定时任务
        cancelPreEnableHelpTask();

        if (isEnabled == true) {
            mBinding.tvHelp.setBackgroundResource(R.drawable.bg_help_title_activity_exercise);
            mBinding.tvHelp.setTextColor(Color.parseColor("#fffae7"));

            mBinding.tvHelp.setEnabled(true);
            mBinding.tvHelp.setClickable(true);

        } else {
            mBinding.tvHelp.setBackgroundResource(R.drawable.bg_help_forbid_title_activity_exercise);
            mBinding.tvHelp.setTextColor(Color.parseColor("#c39f83"));

            mBinding.tvHelp.setEnabled(false);
            mBinding.tvHelp.setClickable(false);
        }
    }

    /**
     * Shows the web view's explanation while the help button is held and hides it on release or
     * cancel; each of those events also marks the current question as not great. Other actions
     * return without a script, and returning false leaves the event to the view's own handling.
     */
    private class MyHelpOnTouchListener implements View.OnTouchListener {

        /**
         * Holds the script chosen by the latest handled event.
         */
        String script = "";

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    //点击音效
                    SoundPlayer.getInstance().play(R.raw.click_exercise_help);

                    LogHelper.e(TAG, "ACTION_DOWN");
                    script = "_IO.callJS({\"type\":\"SHOW_EXPLAIN\"})";
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    LogHelper.e(TAG, "ACTION_UP");
                    script = "_IO.callJS({\"type\":\"HIDE_EXPLAIN\"})";
                    break;
                }
                default:
                    return false;
            }

            mBinding.wvDailyTraining.evaluateJavascript(script, null);
            mIsAnswerGreat = false;
            return false;
        }
    }

    /**
     * 到达可以点击帮助时需要调用的方法，用定时任务在60s后启用帮助按钮
     */
    private void postEnableHelpTask() {
        LogHelper.e(TAG,"postEnableHelpTask");
        // The task runs on the timer's thread, so it hands the button change to the UI thread.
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
        // Fires once, 60 000 ms after scheduling.
        timer.schedule(mEnableHelpTask, 60 * 1000);
    }

    /**
     * Cancelling a task that has already run or was already cancelled has no effect, so this can
     * be called at any time.
     */
    private void cancelPreEnableHelpTask() {

        if (mEnableHelpTask != null) {
            LogHelper.e(TAG,"cancelPreEnableHelpTask");
            mEnableHelpTask.cancel();
        }
    }

    /**
     * A new dialog is created on each call; hideLoadingDialog dismisses only the latest one, and
     * only if it is showing.
     */
    private void showLoadingDialog() {
        mLoadingDialog = new LoadingDailyTrainingDialog(this);
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 退出页面时释放播放器、定时任务和WebView
     */
    public void exitExerciseActivity() {
        VoicePlayer.getInstance().exitPlayer();
        SoundPlayer.getInstance().exitPlayer();

        myVoiceOnCompletionListener = null;

        cancelPreEnableHelpTask();

        exitWebView();
    }

    /**
     * Detaches the script bridge and child views, then destroys the web view, which cannot be used
     * afterwards.
     */
    private void exitWebView() {
        mBinding.wvDailyTraining.removeJSInterface();
        mBinding.wvDailyTraining.removeAllViews();
        mBinding.wvDailyTraining.destroy();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared timer and drops any pending help task before the activity goes away.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key behaves exactly like the on-screen back button by running its click
        // handler.
        mBinding.tvBtnBack.callOnClick();
    }


    public int getCompleteCount() {
        return mCompleteCount;
    }
}
