/*
 * Dialog shown at the end of an exercise set, with the set's name as its title. Depending on the
 * low-memory setting it shows either a static fox or a Lottie fox-and-flower animation, each in a
 * "great" or a "try harder" version. "Complete" reports the event and finishes the host
 * ExerciseActivity, while "try again" reports and relaunches it to continue. For a logged-in user
 * it also watches user info and may show a coin-limit dialog over itself.
 */
package com.youdao.youdaomath.view;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentExerciseAllCompleteBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.HashMap;

public class ExerciseCompleteDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "ExerciseCompleteDialogFragment";

    /**
     * Values read from the arguments in getBundle. If no arguments were set they stay false and
     * null, giving the "try harder" version and an empty title.
     */
    private FragmentExerciseAllCompleteBinding mBinding;
    private boolean mIsThroughExerciseAccuracy;
    private String mExerciseName;
    private String mExerciseId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments must be read before initView, because setTitle and the fox setup use these
        // fields.
        getBundle();
        initViewModel();
        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsThroughExerciseAccuracy = bundle.getBoolean("tag_exercise_through");
            mExerciseName = bundle.getString("tag_exercise_name");
            mExerciseId = bundle.getString("tag_exercise_id");
        }
    }

    /**
     * Observes user info only when logged in. The coin-limit dialog opens when the user info flags
     * it and SpUserInfoUtils says it is due. setCoinLimit is written before the dialog is shown,
     * and showCoinLimitDialog then records the show date.
     */
    private void initViewModel() {
        if (SpUserInfoUtils.isUserLogin()) {
            ViewModelProviders.of(this).get(UserViewModel.class)
                    .getUserInfo()
                    .observe(this, userInfo -> {
                        if (userInfo != null && userInfo.isEnergyL()
                                && SpUserInfoUtils.isCoinLimitNeededShow()) {
                            SpUserInfoUtils.setCoinLimit(true);
                            showCoinLimitDialog();
                        }
                    });
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_exercise_all_complete, container, true);
        setTitle();
        setOnClick();
        initFox();
        return mBinding.getRoot();
    }

    private void setTitle() {
        mBinding.tvTitle.setText(mExerciseName);
    }

    private void setOnClick() {
        mBinding.tvBtnComplete.setOnClickListener(this);
        mBinding.tvBtnTryAgain.setOnClickListener(this);
        // Back key behaves like the complete button
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    mBinding.tvBtnComplete.callOnClick();
                }
                return true;
            }
            return false;
        });
    }

    private void initFox() {
        if (SpUserInfoUtils.isLowMemoryMode()) {
            initFoxImageView();
        } else {
            initFoxAnim();
        }
    }

    /**
     * Low-memory path: hides both Lottie views and sets a fixed image, but plays the same sound
     * and voice as the animated path.
     */
    private void initFoxImageView() {
        mBinding.ivFox.setVisibility(View.VISIBLE);
        mBinding.lottieFox.setVisibility(View.GONE);
        mBinding.lottieFlower.setVisibility(View.GONE);

        if (mIsThroughExerciseAccuracy) {
            mBinding.ivFox.setBackgroundResource(R.drawable.ic_fox_through_exercise_great);
            SoundPlayer.getInstance().play(R.raw.dialog_show_exercise_through_great);
            VoicePlayer.getInstance().play(R.raw.exercise_through_great);
        } else {
            mBinding.ivFox.setBackgroundResource(R.drawable.ic_fox_through_exercise_try);
            SoundPlayer.getInstance().play(R.raw.dialog_show_exercise_through_try_harder);
            VoicePlayer.getInstance().play(R.raw.exercise_through_try_harder);
        }
    }

    private void initFoxAnim() {
        mBinding.ivFox.setVisibility(View.GONE);

        final LottieAnimationView foxView = mBinding.lottieFox;
        foxView.setVisibility(View.VISIBLE);
        final LottieAnimationView flowerView = mBinding.lottieFlower;
        flowerView.setVisibility(View.VISIBLE);

        if (mIsThroughExerciseAccuracy) {
            SoundPlayer.getInstance().play(R.raw.dialog_show_exercise_through_great);
            VoicePlayer.getInstance().play(R.raw.exercise_through_great);
            foxView.setAnimation("lottieAnim/throughExerciseGreat/fox_show.json");
            flowerView.setAnimation("lottieAnim/throughExerciseGreat/flower_show.json");
        } else {
            SoundPlayer.getInstance().play(R.raw.dialog_show_exercise_through_try_harder);
            VoicePlayer.getInstance().play(R.raw.exercise_through_try_harder);
            foxView.setAnimation("lottieAnim/throughExerciseTryHarder/fox_show.json");
            flowerView.setAnimation("lottieAnim/throughExerciseTryHarder/flower_show.json");
        }
        // The flower loops forever but does not start here. It starts only once the fox's intro
        // animation ends.
        flowerView.setRepeatCount(LottieDrawable.INFINITE);

        // After the fox's intro animation, start the flowers and switch the fox to its loop
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // At the end of the intro, the flower starts and the fox switches to its loop file
                // with infinite repeat, matching the same great or try-harder choice as the intro.
                flowerView.playAnimation();
                if (mIsThroughExerciseAccuracy) {
                    foxView.setAnimation("lottieAnim/throughExerciseGreat/fox_loop.json");
                } else {
                    foxView.setAnimation("lottieAnim/throughExerciseTryHarder/fox_loop.json");
                }
                foxView.setRepeatCount(LottieDrawable.INFINITE);
                foxView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
        foxView.addAnimatorListener(animatorListener);
        foxView.playAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_complete:
                SoundPlayer.getInstance().play(R.raw.click_common);
                // Each button reports its event twice: once through report, and once through
                // YDReport with the current time in milliseconds as the leaving time.
                ReportHelper.report("Exercise_Finish",
                        SpUserInfoUtils.getUserId(), mExerciseId);
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", SpUserInfoUtils.getUserId());
                params.put("exerciseId", mExerciseId);
                params.put("Exercise_leavingTime", System.currentTimeMillis() + "");
                ReportHelper.YDReport("Exercise_Finish", params);
                exerciseComplete();
                break;
            case R.id.tv_btn_try_again:
                SoundPlayer.getInstance().play(R.raw.click_common);
                ReportHelper.report("Exercise_Continue",
                        SpUserInfoUtils.getUserId(), mExerciseId);
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("userId", SpUserInfoUtils.getUserId());
                params2.put("exerciseId", mExerciseId);
                params2.put("Exercise_leavingTime", System.currentTimeMillis() + "");
                ReportHelper.YDReport("Exercise_Continue", params2);
                exerciseTryAgain();
                break;
            default:
                break;
        }
    }

    private void exerciseComplete() {
        // The host is assumed to be ExerciseActivity, since this cast fails for any other
        // activity.
        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
        if (exerciseActivity != null) {
            // dismiss commits a fragment transaction, which is not allowed after state has been
            // saved. It is skipped then, while the activity is still finished.
            if (!exerciseActivity.isStateSaved()) {
                dismiss();
            }
            exerciseActivity.exitExerciseActivity();
            exerciseActivity.finish();
        }
    }

    private void exerciseTryAgain() {
        // Hands the continuation flag to the ExerciseActivity on top (singleTop), whose
        // onNewIntent restarts the set.
        Intent intent = new Intent(getContext(), ExerciseActivity.class);
        // The extra's value is the same string as its key. The receiving side decides what it
        // checks for.
        intent.putExtra("tag_exercise_continue",
                "tag_exercise_continue");
        startActivity(intent);
        dismiss();
    }

    private void showCoinLimitDialog() {
        FragmentActivity activity = getActivity();
        // Returns without showing anything when the activity is gone, is not a BaseActivity, or
        // has already saved its state, because showing the dialog commits a transaction.
        if (activity == null ||
                !(activity instanceof BaseActivity) ||
                ((BaseActivity) activity).isStateSaved()) return;

        CoinLimitDialogFragment dialogFragment = new CoinLimitDialogFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialogFragment.show(transaction, TAG);
        // The show date is recorded only after the dialog is actually scheduled, so a skipped show
        // does not use up the allowance.
        SpUserInfoUtils.updateCoinLimitShowDate();
    }
}
