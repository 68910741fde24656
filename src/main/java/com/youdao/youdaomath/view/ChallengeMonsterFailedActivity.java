/*
 * Builds the failed-challenge screen. It reads coins, coins gained, jigsaw count and knowledge
 * info from the intent, fills the coin and jigsaw texts and loads two animations. After a 500 ms
 * delay it starts both animations together with the background music. A nonzero coins-gained
 * amount also opens the coins-gained dialog. Back and the hardware back key return to the
 * challenge screen; try-again is wired at every balance and starts a new challenge only with 10 or
 * more coins; the delayed start is posted to mHandler, which onDestroy clears.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieDrawable;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterFailedBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayKnowledgeInfo;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;

public class ChallengeMonsterFailedActivity extends BaseActivity {

    /**
     * Used as the log tag and as the fragment tag of the coins-gained dialog.
     */
    private static final String TAG = "ChallengeMonsterFailedActivity";

    private ActivityChallengeMonsterFailedBinding mBinding;

    private PayKnowledgeInfo mPayKnowledgeInfo;
    private int mUserCoin;
    private int mAcquireCoin;
    private int mJigsawCount;
    private boolean mIsNewJigsaw;
    /**
     * Created in initAnim; onDestroy checks it for null before clearing it.
     */
    private Handler mHandler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads every field this method fills.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mUserCoin = intent.getIntExtra("tag_pay_course_user_coin", 0);
        mAcquireCoin = intent.getIntExtra("tag_pay_course_user_coin_acquire", 0);
        mJigsawCount = intent.getIntExtra("tag_pay_course_user_jigsaw_count", 0);
        mPayKnowledgeInfo = intent.getParcelableExtra("tag_pay_knowledge_info");
        mIsNewJigsaw = intent.getBooleanExtra("tag_pay_course_user_has_jigsaw", false);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_challenge_monster_failed);

        // 数据初始化操作
        if (mUserCoin > 0) {
            // A zero or negative balance leaves the layout text; String.valueOf keeps setText from
            // taking the int as a resource id.
            mBinding.tvCoin.setText(String.valueOf(mUserCoin));
        }
        MyOnClickListener onClickListener = new MyOnClickListener();
        mBinding.tvBtnBack.setOnClickListener(onClickListener);
        // Try-again is wired whatever the balance; the 10-coin check happens only when it is
        // clicked.
        mBinding.ivLottieTryAgain.setOnClickListener(onClickListener);
        mBinding.jigsawCount.setText(String.valueOf(mJigsawCount));

        // Only loads the animations; playback waits for the delayed runnable.
        initAnim();

        // 如果当前获得到金币显示当前控件
        if (mAcquireCoin != 0) {
            showAcquireCoinView();
        }
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        // The folder is set before the animation so its images resolve under it.
        mBinding.ivLottieFox.setImageAssetsFolder("lottieAnim/");
        mBinding.ivLottieFox.setAnimation("lottieAnim/payCourse/challenge_monster_failed.json");

        mBinding.ivLottieTryAgain.setImageAssetsFolder("lottieAnim/");
        mBinding.ivLottieTryAgain.setAnimation("lottieAnim/payCourse/challenge_monster_try_again.json");
        // Try-again loops without end, while the fox animation keeps its default repeat count.
        mBinding.ivLottieTryAgain.setRepeatCount(LottieDrawable.INFINITE);

        // A Handler created without a looper binds to the calling thread, here the main thread, so
        // the runnable may touch views.
        mHandler = new Handler();
        // 500 ms after setup, both animations and the music start together.
        mHandler.postDelayed(() -> {
            mBinding.ivLottieFox.playAnimation();
            mBinding.ivLottieTryAgain.playAnimation();
            // 初始化音效
            initAudio();
        }, 500L);
    }

    /**
     * 显示当局获得到的金币数量
     */
    private void showAcquireCoinView() {
        PayExerciseAcquireCoinDialogFragment acquireCoinView = new PayExerciseAcquireCoinDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag_pay_course_user_coin_acquire", mAcquireCoin);
        // Always flags double coins, whatever amount was earned.
        bundle.putBoolean("tag_pay_exercise_is_double_coin", true);
        bundle.putBoolean("tag_pay_course_user_has_jigsaw", mIsNewJigsaw);
        acquireCoinView.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        acquireCoinView.show(ft, TAG);
    }

    /**
     * 初始化音频
     */
    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_challenge_monster_failed_activity, false);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Clearing every pending callback before super.onDestroy keeps the delayed runnable
            // from starting animations or music on a closed screen, for example when back is
            // pressed within 500 ms.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Hardware back runs the back button's handler, so it plays the back sound and opens the
        // challenge screen.
        mBinding.tvBtnBack.callOnClick();
    }

    private class MyOnClickListener extends OnMultiClickListener {

        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.tv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    // Passes the knowledge info and jigsaw count to the challenge screen, then
                    // finishes this one.
                    Intent intent = new Intent(ChallengeMonsterFailedActivity.this, ChallengeMonsterActivity.class);
                    intent.putExtra("tag_pay_knowledge_info", mPayKnowledgeInfo);
                    intent.putExtra("tag_pay_course_user_jigsaw_count", mJigsawCount);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.iv_lottie_try_again:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    // Retry needs at least 10 coins and non-null knowledge info. With null info
                    // the click only plays the sound.
                    if (mUserCoin >= 10) {
                        if (mPayKnowledgeInfo != null) {
                            Intent exerciseIntent = new Intent(ChallengeMonsterFailedActivity.this, ChallengeMonsterExerciseActivity.class);
                            exerciseIntent.putExtra("tag_pay_knowledge_info", mPayKnowledgeInfo);
                            startActivity(exerciseIntent);
                            finish();
                        }
                    } else {
                        CommonToast.showShortToast("金币不足，无法挑战");
                    }
                    break;
            }
        }
    }
}
