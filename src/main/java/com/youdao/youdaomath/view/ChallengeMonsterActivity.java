/*
 * Entry screen for a coin-gated monster challenge. It reads the knowledge info and puzzle-piece
 * count from the launching intent and plays an intro voice. Unless the user has already tapped go,
 * a looping background sound and a second voice follow. Each resume restores the sound, sets the
 * screen's music and refreshes the coin balance and piece count from UserViewModel and
 * PayCourseViewModel. Tapping go needs at least 10 coins: it silences this screen's audio, plays a
 * ready-go clip and opens ChallengeMonsterExerciseActivity when the clip ends.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterBinding;
import com.youdao.youdaomath.datamodel.PayCourseJsonDataModel;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayCourse;
import com.youdao.youdaomath.livedata.PayCourseUserInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeInfo;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.media.VoicePlayer2;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.List;

// 挑战小怪兽
public class ChallengeMonsterActivity extends BaseActivity {

    private ActivityChallengeMonsterBinding mBinding;

    // interface
    private interface PayCourseState {

        /**
         * These pay-part states are the only ones for which a piece count is looked up; the state
         * value is also compared with PayCourse.getPayCourseType().
         */
        int EXPERIENCE_COURSE = 2;

        int PAY_COURSE = 3;

    }

    // wrapper instance
    private UserViewModel mUserViewModel;
    private PayCourseViewModel mPayCourseViewModel;
    /**
     * Created on the first resume and kept, so later resumes reuse this observation instead of
     * observing again.
     */
    private MutableLiveData<UserInfo> mUserLiveData;
    private MutableLiveData<PayCourseJsonDataModel> mCourseLiveData;

    // 拼图数量
    private int mJigsawCount;

    // user coin
    private int mUserCoin;

    // boolean check
    private boolean mIsGoToChallengeExercise;

    // PayKnowledgeInfo
    private PayKnowledgeInfo mPayKnowledgeInfo;

    // music player
    private VoicePlayer mVoicePlayer;
    /**
     * A separate instance from SoundPlayer.getInstance(), used only for the looping background
     * sound; click sounds go through the shared instance.
     */
    private SoundPlayer mSoundPlayer;

    // clz Tag
    private static final String TAG = "ChallengeMonsterActivity";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get intent info
        getIntentData();

        initView();

        initAudio();
    }

    // get intent info
    private void getIntentData() {
        mPayKnowledgeInfo = getIntent().getParcelableExtra("tag_pay_knowledge_info");
        // A missing extra gives 0, and the course data fetched on resume may replace this value.
        mJigsawCount = getIntent().getIntExtra("tag_pay_course_user_jigsaw_count", 0);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_challenge_monster);

        // setOnClickListener
        MyOnClickListener myOnClickListener = new MyOnClickListener();
        mBinding.tvBtnBack.setOnClickListener(myOnClickListener);
        mBinding.ivLottieGo.setOnClickListener(myOnClickListener);

        // Shows the count from the intent until course data arrives.
        mBinding.jigsawCount.setText(String.valueOf(mJigsawCount));
    }

    private void initAudio() {
        mVoicePlayer = VoicePlayer.getInstance();
        mVoicePlayer.play(R.raw.fox_pk_monster_can_you_beat_me);

        mSoundPlayer = new SoundPlayer();

        mVoicePlayer.setOnCompletionListener(mediaPlayer -> {
            // If go was already tapped during the intro, the background loop and the second voice
            // are skipped.
            if (!mIsGoToChallengeExercise) {
                mSoundPlayer.setIsLooping(true);
                mSoundPlayer.play(R.raw.fox_pk_monster_background_sound);
                mVoicePlayer.play(R.raw.voice_challenge_monster_activity);
            }
            // Cleared after the second voice has started, so that voice's completion does not
            // re-run this block; the intro sequence happens once per onCreate.
            mVoicePlayer.setOnCompletionListener(null);
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the newest intent, but the extras are read only in onCreate,
        // so the fields keep the first intent's values.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // sound recovery
        // 重新回到该页面时;
        if (mSoundPlayer != null) {
            // Resumes the background sound paused in onPause.
            mSoundPlayer.recoverySound();
        }

        BGMPlayer.getInstance().setBGM(R.raw.bgm_challenge_monster_activity, true);

        // init viewModel
        initViewModel();
    }

    private void initViewModel() {
        initUserInfo();
    }

    // init userInfo
    private void initUserInfo() {
        if (mUserViewModel == null) {
            mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        }

        if (mPayCourseViewModel == null) {
            mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
        }

        if (mUserLiveData == null) {
            mUserLiveData = mUserViewModel.getUserInfo();
            // Energy from the user info is the coin balance checked when go is tapped; a null
            // value leaves the old balance.
            mUserLiveData.observe(this, userInfo -> {
                if (userInfo != null) {
                    mUserCoin = userInfo.getEnergy();
                    LogHelper.e(TAG, "mUserCoin::" + mUserCoin);
                    mBinding.tvCoin.setText(String.valueOf(mUserCoin));
                }
            });
        } else {
            // Later resumes call the view-model method again and drop the LiveData it returns, so
            // updates reach the screen only through the LiveData observed on the first resume.
            mUserViewModel.getUserInfo();
        }

        if (mCourseLiveData == null) {
            mCourseLiveData = mPayCourseViewModel.getPayCourseList();
            mCourseLiveData.observe(this, payCourseJsonDataModel -> {
                if (payCourseJsonDataModel != null) {
                    PayCourseUserInfo userInfo = payCourseJsonDataModel.getUserPayPart();
                    if (userInfo != null) {
                        int userPayPartState = userInfo.getUserPayPartState();
                        // Only PAY_COURSE (3) or EXPERIENCE_COURSE (2) leads to a lookup; other
                        // states keep the current count.
                        if (userPayPartState == PayCourseState.PAY_COURSE
                                || userPayPartState == PayCourseState.EXPERIENCE_COURSE) {
                            List<PayCourse> payCourseList = payCourseJsonDataModel.getPayCourseUserStateWritables();
                            getPayCourseJigsawCount(payCourseList, userPayPartState);
                        }
                    }
                }
            });
        } else {
            // Same refresh pattern for course data, here through getPayCourseUserInfo.
            mPayCourseViewModel.getPayCourseUserInfo();
        }
    }

    private void getPayCourseJigsawCount(List<PayCourse> payCourseList, int userPayPartState) {
        if (payCourseList == null) {
            return;
        }
        for (PayCourse payCourse : payCourseList) {
            // The first course whose type equals the user's state wins. For example, state 3 with
            // courses typed 2 then 3 shows the second course's piece count. With no match, the
            // count stays as it is.
            if (userPayPartState == payCourse.getPayCourseType()) {
                mJigsawCount = payCourse.getPuzzlePiecesCount();
                mBinding.jigsawCount.setText(String.valueOf(mJigsawCount));
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause music
        if (mSoundPlayer != null) {
            mSoundPlayer.pauseSound();
        }
        // Pauses the shared VoicePlayer, which is the same instance stored in mVoicePlayer.
        VoicePlayer.getInstance().pause();
    }

    // pause all audio
    public void pauseAllAudio() {
        BGMPlayer.getInstance().pauseBGM();
        mSoundPlayer.pause();
        mVoicePlayer.pause();
    }

    // go challenge monster exercise;
    private void goChallengeMonsterExercise() {
        // Set before the coin check, so even a refused tap stops the intro from starting the
        // background loop.
        mIsGoToChallengeExercise = true;
        LogHelper.e(TAG, "goChallengeMonsterExercise");
        // 若金币小于10，提示用户
        if (mUserCoin < 10) {
            // mUserCoin is 0 until user info arrives, so an early tap lands here. A balance of 9
            // is refused, and 10 goes on.
            CommonToast.showShortToast("金币不够啦，快去做题赚金币吧！");
            return;
        } else {
            // All three players are paused so the ready-go clip plays alone on VoicePlayer2.
            pauseAllAudio();
            VoicePlayer2 instance = VoicePlayer2.getInstance();
            instance.play(R.raw.fox_pk_monster_ready_go);
            instance.setOnCompletionListener(mediaPlayer -> {
                // start intent
                Intent intent = new Intent(ChallengeMonsterActivity.this, ChallengeMonsterExerciseActivity.class);
                // The exercise screen starts only when the clip finishes and carries the knowledge
                // info from the intent. The listener is then cleared so it fires only once.
                intent.putExtra("tag_pay_knowledge_info", mPayKnowledgeInfo);
                startActivity(intent);
                instance.setOnCompletionListener(null);
            });
        }
    }

    private class MyOnClickListener extends OnMultiClickListener {

        @Override
        public void onMultiClick(View v) {
            // Clicks are routed by view id; initView wires only the go and back views to this
            // listener.
            switch (v.getId()) {
                case R.id.iv_lottie_go:
                    // play sound
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    goChallengeMonsterExercise();
                    break;

                case R.id.tv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    ChallengeMonsterActivity.this.finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases this screen's background player and the voice player obtained in initAudio,
        // then pauses the shared singletons.
        mSoundPlayer.exitPlayer();
        mVoicePlayer.exitPlayer();
        VoicePlayer.getInstance().pause();
        SoundPlayer.getInstance().pause();
    }
}
