/*
 * Builds the review screen shown after a monster challenge. It reads coin, jigsaw and knowledge
 * extras from the launching intent, then sets up the screen in order: the static text, the
 * coin-dependent texts and try-again state, up to three knowledge buttons, the looping animation
 * and voice, and last the coins-gained dialog. Every setup step reads fields that getIntentData
 * fills once, so that call has to come before initView. One shared click listener handles all
 * buttons. Back, which the hardware back key also triggers, returns to the challenge screen;
 * try-again starts a new challenge exercise; each knowledge button opens a consolidation exercise
 * for its item.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieDrawable;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterConsolidateBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayKnowledgeInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;

import java.util.ArrayList;

/**
 * Screen shown after a lost monster challenge. It lists up to three knowledge items to review.
 * Coin thresholds apply: below 10 coins gives the no-coin look, and 10 or more enables the try-again
 * animation, the normal voice and the retry.
 */
public class ChallengeMonsterConsolidateActivity extends BaseActivity {

    /**
     * Used as the log tag and also as the fragment tag for the coins-gained dialog.
     */
    private static final String TAG = "ChallengeMonsterConsolidateActivity";

    /**
     * Assigned once in initView; every later view access goes through it, so nothing may touch it
     * before initView has run.
     */
    private ActivityChallengeMonsterConsolidateBinding mBinding;
    /**
     * One instance serves the back, try-again and knowledge buttons; its handler picks the action
     * by view id.
     */
    private MyOnClickListener mOnClickListener;
    /**
     * Balance from the intent, 0 when the extra is absent; it chooses the texts and backgrounds,
     * whether the animation loads, which voice plays and whether try-again starts a challenge.
     */
    private int mUserCoin;
    /**
     * Coins gained from the intent; any nonzero value, negative included, opens the coins-gained
     * dialog.
     */
    private int mAcquireCoin;
    /**
     * Shown in the jigsaw counter and sent back to the challenge screen when leaving by back.
     */
    private int mJigsawCount;
    /**
     * Only forwarded to the coins-gained dialog.
     */
    private boolean mIsNewJigsaw;
    /**
     * Passed on as is to the challenge screen or the challenge exercise; null if the extra is
     * missing.
     */
    private PayKnowledgeInfo mPayKnowledgeInfo;
    /**
     * Null when the extra is missing; entries 0, 1 and 2 back the three knowledge buttons by
     * index.
     */
    private ArrayList<PayKnowledgeItemInfo> mPayKnowledgeItemList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads every field this method fills.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Missing extras fall back to 0, false or null, so a bare intent gives the below-10 screen
        // with no knowledge button made visible or clickable.
        mUserCoin = intent.getIntExtra("tag_pay_course_user_coin", 0);
        mAcquireCoin = intent.getIntExtra("tag_pay_course_user_coin_acquire", 0);
        mJigsawCount = intent.getIntExtra("tag_pay_course_user_jigsaw_count", 0);
        mPayKnowledgeInfo = intent.getParcelableExtra("tag_pay_knowledge_info");
        mPayKnowledgeItemList = intent.getParcelableArrayListExtra("tag_pay_knowledge_item_list_info");
        mIsNewJigsaw = intent.getBooleanExtra("tag_pay_course_user_has_jigsaw", false);
    }

    private void initView() {
        // Inflates and attaches the layout in one step; the binding has to exist before any of the
        // init methods below run.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_challenge_monster_consolidate);
        mOnClickListener = new MyOnClickListener();

        // 数据初始化操作
        mBinding.tvBtnBack.setOnClickListener(mOnClickListener);
        // String.valueOf is needed because passing the int straight to setText would be taken as a
        // string resource id.
        mBinding.jigsawCount.setText(String.valueOf(mJigsawCount));

        // 数据显示的控制
        initContent();
        // Runs after initContent, which has already given all three knowledge buttons their
        // backgrounds; this call then sets their text, visibility and listeners.
        initKnowledgeInfoList();
        // Runs last, so the animation, voice and coins-gained dialog start only after the screen
        // content is set.
        initAnim();
    }

    /**
     * 初始化动态内容
     */
    private void initContent() {
        LogHelper.e(TAG, "mUserCoin::" + mUserCoin);
        // A zero or negative balance leaves the coin text as the layout defines it.
        if (mUserCoin > 0) {
            mBinding.tvCoin.setText(String.valueOf(mUserCoin));
        }

        // 根据金币是否充足做相应的UI显示和控制
        if (mUserCoin < 10) {
            // With 9 coins, for example, this branch sets the no-coin backgrounds and texts; all
            // three knowledge buttons get the no-coin background, whether or not they are shown
            // later.
            mBinding.tvDesTop.setBackgroundResource(R.drawable.bg_des_top_no_coin_challenge_monster_consolidate_activity);
            mBinding.tvDesTop.setText("糟糕,金币用完了!");
            mBinding.tvDesCenter.setBackgroundResource(R.drawable.bg_des_center_no_coin_challenge_monster_consolidate_activity);
            mBinding.tvDesCenter.setText("这些知识点还需要巩固,去学习,赚金币");
            mBinding.ivArrow.setBackgroundResource(R.drawable.ic_arrow_no_coin_challenge_monster_consolidate_activity);
            mBinding.tvBtnKnowledge1.setBackgroundResource(R.drawable.bg_knowledge_no_coin_challenge_monster_consolidate_activity);
            mBinding.tvBtnKnowledge2.setBackgroundResource(R.drawable.bg_knowledge_no_coin_challenge_monster_consolidate_activity);
            mBinding.tvBtnKnowledge3.setBackgroundResource(R.drawable.bg_knowledge_no_coin_challenge_monster_consolidate_activity);

            // No listener is attached to try-again in this branch, and the view is also hidden and
            // made unclickable, so a tap here cannot reach the handler.
            mBinding.ivLottieTryAgain.setVisibility(View.GONE);
            mBinding.ivLottieTryAgain.setClickable(false);
        } else {
            // From exactly 10 coins up, the layout's own backgrounds stay, only the texts change,
            // and try-again gets the shared listener.
            mBinding.tvDesTop.setText("别灰心,勤加练习会大大提高成功率！");
            mBinding.tvDesCenter.setText("这些知识点还需要巩固,点击去加强学习吧");
            mBinding.ivLottieTryAgain.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * 根据知识点数量初始化模块化好的知识点
     */
    private void initKnowledgeInfoList() {
        // Only sizes 1, 2 and 3 have a branch; a null or empty list, or one with four or more
        // entries, leaves every knowledge button as the layout defines it.
        if (mPayKnowledgeItemList != null && mPayKnowledgeItemList.size() > 0) {
            LogHelper.e(TAG, "mPayKnowledgeItemList::" + mPayKnowledgeItemList.size());
            // A button gets its listener only when it is shown here; the click handler still
            // checks the list size again before reading an entry.
            if (mPayKnowledgeItemList.size() == 1) {
                mBinding.tvBtnKnowledge1.setVisibility(View.VISIBLE);
                mBinding.tvBtnKnowledge1.setText(mPayKnowledgeItemList.get(0).getPayKnowledgeItemName());
                mBinding.tvBtnKnowledge1.setOnClickListener(mOnClickListener);
            } else if (mPayKnowledgeItemList.size() == 2) {
                mBinding.tvBtnKnowledge1.setVisibility(View.VISIBLE);
                mBinding.tvBtnKnowledge1.setText(mPayKnowledgeItemList.get(0).getPayKnowledgeItemName());
                mBinding.tvBtnKnowledge1.setOnClickListener(mOnClickListener);
                mBinding.tvBtnKnowledge2.setVisibility(View.VISIBLE);
                mBinding.tvBtnKnowledge2.setText(mPayKnowledgeItemList.get(1).getPayKnowledgeItemName());
                mBinding.tvBtnKnowledge2.setOnClickListener(mOnClickListener);
            } else if (mPayKnowledgeItemList.size() == 3) {
                mBinding.tvBtnKnowledge1.setVisibility(View.VISIBLE);
                mBinding.tvBtnKnowledge1.setText(mPayKnowledgeItemList.get(0).getPayKnowledgeItemName());
                mBinding.tvBtnKnowledge1.setOnClickListener(mOnClickListener);
                mBinding.tvBtnKnowledge2.setVisibility(View.VISIBLE);
                mBinding.tvBtnKnowledge2.setText(mPayKnowledgeItemList.get(1).getPayKnowledgeItemName());
                mBinding.tvBtnKnowledge2.setOnClickListener(mOnClickListener);
                mBinding.tvBtnKnowledge3.setVisibility(View.VISIBLE);
                mBinding.tvBtnKnowledge3.setText(mPayKnowledgeItemList.get(2).getPayKnowledgeItemName());
                mBinding.tvBtnKnowledge3.setOnClickListener(mOnClickListener);
            }
        }
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        // 10 or more, matching the retry check in the click handler.
        if (mUserCoin >= 10) {
            // Set before setAnimation so the images the animation refers to are resolved under
            // this assets folder.
            mBinding.ivLottieTryAgain.setImageAssetsFolder("lottieAnim/");
            mBinding.ivLottieTryAgain.setAnimation("lottieAnim/payCourse/challenge_monster_try_again.json");
            // Loops for as long as the screen is shown; below 10 coins no animation is loaded at
            // all.
            mBinding.ivLottieTryAgain.setRepeatCount(LottieDrawable.INFINITE);
            mBinding.ivLottieTryAgain.playAnimation();
        }

        // 初始化音效
        initAudio();

        // 如果当前获得到金币显示当前控件
        if (mAcquireCoin != 0) {
            // For example, 5 or -5 opens the dialog; 0, which is also the default when the extra
            // is absent, skips it.
            showAcquireCoinView();
        }
    }

    /**
     * 初始化音频
     */
    private void initAudio() {
        // Same 10-or-more test, so the voice agrees with the enough-coin or no-coin texts.
        if (mUserCoin >= 10) {
            VoicePlayer.getInstance().play(R.raw.voice_challenge_monster_consolidate);
        } else {
            VoicePlayer.getInstance().play(R.raw.voice_challenge_monster_consolidate_no_coin);
        }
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
        // show commits the prepared transaction itself, with a fade, under TAG.
        acquireCoinView.show(ft, TAG);
    }

    @Override
    public void onBackPressed() {
        // Hardware back runs the back button's handler, so both play the back sound and open the
        // challenge screen instead of only closing this one.
        mBinding.tvBtnBack.callOnClick();
    }

    /**
     * Handles clicks through onMultiClick, the callback of OnMultiClickListener, and dispatches on
     * view id.
     */
    private class MyOnClickListener extends OnMultiClickListener {

        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.tv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    // Opens the challenge screen with the knowledge info and jigsaw count, then
                    // finishes this one so back from there does not return here.
                    Intent intent = new Intent(ChallengeMonsterConsolidateActivity.this, ChallengeMonsterActivity.class);
                    intent.putExtra("tag_pay_knowledge_info", mPayKnowledgeInfo);
                    intent.putExtra("tag_pay_course_user_jigsaw_count", mJigsawCount);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.iv_lottie_try_again:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    // Retry needs at least 10 coins; fewer only shows the toast.
                    if (mUserCoin >= 10) {
                        // Only the knowledge info goes to the challenge exercise, and this screen
                        // closes.
                        Intent exerciseIntent = new Intent(ChallengeMonsterConsolidateActivity.this, ChallengeMonsterExerciseActivity.class);
                        exerciseIntent.putExtra("tag_pay_knowledge_info", mPayKnowledgeInfo);
                        startActivity(exerciseIntent);
                        finish();
                    } else {
                        CommonToast.showShortToast("金币不足，无法挑战");
                    }
                    break;
                case R.id.tv_btn_knowledge1:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    // Opens entry 0 as a consolidation exercise; this screen is not finished, so
                    // leaving the exercise comes back here.
                    if (mPayKnowledgeItemList != null && mPayKnowledgeItemList.size() > 0) {
                        PayKnowledgeItemInfo payKnowledgeItemInfo = mPayKnowledgeItemList.get(0);
                        Intent exercise1Intent = new Intent(ChallengeMonsterConsolidateActivity.this, PayExerciseActivity.class);
                        exercise1Intent.putExtra("tag_pay_knowledge_item_info", payKnowledgeItemInfo);
                        exercise1Intent.putExtra("tag_pay_course_is_consolidate_exercise", true);
                        startActivity(exercise1Intent);
                    }
                    break;
                case R.id.tv_btn_knowledge2:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    // Requires at least two entries before reading index 1.
                    if (mPayKnowledgeItemList != null && mPayKnowledgeItemList.size() > 1) {
                        PayKnowledgeItemInfo payKnowledgeItemInfo = mPayKnowledgeItemList.get(1);
                        Intent exercise2Intent = new Intent(ChallengeMonsterConsolidateActivity.this, PayExerciseActivity.class);
                        exercise2Intent.putExtra("tag_pay_knowledge_item_info", payKnowledgeItemInfo);
                        exercise2Intent.putExtra("tag_pay_course_is_consolidate_exercise", true);
                        startActivity(exercise2Intent);
                    }
                    break;
                case R.id.tv_btn_knowledge3:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    // Requires at least three entries before reading index 2.
                    if (mPayKnowledgeItemList != null && mPayKnowledgeItemList.size() > 2) {
                        PayKnowledgeItemInfo payKnowledgeItemInfo = mPayKnowledgeItemList.get(2);
                        Intent exercise3Intent = new Intent(ChallengeMonsterConsolidateActivity.this, PayExerciseActivity.class);
                        exercise3Intent.putExtra("tag_pay_knowledge_item_info", payKnowledgeItemInfo);
                        exercise3Intent.putExtra("tag_pay_course_is_consolidate_exercise", true);
                        startActivity(exercise3Intent);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls exitPlayer on the shared voice player that initAudio used, once this screen is
        // destroyed.
        VoicePlayer.getInstance().exitPlayer();
    }
}
