/*
 * Builds the success screen. It reads coins, coins gained, jigsaw count and the new-jigsaw flag
 * from the intent, fills the coin and jigsaw texts and loads the success animation. 500 ms later
 * it plays that animation together with background music and a voice. Clicks go to a listener
 * object handed to the layout through data binding, not to handlers in this class. A nonzero
 * coins-gained amount opens the coins-gained dialog, and onDestroy clears the pending start and
 * exits the voice player.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterSuccessBinding;
import com.youdao.youdaomath.listener.ChallengeMonsterSuccessActivityOnClickListener;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.view.base.BaseActivity;

public class ChallengeMonsterSuccessActivity extends BaseActivity {

    private static final String TAG = "ChallengeMonsterSuccessActivity";
    private ActivityChallengeMonsterSuccessBinding mBinding;

    private int mUserCoin;
    private int mAcquireCoin;
    private int mJigsawCount;
    private boolean mIsNewJigsaw;
    /**
     * Created with the activity on the main thread, so it is never null and its runnable runs on
     * the UI thread.
     */
    private final Handler mHandler = new Handler();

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
        mIsNewJigsaw = intent.getBooleanExtra("tag_pay_course_user_has_jigsaw", false);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_challenge_monster_success);

        // 数据初始化操作
        if (mUserCoin > 0) {
            // A zero or negative balance leaves the layout text; String.valueOf keeps setText from
            // taking the int as a resource id.
            mBinding.tvCoin.setText(String.valueOf(mUserCoin));
        }
        // The layout calls into this listener for its clicks, so no listener is set on individual
        // views here.
        mBinding.setOnClickListener(new ChallengeMonsterSuccessActivityOnClickListener());
        mBinding.jigsawCount.setText(String.valueOf(mJigsawCount));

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
        mBinding.ivLottie.setImageAssetsFolder("lottieAnim/");
        mBinding.ivLottie.setAnimation("lottieAnim/payCourse/challenge_monster_success.json");

        // Waits 500 ms, then starts the animation, the music and the voice together.
        mHandler.postDelayed(() -> {
            mBinding.ivLottie.playAnimation();
            // 初始化音效
            initAudio();
        }, 500L);
    }

    /**
     * 初始化音频
     */
    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_challenge_monster_success_activity, false);

        VoicePlayer.getInstance().play(R.raw.voice_challenge_monster_success);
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks stops the delayed animation and audio from starting if the
        // screen closes within 500 ms.
        mHandler.removeCallbacksAndMessages(null);
        VoicePlayer.getInstance().exitPlayer();
    }

}
