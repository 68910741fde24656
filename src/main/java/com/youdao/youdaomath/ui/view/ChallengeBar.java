/*
 * Animated boxing duel between a fox and an opponent chosen by round, shown with a per-second
 * countdown. The host calls setCurrentRound, then makes the view visible so relayout can size the
 * arms once layout finishes, then calls startChallenge to start the timer. Each updateStatus call
 * turns an answer into a blood value and runs a chain of steps: cohesion, punch, spark, repel,
 * complete. Each step's animator or delayed callback calls onNextStatus, which advances
 * mCurrentStatus. The view observes the hosting activity's lifecycle, so the timer stops on pause
 * and resumes on resume, and the listener receives onTimeout and onAnimationEnd.
 */
package com.youdao.youdaomath.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.bugly.crashreport.CrashReport;
import com.youdao.youdaomath.common.base.BaseActivity;
import com.youdao.youdaomath.common.media.VoicePlayer;
import com.youdao.youdaomath.common.utils.DensityUtils;
import com.youdao.youdaomath.common.utils.ToastUtil;
import com.youdao.youdaomath.ui.R;
import com.youdao.youdaomath.ui.databinding.ViewChallengeBarBinding;
import com.youdao.youdaomath.ui.ringmatch.RingMatchListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 搏击动效View
 */
public class ChallengeBar extends ConstraintLayout implements LifecycleObserver {
    /**
     * Steps of one attack animation, in the order onNextStatus walks them; STATUS_NORMAL means
     * idle.
     */
    private final static int STATUS_NORMAL = 1;
    private final static int STATUS_COHESION = 2;
    private final static int STATUS_PUNCH = 3;
    private final static int STATUS_SPARK = 4;
    private final static int STATUS_REPEL = 5;
    public static final String TAG = "ChallengeBar";

    private ViewChallengeBarBinding mBinding;
    private Context mContext;
    private int mCurrentStatus = STATUS_NORMAL;
    /**
     * Pixels an arm pulls back before punching and then regains; relayout sets it to twice
     * space1's width.
     */
    private int mBackLength;
    private Disposable mDisposable;
    /**
     * Created in calculateLengthPercent, so it stays null until the first layout pass after the
     * view becomes visible.
     */
    private Blood mBlood;
    /**
     * True from updateStatus until onComplete; while it is set, further updateStatus calls are
     * dropped.
     */
    private boolean mIsInAnimation;
    private VoicePlayer mVoicePlayer;
    /**
     * Pixels an arm gains or loses per blood point.
     */
    private int mLengthPerBlood;
    /**
     * Picks the opponent (1 pig, 2 bear, any other value squirrel) and scales the size of the
     * blood pool.
     */
    private int mCurrentRound;
    private RingMatchListener mListener;
    /**
     * Set on ON_DESTROY so that pending animator or postDelayed callbacks stop advancing the
     * sequence.
     */
    private boolean mIsDestroy;
    private boolean mIsAnswerRight;
    /**
     * Seconds left; each timer tick decrements it.
     */
    private long mRemainTime;

    public ChallengeBar(@NonNull Context context) {
        this(context, null);
    }

    public ChallengeBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The context must be a BaseActivity, or the cast in addObserver throws ClassCastException.
     */
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_challenge_bar, this, true);
        mContext = context;
        mVoicePlayer = new VoicePlayer();
        addObserver(context);

    }

    private void addObserver(Context context) {
        ((BaseActivity) context).getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        restartTime();
    }

    /**
     * A null disposable means the countdown never started, so there is nothing to resume.
     * Otherwise the old subscription is disposed and a new interval starts from the seconds still
     * left.
     */
    private void restartTime() {
        if (mDisposable == null) {
            return;
        }
        stopTime();
        startTime();
    }

    private void stopTime() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Skipping an unchanged value means the layout pass runs only on a real switch to VISIBLE.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == getVisibility()) {
            return;
        }
        if (visibility == VISIBLE) {
            relayout();
        }
        super.setVisibility(visibility);
    }

    /**
     * Waits for the next global layout, when positions and measured widths are known, and removes
     * the listener so it runs once per show.
     */
    private void relayout() {

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Each arm gets half the span between the two arm edges, plus its spacer, minus
                // its fist. For example, a 600 px span, 20 px spacer and 50 px fist give 300 + 20
                // - 50 = 270 px.
                int partWidth = mBinding.ivFoxArm.getLeft();
                int partWidth2 = mBinding.ivBearArm.getRight();
                int wholeWidth = partWidth2 - partWidth;
                ConstraintLayout.LayoutParams params = (LayoutParams) mBinding.ivFoxArm.getLayoutParams();
                params.width = wholeWidth / 2
                        + mBinding.space1.getMeasuredWidth()
                        - mBinding.ivFoxFist.getMeasuredWidth();
                mBinding.ivFoxArm.setLayoutParams(params);
                ConstraintLayout.LayoutParams params1 = (LayoutParams) mBinding.ivBearArm.getLayoutParams();
                params1.width = wholeWidth / 2
                        + mBinding.space2.getMeasuredWidth()
                        - mBinding.ivBearFist.getMeasuredWidth();
                mBinding.ivBearArm.setLayoutParams(params1);
                // For example, a 20 px spacer gives a 40 px pull-back.
                mBackLength = mBinding.space1.getMeasuredWidth() * 2;
                calculateLengthPercent();
                // Shows 0s until startChallenge supplies the real time.
                mBinding.tvTimeCountDown.setText(String.format(Locale.getDefault(), "%ds", 0));
                playFoxAnimation("lottieAnim/ringMatch/ring_match_fox_normal.json");
                playEnemyAnimation("normal.json");
            }
        });
    }

    /**
     * totalLength is the pool shared by both sides and is split evenly. Integer division shrinks
     * it in later rounds: round 0 gives 24 (12 each), round 1 gives 12, round 2 gives 8 and round
     * 3 gives 6. surplusLength is the gap between the placeholders minus both fists, so a 480 px
     * gap over 12 points gives 40 px per point.
     */
    private void calculateLengthPercent() {
        int totalLength = 24 / (mCurrentRound + 1);
        mBlood = new Blood(totalLength / 2, totalLength / 2);
        int partFoxWidth = mBinding.vFoxPlaceholder.getRight();
        int partBearWidth = mBinding.vBearPlaceholder.getLeft();
        int surplusLength = partBearWidth - partFoxWidth - mBinding.ivFoxFist.getMeasuredWidth()
                - mBinding.ivBearFist.getMeasuredWidth();
        mLengthPerBlood = surplusLength / totalLength;
    }

    /**
     * Read by relayout, so it must be set before the view is shown.
     */
    public void setCurrentRound(int currentRound) {
        mCurrentRound = currentRound;
    }

    /**
     * totalTime is in milliseconds and is truncated to whole seconds, so 30500 becomes 30. Any
     * running countdown is disposed first, so only one ever ticks.
     */
    public void startChallenge(long totalTime, RingMatchListener listener) {
        ToastUtil.INSTANCE.stepLog(TAG, "startChallenge" + totalTime);
        mListener = listener;

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mRemainTime = totalTime / 1000;
        startTime();
    }

    /**
     * Emits once per second, mRemainTime times, so the count ends at exactly 0 and onTimeout fires
     * on the last tick. Ticks are observed on the main thread because they update the TextView.
     * Starting from 30 gives 30 ticks down to 0s.
     */
    private void startTime() {
        mBinding.tvTimeCountDown.setText(String.format(Locale.getDefault(), "%ds", mRemainTime));
        mDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(mRemainTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mRemainTime -= 1;
                    mBinding.tvTimeCountDown.setText(String.format(Locale.getDefault(), "%ds",
                            mRemainTime));
                    if (mRemainTime == 0 && mListener != null) {
                        mListener.onTimeout();
                    }
                });
    }

    /**
     * Right answers give 2 blood per score point, capped at 6: score 2 gives 4 and score 5 gives
     * 6. Wrong answers give -2. A positive value means the fox attacks.
     */
    public void updateStatus(boolean answerRight, int score) {
        ToastUtil.INSTANCE.stepLog(TAG, "onNextStatus" + answerRight + score);
        if (mIsInAnimation) {
            return;
        }
        mIsAnswerRight = answerRight;
        mIsInAnimation = true;
        int bloodValue = 0;
        if (answerRight) {
            bloodValue = 2 * score;
            if (bloodValue > 6) {
                bloodValue = 6;
            }
        } else {
            bloodValue = -2;
        }

        onNextStatus(bloodValue);
    }

    /**
     * A single external call starts the chain; each step's end callback calls this again, walking
     * NORMAL through REPEL and back to NORMAL. After ON_DESTROY it returns without acting.
     */
    public void onNextStatus(int bloodValue) {
        ToastUtil.INSTANCE.stepLog(TAG, "onNextStatus" + mCurrentStatus + mIsDestroy);
        if (mIsDestroy) {
            return;
        }
        switch (mCurrentStatus) {
            case STATUS_NORMAL:
                mCurrentStatus = STATUS_COHESION;
                onFistCohesion(bloodValue);
                break;
            case STATUS_COHESION:
                mCurrentStatus = STATUS_PUNCH;
                onFistPunch(bloodValue);
                break;
            case STATUS_PUNCH:
                mCurrentStatus = STATUS_SPARK;
                onFistSpark(bloodValue);
                break;
            case STATUS_SPARK:
                mCurrentStatus = STATUS_REPEL;
                onFistRepel(bloodValue);
                break;
            case STATUS_REPEL:
                mCurrentStatus = STATUS_NORMAL;
                onComplete();
                break;
        }
    }

    /**
     * The punch voice is scheduled 200 ms ahead. With no layout pass yet, mBlood is null: the
     * exception is reported and, if the context is an Activity, a toast is shown and the activity
     * finished. The countdown is then stopped for the rest of the round.
     */
    private void onFistCohesion(int bloodValue) {
        postDelayed(() -> {
            playPunchVoice(bloodValue);
        }, 200);
        if (mBlood == null) {
            CrashReport.postCatchedException(new NullPointerException("mBlood is null"));
            if (mContext instanceof Activity) {
                ToastUtil.INSTANCE.showToast("再试一次吧");
                ((Activity) mContext).finish();
            }
            return;
        }
        mBlood.updateBlood(bloodValue);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The attacker's arm pulls back, the fox's on positive values and the opponent's
        // otherwise, with matching expressions on both fighters.
        if (bloodValue > 0) {
            playFoxAnimation("lottieAnim/ringMatch/ring_match_fox_punch.json");
            playEnemyAnimation("cry.json");
            startFistCohesion(bloodValue, mBinding.ivFoxArm);
        } else {
            playEnemyAnimation("punch.json");
            playFoxAnimation("lottieAnim/ringMatch/ring_match_fox_cry.json");
            startFistCohesion(bloodValue, mBinding.ivBearArm);
        }
    }

    /**
     * Builds a raw resource name with the attacker first and the defender second; the level
     * follows mCurrentRound as in playEnemyAnimation. An unknown name yields id 0, and then no
     * sound plays.
     */
    private void playPunchVoice(int bloodValue) {
        String level = null;
        switch (mCurrentRound) {
            case 1:
                level = "pig";
                break;
            case 2:
                level = "bear";
                break;
            default:
                level = "squirrel";
                break;
        }
        String voiceSrc = null;
        if (bloodValue > 0) {
            voiceSrc = String.format("ring_match_%s_punch_%s", "fox", level);
        } else {
            voiceSrc = String.format("ring_match_%s_punch_%s", level, "fox");
        }
        int voiceResId = mContext.getResources().getIdentifier(voiceSrc, "raw",
                mContext.getPackageName());
        if (voiceResId > 0) {
            mVoicePlayer.play(voiceResId);
        }
    }

    /**
     * For example, round 2 with cry.json gives lottieAnim/ringMatch/ring_match_bear_cry.json.
     */
    private void playEnemyAnimation(String animationFileName) {
        String prefix = "";
        switch (mCurrentRound) {
            case 1:
                prefix = "lottieAnim/ringMatch/ring_match_pig_";
                break;
            case 2:
                prefix = "lottieAnim/ringMatch/ring_match_bear_";
                break;
            default:
                prefix = "lottieAnim/ringMatch/ring_match_squirrel_";
                break;
        }
        mBinding.lvBear.setAnimation(prefix + animationFileName);
        mBinding.lvBear.playAnimation();
    }

    private void playFoxAnimation(String animationFileName) {
        mBinding.lvFox.setAnimation(animationFileName);
        mBinding.lvFox.playAnimation();
    }

    /**
     * Shrinks the arm by mBackLength over 500 ms by rewriting its layout width on each frame; the
     * end callback advances to PUNCH.
     */
    private void startFistCohesion(int bloodValue, ImageView fistIV) {
        ValueAnimator animator = new ValueAnimator();
        LayoutParams params = (LayoutParams) fistIV.getLayoutParams();
        animator.setIntValues(params.width, params.width - mBackLength);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            LayoutParams params1 = (LayoutParams) fistIV.getLayoutParams();
            params1.width = width;
            fistIV.setLayoutParams(params1);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onNextStatus(bloodValue);
            }
        });
        animator.start();
    }

    private void onFistPunch(int bloodValue) {
        if (bloodValue > 0) {
            startFistPunch(bloodValue, mBinding.ivFoxArm);
        } else {
            startFistPunch(bloodValue, mBinding.ivBearArm);
        }
    }

    /**
     * Regrows the arm by mBackLength over 300 ms, accelerating, which undoes the pull-back; the
     * end callback advances to SPARK.
     */
    private void startFistPunch(int bloodValue, ImageView fistIV) {
        ValueAnimator animator = new ValueAnimator();
        LayoutParams params = (LayoutParams) fistIV.getLayoutParams();
        animator.setIntValues(params.width, params.width + mBackLength);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            LayoutParams params1 = (LayoutParams) fistIV.getLayoutParams();
            params1.width = width;
            fistIV.setLayoutParams(params1);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onNextStatus(bloodValue);
            }
        });
        animator.start();
    }

    /**
     * Raises the attacker's fist above the other (11 dp against 9 dp) and shows the gain beside
     * the attacker. A -2 shows as +2 on the opponent's side. After 300 ms the sparks are hidden
     * and the sequence advances to REPEL.
     */
    private void onFistSpark(int bloodValue) {
        if (bloodValue > 0) {
            mBinding.ivFoxFist.setElevation(DensityUtils.INSTANCE.dp2px(mContext, 11));
            mBinding.ivBearFist.setElevation(DensityUtils.INSTANCE.dp2px(mContext, 9));
            mBinding.ivFoxSpark.setVisibility(VISIBLE);
            mBinding.tvFoxAddBlood.setVisibility(VISIBLE);
            mBinding.tvFoxAddBlood.setText(String.format(Locale.getDefault(), "+%d", bloodValue));
        } else {
            mBinding.ivBearFist.setElevation(DensityUtils.INSTANCE.dp2px(mContext, 11));
            mBinding.ivFoxFist.setElevation(DensityUtils.INSTANCE.dp2px(mContext, 9));
            mBinding.ivBearSpark.setVisibility(VISIBLE);
            mBinding.tvEnemyAddBlood.setVisibility(VISIBLE);
            int enemyBloodValue = Math.abs(bloodValue);
            mBinding.tvEnemyAddBlood.setText(String.format(Locale.getDefault(),
                    "+%d", enemyBloodValue));
        }
        postDelayed(() -> {
            mBinding.ivFoxSpark.setVisibility(GONE);
            mBinding.ivBearSpark.setVisibility(GONE);
            onNextStatus(bloodValue);
        }, 300);
    }

    /**
     * The loser's arm shrinks and the winner's grows by mLengthPerBlood per point: 40 px per point
     * and +4 gives 160 px. The shift is capped at the losing arm's width, less its spacer and less
     * the placeholder width its margin leaves uncovered.
     */
    private void onFistRepel(int bloodValue) {
        if (bloodValue > 0) {
            LayoutParams params = (LayoutParams) mBinding.ivBearArm.getLayoutParams();
            int repelValue = mLengthPerBlood * bloodValue;
            int maxRepelValue = params.width - mBinding.space2.getMeasuredWidth() -
                    (mBinding.vBearPlaceholder.getMeasuredWidth() - params.getMarginEnd());
            if (repelValue > maxRepelValue) {
                repelValue = maxRepelValue;
            }
            startFistBack(repelValue, mBinding.ivBearArm);
            startFistForward(repelValue, mBinding.ivFoxArm);
        } else {
            LayoutParams params = (LayoutParams) mBinding.ivFoxArm.getLayoutParams();
            // bloodValue is negative here, so negating it gives a positive distance.
            int repelValue = -mLengthPerBlood * bloodValue;
            int maxRepelValue = params.width - mBinding.space1.getMeasuredWidth() -
                    (mBinding.vFoxPlaceholder.getMeasuredWidth() - params.getMarginStart());
            if (repelValue > maxRepelValue) {
                repelValue = maxRepelValue;
            }
            startFistBack(repelValue, mBinding.ivFoxArm);
            startFistForward(repelValue, mBinding.ivBearArm);
        }
    }

    /**
     * On end it only clears the gain labels; the 700 ms forward animator outlasts this one and
     * drives the next step.
     */
    private void startFistBack(int repelValue, ImageView fistIV) {
        ValueAnimator animator = new ValueAnimator();
        LayoutParams params = (LayoutParams) fistIV.getLayoutParams();
        animator.setIntValues(params.width, params.width - repelValue);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            LayoutParams params1 = (LayoutParams) fistIV.getLayoutParams();
            params1.width = width;
            fistIV.setLayoutParams(params1);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.tvEnemyAddBlood.setVisibility(GONE);
                mBinding.tvFoxAddBlood.setVisibility(GONE);
            }
        });
        animator.start();
    }

    /**
     * Grows the winner's arm over 700 ms, then calls onNextStatus(0), which reaches onComplete;
     * the value passed is not used there.
     */
    private void startFistForward(int repelValue, ImageView fistIV) {
        ValueAnimator animator = new ValueAnimator();
        LayoutParams params = (LayoutParams) fistIV.getLayoutParams();
        animator.setIntValues(params.width, params.width + repelValue);
        animator.setDuration(700);
        animator.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            LayoutParams params1 = (LayoutParams) fistIV.getLayoutParams();
            params1.width = width;
            fistIV.setLayoutParams(params1);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onNextStatus(0);
            }
        });
        animator.start();
    }

    /**
     * Restores idle poses and reopens updateStatus, then reports the answer and the duel state
     * from Blood.
     */
    private void onComplete() {
        mIsInAnimation = false;
        playFoxAnimation("lottieAnim/ringMatch/ring_match_fox_normal.json");
        playEnemyAnimation("normal.json");
        if (mListener != null) {
            mListener.onAnimationEnd(mIsAnswerRight, mBlood.getChallengeStatus());
        }
    }

    /**
     * Stops ticking; mRemainTime keeps the seconds left, so onResume can continue from there.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        mVoicePlayer.pauseVoice();
        stopTime();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        mIsDestroy = true;
    }

    /**
     * Point tally of both fighters; points move from one side to the other, so the sum stays
     * constant until a side is clamped at zero.
     */
    private static class Blood {
        int fox;
        int bear;

        public Blood(int fox, int bear) {
            this.fox = fox;
            this.bear = bear;
        }

        /**
         * Positive values move points to the fox and negative values to the opponent. Each side is
         * clamped at zero: fox 2, bear 10 and -4 gives fox 0, bear 14.
         */
        void updateBlood(int bloodValue) {
            this.fox += bloodValue;
            this.bear -= bloodValue;
            if (this.fox < 0) {
                this.fox = 0;
            }
            if (this.bear < 0) {
                this.bear = 0;
            }
        }

        /**
         * Returns 1 when the opponent is out of points, 2 when the fox is, and 3 while both still
         * have some. bear is checked first.
         */
        int getChallengeStatus() {
            if (bear == 0) {
                return 1;
            }
            if (fox == 0) {
                return 2;
            }
            return 3;
        }
    }
}
